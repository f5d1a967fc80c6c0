package com.cyvedex.core.geo

import kotlin.math.PI

/** Minimum distance (km) between the last via and the finish for the finish to be appended. */
const val FINISH_DUPLICATE_KM = 0.1

/** Maximum number of via anchors in a loop. */
const val LOOP_ANCHOR_MAX = 8

private const val PLACE_ANCHOR_DEDUP_KM = 0.5

/**
 * Merge resolved destinations into loop via points by angular slot.
 * Places substitute the nearest algorithmic via in each direction (or fill free slots).
 */
fun mergeResolvedPlaceAnchors(
    start: GeoPoint,
    targetKm: Double,
    vias: List<GeoPoint>,
    resolvedPlaces: List<ResolvedPlace>,
): List<GeoPoint> {
    if (resolvedPlaces.isEmpty()) return vias

    // A closed loop of length targetKm is treated as a circle, so the radius is its circumference
    // over 2π. For example, 20 km gives about 3.18 km.
    val loopRadiusKm = targetKm / (2 * PI)
    // Keep places near the loop radius, skipping ones too close to an already kept place.
    val eligible = mutableListOf<ResolvedPlace>()
    for (place in resolvedPlaces) {
        val d = haversineKm(start.lat, start.lng, place.lat, place.lng)
        // Only places between half and one and a half loop radii from the start are kept. For 20
        // km that is about 1.59–4.77 km.
        if (d < loopRadiusKm * 0.5 || d > loopRadiusKm * 1.5) continue
        // When two places are within 0.5 km of each other, the earlier one in resolvedPlaces wins.
        if (eligible.any { kept -> haversineKm(kept.lat, kept.lng, place.lat, place.lng) < PLACE_ANCHOR_DEDUP_KM }) {
            continue
        }
        eligible.add(place)
    }
    if (eligible.isEmpty()) return vias

    data class Anchor(
        val coord: GeoPoint,
        val bearing: Double,
        val isPlace: Boolean,
    )

    val anchors = vias.map { via -> Anchor(via, bearingDeg(start, via), false) }.toMutableList()

    for (place in eligible) {
        // GeoPoint is built longitude first here, so the place coordinates are swapped from
        // lat/lng order.
        val placePoint = GeoPoint(place.lng, place.lat)
        val placeBearing = bearingDeg(start, placePoint)
        var nearestAlgoIndex = -1
        var bestDiff = Double.POSITIVE_INFINITY
        anchors.forEachIndexed { idx, anchor ->
            if (!anchor.isPlace) {
                val diff = angularDiffDeg(anchor.bearing, placeBearing)
                if (diff < bestDiff) {
                    bestDiff = diff
                    nearestAlgoIndex = idx
                }
            }
        }
        if (nearestAlgoIndex >= 0) {
            anchors[nearestAlgoIndex] = Anchor(placePoint, placeBearing, true)
        } else if (anchors.size < LOOP_ANCHOR_MAX) {
            anchors.add(Anchor(placePoint, placeBearing, true))
        }
    }

    // Sorting by bearing from the start makes the loop visit anchors in angular order.
    return anchors
        .sortedBy { it.bearing }
        .take(LOOP_ANCHOR_MAX)
        .map { it.coord }
}

/**
 * Loop anchors only (without start/finish): algorithmic vias + resolved destinations.
 */
fun buildLoopAnchors(
    start: GeoPoint,
    targetKm: Double,
    seed: Int,
    resolvedPlaces: List<ResolvedPlace>,
): List<GeoPoint> {
    val vias = generateLoopWaypoints(start, targetKm, seed)
    return mergeResolvedPlaceAnchors(start, targetKm, vias, resolvedPlaces)
}

/**
 * Loop: [start, via, finish] with finish = start. Resolved destinations become via anchors.
 */
fun buildLoopWaypoints(
    start: GeoPoint,
    targetKm: Double,
    seed: Int,
    resolvedPlaces: List<ResolvedPlace> = emptyList(),
): List<GeoPoint> {
    val anchors = buildLoopAnchors(start, targetKm, seed, resolvedPlaces)
    return listOf(start) + anchors + start
}

fun buildOutAndBackWaypoints(
    start: GeoPoint,
    targetKm: Double,
    seed: Int,
): List<GeoPoint> {
    // This maps any seed into [0, 360); a seed of -30 becomes a bearing of 330.
    val bearing = ((seed % 360) + 360).toDouble() % 360.0
    val halfKm = targetKm / 2.0
    val turnaround = projectPoint(start, bearing, halfKm)
    return listOf(start, turnaround)
}

fun buildPointToPointWaypoints(
    start: GeoPoint,
    resolvedPlaces: List<ResolvedPlace>,
    finish: GeoPoint? = null,
): List<GeoPoint> {
    if (resolvedPlaces.isEmpty()) {
        throw IllegalArgumentException("The plan has no resolved places to route through")
    }
    val waypoints = mutableListOf(start)
    waypoints.addAll(resolvedPlaces.map { GeoPoint(it.lng, it.lat) })
    if (finish != null) {
        val last = waypoints.last()
        // The finish is skipped when it lies within FINISH_DUPLICATE_KM of the last place.
        if (haversineKm(last.lat, last.lng, finish.lat, finish.lng) > FINISH_DUPLICATE_KM) {
            waypoints.add(finish)
        }
    }
    return waypoints
}

/**
 * Anchor layer for map preview.
 * Removes repeated points, keeping the first occurrence of each.
 */
fun computeAnchorPreviewWaypoints(
    planType: String,
    targetDistanceKm: Double,
    resolvedPlaces: List<ResolvedPlace>,
    start: GeoPoint,
    finish: GeoPoint?,
    seed: Int,
): List<GeoPoint> {
    val waypoints =
        when (planType) {
            "loop" -> buildLoopWaypoints(start, targetDistanceKm, seed, resolvedPlaces)
            "out_and_back" -> buildOutAndBackWaypoints(start, targetDistanceKm, seed)
            else -> {
                // Without places this returns an empty preview instead of the exception
                // buildPointToPointWaypoints throws.
                if (resolvedPlaces.isEmpty()) {
                    return emptyList()
                }
                buildPointToPointWaypoints(start, resolvedPlaces, finish)
            }
        }
    // Exact-coordinate dedup also drops the closing start of a loop.
    return waypoints.filterIndexed { index, point ->
        waypoints.indexOfFirst { p -> p.lng == point.lng && p.lat == point.lat } == index
    }
}
