// Plain stand-in for the MapLibre Android SDK annotation plugin; the native renderer it draws with cannot load here.
package org.maplibre.android.plugins.annotation;

import org.maplibre.android.geometry.LatLng;

/** An icon marker; position and size are kept for taps. */
public class Symbol extends Annotation {
    private final LatLng latLng;
    private final float iconSize;

    Symbol(long id, SymbolOptions options) {
        super(id);
        latLng = options.latLng;
        iconSize = options.iconSize;
    }

    @Override
    LatLng anchor() {
        return latLng;
    }

    /** Icons are about 24 dp across at size 1. */
    @Override
    float hitRadiusDp() {
        return 12 * iconSize;
    }
}
