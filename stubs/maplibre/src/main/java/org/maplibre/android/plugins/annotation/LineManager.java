// Plain stand-in for the MapLibre Android SDK annotation plugin; the native renderer it draws with cannot load here.
package org.maplibre.android.plugins.annotation;

import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.Style;

public class LineManager extends AnnotationManager<Line, LineOptions, OnAnnotationClickListener<Line>> {
    public LineManager(MapView mapView, MapLibreMap map, Style style) {
        super(mapView, map, style);
    }

    /** Nothing draws the line ends. */
    public void setLineCap(String value) {
    }
}
