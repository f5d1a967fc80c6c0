/*
 * Turns a distance/elevation profile into slope colors, gradient stops for drawing a route line,
 * detected climbs and a difficulty rating. Color work first averages elevations over a distance
 * window (smoothElevationProfile), then measures slope between the window edges found by
 * findWindowExtremes and maps it to a hex color. Analysis works on raw elevations instead:
 * calculateProfileStats sorts each step into flat, climb or descent, detectClimbSegments collects
 * and merges runs of climbing, and rateDifficulty scores both. All functions are stateless and
 * expect distances in km that never decrease along the list.
 */
package com.cyvedex.core.geo

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

private const val FLAT_THRESHOLD = 2.0
private const val MIN_SEGMENT_DIST_KM = 0.1
private const val MAX_GRADIENT_STOPS = 32

const val CLIMB_CATEGORY_HC = "HC"
const val CLIMB_CATEGORY_CAT1 = "Cat1"
const val CLIMB_CATEGORY_CAT2 = "Cat2"
const val CLIMB_CATEGORY_CAT3 = "Cat3"
const val CLIMB_CATEGORY_CAT4 = "Cat4"

const val DIFFICULTY_EASY = "easy"
const val DIFFICULTY_MODERATE = "moderate"
const val DIFFICULTY_HARD = "hard"
const val DIFFICULTY_EXTREME = "extreme"

/**
 * Bands are checked in order, so each boundary belongs to one band: -10.0 falls in the second band
 * and -2.0 in the third.
 */
fun getGradientColor(slope: Double): String = when {
    slope < -10.0 -> "#f5c2e7"
    slope < -2.0 -> "#89b4fa"
    slope <= 3.0 -> "#a6e3a1"
    slope <= 7.0 -> "#f9e2af"
    slope <= 12.0 -> "#fab387"
    slope <= 17.0 -> "#f38ba8"
    else -> "#cba6f7"
}

fun smoothElevationProfile(profile: List<GradientPoint>, windowKm: Double): List<GradientPoint> {
    if (profile.size < 2) return profile
    val totalDist = profile.last().distanceKm
    val avgSpacingKm = if (profile.size > 1) totalDist / (profile.size - 1) else 0.005
    // The point-count radius is padded by 5 so uneven spacing is still covered; for example, 11
    // points over 1.0 km with a 0.5 km window give ceil(0.25 / 0.1) + 5 = 8.
    val indexRadius = if (avgSpacingKm > 0) ceil((windowKm / 2) / avgSpacingKm).toInt() + 5 else 50
    return profile.mapIndexed { i, point ->
        var sum = 0.0
        var count = 0
        val startIdx = max(0, i - indexRadius)
        val endIdx = min(profile.size, i + indexRadius)
        for (j in startIdx until endIdx) {
            val p = profile[j]
            // Only points within half the window by distance are averaged; the index radius merely
            // bounds the scan.
            if (abs(p.distanceKm - point.distanceKm) <= windowKm / 2) {
                sum += p.elevationM
                count++
            }
        }
        // Count is never zero for a point with a finite distance, because the point itself passes
        // the distance test.
        point.copy(smoothedElev = if (count > 0) sum / count else point.elevationM)
    }
}

/**
 * Returns (null, null) only for an index outside the list; otherwise both sides start at the
 * center point.
 */
fun findWindowExtremes(profile: List<GradientPoint>, centerIndex: Int, windowKm: Double): Pair<GradientPoint?, GradientPoint?> {
    val center = profile.getOrNull(centerIndex) ?: return null to null
    val targetMinDistance = center.distanceKm - windowKm / 2.0
    val targetMaxDistance = center.distanceKm + windowKm / 2.0
    var minPoint: GradientPoint = center
    var maxPoint: GradientPoint = center

    // Walks back until the first point at or beyond the left edge; if none reaches it, index 0 is
    // kept, and at index 0 the center stays.
    for (j in centerIndex - 1 downTo 0) {
        val p = profile[j]
        minPoint = p
        if (p.distanceKm <= targetMinDistance) break
    }
    for (j in centerIndex + 1 until profile.size) {
        val p = profile[j]
        maxPoint = p
        if (p.distanceKm >= targetMaxDistance) break
    }
    return minPoint to maxPoint
}

