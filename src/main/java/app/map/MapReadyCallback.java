/*
 * Runs once the map is ready: it publishes the map into mapState, records styleUrl as the loaded
 * style, then asks RouteUiState.setStyleFromUrl to load it with an InitialStyleLoadedAction. That
 * action receives startedAt, the view, the route points, the POI callback and the remaining state
 * holders, so all follow-up setup happens after the style is in place.
 */
package app.map;

import android.content.Context;
import android.os.SystemClock;

import java.util.List;

public final class MapReadyCallback implements org.maplibre.android.maps.j0_2 {
    public final p0.v0_2 mapState;
    public final p0.v0_2 loadedStyleState;
    public final String styleUrl;
    public final long startedAt;
    public final p0.v0_2 handleState;
    public final Context context;
    public final InterceptingMapView mapView;
    public final List routePoints;
    public final p0.v0_2 poiState;
    public final aa.c_2 onPoiClick;
    public final p0.v0_2 followState;
    public final p0.v0_2 locationState;
    public final p0.v0_2 headingState;
    public final p0.v0_2 cameraState;
    public final p0.v0_2 permissionState;

    public MapReadyCallback(p0.v0_2 mapState, p0.v0_2 loadedStyleState, String styleUrl, long startedAt,
            p0.v0_2 handleState, Context context, InterceptingMapView mapView, List routePoints, p0.v0_2 poiState,
            aa.c_2 onPoiClick, p0.v0_2 followState, p0.v0_2 locationState, p0.v0_2 headingState,
            p0.v0_2 cameraState, p0.v0_2 permissionState) {
        this.mapState = mapState;
        this.loadedStyleState = loadedStyleState;
        this.styleUrl = styleUrl;
        this.startedAt = startedAt;
        this.handleState = handleState;
        this.context = context;
        this.mapView = mapView;
        this.routePoints = routePoints;
        this.poiState = poiState;
        this.onPoiClick = onPoiClick;
        this.followState = followState;
        this.locationState = locationState;
        this.headingState = headingState;
        this.cameraState = cameraState;
        this.permissionState = permissionState;
    }

    @Override
    public final void a(org.maplibre.android.maps.w_2 map) {
        ba.l_2.g(map, "map");
        // Publishing the map first lets StyleUpdateCoroutine, which does nothing while mapState is
        // null, act on later URL changes even before this style finishes loading.
        mapState.setValue(map);
        p0.v0_2 loadedStyleState = this.loadedStyleState;
        String styleUrl = this.styleUrl;
        // Recording the URL before the load starts means a StyleUpdateCoroutine run with the same
        // URL finds it equal and does not load it again.
        loadedStyleState.setValue(styleUrl);
        SystemClock.elapsedRealtime();
        RouteUiState.setStyleFromUrl(map, styleUrl, new InitialStyleLoadedAction(startedAt, handleState, map, context,
                mapView, routePoints, poiState, onPoiClick, followState, locationState, headingState, cameraState,
                permissionState));
    }
}
