/*
 * Holds the saved state of a suspended setFavorite call on TrackRepository; the key, flag and
 * route fields keep values across the suspension.
 */
package app.data.repo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteHContinuation extends ContinuationImpl {
    public String key;
    public boolean flag;
    public Object result;
    public final TrackRepository owner;
    public TrackRepository route;
    public int label;

    public RouteHContinuation(TrackRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label tells setFavorite it is being resumed with this frame rather than
        // called fresh.
        this.label |= Integer.MIN_VALUE;
        return owner.setFavorite(null, false, this);
    }
}
