/*
 * Holds the resume state of a suspended archiveComponent call on GarageRepository and re-enters
 * that method with the delivered result.
 */
package app.data.repo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreEContinuation extends ContinuationImpl {
    public Object arg;
    public Object result;
    public final GarageRepository store;
    public String key;
    public int label;

    public StoreEContinuation(GarageRepository store, ContinuationImpl completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks this frame as resumed, so archiveComponent continues from
        // it.
        this.label |= Integer.MIN_VALUE;
        return store.archiveComponent(null, this);
    }
}
