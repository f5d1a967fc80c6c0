// Plain stand-in for the MapLibre Android SDK, whose native renderer cannot load here.
package org.maplibre.android.location.modes;

/** Whether the camera follows the location puck; the app only uses NONE. */
public final class CameraMode {
    public static final int NONE = 8;

    private CameraMode() {
    }
}
