// Plain stand-in for the MapLibre Android SDK annotation plugin; the native renderer it draws with cannot load here.
package org.maplibre.android.plugins.annotation;

import org.maplibre.android.geometry.LatLng;

public class SymbolOptions extends Options<Symbol> {
    LatLng latLng;
    String iconImage;
    float iconSize = 1;
    float iconOpacity = 1;
    float iconRotate;

    public SymbolOptions withLatLng(LatLng latLng) {
        this.latLng = latLng;
        return this;
    }

    public SymbolOptions withIconImage(String iconImage) {
        this.iconImage = iconImage;
        return this;
    }

    public SymbolOptions withIconSize(Float iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    public SymbolOptions withIconOpacity(Float iconOpacity) {
        this.iconOpacity = iconOpacity;
        return this;
    }

    public SymbolOptions withIconRotate(Float iconRotate) {
        this.iconRotate = iconRotate;
        return this;
    }

    @Override
    Symbol build(long id) {
        return new Symbol(id, this);
    }
}
