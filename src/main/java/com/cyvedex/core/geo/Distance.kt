/*
 * Geodesic helpers for a route stored as [longitude, latitude] lists, built on haversine segment
 * lengths in kilometers. Those lengths feed total length, kilometer markers, point-at-distance
 * lookup and a cumulative-distance table. snapToRoute projects a position onto segments and scores
 * each candidate by great-circle offset plus continuity and heading penalties. It then turns the
 * winner into distance covered using that table; callers can pass back its segment index and a
 * reused table on later calls. Cue helpers compare item distances against that covered distance.
 */
package com.cyvedex.core.geo

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

// Earth radius in kilometers (used consistently across all distance calculations)
const val EARTH_RADIUS_KM = 6371.0
/**
 * Raw off-route distance at or below which a window-pass match is accepted without searching the
 * whole route.
 */
const val DEFAULT_OFF_ROUTE_FALLBACK_THRESHOLD_KM = 0.05 // 50m fallback threshold
/**
 * Segments searched on each side of the last match; with last index 30 the window is segments
 * 5..55, clamped to the route.
 */
const val DEFAULT_SNAP_WINDOW_SIZE = 25 // segments to search around last match

/**
 * Above this angle between heading and segment bearing a penalty applies, so at 121° it jumps from
 * zero to about 10 m and grows to 30 m at 180°.
 */
private const val OPPOSING_HEADING_THRESHOLD_DEG = 120.0
private const val OPPOSING_HEADING_MAX_PENALTY_KM = 0.03
/**
 * One centimeter per index step from the last match, so it only breaks near-ties between segments.
 */
private const val SEGMENT_CONTINUITY_PENALTY_PER_STEP_KM = 0.00001

/**
 * Takes degrees, latitude before longitude, and returns great-circle distance in kilometers.
 */
fun haversineKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val dLat = (lat2 - lat1) * PI / 180.0
    val dLon = (lon2 - lon1) * PI / 180.0
    val sinDLat = sin(dLat / 2.0)
    val sinDLon = sin(dLon / 2.0)
    val a = sinDLat * sinDLat + cos(lat1 * PI / 180.0) * cos(lat2 * PI / 180.0) * sinDLon * sinDLon
    val c = 2.0 * atan2(sqrt(a), sqrt(1.0 - a))
    return EARTH_RADIUS_KM * c
}

/**
 * Points with fewer than two values are skipped together with both segments touching them, not
 * bridged.
 */
fun pathDistanceKm(coordinates: List<List<Double>>): Double {
    if (coordinates.size < 2) return 0.0
    var total = 0.0
    for (i in 1 until coordinates.size) {
        val a = coordinates[i - 1]
        val b = coordinates[i]
        if (a.size < 2 || b.size < 2) continue
        total += haversineKm(a[1], a[0], b[1], b[0])
    }
    // Rounds to two decimals, so 1.236 km becomes 1.24.
    return kotlin.math.round(total * 100.0) / 100.0
}

private fun segmentLengthMeters(start: List<Double>?, end: List<Double>?): Double {
    if (start == null || end == null || start.size < 2 || end.size < 2) return 0.0
    return haversineKm(start[1], start[0], end[1], end[0]) * 1000.0
}

/**
 * Unlike pathDistanceKm this is unrounded, and malformed points add zero.
 */
fun lineLengthKm(coordinates: List<List<Double>>): Double {
    var total = 0.0
    for (i in 1 until coordinates.size) {
        total += segmentLengthMeters(coordinates[i - 1], coordinates[i])
    }
    return total / 1000.0
}

/**
 * Places markers at multiples of intervalKm, interpolating linearly in degrees; intervalKm must be
 * positive because the loop only ends once nextMarkerKm passes the running total.
 */
fun getKilometerPositions(coordinates: List<List<Double>>, intervalKm: Double): List<KilometerPosition> {
    if (coordinates.size < 2) return emptyList()
    val result = mutableListOf<KilometerPosition>()
    var cumulativeKm = 0.0
    var nextMarkerKm = intervalKm

    for (i in 1 until coordinates.size) {
        val a = coordinates[i - 1]
        val b = coordinates[i]
        if (a.size < 2 || b.size < 2) continue
        val segmentKm = haversineKm(a[1], a[0], b[1], b[0])

        // A long segment can hold several markers: with interval 1, cumulativeKm 0.4 and a 2.0 km
        // segment, markers land at t 0.3 and 0.8.
        while (cumulativeKm + segmentKm >= nextMarkerKm) {
            val remaining = nextMarkerKm - cumulativeKm
            // segmentKm is nonzero here, since cumulativeKm stays below nextMarkerKm between
            // segments.
            val t = remaining / segmentKm
            val lng = a[0] + (b[0] - a[0]) * t
            val lat = a[1] + (b[1] - a[1]) * t
            result.add(KilometerPosition(Pair(lng, lat), nextMarkerKm))
            nextMarkerKm += intervalKm
        }
        cumulativeKm += segmentKm
    }
    return result
}

