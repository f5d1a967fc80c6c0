/*
 * Both the low-memory and the trim callback call the map view's c() at every trim level, catching
 * any Exception so neither callback throws.
 */
package app.map;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

/** Lets the map view release memory when the system asks for it. */
public final class MemoryTrimCallback implements ComponentCallbacks2 {
    public final org.maplibre.android.maps.h0_2 mapView;

    public MemoryTrimCallback(org.maplibre.android.maps.h0_2 mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Configuration changes trigger nothing here besides the ba.l_2.g call on the argument.
        ba.l_2.g(newConfig, "newConfig");
    }

    @Override
    public final void onLowMemory() {
        try {
            mapView.c();
            return;
        } catch (Exception e) {
            e.getMessage();
            return;
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        // level is ignored, so the lightest and the most severe trim requests get the same call.
        try {
            mapView.c();
            return;
        } catch (Exception e) {
            e.getMessage();
            return;
        }
    }
}