fun computePointGradientColors(points: List<Pair<Double, Double>>, windowKm: Double = 0.1): List<String> {
    if (points.isEmpty()) return emptyList()
    val profile = points.map { (dist, elev) -> GradientPoint(dist, elev, emptyList()) }
    val smoothed = smoothElevationProfile(profile, windowKm)
    return smoothed.indices.map { i ->
        val (minPt, maxPt) = findWindowExtremes(smoothed, i, windowKm)
        val slope = if (minPt != null && maxPt != null) {
            val dist = (maxPt.distanceKm - minPt.distanceKm) * 1000.0
            // Spans of 0.5 m or less give slope 0 rather than dividing by a tiny distance.
            if (dist > 0.5) {
                (((maxPt.smoothedElev ?: maxPt.elevationM) - (minPt.smoothedElev ?: minPt.elevationM)) / dist) * 100.0
            } else 0.0
        } else 0.0
        // Colors are returned uppercase here, unlike the stops built by
        // calculateSmoothedGradients.
        getGradientColor(slope).uppercase()
    }
}

private fun getGradientPointData(
    smoothedProfile: List<GradientPoint>,
    index: Int,
    windowKm: Double,
    totalDistance: Double
): GradientStop? {
    val point = smoothedProfile.getOrNull(index) ?: return null
    val (minPoint, maxPoint) = findWindowExtremes(smoothedProfile, index, windowKm)
    if (minPoint == null || maxPoint == null) return null

    // Missing smoothed elevations count as 0 here, unlike computePointGradientColors, which falls
    // back to the raw elevation.
    val distDiffMeters = (maxPoint.distanceKm - minPoint.distanceKm) * 1000
    val slopePct = if (distDiffMeters > 0) {
        ((maxPoint.smoothedElev ?: 0.0) - (minPoint.smoothedElev ?: 0.0)) / distDiffMeters * 100
    } else 0.0

    // Progress is the point's share of total distance, clamped to 0..1.
    val progress = (point.distanceKm / totalDistance).coerceIn(0.0, 1.0)
    return GradientStop(progress, getGradientColor(slopePct))
}

fun calculateSmoothedGradients(
    profile: List<GradientPoint>,
    windowKm: Double = 0.5,
    resolutionKm: Double = 0.2
): List<GradientStop>? {
    // Null means no usable gradient: fewer than two points or a route of zero or negative length.
    if (profile.size < 2) return null
    val totalDistance = profile.last().distanceKm
    if (totalDistance <= 0) return null

    // Caps the number of gradient stops on long routes
    val effectiveResolution = max(resolutionKm, totalDistance / MAX_GRADIENT_STOPS)
    val smoothedProfile = smoothElevationProfile(profile, windowKm)
    val expression = mutableListOf<GradientStop>()
    val firstData = getGradientPointData(smoothedProfile, 0, windowKm, totalDistance)
    // Stops at 0.0 and 1.0 are always added, with fixed fallback colors if the end data cannot be
    // computed.
    val firstColor = firstData?.color ?: "#a6e3a1"
    expression.add(GradientStop(0.0, firstColor))

    var lastStopDistance = 0.0
    for (i in 1..smoothedProfile.size - 2) {
        val p = smoothedProfile[i]
        if (p.distanceKm - lastStopDistance < effectiveResolution) continue
        val data = getGradientPointData(smoothedProfile, i, windowKm, totalDistance) ?: continue
        if (!data.progress.isInfinite() && !data.progress.isNaN() && data.progress > 0.0 && data.progress < 1.0) {
            // Keeps stop progress strictly increasing, so duplicate or backward distances add no
            // stop.
            if (data.progress <= expression.last().progress) continue
            expression.add(data)
            // Measured from the stop's progress, which equals the point's distance unless clamping
            // changed it.
            lastStopDistance = data.progress * totalDistance
        }
    }

    val lastIdx = smoothedProfile.size - 1
    val lastData = getGradientPointData(smoothedProfile, lastIdx, windowKm, totalDistance)
    val endColor = lastData?.color ?: firstColor
    expression.add(GradientStop(1.0, endColor))
    return expression
}

