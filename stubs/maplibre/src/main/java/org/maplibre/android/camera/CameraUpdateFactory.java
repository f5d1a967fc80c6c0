// Plain stand-in for the MapLibre Android SDK, whose native renderer cannot load here.
package org.maplibre.android.camera;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.Projection;

/** Camera updates: a position (unset values keep the current ones), a target with zoom, or a box fitted into the view. */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return map -> {
            CameraPosition now = map.getCameraPosition();
            return new CameraPosition(
                    position.target != null ? position.target : now.target,
                    position.zoom >= 0 ? position.zoom : now.zoom,
                    position.tilt >= 0 ? position.tilt : now.tilt,
                    position.bearing >= 0 ? position.bearing : now.bearing,
                    position.padding != null ? position.padding : now.padding);
        };
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, double zoom) {
        return newCameraPosition(new CameraPosition.Builder().target(latLng).zoom(zoom).build());
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBounds(bounds, padding, padding, padding, padding);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int left, int top, int right, int bottom) {
        // Computes the fitted camera itself with Web Mercator math on the view size, resetting
        // tilt and bearing to 0. The SDK asks its native renderer for this camera instead.
        return map -> {
            int[] size = map.getProjection().getViewSize();
            double width = Math.max(1, size[0] - left - right);
            double height = Math.max(1, size[1] - top - bottom);
            double spanX = Projection.mercatorX(bounds.getLonEast()) - Projection.mercatorX(bounds.getLonWest());
            double spanY = Projection.mercatorY(bounds.getLatSouth()) - Projection.mercatorY(bounds.getLatNorth());
            double worldSize = Math.min(width / Math.max(spanX, 1e-12), height / Math.max(spanY, 1e-12));
            double zoom = Math.max(0, Math.min(MapLibreMap.MAX_ZOOM, Math.log(worldSize / Projection.TILE_SIZE) / Math.log(2)));
            double centerY = (Projection.mercatorY(bounds.getLatNorth()) + Projection.mercatorY(bounds.getLatSouth())) / 2;
            LatLng center = new LatLng(Projection.latitudeOf(centerY), bounds.getCenter().getLongitude());
            return new CameraPosition(center, zoom, 0, 0, map.getCameraPosition().padding);
        };
    }
}
