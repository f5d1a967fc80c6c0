/*
 * Sets up a newly available map. It places the camera at the cached snapshot, or the default one,
 * registers a CameraIdleAction on the map, and records the style URL in labelState. It then loads
 * the style from that URL with a StyleLoadedAction2 carrying all route data, states and sizes. The
 * idle action is created first because the style-loaded action receives it.
 */
package app.map;

import android.content.Context;

import java.util.List;

import app.dto.RouteGeometryDto;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;

public final class RouteInitCallback implements org.maplibre.android.maps.j0_2 {
    public final p0.v0_2 labelState;
    public final String styleUrl;
    public final p0.v0_2 selectionState;
    public final Context context;
    public final org.maplibre.android.maps.h0_2 map;
    public final p0.v0_2 pointState;
    public final List points;
    public final List segments;
    public final RouteGeometryDto route;
    public final List waypoints;
    public final List markers;
    public final SurfaceStyle surface;
    public final String title;
    public final String subtitle;
    public final String unit;
    public final List tags;
    public final List notes;
    public final List extras;
    public final int width;
    public final int height;
    public final p0.v0_2 hoverState;
    public final p0.v0_2 focusState;
    /**
     * Held as Object and cast back to List when passed on.
     */
    public final Object payload;

    public RouteInitCallback(int i, int i2, RouteGeometryDto routeGeometryDto, Context context, SurfaceStyle surfaceStyle, String styleUrl, String str2, String str3, String str4, List list, List list2, List list3, List list4, List list5, List list6, List list7, List list8, org.maplibre.android.maps.h0_2 map, p0.v0_2 mutableState, p0.v0_2 mutableState2, p0.v0_2 pointState, p0.v0_2 mutableState3, p0.v0_2 mutableState4) {
        this.width = i;
        this.height = i2;
        this.route = routeGeometryDto;
        this.context = context;
        this.surface = surfaceStyle;
        this.styleUrl = styleUrl;
        this.title = str2;
        this.subtitle = str3;
        this.unit = str4;
        this.points = list;
        this.segments = list2;
        this.waypoints = list3;
        this.markers = list4;
        this.payload = list5;
        this.tags = list6;
        this.notes = list7;
        this.extras = list8;
        this.map = map;
        this.labelState = mutableState;
        this.selectionState = mutableState2;
        this.pointState = pointState;
        this.hoverState = mutableState3;
        this.focusState = mutableState4;
    }

    @Override // org.maplibre.android.maps.j0_2
    public final void a(org.maplibre.android.maps.w_2 map) {
        CameraSnapshot snapshot;
        ba.l_2.g(map, "map");
        snapshot = RouteOverlay.cameraCache;
        // RouteOverlay.cameraCache takes priority, so a saved camera is restored instead of the
        // default.
        CameraSnapshot camera = snapshot != null ? snapshot : RouteOverlay.defaultCamera;
        LatLng target = new LatLng(camera.lat, camera.lng);
        double zoom = camera.zoom;
        double tilt = j0.a_2.z(0.0, 60.0);
        // The camera starts with bearing 0, the tilt from j0.a_2.z(0.0, 60.0) and no padding.
        CameraPosition position = new CameraPosition(target, zoom, tilt, 0.0, null);
        map.i(j0.d_2.H(position));
        CameraIdleAction idleAction = new CameraIdleAction(map, this.selectionState, 0);
        map.e.g.add(idleAction);
        p0.v0_2 labelState = this.labelState;
        String styleUrl = this.styleUrl;
        // labelState receives the URL before loading starts, so it holds the requested style while
        // loading is still under way.
        labelState.setValue(styleUrl);
        // Both this.map and the callback's map argument are passed, along with pointState,
        // hoverState, focusState and the idle action.
        StyleLoadedAction2 styleLoaded = new StyleLoadedAction2(context, this.map, map, pointState, idleAction, points, segments, route, waypoints, markers, surface, title, subtitle, unit, (List) payload, tags, notes, extras, width, height, hoverState, focusState);
        RouteOverlay.setStyleFromUrl(map, styleUrl, styleLoaded);
    }
}
