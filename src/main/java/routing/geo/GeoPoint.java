/*
 * Immutable longitude and latitude pair with value equality, used as the coordinate inside Anchor.
 */
package routing.geo;

import a3.ComposeLogs;

public final class GeoPoint {
    public final double lng;
    public final double lat;

    /**
     * Longitude comes before latitude; passing latitude first compiles without complaint and
     * yields a point at the swapped position.
     */
    public GeoPoint(double lng, double lat) {
        this.lng = lng;
        this.lat = lat;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeoPoint)) {
            return false;
        }
        GeoPoint geoPoint = (GeoPoint) obj;
        return Double.compare(this.lng, geoPoint.lng) == 0 && Double.compare(this.lat, geoPoint.lat) == 0;
    }

    public final int hashCode() {
        // Longitude is weighted by 31 and latitude added, so swapping the two values normally
        // changes the hash.
        return Double.hashCode(this.lat) + (Double.hashCode(this.lng) * 31);
    }

    public final String toString() {
        StringBuilder builder = ComposeLogs.startBuilder("GeoPoint(lng=", this.lng, ", lat=");
        builder.append(this.lat);
        builder.append(")");
        return builder.toString();
    }
}
