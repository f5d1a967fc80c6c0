// Plain stand-in for the MapLibre Android SDK, whose native renderer cannot load here.
package org.maplibre.android.location;

import android.location.Location;
import org.maplibre.android.location.modes.CameraMode;
import org.maplibre.android.location.modes.RenderMode;

/**
 * The user-location puck's state: activation (needs a fully loaded style, and the location
 * permission when the default location engine is asked for), enabled, modes and the last location
 * pushed to it. Like the SDK's, it refuses changes before activation.
 */
public final class LocationComponent {
    private boolean activated;
    private boolean enabled;
    private int renderMode = RenderMode.NORMAL;
    private int cameraMode = CameraMode.NONE;
    private Location lastKnownLocation;

    public LocationComponent() {
    }

    public void activateLocationComponent(LocationComponentActivationOptions options) {
        if (options.style == null || !options.style.isFullyLoaded()) {
            throw new IllegalStateException("Style is invalid, provide the most recently loaded one.");
        }
        if (options.needsLocationPermission) {
            throw new SecurityException("The default location engine needs the location permission.");
        }
        activated = true;
    }

    public boolean isLocationComponentActivated() {
        return activated;
    }

    public boolean isLocationComponentEnabled() {
        return enabled;
    }

    public void setLocationComponentEnabled(boolean enabled) {
        checkActivated();
        this.enabled = enabled;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public int getRenderMode() {
        return renderMode;
    }

    public void setRenderMode(int renderMode) {
        checkActivated();
        this.renderMode = renderMode;
    }

    public int getCameraMode() {
        return cameraMode;
    }

    public void setCameraMode(int cameraMode) {
        checkActivated();
        this.cameraMode = cameraMode;
    }

    public void forceLocationUpdate(Location location) {
        checkActivated();
        lastKnownLocation = location;
    }

    public Location getLastKnownLocation() {
        checkActivated();
        return lastKnownLocation;
    }

    private void checkActivated() {
        if (!activated) throw new IllegalStateException("The LocationComponent has to be activated first.");
    }
}
