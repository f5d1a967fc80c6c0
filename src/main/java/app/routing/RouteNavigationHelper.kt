/*
 * Combines several unrelated roles in one class: items, slot, extra and holder are untyped, their
 * meaning is set by whichever constructor filled them, and kind records the role for the Task
 * continuation. The trail-provider constructor sets up offline routing, where computeRoute first
 * tries the native router through requestOfflineRoute and otherwise builds legs from the closest
 * trail or a straight line, joins them, totals distance and climb, and derives maneuvers. The q_2
 * constructors back the animation-spec overrides. The Int constructor backs a fragment store made
 * of an added list, an active map and a saved-state map. Kind 3 and 4 instances act as
 * continuations around a RecaptchaAction. Callers must only use methods matching the constructor
 * they used, since each method casts the fields to its own role's types.
 */
package app.routing

import app.ui.compose.TrackUtils
import a3.RoundingUtils
import app.dto.EstimatedTimeDto
import app.dto.LineStringGeometryDto
import app.dto.ManeuverDto
import app.dto.RouteGeoJsonDto
import app.dto.RouteGeoJsonFeatureDto
import app.dto.RouteStatsDto
import app.dto.RoutingResponseDto
import app.dto.TrackDto
import app.dto.WaypointDto
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import com.google.android.gms.common.internal.g0_2
import com.google.android.gms.internal.firebase_auth_api.zzadg
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import com.cyvedex.data.offline.NativeRouterBridge
import app.data.repo.JsonModuleHolder
import app.data.repo.LegCalculation
import app.data.repo.TrackMatch
import g4.h0_2
import g4.k0_2
import g4.o0_2
import g4.s_2
import app.map3.BearingMath
import app.map3.RouteUtils
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import q.a0_2
import q.p_2
import q.q_2
import q.x1
import ua.OfflineRouter
import app.routing2.RoutingProfiles

class RouteNavigationHelper : Continuation<Any?, Task<Any?>>, x1, OfflineRouter {

    // ------------------------------------------------------------------
    // model variable
    // ------------------------------------------------------------------

    var kind: Int = 0
    /**
     * Role-dependent: the added-fragment list, the trail provider, the per-component animations,
     * the font metadata list, or the continuation's action (kind 3) or site key (kind 4).
     */
    var items: Any? = null
    /**
     * Role-dependent: the active fragment map, the optional graph-path provider, the char array of
     * code points, the cached value vector for f, or the FirebaseAuth / stored object used by
     * then.
     */
    var slot: Any? = null
    /**
     * Role-dependent: the saved-state map, the native routing function, the root that receives
     * metadata entries, the cached velocity vector for l, or the continuation's action or site
     * key.
     */
    var extra: Any? = null
    /**
     * Role-dependent: the dispatcher for the native call, the typeface, the cached vector for n,
     * or the fallback continuation chained in then.
     */
    var holder: Any? = null

    // ------------------------------------------------------------------
    // constructors
    // ------------------------------------------------------------------

    constructor(items: Any?, slot: Any?, extra: Any?, holder: Any?, kind: Int) {
        this.kind = kind
        this.items = items
        this.slot = slot
        this.extra = extra
        this.holder = holder
    }

    /**
     * Kind 3 leaves all fields null for the caller to fill; any other kind gets an empty added
     * list, active map and saved-state map, while holder stays null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {}
            else -> {
                items = ArrayList<Any>()
                slot = HashMap<String, Any>()
                extra = HashMap<String, Any>()
            }
        }
    }

    /**
     * Offline-routing setup: the native bridge function goes into extra and runs on
     * Dispatchers.IO; a null graphPathProvider means requestOfflineRoute always returns null and
     * only the trail fallback is used.
     */
    constructor(trailsProvider: () -> List<TrackDto>, graphPathProvider: (suspend (List<WaypointDto>) -> String?)?) {
        kind = 1
        items = trailsProvider
        slot = graphPathProvider
        extra = NativeRouterBridge::tryRouteOffline
        holder = Dispatchers.IO
    }

