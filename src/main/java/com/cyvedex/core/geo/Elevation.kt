/*
 * Computes total climb and descent, plus an elevation profile indexed by distance, from a list of
 * coordinate segments. First it flattens every segment into one list of samples, dropping a point
 * identical to the one before it, and keeps a map from each input coordinate to its sample. Next
 * it repairs brief exact-zero elevation dropouts by interpolating along the track, and applies a
 * 5-point moving average when there are at least 10 samples. Finally it walks the input
 * coordinates again to add up distance and emit profile points. Each elevation change goes to a
 * hysteresis tracker that only counts net moves of at least 2 m.
 */
package com.cyvedex.core.geo

import kotlin.math.abs
import kotlin.math.max

/**
 * Calculate elevation gain and loss using hysteresis (2m threshold).
 */
fun calculateElevationStats(segments: List<ElevationSegment>): ElevationStats {
    // The returned index map is indexed by segment and coordinate position, so it must come from
    // the same segments that are passed to computeElevationProfile.
    val (allCoords, sampleIndices) = buildGlobalSampleIndices(segments)
    val smoothedElevations = smoothElevations(allCoords)
    return computeElevationProfile(segments, sampleIndices, smoothedElevations)
}

/**
 * Each inner list runs parallel to its segment's coordinates, with null for coordinates that have
 * fewer than two values. For example, if segment A ends at point P and segment B starts at P, then
 * P is stored once and both coordinates point to the same index.
 */
private fun buildGlobalSampleIndices(
    segments: List<ElevationSegment>,
): Pair<List<List<Double>>, List<List<Int?>>> {
    val allCoords = mutableListOf<List<Double>>()
    val elevationSampleIndices = mutableListOf<List<Int?>>()

    for (segment in segments) {
        val segmentSampleIndices = mutableListOf<Int?>()
        for (c in segment.coordinates) {
            if (c.size < 2) {
                segmentSampleIndices.add(null)
                continue
            }

            val previousSample = allCoords.lastOrNull()
            // Only the sample kept just before is compared, so a point revisited later in the
            // route is stored again.
            if (!previousSample.isSameElevationSample(c)) {
                allCoords.add(c)
            }
            segmentSampleIndices.add(allCoords.lastIndex)
        }

        elevationSampleIndices.add(segmentSampleIndices)
    }

    return allCoords to elevationSampleIndices
}

/**
 * Zero-gap repair needs a run of at most 4 zeros, two anchors of at least 50 m in magnitude that
 * differ by at most 30 m, and each anchor within 0.1 km of the run.
 */
private const val MAX_MISSING_ZERO_RUN_POINTS = 4
private const val MIN_ZERO_RUN_ANCHOR_ELEVATION_M = 50.0
private const val MAX_ZERO_RUN_ANCHOR_DELTA_M = 30.0
private const val MAX_MISSING_ZERO_RUN_BOUNDARY_DISTANCE_KM = 0.1
private const val MIN_SIGNIFICANT_ELEVATION_CHANGE_M = 2.0

private fun smoothElevations(allCoords: List<List<Double>>): List<Double?> {
    // The third value is the elevation; a missing, NaN or infinite value becomes null.
    val parsedElevations = allCoords.map { it.getOrNull(2)?.takeIf { value -> value.isFinite() } }
    val rawElevations = interpolateBriefZeroElevationGaps(allCoords, parsedElevations)
    // Fewer than 10 samples are returned repaired but not averaged.
    if (allCoords.size < 10) return rawElevations

    val smoothedElevations = rawElevations.toMutableList()
    val windowSize = 5
    val half = windowSize / 2
    // The average reads rawElevations, so every output uses unsmoothed inputs. Windows are shorter
    // near the ends and around nulls: at j=0 with values 10, 12, 14 the window covers indices
    // 0..2, giving 12.
    for (j in allCoords.indices) {
        // Null samples stay null; they are never filled in from their neighbours.
        if (rawElevations[j] == null) continue

        var sum = 0.0
        var count = 0
        for (k in -half..half) {
            val idx = j + k
            if (idx >= 0 && idx < allCoords.size && rawElevations[idx] != null) {
                sum += rawElevations[idx]!!
                count++
            }
        }
        if (count > 0) {
            smoothedElevations[j] = sum / count
        }
    }
    return smoothedElevations
}

/**
 * A sample with no elevation equals another with no elevation at the same position, because
 * getOrNull gives null for both.
 */
