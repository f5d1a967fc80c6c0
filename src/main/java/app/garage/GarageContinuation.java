/*
 * Keeps the suspended state of RideViewModel.applyDistance between resumptions.
 */
package app.garage;

public final class GarageContinuation extends t9.c_2 {
    public RideViewModel owner;
    public double startX;
    public double startY;
    public Object result;
    public int label;
    public final RideViewModel outer;

    public GarageContinuation(RideViewModel rideViewModel, t9.c_2 continuation2) {
        super(continuation2);
        this.outer = rideViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and keeps the other label bits, then re-enters applyDistance with
        // 0.0 and this same object.
        this.label |= Integer.MIN_VALUE;
        return this.outer.applyDistance(0.0d, this);
    }
}
