/*
 * Result of projecting a position onto a route: the resulting coordinate as a Pair, kilometres
 * covered, kilometres off the route and a segment index. Instances are immutable, so
 * withOffRouteKm builds a new one in which only the off-route distance differs.
 */
package routing.geo;

import a3.ComposeLogs;
import ba.Intrinsics;
import n9.Pair;

public final class SnapResult {
    public final Pair coordinate;
    /**
     * coveredKm and offRouteKm are stored as given; nothing here checks their range or sign.
     */
    public final double coveredKm;
    public final double offRouteKm;
    public final int segmentIndex;

    public SnapResult(Pair coordinate, double coveredKm, double offRouteKm, int segmentIndex) {
        this.coordinate = coordinate;
        this.coveredKm = coveredKm;
        this.offRouteKm = offRouteKm;
        this.segmentIndex = segmentIndex;
    }

    // Copies the given result, replacing only the off-route distance.
    public static SnapResult withOffRouteKm(SnapResult snapResult, double offRouteKm) {
        // The Pair is reused, not copied, so the original and the copy share one coordinate
        // object.
        Pair coordinate = snapResult.coordinate;
        double coveredKm = snapResult.coveredKm;
        int segmentIndex = snapResult.segmentIndex;
        return new SnapResult(coordinate, coveredKm, offRouteKm, segmentIndex);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnapResult)) {
            return false;
        }
        SnapResult snapResult = (SnapResult) obj;
        // Doubles use Double.compare, so a NaN distance matches another NaN; segmentIndex is
        // compared as a plain int.
        return Intrinsics.areEqual(this.coordinate, snapResult.coordinate) && Double.compare(this.coveredKm, snapResult.coveredKm) == 0 && Double.compare(this.offRouteKm, snapResult.offRouteKm) == 0 && this.segmentIndex == snapResult.segmentIndex;
    }

    public final int hashCode() {
        // coordinate.hashCode is called directly, so the coordinate must be non-null to hash; the
        // fields are folded with 31 in constructor order.
        return Integer.hashCode(this.segmentIndex) + ComposeLogs.hashDouble(this.offRouteKm, ComposeLogs.hashDouble(this.coveredKm, this.coordinate.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("SnapResult(coordinate=");
        builder.append(this.coordinate);
        builder.append(", coveredKm=");
        builder.append(this.coveredKm);
        builder.append(", offRouteKm=");
        builder.append(this.offRouteKm);
        builder.append(", segmentIndex=");
        builder.append(this.segmentIndex);
        builder.append(")");
        return builder.toString();
    }
}
