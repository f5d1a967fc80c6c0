// Plain stand-in for the MapLibre Android SDK, whose native renderer cannot load here.
package org.maplibre.android.maps;

import android.graphics.PointF;
import android.util.DisplayMetrics;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.geometry.VisibleRegion;

/** Web Mercator maths between the camera, the view's pixels and coordinates (north up; bearing and tilt are not drawn). */
public class Projection {
    /** World size in pixels at zoom 0. */
    public static final double TILE_SIZE = 512;
    private final MapLibreMap map;
    private final MapView view;

    Projection(MapLibreMap map, MapView view) {
        this.map = map;
        this.view = view;
    }

    /**
     * These static Mercator helpers are not in the SDK's Projection, so callers of them build only
     * against this stub.
     */
    public static double mercatorX(double lng) {
        return (lng + 180) / 360;
    }

    public static double mercatorY(double lat) {
        double rad = Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, lat)));
        return (1 - Math.log(Math.tan(rad) + 1 / Math.cos(rad)) / Math.PI) / 2;
    }

    public static double latitudeOf(double mercatorY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercatorY))));
    }

    /** The view's size in pixels, or the screen's before the view is laid out. */
    public int[] getViewSize() {
        if (view.getWidth() > 0 && view.getHeight() > 0) return new int[] {view.getWidth(), view.getHeight()};
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        return new int[] {metrics.widthPixels, metrics.heightPixels};
    }

    private double worldSize() {
        return TILE_SIZE * Math.pow(2, map.getCameraPosition().zoom);
    }

    public PointF toScreenLocation(LatLng latLng) {
        CameraPosition camera = map.getCameraPosition();
        int[] size = getViewSize();
        double world = worldSize();
        float x = (float) ((mercatorX(latLng.getLongitude()) - mercatorX(camera.target.getLongitude())) * world + size[0] / 2.0);
        float y = (float) ((mercatorY(latLng.getLatitude()) - mercatorY(camera.target.getLatitude())) * world + size[1] / 2.0);
        return new PointF(x, y);
    }

    public LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = map.getCameraPosition();
        int[] size = getViewSize();
        double world = worldSize();
        double x = mercatorX(camera.target.getLongitude()) + (point.x - size[0] / 2.0) / world;
        double y = mercatorY(camera.target.getLatitude()) + (point.y - size[1] / 2.0) / world;
        return new LatLng(latitudeOf(y), x * 360 - 180);
    }

    /**
     * Unlike the SDK's version, which gives all four corners and allows for content padding, this
     * one builds only the bounds, from the view's top-left and bottom-right pixels.
     */
    public VisibleRegion getVisibleRegion() {
        int[] size = getViewSize();
        LatLng topLeft = fromScreenLocation(new PointF(0, 0));
        LatLng bottomRight = fromScreenLocation(new PointF(size[0], size[1]));
        return new VisibleRegion(LatLngBounds.from(topLeft.getLatitude(), bottomRight.getLongitude(),
                bottomRight.getLatitude(), topLeft.getLongitude()));
    }
}
