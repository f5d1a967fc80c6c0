/*
 * Turns AI route edits into new waypoint lists in two ways. applyAiEditOperations replays
 * operation DTOs in order against a copy of the waypoints, while tryApplyLocalRouteEdit parses a
 * prompt with parseLocalRouteEditIntent and rewrites waypoints, names and profile itself. Both
 * read the routed track coordinates and its length to place points by distance along the track.
 * isClosedRing drives all loop handling: a route whose last waypoint sits on its first counts as a
 * loop, so inserts go before that closing point and the reverse, shorten and open steps keep or
 * drop it. Waypoint names travel as index-keyed maps that are rebuilt whenever indices move.
 */
package com.cyvedex.app.ui.build.ai

import com.cyvedex.core.ai.LocalRouteShortenSpec
import com.cyvedex.core.ai.parseLocalRouteEditIntent
import com.cyvedex.core.ai.routingProfileForAiActivity
import com.cyvedex.core.ai.waypointTrackOffsetsKm
import com.cyvedex.core.geo.GeoPoint
import com.cyvedex.core.geo.getCoordAtDistance
import com.cyvedex.core.geo.lineLengthKm
import com.cyvedex.data.api.dto.AddWaypointAtDistanceOperationDto
import com.cyvedex.data.api.dto.AddWaypointOperationDto
import com.cyvedex.data.api.dto.AiRouteOperationDto
import com.cyvedex.data.api.dto.ExplainOperationDto
import com.cyvedex.data.api.dto.RemoveWaypointOperationDto
import com.cyvedex.data.api.dto.SetInterestsOperationDto
import com.cyvedex.data.api.dto.SetProfileOperationDto
import com.cyvedex.data.api.dto.SetRoundTripOperationDto
import com.cyvedex.data.api.dto.WaypointDto
import java.util.Locale
import kotlin.math.abs

/**
 * interests stays null unless a SetInterests operation ran, and addedNames keys each name by the
 * index its waypoint was inserted at, at the moment of insertion.
 */
data class AiEditOutcome(
    val waypoints: List<WaypointDto>,
    val profile: String,
    val interests: List<String>?,
    val addedNames: Map<Int, String> = emptyMap(),
)

/**
 * Operations run one by one, each seeing the list left by the ones before, so a later index refers
 * to the list after earlier inserts and removals.
 */
