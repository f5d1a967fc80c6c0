/*
 * Keeps the suspended state of RideViewModel.findGarage between resumptions.
 */
package app.garage;

public final class GarageItemContinuation extends t9.c_2 {
    public RideViewModel owner;
    public Object result;
    public final RideViewModel outer;
    public int label;

    public GarageItemContinuation(RideViewModel rideViewModel, t9.c_2 continuation2) {
        super(continuation2);
        this.outer = rideViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and leaves the other label bits as they were, then hands this object
        // back to findGarage.
        this.label |= Integer.MIN_VALUE;
        return this.outer.findGarage(this);
    }
}
