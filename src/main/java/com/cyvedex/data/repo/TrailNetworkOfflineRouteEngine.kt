package com.cyvedex.data.repo

import com.cyvedex.core.geo.bearingDeg
import com.cyvedex.core.geo.haversineKm
import com.cyvedex.core.geo.signedBearingDiffDeg
import com.cyvedex.core.routing.calculateETA
import com.cyvedex.data.api.dto.EstimatedTimeDto
import com.cyvedex.data.api.dto.LineStringGeometryDto
import com.cyvedex.data.api.dto.ManeuverDto
import com.cyvedex.data.api.dto.RouteGeoJsonDto
import com.cyvedex.data.api.dto.RouteGeoJsonFeatureDto
import com.cyvedex.data.api.dto.RouteStatsDto
import com.cyvedex.data.api.dto.RoutingResponseDto
import com.cyvedex.data.api.dto.TrackDto
import com.cyvedex.data.api.dto.WaypointDto
import com.cyvedex.data.api.dto.lineStringCoordinates
import com.cyvedex.data.offline.NativeRouterBridge
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlin.math.round

/**
 * Trail-Network Offline Route Engine
 *
 * Strategy:
 * 0. If an offline routing pack is available, try the native router first.
 *
 * 1. For each waypoint leg (i → i+1), search all known tracks for any track
 *    that has two coordinate points close enough (within 25 km of our
 *    waypoints) to serve as an intermediate anchor.
 *
 * 2. If a matching track is found: build the leg as
 *      [wp_start] → [nearest node on track] → … → [wp_end]
 *    following the polyline coordinates in order.
 *
 * 3. If no track is found, fall back to a linear interpolation (straight
 *    line on the map) so the route is always visible.
 *
 * 4. Elevation data is extracted from the GeoJSON 3-component coordinate
 *    arrays [lon, lat, ele] present in the local track snapshots.
 */