private fun classifyClimb(lengthKm: Double, avgGradientPct: Double): String {
    // Both length and gradient must meet a tier, so 6 km at 6% is Cat1, not HC; anything below
    // Cat3 becomes Cat4.
    if (lengthKm >= 8.0 && avgGradientPct >= 7.0) return CLIMB_CATEGORY_HC
    if (lengthKm >= 5.0 && avgGradientPct >= 5.0) return CLIMB_CATEGORY_CAT1
    if (lengthKm >= 3.0 && avgGradientPct >= 4.0) return CLIMB_CATEGORY_CAT2
    if (lengthKm >= 1.0 && avgGradientPct >= 3.0) return CLIMB_CATEGORY_CAT3
    return CLIMB_CATEGORY_CAT4
}

private fun createClimbSegment(startPt: GradientPoint, endPt: GradientPoint, startElev: Double): ClimbSegment? {
    val lengthKm = endPt.distanceKm - startPt.distanceKm
    // Gain is measured from the given start elevation, so merged climbs can pass the run's own
    // start elevation.
    val elevationGainM = endPt.elevationM - startElev
    // Runs shorter than 0.1 km or gaining under 10 m are dropped.
    if (lengthKm < MIN_SEGMENT_DIST_KM || elevationGainM < MIN_CLIMB_GAIN_M) return null
    val avgGradientPct = (elevationGainM / (lengthKm * 1000)) * 100
    return ClimbSegment(
        startKm = startPt.distanceKm,
        endKm = endPt.distanceKm,
        lengthKm = lengthKm,
        elevationGainM = elevationGainM,
        avgGradientPct = (avgGradientPct * 10).jsRound() / 10.0,
        category = classifyClimb(lengthKm, avgGradientPct)
    )
}

private const val MAX_CLIMB_INTERRUPTION_KM = 0.25
private const val MIN_CLIMB_GAIN_M = 10.0
private const val MAX_CLIMB_INTERRUPTION_DESCENT_M = 8.0

// Joins consecutive climbs separated by a short gap with only a small dip in between
private fun mergeNearbyClimbSegments(profile: List<GradientPoint>, segments: List<ClimbSegment>): List<ClimbSegment> {
    if (segments.size < 2) return segments
    // Segments keep only distances, so points are found again by exact distance; with duplicate
    // distances the later index wins.
    val pointIndexByDistance = profile.mapIndexed { i, point -> point.distanceKm to i }.toMap()
    val merged = mutableListOf<ClimbSegment>()
    var current = segments.first()
    for (index in 1 until segments.size) {
        val next = segments[index]
        val currentStartIndex = pointIndexByDistance[current.startKm]
        val currentEndIndex = pointIndexByDistance[current.endKm]
        val nextStartIndex = pointIndexByDistance[next.startKm]
        val nextEndIndex = pointIndexByDistance[next.endKm]
        val currentStart = currentStartIndex?.let(profile::get)
        val currentEnd = currentEndIndex?.let(profile::get)
        val nextEnd = nextEndIndex?.let(profile::get)
        // Lowest point between the end of one climb and the start of the next; if the indices are
        // missing or out of order, the gap counts as infinitely deep and is not merged.
        val minimumGapElevation = if (currentEndIndex != null && nextStartIndex != null && currentEndIndex <= nextStartIndex) {
            (currentEndIndex..nextStartIndex).minOf { profile[it].elevationM }
        } else Double.POSITIVE_INFINITY
        val gapDescentM = currentEnd?.elevationM?.minus(minimumGapElevation) ?: Double.POSITIVE_INFINITY

        // Merges when the gap is at most 0.25 km and dips no more than 8 m below the first climb's
        // end, rebuilding one segment from the first start to the second end.
        if (currentStart != null && nextEnd != null && (next.startKm - current.endKm) <= MAX_CLIMB_INTERRUPTION_KM && gapDescentM <= MAX_CLIMB_INTERRUPTION_DESCENT_M) {
            // If the rebuilt segment fails the minimum checks, the current climb is kept and the
            // next one is discarded.
            current = createClimbSegment(currentStart, nextEnd, currentStart.elevationM) ?: current
        } else {
            merged += current
            current = next
        }
    }
    merged += current
    return merged
}

