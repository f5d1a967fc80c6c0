/*
 * Immutable value type holding a camera's latitude, longitude and zoom, with equality and hashing
 * by value.
 */
package app.map;

import app.ui.compose.ComposeLogs;

/**
 * Snapshot of the camera position (latitude, longitude and zoom).
 */
public final class CameraSnapshot {
    public final double lat;

    public final double lng;

    public final double zoom;

    public CameraSnapshot(double lat, double lng, double zoom) {
        this.lat = lat;
        this.lng = lng;
        this.zoom = zoom;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraSnapshot)) {
            return false;
        }
        CameraSnapshot cameraSnapshot = (CameraSnapshot) obj;
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // keeps equals consistent with Double.hashCode.
        return Double.compare(this.lat, cameraSnapshot.lat) == 0
                && Double.compare(this.lng, cameraSnapshot.lng) == 0
                && Double.compare(this.zoom, cameraSnapshot.zoom) == 0;
    }

    public final int hashCode() {
        // The lat hash times 31 is passed with lng to ComposeLogs.hashCombine, and zoom's hash is
        // added to that result, so all three compared fields feed the hash.
        return Double.hashCode(this.zoom)
                + ComposeLogs.hashCombine(this.lng, Double.hashCode(this.lat) * 31, 31);
    }

    public final String toString() {
        return "CameraSnapshot(lat=" + this.lat + ", lng=" + this.lng + ", zoom=" + this.zoom + ")";
    }
}
