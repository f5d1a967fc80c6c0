// Plain stand-in for the MapLibre Android SDK, whose native renderer cannot load here.
package org.maplibre.android.maps;

/** Map ornaments (compass, logo, attribution): kept as set, since nothing draws them. */
public final class UiSettings {
    private boolean compassEnabled = true;
    private boolean compassFadeFacingNorth = true;
    private boolean logoEnabled = true;
    private boolean attributionEnabled = true;
    private final int[] compassMargins = new int[4];
    private final int[] logoMargins = new int[4];
    private final int[] attributionMargins = new int[4];

    UiSettings() {
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setCompassFadeFacingNorth(boolean fade) {
        compassFadeFacingNorth = fade;
    }

    public void setCompassMargins(int left, int top, int right, int bottom) {
        set(compassMargins, left, top, right, bottom);
    }

    public boolean isLogoEnabled() {
        return logoEnabled;
    }

    public void setLogoEnabled(boolean enabled) {
        logoEnabled = enabled;
    }

    public void setLogoMargins(int left, int top, int right, int bottom) {
        set(logoMargins, left, top, right, bottom);
    }

    public boolean isAttributionEnabled() {
        return attributionEnabled;
    }

    public void setAttributionEnabled(boolean enabled) {
        attributionEnabled = enabled;
    }

    public void setAttributionMargins(int left, int top, int right, int bottom) {
        set(attributionMargins, left, top, right, bottom);
    }

    private static void set(int[] margins, int left, int top, int right, int bottom) {
        margins[0] = left;
        margins[1] = top;
        margins[2] = right;
        margins[3] = bottom;
    }
}
