/*
 * Maps routing profile ids to travel modes and speed settings, and estimates trip time from
 * distance and climb. normalizeRoutingProfile turns legacy or unknown values into known ids, and
 * both travelModeForProfile and isBikeProfile go through it. An unrecognised or null profile
 * therefore becomes "road" and counts as cycling. calculateETA does not normalise: it looks the
 * raw id up in PROFILE_SPEEDS and uses road speeds if the id has no entry.
 */
package com.cyvedex.core.routing

import com.cyvedex.core.geo.jsRound

const val TRAIL_RUNNING_PROFILE = "trail-running"
const val WALKING_PROFILE = "walking"
const val WALKING_PROFILE_WARNING = "May include stairs, steep or unpaved paths"
const val WALKING_SPEED_KMH = 5

const val CYCLING_STATIONARY_SPEED_THRESHOLD_MPS = 1f
const val CYCLING_MIN_BEARING_SPEED_MPS = 0.8f
const val WALKING_STATIONARY_SPEED_THRESHOLD_MPS = 0.3f
const val WALKING_MIN_BEARING_SPEED_MPS = 0.35f

val CYCLING_PROFILE_OPTIONS = listOf(
    RoutingProfileOption("road", "Road"),
    RoutingProfileOption("gravel", "Gravel"),
    RoutingProfileOption("gravel-quiet", "Gravel (Quiet)"),
    RoutingProfileOption("mtb-trail", "MTB Trail"),
    RoutingProfileOption("mtb-medium", "MTB"),
    RoutingProfileOption("mtb-tour", "MTB Tour"),
    RoutingProfileOption("commute", "Commute"),
    RoutingProfileOption("direct", "Direct"),
)

val PEDESTRIAN_PROFILE_IDS = setOf(WALKING_PROFILE, TRAIL_RUNNING_PROFILE)

/**
 * Accepted ids are every cycling option value, the bare "mtb", and both pedestrian ids.
 */
private val ROUTING_PROFILE_IDS = CYCLING_PROFILE_OPTIONS.map { it.value }.toSet() + setOf("mtb") + PEDESTRIAN_PROFILE_IDS

/**
 * Keyed by raw id, including "mtb", so calculateETA can price ids that were never normalised.
 */
val PROFILE_SPEEDS = mapOf(
    "road" to ProfileSpeeds(22, 4),
    "gravel" to ProfileSpeeds(18, 5),
    "gravel-quiet" to ProfileSpeeds(17, 5),
    "mtb" to ProfileSpeeds(14, 6),
    "mtb-trail" to ProfileSpeeds(13, 6),
    "mtb-medium" to ProfileSpeeds(14, 6),
    "mtb-tour" to ProfileSpeeds(15, 5),
    "commute" to ProfileSpeeds(16, 4),
    "direct" to ProfileSpeeds(15, 4),
    WALKING_PROFILE to ProfileSpeeds(WALKING_SPEED_KMH, 10),
    TRAIL_RUNNING_PROFILE to ProfileSpeeds(9, 6),
)

fun travelModeForProfile(profile: String?): TravelMode =
    if (normalizeRoutingProfile(profile) in PEDESTRIAN_PROFILE_IDS) TravelMode.WALKING else TravelMode.CYCLING

fun String?.isBikeProfile(): Boolean =
    normalizeRoutingProfile(this) !in PEDESTRIAN_PROFILE_IDS

/**
 * "Bicycle" becomes "road", and "mtb" becomes "mtb-medium" before the set check, so "mtb" is never
 * returned unchanged. Known ids pass through; anything else, including null, returns fallback.
 */
fun normalizeRoutingProfile(value: String?, fallback: String = "road"): String =
    when {
        value == "Bicycle" -> "road"
        value == "mtb" -> "mtb-medium"
        value != null && value in ROUTING_PROFILE_IDS -> value
        else -> fallback
    }

/**
 * Example: 30 km at road's 22 km/h gives 81.8, rounded to 82 min. A 450 m climb gives 4.5 × 4 = 18
 * min, for a total of 100.
 */
fun calculateETA(distanceKm: Double, elevationUpM: Double, profile: String): EstimatedTime {
    val config = PROFILE_SPEEDS[profile] ?: PROFILE_SPEEDS.getValue("road")
    val baseMin = (distanceKm / config.baseKmh * 60.0).jsRound().toInt()
    // Negative climb is clamped to zero, so descents never shorten the estimate.
    val penaltyMin = (maxOf(0.0, elevationUpM) / 100.0 * config.penaltyMinPer100m).jsRound().toInt()
    return EstimatedTime(baseMin, penaltyMin, baseMin + penaltyMin)
}
