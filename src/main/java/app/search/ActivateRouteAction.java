/*
 * Turns the current routing response into an active Track when invoked, then stores it on the
 * shared MapState. It finishes the cached ride under the same "active" key and reports "active" to
 * onActivated. The title comes from titleState, and the profile and waypoints come from uiState.
 * Nothing happens unless both the response value and the stats given at construction are non-null.
 */
package app.search;

import android.content.Context;

import app.dto.RoutingResponseDto;
import app.dto.Track;
import app.lambda.MapState;
import app.navigation.RideCache;

import java.time.Instant;

public final class ActivateRouteAction implements aa.a_2 {
    public final RouteDisplayStats $stats;
    public final RouteViewModel2 $viewModel;
    public final MapState mapState;
    public final Context context;
    public final aa.c_2 onActivated;
    public final p0.v0_2 responseState;
    public final p0.v0_2 titleState;
    public final p0.v0_2 uiState;

    public ActivateRouteAction(RouteDisplayStats routeDisplayStats, RouteViewModel2 routeViewModel2, MapState mapState, Context context, aa.c_2 onActivated, p0.v0_2 responseState, p0.v0_2 titleState, p0.v0_2 uiState) {
        this.$stats = routeDisplayStats;
        this.$viewModel = routeViewModel2;
        this.mapState = mapState;
        this.context = context;
        this.onActivated = onActivated;
        this.responseState = responseState;
        this.titleState = titleState;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke() {
        RoutingResponseDto routingResponseDto = (RoutingResponseDto) this.responseState.getValue();
        RouteDisplayStats routeDisplayStats = this.$stats;
        // Both values are required. Without either one, no track is built, no ride is finished and
        // onActivated is not called. Every path returns n9.a0_2.a.
        if (routingResponseDto == null || routeDisplayStats == null) {
            return n9.a0_2.a;
        }
        String summary = this.$viewModel.getRouteSummary();
        String title = ((p2.y_2) this.titleState.getValue()).a.a;
        // A blank title falls back to the route summary
        if (ja.o_2.p0(title)) {
            title = summary;
        }
        // The id "active" is also the key passed to finishRide and onActivated, so the three
        // strings must stay equal. The timestamp is Instant.now() as ISO-8601 text from
        // Instant.toString().
        Track track = new Track(
            "active",
            title,
            ((BuildUiState) this.uiState.getValue()).profile,
            null,
            ((BuildUiState) this.uiState.getValue()).waypoints,
            o9.t_2.a,
            routingResponseDto.geojson,
            routingResponseDto.stats,
            Instant.now().toString(),
            null,
            1544
        );
        // The track is stored before the ride is finished and before onActivated runs, so code
        // reached from those calls already finds the new track on mapState.
        this.mapState.track = track;
        // RideCache receives the application context, which lives as long as the process, rather
        // than the possibly shorter-lived context passed in.
        Context applicationContext = this.context.getApplicationContext();
        ba.l_2.f(applicationContext, "getApplicationContext(...)");
        new RideCache(applicationContext).finishRide("active");
        this.onActivated.invoke("active");
        return n9.a0_2.a;
    }
}
