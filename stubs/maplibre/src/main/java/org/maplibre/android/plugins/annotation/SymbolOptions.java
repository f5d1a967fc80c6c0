// Plain stand-in for the MapLibre Android SDK annotation plugin; the native renderer it draws with cannot load here.
package org.maplibre.android.plugins.annotation;

import org.maplibre.android.geometry.LatLng;

/** Position and size are kept for taps; the icon, its opacity and rotation have nothing to draw them. */
public class SymbolOptions extends Options<Symbol> {
    LatLng latLng;
    float iconSize = 1;

    public SymbolOptions withLatLng(LatLng latLng) {
        this.latLng = latLng;
        return this;
    }

    public SymbolOptions withIconImage(String iconImage) {
        return this;
    }

    public SymbolOptions withIconSize(Float iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    public SymbolOptions withIconOpacity(Float iconOpacity) {
        return this;
    }

    public SymbolOptions withIconRotate(Float iconRotate) {
        return this;
    }

    @Override
    Symbol build(long id) {
        return new Symbol(id, this);
    }
}
