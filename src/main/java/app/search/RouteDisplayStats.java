/*
 * Holds the summary figures of a computed route: distance in km, ascent and descent in metres,
 * optional estimated minutes, an elevation profile, coordinates and a surface breakdown. equals,
 * hashCode and toString are built from all seven fields. Two instances with the same numbers and
 * equal lists therefore compare equal and hash alike.
 */
package app.search;

import app.common.ComposeLogs;

import java.util.ArrayList;
import java.util.List;

public final class RouteDisplayStats {
    public final List elevationProfile;
    public final double distanceKm;
    public final double elevationUpM;
    public final double elevationDownM;
    public final Double estimatedTimeMin;
    public final ArrayList coordinates;
    public final List surfaceBreakdown;

    public RouteDisplayStats(double distanceKm, double elevationUpM, double elevationDownM, Double estimatedTimeMin, List elevationProfile, ArrayList coordinates, List surfaceBreakdown) {
        // elevationProfile and coordinates must be non-null as well, because equals and hashCode
        // call methods on them directly. Only estimatedTimeMin is handled as possibly null there.
        ba.l_2.g(surfaceBreakdown, "surfaceBreakdown");
        this.distanceKm       = distanceKm;
        this.elevationUpM     = elevationUpM;
        this.elevationDownM   = elevationDownM;
        this.estimatedTimeMin = estimatedTimeMin;
        this.elevationProfile = elevationProfile;
        this.coordinates      = coordinates;
        this.surfaceBreakdown = surfaceBreakdown;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RouteDisplayStats)) {
            return false;
        }
        RouteDisplayStats routeDisplayStats = (RouteDisplayStats) obj;
        // The doubles are compared with Double.compare rather than ==. This makes NaN equal to NaN
        // and makes 0.0 differ from -0.0.
        return Double.compare(this.distanceKm, routeDisplayStats.distanceKm) == 0 && Double.compare(this.elevationUpM, routeDisplayStats.elevationUpM) == 0 && Double.compare(this.elevationDownM, routeDisplayStats.elevationDownM) == 0 && ba.l_2.b(this.estimatedTimeMin, routeDisplayStats.estimatedTimeMin) && this.elevationProfile.equals(routeDisplayStats.elevationProfile) && this.coordinates.equals(routeDisplayStats.coordinates) && ba.l_2.b(this.surfaceBreakdown, routeDisplayStats.surfaceBreakdown);
    }

    public final int hashCode() {
        // Each field is folded in with a factor of 31, starting from distanceKm. A null
        // estimatedTimeMin contributes 0, matching the null-aware comparison in equals.
        return this.surfaceBreakdown.hashCode() + ((this.coordinates.hashCode() + ComposeLogs.combineList(this.elevationProfile, ((this.estimatedTimeMin == null ? 0 : this.estimatedTimeMin.hashCode()) + ComposeLogs.combineDouble(this.elevationDownM, ComposeLogs.combineDouble(this.elevationUpM, Double.hashCode(this.distanceKm) * 31, 31), 31)) * 31, 31)) * 31);
    }

    public final String toString() {
        StringBuilder builder = ComposeLogs.newBuilder("RouteDisplayStats(distanceKm=", this.distanceKm, ", elevationUpM=");
        builder.append(this.elevationUpM);
        ComposeLogs.appendField(builder, ", elevationDownM=", this.elevationDownM, ", estimatedTimeMin=");
        builder.append(this.estimatedTimeMin);
        builder.append(", elevationProfile=");
        builder.append(this.elevationProfile);
        builder.append(", coordinates=");
        builder.append(this.coordinates);
        builder.append(", surfaceBreakdown=");
        builder.append(this.surfaceBreakdown);
        builder.append(")");
        return builder.toString();
    }
}
