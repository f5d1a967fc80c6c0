/*
 * Pairs a waypoint list with a name map. Equality, hash and text are built from both fields, so
 * two snapshots with equal contents are equal.
 */
package app.search;

import java.util.List;
import java.util.Map;

public final class WaypointSnapshot {
    public final List waypoints;
    public final Map waypointNames;

    public WaypointSnapshot(List waypoints, Map waypointNames) {
        ba.l_2.g(waypoints, "waypoints");
        ba.l_2.g(waypointNames, "waypointNames");
        this.waypoints     = waypoints;
        this.waypointNames = waypointNames;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WaypointSnapshot)) {
            return false;
        }
        WaypointSnapshot waypointSnapshot = (WaypointSnapshot) obj;
        return ba.l_2.b(this.waypoints, waypointSnapshot.waypoints) && ba.l_2.b(this.waypointNames, waypointSnapshot.waypointNames);
    }

    public final int hashCode() {
        // Hash is the names hash plus 31 times the list hash. For example, a list hash of 2 and a
        // names hash of 5 give 5 + 62 = 67.
        return this.waypointNames.hashCode() + (this.waypoints.hashCode() * 31);
    }

    public final String toString() {
        return "WaypointSnapshot(waypoints=" + this.waypoints + ", waypointNames=" + this.waypointNames + ")";
    }
}
