// Plain stand-in for the MapLibre Android SDK annotation plugin; the native renderer it draws with cannot load here.
package org.maplibre.android.plugins.annotation;

import org.maplibre.android.geometry.LatLng;

/** A circle marker; move it and pass it to CircleManager.update. */
public class Circle extends Annotation {
    private LatLng latLng;
    private final float hitRadiusDp;

    Circle(long id, CircleOptions options) {
        super(id);
        latLng = options.latLng;
        hitRadiusDp = options.circleRadius + options.circleStrokeWidth;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    @Override
    LatLng anchor() {
        return latLng;
    }

    @Override
    float hitRadiusDp() {
        return hitRadiusDp;
    }
}
