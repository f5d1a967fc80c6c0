// Plain stand-in for the MapLibre Android SDK, whose native renderer cannot load here.
package org.maplibre.android.maps;

import android.graphics.PointF;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.camera.CameraUpdate;
import org.maplibre.android.camera.CameraUpdateFactory;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.location.LocationComponent;

/**
 * The map behind a view: camera, style, ornaments, location component and listeners, all kept as
 * set. Camera moves land at once (no animation) and report move-started and idle; a style "loads"
 * on the next main-loop turn; taps and long presses on the placeholder view reach the listeners.
 */
public final class MapLibreMap {
    public static final double MAX_ZOOM = 25.5;
    private final MapView view;
    private final Projection projection;
    private final UiSettings uiSettings = new UiSettings();
    private final LocationComponent locationComponent = new LocationComponent();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0, 0, 0, new double[4]);
    private Style style;
    private final List<OnCameraIdleListener> cameraIdleListeners = new CopyOnWriteArrayList<>();
    private final List<OnCameraMoveStartedListener> cameraMoveStartedListeners = new CopyOnWriteArrayList<>();
    private final List<OnMapClickListener> mapClickListeners = new CopyOnWriteArrayList<>();
    private final List<OnMapLongClickListener> mapLongClickListeners = new CopyOnWriteArrayList<>();

    MapLibreMap(MapView view) {
        this.view = view;
        this.projection = new Projection(this, view);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_API_GESTURE = 1;
        int REASON_API_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnMapClickListener {
        boolean onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        boolean onMapLongClick(LatLng point);
    }

    public void setStyle(Style.Builder builder, Style.OnStyleLoaded callback) {
        if (style != null) style.fullyLoaded = false;
        Style next = new Style(builder);
        style = next;
        view.handler.post(() -> {
            // A style replaced before it loaded never reports.
            if (style != next) return;
            next.fullyLoaded = true;
            if (callback != null) callback.onStyleLoaded(next);
        });
    }

    /**
     * Returns the newest style even before it has loaded; the SDK's getStyle returns null until
     * the style is fully loaded, so callers here can get a style whose isFullyLoaded is still
     * false.
     */
    public Style getStyle() {
        return style;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setCameraPosition(CameraPosition position) {
        moveCamera(CameraUpdateFactory.newCameraPosition(position));
    }

    public void moveCamera(CameraUpdate update) {
        move(update, OnCameraMoveStartedListener.REASON_API_ANIMATION);
    }

    public void animateCamera(CameraUpdate update) {
        move(update, OnCameraMoveStartedListener.REASON_API_ANIMATION);
    }

    /**
     * The duration is ignored, and this behaves exactly like moveCamera; the SDK eases the camera
     * over durationMs.
     */
    public void easeCamera(CameraUpdate update, int durationMs) {
        move(update, OnCameraMoveStartedListener.REASON_API_ANIMATION);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        CameraPosition c = cameraPosition;
        cameraPosition = new CameraPosition(c.target, c.zoom, c.tilt, c.bearing, new double[] {left, top, right, bottom});
    }

    /**
     * Move-started and idle listeners both run synchronously inside this call. In the SDK, idle is
     * reported later, after the map has rendered and settled, so code that counts on idle coming
     * after moveCamera returns behaves differently here.
     */
    private void move(CameraUpdate update, int reason) {
        for (OnCameraMoveStartedListener listener : cameraMoveStartedListeners) listener.onCameraMoveStarted(reason);
        cameraPosition = update.getCameraPosition(this);
        for (OnCameraIdleListener listener : cameraIdleListeners) listener.onCameraIdle();
    }

    /** A drag on the view: the first step reports a gesture start, the release an idle camera. */
    void panBy(float dx, float dy, boolean first) {
        if (first) {
            for (OnCameraMoveStartedListener l : cameraMoveStartedListeners) l.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_API_GESTURE);
        }
        PointF center = projection.toScreenLocation(cameraPosition.target);
        LatLng target = projection.fromScreenLocation(new PointF(center.x + dx, center.y + dy));
        CameraPosition c = cameraPosition;
        cameraPosition = new CameraPosition(target, c.zoom, c.tilt, c.bearing, c.padding);
    }

    void gestureEnded() {
        for (OnCameraIdleListener listener : cameraIdleListeners) listener.onCameraIdle();
    }

    /** A tap: listeners are asked in the order they were added until one consumes it. */
    void tap(PointF point, boolean longPress) {
        LatLng latLng = projection.fromScreenLocation(point);
        if (longPress) {
            for (OnMapLongClickListener l : mapLongClickListeners) if (l.onMapLongClick(latLng)) return;
        } else {
            for (OnMapClickListener l : mapClickListeners) if (l.onMapClick(latLng)) return;
        }
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.add(listener);
    }

    public void removeOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.remove(listener);
    }

    public void addOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListeners.add(listener);
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.add(listener);
    }

    public void removeOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.remove(listener);
    }

    public void addOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClickListeners.add(listener);
    }

    public void removeOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClickListeners.remove(listener);
    }
}
