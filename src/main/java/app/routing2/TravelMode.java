package app.routing2;

/**
 * Which locomotion family a routing profile belongs to, see {@link RoutingProfiles#travelModeOf}.
 */
public enum TravelMode {
    /**
     * Every profile outside WALKING_PROFILE_KEYS, unknown ones included, maps here.
     */
    CYCLING,
    WALKING
}
