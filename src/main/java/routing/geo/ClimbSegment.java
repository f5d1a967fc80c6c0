/*
 * Immutable record of one climb: start and end positions in kilometres, its length, metres gained,
 * mean gradient percent and a category string. Equality, hashing and the string form all cover the
 * six fields in constructor order.
 */
package routing.geo;

import a3.ComposeLogs;
import ba.Intrinsics;

public final class ClimbSegment {
    public final double startKm;
    public final double endKm;
    public final double lengthKm;
    public final double elevationGainM;
    public final double avgGradientPct;
    public final String category;

    public ClimbSegment(double startKm, double endKm, double lengthKm, double elevationGainM, double avgGradientPct, String category) {
        this.startKm = startKm;
        this.endKm = endKm;
        // lengthKm is stored as given and is not checked against endKm minus startKm, so callers
        // must keep the three consistent.
        this.lengthKm = lengthKm;
        this.elevationGainM = elevationGainM;
        this.avgGradientPct = avgGradientPct;
        this.category = category;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClimbSegment)) {
            return false;
        }
        ClimbSegment climbSegment = (ClimbSegment) obj;
        // Each double goes through Double.compare, so a NaN field matches another NaN while 0.0
        // and -0.0 do not match.
        return Double.compare(this.startKm, climbSegment.startKm) == 0 && Double.compare(this.endKm, climbSegment.endKm) == 0 && Double.compare(this.lengthKm, climbSegment.lengthKm) == 0 && Double.compare(this.elevationGainM, climbSegment.elevationGainM) == 0 && Double.compare(this.avgGradientPct, climbSegment.avgGradientPct) == 0 && Intrinsics.areEqual(this.category, climbSegment.category);
    }

    public final int hashCode() {
        // category.hashCode() is called with no null check, so category must be non-null for this
        // segment to be hashed, for example as a map key or set element.
        return this.category.hashCode() + ComposeLogs.hashDouble(this.avgGradientPct, ComposeLogs.hashDouble(this.elevationGainM, ComposeLogs.hashDouble(this.lengthKm, ComposeLogs.hashDouble(this.endKm, Double.hashCode(this.startKm) * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder builder = ComposeLogs.startBuilder("ClimbSegment(startKm=", this.startKm, ", endKm=");
        builder.append(this.endKm);
        builder.append(", lengthKm=");
        builder.append(this.lengthKm);
        builder.append(", elevationGainM=");
        builder.append(this.elevationGainM);
        builder.append(", avgGradientPct=");
        builder.append(this.avgGradientPct);
        builder.append(", category=");
        return ComposeLogs.appendAndBuild(builder, this.category, ")");
    }
}
