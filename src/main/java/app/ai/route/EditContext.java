/*
 * Immutable bundle of the inputs for an AI route edit. It holds the current waypoints, their
 * names, a snapshot list, coordinates, a profile string, an optional route distance and the map
 * centre, with value equality and hashing over all seven fields.
 */
package app.ai.route;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import routing.geo.GeoPoint;

public final class EditContext {
    public final List waypoints;
    public final Map waypointNames;
    public final ArrayList snapshot;
    /**
     * Declared as Object even though the constructor accepts a List, so readers have to cast it
     * back.
     */
    public final Object coordinates;
    public final String profile;
    public final Double routeDistanceKm;
    public final GeoPoint mapCenter;

    /**
     * Only waypoints and waypointNames are checked; the other five values are stored exactly as
     * given, without copies.
     */
    public EditContext(List waypoints, Map waypointNames, ArrayList snapshot, List coordinates, String profile, Double routeDistanceKm, GeoPoint mapCenter) {
        ba.l_2.g(waypoints, "waypoints");
        ba.l_2.g(waypointNames, "waypointNames");
        this.waypoints = waypoints;
        this.waypointNames = waypointNames;
        this.snapshot = snapshot;
        this.coordinates = coordinates;
        this.profile = profile;
        this.routeDistanceKm = routeDistanceKm;
        this.mapCenter = mapCenter;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EditContext)) return false;
        EditContext other = (EditContext) o;
        // snapshot, coordinates and mapCenter are called directly, so a null in any of them makes
        // equals throw NullPointerException. profile and routeDistanceKm are compared through
        // ba.l_2.b instead.
        return ba.l_2.b(waypoints, other.waypoints)
                && ba.l_2.b(waypointNames, other.waypointNames)
                && snapshot.equals(other.snapshot)
                && coordinates.equals(other.coordinates)
                && ba.l_2.b(profile, other.profile)
                && ba.l_2.b(routeDistanceKm, other.routeDistanceKm)
                && mapCenter.equals(other.mapCenter);
    }

    @Override
    public int hashCode() {
        int hash = waypoints.hashCode() * 31;
        hash = (hash + waypointNames.hashCode()) * 31;
        hash = (hash + snapshot.hashCode()) * 31;
        hash = a3.a_2.g((hash + coordinates.hashCode()) * 31, 31, profile);
        Double dist = routeDistanceKm;
        // A null routeDistanceKm contributes 0 to the hash. snapshot, coordinates and mapCenter
        // are dereferenced, so a null in any of them makes hashCode throw.
        hash = (hash + (dist == null ? 0 : dist.hashCode())) * 31;
        hash += mapCenter.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "EditContext(waypoints=" + waypoints + 
                ", waypointNames=" + waypointNames + 
                ", snapshot=" + snapshot + 
                ", coordinates=" + coordinates + 
                ", profile=" + profile + 
                ", routeDistanceKm=" + routeDistanceKm + 
                ", mapCenter=" + mapCenter + ")";
    }
}
