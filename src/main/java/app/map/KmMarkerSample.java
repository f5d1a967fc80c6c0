/*
 * Value type holding a kilometer count and a position, with equality, hashing and text form built
 * from all three fields.
 */
package app.map;

public final class KmMarkerSample {
    public final int km;
    public final double lat;
    public final double lng;

    /**
     * The arguments come in the order lat, lng, km, unlike the field order and toString, which put
     * km first.
     */
    public KmMarkerSample(double lat, double lng, int km) {
        this.km = km;
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof KmMarkerSample)) return false;
        KmMarkerSample that = (KmMarkerSample) other;
        if (this.km != that.km) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
        // Double.hashCode.
        if (Double.compare(this.lat, that.lat) != 0) return false;
        return Double.compare(this.lng, that.lng) == 0;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.km);
        result = (result * 31) + Double.hashCode(this.lat);
        return (result * 31) + Double.hashCode(this.lng);
    }

    @Override
    public String toString() {
        return "KmMarkerSample(km=" + km + ", lat=" + lat + ", lng=" + lng + ")";
    }
}
