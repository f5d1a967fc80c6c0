/*
 * Holds the saved state of a suspended uploadPoiBatch call on TrackRepository and re-enters that
 * method with the resumed result.
 */
package app.data.repo;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteEContinuation extends ContinuationImpl {
    public Object arg;
    public Object result;
    public final TrackRepository owner;
    public List points;
    public TrackRepository route;
    public int label;

    public RouteEContinuation(TrackRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this object as a resumed frame, so the re-entered method
        // reuses it instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        return owner.uploadPoiBatch(null, null, this);
    }
}
