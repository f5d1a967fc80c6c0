/*
 * Immutable value pairing a GeoPoint with a bearing and a place flag, with field-by-field
 * equality, a matching hash and a readable string form.
 */
package routing.geo;

import a3.ComposeLogs;

public final class Anchor {
    public final GeoPoint coord;
    public final double bearing;
    public final boolean isPlace;

    public Anchor(GeoPoint coord, double bearing, boolean isPlace) {
        this.coord = coord;
        this.bearing = bearing;
        this.isPlace = isPlace;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Anchor)) {
            return false;
        }
        Anchor anchor = (Anchor) obj;
        // Double.compare counts two NaN bearings as equal but keeps 0.0 and -0.0 apart, so anchors
        // with bearings 0.0 and -0.0 are unequal; coord must be non-null, since its equals and
        // hashCode are called directly.
        return this.coord.equals(anchor.coord) && Double.compare(this.bearing, anchor.bearing) == 0 && this.isPlace == anchor.isPlace;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isPlace) + ComposeLogs.hashDouble(this.bearing, this.coord.hashCode() * 31, 31);
    }

    public final String toString() {
        return "Anchor(coord=" + this.coord + ", bearing=" + this.bearing + ", isPlace=" + this.isPlace + ")";
    }
}
