// Plain stand-in for the MapLibre Android SDK, whose native renderer cannot load here.
package org.maplibre.android.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import org.maplibre.android.maps.Style;

/**
 * What a location component is activated with: the style, and whether the device location engine
 * would feed it (no engine runs here, but it needs the location permission all the same).
 */
public class LocationComponentActivationOptions {
    final Style style;
    final boolean needsLocationPermission;

    private LocationComponentActivationOptions(Style style, boolean needsLocationPermission) {
        this.style = style;
        this.needsLocationPermission = needsLocationPermission;
    }

    public static Builder builder(Context context, Style style) {
        return new Builder(context, style);
    }

    public static class Builder {
        private final Context context;
        private final Style style;
        private boolean useDefaultLocationEngine = true;

        Builder(Context context, Style style) {
            this.context = context;
            this.style = style;
        }

        public Builder locationComponentOptions(LocationComponentOptions options) {
            return this;
        }

        public Builder useDefaultLocationEngine(boolean use) {
            useDefaultLocationEngine = use;
            return this;
        }

        public LocationComponentActivationOptions build() {
            boolean granted = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            return new LocationComponentActivationOptions(style, useDefaultLocationEngine && !granted);
        }
    }
}
