// Plain stand-in for the MapLibre Android SDK annotation plugin; the native renderer it draws with cannot load here.
package org.maplibre.android.plugins.annotation;

/** The settings an annotation is created from. */
public abstract class Options<T extends Annotation> {
    abstract T build(long id);
}