private fun List<Double>?.isSameElevationSample(other: List<Double>): Boolean {
    return this != null &&
        this.getOrNull(0) == other.getOrNull(0) &&
        this.getOrNull(1) == other.getOrNull(1) &&
        this.getOrNull(2) == other.getOrNull(2)
}

/**
 * A zero run that touches the first or last sample is never changed, because the scan starts at 1
 * and stops when a run reaches the end.
 */
private fun interpolateBriefZeroElevationGaps(
    coordinates: List<List<Double>>,
    elevations: List<Double?>,
): List<Double?> {
    val normalized = elevations.toMutableList()
    var start = 1
    // Runs are detected in the original elevations, and all writes go to normalized.
    while (start < elevations.size - 1) {
        if (elevations[start] != 0.0) {
            start++
            continue
        }

        var end = start
        while (end + 1 < elevations.size && elevations[end + 1] == 0.0) {
            end++
        }

        if (end + 1 >= elevations.size) break

        val runLength = end - start + 1
        val leftIndex = start - 1
        val rightIndex = end + 1
        val leftElevation = elevations[leftIndex]
        val rightElevation = elevations[rightIndex]
        val entryDistanceKm = coordinateDistanceKm(coordinates[leftIndex], coordinates[start])
        val exitDistanceKm = coordinateDistanceKm(coordinates[end], coordinates[rightIndex])
        // Example: the elevations 120, 0, 0, 130 with points 30 m apart give a run of 2, anchors
        // of at least 50, a difference of 10 and boundary distances of 0.03 km, so the run is
        // repaired.
        val isLikelyMissingData =
            runLength <= MAX_MISSING_ZERO_RUN_POINTS &&
                leftElevation != null &&
                rightElevation != null &&
                abs(leftElevation) >= MIN_ZERO_RUN_ANCHOR_ELEVATION_M &&
                abs(rightElevation) >= MIN_ZERO_RUN_ANCHOR_ELEVATION_M &&
                abs(leftElevation - rightElevation) <= MAX_ZERO_RUN_ANCHOR_DELTA_M &&
                entryDistanceKm != null &&
                entryDistanceKm <= MAX_MISSING_ZERO_RUN_BOUNDARY_DISTANCE_KM &&
                exitDistanceKm != null &&
                exitDistanceKm <= MAX_MISSING_ZERO_RUN_BOUNDARY_DISTANCE_KM

        if (isLikelyMissingData) {
            // sectionDistances[k] is the hop from leftIndex+k to leftIndex+k+1, and a hop that
            // cannot be measured counts as 0.
            val sectionDistances = mutableListOf<Double>()
            var totalDistanceKm = 0.0
            for (index in (leftIndex + 1)..rightIndex) {
                val distanceKm = coordinateDistanceKm(coordinates[index - 1], coordinates[index])
                sectionDistances.add(distanceKm ?: 0.0)
                totalDistanceKm += distanceKm ?: 0.0
            }

            var distanceFromLeftKm = 0.0
            for (index in start..end) {
                distanceFromLeftKm += sectionDistances.getOrNull(index - leftIndex - 1) ?: 0.0
                // Continuing the example, the hops are 0.03 km each for a total of 0.09, so the
                // zeros become 123.33 and 126.67. With zero total distance, progress falls back to
                // index spacing.
                val progress =
                    if (totalDistanceKm > 0) {
                        distanceFromLeftKm / totalDistanceKm
                    } else {
                        (index - leftIndex).toDouble() / (rightIndex - leftIndex)
                    }
                normalized[index] = leftElevation!! + (rightElevation!! - leftElevation) * progress
            }
        }

        start = end + 1
    }

    return normalized
}

/**
 * Coordinates are stored as [lng, lat], but haversineKm is called with latitude first. The result
 * is null if either point is missing or has a non-finite position.
 */
private fun coordinateDistanceKm(from: List<Double>?, to: List<Double>?): Double? {
    if (from == null || to == null) return null
    val fromLng = from[0]
    val fromLat = from[1]
    val toLng = to[0]
    val toLat = to[1]
    if (!fromLng.isFinite() || !fromLat.isFinite() || !toLng.isFinite() || !toLat.isFinite()) return null

    return haversineKm(fromLat, fromLng, toLat, toLng)
}

private fun appendProfilePoint(
    elevationProfile: MutableList<ElevationProfilePoint>,
    distanceKm: Double,
    elevationM: Double,
    curr: List<Double>,
    surface: String?,
) {
    elevationProfile.add(
        ElevationProfilePoint(
            distanceKm = distanceKm,
            elevationM = elevationM,
            coordinates = listOf(curr[0], curr[1]),
            surface = surface,
        ),
    )
}

