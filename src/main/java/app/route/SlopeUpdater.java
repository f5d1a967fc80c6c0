/*
 * For each pointer event, takes the x position and turns it into a value through
 * BearingMath.computeSlope with source, bounds.maxDistanceKm and smooth. It stores that value in
 * result and then passes it to onResult when one is given.
 */
package app.route;

import androidx.compose.runtime.MutableState;
import app.map3.BearingMath;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SlopeUpdater implements Function1 {
    public final u1.d0_2 source;
    public final ElevationBounds bounds;
    public final boolean smooth;
    public final Function1 onResult;
    public final MutableState result;

    public SlopeUpdater(u1.d0_2 source, ElevationBounds bounds, boolean smooth, Function1 onResult, MutableState result) {
        this.source = source;
        this.bounds = bounds;
        this.smooth = smooth;
        this.onResult = onResult;
        this.result = result;
    }

    @Override
    public Object invoke(Object p) {
        u1.q_2 drag = (u1.q_2) p;
        drag.a();
        float dpX = h1.c_2.d(drag.c);
        double slope = BearingMath.computeSlope(source, dpX, bounds.maxDistanceKm, smooth);
        Double slopeValue = slope;
        MutableState stateHolder = result;
        // result is written before the callback runs, so onResult already sees the new value in
        // the state.
        stateHolder.setValue(slopeValue);
        Function1 cb = onResult;
        if (cb != null) {
            cb.invoke(slope);
        }
        return Unit.INSTANCE;
    }
}
