/*
 * Coroutine body that reloads the map style when the selected style id differs from the one last
 * recorded. invoke builds a fresh copy through create and runs invokeSuspend once. That run reads
 * the annotation state, compares the ids, records the new id, and starts
 * RouteOverlay.setStyleFromUrl with a RouteStyleLoadedAction carrying every captured list, style
 * setting and padding. With no annotation state, or with an unchanged id, it does nothing.
 */
package app.map;

import app.dto.RouteGeometryDto;
import app.map3.ResultUtils;

import android.content.Context;

import java.util.List;

public final class AnnotationSyncCoroutine extends t9.i_2 implements aa.e_2 {
    public final p0.v0_2 stateHolder;
    public final p0.v0_2 selectedIdHolder;
    public final String selectedId;
    public final Context context;
    public final List poiItems;
    public final List layerItems;
    public final RouteGeometryDto styleConfig;
    public final List markerItems;
    public final List circleItems;
    public final SurfaceStyle sourceConfig;
    public final String sourceId;
    public final String layerId;
    public final String iconId;
    /**
     * Stored as Object although the constructor takes a List. create and invokeSuspend cast it
     * back to List when passing it on.
     */
    public final Object symbolItems;
    public final List lineItems;
    public final List fillItems;
    public final List clusterItems;
    public final org.maplibre.android.maps.h0_2 map;
    public final int topPadding;
    public final int bottomPadding;

    public AnnotationSyncCoroutine(p0.v0_2 stateHolder, p0.v0_2 selectedIdHolder, String selectedId, Context context, List poiItems, List layerItems, RouteGeometryDto styleConfig, List markerItems, List circleItems, SurfaceStyle sourceConfig, String sourceId, String layerId, String iconId, List symbolItems, List lineItems, List fillItems, List clusterItems, org.maplibre.android.maps.h0_2 map, int topPadding, int bottomPadding, r9.d_2 continuation) {
        // The 2 passed up matches the two arguments invoke accepts, a scope and a continuation.
        super(2, continuation);
        this.stateHolder = stateHolder;
        this.selectedIdHolder = selectedIdHolder;
        this.selectedId = selectedId;
        this.context = context;
        this.poiItems = poiItems;
        this.layerItems = layerItems;
        this.styleConfig = styleConfig;
        this.markerItems = markerItems;
        this.circleItems = circleItems;
        this.sourceConfig = sourceConfig;
        this.sourceId = sourceId;
        this.layerId = layerId;
        this.iconId = iconId;
        this.symbolItems = symbolItems;
        this.lineItems = lineItems;
        this.fillItems = fillItems;
        this.clusterItems = clusterItems;
        this.map = map;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
    }

    /**
     * Copies every captured field into a new instance bound to the given continuation. The first
     * argument is not used.
     */
    @Override
    public final r9.d_2 create(Object obj, r9.d_2 continuation) {
        int i = this.topPadding;
        int i2 = this.bottomPadding;
        return new AnnotationSyncCoroutine(this.stateHolder, this.selectedIdHolder, this.selectedId, this.context, this.poiItems, this.layerItems, this.styleConfig, this.markerItems, this.circleItems, this.sourceConfig, this.sourceId, this.layerId, this.iconId, (List) this.symbolItems, this.lineItems, this.fillItems, this.clusterItems, this.map, i, i2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The value invokeSuspend returns is discarded, and unit is returned instead.
        Object coroutine = create((ma.d0_2) obj, (r9.d_2) obj2);
        n9.a0_2 unit = n9.a0_2.a;
        ((AnnotationSyncCoroutine) coroutine).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        s9.a_2 coroutineSingletons = s9.a_2.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        // A null value here means there is no annotation state yet. The method then returns
        // without touching the selected id holder.
        AnnotationState annotationState = (AnnotationState) this.stateHolder.getValue();
        n9.a0_2 unit = n9.a0_2.a;
        if (annotationState != null) {
            p0.v0_2 mutableState = this.selectedIdHolder;
            // Reload the style only when the selected id actually changed.
            if (!ba.l_2.b(mutableState.getValue(), this.selectedId)) {
                // The id is recorded before the style load starts, so a rerun with the same id
                // returns early. For example, with the holder at "a" and selectedId "b", the
                // holder becomes "b" and one load starts; a second run with "b" does nothing.
                mutableState.setValue(this.selectedId);
                // The style is set on annotationState.map, while the separately captured map goes
                // into the loaded action.
                RouteOverlay.setStyleFromUrl(annotationState.map, this.selectedId, new RouteStyleLoadedAction(this.context, annotationState, this.poiItems, this.layerItems, this.styleConfig, this.markerItems, this.circleItems, this.sourceConfig, this.sourceId, this.layerId, this.iconId, (List) this.symbolItems, this.lineItems, this.fillItems, this.clusterItems, this.map, this.topPadding, this.bottomPadding));
                return unit;
            }
        }
        return unit;
    }
}
