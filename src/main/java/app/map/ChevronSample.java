/*
 * Immutable value type for one sampled point along a line and the bearing there, with equality and
 * hashing by value.
 */
package app.map;

import app.ui.compose.ComposeLogs;

/**
 * A sampled point along a line with its bearing in degrees, used for drawing chevrons.
 */
public final class ChevronSample {
    public final double lat;

    public final double lng;

    /**
     * Bearing in degrees, stored as a float while the coordinates are doubles.
     */
    public final float bearingDeg;

    public ChevronSample(double lat, double lng, float bearingDeg) {
        this.lat = lat;
        this.lng = lng;
        this.bearingDeg = bearingDeg;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChevronSample)) {
            return false;
        }
        ChevronSample chevronSample = (ChevronSample) obj;
        // The compare methods treat NaN as equal to itself and 0.0 as different from -0.0,
        // matching the hash functions used below.
        return Double.compare(this.lat, chevronSample.lat) == 0
                && Double.compare(this.lng, chevronSample.lng) == 0
                && Float.compare(this.bearingDeg, chevronSample.bearingDeg) == 0;
    }

    public final int hashCode() {
        // Combines lat and lng through ComposeLogs.hashCombine, then adds the bearing's float
        // hash.
        return Float.hashCode(this.bearingDeg)
                + ComposeLogs.hashCombine(this.lng, Double.hashCode(this.lat) * 31, 31);
    }

    public final String toString() {
        return "ChevronSample(lat=" + this.lat + ", lng=" + this.lng + ", bearingDeg=" + this.bearingDeg + ")";
    }
}
