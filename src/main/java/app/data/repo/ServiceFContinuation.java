/*
 * Holds the resume state of a suspended saveSharedProject call on TrackRepository and re-enters
 * that method with the delivered result.
 */
package app.data.repo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceFContinuation extends ContinuationImpl {
    public Object result;
    public final TrackRepository owner;
    public TrackRepository route;
    public int label;

    public ServiceFContinuation(TrackRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks a resumption, so saveSharedProject continues with this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return owner.saveSharedProject(null, this);
    }
}
