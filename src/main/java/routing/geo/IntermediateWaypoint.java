/*
 * Immutable intermediate point on a route: longitude, latitude and a type string, with value
 * equality over all three.
 */
package routing.geo;

import a3.ComposeLogs;
import ba.Intrinsics;

public final class IntermediateWaypoint {
    public final double lng;
    public final double lat;
    public final String type;

    /**
     * Longitude comes first; swapping it with latitude compiles and moves the waypoint.
     */
    public IntermediateWaypoint(double lng, double lat, String type) {
        this.lng = lng;
        this.lat = lat;
        // type is stored without a null check, yet hashCode calls type.hashCode() directly, so it
        // must be non-null for the waypoint to be hashed.
        this.type = type;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntermediateWaypoint)) {
            return false;
        }
        IntermediateWaypoint intermediateWaypoint = (IntermediateWaypoint) obj;
        // Coordinates use Double.compare, so 0.0 and -0.0 count as different positions.
        return Double.compare(this.lng, intermediateWaypoint.lng) == 0 && Double.compare(this.lat, intermediateWaypoint.lat) == 0 && Intrinsics.areEqual(this.type, intermediateWaypoint.type);
    }

    public final int hashCode() {
        return this.type.hashCode() + ComposeLogs.hashDouble(this.lat, Double.hashCode(this.lng) * 31, 31);
    }

    public final String toString() {
        StringBuilder builder = ComposeLogs.startBuilder("IntermediateWaypoint(lng=", this.lng, ", lat=");
        builder.append(this.lat);
        builder.append(", type=");
        return ComposeLogs.appendAndBuild(builder, this.type, ")");
    }
}
