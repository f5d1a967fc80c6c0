/*
 * Runs with a freshly loaded style and builds a complete new AnnotationState for it. It adds the
 * navigation and wind vane images, creates eight dc.g_2 managers with type flags 0, 1 or 2,
 * installs the POI layer and registers a click listener on the map. It then releases the previous
 * state held in styleState, stores the new one and draws the route into it with
 * RouteOverlay.updateRoute. The new managers and listener already exist when the old state is
 * released.
 */
package app.map;

import android.content.Context;

import app.dto.RouteGeoJsonDto;

import java.util.List;

import app.navigation.SettingsValueSetter;

public final class StyleLoadedAction2 implements aa.c_2 {
    public final Context context;
    public final org.maplibre.android.maps.h0_2 mapView;
    public final org.maplibre.android.maps.w_2 map;
    public final p0.v0_2 styleState;
    public final CameraIdleAction cameraAction;
    public final List routePoints;
    public final List markerPoints;
    public final RouteGeoJsonDto routeSource;
    public final List labels;
    public final List poiPoints;
    public final SurfaceStyle styleKind;
    public final String routeId;
    public final String routeName;
    public final String routeTitle;
    public final Object routeExtra;
    public final List segments;
    public final List kmMarkers;
    public final List sensorLabels;
    public final int mapWidth;
    public final int mapHeight;
    public final p0.v0_2 routeStateHolder;
    public final p0.v0_2 poiStateHolder;

    public StyleLoadedAction2(
            Context context,
            org.maplibre.android.maps.h0_2 mapView,
            org.maplibre.android.maps.w_2 map,
            p0.v0_2 styleState,
            CameraIdleAction cameraAction,
            List routePoints,
            List markerPoints,
            RouteGeoJsonDto routeSource,
            List labels,
            List poiPoints,
            SurfaceStyle styleKind,
            String routeId,
            String routeName,
            String routeTitle,
            List routeExtra,
            List segments,
            List kmMarkers,
            List sensorLabels,
            int mapWidth,
            int mapHeight,
            p0.v0_2 routeStateHolder,
            p0.v0_2 poiStateHolder) {
        this.context = context;
        this.mapView = mapView;
        this.map = map;
        this.styleState = styleState;
        this.cameraAction = cameraAction;
        this.routePoints = routePoints;
        this.markerPoints = markerPoints;
        this.routeSource = routeSource;
        this.labels = labels;
        this.poiPoints = poiPoints;
        this.styleKind = styleKind;
        this.routeId = routeId;
        this.routeName = routeName;
        this.routeTitle = routeTitle;
        this.routeExtra = routeExtra;
        this.segments = segments;
        this.kmMarkers = kmMarkers;
        this.sensorLabels = sensorLabels;
        this.mapWidth = mapWidth;
        this.mapHeight = mapHeight;
        this.routeStateHolder = routeStateHolder;
        this.poiStateHolder = poiStateHolder;
    }

    @Override
    public Object invoke(Object obj) {
        org.maplibre.android.maps.n0_2 style = (org.maplibre.android.maps.n0_2) obj;
        ba.l_2.g(style, "style");
        Context context = this.context;
        RouteOverlay.addNavigationIcons(context, style);
        WindArrows.addVaneImage(context, style);
        // Three managers with flag 1; only the third gets setLineCap.
        dc.g_2 params1 = new dc.g_2(this.mapView, this.map, style, 1);
        dc.g_2 params2 = new dc.g_2(this.mapView, this.map, style, 1);
        dc.g_2 params3 = new dc.g_2(this.mapView, this.map, style, 1);
        RouteOverlay.setLineCap(params3);
        // Each flag-2 manager is set up with g(), h() and then i() with either "map" or
        // "viewport"; params4 and params7 take "map", params6 and params8 take "viewport".
        dc.g_2 params4 = new dc.g_2(this.mapView, this.map, style, 2);
        params4.g();
        params4.h();
        params4.i("map");
        dc.g_2 params5 = new dc.g_2(this.mapView, this.map, style, 0);
        ba.l_2.d(this.map);
        // routeStateHolder reaches the POI layer only inside a SettingsValueSetter built with the
        // argument 8.
        NestedScrollDelegate poiMarkerManager = PoiBadges.installPoiLayer(this.context, this.mapView, this.map, style, new SettingsValueSetter(this.routeStateHolder, 8));
        dc.g_2 params6 = new dc.g_2(this.mapView, this.map, style, 2);
        params6.g();
        params6.h();
        params6.i("viewport");
        dc.g_2 params7 = new dc.g_2(this.mapView, this.map, style, 2);
        params7.g();
        params7.h();
        params7.i("map");
        dc.g_2 params8 = new dc.g_2(this.mapView, this.map, style, 2);
        params8.g();
        params8.h();
        params8.i("viewport");
        // The listener is built on poiStateHolder and added to the map before the old state is
        // released below.
        ClickListenerAdapter clickListener = new ClickListenerAdapter(this.poiStateHolder, 2);
        this.map.a(clickListener);
        p0.v0_2 holder = this.styleState;
        AnnotationState currentState = (AnnotationState) holder.getValue();
        // On the first load the holder is empty and nothing is released.
        if (currentState != null) {
            currentState.release();
        }
        // The argument order differs from the creation order: params5 (flag 0) comes before
        // params4. Reordering these arguments changes which manager fills which slot.
        AnnotationState newState = new AnnotationState(this.map, params1, params2, params3, params5, params4, params6, params7, params8, poiMarkerManager, clickListener, this.cameraAction);
        holder.setValue(newState);
        // The state is read back from the holder rather than taken from newState, and passed
        // through ba.l_2.d before the cast.
        Object stateObj = holder.getValue();
        ba.l_2.d(stateObj);
        AnnotationState annotationState = (AnnotationState) stateObj;
        // The height is read at this moment, while mapWidth and mapHeight are the values captured
        // at construction.
        int viewHeight = this.mapView.getHeight();
        RouteOverlay.updateRoute(context, annotationState, this.routePoints, this.markerPoints, this.routeSource, this.labels, this.poiPoints, this.styleKind, this.routeId, this.routeName, this.routeTitle, (List) this.routeExtra, this.segments, this.kmMarkers, this.sensorLabels, viewHeight, this.mapWidth, this.mapHeight);
        return n9.a0_2.a;
    }
}
