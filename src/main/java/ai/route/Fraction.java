/*
 * Route-shortening option given as a ratio rather than a distance. It carries the openRing flag
 * that RouteStopOption exposes.
 */
package ai.route;

public final class Fraction implements RouteStopOption {
    public final double ratio;
    public final boolean openRing;

    public Fraction(double ratio, boolean openRing) {
        this.ratio = ratio;
        this.openRing = openRing;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Fraction)) {
            return false;
        }
        Fraction fraction = (Fraction) other;
        // Comparing with Double.compare keeps equals consistent with the Double.hashCode used
        // below. NaN ratios are equal to each other, and 0.0 and -0.0 are not.
        return Double.compare(this.ratio, fraction.ratio) == 0 && this.openRing == fraction.openRing;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.openRing) + (Double.hashCode(this.ratio) * 31);
    }

    @Override
    public final boolean isOpenRing() {
        return this.openRing;
    }

    public final String toString() {
        return "Fraction(ratio=" + this.ratio + ", openRing=" + this.openRing + ")";
    }
}