/**
 * Works on raw, unsmoothed elevations, one step between neighbouring points at a time.
 */
private fun detectClimbSegments(profile: List<GradientPoint>): List<ClimbSegment> {
    val segments = mutableListOf<ClimbSegment>()
    var startIdx = -1
    var startElev = 0.0
    for (i in 1 until profile.size) {
        val prev = profile[i - 1]
        val curr = profile[i]
        val distDiffKm = curr.distanceKm - prev.distanceKm
        // Zero-length or backward steps are skipped without ending a climb in progress.
        if (distDiffKm <= 0) continue

        val slope = ((curr.elevationM - prev.elevationM) / (distDiffKm * 1000)) * 100
        if (slope >= FLAT_THRESHOLD) {
            if (startIdx == -1) {
                // A climb starts at the point before its first step of 2% or more.
                startIdx = i - 1
                startElev = prev.elevationM
            }
        } else {
            if (startIdx != -1) {
                // The climb ends at the last point of the rising run, not at the point where the
                // slope dropped.
                createClimbSegment(profile[startIdx], prev, startElev)?.let { segments += it }
                startIdx = -1
            }
        }
    }
    // A climb still open at the end of the profile is closed at the last point.
    if (startIdx != -1) {
        createClimbSegment(profile[startIdx], profile.last(), startElev)?.let { segments += it }
    }
    return mergeNearbyClimbSegments(profile, segments)
}

private fun rateDifficulty(
    totalDistanceKm: Double,
    totalGainM: Double,
    climbSegments: List<ClimbSegment>
): Pair<String, Pair<Int, ScoreBreakdown>> {
    if (totalDistanceKm <= 0) return DIFFICULTY_EASY to (0 to ScoreBreakdown(0, 0, 0))

    // For 40 km and 600 m gain the base is 60 + 40 = 100; a 2 km climb at 5% adds 2 × 5 × 5 = 50,
    // giving 150, which rates hard.
    val baseScore = (totalGainM / 10.0) + totalDistanceKm
    var climbPenalty = 0.0
    var climbsCount = 0
    for (climb in climbSegments) {
        // Climbs of 0.3 km or less add nothing to the penalty or the count.
        if (climb.lengthKm > 0.3) {
            climbPenalty += climb.lengthKm * climb.avgGradientPct * climb.avgGradientPct
            climbsCount++
        }
    }

    val totalScore = baseScore + climbPenalty
    val difficulty = when {
        totalScore >= 300 -> DIFFICULTY_EXTREME
        totalScore >= 150 -> DIFFICULTY_HARD
        totalScore >= 50 -> DIFFICULTY_MODERATE
        else -> DIFFICULTY_EASY
    }
    val effortScore = totalScore.jsRound().toInt()
    val breakdown = ScoreBreakdown(
        baseScore.jsRound().toInt(),
        climbPenalty.jsRound().toInt(),
        climbsCount
    )
    return difficulty to (effortScore to breakdown)
}

