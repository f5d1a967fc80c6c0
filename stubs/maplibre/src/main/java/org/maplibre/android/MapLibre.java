// Plain stand-in for the MapLibre Android SDK, whose native renderer cannot load here.
package org.maplibre.android;

import android.content.Context;

/** The SDK's entry point; there is no engine to start. */
public final class MapLibre {
    private static final MapLibre INSTANCE = new MapLibre();

    private MapLibre() {
    }

    public static MapLibre getInstance(Context context) {
        return INSTANCE;
    }
}
