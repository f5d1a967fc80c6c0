// Plain stand-in for the MapLibre Android SDK, whose native renderer cannot load here.
package org.maplibre.android.location;

import android.content.Context;

/** Puck look and animation options; nothing draws the puck here, so they are only accepted. */
public class LocationComponentOptions {
    public static Builder builder(Context context) {
        return new Builder();
    }

    public static class Builder {
        public Builder pulseEnabled(boolean enabled) {
            return this;
        }

        public Builder compassAnimationEnabled(boolean enabled) {
            return this;
        }

        public Builder trackingAnimationDurationMultiplier(float multiplier) {
            return this;
        }

        public LocationComponentOptions build() {
            return new LocationComponentOptions();
        }
    }
}
