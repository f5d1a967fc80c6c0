/*
 * Holds resume state for GarageRepository.addComponent. Unlike its sibling classes, invokeSuspend
 * stores the resumed value in input; saved is never assigned in this class.
 */
package app.data.repo;

public final class ResultContinuation extends t9.c_2 {
    public Object saved;
    public Object input;
    public int label;
    public final GarageRepository owner;

    public ResultContinuation(GarageRepository garageRepository, t9.c_2 continuation) {
        super(continuation);
        this.owner = garageRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.addComponent(null, this);
    }
}
