/*
 * Holds resume state for GarageRepository.deleteBike, which is re-entered with a null first
 * argument and this object. repository and bikeId are never assigned in this class, while owner is
 * fixed.
 */
package app.data.repo;

public final class StoreContinuation extends t9.c_2 {
    public GarageRepository repository;
    public String bikeId;
    public Object result;
    public int label;
    public final GarageRepository owner;

    public StoreContinuation(GarageRepository garageRepository, t9.c_2 continuation) {
        super(continuation);
        this.owner = garageRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteBike(null, this);
    }
}
