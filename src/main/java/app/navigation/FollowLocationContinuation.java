/*
 * Holds the locals of MapViewModel.process across suspension points. Its fields keep each
 * intermediate value: travel mode, callback, route, navigating state, lambda and location. label
 * records where process resumes, and result holds the value delivered on resumption.
 */
package app.navigation;

import android.location.Location;

import app.dto.TrackDto;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.routing2.TravelMode;

public final class FollowLocationContinuation extends ContinuationImpl {
    public TravelMode flow;
    public NavCallback prefs;
    public MapViewModel host;
    public TrackDto route;
    public NavigatingState routeInfo;
    public StateLambda settings;
    public Location location;
    public Object result;
    public int label;

    public final MapViewModel outer;

    /**
     * The outer view model is kept so invokeSuspend can call back into its process method.
     */
    public FollowLocationContinuation(MapViewModel mapViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.outer = mapViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entering process with null arguments, so process
        // can tell a resumption of this continuation apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.outer.process(null, null, null, null, this);
    }
}
