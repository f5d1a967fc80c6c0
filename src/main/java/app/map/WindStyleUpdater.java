/*
 * Coroutine body that applies a map style URL once the map exists. It reads the map from mapState
 * and compares styleUrl with the last URL kept in appliedStyleState. When a load is needed, it
 * records the new URL and calls RouteOverlay.setStyleFromUrl with a NavCallback built from the
 * captured states, the context and the map handle.
 */
package app.map;

import app.navigation.NavCallback;
import android.content.Context;
import org.maplibre.android.maps.h0_2;
import org.maplibre.android.maps.w_2;

public final class WindStyleUpdater extends t9.i_2 implements aa.e_2 {

    public final p0.v0_2 mapState;

    public final p0.v0_2 appliedStyleState;

    public final String styleUrl;

    public final p0.v0_2 firstCallbackState;

    public final Context context;

    public final h0_2 mapHandle;

    public final p0.v0_2 secondCallbackState;

    public final p0.v0_2 thirdCallbackState;

    public final p0.v0_2 fourthCallbackState;

    public WindStyleUpdater(p0.v0_2 mapState, p0.v0_2 appliedStyleState, String styleUrl, p0.v0_2 firstCallbackState, Context context, h0_2 mapHandle, p0.v0_2 secondCallbackState, p0.v0_2 thirdCallbackState, p0.v0_2 fourthCallbackState, r9.d_2 continuation) {
        super(2, continuation);
        this.mapState = mapState;
        this.appliedStyleState = appliedStyleState;
        this.styleUrl = styleUrl;
        this.firstCallbackState = firstCallbackState;
        this.context = context;
        this.mapHandle = mapHandle;
        this.secondCallbackState = secondCallbackState;
        this.thirdCallbackState = thirdCallbackState;
        this.fourthCallbackState = fourthCallbackState;
    }

    @Override
    public final r9.d_2 create(Object obj, r9.d_2 continuation) {
        // Builds a new instance with the same captured values and only the continuation changed;
        // invoke relies on this to get a fresh instance for each run.
        return new WindStyleUpdater(this.mapState, this.appliedStyleState, this.styleUrl, this.firstCallbackState, this.context, this.mapHandle, this.secondCallbackState, this.thirdCallbackState, this.fourthCallbackState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WindStyleUpdater) create((ma.d0_2) obj, (r9.d_2) obj2)).invokeSuspend(n9.a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s9.a_2 coroutineSingletons = s9.a_2.COROUTINE_SUSPENDED;
        j0.e_2.I(obj);
        // A null map means nothing is recorded, so a later run with the same URL will still load
        // the style.
        w_2 map = (w_2) this.mapState.getValue();
        // Load the style only when its URL differs from the one last applied
        if (map != null && !ba.l_2.b(this.appliedStyleState.getValue(), this.styleUrl)) {
            String str = this.styleUrl;
            // The URL is stored before the load starts. A rerun while the style is still loading
            // therefore finds a match and does not start a second load.
            this.appliedStyleState.setValue(str);
            RouteOverlay.setStyleFromUrl(map, str, new NavCallback(this.firstCallbackState, this.context, this.mapHandle, map, this.secondCallbackState, this.thirdCallbackState, this.fourthCallbackState, 3));
        }
        return n9.a0_2.a;
    }
}
