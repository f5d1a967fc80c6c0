/*
 * Static helpers that compare planned waypoints by coordinate. isClosedRoute checks whether a
 * route ends where it started, within a small tolerance. matchesCoordinates checks whether an
 * edited coordinate list equals the current waypoints exactly, position by position.
 */
package app.ai.route;

import app.dto.AiRouteEditWaypointDto;
import app.dto.WaypointDto;

import java.util.ArrayList;
import java.util.List;

import routing.geo.GeoPoint;

public abstract class RouteChecks {
    public static final GeoPoint defaultCenter = new GeoPoint(27.56d, 53.9d);

    /** True when the first and last waypoints practically coincide. */
    public static final boolean isClosedRoute(List waypoints) {
        ba.l_2.g(waypoints, "waypoints");
        // Empty and single-waypoint lists are never closed; two waypoints that coincide already
        // count as a closed route.
        if (waypoints.size() < 2) {
            return false;
        }
        WaypointDto first = (WaypointDto) o9.l_2.q0(waypoints);
        WaypointDto last = (WaypointDto) o9.l_2.y0(waypoints);
        // Both axes must differ by strictly less than 0.0002. For example, a first point of (53.9,
        // 27.56) and a last point of (53.9001, 27.5601) count as closed, while moving the last
        // latitude to 53.9003 does not.
        return Math.abs(first.lat - last.lat) < 2.0E-4d && Math.abs(first.lon - last.lon) < 2.0E-4d;
    }

    public static final boolean matchesCoordinates(List current, ArrayList coords) {
        ba.l_2.g(current, "current");
        // A difference in length rejects the pair at once, before any elements are looked at. Two
        // empty lists pass this check and, with nothing to loop over, return true.
        if (current.size() != coords.size()) {
            return false;
        }
        // Each current waypoint is paired with the coords element at the same index, and that
        // element is cast to AiRouteEditWaypointDto.
        ArrayList pairs = o9.l_2.W0((Iterable) current, coords);
        for (Object element : pairs) {
            n9.k_2 pair = (n9.k_2) element;
            WaypointDto waypoint = (WaypointDto) pair.a;
            AiRouteEditWaypointDto edited = (AiRouteEditWaypointDto) pair.b;
            // Coordinates are compared with exact double inequality and no tolerance, so a
            // difference in the last digit is enough to return false.
            if (waypoint.lat != edited.lat || waypoint.lon != edited.lon) {
                return false;
            }
        }
        return true;
    }
}
