/*
 * Replays one of three calls with stored arguments, with kind choosing which. Kind 0 calls
 * RouteOverlay.drawSegments for a MapScreenAnnotationState, kind 1 calls AppUtils.showTrackOptions
 * for a String and four functions, and the default calls GarageScreens.ComponentDetailScreen for a
 * ComponentDto and four functions. Each passes the composer from the first argument and the stored
 * changed bits with the lowest bit set.
 */
package app.map;

import app.core.AppUtils;
import app.dto.ComponentDto;
import app.dto.TrackDto;
import app.garage.GarageScreens;

import android.content.Context;

import java.util.List;

public final class StateRecomposeWrapper implements aa.e_2 {
    public final int kind;
    /**
     * These fields are Object-typed so one field set serves all kinds, and invoke casts each back.
     * For example, annotationState is a MapScreenAnnotationState, a String or a ComponentDto
     * depending on kind.
     */
    public final Object annotationState;
    public final Object context;
    public final Object poiList;
    public final Object config;
    public final Object layers;
    public final int changedBits;

    /**
     * Used for kinds 1 and 2, with the kind given as the last argument. The fourth argument is
     * stored in layers and the fifth in config, and invoke passes layers before config, so the
     * call sees them in the order received.
     */
    public StateRecomposeWrapper(Object annotationState, aa.a_2 context, aa.a_2 poiList, aa.a_2 layers, aa.a_2 config, int i, int i2) {
        this.kind = i2;
        this.annotationState = annotationState;
        this.context = context;
        this.poiList = poiList;
        this.layers = layers;
        this.config = config;
        this.changedBits = i;
    }

    /**
     * Kind 0 constructor. config holds the TrackDto and layers holds the layer list, and both are
     * passed to drawSegments in that same order.
     */
    public StateRecomposeWrapper(MapScreenAnnotationState annotationState, Context context, List poiList, TrackDto trackDto, List layerItems, int i) {
        this.kind = 0;
        this.annotationState = annotationState;
        this.context = context;
        this.poiList = poiList;
        this.config = trackDto;
        this.layers = layerItems;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0:
                MapScreenAnnotationState mapScreenAnnotationState = (MapScreenAnnotationState) this.annotationState;
                Context context = (Context) this.context;
                List list = (List) this.poiList;
                TrackDto trackDto = (TrackDto) this.config;
                List list2 = (List) this.layers;
                p0.p_2 composer = (p0.p_2) arg0;
                ((Integer) arg1).intValue();
                // A changedBits value of 2 reaches p0.d_2.a0 as 3.
                RouteOverlay.drawSegments(mapScreenAnnotationState, context, list, trackDto, list2, composer, p0.d_2.a0(this.changedBits | 1));
                break;
            case 1:
                String str = (String) this.annotationState;
                aa.a_2 function0 = (aa.a_2) this.context;
                aa.a_2 function02 = (aa.a_2) this.poiList;
                aa.a_2 function03 = (aa.a_2) this.layers;
                aa.a_2 function04 = (aa.a_2) this.config;
                p0.p_2 composer2 = (p0.p_2) arg0;
                ((Integer) arg1).getClass();
                AppUtils.showTrackOptions(str, function0, function02, function03, function04, composer2, p0.d_2.a0(this.changedBits | 1));
                break;
            default:
                ComponentDto componentDto = (ComponentDto) this.annotationState;
                aa.a_2 function05 = (aa.a_2) this.context;
                aa.a_2 function06 = (aa.a_2) this.poiList;
                aa.a_2 function07 = (aa.a_2) this.layers;
                aa.a_2 function08 = (aa.a_2) this.config;
                p0.p_2 composer3 = (p0.p_2) arg0;
                ((Integer) arg1).intValue();
                GarageScreens.ComponentDetailScreen(componentDto, function05, function06, function07, function08, composer3, p0.d_2.a0(this.changedBits | 1));
                break;
        }
        return n9.a0_2.a;
    }
}
