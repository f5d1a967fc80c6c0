/*
 * Holds the resume state of a suspended addBike call on GarageRepository and re-enters that method
 * with the delivered result.
 */
package app.data.repo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreFContinuation extends ContinuationImpl {
    public Object arg;
    public Object result;
    public final GarageRepository store;
    public int label;

    public StoreFContinuation(GarageRepository store, ContinuationImpl completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, so addBike reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return store.addBike(null, this);
    }
}
