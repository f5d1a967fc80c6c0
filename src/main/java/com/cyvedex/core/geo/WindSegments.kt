/*
 * Cuts a track of [lng, lat] points into colored sub-polylines. sliceTrackByWindSegments first
 * builds cumulative metres per point, then rescales the segment distances to that geometry length.
 * It then merges touching same-color segments into runs, and traces each run between two points
 * found by interpolateAt.
 */
package com.cyvedex.core.geo

/**
 * Returns the [lng, lat] point lying distanceM metres along the track, clamping to the first or
 * last usable point.
 */
private fun interpolateAt(
    coordinates: List<List<Double>>,
    cumulativeM: List<Double>,
    distanceM: Double,
): List<Double>? {
    if (coordinates.isEmpty()) return null
    if (distanceM <= 0 && coordinates.first().size >= 2) {
        return listOf(coordinates.first()[0], coordinates.first()[1])
    }
    for (i in 1 until coordinates.size) {
        val prev = coordinates[i - 1]
        val curr = coordinates[i]
        // Points with fewer than two values are skipped, so their zero-length spans never match.
        if (prev.size < 2 || curr.size < 2) continue
        val segLen = cumulativeM[i] - cumulativeM[i - 1]
        val startD = cumulativeM[i - 1]
        val endD = startD + segLen
        if (endD >= distanceM) {
            // A zero-length span would divide by zero, so its end point is returned.
            if (segLen == 0.0) return listOf(curr[0], curr[1])
            // For example, startD 100, segLen 50 and distanceM 120 give t = 0.4.
            val t = (distanceM - startD) / segLen
            return listOf(
                prev[0] + (curr[0] - prev[0]) * t,
                prev[1] + (curr[1] - prev[1]) * t,
            )
        }
    }
    val last = coordinates.last()
    if (last.size >= 2) return listOf(last[0], last[1])
    return null
}

fun sliceTrackByWindSegments(
    coordinates: List<List<Double>>,
    segments: List<WindSegmentRef>,
    totalDistanceM: Double,
): List<WindTrackSlice> {
    if (coordinates.size < 2 || segments.isEmpty()) return emptyList()

    // cumulativeM[i] is the metres from the first point to point i; malformed pairs add 0.
    val cumulativeM = MutableList(coordinates.size) { 0.0 }
    for (i in 1 until coordinates.size) {
        val prev = coordinates[i - 1]
        val curr = coordinates[i]
        val segM = if (prev.size >= 2 && curr.size >= 2) {
            val (lng0, lat0) = prev[0] to prev[1]
            val (lng1, lat1) = curr[0] to curr[1]
            haversineKm(lat0, lng0, lat1, lng1) * 1000
        } else {
            0.0
        }
        cumulativeM[i] = cumulativeM[i - 1] + segM
    }

    val geometryLengthM = cumulativeM.last()
    if (geometryLengthM <= 0) return emptyList()

    // For example, 9800 m of geometry against a totalDistanceM of 10000 gives 0.98, so 5000 maps
    // to 4900.
    val scale = if (totalDistanceM > 0) geometryLengthM / totalDistanceM else 1.0

    // merge touching or overlapping same-color segments into single runs
    val runs = mutableListOf<WindSegmentRef>()
    for (seg in segments.sortedBy { it.fromDistanceM }) {
        val last = runs.lastOrNull()
        // For example, red 0–100 and red 80–200 become red 0–200; different colors stay separate
        // even when they overlap.
        if (last != null && last.color == seg.color && seg.fromDistanceM <= last.toDistanceM) {
            runs[runs.lastIndex] = last.copy(toDistanceM = maxOf(last.toDistanceM, seg.toDistanceM))
        } else {
            runs.add(seg)
        }
    }

    val result = mutableListOf<WindTrackSlice>()
    for (run in runs) {
        val fromM = (run.fromDistanceM * scale).coerceIn(0.0, geometryLengthM)
        // Clamping toM to at least fromM lets inverted runs be skipped below.
        val toM = (run.toDistanceM * scale).coerceIn(fromM, geometryLengthM)
        if (toM - fromM <= 0) continue

        val positions = mutableListOf<List<Double>>()
        interpolateAt(coordinates, cumulativeM, fromM)?.let { positions.add(it) }
        for (i in 1 until coordinates.size) {
            val cum = cumulativeM[i]
            // Strict bounds leave the run's ends to the interpolated points.
            if (cum > fromM && cum < toM && coordinates[i].size >= 2) {
                positions.add(listOf(coordinates[i][0], coordinates[i][1]))
            }
        }
        interpolateAt(coordinates, cumulativeM, toM)?.let { positions.add(it) }

        // Drops consecutive repeats, such as duplicated track vertices.
        val deduped = positions.filterIndexed { index, pos ->
            index == 0 || pos != positions[index - 1]
        }
        // A slice needs two distinct points to draw a line.
        if (deduped.size >= 2) result.add(WindTrackSlice(run.color, deduped))
    }
    return result
}