    /**
     * Font-metadata setup: slot gets two chars per metadata entry, filled from each entry's id,
     * and every entry is handed to the root stored in extra.
     */
    constructor(typeface: Typeface, metadataList: d4.b_2) {
        kind = 0
        holder = typeface
        items = metadataList
        extra = x_2(1024)

        // Length of the metadata vector, read from the flatbuffer table
        val listOffset = metadataList.a(6)
        // An absent field (offset 0) counts as an empty vector; otherwise the relative offset
        // stored at the field is added to the field position to reach the vector, whose first int
        // is its length.
        val listLength = if (listOffset != 0) {
            val vectorField = listOffset + metadataList.a
            val vectorStart = (metadataList.d as ByteBuffer).getInt(vectorField) + vectorField
            (metadataList.d as ByteBuffer).getInt(vectorStart)
        } else {
            0
        }
        // Two chars per entry leave room for a surrogate pair, since Character.toChars writes one
        // or two chars per code point.
        slot = CharArray(listLength * 2)

        // The same vector length is read again as the loop bound, so the loop never writes past
        // the end of slot.
        val countOffset = metadataList.a(6)
        val metadataCount = if (countOffset != 0) {
            val vectorField = countOffset + metadataList.a
            val vectorStart = (metadataList.d as ByteBuffer).getInt(vectorField) + vectorField
            (metadataList.d as ByteBuffer).getInt(vectorStart)
        } else {
            0
        }
        var i = 0
        while (i < metadataCount) {
            val metadata = b0_2(this, i)
            val idItem = metadata.b()
            val idOffset = idItem.a(4)
            // Writes the entry's code point at index i*2; an absent field writes code point 0, and
            // a code point that needs one char leaves the second char of its pair at its default.
            Character.toChars(
                if (idOffset != 0) (idItem.d as ByteBuffer).getInt(idOffset + idItem.a) else 0,
                slot as CharArray,
                i * 2
            )

            val lengthItem = metadata.b()
            val codepointsOffset = lengthItem.a(16)
            val codepointsLength = if (codepointsOffset != 0) {
                val vectorField = codepointsOffset + lengthItem.a
                val vectorStart = (lengthItem.d as ByteBuffer).getInt(vectorField) + vectorField
                (lengthItem.d as ByteBuffer).getInt(vectorStart)
            } else {
                0
            }
            // An entry whose codepoint vector is empty or absent aborts construction with an
            // exception instead of reaching the root.
            if (codepointsLength <= 0) {
                throw IllegalArgumentException("invalid metadata codepoint length")
            }

            val root = extra as x_2
            val nodeItem = metadata.b()
            val nodeOffset = nodeItem.a(16)
            val nodeLength = if (nodeOffset != 0) {
                val vectorField = nodeOffset + nodeItem.a
                val vectorStart = (nodeItem.d as ByteBuffer).getInt(vectorField) + vectorField
                (nodeItem.d as ByteBuffer).getInt(vectorStart)
            } else {
                0
            }
            // nodeLength is read from the same field as codepointsLength, so nodeLength - 1 is the
            // last index of a vector already checked to be non-empty.
            root.a(metadata, 0, nodeLength - 1)
            i++
        }
    }

    /**
     * The output caches slot, extra and holder start null and are created on the first call of f,
     * l or n.
     */
    constructor(animations: q_2) {
        kind = 5
        items = animations
    }

    /**
     * Wraps one animation so that every component index returns the same instance.
     */
    constructor(animation: a0_2) : this(object : q_2 {
        override fun get(index: Int): a0_2 = animation
    })

    // ------------------------------------------------------------------
    // animation spec
    // ------------------------------------------------------------------

    override fun b(initialValue: p_2, targetValue: p_2, initialVelocity: p_2): Long {
        // The duration is the largest over all components, e.g. component durations 200 and 350
        // give 350; zero components give 0.
        var duration = 0L
        for (index in 0 until initialValue.b()) {
            duration = Math.max(
                duration,
                (items as q_2).get(index).d(initialValue.a(index), targetValue.a(index), initialVelocity.a(index))
            )
        }
        return duration
    }

