/*
 * Wraps a map so callers can recenter it. moveTo builds a camera position at the given point with
 * zoom fixed at 14, tilt from MapScreens.clampToRange(0, 60) and bearing 0, and passes the
 * resulting update to the map's b method.
 */
package app.map;

import app.map3.CameraUpdates;
import app.map3.MapScreens;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;

/**
 * Camera controller for programmatic camera movement in maplibre-native.
 */
public final class CameraController {

    public final org.maplibre.android.maps.w_2 map;

    public CameraController(org.maplibre.android.maps.w_2 map) {
        this.map = map;
    }

    public final void moveTo(double lat, double lng) {
        LatLng latLng = new LatLng(lat, lng);
        double dClampToRange = MapScreens.clampToRange(0.0d, 60.0d);
        CameraPosition cameraPosition = new CameraPosition(latLng, 14.0d, dClampToRange, 0.0d, null);
        this.map.b(CameraUpdates.newCameraPosition(cameraPosition));
    }
}
