package app.map;

import android.content.Context;

import app.dto.RouteGeoJsonDto;
import app.runtime.ComposeNodeScope;
import app.runtime.MutableState;
import functions.Function1;
import lambdas.Checks;

import java.util.List;

/**
 * Effect body. Each time the effect enters, it registers a new RouteInitCallback. The returned
 * AnnotationDisposer is what runs when the effect is disposed.
 */
public final class MapDisposableEffect implements Function1 {
    public final org.maplibre.android.maps.h0_2 mapView;
    public final MutableState labelState;
    public final String title;
    public final MutableState selectionState;
    public final Context context;
    public final MutableState pointState;
    public final List points;
    public final List segments;
    public final RouteGeoJsonDto route;
    public final List waypoints;
    public final List markers;
    public final SurfaceStyle surface;
    public final String subtitle;
    public final String unit;
    public final String label;
    public final Object payload;
    public final List tags;
    public final List notes;
    public final List extras;
    public final int width;
    public final int height;
    public final MutableState hoverState;
    public final MutableState focusState;

    public MapDisposableEffect(int width, int height, RouteGeoJsonDto route, Context context, SurfaceStyle surface, String title, String subtitle, String unit, String label, List points, List segments, List waypoints, List markers, List payload, List tags, List notes, List extras, org.maplibre.android.maps.h0_2 mapView, MutableState labelState, MutableState selectionState, MutableState pointState, MutableState hoverState, MutableState focusState) {
        this.mapView = mapView;
        this.labelState = labelState;
        this.title = title;
        this.selectionState = selectionState;
        this.context = context;
        this.pointState = pointState;
        this.points = points;
        this.segments = segments;
        this.route = route;
        this.waypoints = waypoints;
        this.markers = markers;
        this.surface = surface;
        this.subtitle = subtitle;
        this.unit = unit;
        this.label = label;
        this.payload = payload;
        this.tags = tags;
        this.notes = notes;
        this.extras = extras;
        this.width = width;
        this.height = height;
        this.hoverState = hoverState;
        this.focusState = focusState;
    }

    @Override
    public final Object invoke(Object object) {
        ComposeNodeScope effectScope = (ComposeNodeScope) object;
        Checks.checkParameter(effectScope, "$this$DisposableEffect");
        // The callback receives the values as they were when the effect started. Later changes
        // reach it only if the effect restarts.
        RouteInitCallback callback = new RouteInitCallback(this.width, this.height, this.route, this.context,
                this.surface, this.title, this.subtitle, this.unit, this.label, this.points, this.segments,
                this.waypoints, this.markers, (List) this.payload, this.tags, this.notes, this.extras, this.mapView,
                this.labelState, this.selectionState, this.pointState, this.hoverState, this.focusState);
        this.mapView.a(callback);
        // The disposer is built from the effect scope and pointState, with kind 0.
        return new AnnotationDisposer(effectScope, this.pointState, 0);
    }
}
