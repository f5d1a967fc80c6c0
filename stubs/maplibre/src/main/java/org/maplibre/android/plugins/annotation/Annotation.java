// Plain stand-in for the MapLibre Android SDK annotation plugin; the native renderer it draws with cannot load here.
package org.maplibre.android.plugins.annotation;

import org.maplibre.android.geometry.LatLng;

/** One annotation, identified by the id its manager gave it. */
public abstract class Annotation {
    private final long id;

    Annotation(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    /** Where a tap is matched against, or null when the annotation takes no taps. */
    abstract LatLng anchor();

    /** How far from the anchor a tap still hits, in dp. */
    abstract float hitRadiusDp();
}
