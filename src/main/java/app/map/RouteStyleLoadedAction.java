/*
 * A function that runs once a map style has loaded and redraws the route onto it. It registers the
 * POI badge, navigation and wind vane images on the style first. It then calls
 * RouteOverlay.updateRoute with the captured annotation state, route data and map size, plus the
 * view's current height. It returns n9.a0_2.a as its result.
 */
package app.map;

import android.content.Context;

import app.dto.RouteGeoJsonDto;

import java.util.List;

public final class RouteStyleLoadedAction implements aa.c_2 {
    public final Context context;
    public final AnnotationState routeState;
    public final List routePoints;
    public final List markerPoints;
    public final RouteGeoJsonDto mapSource;
    public final List labels;
    public final List poiPoints;
    public final SurfaceStyle lineStyle;
    public final String routeId;
    public final String routeName;
    public final String routeTitle;
    /**
     * Typed as Object even though the constructor only accepts a List; invoke casts it back to
     * List before use.
     */
    public final Object routeExtra;
    public final List segments;
    public final List kmMarkers;
    public final List sensorLabels;
    /**
     * Used only for its height, which invoke reads when it runs.
     */
    public final org.maplibre.android.maps.h0_2 mapView;
    public final int mapWidth;
    public final int mapHeight;

    public RouteStyleLoadedAction(
            Context context,
            AnnotationState routeState,
            List routePoints,
            List markerPoints,
            RouteGeoJsonDto mapSource,
            List labels,
            List poiPoints,
            SurfaceStyle lineStyle,
            String routeId,
            String routeName,
            String routeTitle,
            List routeExtra,
            List segments,
            List kmMarkers,
            List sensorLabels,
            org.maplibre.android.maps.h0_2 mapView,
            int mapWidth,
            int mapHeight) {
        this.context = context;
        this.routeState = routeState;
        this.routePoints = routePoints;
        this.markerPoints = markerPoints;
        this.mapSource = mapSource;
        this.labels = labels;
        this.poiPoints = poiPoints;
        this.lineStyle = lineStyle;
        this.routeId = routeId;
        this.routeName = routeName;
        this.routeTitle = routeTitle;
        this.routeExtra = routeExtra;
        this.segments = segments;
        this.kmMarkers = kmMarkers;
        this.sensorLabels = sensorLabels;
        this.mapView = mapView;
        this.mapWidth = mapWidth;
        this.mapHeight = mapHeight;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast with no check, so anything other than an n0_2 style throws
        // ClassCastException.
        org.maplibre.android.maps.n0_2 style = (org.maplibre.android.maps.n0_2) obj;
        Context context = this.context;
        PoiBadges.addBadgeImages(context, style);
        RouteOverlay.addNavigationIcons(context, style);
        WindArrows.addVaneImage(context, style);
        // The height is read when the style loads, not when the action is built, while mapWidth
        // and mapHeight stay as they were captured.
        int viewHeight = this.mapView.getHeight();
        RouteOverlay.updateRoute(context, this.routeState, this.routePoints, this.markerPoints, this.mapSource, this.labels, this.poiPoints, this.lineStyle, this.routeId, this.routeName, this.routeTitle, (List) this.routeExtra, this.segments, this.kmMarkers, this.sensorLabels, viewHeight, this.mapWidth, this.mapHeight);
        return n9.a0_2.a;
    }
}
