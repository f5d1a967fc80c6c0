/*
 * Immutable bounding box compared by value, with each minimum required to be no greater than its
 * maximum.
 */
package app.offline2;

/**
 * Latitude/longitude bounding box.
 */
public final class TileBounds {

    public final double minLat;
    public final double minLng;
    public final double maxLat;
    public final double maxLng;

    public TileBounds(double minLat, double minLng, double maxLat, double maxLng) {
        // The negated form also rejects NaN, since every comparison with NaN is false. A box whose
        // minLng exceeds maxLng, such as 170 to -170, throws as well.
        if (!(minLat <= maxLat)) throw new IllegalArgumentException("minLat must be <= maxLat");
        if (!(minLng <= maxLng)) throw new IllegalArgumentException("minLng must be <= maxLng");
        this.minLat = minLat;
        this.minLng = minLng;
        this.maxLat = maxLat;
        this.maxLng = maxLng;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TileBounds)) return false;
        TileBounds that = (TileBounds) o;
        // Double.compare treats 0.0 and -0.0 as different, so boxes that differ only in that sign
        // are unequal; hashCode agrees through Double.hashCode.
        return Double.compare(minLat, that.minLat) == 0
            && Double.compare(minLng, that.minLng) == 0
            && Double.compare(maxLat, that.maxLat) == 0
            && Double.compare(maxLng, that.maxLng) == 0;
    }

    @Override
    public int hashCode() {
        int result = Double.hashCode(minLat);
        result = 31 * result + Double.hashCode(minLng);
        result = 31 * result + Double.hashCode(maxLat);
        result = 31 * result + Double.hashCode(maxLng);
        return result;
    }

    @Override
    public String toString() {
        return "TileBounds(minLat=" + minLat + ", minLng=" + minLng
            + ", maxLat=" + maxLat + ", maxLng=" + maxLng + ")";
    }
}
