/*
 * Keeps the suspended state of saveRecordedRide. On resume it stores the result, sets the top bit
 * of label, and re-enters that function with itself as the continuation and every other argument
 * null.
 */
package app.garage;

import coroutines.Continuation;
import functions.Function0;
import suspending.ContinuationImpl;

public final class RideContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public Function0 onSaved;
    public Function0 onError;

    public RideContinuation2(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RideComposables.saveRecordedRide(null, null, null, null, null, this);
    }
}
