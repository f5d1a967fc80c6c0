package com.cyvedex.core.geo

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

private const val DEG_TO_RAD = PI / 180.0
private const val RAD_TO_DEG = 180.0 / PI

/**
 * Initial bearing from A to B in degrees (0..360, where 0=N, 90=E, 180=S, 270=W).
 * Returns 0 for coincident points.
 */
fun bearingDeg(
    fromLat: Double,
    fromLng: Double,
    toLat: Double,
    toLng: Double,
): Double {
    val lat1 = fromLat * DEG_TO_RAD
    val lat2 = toLat * DEG_TO_RAD
    val dLng = (toLng - fromLng) * DEG_TO_RAD
    val y = sin(dLng) * cos(lat2)
    val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLng)
    // atan2 returns -180..180 here. Adding 360 and taking % 360 maps that into 0 until 360, so -90
    // becomes 270.
    return (atan2(y, x) * RAD_TO_DEG + 360.0) % 360.0
}

fun bearingDeg(
    from: GeoPoint,
    to: GeoPoint,
): Double = bearingDeg(from.lat, from.lng, to.lat, to.lng)

/** Shortest circular distance between two bearings, in 0..180 degrees. */
fun angularDiffDeg(
    a: Double,
    b: Double,
): Double {
    // Example: a=350, b=10 gives d=340, and 20 is returned.
    val d = abs(a - b) % 360.0
    return if (d > 180.0) 360.0 - d else d
}

/**
 * Signed shortest difference from [fromBearing] to [toBearing], in -180..180,
 * without snapping around the 0/360 boundary.
 */
fun signedBearingDiffDeg(
    fromBearing: Double,
    toBearing: Double,
): Double = ((toBearing - fromBearing + 540.0) % 360.0) - 180.0

/**
 * One-step bearing smoothing. Keeps the previous bearing while the target is
 * within [deadbandDeg]; otherwise moves toward it by [alpha] (at least 0.65 for
 * turns over 90 degrees). Without a previous bearing the target is returned.
 */
fun smoothBearingDeg(
    previousBearing: Float?,
    targetBearing: Float,
    alpha: Float = 0.35f,
    deadbandDeg: Float = 1.5f,
): Float {
    // Kotlin's % keeps the dividend's sign, so 360 is added and % applied again. For example, -30
    // becomes 330.
    val target = ((targetBearing % 360f) + 360f) % 360f
    previousBearing ?: return target

    val prev = previousBearing
    val delta = signedBearingDiffDeg(prev.toDouble(), target.toDouble()).toFloat()
    val absDelta = kotlin.math.abs(delta)
    // Inside the deadband the normalized previous bearing is returned, not the target.
    if (absDelta < deadbandDeg) return ((prev % 360f) + 360f) % 360f

    val effectiveAlpha = if (absDelta > 90f) max(alpha, 0.65f) else alpha
    // The sum can leave 0..360. For example, prev 350 with alpha 0.5 and delta +20 gives 360,
    // which normalizes to 0.
    val next = prev + effectiveAlpha * delta
    return ((next % 360f) + 360f) % 360f
}
