// Plain stand-in for the MapLibre Android SDK offline API; the native engine that would fetch tiles cannot load here.
package org.maplibre.android.offline;

import org.maplibre.android.geometry.LatLngBounds;

/** A style's tiles over a box, from one zoom to another. */
public class OfflineTilePyramidRegionDefinition implements OfflineRegionDefinition {
    private final String styleURL;
    private final LatLngBounds bounds;
    private final double minZoom;
    private final double maxZoom;
    private final float pixelRatio;
    private final boolean includeIdeographs;

    public OfflineTilePyramidRegionDefinition(String styleURL, LatLngBounds bounds, double minZoom, double maxZoom,
            float pixelRatio, boolean includeIdeographs) {
        this.styleURL = styleURL;
        this.bounds = bounds;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.pixelRatio = pixelRatio;
        this.includeIdeographs = includeIdeographs;
    }

    public String getStyleURL() {
        return styleURL;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    public double getMinZoom() {
        return minZoom;
    }

    public double getMaxZoom() {
        return maxZoom;
    }

    public float getPixelRatio() {
        return pixelRatio;
    }

    public boolean getIncludeIdeographs() {
        return includeIdeographs;
    }

    /** Tiles covering the box, summed over the zoom levels. */
    long tileCount() {
        long total = 0;
        // Each zoom is counted as one grid of 2^z by 2^z tiles over the box, and the style is
        // never loaded, unlike the SDK, which reads the style's sources to find its tiles. For
        // example, the whole world from zoom 0 to 1 gives 1 + 4 = 5.
        for (int z = (int) Math.floor(minZoom); z <= (int) Math.ceil(maxZoom); z++) {
            int n = 1 << z;
            long width = tileX(bounds.getLonEast(), n) - tileX(bounds.getLonWest(), n) + 1;
            long height = tileY(bounds.getLatSouth(), n) - tileY(bounds.getLatNorth(), n) + 1;
            total += width * height;
        }
        return total;
    }

    private static int tileX(double lng, int n) {
        return Math.min(n - 1, Math.max(0, (int) Math.floor((lng + 180) / 360 * n)));
    }

    private static int tileY(double lat, int n) {
        double rad = Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, lat)));
        double y = (1 - Math.log(Math.tan(rad) + 1 / Math.cos(rad)) / Math.PI) / 2 * n;
        return Math.min(n - 1, Math.max(0, (int) Math.floor(y)));
    }
}
