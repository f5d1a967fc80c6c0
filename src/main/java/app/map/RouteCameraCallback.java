/*
 * Applies one camera update for RouteCameraContinuation, which builds it with the flags it decided
 * on. If a location is given, it first pushes a Location built from it into the map's location
 * component. Then, only when followEnabled is true, it writes the new target, bearing and time
 * into the shared states and moves the camera to the target. The zoom comes from
 * RouteOverlay.computeZoom, the pitch from travel mode and cadence, and the bearing is normalized.
 * Both the location push and the camera move require map.h() to be non-null with its f flag set.
 */
package app.map;

import android.content.Context;
import android.location.Location;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;

import app.routing2.TravelMode;

public final class RouteCameraCallback implements org.maplibre.android.maps.j0_2 {
    public final n9.k_2 targetLocation;
    public final p0.v0_2 cameraState;
    /**
     * Receives the bearing RouteCameraContinuation settled on (0 when not following) and is
     * written to cameraState, so the next run compares against it.
     */
    public final double zoom;
    public final p0.v0_2 timeState;
    public final Context context;
    public final long lastUpdate;
    public final Float bearing;
    public final n9.k_2 location;
    /**
     * RouteCameraContinuation passes its speed here; it only feeds RouteOverlay.computeZoom.
     */
    public final double baseZoom;
    public final p0.v0_2 locationState;
    public final Integer cadence;
    /**
     * When false, the whole camera move is skipped, though the location push above still runs.
     */
    public final boolean followEnabled;
    public final boolean wasRouting;
    public final boolean wasStopped;
    /**
     * RouteCameraContinuation passes its follow flag here. It selects the larger top padding, the
     * mode-based pitch and the use of the bearing.
     */
    public final boolean compact;
    public final boolean highSpeed;
    public final TravelMode travelMode;

    public RouteCameraCallback(n9.k_2 pair, Float f, boolean z, boolean z2, boolean z3, boolean z4, p0.v0_2 locationState, n9.k_2 targetLocation, p0.v0_2 cameraState, double zoom, p0.v0_2 timeState, long lastUpdate, Context context, boolean z5, Integer num, double baseZoom, TravelMode travelMode) {
        this.location = pair;
        this.bearing = f;
        this.followEnabled = z;
        this.wasRouting = z2;
        this.wasStopped = z3;
        this.highSpeed = z4;
        this.locationState = locationState;
        this.targetLocation = targetLocation;
        this.cameraState = cameraState;
        this.zoom = zoom;
        this.timeState = timeState;
        this.lastUpdate = lastUpdate;
        this.context = context;
        this.compact = z5;
        this.cadence = num;
        this.baseZoom = baseZoom;
        this.travelMode = travelMode;
    }

    @Override // org.maplibre.android.maps.j0_2
    public final void a(org.maplibre.android.maps.w_2 map) {
        Context context = this.context;
        Integer num = this.cadence;
        double d = this.baseZoom;
        TravelMode travelMode = this.travelMode;
        n9.k_2 pair = this.location;
        Float bearing = this.bearing;
        if (pair != null) {
            ba.l_2.d(map);
            try {
                org.maplibre.android.maps.n0_2 style = map.h();
                if (style != null && style.f) {
                    org.maplibre.android.location.u_2 locationComponent = map.j;
                    ba.l_2.f(locationComponent, "getLocationComponent(...)");
                    // The marker is only updated while the component's n flag is set. l(8) and
                    // h(8) are called only when the current values differ from 8.
                    if (locationComponent.n) {
                        locationComponent.c();
                        if (locationComponent.i.a != 8) {
                            locationComponent.l(8);
                        }
                        locationComponent.c();
                        if (locationComponent.j.a != 8) {
                            locationComponent.h(8);
                        }
                        // pair.b is latitude and pair.a longitude, matching the [longitude,
                        // latitude] order of route points.
                        Location lastLocation = RouteOverlay.createLocation(((Number) pair.b).doubleValue(), ((Number) pair.a).doubleValue(), bearing);
                        locationComponent.c();
                        locationComponent.r(lastLocation, false);
                    }
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
        if (this.followEnabled) {
            // Duration is 650 after a style change or follow toggle (wasRouting, wasStopped), 520
            // when RouteCameraContinuation saw the position move (highSpeed), otherwise 420.
            int i = (this.wasRouting || this.wasStopped) ? 650 : this.highSpeed ? 520 : 420;
            n9.k_2 target = this.targetLocation;
            // The states are written before the map check below, so the next
            // RouteCameraContinuation run sees this target, bearing and time even if the camera
            // move is skipped.
            this.locationState.setValue(target);
            this.cameraState.setValue(Double.valueOf(this.zoom));
            this.timeState.setValue(Long.valueOf(this.lastUpdate));
            ba.l_2.d(map);
            float density;
            try {
                org.maplibre.android.maps.n0_2 style = map.h();
                if (style == null || !style.f) {
                    return;
                }
                density = context.getResources().getDisplayMetrics().density;
            } catch (Exception e2) {
                e2.getMessage();
                return;
            }
            // With density 3.0, the compact case gives 900 top and 360 bottom pixels; otherwise
            // both are 450.
            double topPadding = (this.compact ? 300 : 150) * density;
            double bottomPadding = (this.compact ? 120 : 150) * density;
            try {
                double computeZoom = RouteOverlay.computeZoom(num, d, travelMode);
                double pitch;
                if (!this.compact) {
                    pitch = 0.0;
                } else {
                    TravelMode walking = TravelMode.WALKING;
                    // In compact mode the pitch runs linearly from the minimum (25 walking, 32
                    // otherwise), when da.a_2.p returns 30, up to the maximum, when it returns
                    // 250. For a non-walking mode with 140 it is 48 - 16 × 0.5 = 40. Without
                    // cadence the maximum is used, and outside compact mode the camera stays flat
                    // at 0.
                    double maxPitch = travelMode == walking ? 35.0 : 48.0;
                    // Higher cadence flattens the pitch toward the mode's minimum.
                    pitch = num != null
                            ? maxPitch - (maxPitch - (travelMode == walking ? 25.0 : 32.0))
                            * ((250.0 - da.a_2.p(num.intValue(), 30.0, 250.0)) / 220.0) : maxPitch;
                }
                double bearingValue;
                if (this.compact && bearing != null) {
                    bearingValue = bearing.floatValue();
                } else {
                    bearingValue = 0.0;
                }
                LatLng targetLatLng = new LatLng(((Number) target.b).doubleValue(), ((Number) target.a).doubleValue());
                double tilt = j0.a_2.z(pitch, 60.0);
                // The two loops bring any bearing into [0, 360): -30 becomes 330, and 725 becomes
                // 5.
                for (; bearingValue >= 360.0; bearingValue -= 360.0) {}
                for (; bearingValue < 0.0; bearingValue += 360.0) {}
                // CameraPosition reads this as left, top, right, bottom padding, so only top and
                // bottom are non-zero.
                double[] padding = {0.0, topPadding, 0.0, bottomPadding};
                map.c(j0.d_2.H(new CameraPosition(targetLatLng, computeZoom, tilt, bearingValue, padding)), i);
            } catch (Exception e3) {
                e3.getMessage();
            }
        }
    }
}
