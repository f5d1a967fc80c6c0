package com.cyvedex.app.follow

import com.cyvedex.core.geo.haversineKm
import com.cyvedex.core.geo.precomputeCumulativeDistancesKm
import com.cyvedex.core.routing.calculateETA
import com.cyvedex.data.api.dto.EstimatedTimeDto
import com.cyvedex.data.api.dto.LineStringGeometryDto
import com.cyvedex.data.api.dto.RouteGeoJsonDto
import com.cyvedex.data.api.dto.RouteGeoJsonFeatureDto
import com.cyvedex.data.api.dto.RouteStatsDto
import com.cyvedex.data.api.dto.RoutingResponseDto
import com.cyvedex.data.api.dto.TrackDto
import com.cyvedex.data.api.dto.WaypointDto

private const val DETOUR_WINDOW_MULTIPLIER = 2.5
private const val MAX_CORRIDOR_VERTICES = 150
private const val MIN_REJOIN_SEARCH_WINDOW_KM = 4.0
private const val POI_BBOX_PADDING_DEG = 0.03
private const val REJOIN_LOOKAHEAD_VERTICES = 2

/**
 * Computes the POI sync bounding box around the live navigation position and
 * remaining route. Returns null when there are no usable coordinates.
 */
internal fun computeNavigationPoiBbox(
    userCoord: Pair<Double, Double>?,
    remainingCoordinates: List<List<Double>>,
    fallbackCoordinates: List<List<Double>>,
): NavigationBbox? {
    // An empty remaining route falls back to the full coordinate list.
    val activeCoords = remainingCoordinates.ifEmpty { fallbackCoordinates }
    // Only the first 150 vertices count, so on a long route the box covers the stretch ahead, not
    // the whole remainder.
    val sample = activeCoords.take(MAX_CORRIDOR_VERTICES)
    if (sample.isEmpty() && userCoord == null) return null

    // The user position seeds the bounds. Without it the infinities let the first valid vertex set
    // them.
    var minLon = userCoord?.first ?: Double.POSITIVE_INFINITY
    var maxLon = userCoord?.first ?: Double.NEGATIVE_INFINITY
    var minLat = userCoord?.second ?: Double.POSITIVE_INFINITY
    var maxLat = userCoord?.second ?: Double.NEGATIVE_INFINITY

    for (pt in sample) {
        if (pt.size < 2) continue
        val lon = pt[0]
        val lat = pt[1]
        minLon = minOf(minLon, lon)
        maxLon = maxOf(maxLon, lon)
        minLat = minOf(minLat, lat)
        maxLat = maxOf(maxLat, lat)
    }

    // Reached with infinities when there is no user position and every sampled vertex has fewer
    // than two values.
    if (!minLon.isFinite() || !minLat.isFinite() || !maxLon.isFinite() || !maxLat.isFinite()) return null

    return NavigationBbox(
        minLng = minLon - POI_BBOX_PADDING_DEG,
        minLat = minLat - POI_BBOX_PADDING_DEG,
        maxLng = maxLon + POI_BBOX_PADDING_DEG,
        maxLat = maxLat + POI_BBOX_PADDING_DEG,
    )
}

/**
 * Finds the remaining-route vertex closest to the stop point, searching along
 * the route up to max(MIN_REJOIN_SEARCH_WINDOW_KM, DETOUR_WINDOW_MULTIPLIER x
 * direct distance to the stop), and returns the remaining route starting
 * REJOIN_LOOKAHEAD_VERTICES after it (capped at the end of the search window).
 */
internal fun findDetourRejoinTail(
    remainingCoords: List<List<Double>>,
    stopLat: Double,
    stopLng: Double,
): List<List<Double>> {
    if (remainingCoords.size < 2) return remainingCoords

    val startLngLat = remainingCoords.first()
    // Coordinates are stored as [lng, lat], so the indices are swapped for haversineKm.
    val directDistToStopKm = haversineKm(startLngLat[1], startLngLat[0], stopLat, stopLng)
    // A stop 1 km away gives max(4, 2.5) = 4 km, while a stop 3 km away gives 7.5 km.
    val maxRouteWalkKm = maxOf(
        MIN_REJOIN_SEARCH_WINDOW_KM,
        directDistToStopKm * DETOUR_WINDOW_MULTIPLIER,
    )

    var walkedRouteKm = 0.0
    var closestIdx = 0
    var closestDistKm = Double.POSITIVE_INFINITY
    var lastWalkedIdx = 0

    for (i in remainingCoords.indices) {
        val pt = remainingCoords[i]
        if (i > 0) {
            val prev = remainingCoords[i - 1]
            walkedRouteKm += haversineKm(prev[1], prev[0], pt[1], pt[0])
        }
        // Vertex 0 is always considered. The first vertex past the window ends the walk, so
        // lastWalkedIdx is the last vertex inside it.
        if (i > 0 && walkedRouteKm > maxRouteWalkKm) break

        lastWalkedIdx = i
        val distToStopKm = haversineKm(pt[1], pt[0], stopLat, stopLng)
        // The strict comparison keeps the earliest vertex when distances tie.
        if (distToStopKm < closestDistKm) {
            closestDistKm = distToStopKm
            closestIdx = i
        }
    }

    // If the closest vertex is 5 and the window ends at 6, the tail starts at 6, not 7.
    val intersectionIdx = (closestIdx + REJOIN_LOOKAHEAD_VERTICES).coerceAtMost(lastWalkedIdx)
    return remainingCoords.subList(intersectionIdx, remainingCoords.size)
}