class TrailNetworkOfflineRouteEngine(
    private val localTracksProvider: () -> List<TrackDto> = { emptyList() },
    private val packPathProvider: (suspend (List<WaypointDto>) -> String?)? = null,
    private val nativeRouteOffline: (String, String, String) -> String? =
        NativeRouterBridge::tryRouteOffline,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : OfflineRouteEngine {
    override suspend fun calculateOfflineRoute(
        waypoints: List<WaypointDto>,
        profile: String,
    ): RoutingResponseDto? {
        // A route needs at least two waypoints; fewer gives no result at all, not even a straight
        // line.
        if (waypoints.size < 2) return null

        // A usable native result is returned unchanged, with no track matching or stats
        // recomputation. Any failure there falls through to the track-based route below.
        tryNativePackRoute(waypoints, profile)?.let { return it }

        val tracks = localTracksProvider()

        // ── Step 1: find best track for each consecutive waypoint pair ────────
        val legs = mutableListOf<LegCalculation>()

        // One leg per consecutive pair, so n waypoints give n-1 legs. Each leg is matched
        // independently and may use a different track.
        for (i in 0 until waypoints.size - 1) {
            val w0 = waypoints[i]
            val w1 = waypoints[i + 1]

            val best = findMatchingTrack(w0, w1, tracks)
            val leg =
                if (best != null) {
                    buildMatchedLeg(w0, w1, best)
                } else {
                    buildInterpolatedLeg(w0, w1)
                }
            legs.add(leg)
        }

        // ── Step 2: stitch all leg coordinate arrays together ─────────────────
        val fullCoords = stitchLegs(legs)

        // ── Step 3: compute stats ──────────────────────────────────────────────
        var distKm = 0.0
        // Distance is summed over the stitched geometry, so connectors and straight interpolated
        // legs count too.
        for (i in 1 until fullCoords.size) {
            distKm +=
                haversineKm(
                    lat1 = fullCoords[i - 1][1], lon1 = fullCoords[i - 1][0],
                    lat2 = fullCoords[i][1], lon2 = fullCoords[i][0],
                )
        }
        // Kept to two decimals, e.g. 12.3456 km becomes 12.35.
        distKm = round(distKm * 100) / 100

        // Climb and descent are rounded to 0.1 m only after summing all legs, so per-leg rounding
        // does not accumulate.
        val totalUpM = round(legs.sumOf { it.upM } * 10) / 10
        val totalDownM = round(legs.sumOf { it.downM } * 10) / 10
        val eta = calculateETA(distKm, totalUpM, profile)
        val estimatedTime = EstimatedTimeDto(eta.baseMin.toDouble(), eta.penaltyMin.toDouble(), eta.totalMin.toDouble())

        // ── Step 4: build waypoint-aware maneuver list ────────────────────────
        val maneuvers = buildWaypointManeuvers(waypoints, legs, distKm)

        return RoutingResponseDto(
            geojson =
                RouteGeoJsonDto(
                    type = "FeatureCollection",
                    features =
                        listOf(
                            RouteGeoJsonFeatureDto(
                                type = "Feature",
                                geometry =
                                    LineStringGeometryDto(
                                        type = "LineString",
                                        coordinates = fullCoords,
                                    ),
                            ),
                        ),
                ),
            stats =
                RouteStatsDto(
                    distanceKm = distKm,
                    elevationUpM = totalUpM,
                    elevationDownM = totalDownM,
                    maneuvers = maneuvers,
                    estimatedTime = estimatedTime,
                ),
            profile = profile,
            fallbackApplied = true,
        )
    }

    private suspend fun tryNativePackRoute(
        waypoints: List<WaypointDto>,
        profile: String,
    ): RoutingResponseDto? {
        // Any exception from the provider is treated like "no pack", so a provider failure never
        // aborts routing.
        val packPath =
            try {
                packPathProvider?.invoke(waypoints)
            } catch (e: Throwable) {
                null
            } ?: return null
        if (packPath.isBlank()) return null

        val waypointsJson = offlineRouterJson.encodeToString(ListSerializer(WaypointDto.serializer()), waypoints)
        val nativeJson =
            withContext(ioDispatcher) {
                // The native call runs on the IO dispatcher because it is synchronous and may
                // touch the pack on disk.
                nativeRouteOffline(packPath, waypointsJson, profile)
            }
        if (nativeJson.isNullOrBlank()) return null
        // Malformed native JSON yields null, which sends the caller to the track-based fallback.
        return try {
            offlineRouterJson.decodeFromString(RoutingResponseDto.serializer(), nativeJson)
        } catch (e: Throwable) {
            null
        }
    }

    private fun findMatchingTrack(
        w0: WaypointDto,
        w1: WaypointDto,
        tracks: List<TrackDto>,
    ): TrackMatch? {
        var bestMatch: TrackMatch? = null
        var bestScore = Double.MAX_VALUE

        for (track in tracks) {
            val coords = lineStringCoordinates(track)
            // A track needs two points to contribute any segment.
            if (coords.size < 2) continue

            // Index of closest point to w0 and w1 respectively
            var idx0 = -1
            var dist0 = Double.MAX_VALUE
            var idx1 = -1
            var dist1 = Double.MAX_VALUE

            // One pass finds the nearest point to each waypoint. Strict comparison keeps the
            // earliest index on ties.
            for (k in coords.indices) {
                val pt = coords[k]
                val d0 = haversineKm(w0.lat, w0.lng, pt[1], pt[0])
                if (d0 < dist0) {
                    dist0 = d0
                    idx0 = k
                }
                val d1 = haversineKm(w1.lat, w1.lng, pt[1], pt[0])
                if (d1 < dist1) {
                    dist1 = d1
                    idx1 = k
                }
            }

            // Both waypoints must be within 25 km of the same track, or the track is ignored for
            // this leg.
            if (dist0 > MAX_SNAP_DISTANCE_KM || dist1 > MAX_SNAP_DISTANCE_KM) continue
            // Both waypoints nearest the same node would give a one-point leg, so that track is
            // skipped.
            if (idx0 == idx1) continue

            // Lower combined distance wins. On equal scores the earlier track in the list is kept.
            val score = dist0 + dist1
            if (score < bestScore) {
                bestScore = score
                bestMatch =
                    TrackMatch(
                        track = track,
                        idx0 = idx0,
                        idx1 = idx1,
                        dist0Km = dist0,
                        dist1Km = dist1,
                    )
            }
        }

        return bestMatch
    }

    private fun buildMatchedLeg(
        w0: WaypointDto,
        w1: WaypointDto,
        match: TrackMatch,
    ): LegCalculation {
        val trackCoords = lineStringCoordinates(match.track)

        // Extract the sub-polyline between the two nearest nodes
        val subPolyline =
            if (match.idx0 < match.idx1) {
                // A track running opposite to the leg is sliced forward and then reversed, so the
                // leg always goes from w0 toward w1. Points without elevation get 0.0.
                trackCoords.subList(match.idx0, match.idx1 + 1)
            } else {
                trackCoords.subList(match.idx1, match.idx0 + 1).reversed()
            }.map { pt ->
                // pt = [lon, lat, ele?]
                listOf(pt[0], pt[1], pt.getOrNull(2) ?: 0.0)
            }.toMutableList()

        val entryLonLat = listOf(subPolyline.first()[0], subPolyline.first()[1])
        val exitLonLat = listOf(subPolyline.last()[0], subPolyline.last()[1])

        // Ensure the sub-polyline starts exactly at w0 and ends exactly at w1
        // by prepending/appending the raw waypoint coordinates if they differ from the track nodes
        val startConMeters = haversineKm(w0.lat, w0.lng, entryLonLat[1], entryLonLat[0]) * 1000
        val endConMeters = haversineKm(w1.lat, w1.lng, exitLonLat[1], exitLonLat[0]) * 1000

        val startEle = subPolyline.first()[2]
        val endEle = subPolyline.last()[2]

        // Connectors of 10 m or less are not drawn, but their length is still recorded for the
        // maneuver hints. A connector copies the elevation of its track node, so it adds no climb.
        if (startConMeters > ENDPOINT_TOLERANCE_METERS) {
            subPolyline.add(0, listOf(w0.lng, w0.lat, startEle))
        }
        if (endConMeters > ENDPOINT_TOLERANCE_METERS) {
            subPolyline.add(listOf(w1.lng, w1.lat, endEle))
        }

        // Compute elevation from the full extended polyline
        var up = 0.0
        var down = 0.0
        // Rises and falls are summed separately. For elevations 100, 120, 110 that gives 20 m up
        // and 10 m down.
        for (k in 1 until subPolyline.size) {
            val delta = subPolyline[k][2] - subPolyline[k - 1][2]
            if (delta > 0) up += delta
            if (delta < 0) down += -delta
        }

        return LegCalculation(
            coords = subPolyline,
            upM = up,
            downM = down,
            matched = true,
            startConnectorMeters = startConMeters,
            endConnectorMeters = endConMeters,
            entryCoord = entryLonLat,
            exitCoord = exitLonLat,
        )
    }

    private fun buildInterpolatedLeg(
        w0: WaypointDto,
        w1: WaypointDto,
    ): LegCalculation {
        // Linear interpolation between the two waypoints in 10 steps
        val coords = mutableListOf<List<Double>>()
        // The loop runs 0..STEPS_PER_LEG inclusive, giving 11 points with both waypoints exact. Elevation
        // is 0 and the leg reports no climb.
        for (i in 0..STEPS_PER_LEG) {
            val t = i.toDouble() / STEPS_PER_LEG
            val lon = w0.lng + (w1.lng - w0.lng) * t
            val lat = w0.lat + (w1.lat - w0.lat) * t
            coords.add(listOf(lon, lat, 0.0))
        }
        return LegCalculation(
            coords = coords,
            upM = 0.0,
            downM = 0.0,
            matched = false,
        )
    }

    /**
     * Stitches per-leg coordinate arrays into a single continuous coordinate array.
     * Removes duplicate join points (the end of one leg equals the start of the next).
     */
    private fun stitchLegs(legs: List<LegCalculation>): List<List<Double>> {
        val full = mutableListOf<List<Double>>()
        for (leg in legs) {
            if (full.isEmpty()) {
                full.addAll(leg.coords)
            } else {
                // Skip the first point if it duplicates the last point of the previous leg
                val lastPt = full.last()
                // A leg with no points is skipped entirely.
                val firstPt = leg.coords.firstOrNull() ?: continue
                val gap=haversineKm(lastPt[1], lastPt[0],firstPt[1], firstPt[0],)*1000
                // Joins closer than 0.1 m count as the same point and the repeat is dropped.
                // Larger gaps are kept and drawn as a straight jump.
                if (gap < 0.1) {
                    // duplicate, skip
                    full.addAll(leg.coords.drop(1))
                } else {
                    full.addAll(leg.coords)
                }
            }
        }
        return full
    }

    /**
     * Builds a human-friendly maneuver list anchored to the user's actual waypoints.
     *
     * - Sends a "depart" instruction from the start.
     * - Inserts waypoint-specific turns where the bearing change between
     *   consecutive legs is 28 degrees or more.
     * - Inserts a "continue" marker where the first or last leg joins the
     *   track more than 300 m away from its waypoint.
     * - Always ends with an "arrive" instruction.
     */
    private fun buildWaypointManeuvers(
        waypoints: List<WaypointDto>,
        legs: List<LegCalculation>,
        totalDistKm: Double,
    ): List<ManeuverDto> {
        val maneuvers = mutableListOf<ManeuverDto>()
        val firstWp = waypoints.first()
        val lastWp = waypoints.last()

        // ── Departure ─────────────────────────────────────────────────────────
        maneuvers.add(
            ManeuverDto(
                type = "depart",
                instruction = "Head toward destination",
                distanceFromStartKm = 0.0,
                coordinate = listOf(firstWp.lng, firstWp.lat),
            ),
        )

        // If the first leg joins a track far from the start, add a "continue" hint
        val firstLeg = legs.firstOrNull()
        // A hint is added only beyond 300 m from the start. A leg without an entry coordinate gets
        // no hint.
        if (firstLeg != null && firstLeg.startConnectorMeters > CONNECTOR_CUE_THRESHOLD_METERS) {
            val hint = firstLeg.entryCoord
            if (hint != null) {
                maneuvers.add(
                    ManeuverDto(
                        type = "continue",
                        instruction = "Proceed to road network",
                        distanceFromStartKm = round(firstLeg.startConnectorMeters / 1000 * 100) / 100,
                        coordinate = hint,
                    ),
                )
            }
        }

        // ── Waypoint turn detection ───────────────────────────────────────────
        var accumDist = 0.0
        // Only interior waypoints can carry a turn. accumDist is the straight-line distance
        // between waypoints, not the distance along the stitched route.
        for (i in 1 until waypoints.size - 1) {
            val prev = waypoints[i - 1]
            val curr = waypoints[i]
            val next = waypoints[i + 1]

            accumDist += haversineKm(prev.lat, prev.lng, curr.lat, curr.lng)

            val bearingIn = bearingDeg(prev.lat, prev.lng, curr.lat, curr.lng)
            val bearingOut = bearingDeg(curr.lat, curr.lng, next.lat, next.lng)
            val change = signedBearingDiffDeg(bearingIn, bearingOut)
            val absChange = kotlin.math.abs(change)

            // Heading changes under 28 degrees produce no maneuver.
            if (absChange < MIN_WAYPOINT_TURN_DEG) continue

            val (type, label) = classifyWaypointTurn(change, absChange)
            maneuvers.add(
                ManeuverDto(
                    type = type,
                    instruction = label,
                    distanceFromStartKm = round(accumDist * 100) / 100,
                    coordinate = listOf(curr.lng, curr.lat),
                ),
            )
        }

        // ── Exit-track hint ───────────────────────────────────────────────────
        val lastLeg = legs.lastOrNull()
        if (lastLeg != null && lastLeg.endConnectorMeters > CONNECTOR_CUE_THRESHOLD_METERS) {
            val hint = lastLeg.exitCoord
            if (hint != null) {
                maneuvers.add(
                    ManeuverDto(
                        type = "continue",
                        instruction = "Continue toward destination",
                        distanceFromStartKm = round((totalDistKm - lastLeg.endConnectorMeters / 1000).coerceAtLeast(0.0) * 100) / 100,
                        coordinate = hint,
                    ),
                )
            }
        }

        // ── Arrival ───────────────────────────────────────────────────────────
        maneuvers.add(
            ManeuverDto(
                type = "arrive",
                instruction = "Arrive at destination",
                distanceFromStartKm = totalDistKm,
                coordinate = listOf(lastWp.lng, lastWp.lat),
            ),
        )

        return maneuvers
    }

    private fun classifyWaypointTurn(
        signedChange: Double,
        absChange: Double,
    ): Pair<String, String> =
        when {
            // The U-turn check must come first, because it tests the absolute change. Positive
            // changes are rights and negatives are lefts: +120 is sharp-right, -50 is turn-left,
            // -30 is slight-left.
            absChange >= 150 -> "u-turn" to "Make a U-turn"
            signedChange >= 115 -> "sharp-right" to "Turn sharp right"
            signedChange >= 45 -> "turn-right" to "Turn right"
            signedChange > 0 -> "slight-right" to "Keep slight right"
            signedChange <= -115 -> "sharp-left" to "Turn sharp left"
            signedChange <= -45 -> "turn-left" to "Turn left"
            else -> "slight-left" to "Keep slight left"
        }
}
