package com.cyvedex.app.follow

import com.cyvedex.core.geo.bearingDeg
import com.cyvedex.core.geo.signedBearingDiffDeg

private const val MAX_ON_ROUTE_SNAP_METERS = 15.0

private const val SNAP_CAPTURE_METERS = 10.0

private const val MIN_REROUTE_CONNECTOR_M = 15.0

private const val MAX_REROUTE_CONNECTOR_M = 150.0

internal const val OFF_ROUTE_THRESHOLD_METERS = 35.0

private const val WALKING_OFF_ROUTE_THRESHOLD_METERS = 22.0

internal const val MIN_DISPLACEMENT_THRESHOLD_M = 2.5

internal const val MIN_WALKING_DISPLACEMENT_THRESHOLD_M = 1.2

internal const val MAX_ACCURACY_THRESHOLD_M = 25.0f

internal const val MAX_NAV_ACCURACY_THRESHOLD_M = 40.0f

private const val MAX_INITIAL_NAV_ACCURACY_THRESHOLD_M = 150.0f

internal const val MAX_SPEED_ACCURACY_THRESHOLD_MPS = 2.5f

internal const val WALKING_MAX_SPEED_ACCURACY_MPS = 3.5f

internal const val OFF_ROUTE_DURATION_MS = 4000L

private const val WALKING_OFF_ROUTE_DURATION_MS = 3000L

private const val REROUTE_COOLDOWN_MS = 25_000L

private const val MIN_AUTO_REROUTE_DISPLACEMENT_M = 25.0

private const val FAST_MOVING_DOPPLER_MPS = 3.0f

/**
 * 0.015 km = 15 m on each side of the vertex.
 */
internal const val MANEUVER_WINDOW_KM = 0.015

internal const val MIN_TURN_ANGLE_DEG = 28.0

internal const val MIN_MANEUVER_SPACING_KM = 0.025

internal const val MAX_BACKWARD_JITTER_KM = 0.015

internal const val OPPOSED_HEADING_THRESHOLD_DEG = 120.0

internal const val SPEED_SAMPLE_COUNT = 10

/**
 * Decides whether a new maneuver with signed [angle] should be dropped because
 * it falls too close to the previous one (signed [lastSignedAngle]):
 *
 *   - Closer than 0.008 km: drop unconditionally.
 *   - Between 0.008 km and `MIN_MANEUVER_SPACING_KM`: drop when both turns bend
 *     the same way, unless both are U-turn-sized (switchback pairs are kept).
 *   - At or beyond `MIN_MANEUVER_SPACING_KM`: keep.
 */
internal fun shouldCoalesceManeuver(
    separationKm: Double,
    angle: Double,
    lastSignedAngle: Double,
): Boolean {
    if (separationKm >= MIN_MANEUVER_SPACING_KM) return false
    if (separationKm < 0.008) return true
    val bothAreUTurns = kotlin.math.abs(angle) >= 135.0 &&
        kotlin.math.abs(lastSignedAngle) >= 135.0
    // A positive product means both turns bend the same way. A zero angle never coalesces in this
    // band.
    return !bothAreUTurns && angle * lastSignedAngle > 0.0
}

/**
 * Returns a forward turn angle for the vertex at [index].
 *
 * Expands across neighboring vertices within `MANEUVER_WINDOW_KM` until the
 * local path either reverses or reaches a genuinely different heading, and
 * uses the wider window's angle when it describes a stronger turn.
 */
internal fun computeVertexTurnAngle(
    coordinates: List<List<Double>>,
    cumDistKm: DoubleArray,
    index: Int,
): Double {
    val pCurr = coordinates[index]
    val distAtI = cumDistKm[index]
    val immediateAngle = immediateDeflectionDeg(coordinates, index)

    var prevIdx = index - 1
    // The bounds stop at index 1 and lastIndex - 1, so every deflection has both neighbors. index
    // must be in 1 until lastIndex, and cumDistKm must parallel coordinates.
    while (prevIdx > 0) {
        if (distAtI - cumDistKm[prevIdx] >= MANEUVER_WINDOW_KM) break
        if (!canExtendTurnWindow(immediateAngle, immediateDeflectionDeg(coordinates, prevIdx))) break
        prevIdx -= 1
    }

    var nextIdx = index + 1
    while (nextIdx < coordinates.lastIndex) {
        if (cumDistKm[nextIdx] - distAtI >= MANEUVER_WINDOW_KM) break
        if (!canExtendTurnWindow(immediateAngle, immediateDeflectionDeg(coordinates, nextIdx))) break
        nextIdx += 1
    }

    val pWinPrev = coordinates[prevIdx]
    val pWinNext = coordinates[nextIdx]
    val windowAngle = signedBearingDiffDeg(
        bearingDeg(pWinPrev[1], pWinPrev[0], pCurr[1], pCurr[0]),
        bearingDeg(pCurr[1], pCurr[0], pWinNext[1], pWinNext[0]),
    )

    // A wider window wins only if it is stronger, and it never overrides a real turn of at least
    // 28° that bends the opposite way.
    val useWindow = kotlin.math.abs(windowAngle) > kotlin.math.abs(immediateAngle) &&
        (kotlin.math.abs(immediateAngle) < MIN_TURN_ANGLE_DEG || windowAngle * immediateAngle > 0.0)
    return if (useWindow) windowAngle else immediateAngle
}

private fun canExtendTurnWindow(immediateAngle: Double, neighborAngle: Double): Boolean {
    val abs = kotlin.math.abs(neighborAngle)
    // A neighbor bending 75° or more, or 28° or more in the opposite direction, is a separate
    // turn, so the window stops there.
    if (abs >= 75.0) return false
    return !(neighborAngle * immediateAngle < 0.0 && abs >= MIN_TURN_ANGLE_DEG)
}

private fun immediateDeflectionDeg(coordinates: List<List<Double>>, index: Int): Double {
    // bearingDeg is called with (lat, lng), while coordinates are stored [lng, lat].
    val pPrev = coordinates[index - 1]
    val pCurr = coordinates[index]
    val pNext = coordinates[index + 1]
    return signedBearingDiffDeg(
        bearingDeg(pPrev[1], pPrev[0], pCurr[1], pCurr[0]),
        bearingDeg(pCurr[1], pCurr[0], pNext[1], pNext[0]),
    )
}

/** Maps a signed turn [angle] and its magnitude [absAngle] to a maneuver type string. */
internal fun resolveManeuverType(angle: Double, absAngle: Double): String =
    when {
        // The U-turn check comes first, so -160 is "u-turn", not "sharp-left". Ranges are
        // inclusive and checked in order, so exactly ±65 is "slight" and ±115 is "turn".
        absAngle > 150 -> "u-turn"
        angle in -65.0..-28.0 -> "slight-left"
        angle in -115.0..-65.0 -> "turn-left"
        angle < -115.0 -> "sharp-left"
        angle in 28.0..65.0 -> "slight-right"
        angle in 65.0..115.0 -> "turn-right"
        else -> "sharp-right"
    }

/** Converts a maneuver type string to a human-readable instruction. */
internal fun maneuverTypeToInstruction(type: String): String =
    when (type) {
        "u-turn" -> "Make a U-turn"
        "sharp-left" -> "Sharp left"
        "turn-left" -> "Turn left"
        "slight-left" -> "Slight left"
        "slight-right" -> "Slight right"
        "turn-right" -> "Turn right"
        "sharp-right" -> "Sharp right"
        else -> "Continue"
    }
