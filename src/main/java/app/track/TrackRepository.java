/*
 * Holds the application context, a JSON reader built by mb.b_2.Z from NavRouteAction(17), and two
 * values made by j0.d_2.G. demoTrackFlow comes from TrackSource kind 0 and trackSummary from kind
 * 1, which reads demoTrackFlow.
 */
package app.track;

import app.callbacks.NavRouteAction;

import android.content.Context;

import n9.p_2;

public final class TrackRepository {
    public static final TrackRepositoryCompanion Companion = new TrackRepositoryCompanion();
    public final Context appContext;
    public final fb.r_2 json;
    public final p_2 demoTrackFlow;
    public final p_2 trackSummary;

    public TrackRepository(Context context) {
        // Keeping the application context avoids holding onto whatever shorter-lived context the
        // caller passed.
        this.appContext = context.getApplicationContext();
        NavRouteAction jsonBuilder = new NavRouteAction(17);

        this.json = mb.b_2.Z(jsonBuilder);

        this.demoTrackFlow = j0.d_2.G(new TrackSource(this, 0));
        this.trackSummary = j0.d_2.G(new TrackSource(this, 1));
    }
}
