package com.cyvedex.core.weather

import java.time.DayOfWeek
import java.time.ZonedDateTime

// Personas, default start time, wind shares, route sampling,
// and duration formatting for the forecast surfaces.

const val WEATHER_FORECAST_HORIZON_DAYS: Int = 16
const val WEATHER_APPROXIMATE_AFTER_DAYS: Int = 5
const val WEATHER_ROUTE_MIN_POINTS: Int = 2
const val WEATHER_ROUTE_MAX_POINTS: Int = 400

private const val MIN_STEP_M: Double = 200.0
private const val MAX_STEP_M: Double = 500.0

private const val DEFAULT_START_HOUR: Int = 9

private const val DAY_MS: Long = 24L * 60L * 60L * 1000L

/** Map a routing profile id to the rider persona. */
fun personaForRoutingProfile(profile: String): String = when (profile) {
    "gravel", "gravel-quiet" -> "gravel"
    "road" -> "road"
    "commute" -> "city"
    // Every other profile maps to "touring".
    else -> "touring"
}

/** Default start time: next Saturday 09:00 local (nearest weekend). */
fun defaultStartTimeMillis(now: ZonedDateTime): Long {
    // Days ahead to Saturday, using ISO values with Monday as 1: Wednesday gives 3, Sunday gives
    // 6, Saturday gives 0.
    val daysUntilSat = (DayOfWeek.SATURDAY.value - now.dayOfWeek.value + 7) % 7
    // On Saturday from 09:00 on, today's start has passed, so the following Saturday is used.
    val isSaturdayPast = daysUntilSat == 0 && now.hour >= DEFAULT_START_HOUR
    val saturday = now.toLocalDate()
        .plusDays(if (isSaturdayPast) 7L else daysUntilSat.toLong())
        .atTime(DEFAULT_START_HOUR, 0)
    return saturday.atZone(now.zone).toInstant().toEpochMilli()
}

/** Raise a past start to [nowMillis]. */
fun clampPastStartMillis(startMillis: Long, nowMillis: Long): Long =
    maxOf(startMillis, nowMillis)

/** True when >5 days ahead. */
fun isApproximateForecast(startMillis: Long, nowMillis: Long): Boolean =
    startMillis - nowMillis > WEATHER_APPROXIMATE_AFTER_DAYS.toLong() * DAY_MS

/** True when >16 days ahead (beyond the forecast horizon). */
fun isBeyondForecastHorizon(startMillis: Long, nowMillis: Long): Boolean =
    startMillis - nowMillis > WEATHER_FORECAST_HORIZON_DAYS.toLong() * DAY_MS

/**
 * Format a duration given in SECONDS as "H h M min" / "M min".
 * To format minutes use [formatDurationMinutes].
 */
fun formatDurationHm(totalSec: Double): String {
    // The total is rounded to whole minutes before splitting: 3570 s gives 60 min, shown as "1 h 0
    // min".
    val totalMin = kotlin.math.round(totalSec / 60.0).toInt()
    val hours = totalMin / 60
    val mins = totalMin % 60
    return if (hours > 0) "$hours h ${mins} min" else "$mins min"
}

/**
 * Format a duration given in minutes as "41 min" / "2h" / "2h 5m" (truncated, at least 1 min).
 */
fun formatDurationMinutes(totalMin: Double): String {
    // This truncates, then lifts 0 to 1: 0.9 gives "1 min", 125.7 gives "2h 5m".
    val t = totalMin.toInt().coerceAtLeast(1)
    val h = t / 60
    val m = t % 60
    return when {
        h <= 0 -> "$m min"
        m == 0 -> "${h}h"
        else -> "${h}h ${m}m"
    }
}

/**
 * Format minutes-past-midnight as an ETA clock "H:MM" (unpadded hour).
 */
fun formatEtaClock(totalMin: Double): String {
    // Hours do not wrap at midnight: 1500 gives "25:00".
    val h = (totalMin / 60.0).toInt()
    val m = (totalMin % 60.0).toInt()
    return "%d:%02d".format(h, m)
}

