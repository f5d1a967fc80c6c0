/*
 * Deferred call that captures the arguments of RouteOverlay.RouteStyleLayers and replays them when
 * invoked with a composer. The fields are declared in alphabetical order. The constructor and
 * invoke instead use the order source type, zoom range, tiles, style, so the field list tells
 * nothing about argument position.
 */
package app.map;

import app.model.MapLayerData;

import java.util.List;

public final class WindLayerLambda implements aa.e_2 {
    public final String $layerId;
    public final aa.c_2 $onClick;
    public final aa.f_2 $onError;
    public final aa.c_2 $onLongClick;
    public final aa.c_2 $onRemove;
    public final aa.e_2 $onUpdate;
    public final int $sourceMaxZoom;
    public final int $sourceMinZoom;
    public final b1.o_2 $sourceType;
    public final MapLayerData $style;
    public final List $styleLayers;
    public final n9.k_2 $undoCount;
    public final List $urlOrTileSet;
    public final boolean $visible;

    public WindLayerLambda(String layerId, b1.o_2 sourceType, int sourceMinZoom, int sourceMaxZoom, List urlOrTileSet, MapLayerData style, n9.k_2 undoCount, List styleLayers, boolean visible, aa.c_2 onClick, aa.c_2 onLongClick, aa.e_2 onUpdate, aa.f_2 onError, aa.c_2 onRemove, int changedFlags) {
        this.$layerId = layerId;
        this.$sourceType = sourceType;
        // sourceMinZoom and sourceMaxZoom are adjacent ints, so swapping them at a call site
        // compiles silently; they are passed on unchanged, with no check that min is at most max.
        this.$sourceMinZoom = sourceMinZoom;
        this.$sourceMaxZoom = sourceMaxZoom;
        this.$urlOrTileSet = urlOrTileSet;
        this.$style = style;
        this.$undoCount = undoCount;
        this.$styleLayers = styleLayers;
        this.$visible = visible;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$onUpdate = onUpdate;
        this.$onError = onError;
        this.$onRemove = onRemove;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // composer is cast to p0.p_2, so calling invoke with an object of any other type throws
        // ClassCastException.
        RouteOverlay.RouteStyleLayers(this.$layerId, this.$sourceType, this.$sourceMinZoom, this.$sourceMaxZoom, this.$urlOrTileSet, this.$style, this.$undoCount, this.$styleLayers, this.$visible, this.$onClick, this.$onLongClick, this.$onUpdate, this.$onError, this.$onRemove, (p0.p_2) composer, p0.d_2.a0(1));
        return n9.a0_2.a;
    }
}
