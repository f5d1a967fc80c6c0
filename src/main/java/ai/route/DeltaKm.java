/*
 * Route-shortening option that gives a number of kilometres to cut. Like the other RouteStopOption
 * types, it carries an openRing flag, and isOpenRing returns it.
 */
package ai.route;

public final class DeltaKm implements RouteStopOption {
    public final double reduceByKm;
    public final boolean openRing;

    public DeltaKm(double reduceByKm, boolean openRing) {
        this.reduceByKm = reduceByKm;
        this.openRing = openRing;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeltaKm)) {
            return false;
        }
        DeltaKm deltaKm = (DeltaKm) other;
        // Double.compare is used instead of ==, so NaN equals itself while 0.0 and -0.0 differ.
        // This matches Double.hashCode, so equal objects always hash alike.
        return Double.compare(this.reduceByKm, deltaKm.reduceByKm) == 0 && this.openRing == deltaKm.openRing;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.openRing) + (Double.hashCode(this.reduceByKm) * 31);
    }

    @Override
    public final boolean isOpenRing() {
        return this.openRing;
    }

    public final String toString() {
        return "DeltaKm(reduceByKm=" + this.reduceByKm + ", openRing=" + this.openRing + ")";
    }
}