    override fun f(playTimeNanos: Long, initialValue: p_2, targetValue: p_2, initialVelocity: p_2): p_2 {
        // The cache is created once from initialValue and then reused, so every call returns the
        // same object and overwrites its contents.
        if (slot == null) {
            slot = initialValue.c()
        }
        // The loop runs to the cached vector's size, so the input vectors must have at least that
        // many components.
        val limit = (slot as p_2).b()
        var i = 0
        while (i < limit) {
            (slot as p_2).e(i, (items as q_2).get(i).b(playTimeNanos, initialValue.a(i), targetValue.a(i), initialVelocity.a(i)))
            i += 1
        }
        return slot as p_2
    }

    override fun l(playTimeNanos: Long, initialValue: p_2, targetValue: p_2, initialVelocity: p_2): p_2 {
        // Same scheme as f for velocity, with the cache seeded from initialVelocity and kept in
        // extra.
        if (extra == null) {
            extra = initialVelocity.c()
        }
        val limit = (extra as p_2).b()
        var i = 0
        while (i < limit) {
            (extra as p_2).e(i, (items as q_2).get(i).c(playTimeNanos, initialValue.a(i), targetValue.a(i), initialVelocity.a(i)))
            i += 1
        }
        return extra as p_2
    }

    override fun n(initialValue: p_2, targetValue: p_2, initialVelocity: p_2): p_2 {
        // Fills holder with each animation's e result, which takes no play time; the cache is
        // seeded from initialVelocity on first use.
        if (holder == null) {
            holder = initialVelocity.c()
        }
        val limit = (holder as p_2).b()
        var i = 0
        while (i < limit) {
            (holder as p_2).e(i, (items as q_2).get(i).e(initialValue.a(i), targetValue.a(i), initialVelocity.a(i)))
            i += 1
        }
        return holder as p_2
    }

    // ------------------------------------------------------------------
    // offline routing
    // ------------------------------------------------------------------

