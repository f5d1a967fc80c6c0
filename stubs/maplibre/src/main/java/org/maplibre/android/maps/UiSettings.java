// Plain stand-in for the MapLibre Android SDK, whose native renderer cannot load here.
package org.maplibre.android.maps;

/** Map ornaments (compass, logo, attribution): whether each shows is kept; nothing draws them, so placement is not. */
public final class UiSettings {
    private boolean compassEnabled = true;
    private boolean logoEnabled = true;
    private boolean attributionEnabled = true;

    UiSettings() {
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setCompassFadeFacingNorth(boolean fade) {
    }

    public void setCompassMargins(int left, int top, int right, int bottom) {
    }

    public boolean isLogoEnabled() {
        return logoEnabled;
    }

    public void setLogoEnabled(boolean enabled) {
        logoEnabled = enabled;
    }

    public void setLogoMargins(int left, int top, int right, int bottom) {
    }

    public boolean isAttributionEnabled() {
        return attributionEnabled;
    }

    public void setAttributionEnabled(boolean enabled) {
        attributionEnabled = enabled;
    }

    public void setAttributionMargins(int left, int top, int right, int bottom) {
    }
}
