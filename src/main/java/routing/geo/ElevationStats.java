/*
 * Route elevation totals, metres up and metres down, held together with the profile list they come
 * with. Equality and hashing cover all three fields.
 */
package routing.geo;

import a3.ComposeLogs;

import java.util.ArrayList;

public final class ElevationStats {
    public final double elevationUpM;
    public final double elevationDownM;
    /**
     * Stored as passed, not copied, so changes to the caller's list show up here; equals and
     * hashCode call its methods directly, so it must be non-null.
     */
    public final ArrayList elevationProfile;

    public ElevationStats(double elevationUpM, double elevationDownM, ArrayList elevationProfile) {
        this.elevationUpM = elevationUpM;
        this.elevationDownM = elevationDownM;
        this.elevationProfile = elevationProfile;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ElevationStats)) {
            return false;
        }
        ElevationStats elevationStats = (ElevationStats) obj;
        // The cheap double comparisons run first, so the list is only compared when both totals
        // already match.
        return Double.compare(this.elevationUpM, elevationStats.elevationUpM) == 0 && Double.compare(this.elevationDownM, elevationStats.elevationDownM) == 0 && this.elevationProfile.equals(elevationStats.elevationProfile);
    }

    public final int hashCode() {
        return this.elevationProfile.hashCode() + ComposeLogs.hashDouble(this.elevationDownM, Double.hashCode(this.elevationUpM) * 31, 31);
    }

    public final String toString() {
        StringBuilder builder = ComposeLogs.startBuilder("ElevationStats(elevationUpM=", this.elevationUpM, ", elevationDownM=");
        builder.append(this.elevationDownM);
        builder.append(", elevationProfile=");
        builder.append(this.elevationProfile);
        builder.append(")");
        return builder.toString();
    }
}
