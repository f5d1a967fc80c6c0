/*
 * Disposal action with two modes chosen by the constructor. Mode 0 clears the map's lifecycle
 * handle and its related states, and mode 1 unregisters a lifecycle observer and releases the map
 * once. The fields are Object because each mode stores differently typed values in them.
 */
package app.map;

import app.callbacks2.ObserverHolder;

public final class RouteMapDisposable implements p0.d0_2 {
    public final int mode;
    public final Object observer;
    public final Object lifecycleOwner;
    public final Object disposedFlag;
    public final org.maplibre.android.maps.h0_2 map;

    /**
     * effectScope is not stored; mode 0 uses only the map and the three states.
     */
    public RouteMapDisposable(org.maplibre.android.maps.h0_2 map, p0.e0_2 effectScope, p0.v0_2 mutableState, p0.v0_2 mutableState2, p0.v0_2 mutableState3) {
        this.mode = 0;
        this.map = map;
        this.lifecycleOwner = mutableState;
        this.observer = mutableState2;
        this.disposedFlag = mutableState3;
    }

    public RouteMapDisposable(androidx.lifecycle.u_2 lifecycleOwner, ObserverHolder observerHolder, ba.s_2 disposed, org.maplibre.android.maps.h0_2 map) {
        this.mode = 1;
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observerHolder;
        this.disposedFlag = disposed;
        this.map = map;
    }

    @Override
    public final void a() {
        switch (this.mode) {
            case 0:
                p0.v0_2 mutableState = (p0.v0_2) this.lifecycleOwner;
                org.maplibre.android.maps.h0_2 mapView = this.map;
                // TrackingStopListener is posted to the map before the handle is disposed.
                mapView.a(TrackingStopListener.INSTANCE);
                try {
                    MapLifecycleHandle lifecycleHandle = (MapLifecycleHandle) mutableState.getValue();
                    if (lifecycleHandle != null) {
                        lifecycleHandle.dispose();
                    }
                    // All three states are set to null even when no handle was present.
                    mutableState.setValue(null);
                    ((p0.v0_2) this.observer).setValue(null);
                    ((p0.v0_2) this.disposedFlag).setValue(null);
                    return;
                } catch (Throwable th) {
                    // Any Throwable from disposal is handed to j0.e_2.t instead of escaping.
                    j0.e_2.t(th);
                    return;
                }
            default:
                org.maplibre.android.maps.h0_2 releasedMapView = this.map;
                ((androidx.lifecycle.u_2) this.lifecycleOwner).i().f((ObserverHolder) this.observer);
                ba.s_2 disposed = (ba.s_2) this.disposedFlag;
                if (!disposed.a) {
                    // Set before the release, so a release that throws is not retried.
                    disposed.a = true;
                    try {
                        releasedMapView.a(new MapReadyCallback(1));
                        releasedMapView.b();
                        return;
                    } catch (Exception e) {
                        e.getMessage();
                        return;
                    }
                }
                return;
        }
    }
}
