/*
 * Recomposition entry shared by two composables. Selector 0 reruns RouteOverlay.MapOverlays and
 * any other value reruns RouteOverlay.drawMapView, both with the same map, context, indices and
 * flags.
 */
package app.map;

import android.content.Context;

public final class RouteSelectorLambda implements aa.e_2 {
    public final org.maplibre.android.maps.w_2 map;
    public final int selector;
    public final Context context;
    public final int startIndex;
    public final int endIndex;
    public final int flags;

    /**
     * selector is the last parameter even though it decides which composable runs.
     */
    public RouteSelectorLambda(org.maplibre.android.maps.w_2 map, Context context, int i, int i2, int i3, int selector) {
        this.selector = selector;
        this.map = map;
        this.context = context;
        this.startIndex = i;
        this.endIndex = i2;
        this.flags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (selector) {
            case 0: {
                p0.p_2 composer = (p0.p_2) obj;
                ((Integer) obj2).intValue();
                // flags is ORed with 1 before p0.d_2.a0, so bit 0 is always set in the value
                // passed on.
                int a0 = p0.d_2.a0(flags | 1);
                RouteOverlay.MapOverlays(this.map, this.context, this.startIndex, this.endIndex, composer, a0);
                break;
            }
            default: {
                p0.p_2 composer2 = (p0.p_2) obj;
                ((Integer) obj2).intValue();
                int a02 = p0.d_2.a0(flags | 1);
                RouteOverlay.drawMapView(this.map, this.context, this.startIndex, this.endIndex, composer2, a02);
                break;
            }
        }
        return n9.a0_2.a;
    }
}
