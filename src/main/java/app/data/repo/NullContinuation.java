/*
 * Suspended state for TrackRepository.getPublicRoute. On resume it stores the value in result,
 * sets the sign bit of state to mark a resume, and calls getPublicRoute again with null and this
 * object.
 */
package app.data.repo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NullContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final TrackRepository repository;

    public NullContinuation(TrackRepository trackRepository, ContinuationImpl continuation2) {
        super(continuation2);
        this.repository = trackRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.repository.getPublicRoute(null, this);
    }
}