// Steepest gradient over a sliding window of roughly 100 to 200 m
private fun computeMovingWindowMaxGradient(profile: List<GradientPoint>, initialMax: Double): Double {
    var maxGradient = initialMax
    val maxWindowDistKm = 0.2
    var windowStartIdx = 0
    for (i in 1 until profile.size) {
        val curr = profile[i]
        // Moves the start forward while the following point is still at least 0.1 km behind,
        // leaving the latest start whose span is 0.1 km or more.
        while (windowStartIdx < i - 1 && curr.distanceKm - (profile.getOrNull(windowStartIdx + 1)?.distanceKm ?: 0.0) >= MIN_SEGMENT_DIST_KM) {
            windowStartIdx++
        }
        val startPt = profile[windowStartIdx]
        val windowDistKm = curr.distanceKm - startPt.distanceKm
        // Only spans between 0.1 and 0.2 km count, so shorter spikes are ignored.
        if (windowDistKm in MIN_SEGMENT_DIST_KM..maxWindowDistKm) {
            val elevationGainM = curr.elevationM - startPt.elevationM
            val gradientPct = abs((elevationGainM / (windowDistKm * 1000)) * 100)
            if (gradientPct > maxGradient) maxGradient = gradientPct
        }
    }
    // When no step qualified, the straight start-to-end average is used instead of 0.
    if (maxGradient == 0.0 && profile.size >= 2) {
        val first = profile.first()
        val last = profile.last()
        val totalDistKm = last.distanceKm - first.distanceKm
        if (totalDistKm > 0) {
            val totalElevDiffM = abs(last.elevationM - first.elevationM)
            val simpleAvg = (totalElevDiffM / (totalDistKm * 1000)) * 100
            maxGradient = simpleAvg
        }
    }
    return maxGradient
}

private fun calculateProfileStats(profile: List<GradientPoint>): ProfileStats {
    var flatDist = 0.0
    var climbDist = 0.0
    var descentDist = 0.0
    var totalGainM = 0.0
    var maxGradient = 0.0
    var weightedGradientSum = 0.0
    var nonFlatDist = 0.0

    for (i in 1 until profile.size) {
        val prev = profile[i - 1]
        val curr = profile[i]
        val segDistKm = curr.distanceKm - prev.distanceKm
        if (segDistKm <= 0) continue

        val elevationDiffM = curr.elevationM - prev.elevationM
        val slopePct = (elevationDiffM / (segDistKm * 1000)) * 100
        val absSlope = abs(slopePct)

        // Only steps of at least 0.1 km can set this step maximum, which then seeds the
        // moving-window search.
        if (absSlope > abs(maxGradient) && segDistKm >= MIN_SEGMENT_DIST_KM) maxGradient = absSlope
        if (absSlope < FLAT_THRESHOLD) {
            flatDist += segDistKm
        } else {
            weightedGradientSum += absSlope * segDistKm
            nonFlatDist += segDistKm
            // Only steps of 2% or more add gain, so gentle rises are left out of totalGainM.
            if (slopePct >= FLAT_THRESHOLD) {
                climbDist += segDistKm
                totalGainM += elevationDiffM
            } else {
                descentDist += segDistKm
            }
        }
    }
    val windowMaxGradient = computeMovingWindowMaxGradient(profile, maxGradient)
    return ProfileStats(flatDist, climbDist, descentDist, totalGainM, windowMaxGradient, weightedGradientSum, nonFlatDist)
}

fun analyzeGradient(profile: List<GradientPoint>): GradientAnalysis {
    val empty = GradientAnalysis(0.0, 0.0, emptyList(), 0.0, 0.0, 0.0, DIFFICULTY_EASY, 0, ScoreBreakdown(0, 0, 0))
    if (profile.size < 2) return empty

    val stats = calculateProfileStats(profile)
    // Total distance is the sum of positive steps only, so skipped backward steps do not reduce
    // it.
    val totalDist = stats.flatDist + stats.climbDist + stats.descentDist
    if (totalDist <= 0) return empty

    val climbSegments = detectClimbSegments(profile)
    val (difficulty, effortMetrics) = rateDifficulty(totalDist, stats.totalGainM, climbSegments)
    val (effortScore, scoreBreakdown) = effortMetrics

    return GradientAnalysis(
        avgGradientPct = if (stats.nonFlatDist > 0) (stats.weightedGradientSum / stats.nonFlatDist * 10).jsRound() / 10.0 else 0.0,
        maxGradientPct = (stats.maxGradient * 10).jsRound() / 10.0,
        climbSegments = climbSegments,
        flatPct = (stats.flatDist / totalDist * 100).jsRound() / 100.0,
        climbPct = (stats.climbDist / totalDist * 100).jsRound() / 100.0,
        descentPct = (stats.descentDist / totalDist * 100).jsRound() / 100.0,
        difficulty = difficulty,
        effortScore = effortScore,
        scoreBreakdown = scoreBreakdown
    )
}