fun getCoordAtDistance(coordinates: List<List<Double>>, distanceKm: Double): Pair<Double, Double>? {
    if (coordinates.isEmpty()) return null
    val first = coordinates.first()
    // Returns (lng, lat); a distance past the route end falls through to the last point.
    if (distanceKm <= 0.0 && first.size >= 2) return Pair(first[0], first[1])
    var cumulative = 0.0
    for (i in 1 until coordinates.size) {
        val a = coordinates[i - 1]
        val b = coordinates[i]
        if (a.size < 2 || b.size < 2) continue
        val segmentKm = haversineKm(a[1], a[0], b[1], b[0])
        if (cumulative + segmentKm >= distanceKm) {
            // A zero-length segment would divide by zero, so its end point is returned.
            if (segmentKm == 0.0) return Pair(b[0], b[1])
            val t = (distanceKm - cumulative) / segmentKm
            val lng = a[0] + (b[0] - a[0]) * t
            val lat = a[1] + (b[1] - a[1]) * t
            return Pair(lng, lat)
        }
        cumulative += segmentKm
    }
    val lastPoint = coordinates.last()
    return if (lastPoint.size >= 2) Pair(lastPoint[0], lastPoint[1]) else null
}

/**
 * Entry i is the distance from the start to vertex i; a malformed pair adds zero so indices stay
 * aligned with coordinates.
 */
fun precomputeCumulativeDistancesKm(coordinates: List<List<Double>>): DoubleArray {
    if (coordinates.isEmpty()) return DoubleArray(0)
    val result = DoubleArray(coordinates.size)
    result[0] = 0.0
    for (i in 1 until coordinates.size) {
        val a = coordinates[i - 1]
        val b = coordinates[i]
        val segmentKm = if (a.size >= 2 && b.size >= 2) {
            haversineKm(a[1], a[0], b[1], b[0])
        } else {
            0.0
        }
        result[i] = result[i - 1] + segmentKm
    }
    return result
}

// Projects (lat, lng) onto the segment from (lat1, lng1) to (lat2, lng2) in a
// local flat frame and returns the clamped ratio t in [0, 1].
private fun projectRatio(
    lat: Double, lng: Double,
    lat1: Double, lng1: Double,
    lat2: Double, lng2: Double,
): Double {
    // Treats degrees of latitude and longitude as equal units, which suits short segments.
    val dx = lat2 - lat1
    val dy = lng2 - lng1
    if (dx == 0.0 && dy == 0.0) return 0.0
    val lenSq = dx * dx + dy * dy
    return (((lat - lat1) * dx + (lng - lng1) * dy) / lenSq).coerceIn(0.0, 1.0)
}

private fun computeSnapScoreKm(
    distanceKm: Double,
    segmentIndex: Int,
    lastSegmentIndex: Int?,
    useWindowPass: Boolean,
    headingDeg: Float?,
    lat1: Double,
    lng1: Double,
    lat2: Double,
    lng2: Double,
): Double {
    // The score is in kilometers so offsets and penalties add directly.
    var score = distanceKm
    if (useWindowPass && lastSegmentIndex != null) {
        score += abs(segmentIndex - lastSegmentIndex) * SEGMENT_CONTINUITY_PENALTY_PER_STEP_KM
    }
    // Zero-length segments have no bearing, so they get no heading penalty.
    if (headingDeg != null && (lat1 != lat2 || lng1 != lng2)) {
        val segmentBearing = bearingDeg(lat1, lng1, lat2, lng2)
        val diff = angularDiffDeg(headingDeg.toDouble(), segmentBearing)
        if (diff > OPPOSING_HEADING_THRESHOLD_DEG) {
            // For a 150° difference the scale is 0.667, adding 20 m.
            val penaltyScale = (diff - 90.0) / 90.0
            score += OPPOSING_HEADING_MAX_PENALTY_KM * penaltyScale
        }
    }
    return score
}

