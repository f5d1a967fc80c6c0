/*
 * Shortening option that gives the distance the route should end up at, instead of an amount to
 * cut or a ratio. It carries the shared openRing flag.
 */
package ai.route;

public final class TargetKm implements RouteStopOption {
    public final double targetKm;
    public final boolean openRing;

    public TargetKm(double targetKm, boolean openRing) {
        this.targetKm = targetKm;
        this.openRing = openRing;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TargetKm)) {
            return false;
        }
        TargetKm km = (TargetKm) other;
        // Double.compare makes equality agree with Double.hashCode: NaN targets match each other,
        // and 0.0 and -0.0 do not match.
        return Double.compare(this.targetKm, km.targetKm) == 0 && this.openRing == km.openRing;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.openRing) + (Double.hashCode(this.targetKm) * 31);
    }

    @Override
    public final boolean isOpenRing() {
        return this.openRing;
    }

    public final String toString() {
        return "TargetKm(targetKm=" + this.targetKm + ", openRing=" + this.openRing + ")";
    }
}
