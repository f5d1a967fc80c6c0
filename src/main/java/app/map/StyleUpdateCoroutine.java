/*
 * Coroutine body that reloads the map style when the wanted URL differs from the loaded one.
 * invoke makes a fresh instance through create(), which stores the scope, and runs invokeSuspend
 * on it right away. Every path through invokeSuspend returns unit without suspending. It reads
 * mapState and loadedStyleState and, when both call for it, records the new URL and starts the
 * load with a StyleLoadedAction.
 */
package app.map;

import android.content.Context;

import java.util.List;

/** Switches the map to a new style URL when it differs from the one already loaded. */
public final class StyleUpdateCoroutine extends t9.i_2 implements aa.e_2 {
    /**
     * Null until create() sets it; invokeSuspend passes it on to StyleLoadedAction.
     */
    public Object scope;
    public final p0.v0_2 mapState;
    public final p0.v0_2 loadedStyleState;
    public final String styleUrl;
    public final Context context;
    public final p0.v0_2 handleState;
    public final List routePoints;
    public final boolean navigationMode;
    public final p0.v0_2 trackingState;
    public final p0.v0_2 bearingState;
    public final p0.v0_2 locationState;

    public StyleUpdateCoroutine(p0.v0_2 mapState, p0.v0_2 loadedStyleState, String styleUrl, Context context,
            p0.v0_2 handleState, List routePoints, boolean navigationMode, p0.v0_2 trackingState,
            p0.v0_2 bearingState, p0.v0_2 locationState, r9.d_2 continuation) {
        super(2, continuation);
        this.mapState = mapState;
        this.loadedStyleState = loadedStyleState;
        this.styleUrl = styleUrl;
        this.context = context;
        this.handleState = handleState;
        this.routePoints = routePoints;
        this.navigationMode = navigationMode;
        this.trackingState = trackingState;
        this.bearingState = bearingState;
        this.locationState = locationState;
    }

    @Override
    public final r9.d_2 create(Object scopeArg, r9.d_2 continuation) {
        p0.v0_2 bearingState = this.bearingState;
        p0.v0_2 locationState = this.locationState;
        StyleUpdateCoroutine coroutine = new StyleUpdateCoroutine(mapState, loadedStyleState, styleUrl, context,
                handleState, routePoints, navigationMode, trackingState, bearingState, locationState, continuation);
        coroutine.scope = scopeArg;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuation) {
        // Each call works on its own copy, so the scope of one run is not seen by another; the
        // result is unit either way.
        StyleUpdateCoroutine coroutine = (StyleUpdateCoroutine) create((ma.d0_2) scopeArg, (r9.d_2) continuation);
        n9.a0_2 unit = n9.a0_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        s9.a_2 suspended = s9.a_2.COROUTINE_SUSPENDED;
        j0.e_2.I(result);
        ma.d0_2 currentScope = (ma.d0_2) scope;
        org.maplibre.android.maps.w_2 map = (org.maplibre.android.maps.w_2) mapState.getValue();
        n9.a0_2 unit = n9.a0_2.a;
        // With no map yet, nothing runs and loadedStyleState is untouched, so the URL is applied
        // only by a later run made once the map exists.
        if (map != null) {
            p0.v0_2 loadedStyleState = this.loadedStyleState;
            Object loadedStyle = loadedStyleState.getValue();
            String styleUrl = this.styleUrl;
            // Example: loaded "A" and wanted "B" stores "B" and starts a load; wanted "A" returns
            // without reloading.
            if (!ba.l_2.b(loadedStyle, styleUrl)) {
                loadedStyleState.setValue(styleUrl);
                RouteUiState.setStyleFromUrl(map, styleUrl, new StyleLoadedAction(context, handleState, currentScope,
                        routePoints, navigationMode, map, trackingState, bearingState, this.locationState));
                return unit;
            }
        }
        return unit;
    }
}
