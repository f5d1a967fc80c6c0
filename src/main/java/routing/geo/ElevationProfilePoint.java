/*
 * One sample on an elevation profile: distance along the route in kilometres, elevation in metres,
 * a list of coordinates and an optional surface label. Equality and hashing cover all four fields
 * in constructor order.
 */
package routing.geo;

import a3.ComposeLogs;
import ba.Intrinsics;

import java.util.List;

public final class ElevationProfilePoint {
    public final double distanceKm;
    public final double elevationM;
    /**
     * Raw List, so element types are not checked; under the List equals contract, two points match
     * only when their coordinate lists hold equal elements in the same order.
     */
    public final List coordinates;
    public final String surface;

    public ElevationProfilePoint(double distanceKm, double elevationM, List coordinates, String surface) {
        this.distanceKm = distanceKm;
        this.elevationM = elevationM;
        // The list is stored as passed, not copied, so later changes to the caller's list change
        // this point's equality and hash.
        this.coordinates = coordinates;
        this.surface = surface;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ElevationProfilePoint)) {
            return false;
        }
        ElevationProfilePoint elevationProfilePoint = (ElevationProfilePoint) obj;
        return Double.compare(this.distanceKm, elevationProfilePoint.distanceKm) == 0 && Double.compare(this.elevationM, elevationProfilePoint.elevationM) == 0 && Intrinsics.areEqual(this.coordinates, elevationProfilePoint.coordinates) && Intrinsics.areEqual(this.surface, elevationProfilePoint.surface);
    }

    public final int hashCode() {
        int hash = ComposeLogs.hashList(this.coordinates, ComposeLogs.hashDouble(this.elevationM, Double.hashCode(this.distanceKm) * 31, 31), 31);
        String str = this.surface;
        // A null surface adds 0 to the hash, so points without a surface label can still be
        // hashed.
        return hash + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder builder = ComposeLogs.startBuilder("ElevationProfilePoint(distanceKm=", this.distanceKm, ", elevationM=");
        builder.append(this.elevationM);
        builder.append(", coordinates=");
        builder.append(this.coordinates);
        builder.append(", surface=");
        return ComposeLogs.appendAndBuild(builder, this.surface, ")");
    }
}
