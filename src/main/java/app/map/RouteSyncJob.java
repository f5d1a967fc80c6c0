package app.map;

import android.content.Context;

import annotations.AnnotationCategory;
import annotations.AnnotationStore;
import app.jobs.ScopeHolder;
import app.map3.ResultUtils;
import app.runtime.MutableState;
import collections.CollectionUtils;
import collections.Iterables;
import continuations.Continuation2;
import coroutines.SuspendBlock;
import functions.Function2;
import lambdas.Checks;
import suspension.SuspendState;
import values.UnitValue;
import values.ValuePair;

import java.util.ArrayList;
import java.util.List;

import org.maplibre.android.geometry.LatLng;

/**
 * Coroutine step that redraws route lines, and the route markers when needed, from the values
 * captured at construction. Each run rebuilds the line stores rather than patching them.
 */
public final class RouteSyncJob extends SuspendBlock implements Function2 {
    public final MutableState selectionState;
    public final List points;
    public final List plannedPoints;
    public final MutableState polylineState;
    public final List labels;
    public final String defaultLabel;
    public final boolean tracking;
    public final MutableState lastRouteKey;
    public final Context context;
    public final MutableState mapState;

    public RouteSyncJob(MutableState selectionState, List points, List plannedPoints, MutableState polylineState, List labels, String defaultLabel, boolean tracking, MutableState lastRouteKey, Context context, MutableState mapState, Continuation2 continuation2) {
        super(2, continuation2);
        this.selectionState = selectionState;
        this.points = points;
        this.plannedPoints = plannedPoints;
        this.polylineState = polylineState;
        this.labels = labels;
        this.defaultLabel = defaultLabel;
        this.tracking = tracking;
        this.lastRouteKey = lastRouteKey;
        this.context = context;
        this.mapState = mapState;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // Each launch gets a fresh instance carrying the same captured values and the new
        // continuation.
        return new RouteSyncJob(this.selectionState, this.points, this.plannedPoints, this.polylineState, this.labels, this.defaultLabel, this.tracking, this.lastRouteKey, this.context, this.mapState, continuation2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Runs the body at once on a fresh instance and always returns unit, whatever the body
        // returns.
        RouteSyncJob job = (RouteSyncJob) this.create((ScopeHolder) object, (Continuation2) object2);
        UnitValue unit = UnitValue.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any store is touched.
        ResultUtils.throwOnFailure(object);
        RouteManagers managers = (RouteManagers) this.selectionState.getValue();
        UnitValue unit = UnitValue.INSTANCE;
        // Until the managers are published in selectionState, the job draws nothing and clears
        // nothing.
        if (managers != null) {
            AnnotationStore casingLines = managers.casingLines;
            AnnotationStore routeLines = managers.routeLines;
            AnnotationStore passedLines = managers.passedLines;
            List pointsList = this.points;
            // Fewer than two points cannot form a line, so every store is left exactly as it was,
            // including the faded line.
            if (pointsList.size() >= 2) {
                List planPoints = this.plannedPoints;
                MutableState polylineState = this.polylineState;
                // The faded full-route line exists only while a plan is present and shorter than
                // the point list. It is created once and kept in polylineState, so later runs skip
                // it while that state is non-null.
                if (planPoints != null && planPoints.size() < pointsList.size()) {
                    if (polylineState.getValue() == null) {
                        // Faded line along the whole route while only part of it is planned
                        Iterable iterable = (Iterable) pointsList;
                        ArrayList coordinates = new ArrayList<>(Iterables.sizeOrDefault(iterable, 10));
                        for (List point : (Iterable<List>) iterable) {
                            // Points are stored as [lng, lat] and LatLng takes latitude first, so
                            // [13.4, 52.5] becomes LatLng(52.5, 13.4).
                            coordinates.add(new LatLng(((Number) point.get(1)).doubleValue(),
                                    ((Number) point.get(0)).doubleValue()));
                        }
                        // Clearing first keeps at most this one faded line in the store.
                        passedLines.deleteAll();
                        RouteOverlay.setLineCap(passedLines);
                        AnnotationCategory lineOptions = new AnnotationCategory(1);
                        lineOptions.withLatLngs(coordinates);
                        lineOptions.lineColor = "#64748B";
                        lineOptions.lineWidth = new Float(4.0f);
                        lineOptions.lineOpacity = new Float(0.45f);
                        lineOptions.lineJoin = "round";
                        polylineState.setValue(passedLines.create(lineOptions));
                    }
                } else if (polylineState.getValue() != null) {
                    passedLines.deleteAll();
                    polylineState.setValue(null);
                }
                // Without a plan, the whole route is drawn as the active line.
                if (planPoints == null) {
                    planPoints = pointsList;
                }
                // Both stores are cleared on every run, so a redraw replaces the old lines. If the
                // plan has fewer than two points, they stay empty.
                routeLines.deleteAll();
                casingLines.deleteAll();
                if (planPoints.size() >= 2) {
                    Iterable iterable = (Iterable) planPoints;
                    ArrayList coordinates = new ArrayList<>(Iterables.sizeOrDefault(iterable, 10));
                    for (List point : (Iterable<List>) iterable) {
                        coordinates.add(new LatLng(((Number) point.get(1)).doubleValue(),
                                ((Number) point.get(0)).doubleValue()));
                    }
                    // One label per segment between consecutive points: 5 plan points give 4
                    // segments.
                    int segmentCount = planPoints.size() - 1;
                    if (segmentCount < 0) {
                        segmentCount = 0;
                    }
                    List segmentLabels = CollectionUtils.take(segmentCount, this.labels);
                    // Pad missing segment labels with the last one, or the default label
                    if (segmentCount > segmentLabels.size()) {
                        // After padding the list holds exactly segmentCount labels. For 4 segments
                        // and 2 labels, 2 copies of the second label are added. With no labels at
                        // all, every entry is defaultLabel.
                        String last = (String) CollectionUtils.lastOrNull(segmentLabels);
                        if (last == null) {
                            last = this.defaultLabel;
                        }
                        int diff = segmentCount - segmentLabels.size();
                        ArrayList padding = new ArrayList<>(diff);
                        for (int i = 0; i < diff; i++) {
                            padding.add(last);
                        }
                        segmentLabels = CollectionUtils.plus(segmentLabels, (Iterable) padding);
                    }
                    RouteOverlay.drawCasedLine(routeLines, casingLines, coordinates, segmentLabels, this.defaultLabel, "#11111B");
                    boolean tracking = this.tracking;
                    Boolean trackingValue = tracking;
                    // The key pairs the full point list, not the plan, with the tracking flag. It
                    // is compared by equality, so an unchanged route in the same mode leaves the
                    // markers alone.
                    ValuePair routeKey = new ValuePair(pointsList, trackingValue);
                    MutableState lastRouteKey = this.lastRouteKey;
                    // Redraw the route markers only when the route or tracking mode changed
                    if (!Checks.areEqual(lastRouteKey.getValue(), routeKey)) {
                        // The key is stored before the markers are drawn.
                        lastRouteKey.setValue(routeKey);
                        AnnotationStore markerManager = managers.markerManager;
                        AnnotationStore markerLabelManager = managers.markerLabelManager;
                        org.maplibre.android.maps.w_2 map = (org.maplibre.android.maps.w_2) mapState.getValue();
                        // With no map yet, a null style is passed on.
                        org.maplibre.android.maps.n0_2 style = map != null ? map.h() : null;
                        boolean notTracking = !tracking;
                        List routePoints = this.points;
                        // Markers always come from the full point list, with the tracking flag
                        // negated.
                        RouteOverlay.drawRoute(markerManager, markerLabelManager, routePoints, routePoints, context, style, notTracking, 192);
                    }
                }
            }
        }
        return unit;
    }
}
