/*
 * Replays one RouteOverlay.drawCameraControls call with its stored map, paddings, context and
 * animate flag. It takes a composer as the first argument and passes the stored changed bits with
 * the lowest bit set, so 4 becomes 5.
 */
package app.map;

import android.content.Context;

public final class MapPaddingApplier implements aa.e_2 {
    public final org.maplibre.android.maps.w_2 map;
    public final int topPadding;
    public final Context context;
    public final boolean animate;
    public final int leftPadding;
    public final int changedBits;

    public MapPaddingApplier(org.maplibre.android.maps.w_2 mapInstance, int i, Context context, boolean z, int i2, int i3) {
        this.map = mapInstance;
        this.topPadding = i;
        this.context = context;
        this.animate = z;
        this.leftPadding = i2;
        this.changedBits = i3;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // The Integer argument is unboxed and otherwise ignored.
        p0.p_2 composer = (p0.p_2) arg0;
        ((Integer) arg1).intValue();
        RouteOverlay.drawCameraControls(this.map, this.topPadding, this.context, this.animate, this.leftPadding, composer, p0.d_2.a0(this.changedBits | 1));
        return n9.a0_2.a;
    }
}
