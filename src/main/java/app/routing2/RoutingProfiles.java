package app.routing2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Static tables of profile options, keys and speeds, with lookups over them.
 */
public abstract class RoutingProfiles {
    /** The routing profile options, in order. */
    public static final List<RoutingProfileOption> ROUTING_PROFILES = Arrays.asList(
            new RoutingProfileOption("road", "Road"),
            new RoutingProfileOption("gravel", "Gravel"),
            new RoutingProfileOption("gravel-quiet", "Gravel (Quiet)"),
            new RoutingProfileOption("mtb-trail", "MTB Trail"),
            new RoutingProfileOption("mtb-medium", "MTB"),
            new RoutingProfileOption("mtb-tour", "MTB Tour"),
            new RoutingProfileOption("commute", "Commute"),
            new RoutingProfileOption("direct", "Direct"));

    /** Profile keys that identify a walking profile rather than a cycling one. */
    public static final Set<String> WALKING_PROFILE_KEYS =
            new LinkedHashSet<>(Arrays.asList("walking", "trail-running"));

    /** All known profile keys: the option values, {@code mtb} and the walking keys. */
    public static final LinkedHashSet<String> ROUTING_PROFILE_KEYS;

    /**
     * Per-profile cruising speeds, keyed by profile key. See {@link ProfileSpeeds} for the
     * units and which estimate they drive.
     */
    public static final Map<String, ProfileSpeeds> PROFILE_SPEEDS;

    static {
        // Key order is option order, then mtb, then the walking keys. LinkedHashSet keeps the
        // first position of any duplicate.
        List<String> values = new ArrayList<>(ROUTING_PROFILES.size());
        for (RoutingProfileOption option : ROUTING_PROFILES) {
            values.add(option.value);
        }
        LinkedHashSet<String> keys = new LinkedHashSet<>(values);
        // mtb has no option entry but is a known key with its own speeds. normalizeProfile
        // rewrites it before the key check.
        keys.add("mtb");
        keys.addAll(WALKING_PROFILE_KEYS);
        ROUTING_PROFILE_KEYS = keys;

        // road must stay in this map, because estimateTime falls back to it and would otherwise
        // dereference null.
        Map<String, ProfileSpeeds> speeds = new LinkedHashMap<>();
        speeds.put("road", new ProfileSpeeds(22, 4));
        speeds.put("gravel", new ProfileSpeeds(18, 5));
        speeds.put("gravel-quiet", new ProfileSpeeds(17, 5));
        speeds.put("mtb", new ProfileSpeeds(14, 6));
        speeds.put("mtb-trail", new ProfileSpeeds(13, 6));
        speeds.put("mtb-medium", new ProfileSpeeds(14, 6));
        speeds.put("mtb-tour", new ProfileSpeeds(15, 5));
        speeds.put("commute", new ProfileSpeeds(16, 4));
        speeds.put("direct", new ProfileSpeeds(15, 4));
        speeds.put("walking", new ProfileSpeeds(5, 10));
        speeds.put("trail-running", new ProfileSpeeds(9, 6));
        PROFILE_SPEEDS = speeds;
    }

    /**
     * Estimates the time for a route of {@code distanceKm} with {@code ascentMeters} of climbing,
     * using the speeds of {@code profile} or of {@code road} when the profile is unknown.
     */
    public static final EstimatedTime estimateTime(double distanceKm, double ascentMeters, String profile) {
        Map<String, ProfileSpeeds> speedsByProfile = PROFILE_SPEEDS;
        // A null or unlisted profile misses here, since LinkedHashMap allows get(null), and takes
        // the road speeds.
        ProfileSpeeds speeds = speedsByProfile.get(profile);
        if (speeds == null) {
            speeds = speedsByProfile.get("road");
        }
        // Example: 33 km on road at 22 km/h gives 33 / 22 * 60 = 90.0 before j0.a_2.P and the int
        // cast.
        int baseMin = (int) j0.a_2.P(distanceKm / speeds.baseKmh * 60.0);
        // Negative ascent is clamped, so descent never lowers the time. Example: 250 m on road
        // gives 2.5 * 4 = 10.0.
        int penaltyMin = (int) j0.a_2.P(Math.max(0.0, ascentMeters) / 100.0 * speeds.penaltyMinPer100m);
        // The total is summed after the int casts, so it always equals baseMin + penaltyMin.
        return new EstimatedTime(baseMin, penaltyMin, baseMin + penaltyMin);
    }

    /**
     * Returns the shared fixed-size list itself. set changes it for every caller, while add and
     * remove throw UnsupportedOperationException.
     */
    public static final List<RoutingProfileOption> getRoutingProfiles() {
        return ROUTING_PROFILES;
    }

    /**
     * Returns the live map that estimateTime reads, not a copy.
     */
    public static final Map<String, ProfileSpeeds> getProfileSpeeds() {
        return PROFILE_SPEEDS;
    }

    /** Snaps an arbitrary {@code profile} string to a known profile key, falling back to {@code fallback}. */
    public static final String normalizeProfile(String profile, String fallback) {
        // Match is exact and case-sensitive. Objects.equals lets a null profile fall through.
        if (Objects.equals(profile, "Bicycle")) {
            return "road";
        }
        // Because of this rewrite, normalizeProfile never returns mtb even though it is a known
        // key.
        if (Objects.equals(profile, "mtb")) {
            return "mtb-medium";
        }
        // Null and unknown strings give fallback unchecked, so the result may itself be null or
        // unknown.
        if (profile != null && ROUTING_PROFILE_KEYS.contains(profile)) {
            return profile;
        }
        return fallback;
    }

    /** Walking for the walking profile keys, cycling for everything else. */
    public static final TravelMode travelModeOf(String profile) {
        // Null or unknown profiles normalize to road and so map to cycling.
        String normalized = normalizeProfile(profile, "road");
        if (WALKING_PROFILE_KEYS.contains(normalized)) {
            return TravelMode.WALKING;
        }
        return TravelMode.CYCLING;
    }
}