    override suspend fun computeRoute(profile: String, waypoints: List<WaypointDto>): RoutingResponseDto? {
        // At least two waypoints are needed to form a leg; fewer give null, not an empty route.
        if (waypoints.size < 2) return null

        // A usable native result is returned as is, and none of the trail fallback below runs.
        val nativeRoute = requestOfflineRoute(profile, waypoints)
        if (nativeRoute != null) {
            return nativeRoute
        }

        // The trail list is fetched once per call and reused for every leg.
        val trails = (items as () -> List<TrackDto>)()
        val legs = ArrayList<LegCalculation>()
        var legIndex = 0
        // Legs pair consecutive waypoints, so n waypoints give n-1 legs; legIndex is advanced
        // before the end point is read.
        while (legIndex < waypoints.size - 1) {
            val from = waypoints[legIndex]
            legIndex++
            val to = waypoints[legIndex]

            // Pick the trail whose nearest points to both ends of the leg are closest
            var bestScore = Double.MAX_VALUE
            // Track points are [lon, lat, elevation?], so point[1] is passed as latitude and
            // point[0] as longitude.
            var match: TrackMatch? = null
            for (track in trails) {
                val coordinates = TrackUtils.coordinatesOf(track)
                // Tracks with fewer than two points cannot give distinct start and end indices and
                // are skipped.
                if (coordinates.size >= 2) {
                    val size = coordinates.size
                    var startIndex = -1
                    var endIndex = -1
                    var startDistance = Double.MAX_VALUE
                    var endDistance = Double.MAX_VALUE
                    for (k in 0 until size) {
                        val point = coordinates[k]
                        val toStart = RouteUtils.distanceKm(from.lat, from.lon, point[1], point[0])
                        if (toStart < startDistance) {
                            startDistance = toStart
                            startIndex = k
                        }
                        val toEnd = RouteUtils.distanceKm(to.lat, to.lon, point[1], point[0])
                        if (toEnd < endDistance) {
                            endDistance = toEnd
                            endIndex = k
                        }
                    }
                    // Both ends must lie within 25 km of the track and map to different points;
                    // the score is their summed distance, e.g. 2.0 + 3.5 = 5.5 km beats a track
                    // scoring 6.0, and on a tie the earlier track stays because the comparison is
                    // strict.
                    if (startDistance <= 25.0 && endDistance <= 25.0 && startIndex != endIndex) {
                        val score = startDistance + endDistance
                        if (score < bestScore) {
                            match = TrackMatch(track, startIndex, endIndex, startDistance, endDistance)
                            bestScore = score
                        }
                    }
                }
            }

            if (match != null) {
                val coordinates = TrackUtils.coordinatesOf(match.track)
                val start = match.startIndex
                val end = match.endIndex
                // When the end index comes first, the slice is reversed so the path still runs
                // from the leg's start toward its end; both indices are inclusive.
                val segment: List<List<Double>> = if (start < end) {
                    coordinates.subList(start, end + 1)
                } else {
                    coordinates.subList(end, start + 1).reversed()
                }
                // Missing elevation becomes 0.0 so every path point has three values for the climb
                // sums below.
                val path = ArrayList(segment.map { point ->
                    listOf(point[0], point[1], point.getOrNull(2) ?: 0.0)
                })
                val startConnector = listOf(path.first()[0], path.first()[1])
                val endConnector = listOf(path.last()[0], path.last()[1])
                val startElevation = path.first()[2]
                val endElevation = path.last()[2]
                val startGap = RouteUtils.distanceKm(from.lat, from.lon, startConnector[1], startConnector[0]) * 1000.0
                val endGap = RouteUtils.distanceKm(to.lat, to.lon, endConnector[1], endConnector[0]) * 1000.0
                // Gaps are in metres; a waypoint more than 10 m from the trail gets an extra point
                // that copies the trail end's elevation, so the connector adds no climb.
                if (startGap > 10.0) {
                    path.add(0, listOf(from.lon, from.lat, startElevation))
                }
                if (endGap > 10.0) {
                    path.add(listOf(to.lon, to.lat, endElevation))
                }
                val size = path.size
                var ascent = 0.0
                var descent = 0.0
                // Ascent and descent are summed from consecutive elevation steps, e.g. 100, 120,
                // 110 give ascent 20 and descent 10.
                for (k in 1 until size) {
                    val diff = path[k][2] - path[k - 1][2]
                    if (diff > 0.0) {
                        ascent += diff
                    } else if (diff < 0.0) {
                        descent += -diff
                    }
                }
                legs.add(LegCalculation(path, ascent, descent, true, startGap, endGap, startConnector, endConnector))
            } else {
                // No trail fits: straight line between the waypoints
                val points = ArrayList<List<Double>>()
                // No trail fits: 11 evenly spaced points interpolated linearly in lon and lat
                // (fractions 0, 0.1 … 1.0) at elevation 0, marked off-network with no gaps or
                // connectors.
                for (k in 0 until 11) {
                    val fraction = k / 10.0
                    val lon = (to.lon - from.lon) * fraction + from.lon
                    val lat = (to.lat - from.lat) * fraction + from.lat
                    points.add(listOf(lon, lat, 0.0))
                }
                legs.add(LegCalculation(points, 0.0, 0.0, false, 0.0, 0.0, null, null))
            }
        }

        // Join the legs, dropping a duplicated joint point
        val line = ArrayList<List<Double>>()
        for (leg in legs) {
            // The first leg is copied whole.
            if (line.isEmpty()) {
                line.addAll(leg.points)
                continue
            }
            val last = line.last()
            val points = leg.points
            // An empty leg adds nothing.
            val first = points.firstOrNull() ?: continue
            // A leg starting within 0.1 m of the current end drops its first point, so shared
            // waypoints appear only once.
            if (RouteUtils.distanceKm(last[1], last[0], first[1], first[0]) * 1000.0 < 0.1) {
                line.addAll(points.drop(1))
                continue
            }
            line.addAll(points)
        }

        // Total length in km is the sum of RouteUtils.distanceKm over consecutive points of the
        // joined line, connector points included.
        var total = 0.0
        for (k in 1 until line.size) {
            val previous = k - 1
            total += RouteUtils.distanceKm(line[previous][1], line[previous][0], line[k][1], line[k][0])
        }
        // Distance, ascent and descent pass through RoundingUtils.round, and the rounded values
        // feed the time estimate and the maneuvers.
        val distance = RoundingUtils.round(total, 100.0, 100.0)
        var ascentSum = 0.0
        for (leg in legs) {
            ascentSum += leg.ascent
        }
        val ascent = RoundingUtils.round(ascentSum, 10.0, 10.0)
        var descentSum = 0.0
        for (leg in legs) {
            descentSum += leg.descent
        }
        val descent = RoundingUtils.round(descentSum, 10.0, 10.0)
        // The estimate depends on the profile string as well as the rounded distance and ascent.
        val estimate = RoutingProfiles.estimate(distance, ascent, profile)
        val estimatedTime = EstimatedTimeDto(estimate.totalMinutes, estimate.hours, estimate.minutes)

        val origin = waypoints.first()
        val destination = waypoints.last()
        val maneuvers = ArrayList<ManeuverDto>()
        // The maneuver list always starts with depart at the first waypoint and ends with arrive
        // at the last, carrying the total distance.
        maneuvers.add(ManeuverDto("depart", "Head toward destination", 0.0, listOf(origin.lon, origin.lat)))
        val firstLeg = legs.firstOrNull()
        if (firstLeg != null) {
            val startGap = firstLeg.startGap
            // A first leg starting more than 300 m from its trail adds a continue step at the
            // trail connector; straight-line legs have gap 0 and null connectors, so they never
            // add one.
            if (startGap > 300.0) {
                val connector = firstLeg.startConnector
                if (connector != null) {
                    val legDistance = RoundingUtils.round(startGap / 1000.0, 100.0, 100.0)
                    maneuvers.add(ManeuverDto("continue", "Proceed to road network", legDistance, connector))
                }
            }
        }

        // Turns are checked only at intermediate waypoints, using the bearings into and out of
        // each; travelled is the straight waypoint-to-waypoint distance so far, not the length
        // along the trail.
        val lastWaypoint = waypoints.size - 1
        var travelled = 0.0
        var k = 1
        while (k < lastWaypoint) {
            val previous = waypoints[k - 1]
            val current = waypoints[k]
            k++
            val next = waypoints[k]
            travelled += RouteUtils.distanceKm(previous.lat, previous.lon, current.lat, current.lon)
            val turn = BearingMath.turnAngle(
                BearingMath.bearing(previous.lat, previous.lon, current.lat, current.lon),
                BearingMath.bearing(current.lat, current.lon, next.lat, next.lon)
            )
            val abs = Math.abs(turn)
            // Turns under 28 degrees produce no maneuver. The order of cases matters: a turn of
            // 150 degrees or more either way is a U-turn, positive angles map to right labels (60
            // gives turn-right, 30 gives slight-right) and negative angles to left labels (-120
            // gives sharp-left, -30 gives slight-left).
            if (abs >= 28.0) {
                val (type, instruction) = when {
                    abs >= 150.0 -> "u-turn" to "Make a U-turn"
                    turn >= 115.0 -> "sharp-right" to "Turn sharp right"
                    turn >= 45.0 -> "turn-right" to "Turn right"
                    turn > 0.0 -> "slight-right" to "Keep slight right"
                    turn <= -115.0 -> "sharp-left" to "Turn sharp left"
                    turn <= -45.0 -> "turn-left" to "Turn left"
                    else -> "slight-left" to "Keep slight left"
                }
                maneuvers.add(
                    ManeuverDto(type, instruction, RoundingUtils.round(travelled, 100.0, 100.0), listOf(current.lon, current.lat))
                )
            }
        }

        val lastLeg = legs.lastOrNull()
        if (lastLeg != null) {
            val endGap = lastLeg.endGap
            // An end gap over 300 m adds a continue step at the last connector, placed at total
            // distance minus the gap in km and clamped at 0, e.g. 5.0 km with a 400 m gap gives
            // 4.6.
            if (endGap > 300.0) {
                val connector = lastLeg.endConnector
                if (connector != null) {
                    val remaining = distance - endGap / 1000.0
                    val legDistance = RoundingUtils.round(if (remaining < 0.0) 0.0 else remaining, 100.0, 100.0)
                    maneuvers.add(ManeuverDto("continue", "Continue toward destination", legDistance, connector))
                }
            }
        }
        maneuvers.add(ManeuverDto("arrive", "Arrive at destination", distance, listOf(destination.lon, destination.lat)))

        // The source is reported as the trail network if any leg matched a trail, and as compass
        // only when every leg is a straight line.
        val onTrailNetwork = legs.any { it.onTrailNetwork }
        val feature = RouteGeoJsonFeatureDto(LineStringGeometryDto("LineString", line))
        return RoutingResponseDto(
            RouteGeoJsonDto("FeatureCollection", listOf(feature)),
            RouteStatsDto(distance, ascent, descent, maneuvers = maneuvers, estimatedTime = estimatedTime),
            profile,
            true,
            if (onTrailNetwork) "offline_trail_network" else "offline_compass"
        )
    }

