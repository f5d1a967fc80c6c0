/*
 * Suspended state for TrackRepository.getActiveShare, with a repository slot for a value kept
 * across suspension. On resume it stores the value in result, sets the sign bit of state and calls
 * getActiveShare with null and this object.
 */
package app.data.repo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public TrackRepository repository;
    public Object result;
    public int state;
    public final TrackRepository owner;

    public RepositoryContinuation(TrackRepository trackRepository, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = trackRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.getActiveShare(null, this);
    }
}
