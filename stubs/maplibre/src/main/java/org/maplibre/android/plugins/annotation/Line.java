// Plain stand-in for the MapLibre Android SDK annotation plugin; the native renderer it draws with cannot load here.
package org.maplibre.android.plugins.annotation;

import java.util.List;
import org.maplibre.android.geometry.LatLng;

/** A polyline; it takes no taps. */
public class Line extends Annotation {
    private final List<LatLng> latLngs;
    private final String lineColor;
    private final float lineWidth;
    private final float lineOpacity;
    private final String lineJoin;

    Line(long id, LineOptions options) {
        super(id);
        latLngs = options.latLngs;
        lineColor = options.lineColor;
        lineWidth = options.lineWidth;
        lineOpacity = options.lineOpacity;
        lineJoin = options.lineJoin;
    }

    public List<LatLng> getLatLngs() {
        return latLngs;
    }

    public String getLineColor() {
        return lineColor;
    }

    public Float getLineWidth() {
        return lineWidth;
    }

    public Float getLineOpacity() {
        return lineOpacity;
    }

    public String getLineJoin() {
        return lineJoin;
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
