/*
 * Fits the map view to a route. When run with the map, it gathers the route points and an optional
 * current position into bounds and passes them with equal margins to map.c. RouteFitContinuation
 * creates it with the point list it chose.
 */
package app.map;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;

import app.runtime.i2_2;
import pb.c_2;

public final class RouteBoundsCallback implements org.maplibre.android.maps.j0_2 {
    /**
     * Each element is a List whose index 0 is longitude and index 1 latitude, as the LatLng
     * construction below reads them.
     */
    public final List routePoints;
    public final Context context;
    /**
     * Pair with longitude in a and latitude in b; may be null.
     */
    public final n9.k_2 currentLocation;

    public RouteBoundsCallback(Context context, List list, n9.k_2 pair) {
        this.context = context;
        this.routePoints = list;
        this.currentLocation = pair;
    }

    @Override // org.maplibre.android.maps.j0_2
    public final void a(org.maplibre.android.maps.w_2 map) {
        Context context = this.context;
        List list = this.routePoints;
        ba.l_2.d(map);
        try {
            org.maplibre.android.maps.n0_2 style = map.h();
            // Nothing happens unless map.h() is non-null with its f flag set and at least one
            // point is given.
            if (style != null && style.f && (!list.isEmpty())) {
                // With density 2.0, map.m receives 280 and 320 pixels, and the margin i below is
                // 128.
                float f = context.getResources().getDisplayMetrics().density;
                map.m(0, (int) (140 * f), 0, (int) (160 * f));
                i2_2 builder = new i2_2(1);
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    List point = (List) it.next();
                    // Points with fewer than two numbers are skipped rather than failing.
                    if (point.size() >= 2) {
                        builder.b(new LatLng(((Number) point.get(1)).doubleValue(), ((Number) point.get(0)).doubleValue()));
                    }
                }
                n9.k_2 pair = this.currentLocation;
                if (pair != null) {
                    builder.b(new LatLng(((Number) pair.b).doubleValue(), ((Number) pair.a).doubleValue()));
                }
                int i = (int) (64 * f);
                LatLngBounds bounds = builder.a();
                map.c(new c_2(bounds, i, i, i, i), 650);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
