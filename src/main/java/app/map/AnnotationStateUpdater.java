/*
 * Captures the full argument list of one RouteOverlay.TrackRouteContent call and replays it when
 * invoked with a composer and an Integer, returning the n9.a0_2.a singleton.
 */
package app.map;

import app.dto.TrackDto;

import java.util.List;

public final class AnnotationStateUpdater implements aa.e_2 {
    public final TrackDto sourceState;
    public final String layerId;
    public final b1.o_2 styleLayer;
    public final n9.k_2 scope;
    public final List poiItems;
    public final List layerItems;
    public final List lineItems;
    public final aa.c_2 onSelect;
    public final aa.a_2 onDismiss;
    public final int maxCount;
    public final int offset;
    public final boolean enabled;
    public final int zoom;
    public final SurfaceStyle sourceConfig;
    /**
     * Bit flags forwarded on replay. invoke sets the lowest bit before passing them through
     * p0.d_2.a0.
     */
    public final int changedBits;

    public AnnotationStateUpdater(TrackDto sourceState, String layerId, b1.o_2 styleLayer, n9.k_2 scope, List poiItems, List layerItems, List lineItems, aa.c_2 onSelect, aa.a_2 onDismiss, int i, int i2, boolean z, int i3, SurfaceStyle style, int i4) {
        this.sourceState = sourceState;
        this.layerId = layerId;
        this.styleLayer = styleLayer;
        this.scope = scope;
        this.poiItems = poiItems;
        this.layerItems = layerItems;
        this.lineItems = lineItems;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.maxCount = i;
        this.offset = i2;
        this.enabled = z;
        this.zoom = i3;
        this.sourceConfig = style;
        this.changedBits = i4;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // The composer is the first argument. The Integer second argument is only cast and touched
        // via getClass, and its value plays no part in the call.
        p0.p_2 composer = (p0.p_2) arg0;
        ((Integer) arg1).getClass();
        // Fields go out in constructor order. For example, changedBits of 6 reaches p0.d_2.a0 as
        // 7, and 7 stays 7.
        RouteOverlay.TrackRouteContent(this.sourceState, this.layerId, this.styleLayer, this.scope, this.poiItems, this.layerItems, this.lineItems, this.onSelect, this.onDismiss, this.maxCount, this.offset, this.enabled, this.zoom, this.sourceConfig, composer, p0.d_2.a0(this.changedBits | 1));
        return n9.a0_2.a;
    }
}
