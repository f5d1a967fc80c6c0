/*
 * A profile sample for gradient work: distance along the route in kilometres, raw elevation in
 * metres, coordinates, and an optional smoothed elevation. Equality and hashing cover all four
 * fields.
 */
package routing.geo;

import a3.ComposeLogs;
import ba.Intrinsics;

import java.util.List;

public final class GradientPoint {
    public final double distanceKm;
    public final double elevationM;
    public final List coordinates;
    /**
     * Boxed Double, so null can mark a sample that has no smoothed elevation; the hash counts a
     * null value as 0.
     */
    public final Double smoothedElev;

    /**
     * Convenience form for raw samples; it delegates to the full constructor with smoothedElev set
     * to null.
     */
    public GradientPoint(double distanceKm, double elevationM, List coordinates) {
        this(distanceKm, elevationM, coordinates, null);
    }

    public GradientPoint(double distanceKm, double elevationM, List coordinates, Double smoothedElev) {
        Intrinsics.g(coordinates, "coordinates");
        this.distanceKm = distanceKm;
        this.elevationM = elevationM;
        // The list is stored as passed, not copied, so later changes by the caller change this
        // point's equality and hash.
        this.coordinates = coordinates;
        this.smoothedElev = smoothedElev;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GradientPoint)) {
            return false;
        }
        GradientPoint gradientPoint = (GradientPoint) obj;
        return Double.compare(this.distanceKm, gradientPoint.distanceKm) == 0 && Double.compare(this.elevationM, gradientPoint.elevationM) == 0 && Intrinsics.areEqual(this.coordinates, gradientPoint.coordinates) && Intrinsics.areEqual(this.smoothedElev, gradientPoint.smoothedElev);
    }

    public final int hashCode() {
        // Folds distance, then elevation, then coordinates with the multiplier 31, and adds the
        // smoothed value's hash, or 0 when it is null, last.
        int hash = ComposeLogs.hashList(this.coordinates, ComposeLogs.hashDouble(this.elevationM, Double.hashCode(this.distanceKm) * 31, 31), 31);
        Double smoothedElev = this.smoothedElev;
        return hash + (smoothedElev == null ? 0 : smoothedElev.hashCode());
    }

    public final String toString() {
        StringBuilder builder = ComposeLogs.startBuilder("GradientPoint(distanceKm=", this.distanceKm, ", elevationM=");
        builder.append(this.elevationM);
        builder.append(", coordinates=");
        builder.append(this.coordinates);
        builder.append(", smoothedElev=");
        builder.append(this.smoothedElev);
        builder.append(")");
        return builder.toString();
    }
}