    suspend fun requestOfflineRoute(profile: String, waypoints: List<WaypointDto>): RoutingResponseDto? {
        // Any of these returns null so that computeRoute falls back to trails: a missing or
        // throwing provider, a blank graph path, a blank native reply, or a reply that fails to
        // decode.
        val graphPath = runCatching {
            (slot as (suspend (List<WaypointDto>) -> String?)?)?.invoke(waypoints)
        }.getOrNull()
        if (graphPath == null || graphPath.isBlank()) {
            return null
        }
        val waypointsJson = JsonModuleHolder.json.encodeToString(ListSerializer(WaypointDto.serializer()), waypoints)
        val dispatcher = holder as CoroutineDispatcher
        // The native call gets the graph path, the waypoints as JSON and the profile, and runs on
        // the dispatcher stored in holder.
        val responseJson = withContext(dispatcher) {
            (extra as (String, String, String) -> String?)(graphPath, waypointsJson, profile)
        }
        if (responseJson == null || responseJson.isBlank()) {
            return null
        }
        return runCatching {
            JsonModuleHolder.json.decodeFromString(RoutingResponseDto.serializer(), responseJson)
        }.getOrNull()
    }

    // ------------------------------------------------------------------
    // recaptcha
    // ------------------------------------------------------------------

    override fun then(task: Task<Any?>): Task<Any?> {
        // Kind 3 handles the first outcome of the wrapped call; any other kind, such as the kind-4
        // instance built below, handles the outcome of the chained call.
        when (kind) {
            3 -> {
                val action = items as RecaptchaAction?
                val auth = slot as FirebaseAuth
                val siteKey = extra as String?
                val fallback = holder as f5.i_2
                val result: Task<Any?>
                // A success is passed on as a new completed task holding the same result.
                if (task.isSuccessful) {
                    result = Tasks.forResult(task.result)
                } else {
                    val exception = task.exception
                    g0_2.h(exception)
                    // Only failures that zzadg.zzd accepts lead to a chained call; any other
                    // failure becomes a failed task with the same exception.
                    if (zzadg.zzd(exception)) {
                        if (Log.isLoggable("RecaptchaCallWrapper", 4)) {
                            action.toString()
                        }
                        // auth.j is read and written under the auth lock, created when null and
                        // reused by later calls.
                        val cached = synchronized(auth) { auth.j }
                        if (cached == null) {
                            val app = auth.a
                            val tokenHolder = h6.t_2()
                            val created = d2.d_2()
                            created.a = Any()
                            created.b = HashMap()
                            created.d = app
                            created.e = auth
                            created.f = tokenHolder
                            synchronized(auth) {
                                auth.j = created
                            }
                        }
                        val current = synchronized(auth) { auth.j }
                        val tokenTask = current.k(siteKey, false, action)
                        // The kind-4 continuation keeps the site key, the same object, the action
                        // and the fallback, so it can call k again with true as its second
                        // argument.
                        val retry = RouteNavigationHelper(siteKey, current, action, fallback, 4)
                        result = tokenTask.continueWithTask(fallback).continueWithTask(retry)
                    } else {
                        action.toString()
                        exception?.message
                        result = Tasks.forException(exception!!)
                    }
                }
                return result
            }
            else -> {
                // A success, or a failure that zzadg.zzc does not accept, is returned unchanged.
                var result = task
                if (!task.isSuccessful) {
                    val exception = task.exception
                    g0_2.h(exception)
                    if (zzadg.zzc(exception)) {
                        val siteKey = items as String?
                        result = (slot as d2.d_2).k(siteKey, true, extra as RecaptchaAction?)
                            .continueWithTask(holder as f5.i_2)
                    }
                }
                return result
            }
        }
    }

