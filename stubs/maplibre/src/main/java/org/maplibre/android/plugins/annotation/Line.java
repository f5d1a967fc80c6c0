// Plain stand-in for the MapLibre Android SDK annotation plugin; the native renderer it draws with cannot load here.
package org.maplibre.android.plugins.annotation;

import org.maplibre.android.geometry.LatLng;

/** A polyline; it takes no taps. */
public class Line extends Annotation {
    private final String lineColor;

    Line(long id, LineOptions options) {
        super(id);
        lineColor = options.lineColor;
    }

    public String getLineColor() {
        return lineColor;
    }

    @Override
    LatLng anchor() {
        return null;
    }

    @Override
    float hitRadiusDp() {
        return 0;
    }
}
