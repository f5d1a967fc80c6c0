// Plain stand-in for the MapLibre Android SDK annotation plugin; the native renderer it draws with cannot load here.
package org.maplibre.android.plugins.annotation;

import org.maplibre.android.geometry.LatLng;

/** A circle marker; change its position and pass it to CircleManager.update. */
public class Circle extends Annotation {
    private LatLng latLng;
    private final float circleRadius;
    private final String circleColor;
    private final String circleStrokeColor;
    private final float circleStrokeWidth;

    Circle(long id, CircleOptions options) {
        super(id);
        latLng = options.latLng;
        circleRadius = options.circleRadius;
        circleColor = options.circleColor;
        circleStrokeColor = options.circleStrokeColor;
        circleStrokeWidth = options.circleStrokeWidth;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public Float getCircleRadius() {
        return circleRadius;
    }

    public String getCircleColor() {
        return circleColor;
    }

    public String getCircleStrokeColor() {
        return circleStrokeColor;
    }

    public Float getCircleStrokeWidth() {
        return circleStrokeWidth;
    }

    @Override
    LatLng anchor() {
        return latLng;
    }

    @Override
    float hitRadiusDp() {
        return circleRadius + circleStrokeWidth;
    }
}
