/*
 * Runs with the style that RouteUiState.setStyleFromUrl delivers, as set up by
 * StyleUpdateCoroutine. The steps run in order: badge images and navigation icons are added to the
 * style, the current handle's markers are refreshed, the route is redrawn, and the location
 * component is activated. handleState is read separately for the markers and for the route.
 */
package app.map;

import android.content.Context;

import app.search.StateResetAction;

import java.util.List;

import app.runtime.j2_2;

/** Re-adds images, route lines and the location component after a style change. */
public final class StyleLoadedAction implements aa.c_2 {
    public final Context context;
    public final p0.v0_2 handleState;
    public final List routePoints;
    public final boolean navigationMode;
    public final org.maplibre.android.maps.w_2 map;
    public final p0.v0_2 trackingState;
    public final p0.v0_2 bearingState;
    public final p0.v0_2 locationState;

    public StyleLoadedAction(Context context, p0.v0_2 handleState, ma.d0_2 scope, List routePoints,
            boolean navigationMode, org.maplibre.android.maps.w_2 map, p0.v0_2 trackingState, p0.v0_2 bearingState,
            p0.v0_2 locationState) {
        this.context = context;
        this.handleState = handleState;
        this.routePoints = routePoints;
        this.navigationMode = navigationMode;
        this.map = map;
        this.trackingState = trackingState;
        this.bearingState = bearingState;
        this.locationState = locationState;
    }

    @Override
    public final Object invoke(Object styleArg) {
        org.maplibre.android.maps.w_2 map = this.map;
        p0.v0_2 trackingState = this.trackingState;
        p0.v0_2 bearingState = this.bearingState;
        p0.v0_2 locationState = this.locationState;
        org.maplibre.android.maps.n0_2 style = (org.maplibre.android.maps.n0_2) styleArg;
        Context context = this.context;
        PoiBadges.addBadgeImages(context, style);
        RouteUiState.addNavigationIcons(context, style);
        j2_2 handles = this.handleState;
        // While handleState holds null, marker refresh and route drawing are skipped, but images
        // and location setup still run.
        MapLifecycleHandle handle = (MapLifecycleHandle) handles.getValue();
        if (handle != null) {
            handle.markers.refresh();
        }
        MapLifecycleHandle currentHandle = (MapLifecycleHandle) handles.getValue();
        if (currentHandle != null) {
            dc.g_2 lineManager = currentHandle.lineManager;
            dc.g_2 outlineManager = currentHandle.outlineManager;
            // Navigation mode passes false as the full-route flag; routePoints fills both list
            // arguments, followed by 192.
            boolean showFull = !navigationMode;
            List points = this.routePoints;
            RouteUiState.drawRoute(lineManager, outlineManager, points, points, context, style, showFull, 192);
        }
        // Location gets three StateResetAction wrappers, with codes 10, 11 and 12, over tracking,
        // bearing and location state; any Throwable is handed to j0.e_2.t and the callback still
        // returns unit.
        try {
            RouteUiState.activateLocation(context, map, style, new StateResetAction(trackingState, 10),
                    new StateResetAction(bearingState, 11), new StateResetAction(locationState, 12));
        } catch (Throwable error) {
            j0.e_2.t(error);
        }
        return n9.a0_2.a;
    }
}
