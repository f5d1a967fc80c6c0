/*
 * Decides, each time it runs as a coroutine body, whether the map camera should recenter, then
 * posts a RouteCameraCallback to the map with that decision. It compares the current style index,
 * follow flag, target position and bearing against the values kept in shared states from the
 * previous run. It updates the style and follow states itself and leaves target, bearing and time
 * to the callback. With no target it falls back to a route point, and it stops early if neither is
 * usable.
 */
package app.map;

import android.content.Context;
import android.os.SystemClock;

import java.util.List;

import app.routing2.TravelMode;

public final class RouteCameraContinuation extends t9.i_2 implements aa.e_2 {
    public final int styleIndex;
    public final p0.v0_2 styleState;
    public final boolean followEnabled;
    public final p0.v0_2 wasFollowingState;
    public final p0.v0_2 locationState;
    public final aa.c_2 callback;
    public final n9.k_2 target;
    public final List points;
    public final p0.v0_2 bearingState;
    public final Float bearing;
    public final p0.v0_2 zoomState;
    public final p0.v0_2 timeState;
    public final boolean moving;
    public final org.maplibre.android.maps.h0_2 map;
    public final Context context;
    public final Integer cadence;
    public final double speed;
    public final TravelMode travelMode;

    public RouteCameraContinuation(int i, p0.v0_2 mutableState, boolean z, p0.v0_2 mutableState2, p0.v0_2 mutableState3, aa.c_2 function1, n9.k_2 pair, List list, p0.v0_2 mutableState4, Float f, p0.v0_2 mutableState5, p0.v0_2 mutableState6, boolean z2, org.maplibre.android.maps.h0_2 map, Context context, Integer num, double d, TravelMode travelMode, r9.d_2 continuation) {
        super(2, continuation);
        this.styleIndex = i;
        this.styleState = mutableState;
        this.followEnabled = z;
        this.wasFollowingState = mutableState2;
        this.locationState = mutableState3;
        this.callback = function1;
        this.target = pair;
        this.points = list;
        this.bearingState = mutableState4;
        this.bearing = f;
        this.zoomState = mutableState5;
        this.timeState = mutableState6;
        this.moving = z2;
        this.map = map;
        this.context = context;
        this.cadence = num;
        this.speed = d;
        this.travelMode = travelMode;
    }

    @Override
    public final r9.d_2 create(Object obj, r9.d_2 continuation) {
        double d = this.speed;
        TravelMode travelMode = this.travelMode;
        RouteCameraContinuation routeCameraContinuation = new RouteCameraContinuation(this.styleIndex, this.styleState, this.followEnabled, this.wasFollowingState, this.locationState, this.callback, this.target, this.points, this.bearingState, this.bearing, this.zoomState, this.timeState, this.moving, this.map, this.context, this.cadence, d, travelMode, continuation);
        return routeCameraContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The coroutine body runs synchronously here with unit, so the camera decision happens
        // during invoke.
        RouteCameraContinuation routeCameraContinuation = (RouteCameraContinuation) create((ma.d0_2) obj, (r9.d_2) obj2);
        n9.a0_2 unit = n9.a0_2.a;
        routeCameraContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s9.a_2 coroutineSingletons = s9.a_2.COROUTINE_SUSPENDED;
        j0.e_2.I(obj);
        boolean z = true;
        int previousStyleIndex = ((Number) this.styleState.getValue()).intValue();
        // A style counts as changed only when the index differs and is above 0, so going back to
        // index 0 never forces a recenter.
        boolean z2 = this.styleIndex != previousStyleIndex && this.styleIndex > 0;
        boolean z3 = ((Boolean) this.wasFollowingState.getValue()).booleanValue() != this.followEnabled;
        // Stored before the decisions below use them, so the next run compares against this run's
        // values.
        this.styleState.setValue(new Integer(this.styleIndex));
        this.wasFollowingState.setValue(this.followEnabled);
        if (z2 || z3) {
            // A style change or follow toggle turns locationState back on and tells callback, so
            // recentering resumes after either event.
            this.locationState.setValue(Boolean.TRUE);
            aa.c_2 function1 = this.callback;
            if (function1 != null) {
                function1.invoke(Boolean.TRUE);
            }
        }
        n9.a0_2 unit = n9.a0_2.a;
        n9.k_2 pair = this.target;
        if (pair == null) {
            List list = this.points;
            // Point lists are [longitude, latitude], so pair.a gets longitude and pair.b latitude,
            // matching how RouteCameraCallback reads pairs.
            List list2 = (List) o9.l_2.s0(list);
            if (list2 != null) {
                if (list2.size() < 2) {
                    list2 = null;
                }
                if (list2 != null) {
                    pair = new n9.k_2(list2.get(0), list2.get(1));
                } else {
                    pair = null;
                }
            } else {
                pair = null;
            }
            if (pair == null) {
                // With neither a target nor a usable route point, no callback is posted.
                return unit;
            }
        }
        // bearingState holds the last camera target written by RouteCameraCallback, so z4 is true
        // when the position moved.
        boolean z4 = !ba.l_2.b(this.bearingState.getValue(), pair);
        double floatValue = 0.0;
        if (this.followEnabled) {
            Float bearing = this.bearing;
            if (bearing != null) {
                floatValue = bearing.floatValue();
            }
        }
        Double d2 = (Double) this.zoomState.getValue();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // z5 requires following, a gap of at least 8 by j0.b_2.l0 between the stored zoomState
        // value and the new bearing (a missing stored value counts as a gap), and 450 ms or more
        // since the stored time. For example, a stored time 300 ms ago keeps z5 false whatever the
        // bearing.
        boolean z5 = (!this.followEnabled || (d2 != null && Math.abs(j0.b_2.l0(d2.doubleValue(), floatValue)) < 8.0) || elapsedRealtime - ((Number) this.timeState.getValue()).longValue() < 450) ? false : true;
        // Recentering needs locationState on and no movement flag, plus a moved position or a
        // bearing gap; a style change or follow toggle forces it regardless.
        if (!((Boolean) this.locationState.getValue()).booleanValue() || this.moving) {
            z = false;
        } else if (!z4 && !z5) {
            z = false;
        }
        if (z2 || z3) {
            z = true;
        }
        // this.target, possibly null, drives the location marker, while the resolved pair is the
        // camera target; floatValue goes into the slot where the callback stores its bearing.
        RouteCameraCallback callback = new RouteCameraCallback(this.target, this.bearing, z, z2, z3, z4, this.bearingState, pair, this.zoomState, floatValue, this.timeState, elapsedRealtime, this.context, this.followEnabled, this.cadence, this.speed, this.travelMode);
        this.map.a(callback);
        return unit;
    }
}