fun applyAiEditOperations(
    operations: List<AiRouteOperationDto>,
    waypoints: List<WaypointDto>,
    profile: String,
    coordinates: List<List<Double>>,
    routeDistanceKm: Double,
): AiEditOutcome {
    var currentWaypoints = waypoints.toMutableList()
    var currentProfile = profile
    var interests: List<String>? = null
    val addedNames = mutableMapOf<Int, String>()

    operations.forEach { operation ->
        when (operation) {
            is AddWaypointOperationDto -> {
                // afterIndex -1 appends, but on a loop like [A, B, A] it inserts at 2, before the
                // closing copy of A, so the ring stays closed; otherwise afterIndex 0 inserts at 1
                // and a too-large index appends.
                val insertAt = when {
                    operation.afterIndex == -1 ->
                        if (currentWaypoints.size >= 2 && isClosedRing(currentWaypoints)) {
                            currentWaypoints.size - 1
                        } else {
                            currentWaypoints.size
                        }
                    else -> minOf(operation.afterIndex + 1, currentWaypoints.size)
                }
                currentWaypoints.add(
                    insertAt,
                    WaypointDto(lng = operation.lngLat.lng, lat = operation.lngLat.lat),
                )
                // displayName wins unless it is blank, then name is used; a name that is still
                // blank is not recorded.
                val apiName = operation.displayName.ifBlank { operation.name }.trim()
                if (apiName.isNotEmpty()) {
                    addedNames[insertAt] = apiName
                }
            }
            is AddWaypointAtDistanceOperationDto -> {
                // Needs a routed track of at least two points and a positive length, otherwise the
                // operation is skipped.
                if (coordinates.size >= 2 && routeDistanceKm > 0) {
                    // A request of 30 km on a 20 km route becomes 20 km, and a negative one
                    // becomes 0.
                    val targetKm = operation.distanceKm.coerceIn(0.0, routeDistanceKm)
                    // return@forEach skips only this operation when no coordinate is found.
                    val coords = getCoordAtDistance(coordinates, targetKm) ?: return@forEach
                    val points = currentWaypoints.map { GeoPoint(lng = it.lng, lat = it.lat) }
                    // Offsets are compared against targetKm, and a null offset never ends the
                    // scan.
                    val offsets = waypointTrackOffsetsKm(coordinates, points)
                    // Insert before the first waypoint that lies further along the track
                    var insertAt = currentWaypoints.size
                    for (i in offsets.indices) {
                        val offset = offsets[i]
                        if (offset != null && offset > targetKm) {
                            insertAt = i
                            break
                        }
                    }
                    // When no waypoint lies beyond the target on a loop, the point still goes
                    // before the closing copy of the start, so the last waypoint keeps matching
                    // the first.
                    if (insertAt == currentWaypoints.size &&
                        currentWaypoints.size >= 2 &&
                        isClosedRing(currentWaypoints)
                    ) {
                        insertAt = currentWaypoints.size - 1
                    }
                    currentWaypoints.add(insertAt, WaypointDto(lng = coords.first, lat = coords.second))
                }
            }
            is RemoveWaypointOperationDto -> {
                // Out-of-range indices are ignored.
                if (operation.index in currentWaypoints.indices) {
                    currentWaypoints.removeAt(operation.index)
                }
            }
            is SetProfileOperationDto -> currentProfile = operation.profile
            is SetRoundTripOperationDto -> {
                // Enabling appends a copy of the first waypoint only when the route is not already
                // closed, and disabling drops the closing point; lists under two waypoints are
                // left as they are.
                if (operation.enabled) {
                    if (currentWaypoints.size >= 2 && !isClosedRing(currentWaypoints)) {
                        currentWaypoints.add(currentWaypoints.first().copy())
                    }
                } else if (currentWaypoints.size >= 2 && isClosedRing(currentWaypoints)) {
                    currentWaypoints.removeAt(currentWaypoints.lastIndex)
                }
            }
            is SetInterestsOperationDto -> interests = operation.interests
            is ExplainOperationDto -> Unit
        }
    }

    return AiEditOutcome(
        waypoints = currentWaypoints.toList(),
        profile = currentProfile,
        interests = interests,
        addedNames = addedNames,
    )
}

/**
 * Returns null for fewer than two waypoints, an unparsed prompt or no applied step. Steps run as
 * remove stops, reverse, shorten, make loop, then open loop, each working on the previous step's
 * output.
 */
