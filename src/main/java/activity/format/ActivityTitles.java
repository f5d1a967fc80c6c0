/*
 * Produces activity titles from an hour, an activity-type slug and optional distance and ascent
 * totals, and edits the trailing suffixes of existing titles. buildTitle combines a time-of-day
 * word with a type phrase and, when a distance is given, appends the label from formatDistance.
 * replaceDistance reuses that same label when it swaps an existing suffix. stripSuffixes and
 * replaceDistance share the two static patterns, so a label built by formatDistance must stay
 * matchable by DISTANCE_SUFFIX.
 */
package activity.format;

import regex.l_2;
import regex.m_2;
import regex.o_2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;
import java.util.regex.Pattern;

import app.map3.MapScreens;
import app.ui.compose.ComposeLogs;
import canvas.CanvasUtils;

/**
 * Builds and cleans up activity titles from time of day, activity type,
 * distance and ascent. Handles trailing " (Ridden)" and " (NN km[, +MMm])" suffixes.
 */
public abstract class ActivityTitles {

    public static String formatDistance(double distanceKm, Double totalAscentM) {
        // The BigDecimal is built from the exact binary value of the double, so HALF_UP applies to
        // that value: 0.15 is stored slightly below 0.15 and becomes "0.1", not "0.2".
        String kmFormatted = new BigDecimal(distanceKm)
                .setScale(1, RoundingMode.HALF_UP)
                .toPlainString();
        double ascentRounded = totalAscentM == null || totalAscentM == 0.0
                ? 0.0
                : MapScreens.roundHalfUp(totalAscentM);
        // Only a positive rounded ascent adds the ", +NNNm" part, so null, zero or negative ascent
        // all give just "(NN.N km)".
        if (ascentRounded > 0.0) {
            return "(" + kmFormatted + " km, +" + (int) ascentRounded + "m)";
        }
        return CanvasUtils.concatAll("(", kmFormatted, " km)");
    }

    /**
     * Builds a title such as "Morning Walk" or "Evening Gravel Ride", plus the
     * trailing distance/ascent suffix when distance is known.
     */
    public static String buildTitle(int hour, String activityType, Double totalDistanceKm, Double totalAscentM) {
        // Hours 5–11 give Morning, 12–16 Afternoon and 17–20 Evening; any other int, such as 21,
        // 3, -1 or 30, falls through to Night.
        String timeOfDay = hour >= 5 && hour < 12 ? "Morning"
                : hour >= 12 && hour < 17 ? "Afternoon"
                : hour >= 17 && hour < 21 ? "Evening"
                : "Night";

        String info = "";
        // activityType must be non-null, because length() is called on it; an empty type leaves
        // info empty.
        if (activityType.length() != 0) {
            String first = activityType.substring(0, 1);
            Locale locale = Locale.ROOT;
            String capitalizedFirst = first.toUpperCase(locale);
            String rest = activityType.substring(1);
            info = capitalizedFirst + rest;
        }

        // These checks use the raw slug and are case-sensitive, so "Walking" goes to the ride
        // branch and yields "Morning Walking Ride".
        boolean isWalking = activityType.equals("walking");
        boolean isTrailRun = activityType.equals("trail-running");
        String baseTitle;
        if (isWalking) {
            baseTitle = timeOfDay + " Walk";
        } else if (isTrailRun) {
            baseTitle = timeOfDay + " Trail Run";
        } else {
            String combined = o_2.G0(timeOfDay + " " + info + " Ride").toString();
            Pattern whitespaceRun = Pattern.compile("\\s+");
            // Collapsing whitespace runs removes the double space an empty type would leave:
            // "Morning" + " " + "" + " Ride" becomes "Morning Ride".
            baseTitle = whitespaceRun.matcher(combined).replaceAll(" ");
        }

        // Without a distance, the ascent is ignored entirely.
        if (totalDistanceKm != null) {
            String distanceLabel = formatDistance(totalDistanceKm, totalAscentM);
            return ComposeLogs.joinWithSeparator(baseTitle, " ", distanceLabel);
        }
        return baseTitle;
    }

    /** Title-cased label for an activity-type slug, or "" when null or blank. */
    public static String activityLabel(String activityType) {
        if (activityType == null || o_2.p0(activityType)) {
            return "";
        }
        String lower = activityType;
        Locale locale = Locale.ROOT;
        lower = lower.toLowerCase(locale);

        String special = null;
        // Matching uses the lower-cased slug, so "MTB-Tour" also maps to "MTB tour"; "mtb-medium"
        // and "mtb" share the "MTB" label.
        switch (lower) {
            case "trail-running": special = "Trail running"; break;
            case "mtb-tour":      special = "MTB tour"; break;
            case "mtb-trail":     special = "MTB trail"; break;
            case "gravel-quiet":  special = "Gravel quiet"; break;
            case "mtb-medium":    // fall through
            case "mtb":           special = "MTB"; break;
            case "direct":        special = "Direct line"; break;
            case "walking":       special = "Walking"; break;
        }
        if (special != null) return special;

        // Any other slug gets its first letter upper-cased and the rest lower-cased, e.g. "ROAD"
        // gives "Road".
        String first = lower.substring(0, 1);
        String capitalizedFirst = first.toUpperCase(locale);
        String rest = lower.substring(1);
        return capitalizedFirst + rest;
    }

    /**
     * The pattern text is anchored with $ and accepts a final group such as "(12 km)" or "(12.3
     * km, +450m)", with optional whitespace before it.
     */
    public static final l_2 DISTANCE_SUFFIX = new l_2(
            "\\s*\\(\\d+(?:\\.\\d+)?\\s*km(?:,\\s*\\+\\d+m)?\\)$", m_2.IGNORE_CASE);
    public static final l_2 RIDDEN_SUFFIX = new l_2(
            "\\s*\\(Ridden\\)$", m_2.IGNORE_CASE);

    /** Removes any trailing " (Ridden)" or " (NN km[, +MMm])" suffix(es). */
    public static String stripSuffixes(String activityTitle) {
        String base = o_2.G0(activityTitle).toString();
        String previous = base;

        // Passes with both patterns repeat until one pass leaves the string unchanged, so suffixes
        // stacked in either order are handled over several passes.
        while (true) {
            String noRidden = RIDDEN_SUFFIX.e(previous);
            String noDistance = DISTANCE_SUFFIX.e(noRidden);
            if (noDistance.equals(previous)) break;
            previous = noDistance;
        }

        String trimmed = o_2.G0(previous).toString();
        // An empty result falls back to base, so a title made only of suffixes is kept rather than
        // emptied.
        return trimmed.length() == 0 ? base : trimmed;
    }

    /** Replaces an existing " (NN km[, +MMm])" suffix with a fresh one from totals. */
    public static String replaceDistance(String activityTitle, Double totalDistanceKm, Double totalAscentM) {
        // Titles without a matching distance suffix come back unchanged, even when totals are
        // given.
        if (!DISTANCE_SUFFIX.a(activityTitle)) {
            return activityTitle;
        }
        String stripped = DISTANCE_SUFFIX.e(activityTitle);
        String trimmed = o_2.G0(stripped).toString();
        // totalDistanceKm is unboxed to a double here, so it must be non-null.
        String suffix = formatDistance(totalDistanceKm, totalAscentM);
        return ComposeLogs.joinWithSeparator(trimmed, " ", suffix);
    }
}