/** Integer percentages per class over the route; calm padding fills the remainder. Sums to 100. */
fun windSharePercents(summary: WindShareSummary, totalDistanceKm: Double): WindSharePercents {
    val windKm = summary.headwindKm + summary.tailwindKm + summary.crosswindKm
    // Dividing by the larger total keeps the four shares within 100 when wind km exceed the route
    // distance; calm is then 0.
    val denom = maxOf(totalDistanceKm, windKm)
    if (denom <= 0.0) return WindSharePercents(0, 0, 0, 100)

    val calmKm = maxOf(0.0, denom - windKm)
    val raw = listOf(
        summary.headwindKm / denom * 100.0,
        summary.tailwindKm / denom * 100.0,
        summary.crosswindKm / denom * 100.0,
        calmKm / denom * 100.0,
    )
    val floors = raw.map { kotlin.math.floor(it).toInt() }.toMutableList()
    var remainder = 100 - floors.sum()
    // Largest-remainder method: leftover points go to the largest fractional parts,
    // ties broken by index.
    val order = raw.indices.sortedWith(
        compareByDescending<Int> { raw[it] - floors[it] }
            .thenBy { it },
    )
    // Example: raw 33.3, 33.3, 33.4, 0 floor to 33, 33, 33, 0, and the single leftover point goes
    // to index 2.
    for (i in order) {
        if (remainder <= 0) break
        floors[i] += 1
        remainder -= 1
    }
    return WindSharePercents(floors[0], floors[1], floors[2], floors[3])
}

/**
 * The step is total/400 held to 200..500 m: 50 km gives 200 m, 300 km gives 500 m.
 */
private fun clampStepM(totalDistanceM: Double): Double =
    minOf(MAX_STEP_M, maxOf(MIN_STEP_M, totalDistanceM / WEATHER_ROUTE_MAX_POINTS))

/** Even-stride sample [points] down to [maxPoints], keeping first and last. */
fun strideSample(points: List<ForecastTrackPoint>, maxPoints: Int): List<ForecastTrackPoint> {
    if (points.size <= maxPoints) return points.toList()
    // i = maxPoints - 1 maps exactly to the last index, so both ends are kept.
    val stride = (points.size - 1).toDouble() / (maxPoints - 1)
    return (0 until maxPoints).map { i ->
        val idx = kotlin.math.round(i * stride).toInt()
        points[idx.coerceIn(0, points.lastIndex)]
    }
}

private fun emitAtStep(track: List<ForecastTrackPoint>, stepM: Double): List<ForecastTrackPoint> {
    val totalM = track.last().distanceM
    val out = ArrayList<ForecastTrackPoint>()
    var j = 0
    var t = 0.0
    while (t < totalM) {
        // This relies on distanceM never decreasing. j only moves forward, so the walk is linear.
        while (j < track.lastIndex && track[j + 1].distanceM < t) j += 1
        out.add(track[j].withoutDistance())
        t += stepM
    }
    // The loop stops before totalM, so the end point is added here.
    out.add(track.last().withoutDistance())
    return out
}

// Sampled points don't carry the cumulative distance.
private fun ForecastTrackPoint.withoutDistance(): ForecastTrackPoint = copy(distanceM = 0.0)

/** Sample a route track to forecast points; returns [] when the track is too short or has no distance. */
fun sampleTrackForForecast(track: List<ForecastTrackPoint>): List<ForecastTrackPoint> {
    if (track.size < WEATHER_ROUTE_MIN_POINTS) return emptyList()
    val totalM = track.last().distanceM
    // A zero-length track would otherwise yield a single point.
    if (totalM <= 0) return emptyList()
    val stepM = clampStepM(totalM)
    // Emission can exceed the cap, e.g. 300 km at 500 m gives 601 points, thinned to 400.
    return strideSample(emitAtStep(track, stepM), WEATHER_ROUTE_MAX_POINTS)
}
