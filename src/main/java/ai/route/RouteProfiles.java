/*
 * Maps between routing profile names and broader activity names. toActivity reduces a profile to
 * one of five activities. resolveProfile goes the other way: it keeps the given profile only when
 * it belongs to the activity, and otherwise picks a default.
 */
package ai.route;

import ba.l_2;

import java.util.Set;

import o9.c0_2;

public abstract class RouteProfiles {
    public static final Set<String> mtbProfiles = c0_2.O(new String[]{"mtb-trail", "mtb-medium", "mtb-tour"});
    public static final Set<String> walkingProfiles = c0_2.O(new String[]{"walking", "trail-running"});

    /**
     * Any profile not listed, including every "mtb-" name and any unknown one, falls through to
     * "mtb". For example, "gravel-quiet" gives "gravel" and "hiking" gives "mtb".
     */
    public static final String toActivity(String profile) {
        l_2.g(profile, "profile");
        switch (profile) {
            case "gravel":
            case "gravel-quiet":
                return "gravel";
            case "road":
                return "road";
            case "commute":
                return "commute";
            case "walking":
            case "trail-running":
                return "walking";
            default:
                return "mtb";
        }
    }

    /**
     * For example, ("mtb", "road") gives "mtb-medium" and ("walking", "trail-running") keeps
     * "trail-running". ("gravel", "gravel-quiet") gives "gravel", because every other activity
     * uses its own name as the profile.
     */
    public static final String resolveProfile(String activity, String profile) {
        l_2.g(activity, "activity");

        switch (activity) {
            case "mtb":
                if (!mtbProfiles.contains(profile)) {
                    profile = "mtb-medium";
                    break;
                }
                break;
            case "walking":
                if (!walkingProfiles.contains(profile)) {
                    profile = "walking";
                    break;
                }
                break;
            default:
                profile = activity;
                break;
        }
        return profile;
    }
}
