/*
 * Tears down map resources in a fixed order. It removes the style listener from the intercepting
 * map view's listener list. Then, for each of six renderers, it calls deleteAll followed by
 * onDestroy. The route handle is released last. The disposed flag makes repeat calls return at
 * once. Each step has its own try, so one failure does not stop the rest, and caught failures only
 * have their message read.
 */
package app.map;

import app.annotations.RendererParams;
import app.map3.ResultUtils;

import kotlin.Unit;

/**
 * Releases the map listener, the annotation managers and the route handle, once.
 * Each step is guarded so that a failure does not stop the remaining ones.
 */
public final class MapLifecycleHandle {
    public final MapClickRelay styleListener;
    public final NestedScrollDelegate routeHandle;
    public final org.maplibre.android.maps.w_2 mapView;
    /**
     * Set at the start of dispose, before any step runs, so a second call returns at once even if
     * the first call's steps failed.
     */
    public boolean disposed;
    public final RendererParams subscription1;
    public final RendererParams subscription2;
    public final RendererParams subscription3;
    public final RendererParams subscription4;
    public final RendererParams subscription5;
    public final RendererParams subscription6;

    public MapLifecycleHandle(
            RendererParams subscription1,
            RendererParams subscription2,
            RendererParams subscription3,
            RendererParams subscription4,
            RendererParams subscription5,
            RendererParams subscription6,
            NestedScrollDelegate routeHandle,
            org.maplibre.android.maps.w_2 mapView,
            MapClickRelay styleListener) {
        this.subscription1 = subscription1;
        this.subscription2 = subscription2;
        this.subscription3 = subscription3;
        this.subscription4 = subscription4;
        this.subscription5 = subscription5;
        this.subscription6 = subscription6;
        this.routeHandle = routeHandle;
        this.mapView = mapView;
        this.styleListener = styleListener;
    }

    public void dispose() {
        if (disposed) return;
        disposed = true;
        Object result;
        try {
            // When mapView is null, only the listener removal is skipped. The view in mapView.f.a
            // is cast to InterceptingMapView, and a wrong type throws a ClassCastException that
            // the catch below absorbs like any other failure.
            if (mapView != null) {
                InterceptingMapView interceptingMapView = (InterceptingMapView) mapView.f.a;
                interceptingMapView.t.g.remove(this.styleListener);
            }
        } catch (Throwable th) {
            // Unlike the later steps, a failure here is not inspected at all.
            ResultUtils.createFailure(th);
        }
        try {
            // deleteAll runs before onDestroy; if deleteAll throws, or the renderer is null,
            // onDestroy for that renderer is skipped but the later renderers are still handled.
            subscription1.deleteAll();
            subscription1.onDestroy();
            result = Unit.INSTANCE;
        } catch (Throwable th2) {
            result = ResultUtils.createFailure(th2);
        }
        // result is reassigned in every step, so each check sees only the outcome of its own step.
        Throwable thA = n9.n_2.a(result);
        if (thA != null) {
            thA.getMessage();
        }
        try {
            subscription2.deleteAll();
            subscription2.onDestroy();
            result = Unit.INSTANCE;
        } catch (Throwable th3) {
            result = ResultUtils.createFailure(th3);
        }
        Throwable thA2 = n9.n_2.a(result);
        if (thA2 != null) {
            thA2.getMessage();
        }
        try {
            subscription3.deleteAll();
            subscription3.onDestroy();
            result = Unit.INSTANCE;
        } catch (Throwable th4) {
            result = ResultUtils.createFailure(th4);
        }
        Throwable thA3 = n9.n_2.a(result);
        if (thA3 != null) {
            thA3.getMessage();
        }
        try {
            subscription4.deleteAll();
            subscription4.onDestroy();
            result = Unit.INSTANCE;
        } catch (Throwable th5) {
            result = ResultUtils.createFailure(th5);
        }
        Throwable thA4 = n9.n_2.a(result);
        if (thA4 != null) {
            thA4.getMessage();
        }
        try {
            subscription5.deleteAll();
            subscription5.onDestroy();
            result = Unit.INSTANCE;
        } catch (Throwable th6) {
            result = ResultUtils.createFailure(th6);
        }
        Throwable thA5 = n9.n_2.a(result);
        if (thA5 != null) {
            thA5.getMessage();
        }
        try {
            subscription6.deleteAll();
            subscription6.onDestroy();
            result = Unit.INSTANCE;
        } catch (Throwable th7) {
            result = ResultUtils.createFailure(th7);
        }
        Throwable thA6 = n9.n_2.a(result);
        if (thA6 != null) {
            thA6.getMessage();
        }
        try {
            // The route handle is released only after all six renderers.
            routeHandle.release();
            result = Unit.INSTANCE;
        } catch (Throwable th8) {
            result = ResultUtils.createFailure(th8);
        }
        Throwable thA7 = n9.n_2.a(result);
        if (thA7 != null) {
            thA7.getMessage();
        }
    }
}
