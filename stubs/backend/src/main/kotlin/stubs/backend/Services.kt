// Stand-in for the app's server: routing over the generated road network (POST /routing/calculate), the offline
// subpack of it, and plain stand-ins for the services no package provides: the route weather forecast (values derived
// from position and time along the points it is sent) and the AI planner (/api/ai/*: a plan read from the prompt,
// plan geometry routed on the grid, route edits read from the prompt, POIs near the points).
package stubs.backend

import java.time.Instant
import java.time.ZoneOffset
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class Services(private val network: RoadNetwork, private val datasets: Datasets) {

    // ---- routing --------------------------------------------------------------------------------------------------

    fun calculateRoute(req: Req): Reply {
        val b = req.json
        val waypoints = b.list("waypoints").mapNotNull { it.lngLat() }
        if (waypoints.size < 2) throw ApiError(400, "At least two waypoints are needed")
        val profile = b.str("profile") ?: "gravel"
        val route = network.route(waypoints, profile)
        return ok(
            mapOf(
                "geojson" to route.geojson(), "stats" to route.stats(), "profile" to profile,
                "fallbackApplied" to route.fallbackApplied,
            ),
        )
    }

    fun subpack(req: Req): Reply {
        val b = req.json
        val bbox = Bbox(b.needDouble("min_lng"), b.needDouble("min_lat"), b.needDouble("max_lng"), b.needDouble("max_lat"))
        if (bbox.minLng > bbox.maxLng || bbox.minLat > bbox.maxLat) throw ApiError(400, "Empty bounding box")
        val pois = datasets.osm.filter { bbox.contains(it.lat, it.lng) }
        val pack = network.buildPack(bbox.minLng, bbox.minLat, bbox.maxLng, bbox.maxLat, pois)
        return Reply(200, pack, "application/octet-stream")
    }

    // ---- weather --------------------------------------------------------------------------------------------------

    /** A forecast along the points: wind, temperature and rain are smooth functions of position and time of day. */
    fun routeForecast(req: Req): Reply {
        val b = req.json
        val points = b.list("points").mapNotNull { p -> p.lngLat()?.let { Triple(it.first, it.second, (p as? JsonObject)?.dbl("elevationM")) } }
        if (points.isEmpty()) throw ApiError(400, "No points")
        if (points.size > 400) throw ApiError(400, "At most 400 points")
        val start = b.str("startTime")?.let { runCatching { Instant.parse(it) }.getOrNull() } ?: throw ApiError(400, "Bad startTime")
        val persona = b.str("persona") ?: "road"
        val baseKmh = b.dbl("speedOverrideKmh")?.coerceIn(8.0, 45.0) ?: when (persona) {
            "road" -> 25.0
            "gravel" -> 20.0
            "city" -> 15.0
            else -> 18.0
        }
        val along = DoubleArray(points.size)
        for (i in 1 until points.size) {
            along[i] = along[i - 1] + haversineKm(points[i - 1].second, points[i - 1].first, points[i].second, points[i].first) * 1000
        }
        // The points may be a thinned line: stretch them to the distance the app gives.
        val scale = b.dbl("totalDistanceM")?.takeIf { it > 0 && along.last() > 0 }?.let { it / along.last() } ?: 1.0
        val distanceM = DoubleArray(points.size) { along[it] * scale }
        val ele = DoubleArray(points.size) { points[it].third ?: elevationAt(points[it].second, points[it].first) }

        val samples = ArrayList<Map<String, Any?>>()
        val segments = ArrayList<Map<String, Any?>>()
        val speedProfile = ArrayList<Map<String, Any?>>()
        val windKm = HashMap<String, Double>()
        val rainWindows = ArrayList<Pair<Double, Double>>()
        var movingSec = 0.0
        var rainStart: Double? = null
        for (i in points.indices) {
            val (lng, lat, _) = points[i]
            val offsetSec = movingSec
            val hour = start.plusSeconds(offsetSec.toLong()).atZone(ZoneOffset.UTC).let { it.hour + it.minute / 60.0 }
            val windFrom = ((lat * 1000 + lng * 700 + hour * 15) % 360 + 360) % 360
            val windSpeed = 2.0 + 4.0 * abs(sin(lat * 50 + hour / 5))
            val j = if (i < points.lastIndex) i + 1 else i
            val k = if (i < points.lastIndex) i else i - 1
            val heading = if (j == k) 0.0 else bearingDeg(points[k].second, points[k].first, points[j].second, points[j].first)
            val relative = Math.toRadians(heading - windFrom)
            val headwind = windSpeed * cos(relative)
            val crosswind = abs(windSpeed * sin(relative))
            val stepM = if (j == k) 0.0 else distanceM[j] - distanceM[k]
            val gradient = if (stepM > 1) (ele[j] - ele[k]) / stepM * 100 else 0.0
            val rain = max(0.0, sin(lng * 80 + hour / 3) - 0.6) * 3
            samples += mapOf(
                "distanceM" to distanceM[i].round(1), "timeOffsetSec" to offsetSec.round(0),
                "temperatureC" to (12 + 8 * sin((hour - 9) / 24 * 2 * PI) - (ele[i] - 200) * 0.0065).round(1),
                "windSpeedMs" to windSpeed.round(1), "windGustMs" to (windSpeed * 1.6).round(1), "windDirectionDeg" to windFrom.round(0),
                "precipitationMm" to rain.round(2), "precipitationProbability" to if (rain > 0) min(1.0, 0.3 + rain / 3).round(2) else 0.05,
                "headwindMs" to headwind.round(2), "crosswindMs" to crosswind.round(2), "effectiveGradientPct" to gradient.round(1),
            )
            if (rain > 0.1 && rainStart == null) rainStart = offsetSec
            if ((rain <= 0.1 || i == points.lastIndex) && rainStart != null) {
                rainWindows += rainStart.round(0) to offsetSec.round(0)
                rainStart = null
            }
            if (i == points.lastIndex) break
            val segmentM = distanceM[i + 1] - distanceM[i]
            val kmh = (baseKmh * (1 - 0.03 * headwind) * (1 - 0.04 * max(0.0, gradient))).coerceIn(baseKmh * 0.4, baseKmh * 1.3)
            val color = when {
                headwind > 1.5 -> "headwind"
                headwind < -1.5 -> "tailwind"
                crosswind > 3.0 -> "crosswind"
                else -> "calm"
            }
            windKm.merge(color, segmentM / 1000, Double::plus)
            segments += mapOf("fromDistanceM" to distanceM[i].round(1), "toDistanceM" to distanceM[i + 1].round(1), "headwindMs" to headwind.round(2), "crosswindMs" to crosswind.round(2), "color" to color)
            speedProfile += mapOf("fromDistanceM" to distanceM[i].round(1), "toDistanceM" to distanceM[i + 1].round(1), "speedKmh" to kmh.round(1))
            movingSec += segmentM / (kmh / 3.6)
        }
        val temps = samples.map { it["temperatureC"] as Double }
        return ok(
            mapOf(
                "samples" to samples, "segments" to segments, "speedProfile" to speedProfile,
                "summary" to mapOf(
                    "headwindKm" to (windKm["headwind"] ?: 0.0).round(2), "tailwindKm" to (windKm["tailwind"] ?: 0.0).round(2),
                    "crosswindKm" to (windKm["crosswind"] ?: 0.0).round(2), "tempMinC" to temps.min(), "tempMaxC" to temps.max(),
                    "maxPrecipitationMm" to samples.maxOf { it["precipitationMm"] as Double },
                    "rainWindows" to rainWindows.map { mapOf("fromTimeOffsetSec" to it.first, "toTimeOffsetSec" to it.second) },
                    "movingTimeSec" to movingSec.round(0), "movingTimeNoWindSec" to (distanceM.last() / (baseKmh / 3.6)).round(0),
                    "arrivalTime" to start.plusSeconds(movingSec.toLong()).toString(), "windAdjusted" to true,
                ),
                "attribution" to "Stand-in forecast computed from position and time", "providerUnavailable" to false,
            ),
        )
    }

    // ---- AI planner stand-ins -------------------------------------------------------------------------------------

    private fun usage(input: String, output: Any?) =
        mapOf("inputTokens" to input.length / 4 + 1, "outputTokens" to output.toJson().toString().length / 4 + 1)

    private fun profileIn(text: String, fallback: String): String {
        val t = text.lowercase()
        return when {
            "walk" in t || "hike" in t -> "walking"
            "run" in t -> "trail-running"
            "mtb" in t || "mountain" in t -> "mtb-medium"
            "gravel" in t -> "gravel"
            "road" in t -> "road"
            else -> fallback
        }
    }

    private fun kmIn(text: String): Double? =
        Regex("""(\d+(?:[.,]\d+)?)\s*km""").find(text.lowercase())?.groupValues?.get(1)?.replace(',', '.')?.toDouble()

    private fun poiTagsFor(words: List<String>): List<String> {
        val tags = mapOf(
            "coffee" to "cafe", "cafe" to "cafe", "food" to "restaurant", "water" to "drinking_water", "view" to "viewpoint",
            "camp" to "camp_site", "repair" to "bicycle_repair_station", "shop" to "supermarket", "toilet" to "toilets",
            "picnic" to "picnic_site", "nature" to "nature_reserve", "history" to "memorial", "beach" to "beach",
        )
        return words.flatMap { w -> tags.filterKeys { it in w.lowercase() }.values }.distinct()
    }

    fun aiRoutePlan(req: Req): Reply {
        val b = req.json
        val prompt = b.need("prompt")
        val activity = b.str("activity") ?: "cycling"
        val interests = b.list("interests").mapNotNull { (it as? JsonPrimitive)?.content }
        val center = (b["startPoint"].lngLat() ?: b["mapCenter"].lngLat()) ?: throw ApiError(400, "Missing mapCenter")
        val lower = prompt.lowercase()
        val places = datasets.placesIn(prompt)
        val tags = poiTagsFor(interests + prompt.split(' '))
        val walking = activity == "walking" || "walk" in lower
        val plan = mapOf(
            "type" to when {
                "out and back" in lower || "out-and-back" in lower || "there and back" in lower -> "out_and_back"
                " to " in lower && places.isNotEmpty() && "loop" !in lower -> "point_to_point"
                else -> "loop"
            },
            "profile" to profileIn(prompt, if (walking) "walking" else "gravel"),
            "targetDistanceKm" to (kmIn(prompt) ?: if (walking) 8.0 else 30.0),
            "directionBias" to listOf("north", "south", "east", "west").firstOrNull { it in lower },
            "placeQueries" to places.map { it.name },
            "poiTags" to tags,
            "suggestedPoiQueries" to tags,
            "avoid" to Regex("""avoid(?:ing)? ([a-z ]+)""").findAll(lower).map { it.groupValues[1].trim() }.toList(),
            "notes" to "Plan read from the prompt: \"$prompt\"",
        )
        val suggested = datasets.osmNear(listOf(center), 3.0, tags.toSet()).filter { it.name != null }.take(5)
            .map { mapOf("name" to it.name, "lng" to it.lng, "lat" to it.lat) }
        val resolved = places.map { mapOf("query" to it.name, "lng" to it.lng, "lat" to it.lat, "displayName" to "${it.name}, ${it.city}") }
        return ok(mapOf("plan" to plan, "resolvedPlaces" to resolved, "suggestedPois" to suggested, "usage" to usage(prompt, plan)))
    }

    /** Routes the plan on the grid: an out-and-back, a ride through the resolved places, or a loop sized to the
     *  target distance (the loop's size is corrected up to three times). */
    fun aiPlanGeometry(req: Req): Reply {
        val b = req.json
        val plan = b.objOrNull("plan") ?: throw ApiError(400, "Missing plan")
        val start = b["start"].lngLat() ?: throw ApiError(400, "Missing start")
        val finish = b["finish"].lngLat()
        val seed = b.int("seed") ?: 0
        val profile = b.str("profile") ?: plan.str("profile") ?: "gravel"
        val target = plan.dbl("targetDistanceKm")?.coerceIn(1.0, 200.0) ?: 30.0
        val places = b.list("resolvedPlaces").mapNotNull { it.lngLat() }
        val type = plan.str("type") ?: "loop"
        val bias = mapOf("north" to 0.0, "east" to 90.0, "south" to 180.0, "west" to 270.0)[plan.str("directionBias")]
        val heading = Math.toRadians(bias ?: ((seed * 137) % 360).toDouble())
        fun offset(km: Double, angle: Double) =
            start.first + km * sin(angle) / (111.32 * cos(Math.toRadians(start.second))) to start.second + km * cos(angle) / 110.57
        val outAndBack = type.startsWith("out")
        var scale = 1.0
        var attempts = 0
        var waypoints: List<Pair<Double, Double>>
        var route: Route
        do {
            attempts++
            waypoints = when {
                outAndBack -> listOf(start, offset(target / 2 / 1.25 * scale, heading), start)
                finish != null || type == "point_to_point" ->
                    listOf(start) + places + listOfNotNull(finish ?: if (places.isEmpty()) offset(target / 1.25 * scale, heading) else null)
                else -> {
                    val r = target / (2 * PI) / 1.15 * scale
                    val center = offset(r, heading)
                    listOf(start) + places + (1..3).map { n ->
                        val a = heading + PI + n * PI / 2
                        center.first + r * sin(a) / (111.32 * cos(Math.toRadians(start.second))) to center.second + r * cos(a) / 110.57
                    } + listOf(start)
                }
            }
            route = network.route(waypoints, profile)
            val ratio = route.distanceKm / target
            if (places.isNotEmpty() || finish != null || abs(ratio - 1) < 0.15 || route.distanceKm <= 0.0) break
            scale /= ratio
        } while (attempts < 3)
        val stats = route.stats()
        val eta = (stats["estimatedTime"] as Map<*, *>)["totalMin"] as Double
        return ok(
            mapOf(
                "waypoints" to waypoints.mapIndexed { i, (lng, lat) ->
                    mapOf("lng" to lng, "lat" to lat, "type" to when (i) { 0 -> "start"; waypoints.lastIndex -> "end"; else -> "via" })
                },
                "isOutAndBack" to outAndBack, "profile" to profile, "geometry" to route.geojson(),
                "stats" to stats - "maneuvers", "etaSec" to eta * 60, "appliedDistanceKm" to route.distanceKm.round(2),
                "targetDistanceKm" to target, "attempts" to attempts, "removedSpurAnchors" to 0,
            ),
        )
    }

    /** Edit operations read from the prompt: add/remove waypoints, profile, round trip, interests, and an explanation. */
    fun aiRouteEdit(req: Req): Reply {
        val b = req.json
        val prompt = b.need("prompt")
        val state = b.objOrNull("plannerState") ?: throw ApiError(400, "Missing plannerState")
        val waypoints = state.list("waypoints").mapNotNull { it.lngLat() }
        val lower = prompt.lowercase()
        val ops = ArrayList<Map<String, Any?>>()
        val unresolved = ArrayList<String>()
        val currentProfile = state.str("profile") ?: "gravel"
        profileIn(prompt, currentProfile).takeIf { it != currentProfile }?.let { ops += mapOf("op" to "set_profile", "profile" to it) }
        Regex("""remove (?:the )?(last|first|\d+)(?:st|nd|rd|th)? (?:waypoint|stop|point)""").find(lower)?.let { m ->
            val index = when (val w = m.groupValues[1]) {
                "last" -> waypoints.lastIndex
                "first" -> 0
                else -> w.toInt() - 1
            }
            if (index in waypoints.indices) ops += mapOf("op" to "remove_waypoint", "index" to index)
        }
        if ("round trip" in lower || "loop" in lower) {
            ops += mapOf("op" to "set_round_trip", "enabled" to ("no loop" !in lower && "not a loop" !in lower), "targetDistanceKm" to kmIn(prompt))
        } else {
            Regex("""(?:at|after) (\d+(?:[.,]\d+)?) ?km""").find(lower)?.let {
                ops += mapOf("op" to "add_waypoint_at_distance", "distanceKm" to it.groupValues[1].replace(',', '.').toDouble())
            }
        }
        Regex("""(?:add|via|through|visit) ([a-z][a-z ]+?)(?:$|[,.!]| and )""").findAll(lower).forEach { m ->
            val name = m.groupValues[1].trim()
            val place = PLACES.firstOrNull { it.name.lowercase() == name || name in it.name.lowercase() }
            if (place == null) {
                if (poiTagsFor(listOf(name)).isEmpty()) unresolved += name
                return@forEach
            }
            // Insert after the waypoint that is nearest the place.
            val after = waypoints.indices.minByOrNull { haversineKm(waypoints[it].second, waypoints[it].first, place.lat, place.lng) }
                ?.coerceAtMost(max(0, waypoints.size - 2)) ?: 0
            ops += mapOf(
                "op" to "add_waypoint", "name" to place.name, "displayName" to "${place.name}, ${place.city}",
                "lngLat" to mapOf("lng" to place.lng, "lat" to place.lat), "afterIndex" to after,
            )
        }
        val interests = poiTagsFor(prompt.split(' '))
        if (interests.isNotEmpty()) ops += mapOf("op" to "set_interests", "interests" to interests)
        val explanation = if (ops.isEmpty()) "No change could be read from \"$prompt\"." else "Applied ${ops.size} change(s) read from \"$prompt\"."
        ops += mapOf("op" to "explain", "text" to explanation)
        return ok(mapOf("operations" to ops, "explanation" to explanation, "usage" to usage(prompt, ops), "unresolvedWaypointNames" to unresolved))
    }

    /** OSM POIs within 500 m of the points, with their distance along the line. */
    fun aiPois(req: Req): Reply {
        val b = req.json
        val points = b.list("points").mapNotNull { it.lngLat() }
        val words = (b.list("tags") + b.list("interests")).mapNotNull { (it as? JsonPrimitive)?.content }
        val categories = (words.map { it.lowercase() } + poiTagsFor(words)).toSet()
        val pois = datasets.osmNear(points, 0.5, if (words.isEmpty()) emptySet() else categories).take(50).map { poi ->
            mapOf(
                "id" to "osm_${poi.kind.category}_${poi.osmId}", "lng" to poi.lng, "lat" to poi.lat, "name" to poi.name,
                "category" to poi.kind.category, "tags" to poi.tags + ("subcategory" to poi.kind.subcategory),
                "kmAlongTrack" to projectOnLine(points, poi.lat, poi.lng).second.round(2),
            )
        }.sortedBy { it["kmAlongTrack"] as Double }
        return ok(mapOf("pois" to pois, "poisUnavailable" to false))
    }
}
