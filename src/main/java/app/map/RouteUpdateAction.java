/*
 * Called with the map view, it refreshes the current RouteMapAnnotationState from the captured
 * route inputs. The track, wind lines, wind arrows and POIs each use a key made of their manager
 * plus their inputs. The key last used is kept in a state holder, and a part is redrawn only when
 * the new key differs. The chart marker is cleared and redrawn on every call. Because the manager
 * is part of each key, a new annotation state forces a redraw even when the data is unchanged.
 */
package app.map;

import android.content.Context;

import app.dto.TrackDto;

import java.util.List;

import org.maplibre.android.geometry.LatLng;

public final class RouteUpdateAction implements aa.c_2 {

    public final p0.v0_2 stateHolder;
    public final SurfaceStyle styleKind;
    public final TrackDto routeSource;
    public final String styleUrl;
    public final n9.k_2 markerPosition;
    public final List waypoints;
    public final List points;
    public final Context context;
    public final p0.v0_2 mapHolder;
    public final List labels;
    public final p0.v0_2 lastMarkerPair;
    public final p0.v0_2 lastLinePair;
    public final p0.a1_2 lastRoute;
    public final p0.v0_2 lastPoiState;
    public final p0.v0_2 lastListState;

    public RouteUpdateAction(
            p0.v0_2 stateHolder,
            SurfaceStyle styleKind,
            TrackDto routeSource,
            String styleUrl,
            n9.k_2 markerPosition,
            List waypoints,
            List points,
            Context context,
            p0.v0_2 mapHolder,
            List labels,
            p0.v0_2 lastMarkerPair,
            p0.v0_2 lastLinePair,
            p0.a1_2 lastRoute,
            p0.v0_2 lastPoiState,
            p0.v0_2 lastListState) {
        this.stateHolder = stateHolder;
        this.styleKind = styleKind;
        this.routeSource = routeSource;
        this.styleUrl = styleUrl;
        this.markerPosition = markerPosition;
        this.waypoints = waypoints;
        this.points = points;
        this.context = context;
        this.mapHolder = mapHolder;
        this.labels = labels;
        this.lastMarkerPair = lastMarkerPair;
        this.lastLinePair = lastLinePair;
        this.lastRoute = lastRoute;
        this.lastPoiState = lastPoiState;
        this.lastListState = lastListState;
    }

    // Each layer is redrawn only when its inputs differ from the last drawn ones.
    @Override
    public Object invoke(Object obj) {
        ba.l_2.g((org.maplibre.android.maps.h0_2) obj, "it");
        RouteMapAnnotationState state = (RouteMapAnnotationState) this.stateHolder.getValue();
        dc.g_2 params = state != null ? state.lineManager : null;
        dc.g_2 params2 = state != null ? state.casingManager : null;
        // The key holds only lineManager and styleKind; routeSource and styleUrl are not part of
        // it, so changing only them leaves the track as drawn.
        n9.k_2 casingLinePair = new n9.k_2(params, this.styleKind);
        // The key is stored only when both managers exist, so a missing manager leaves the old key
        // in place and the check repeats on the next call.
        if (params != null && params2 != null && !casingLinePair.equals((n9.k_2) this.lastMarkerPair.getValue())) {
            this.lastMarkerPair.setValue(casingLinePair);
            params2.b();
            // Both the casing and line managers are cleared before drawTrack draws into them, so
            // the old track does not remain under the new one.
            params.b();
            RouteOverlay.drawTrack(params2, params, this.routeSource, this.styleUrl, this.styleKind);
        }
        dc.g_2 params3 = state != null ? state.chartMarkerManager : null;
        if (params3 != null) {
            // Cleared on every call whatever the keys say; if markerPosition is null, the marker
            // is simply removed.
            params3.b();
            if (this.markerPosition != null) {
                dc.h build = new dc.h(0);
                // markerPosition.a and .b are read as Numbers for the first and second LatLng
                // arguments; the sizes and colors that follow are fixed.
                build.y0(new LatLng(((Number) this.markerPosition.a).doubleValue(), ((Number) this.markerPosition.b).doubleValue()));
                build.q = 8.5f;
                build.p = "#D4FF00";
                build.r = "#11111B";
                build.s = 3.0f;
                params3.a(build);
            }
        }
        dc.g_2 params5 = state != null ? state.windLineManager : null;
        n9.k_2 windPair = new n9.k_2(params5, this.waypoints);
        if (!windPair.equals((n9.k_2) this.lastLinePair.getValue())) {
            this.lastLinePair.setValue(windPair);
            if (params5 != null) {
                // Only clears the wind line manager and draws nothing new; the key is stored even
                // when the manager is null.
                params5.b();
            }
        }
        dc.g_2 params6 = state != null ? state.windArrowSymbolManager : null;
        // The key also holds the int from lastRoute.h(), so a change in that value redraws the
        // arrows even when the points are the same.
        n9.q_2 routeTriple = new n9.q_2(params6, Integer.valueOf(this.lastRoute.h()), this.points);
        if (!routeTriple.equals((n9.q_2) this.lastPoiState.getValue())) {
            this.lastPoiState.setValue(routeTriple);
            org.maplibre.android.maps.w_2 map = (org.maplibre.android.maps.w_2) this.mapHolder.getValue();
            org.maplibre.android.maps.n0_2 style = map != null ? map.h() : null;
            // The style is null when no map is held, and the managers are null when there is no
            // state; drawArrows is still called with those nulls.
            WindArrows.drawArrows(this.context, style, params6, this.points, state != null ? state.windLabelSymbolManager : null);
        }
        NestedScrollDelegate poiManager = state != null ? state.poiMarkerManager : null;
        n9.k_2 poiPair = new n9.k_2(poiManager, this.labels);
        // The key is stored even without a POI manager, so a manager that appears later with the
        // same labels still differs in its key and gets setPois.
        if (!poiPair.equals((n9.k_2) this.lastListState.getValue())) {
            this.lastListState.setValue(poiPair);
            if (poiManager != null) {
                poiManager.setPois(this.labels);
            }
        }

        return n9.a0_2.a;
    }
}
