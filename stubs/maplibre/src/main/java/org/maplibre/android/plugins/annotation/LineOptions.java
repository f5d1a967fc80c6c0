// Plain stand-in for the MapLibre Android SDK annotation plugin; the native renderer it draws with cannot load here.
package org.maplibre.android.plugins.annotation;

import java.util.List;
import org.maplibre.android.geometry.LatLng;

/** Only the colour is kept; nothing draws the line. */
public class LineOptions extends Options<Line> {
    String lineColor = "#000000";

    public LineOptions withLatLngs(List<LatLng> latLngs) {
        return this;
    }

    public LineOptions withLineColor(String color) {
        lineColor = color;
        return this;
    }

    public LineOptions withLineWidth(Float width) {
        return this;
    }

    public LineOptions withLineOpacity(Float opacity) {
        return this;
    }

    public LineOptions withLineJoin(String join) {
        return this;
    }

    @Override
    Line build(long id) {
        return new Line(id, this);
    }
}
