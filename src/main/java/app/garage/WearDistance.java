/*
 * RideOutcome value that carries a wear distance, with value equality on that distance.
 */
package app.garage;

public final class WearDistance implements RideOutcome {
    public final double wearKm;

    public WearDistance(double wearKm) {
        this.wearKm = wearKm;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WearDistance)) {
            return false;
        }
        WearDistance wearDistance = (WearDistance) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
        // Double.hashCode, so equal objects hash equally.
        return Double.compare(this.wearKm, wearDistance.wearKm) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.wearKm);
    }

    @Override
    public final String toString() {
        return "Applied(wearKm=" + this.wearKm + ")";
    }
}