fun snapToRoute(
    lat: Double,
    lng: Double,
    coordinates: List<List<Double>>,
    lastSegmentIndex: Int? = null,
    windowSize: Int = DEFAULT_SNAP_WINDOW_SIZE,
    precomputedDistancesKm: DoubleArray? = null,
    offRouteFallbackThresholdKm: Double = DEFAULT_OFF_ROUTE_FALLBACK_THRESHOLD_KM,
    headingDeg: Float? = null,
): SnapResult? {
    if (coordinates.size < 2) return null

    val totalSegments = coordinates.size - 1
    val distances = precomputedDistancesKm ?: precomputeCumulativeDistancesKm(coordinates)

    // An out-of-range hint is dropped, which makes the search run once over the whole route.
    val validLastIndex =
        lastSegmentIndex?.takeIf { it in 0 until totalSegments }

    val useWindowPassFirst = validLastIndex != null
    val rangeStart = if (validLastIndex != null) {
        (validLastIndex - windowSize).coerceAtLeast(0)
    } else {
        0
    }
    val rangeEnd = if (validLastIndex != null) {
        (validLastIndex + windowSize).coerceAtMost(totalSegments - 1)
    } else {
        totalSegments - 1
    }

    var bestScoreKm = Double.MAX_VALUE
    var bestRawDistanceKm = Double.MAX_VALUE
    var bestCoveredKm = 0.0
    var bestLng = 0.0
    var bestLat = 0.0
    var bestSegmentIndex = 0

    // Two passes: first (when a window hint exists) limited to the window; the
    // full route range as a fallback if no segment inside the window is close
    // enough. When there is no window hint yet, only one pass runs, covering
    // the full route from the start.
    for (pass in 0..1) {
        // Window scores carry the continuity penalty, so the full pass restarts comparison from
        // scratch.
        if (pass == 1) {
            bestScoreKm = Double.MAX_VALUE
            bestRawDistanceKm = Double.MAX_VALUE
        }

        val start = if (pass == 0) rangeStart else 0
        val end = if (pass == 0) rangeEnd else totalSegments - 1

        for (i in start..end) {
            val aPoint = coordinates[i]
            val bPoint = coordinates[i + 1]
            if (aPoint.size < 2 || bPoint.size < 2) continue

            val t = projectRatio(
                lat, lng,
                aPoint[1], aPoint[0], bPoint[1], bPoint[0],
            )
            val snappedLat = aPoint[1] + (bPoint[1] - aPoint[1]) * t
            val snappedLng = aPoint[0] + (bPoint[0] - aPoint[0]) * t
            val distanceKm = haversineKm(lat, lng, snappedLat, snappedLng)

            val isWindowPass = pass == 0 && useWindowPassFirst
            val scoreKm = computeSnapScoreKm(
                distanceKm = distanceKm,
                segmentIndex = i,
                lastSegmentIndex = validLastIndex,
                useWindowPass = isWindowPass,
                headingDeg = headingDeg,
                lat1 = aPoint[1],
                lng1 = aPoint[0],
                lat2 = bPoint[1],
                lng2 = bPoint[0],
            )

            if (scoreKm < bestScoreKm) {
                bestScoreKm = scoreKm
                bestRawDistanceKm = distanceKm
                bestLng = snappedLng
                bestLat = snappedLat
                bestSegmentIndex = i
                // With cumulative distances 3.0 and 3.5 and t 0.4, covered distance is 3.2 km.
                bestCoveredKm = distances[i] + (distances[i + 1] - distances[i]) * t
            }
        }

        val windowMatchFoundEarly =
            pass == 0 &&
                useWindowPassFirst &&
                bestRawDistanceKm <= offRouteFallbackThresholdKm
        // A close enough window match skips the full-route pass.
        if (windowMatchFoundEarly) break
        // Without a hint pass 0 already covered the whole route.
        if (!useWindowPassFirst) break
    }

    // Happens only when every segment has a malformed point.
    if (bestRawDistanceKm == Double.MAX_VALUE) return null
    return SnapResult(
        coordinate = Pair(bestLng, bestLat),
        coveredKm = bestCoveredKm,
        offRouteKm = bestRawDistanceKm,
        segmentIndex = bestSegmentIndex,
    )
}

/**
 * Clamped so a covered distance past the total reports zero.
 */
fun remainingDistanceKm(totalKm: Double, coveredKm: Double): Double =
    (totalKm - coveredKm).coerceAtLeast(0.0)

/**
 * Returns the first item in list order strictly beyond coveredKm, so an item exactly at coveredKm
 * counts as passed.
 */
fun <T> findNextCue(
    coveredKm: Double,
    items: List<T>,
    distanceExtractor: (T) -> Double,
): T? = items.firstOrNull { distanceExtractor(it) > coveredKm }

fun <T> findUpcomingCues(
    coveredKm: Double,
    items: List<T>,
    distanceExtractor: (T) -> Double,
): UpcomingCues<T?> {
    // The first two items in list order that are still ahead; either may be null.
    val upcoming = items.filter { distanceExtractor(it) > coveredKm }
    return UpcomingCues(upcoming.getOrNull(0), upcoming.getOrNull(1))
}

fun rollingAverageSpeedMps(samples: List<Float>): Double {
    if (samples.isEmpty()) return 0.0
    // Plain arithmetic mean of the samples, zero when there are none.
    return samples.map { it.toDouble() }.average()
}

const val IMPORTED_TRACK_CONTROL_POINT_STEP_M = 2000.0

/**
 * Samples interior track vertices at a fixed distance interval (m), skipping endpoints.
 */
fun sampleInteriorTrackControlPoints(coordinates: List<List<Double>>, stepM: Double = IMPORTED_TRACK_CONTROL_POINT_STEP_M): List<List<Double>> {
    val points = mutableListOf<List<Double>>()
    var accumulatedM = 0.0
    // The first and last vertices are never returned.
    for (i in 1 until coordinates.size - 1) {
        val prev = coordinates[i - 1]
        val curr = coordinates[i]
        if (prev.size < 2 || curr.size < 2) continue
        accumulatedM += haversineKm(prev[1], prev[0], curr[1], curr[0]) * 1000.0
        if (accumulatedM >= stepM) {
            points.add(listOf(curr[0], curr[1]))
            // The overshoot is dropped: with a 2000 m step, a vertex reached at 2600 m is picked
            // and counting restarts from it.
            accumulatedM = 0.0
        }
    }
    return points
}
