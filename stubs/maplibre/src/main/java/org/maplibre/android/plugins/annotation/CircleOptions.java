// Plain stand-in for the MapLibre Android SDK annotation plugin; the native renderer it draws with cannot load here.
package org.maplibre.android.plugins.annotation;

import org.maplibre.android.geometry.LatLng;

/** Position and size are kept for taps; the colours have nothing to draw them. */
public class CircleOptions extends Options<Circle> {
    LatLng latLng;
    float circleRadius = 5;
    float circleStrokeWidth;

    public CircleOptions withLatLng(LatLng latLng) {
        this.latLng = latLng;
        return this;
    }

    public CircleOptions withCircleRadius(Float radius) {
        circleRadius = radius;
        return this;
    }

    public CircleOptions withCircleColor(String color) {
        return this;
    }

    public CircleOptions withCircleStrokeColor(String color) {
        return this;
    }

    public CircleOptions withCircleStrokeWidth(Float width) {
        circleStrokeWidth = width;
        return this;
    }

    @Override
    Circle build(long id) {
        return new Circle(id, this);
    }
}