/**
 * Iterates the input coordinates rather than the deduplicated samples, so a repeated point adds 0
 * km and a 0 m elevation change.
 */
private fun computeElevationProfile(
    segments: List<ElevationSegment>,
    sampleIndices: List<List<Int?>>,
    smoothedElevations: List<Double?>,
): ElevationStats {
    var elevationUpM = 0.0
    var elevationDownM = 0.0
    var currentDistanceKm = 0.0
    val elevationProfile = mutableListOf<ElevationProfilePoint>()
    val swingTracker = ElevationSwingTracker()

    var prevCoord: List<Double>? = null
    var prevAlt: Double? = null

    for (segmentIndex in segments.indices) {
        val segment = segments[segmentIndex]
        val coords = segment.coordinates
        if (coords.isEmpty()) continue

        for (i in coords.indices) {
            val curr = coords[i]
            if (curr.size < 2) continue

            val sampleIndex = sampleIndices[segmentIndex].getOrNull(i)
            val currAlt = sampleIndex?.let(smoothedElevations::get)

            // A distance-0 point is added only for the first usable coordinate. If that coordinate
            // has no elevation, the profile starts later.
            if (prevCoord == null && currAlt != null) {
                appendProfilePoint(elevationProfile, 0.0, currAlt, curr, segment.surface)
            }

            // Distance grows for every usable coordinate, including those without elevation and
            // across segment boundaries.
            if (prevCoord != null && curr.size >= 2 && prevCoord.size >= 2) {
                currentDistanceKm += haversineKm(prevCoord[1], prevCoord[0], curr[1], curr[0])
            }

            // prevAlt carries over elevation gaps, so one change can span several null samples.
            if (prevCoord != null && currAlt != null && prevAlt != null) {
                swingTracker.add(currAlt - prevAlt)?.let { swing ->
                    elevationUpM += swing.upM
                    elevationDownM += swing.downM
                }
                appendProfilePoint(elevationProfile, currentDistanceKm, currAlt, curr, segment.surface)
            }

            if (curr.size >= 2) {
                // Only the first two entries of prevCoord are read later.
                prevCoord = listOf(curr[0], curr[1], currAlt ?: prevAlt ?: 0.0)
            }
            if (currAlt != null) prevAlt = currAlt
        }
    }

    // The last pending move counts only if it reaches 2 m.
    swingTracker.flush()?.let { swing ->
        elevationUpM += swing.upM
        elevationDownM += swing.downM
    }

    // Only the totals are rounded; the profile keeps unrounded elevations.
    return ElevationStats(
        elevationUpM = elevationUpM.jsRound(),
        elevationDownM = elevationDownM.jsRound(),
        elevationProfile = elevationProfile,
    )
}

/**
 * Tracks elevation gain/loss using a hysteresis threshold.
 *
 * Samples are accumulated while they continue the current move. A committed swing is
 * produced when the direction changes or on flush, and only if the pending move reached
 * [MIN_SIGNIFICANT_ELEVATION_CHANGE_M].
 */
private class ElevationSwingTracker {
    /**
     * The sign of pendingDeltaM gives the current direction, and 0 means no move is pending.
     */
    private var pendingDeltaM = 0.0

    /**
     * Example: the changes +1.5, +1.0 and -3.0 commit 2.5 m up when the direction reverses, and
     * flush commits 3 m down. Jitter of +1, -1, +1 commits nothing.
     */
    fun add(diff: Double): CommittedSwing? {
        if (diff == 0.0) return null

        // A move below the threshold is dropped at a reversal, not carried into the next move.
        val reversedDirection = pendingDeltaM != 0.0 && (diff > 0) != (pendingDeltaM > 0)
        if (reversedDirection) {
            val committed = takeIfSignificant()
            pendingDeltaM = diff
            return committed
        }

        pendingDeltaM += diff
        return null
    }

    fun flush(): CommittedSwing? {
        val committed = takeIfSignificant()
        // The reset lets the tracker start a new move from zero.
        pendingDeltaM = 0.0
        return committed
    }

    private fun takeIfSignificant(): CommittedSwing? {
        if (abs(pendingDeltaM) < MIN_SIGNIFICANT_ELEVATION_CHANGE_M) return null

        return CommittedSwing(
            upM = max(pendingDeltaM, 0.0),
            downM = max(-pendingDeltaM, 0.0),
        )
    }
}
