/*
 * Carries a distance in kilometres as an immutable value compared with Double.compare, so NaN
 * equals NaN and 0.0 differs from -0.0, in step with its hash.
 */
package app.garage;

public final class PickBike {
    public final double distanceKm;

    public PickBike(double d) {
        this.distanceKm = d;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PickBike) && Double.compare(this.distanceKm, ((PickBike) obj).distanceKm) == 0;
    }

    public final int hashCode() {
        return Double.hashCode(this.distanceKm);
    }

    public final String toString() {
        return "PickBike(distanceKm=" + this.distanceKm + ")";
    }
}
