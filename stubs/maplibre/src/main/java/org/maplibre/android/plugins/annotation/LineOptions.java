// Plain stand-in for the MapLibre Android SDK annotation plugin; the native renderer it draws with cannot load here.
package org.maplibre.android.plugins.annotation;

import java.util.ArrayList;
import java.util.List;
import org.maplibre.android.geometry.LatLng;

public class LineOptions extends Options<Line> {
    List<LatLng> latLngs = new ArrayList<>();
    String lineColor = "#000000";
    float lineWidth = 1;
    float lineOpacity = 1;
    String lineJoin;

    public LineOptions withLatLngs(List<LatLng> latLngs) {
        this.latLngs = new ArrayList<>(latLngs);
        return this;
    }

    public LineOptions withLineColor(String color) {
        lineColor = color;
        return this;
    }

    public LineOptions withLineWidth(Float width) {
        lineWidth = width;
        return this;
    }

    public LineOptions withLineOpacity(Float opacity) {
        lineOpacity = opacity;
        return this;
    }

    public LineOptions withLineJoin(String join) {
        lineJoin = join;
        return this;
    }

    @Override
    Line build(long id) {
        return new Line(id, this);
    }
}