    // ------------------------------------------------------------------
    // fragment store
    // ------------------------------------------------------------------

    fun addFragment(fragment: s_2) {
        // The added list keeps fragments in add order; adding the same fragment twice throws, and
        // a successful add sets fragment.o to true.
        val added = items as ArrayList<s_2>
        if (added.contains(fragment)) {
            throw IllegalStateException("Fragment already added: $fragment")
        }
        synchronized(added) {
            added.add(fragment)
        }
        fragment.o = true
    }

    /**
     * Looks only at the top-level active map; the result is null when who is absent or its entry
     * was cleared to null by removeFragmentState.
     */
    fun findFragment(who: String): s_2? {
        val active = slot as HashMap<String, o0_2?>
        val stateManager = active[who]
        return stateManager?.c
    }

    /**
     * Depth-first search: a fragment whose e equals who is returned, otherwise the store reached
     * through fragment.z.c is searched recursively, and the first hit in map iteration order wins.
     */
    fun findFragmentInHierarchy(who: String): s_2? {
        val active = slot as HashMap<String, o0_2?>
        for (stateManager in active.values) {
            if (stateManager != null) {
                val fragment = stateManager.c
                val found = if (who != fragment.e) {
                    fragment.z.c.findFragmentInHierarchy(who)
                } else {
                    fragment
                }
                if (found != null) {
                    return found
                }
            }
        }
        return null
    }

