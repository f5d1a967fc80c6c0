// Plain stand-in for the MapLibre Android SDK annotation plugin; the native renderer it draws with cannot load here.
package org.maplibre.android.plugins.annotation;

import org.maplibre.android.geometry.LatLng;

/** An icon marker drawn from a style image. */
public class Symbol extends Annotation {
    private final LatLng latLng;
    private final String iconImage;
    private final float iconSize;
    private final float iconOpacity;
    private final float iconRotate;

    Symbol(long id, SymbolOptions options) {
        super(id);
        latLng = options.latLng;
        iconImage = options.iconImage;
        iconSize = options.iconSize;
        iconOpacity = options.iconOpacity;
        iconRotate = options.iconRotate;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getIconImage() {
        return iconImage;
    }

    public Float getIconSize() {
        return iconSize;
    }

    public Float getIconOpacity() {
        return iconOpacity;
    }

    public Float getIconRotate() {
        return iconRotate;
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
