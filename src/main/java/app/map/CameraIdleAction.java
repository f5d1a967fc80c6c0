/*
 * Runs when the map camera stops moving and reports the new center. It reads the current camera
 * position from the map and stores a CameraSnapshot in RouteOverlay.cameraCache. It then passes
 * the center to the target chosen by mode: in mode 0, to the callback held in a state holder as
 * (lat, lon); in any other mode, to an ActionAdapter as (lat, lon, zoom). Nothing is stored or
 * reported when the camera has no center.
 */
package app.map;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;

public final class CameraIdleAction implements org.maplibre.android.maps.q_2 {
    // 0: target is a state holding a (lat, lon) callback; otherwise target is an ActionAdapter
    public final int mode;
    public final org.maplibre.android.maps.w_2 map;
    public final Object target;

    public CameraIdleAction(org.maplibre.android.maps.w_2 map, Object target, int mode) {
        this.mode = mode;
        this.map = map;
        this.target = target;
    }

    @Override
    public final void c() {
        // The mode fixed at construction decides how target is cast, so a target that does not
        // match its mode fails with ClassCastException here.
        switch (mode) {
            case 0: {
                p0.v0_2 state = (p0.v0_2) target;
                // Unlike the default branch, this branch does not test the position for null
                // before reading its target.
                CameraPosition pos = map.e();
                ba.l_2.f(pos, "getCameraPosition(...)");
                LatLng center = pos.target;
                if (center != null) {
                    double lat = center.b();
                    double lon = center.c();
                    double zoom = pos.zoom;
                    // The cache is written before the callback runs, so code reached from the
                    // callback already finds this snapshot in RouteOverlay.cameraCache.
                    RouteOverlay.cameraCache = new CameraSnapshot(lat, lon, zoom);
                    ((aa.e_2) state.getValue()).invoke(lat, lon);
                }
                break;
            }
            default: {
                ActionAdapter action = (ActionAdapter) target;
                CameraPosition position = map.e();
                if (position != null) {
                    LatLng latLng = position.target;
                    if (latLng != null) {
                        CameraPosition latestCameraPosition = map.e();
                        // The position is read a second time for the zoom; if that read returns
                        // null, the zoom falls back to 12.0, so the snapshot and callback get (b,
                        // c, 12.0).
                        double zoom = latestCameraPosition != null ? latestCameraPosition.zoom : 12.0;
                        RouteOverlay.cameraCache = new CameraSnapshot(latLng.b(), latLng.c(), zoom);
                        action.invoke(latLng.b(), latLng.c(), zoom);
                    }
                }
                break;
            }
        }
    }
}