    /**
     * Cleared (null) entries are left out, so the list can be shorter than the active map.
     */
    fun getFragmentStates(): ArrayList<o0_2> {
        val states = ArrayList<o0_2>()
        val active = slot as HashMap<String, o0_2?>
        for (stateManager in active.values) {
            if (stateManager != null) {
                states.add(stateManager)
            }
        }
        return states
    }

    /**
     * Unlike getFragmentStates, cleared entries appear as null, so the list has one element per
     * map key.
     */
    fun getFragmentList(): ArrayList<s_2?> {
        val fragments = ArrayList<s_2?>()
        val active = slot as HashMap<String, o0_2?>
        for (stateManager in active.values) {
            if (stateManager != null) {
                fragments.add(stateManager.c)
            } else {
                fragments.add(null)
            }
        }
        return fragments
    }

    /**
     * Returns a copy taken under the list's lock, so later adds do not change it; an empty list
     * gives an immutable shared empty list.
     */
    fun getAddedFragments(): List<s_2> {
        val added = items as ArrayList<s_2>
        if (added.isEmpty()) {
            return Collections.emptyList()
        }
        synchronized(added) {
            return ArrayList(added)
        }
    }

    /**
     * Only the first manager for a who is kept while its entry is non-null; an entry cleared to
     * null by removeFragmentState can be filled again.
     */
    fun addFragmentState(stateManager: o0_2) {
        val fragment = stateManager.c
        val who = fragment.e
        val active = slot as HashMap<String, o0_2?>
        if (active[who] != null) {
            return
        }
        active[fragment.e] = stateManager
        if (h0_2.I(2)) {
            fragment.toString()
        }
    }

    /**
     * The entry is set to null rather than removed, and only if it still holds this exact manager,
     * so a newer manager under the same who is left alone; when G is true the fragment is also
     * passed to holder's f.
     */
    fun removeFragmentState(stateManager: o0_2) {
        val active = slot as HashMap<String, o0_2?>
        val fragment = stateManager.c
        if (fragment.G) {
            (holder as k0_2).f(fragment)
        }
        if (active[fragment.e] === stateManager && active.put(fragment.e, null) != null && h0_2.I(2)) {
            fragment.toString()
        }
    }

    /**
     * A non-null state replaces the stored bundle and a null one removes it; either way the
     * previous bundle for who, or null, is returned.
     */
    fun putSavedState(who: String, state: Bundle?): Bundle? {
        val savedStates = extra as HashMap<String, Bundle?>
        val bundle: Bundle? = if (state != null) {
            savedStates.put(who, state)
        } else {
            savedStates.remove(who)
        }
        return bundle
    }
}
