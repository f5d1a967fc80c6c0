/*
 * Holds the resume state of a suspended fetchRegions call on OfflinePackRepository and re-enters
 * that method with the delivered result.
 */
package app.data.repo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceLContinuation extends ContinuationImpl {
    public Object result;
    public final OfflinePackRepository owner;
    public OfflinePackRepository service;
    public int label;

    public ServiceLContinuation(OfflinePackRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells fetchRegions it is resuming with this frame instead of being
        // called fresh.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchRegions(this);
    }
}