/**
 * Builds the detour waypoint list for the off-route routing call.
 *
 * Normally: `[start, stop, rejoin]`. When the rejoin vertex lies within ~30 m
 * of the stop point and no remaining tail is left, the rejoin waypoint is
 * dropped and only `[start, stop]` is returned.
 */
internal fun buildDetourWaypoints(
    startLng: Double,
    startLat: Double,
    stopLng: Double,
    stopLat: Double,
    tailCoords: List<List<Double>>,
    fallbackFinishCoord: List<Double>,
): List<WaypointDto> {
    val startWp = WaypointDto(lng = startLng, lat = startLat)
    val stopWp = WaypointDto(lng = stopLng, lat = stopLat)
    // fallbackFinishCoord needs at least two values or the next line throws.
    val rejoinCoord = tailCoords.firstOrNull()?.takeIf { it.size >= 2 } ?: fallbackFinishCoord

    val stopToRejoinKm = haversineKm(stopLat, stopLng, rejoinCoord[1], rejoinCoord[0])
    val tailIsEmpty = tailCoords.size <= 1
    // 0.03 km is 30 m. The rejoin is dropped only if it is that close and no tail remains.
    val useTwoPoint = stopToRejoinKm < 0.03 && tailIsEmpty

    return if (useTwoPoint) {
        listOf(startWp, stopWp)
    } else {
        listOf(startWp, stopWp, WaypointDto(lng = rejoinCoord[0], lat = rejoinCoord[1]))
    }
}

/**
 * Merges the detour leg with the remaining tail of the current track into one
 * continuous track, recomputing distance, elevation and ETA.
 *
 * Without a usable routed leg (no response, offline compass or fewer than two
 * coordinates), the leg is the straight line start → stop → rejoin vertex.
 */
internal fun stitchDetourTrack(
    currentTrack: TrackDto,
    detourResponse: RoutingResponseDto?,
    startLng: Double,
    startLat: Double,
    stopLng: Double,
    stopLat: Double,
    tailCoords: List<List<Double>>,
    effectiveProfile: String,
): TrackDto {
    val detourCoords = detourResponse?.geojson?.features?.flatMap { it.geometry.coordinates }.orEmpty()
    // An "offline_compass" receipt is treated like a missing response.
    val isFallback = detourResponse == null || detourResponse.provenanceReceipt == "offline_compass"
    val rejoinCoord = tailCoords.firstOrNull()

    val detourLegCoords = when {
        isFallback || detourCoords.size < 2 -> {
            listOfNotNull(
                listOf(startLng, startLat),
                listOf(stopLng, stopLat),
                rejoinCoord?.takeIf { it.size >= 2 },
            )
        }
        else -> detourCoords
    }

    // The tail's first vertex is dropped so the seam vertex is not repeated.
    val tailMergedCoords = when {
        tailCoords.size < 2 -> detourLegCoords
        else -> detourLegCoords + tailCoords.drop(1)
    }

    val cumulative = precomputeCumulativeDistancesKm(detourLegCoords)
    val fallbackDetourLegKm = cumulative.lastOrNull() ?: 0.0
    val detourLegKm = if (isFallback) {
        fallbackDetourLegKm
    } else {
        // A positive routed distance wins. Otherwise the leg's geometric length is used.
        detourResponse?.stats?.distanceKm?.takeIf { it > 0.0 } ?: fallbackDetourLegKm
    }
    val tailKm = if (tailCoords.size >= 2) {
        precomputeCumulativeDistancesKm(tailCoords).lastOrNull() ?: 0.0
    } else {
        0.0
    }
    // Rounds to two decimals, so 3.456 becomes 3.46.
    val mergedDistanceKm = Math.rint((detourLegKm + tailKm) * 100.0) / 100.0
    // The 0.01 floor keeps the division finite for a zero-length track.
    val originalDistanceKm = currentTrack.stats.distanceKm.coerceAtLeast(0.01)
    // The original climb is scaled by the tail's share of distance. A 5 km tail of a 20 km track
    // with 400 m up keeps 100 m.
    val tailFrac = (tailKm / originalDistanceKm).coerceIn(0.0, 1.0)
    val detourElevUp = detourResponse?.stats?.elevationUpM ?: 0.0
    val mergedElevUp = Math.rint(detourElevUp + currentTrack.stats.elevationUpM * tailFrac)
    val detourElevDown = detourResponse?.stats?.elevationDownM ?: 0.0
    val mergedElevDown = Math.rint(detourElevDown + currentTrack.stats.elevationDownM * tailFrac)
    val mergedEta = calculateETA(mergedDistanceKm, mergedElevUp, effectiveProfile)

    // The original surface breakdown is kept.
    return currentTrack.copy(
        stats = RouteStatsDto(
            distanceKm = mergedDistanceKm,
            elevationUpM = mergedElevUp,
            elevationDownM = mergedElevDown,
            surfaceBreakdown = currentTrack.stats.surfaceBreakdown,
            estimatedTime = EstimatedTimeDto(
                baseMin = mergedEta.baseMin.toDouble(),
                penaltyMin = mergedEta.penaltyMin.toDouble(),
                totalMin = mergedEta.totalMin.toDouble(),
            ),
        ),
        geometry = RouteGeoJsonDto(
            type = "FeatureCollection",
            features = listOf(
                RouteGeoJsonFeatureDto(
                    type = "Feature",
                    geometry = LineStringGeometryDto(
                        type = "LineString",
                        coordinates = tailMergedCoords,
                    ),
                ),
            ),
        ),
    )
}