fun tryApplyLocalRouteEdit(
    prompt: String,
    waypoints: List<WaypointDto>,
    waypointNames: Map<Int, String> = emptyMap(),
    profile: String,
    coordinates: List<List<Double>>,
    routeDistanceKm: Double,
): LocalAiEditOutcome? {
    if (waypoints.size < 2) return null
    val spec = parseLocalRouteEditIntent(prompt) ?: return null

    var workingWaypoints = waypoints.toMutableList()
    var workingNames = waypointNames.toMutableMap()
    // With no routed track, the polyline through the waypoints is used as the track for reversing
    // and shortening.
    val workingCoordinates = if (coordinates.size >= 2) {
        coordinates.toMutableList()
    } else {
        waypoints.map { listOf(it.lng, it.lat) }.toMutableList()
    }

    // The profile changes only when the prompt names an activity.
    val nextProfile = spec.activityIntent?.let { intent ->
        routingProfileForAiActivity(intent, profile)
    } ?: profile

    val explanations = mutableListOf<String>()

    if (spec.removeIntermediateStops) {
        // A loop of over three points keeps the start, the middle-index waypoint and the closing
        // point: [A,B,C,D,A] has size 5, index 2 is C, giving [A,C,A], with the start name on both
        // ends.
        workingWaypoints = if (isClosedRing(workingWaypoints) && workingWaypoints.size > 3) {
            val startName = workingNames[0]
            val farName = workingNames[workingWaypoints.size / 2]
            val ring = listOf(
                workingWaypoints.first(),
                workingWaypoints[workingWaypoints.size / 2],
                workingWaypoints.last(),
            )
            workingNames = buildMap {
                startName?.let {
                    put(0, it)
                    put(ring.lastIndex, it)
                }
                farName?.let { put(1, it) }
            }.toMutableMap()
            ring.toMutableList()
        } else if (workingWaypoints.size > 2) {
            // An open route keeps only its first and last points, so the end's name moves from
            // lastIndex to 1.
            val startName = workingNames[0]
            val endName = workingNames[workingWaypoints.lastIndex]
            workingNames = buildMap {
                startName?.let { put(0, it) }
                endName?.let { put(1, it) }
            }.toMutableMap()
            mutableListOf(workingWaypoints.first(), workingWaypoints.last())
        } else workingWaypoints
        explanations.add(
            if (spec.isRussian) "Промежуточные остановки удалены." else "Removed intermediate stops.",
        )
    }

    if (spec.reverse) {
        // The track is reversed first so later distance lookups measure from the new start.
        workingCoordinates.reverse()
        if (isClosedRing(workingWaypoints) && workingWaypoints.size <= 3 && workingCoordinates.size >= 4) {
            // A short loop keeps its shape only with two intermediate points placed along the reversed track
            val total = lineLengthKm(workingCoordinates)
            // Points at one and two thirds of the reversed track; a 9 km loop gets points at 3 and
            // 6 km, giving [A, P3, P6, A].
            val mid1 = getCoordAtDistance(workingCoordinates, total * (1.0 / 3.0))
            val mid2 = getCoordAtDistance(workingCoordinates, total * (2.0 / 3.0))
            // If both lookups fail or land on the same coordinate, the waypoints stay as they
            // were.
            if (mid1 != null && mid2 != null && (mid1.first != mid2.first || mid1.second != mid2.second)) {
                val start = workingWaypoints.first()
                val name = workingNames[0]
                workingWaypoints = mutableListOf(
                    start,
                    WaypointDto(lng = mid1.first, lat = mid1.second),
                    WaypointDto(lng = mid2.first, lat = mid2.second),
                    start.copy(),
                )
                workingNames = if (name != null) mutableMapOf(0 to name, 3 to name) else mutableMapOf()
            }
        } else {
            val lastIndex = workingWaypoints.lastIndex
            workingWaypoints.reverse()
            // Names follow their waypoints: with lastIndex 3, the name at 0 moves to 3 and the one
            // at 1 to 2.
            workingNames = workingNames.mapKeys { (idx, _) -> lastIndex - idx }.toMutableMap()
        }
        explanations.add(
            if (spec.isRussian) "Маршрут развернут в обратную сторону." else "Reversed the route direction.",
        )
    }

    spec.shorten?.let { shorten ->
        val lineKm = lineLengthKm(workingCoordinates)
        // routeDistanceKm is preferred, and the track's line length is used only when that is not
        // positive.
        val originalKm = if (routeDistanceKm > 0.0) routeDistanceKm else lineKm
        // Routes of 0.1 km or less are not shortened and get no explanation.
        if (originalKm > 0.1 && workingCoordinates.size >= 2 && lineKm > 0.0) {
            // The target is held between 0.5 km and 95% of the original. On 20 km, Fraction 0.5
            // gives 10, DeltaKm 18 gives max(2, 4) = 4, and TargetKm 25 is capped at 19.
            val maxKm = (originalKm * 0.95).coerceAtLeast(0.5)
            val targetKm = when (shorten) {
                is LocalRouteShortenSpec.Fraction -> originalKm * shorten.ratio
                is LocalRouteShortenSpec.TargetKm -> shorten.targetKm
                is LocalRouteShortenSpec.DeltaKm -> (originalKm - shorten.reduceByKm).coerceAtLeast(originalKm * 0.2)
            }.coerceIn(0.5, maxKm)

            // The loop shape is kept for closed routes or a makeLoop request, unless the shorten
            // spec or the prompt asks to open it.
            val shouldLoop = (isClosedRing(workingWaypoints) || spec.makeLoop) &&
                !shorten.openRing &&
                !spec.openLoop
            if (shouldLoop) {
                // The far point sits at half the target share, clamped to 8–48%, and is applied to
                // lineKm so routed and line lengths may differ. A target of 10 of 20 km gives
                // 0.25, so the route becomes [start, point, start].
                val ratio = (targetKm / 2.0 / originalKm).coerceIn(0.08, 0.48)
                getCoordAtDistance(workingCoordinates, lineKm * ratio)?.let { mid ->
                    val start = workingWaypoints.first()
                    val name = workingNames[0]
                    workingWaypoints = mutableListOf(
                        start,
                        WaypointDto(lng = mid.first, lat = mid.second),
                        start.copy(),
                    )
                    workingNames = if (name != null) mutableMapOf(0 to name, 2 to name) else mutableMapOf()
                }
            } else {
                // The new end sits at the target share of the line, clamped to 10–95%; a target of
                // 10 of 20 km puts it at half of lineKm.
                val ratio = (targetKm / originalKm).coerceIn(0.1, 0.95)
                val endKm = lineKm * ratio
                getCoordAtDistance(workingCoordinates, endKm)?.let { end ->
                    val points = workingWaypoints.map { GeoPoint(lng = it.lng, lat = it.lat) }
                    val offsets = waypointTrackOffsetsKm(workingCoordinates, points)
                    val kept = mutableListOf(workingWaypoints.first())
                    val keptNames = mutableMapOf<Int, String>()
                    workingNames[0]?.let { keptNames[0] = it }
                    val lastIndex = workingWaypoints.lastIndex
                    // Keep only intermediate stops that lie well before the new end point
                    for (i in 1 until lastIndex) {
                        val offset = offsets.getOrNull(i) ?: continue
                        // With endKm 10 the cutoff is 8.8 km. Stops without an offset or within
                        // 0.05 km of the start are dropped, and kept names are re-keyed to their
                        // new index.
                        if (offset > 0.05 && offset < endKm * 0.88) {
                            kept.add(workingWaypoints[i])
                            workingNames[i]?.let { keptNames[kept.lastIndex] = it }
                        }
                    }
                    // The old last waypoint is always replaced by the cut point, which gets no
                    // name.
                    kept.add(WaypointDto(lng = end.first, lat = end.second))
                    workingWaypoints = kept
                    workingNames = keptNames
                }
            }
            // Locale.US keeps a dot as the decimal separator, as in 12.3.
            val km = "%.1f".format(Locale.US, targetKm)
            explanations.add(
                if (spec.isRussian) "Маршрут сокращен до $km км." else "Shortened the route to $km km.",
            )
        }
    }

    if (spec.makeLoop) {
        // Shortening may already have built a loop, and this check stops a second closing point;
        // the start's name is copied to the appended index.
        if (workingWaypoints.size >= 2 && !isClosedRing(workingWaypoints)) {
            val start = workingWaypoints.first().copy()
            val lastIndex = workingWaypoints.size
            workingWaypoints.add(start)
            workingNames[0]?.let { workingNames[lastIndex] = it }
        }
        explanations.add(
            if (spec.isRussian) "Маршрут закольцован обратно к старту." else "Closed the route into a loop back to start.",
        )
    }

    if (spec.openLoop) {
        // Three or more points are required, so a two-point ring is not cut to one. After dropLast
        // the list size equals the removed index, so that name is removed.
        if (workingWaypoints.size >= 3 && isClosedRing(workingWaypoints)) {
            workingWaypoints = workingWaypoints.dropLast(1).toMutableList()
            workingNames.remove(workingWaypoints.size)
        }
        explanations.add(
            if (spec.isRussian) "Возврат на старт убран." else "Opened the loop into a point-to-point route.",
        )
    }

    // A profile change alone adds no explanation, so it also returns null here.
    if (explanations.isEmpty()) return null
    return LocalAiEditOutcome(
        waypoints = workingWaypoints,
        waypointNames = workingNames,
        profile = nextProfile,
        explanation = explanations.joinToString(" "),
    )
}

/**
 * Only the first and last points are compared, each axis separately: 0.0001° apart on both counts
 * as closed, 0.0003° on either does not.
 */
fun isClosedRing(waypoints: List<WaypointDto>): Boolean {
    if (waypoints.size < 2) return false
    val first = waypoints.first()
    val last = waypoints.last()
    // Degrees; first and last points this close count as the same place
    val tolerance = 0.0002
    return abs(first.lng - last.lng) < tolerance && abs(first.lat - last.lat) < tolerance
}
