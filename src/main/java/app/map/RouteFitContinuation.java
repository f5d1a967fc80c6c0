/*
 * Coroutine body that, when enabled, hands a point list to the map in a RouteBoundsCallback so the
 * view fits the route. The primary list is used when present, otherwise the fallback list, and
 * fitting needs at least two points. The optional center pair is passed along to be included in
 * the bounds.
 */
package app.map;

import android.content.Context;

import java.util.List;

public final class RouteFitContinuation extends t9.i_2 implements aa.e_2 {
    public final Context context;
    public final boolean enabled;
    /**
     * May be null; fallbackPoints must then be non-null, since its size is read directly.
     */
    public final List primaryPoints;
    public final List fallbackPoints;
    public final org.maplibre.android.maps.h0_2 map;
    public final n9.k_2 center;

    public RouteFitContinuation(boolean z, List list, List list2, org.maplibre.android.maps.h0_2 map, Context context, n9.k_2 pair, r9.d_2 continuation) {
        super(2, continuation);
        this.enabled = z;
        this.primaryPoints = list;
        this.fallbackPoints = list2;
        this.map = map;
        this.context = context;
        this.center = pair;
    }

    @Override
    public final r9.d_2 create(Object obj, r9.d_2 continuation) {
        boolean z = this.enabled;
        List list = this.primaryPoints;
        List list2 = this.fallbackPoints;
        org.maplibre.android.maps.h0_2 map = this.map;
        Context context = this.context;
        n9.k_2 pair = this.center;
        RouteFitContinuation routeFitContinuation = new RouteFitContinuation(z, list, list2, map, context, pair, continuation);
        return routeFitContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the given continuation and runs its body immediately with
        // unit.
        RouteFitContinuation routeFitContinuation = (RouteFitContinuation) create((ma.d0_2) obj, (r9.d_2) obj2);
        n9.a0_2 unit = n9.a0_2.a;
        routeFitContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s9.a_2 coroutineSingletons = s9.a_2.COROUTINE_SUSPENDED;
        j0.e_2.I(obj);
        if (this.enabled) {
            List pointsToFit = this.primaryPoints;
            if (pointsToFit == null) {
                pointsToFit = this.fallbackPoints;
            }
            // A single point gives no span to fit, so lists under two entries are ignored; the
            // callback itself also skips entries with fewer than two coordinates.
            if (pointsToFit.size() >= 2) {
                org.maplibre.android.maps.h0_2 map = this.map;
                RouteBoundsCallback callback = new RouteBoundsCallback(this.context, pointsToFit, this.center);
                map.a(callback);
            }
        }
        return n9.a0_2.a;
    }
}
