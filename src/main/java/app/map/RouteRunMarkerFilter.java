/*
 * Annotation click listener that looks up the clicked annotation's id in
 * annotationState.circleMap. When a track item is found, it is passed to onSelect, which may be
 * null.
 */
package app.map;

import app.annotations.AnnotationClickListener;
import app.annotations.RendererBase;
import app.dto.TrackMapItemDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Looks up the track item of a clicked annotation and passes it to [onSelect].
 */
public final class RouteRunMarkerFilter implements AnnotationClickListener {
    public final MapScreenAnnotationState annotationState;

    public final Function1<? super TrackMapItemDto, Unit> onSelect;

    public RouteRunMarkerFilter(MapScreenAnnotationState annotationState, Function1<? super TrackMapItemDto, Unit> onSelect) {
        this.annotationState = annotationState;
        this.onSelect = onSelect;
    }

    @Override
    public final boolean onAnnotationClick(RendererBase rendererBase) {
        TrackMapItemDto trackMapItemDtoGet = (TrackMapItemDto) this.annotationState.circleMap.get(rendererBase.getId());
        if (trackMapItemDtoGet == null) {
            // An id with no entry returns false, marking the click as not handled.
            return false;
        }
        Function1<? super TrackMapItemDto, Unit> function1 = this.onSelect;
        if (function1 != null) {
            function1.invoke(trackMapItemDtoGet);
        }
        // A known id returns true even when onSelect is null, so the click counts as handled
        // either way.
        return true;
    }
}
