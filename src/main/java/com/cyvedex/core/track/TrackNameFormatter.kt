package com.cyvedex.core.track

import com.cyvedex.core.geo.jsRound
import java.math.BigDecimal
import java.math.RoundingMode

// Default names + GPX filename sanitizer.

// Matches optional whitespace + "(N km)" | "(N km, +NNNm)" at the very end.
val TRACK_STATS_REGEX = Regex(
    """\s*\(\d+(?:\.\d+)?\s*km(?:,\s*\+\d+m)?\)$""",
    RegexOption.IGNORE_CASE,
)

// Matches a trailing " (Ridden)" tag.
val RIDDEN_SUFFIX_REGEX = Regex("""\s*\(Ridden\)$""", RegexOption.IGNORE_CASE)

// Number.toFixed(1) equivalent: half-up rounding on the exact binary value.
private fun Double.jsToFixed1(): String =
    BigDecimal(this).setScale(1, RoundingMode.HALF_UP).toPlainString()

/** Format stats suffix as "(12.3 km, +518m)" or "(12.3 km)". */
fun formatTrackStats(distanceKm: Double, elevationUpM: Double?): String {
    // The exact binary value is rounded, so 1.15 (stored just below 1.15) formats as "1.1", not
    // "1.2".
    val dist = distanceKm.jsToFixed1()
    // Null or zero gain, or any jsRound result at or below 0, gives the plain "(N km)" form.
    val elev = if (elevationUpM != null && elevationUpM != 0.0) elevationUpM.jsRound() else 0.0
    return if (elev > 0) "($dist km, +${elev.toInt()}m)" else "($dist km)"
}

/**
 * Generate default track name from the hour of day + profile. When [distanceKm]
 * is provided, appends stats suffix " (12.3 km, +518m)".
 */
fun generateDefaultTrackName(
    hour: Int,
    profile: String?,
    distanceKm: Double? = null,
    elevationUpM: Double? = null,
): String {
    val timeOfDay = when (hour) {
        in 5..11 -> "Morning"
        in 12..16 -> "Afternoon"
        in 17..20 -> "Evening"
        else -> "Night"
    }
    val profileName =
        if (profile.isNullOrEmpty()) "" else profile.substring(0, 1).uppercase() + profile.substring(1)

    // This matches the raw profile, so "Walking" falls through to "Morning Walking Ride". The trim
    // and collapse turn the empty-profile "Morning  Ride" into "Morning Ride".
    val baseName = when (profile) {
        "walking" -> "$timeOfDay Walk"
        "trail-running" -> "$timeOfDay Trail Run"
        else -> "$timeOfDay $profileName Ride".trim().replace(Regex("\\s+"), " ")
    }

    return if (distanceKm != null) "$baseName ${formatTrackStats(distanceKm, elevationUpM)}" else baseName
}

/**
 * Sanitise a track name for use as a filename: strip path/control chars.
 * Cyrillic and Unicode letters are preserved (the regex blacklists a specific
 * ASCII punctuation set plus control chars, so \p{L} passes through).
 */
fun sanitizeFilename(name: String): String {
    var cleaned =
        // Remove characters that are never safe in a filename on any platform
        name.replace(Regex("""[/\\?%*:|"<>\x00-\x1F]"""), "")
            .trim()
    if (cleaned.isBlank()) cleaned = "route"
    return cleaned
}

/**
 * Convert a track name to a safe underscore-separated GPX filename.
 */
fun String.toSafeGpxFilename(): String {
    var safe = sanitizeFilename(this)  // also handles a blank name → "route"
    safe = safe.replace(Regex("\\s+"), "_")
    // Underscores already in the name collapse too. An all-underscore name trims to blank and
    // becomes "route".
    safe = safe.replace(Regex("_{2,}"), "_").trim('_')
    return if (safe.isBlank()) "route" else safe
}

/** Strip trailing "(Ridden)" tags and "(N km)" / "(N km, +NNNm)" stats suffixes, case-insensitive. */
fun getTrackDisplayName(name: String): String {
    val normalized = name.trim()
    var result = normalized

    // Iterative stripping: the decorators may be stacked, so strip until stable.
    while (true) {
        // One pass strips "(Ridden)" and then the stats. "X (Ridden) (5 km)" needs a second pass
        // because "(Ridden)" only matches at the end. Each pass either shortens the string or ends
        // the loop.
        val next = result.replace(RIDDEN_SUFFIX_REGEX, "").replace(TRACK_STATS_REGEX, "")
        if (next == result) break
        result = next
    }

    val trimmed = result.trim()
    // A name made only of decorators returns the trimmed original instead of an empty string.
    return trimmed.ifEmpty { normalized }
}

/**
 * Update a track name with fresh stats. If the name already ends with
 * "(N km ...)", replace the stats; otherwise return the name unchanged.
 */
fun updateTrackNameStats(name: String, distanceKm: Double?, elevationUpM: Double?): String {
    if (distanceKm == null) return name
    // A "(Ridden)" after the stats stops the match, so such names come back unchanged.
    if (!TRACK_STATS_REGEX.containsMatchIn(name)) return name
    val baseName = name.replace(TRACK_STATS_REGEX, "").trim()
    val formattedStats = formatTrackStats(distanceKm, elevationUpM)
    return "$baseName $formattedStats"
}

/**
 * Human label for a routing profile.
 */
fun getRoutingProfileLabel(profile: String?): String {
    if (profile.isNullOrBlank()) return ""
    val lower = profile.lowercase()
    // Lowercasing first lets "MTB" or "Walking" match. Unknown ids come back capitalised, e.g.
    // "road" gives "Road".
    return when (lower) {
        "direct" -> "Direct line"
        "mtb", "mtb-medium" -> "MTB"
        "gravel-quiet" -> "Gravel quiet"
        "mtb-trail" -> "MTB trail"
        "mtb-tour" -> "MTB tour"
        "trail-running" -> "Trail running"
        "walking" -> "Walking"
        else -> lower.substring(0, 1).uppercase() + lower.substring(1)
    }
}

/** Alias for [getRoutingProfileLabel]. */
fun getProfileLabel(profile: String?): String = getRoutingProfileLabel(profile)
