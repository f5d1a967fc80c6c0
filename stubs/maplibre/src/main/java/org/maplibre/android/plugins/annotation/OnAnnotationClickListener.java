// Plain stand-in for the MapLibre Android SDK annotation plugin; the native renderer it draws with cannot load here.
package org.maplibre.android.plugins.annotation;

public interface OnAnnotationClickListener<T extends Annotation> {
    /** Returns true when the click is consumed. */
    boolean onAnnotationClick(T annotation);
}
