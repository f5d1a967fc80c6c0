/*
 * Suspended state for TrackRepository.discoverRoutes. On resume it stores the value in result,
 * sets the sign bit of state to mark a resume, and re-enters discoverRoutes with a placeholder 0
 * and this object.
 */
package app.data.repo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IntContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final TrackRepository owner;

    public IntContinuation(TrackRepository trackRepository, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = trackRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.discoverRoutes(0, this);
    }
}
