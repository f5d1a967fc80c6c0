// Plain stand-in for the MapLibre Android SDK, whose native renderer cannot load here.
package org.maplibre.android.location;

import android.content.Context;
import org.maplibre.android.maps.Style;

/** What a location component is activated with; only the style matters here (no location engine runs). */
public class LocationComponentActivationOptions {
    final Style style;

    private LocationComponentActivationOptions(Style style) {
        this.style = style;
    }

    public static Builder builder(Context context, Style style) {
        return new Builder(style);
    }

    public static class Builder {
        private final Style style;

        Builder(Style style) {
            this.style = style;
        }

        public Builder locationComponentOptions(LocationComponentOptions options) {
            return this;
        }

        public Builder useDefaultLocationEngine(boolean use) {
            return this;
        }

        public LocationComponentActivationOptions build() {
            return new LocationComponentActivationOptions(style);
        }
    }
}
