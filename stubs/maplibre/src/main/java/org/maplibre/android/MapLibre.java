// Plain stand-in for the MapLibre Android SDK, whose native renderer cannot load here.
package org.maplibre.android;

import android.content.Context;

/** Holds the application context, as the SDK's entry point does; there is no engine to start. */
public final class MapLibre {
    private static MapLibre instance;
    private final Context context;

    private MapLibre(Context context) {
        this.context = context;
    }

    public static synchronized MapLibre getInstance(Context context) {
        if (instance == null) instance = new MapLibre(context.getApplicationContext());
        return instance;
    }
}
