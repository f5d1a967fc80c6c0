/*
 * Suspension record for RideListViewModel.loadRides that carries its result, its label and the
 * saved target, callback and item list across a suspension.
 */
package app.garage;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

public final class RideContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final RideListViewModel outer;

    public RideListViewModel target;

    public Function0 callback;

    public List items;

    public RideContinuation(RideListViewModel outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, then re-enters loadRides with a null first argument and this
        // object.
        label |= 0x80000000;
        return outer.loadRides(null, this);
    }
}
