// Plain stand-in for the MapLibre Android SDK annotation plugin; the native renderer it draws with cannot load here.
package org.maplibre.android.plugins.annotation;

import android.graphics.PointF;
import android.util.LongSparseArray;
import java.util.ArrayList;
import java.util.List;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.Style;

/**
 * Keeps a layer's annotations by id (ids count up per manager) and hands a map tap on the nearest
 * hit annotation to its click listeners. It listens for map clicks from creation until onDestroy.
 */
public abstract class AnnotationManager<T extends Annotation, S extends Options<T>, U extends OnAnnotationClickListener<T>> {
    private final MapLibreMap map;
    private final float density;
    private final LongSparseArray<T> annotations = new LongSparseArray<>();
    private final List<U> clickListeners = new ArrayList<>();
    private final MapLibreMap.OnMapClickListener mapClickListener = this::onMapClick;
    private long currentId;

    AnnotationManager(MapView mapView, MapLibreMap map, Style style) {
        this.map = map;
        this.density = mapView.getResources().getDisplayMetrics().density;
        map.addOnMapClickListener(mapClickListener);
    }

    public T create(S options) {
        T annotation = options.build(currentId++);
        annotations.put(annotation.getId(), annotation);
        return annotation;
    }

    /** Keeps the annotation's changed values; one no longer held here is ignored. */
    public void update(T annotation) {
        if (annotations.get(annotation.getId()) != null) annotations.put(annotation.getId(), annotation);
    }

    public void deleteAll() {
        annotations.clear();
    }

    public LongSparseArray<T> getAnnotations() {
        return annotations;
    }

    public void addClickListener(U listener) {
        clickListeners.add(listener);
    }

    public void onDestroy() {
        map.removeOnMapClickListener(mapClickListener);
        annotations.clear();
        clickListeners.clear();
    }

    private boolean onMapClick(LatLng point) {
        if (clickListeners.isEmpty()) return false;
        PointF tap = map.getProjection().toScreenLocation(point);
        T hit = null;
        double best = Double.MAX_VALUE;
        for (int i = 0; i < annotations.size(); i++) {
            T annotation = annotations.valueAt(i);
            if (annotation.anchor() == null) continue;
            PointF at = map.getProjection().toScreenLocation(annotation.anchor());
            double distance = Math.hypot(at.x - tap.x, at.y - tap.y);
            if (distance <= annotation.hitRadiusDp() * density && distance < best) {
                best = distance;
                hit = annotation;
            }
        }
        if (hit == null) return false;
        for (U listener : new ArrayList<>(clickListeners)) {
            if (listener.onAnnotationClick(hit)) return true;
        }
        return false;
    }
}
