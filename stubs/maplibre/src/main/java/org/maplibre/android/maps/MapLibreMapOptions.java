// Plain stand-in for the MapLibre Android SDK, whose native renderer cannot load here.
package org.maplibre.android.maps;

import android.content.Context;

/**
 * Options a map view is created with. The placeholder view only pans by drag and taps, so only the
 * scroll setting is kept; the others are accepted and have nothing to act on.
 */
public class MapLibreMapOptions {
    boolean scrollGestures = true;

    public static MapLibreMapOptions createFromAttributes(Context context) {
        return new MapLibreMapOptions();
    }

    public MapLibreMapOptions textureMode(boolean enabled) {
        return this;
    }

    public MapLibreMapOptions scrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
        return this;
    }

    public MapLibreMapOptions zoomGesturesEnabled(boolean enabled) {
        return this;
    }

    public MapLibreMapOptions rotateGesturesEnabled(boolean enabled) {
        return this;
    }

    public MapLibreMapOptions tiltGesturesEnabled(boolean enabled) {
        return this;
    }

    public MapLibreMapOptions doubleTapGesturesEnabled(boolean enabled) {
        return this;
    }

    public MapLibreMapOptions quickZoomGesturesEnabled(boolean enabled) {
        return this;
    }
}
