// Stand-in for the app's server: the per-user state and the endpoints that change it. Tracks (create, get, paged map
// list, trash, restore, favourite, clone), share links and the shared-project read/save by share token, the public
// routes it generates on its road network (discover, detail, save a copy), the user's POIs, the garage (bikes,
// components, wear) and account deletion. Users are told apart by their bearer token; state lives in memory and,
// when a data folder is given, in its state.json.
package stubs.backend

import java.io.File
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID
import kotlin.math.roundToInt
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

private fun now(): String = Instant.now().truncatedTo(ChronoUnit.MILLIS).toString()

/** The DTO view of a stored entity: keys starting with "_" are the stand-in's own bookkeeping. */
private fun JsonObject.public() = JsonObject(filterKeys { !it.startsWith("_") })

private class UserData {
    val tracks = LinkedHashMap<String, JsonObject>()
    val pois = LinkedHashMap<String, JsonObject>()
    val bikes = LinkedHashMap<String, JsonObject>()
    val components = LinkedHashMap<String, JsonObject>()
    val appliedWear = LinkedHashSet<String>()
    var deleteToken: String? = null
    var deleteExpiresAt: String? = null
}

private class PublicRoute(
    val slug: String,
    val title: String,
    val place: Place,
    val activityMode: String,
    val bikeProfile: String,
    val shape: String,
    val route: Route,
    val publishedAt: String,
)

internal class Library(private val network: RoadNetwork, private val datasets: Datasets, private val stateFile: File?) {
    var baseUrl = ""
    private val users = HashMap<String, UserData>()
    private val shares = LinkedHashMap<String, JsonObject>()
    private val publicSaves = HashMap<String, Int>()
    private var seq = 0L
    private val publicRoutes: List<PublicRoute> = generatePublicRoutes()

    init {
        load()
    }

    private fun user(req: Req) = users.getOrPut(req.user) { UserData() }
    private fun nextId(prefix: String) = "${prefix}_${++seq}"
    private fun userId(token: String) = "user_" + Integer.toHexString(token.hashCode())
    private fun authorLabel(token: String?) = "Cyclist ${token.hashCode().mod(9000) + 1000}"
    private fun UserData.track(id: String) = tracks[id] ?: throw ApiError(404, "Track $id not found")
    private fun UserData.liveTrack(id: String) = track(id).also { if (it["_trashedAt"] != null) throw ApiError(404, "Track $id is in the trash") }

    // ---- tracks ---------------------------------------------------------------------------------------------------

    fun createTrack(req: Req): Reply {
        val b = req.json
        val geometry = b.objOrNull("geometry") ?: throw ApiError(400, "Missing geometry")
        val stats = b.objOrNull("stats") ?: throw ApiError(400, "Missing stats")
        listOf("distanceKm", "elevationUpM", "elevationDownM").forEach { stats.needDouble(it) }
        val track = storeTrack(
            user(req), b.need("name"), b.need("profile"), b.str("description"), b.str("colorHex"),
            b["waypoints"] as? JsonArray, b["cues"] as? JsonArray, geometry, stats,
        )
        return ok(track.public(), 201)
    }

    private fun storeTrack(
        data: UserData, name: String, profile: String, description: String?, colorHex: String?,
        waypoints: JsonArray?, cues: JsonArray?, geometry: JsonObject, stats: JsonObject, vararg extra: Pair<String, Any?>,
    ): JsonObject {
        val id = nextId("trk")
        val created = now()
        val track = obj(
            "id" to id, "name" to name, "profile" to profile, "description" to description,
            "waypoints" to (waypoints ?: JsonArray(emptyList())), "cues" to (cues ?: JsonArray(emptyList())),
            "geometry" to geometry, "stats" to stats, "createdAt" to created, "colorHex" to colorHex, "isFavorite" to false,
            "_seq" to seq, "_touch" to seq, "_updatedAt" to created, *extra,
        )
        data.tracks[id] = track
        return track
    }

    private fun UserData.update(id: String, vararg changes: Pair<String, Any?>): JsonObject =
        track(id).with(*changes, "_updatedAt" to now(), "_touch" to ++seq).also { tracks[id] = it }

    fun getTrack(req: Req, id: String) = ok(user(req).track(id).public())

    fun trackMap(req: Req): Reply {
        val limit = req.int("limit", 50).coerceIn(1, 200)
        val offset = req.int("offset", 0).coerceAtLeast(0)
        val trash = req.query["folder"] == "trash"
        val all = user(req).tracks.values.filter { (it["_trashedAt"] != null) == trash }
            .sortedByDescending { (if (trash) it.dbl("_touch") else it.dbl("_seq")) ?: 0.0 }
        val page = all.drop(offset).take(limit).map { t ->
            val stats = t.objOrNull("stats")
            mapOf(
                "id" to t.str("id"), "name" to t.str("name"), "profile" to t.str("profile"),
                "startCoordinate" to startCoordinate(t), "distanceKm" to (stats?.dbl("distanceKm") ?: 0.0),
                "elevationUpM" to stats?.dbl("elevationUpM"), "elevationDownM" to stats?.dbl("elevationDownM"),
                "colorHex" to t.str("colorHex"), "isFavorite" to (t.bool("isFavorite") ?: false),
                "createdAt" to t.str("createdAt"), "updatedAt" to t.str("_updatedAt"),
            )
        }
        return ok(mapOf("items" to page, "nextOffset" to (offset + limit).takeIf { it < all.size }))
    }

    private fun startCoordinate(track: JsonObject): List<Double> {
        val line = track.objOrNull("geometry")?.list("features")?.firstNotNullOfOrNull { feature ->
            (feature as? JsonObject)?.objOrNull("geometry")?.list("coordinates")?.firstOrNull()?.numbers()?.take(2)
        }
        if (line != null && line.size == 2) return line
        return (track.list("waypoints").firstOrNull() as? JsonObject).lngLat()?.let { listOf(it.first, it.second) } ?: emptyList()
    }

    fun deleteTrack(req: Req, id: String): Reply {
        val data = user(req)
        val track = data.track(id)
        if (track["_trashedAt"] == null) {
            data.update(id, "_trashedAt" to now())
            return ok(mapOf("id" to id, "status" to "trashed"))
        }
        // Deleting from the trash removes the track for good, with its POIs and share links.
        data.tracks.remove(id)
        data.pois.values.removeIf { it.str("routeId") == id }
        shares.values.removeIf { it.str("_owner") == req.user && it.str("trackId") == id }
        return ok(mapOf("id" to id, "status" to "deleted"))
    }

    fun restoreTrack(req: Req, id: String): Reply {
        val data = user(req)
        if (data.track(id)["_trashedAt"] == null) throw ApiError(409, "Track is not in the trash")
        return ok(data.update(id, "_trashedAt" to null).public())
    }

    fun setFavorite(req: Req, id: String): Reply {
        val favorite = req.json.bool("isFavorite") ?: throw ApiError(400, "Missing isFavorite")
        return ok(user(req).update(id, "isFavorite" to favorite).public())
    }

    fun cloneTrack(req: Req, id: String): Reply {
        val data = user(req)
        val source = data.liveTrack(id)
        return ok(copyTrack(data, source, data, "${source.str("name")} (copy)").public(), 201)
    }

    /** Copies [source] (owned by [owner]) into [target] with its route POIs. */
    private fun copyTrack(owner: UserData, source: JsonObject, target: UserData, name: String?, vararg extra: Pair<String, Any?>): JsonObject {
        val copy = storeTrack(
            target, name ?: source.str("name").orEmpty(), source.str("profile").orEmpty(), source.str("description"),
            source.str("colorHex"), source["waypoints"] as? JsonArray, source["cues"] as? JsonArray,
            source.objOrNull("geometry")!!, source.objOrNull("stats")!!, *extra,
        )
        owner.pois.values.filter { it.str("routeId") == source.str("id") }.forEach { poi ->
            val poiId = nextId("poi")
            target.pois[poiId] = poi.with("id" to poiId, "routeId" to copy.str("id"), "_clientMutationId" to null)
        }
        return copy
    }

    // ---- shares and shared projects ---------------------------------------------------------------------------------

    private fun activeShareOf(req: Req, trackId: String) =
        shares.values.firstOrNull { it.str("_owner") == req.user && it.str("trackId") == trackId && it.str("status") == "active" }

    fun activeShare(req: Req, trackId: String): Reply {
        user(req).liveTrack(trackId)
        val share = activeShareOf(req, trackId)
        return ok(mapOf("share" to share?.let { mapOf("shareId" to it.str("shareId"), "createdAt" to it.str("createdAt"), "url" to it.str("url")) }))
    }

    fun createShare(req: Req, trackId: String): Reply {
        user(req).liveTrack(trackId)
        val share = activeShareOf(req, trackId) ?: run {
            val token = UUID.randomUUID().toString().replace("-", "")
            obj(
                "shareId" to nextId("share"), "trackId" to trackId, "token" to token,
                "url" to "https://routes.example/shared/$token", "status" to "active", "createdAt" to now(), "_owner" to req.user,
            ).also { shares[it.str("shareId")!!] = it }
        }
        return ok(mapOf("shareId" to share.str("shareId"), "url" to share.str("url"), "status" to "active", "createdAt" to share.str("createdAt")), 201)
    }

    fun revokeShare(req: Req, trackId: String, shareId: String): Reply {
        val share = shares[shareId]?.takeIf { it.str("_owner") == req.user && it.str("trackId") == trackId }
            ?: throw ApiError(404, "Share $shareId not found")
        shares[shareId] = share.with("status" to "revoked", "revokedAt" to now())
        return ok(mapOf("shareId" to shareId, "status" to "revoked"))
    }

    private fun sharedTrack(token: String): Triple<JsonObject, UserData, JsonObject> {
        val share = shares.values.firstOrNull { it.str("token") == token && it.str("status") == "active" }
            ?: throw ApiError(404, "Shared route not found or no longer shared")
        val owner = users[share.str("_owner")] ?: throw ApiError(404, "Shared route not found")
        val track = owner.tracks[share.str("trackId")]?.takeIf { it["_trashedAt"] == null } ?: throw ApiError(404, "Shared route not found")
        return Triple(share, owner, track)
    }

    private fun savedCopy(data: UserData, key: String, value: String) =
        data.tracks.values.firstOrNull { it.str(key) == value && it["_trashedAt"] == null }?.str("id")

    fun sharedProject(req: Req, token: String): Reply {
        val (share, owner, track) = sharedTrack(token)
        val stats = track.objOrNull("stats")
        val isOwner = share.str("_owner") == req.user
        return ok(
            mapOf(
                "title" to track.str("name"), "description" to track.str("description"), "geometry" to track["geometry"],
                "distanceMeters" to ((stats?.dbl("distanceKm") ?: 0.0) * 1000).round(1),
                "elevationGainMeters" to (stats?.dbl("elevationUpM") ?: 0.0),
                "routeType" to track.str("profile"), "createdAt" to share.str("createdAt"),
                "author" to mapOf("displayName" to authorLabel(share.str("_owner"))),
                "pois" to owner.pois.values.filter { it.str("routeId") == track.str("id") }.map { poi ->
                    val (lng, lat) = poi["coordinates"].lngLat() ?: (0.0 to 0.0)
                    mapOf("name" to poi.str("name"), "type" to poi.str("type"), "description" to poi.str("description"), "coordinates" to listOf(lng, lat))
                },
                "segments" to emptyList<Any>(),
                "canSave" to !isOwner,
                "alreadySavedProjectId" to if (isOwner) null else savedCopy(user(req), "_sourceShare", token),
                "originalProjectId" to track.str("id"), "originalTrackId" to track.str("id"), "resourceType" to "track",
            ),
        )
    }

    fun saveSharedProject(req: Req, token: String): Reply {
        val (share, owner, track) = sharedTrack(token)
        if (share.str("_owner") == req.user) return ok(mapOf("projectId" to track.str("id"), "created" to false))
        val data = user(req)
        savedCopy(data, "_sourceShare", token)?.let { return ok(mapOf("projectId" to it, "created" to false)) }
        val copy = copyTrack(owner, track, data, null, "_sourceShare" to token)
        return ok(mapOf("projectId" to copy.str("id"), "created" to true), 201)
    }

    // ---- public routes (generated on the road network) ------------------------------------------------------------

    private fun generatePublicRoutes(): List<PublicRoute> {
        // (place, profile, activity, shape, rows, cols): a loop round a rectangle of grid cells, an out-and-back or a
        // one-way ride to the corner.
        val specs = listOf(
            listOf("Upper Town", "gravel", "cycling", "loop", 10, 12),
            listOf("Victory Square", "road", "cycling", "out-and-back", 8, 14),
            listOf("Loshitsa Park", "mtb", "cycling", "loop", -8, 10),
            listOf("Drozdy Reservoir", "gravel", "walking", "loop", 3, 3),
            listOf("Chelyuskinites Park", "gravel", "cycling", "point-to-point", 6, 9),
            listOf("Sukhareva Forest", "gravel", "cycling", "loop", 16, -12),
        )
        return specs.mapIndexed { i, s ->
            val place = PLACES.first { it.name == s[0] }
            val dr = (s[4] as Int) * LAT_STEP
            val dc = (s[5] as Int) * LNG_STEP
            val start = place.lng to place.lat
            val waypoints = when (s[3]) {
                "loop" -> listOf(start, place.lng to place.lat + dr, place.lng + dc to place.lat + dr, place.lng + dc to place.lat, start)
                "out-and-back" -> listOf(start, place.lng + dc to place.lat + dr, start)
                else -> listOf(start, place.lng + dc to place.lat + dr)
            }
            val profile = if (s[2] == "walking") "walking" else s[1] as String
            val route = network.route(waypoints, profile)
            val label = if (s[2] == "walking") "walk" else "${s[1]} ${(s[3] as String).replace('-', ' ')}"
            PublicRoute(
                place.name.lowercase().replace(' ', '-') + "-" + (s[3] as String), "${place.name} $label", place,
                s[2] as String, s[1] as String, s[3] as String, route, "2025-05-%02dT08:00:00Z".format(i + 3),
            )
        }
    }

    private fun PublicRoute.summary(): String {
        val surface = route.surfaceShares.firstOrNull()?.first ?: "mixed"
        return "A %.1f km %s from %s with %d m of climbing, mostly on %s.".format(route.distanceKm, shape.replace('-', ' '), place.name, route.upM.roundToInt(), surface)
    }

    private fun PublicRoute.item(): Map<String, Any?> {
        val paved = route.surfaceShares.filter { it.first == "asphalt" || it.first == "sett" }.sumOf { it.second }
        val score = (route.distanceKm + route.upM / 20.0).roundToInt()
        val step = maxOf(1, route.points.size / 60)
        val preview = route.points.filterIndexed { i, _ -> i % step == 0 || i == route.points.lastIndex }
        return mapOf(
            "slug" to slug, "revision" to 1, "title" to title, "summary" to summary(), "authorLabel" to "Stand-in community",
            "locality" to place.city, "activityMode" to activityMode, "bikeProfile" to bikeProfile, "routeShape" to shape,
            "technicality" to "not_assessed", "distanceMeters" to (route.distanceKm * 1000).round(1),
            "elevationGainMeters" to route.upM.round(1),
            "dominantSurfaceCategory" to when {
                paved >= 0.6 -> "hard"
                paved <= 0.4 -> "soft"
                else -> "mixed"
            },
            "effortLevel" to when {
                score < 25 -> "easy"
                score < 60 -> "moderate"
                else -> "hard"
            },
            "effortScore" to score,
            "previewGeometry" to Route(preview, route.profile, false).geojson(),
            "saveCount" to (publicSaves[slug] ?: 0), "publishedAt" to publishedAt, "updatedAt" to publishedAt,
        )
    }

    private fun publicRouteOf(slug: String) = publicRoutes.firstOrNull { it.slug == slug } ?: throw ApiError(404, "Public route $slug not found")

    private fun PublicRoute.cues() = route.maneuvers().map {
        mapOf("text" to it["instruction"], "symbol" to it["type"], "coordinate" to it["coordinate"], "distanceMeters" to ((it["distanceFromStartKm"] as Double) * 1000).round(1))
    }

    fun discoverRoutes(req: Req): Reply {
        val bbox = req.query["bbox"]?.takeIf { it.isNotBlank() }?.let { parseBbox(it) }
        val profile = req.query["bikeProfile"]?.takeIf { it.isNotBlank() }
        val limit = req.int("limit", 30).coerceIn(1, 100)
        val items = publicRoutes.filter { r ->
            (bbox == null || boundsOf(r.route.points.map { it.lng to it.lat }).intersects(bbox)) &&
                (profile == null || r.bikeProfile == profile || r.activityMode == profile)
        }.take(limit).map { it.item() }
        return ok(mapOf("items" to items))
    }

    fun publicRoute(slug: String): Reply {
        val r = publicRouteOf(slug)
        val pois = datasets.osmNear(r.route.points.map { it.lng to it.lat }, 0.3, emptySet()).take(12).map {
            mapOf("name" to (it.name ?: it.kind.subcategory.replace('_', ' ')), "type" to it.kind.category, "description" to it.kind.subcategory, "coordinate" to listOf(it.lng, it.lat))
        }
        val detail = r.item() - "previewGeometry" + mapOf(
            "description" to r.summary() + " Generated on the stand-in's road network.",
            "surfaceBreakdown" to r.route.surfaceShares.map { mapOf("pct" to it.second.round(3), "type" to it.first, "source" to "network") },
            "geometry" to r.route.geojson(), "pois" to pois, "cues" to r.cues(),
        )
        return ok(detail)
    }

    fun savePublicRoute(req: Req, slug: String): Reply {
        val r = publicRouteOf(slug)
        val data = user(req)
        savedCopy(data, "_sourceSlug", slug)?.let { return ok(mapOf("trackId" to it, "created" to false)) }
        val points = r.route.points
        val waypoints = listOf(points.first() to "start", points.last() to "end").map { (p, type) -> mapOf("lng" to p.lng, "lat" to p.lat, "type" to type) }
        val cues = r.route.maneuvers().mapIndexed { i, m ->
            val c = m["coordinate"] as List<*>
            mapOf("id" to "cue_$i", "lng" to c[0], "lat" to c[1], "text" to m["instruction"], "symbol" to m["type"], "distanceKm" to m["distanceFromStartKm"])
        }
        val track = storeTrack(
            data, r.title, if (r.activityMode == "walking") "walking" else r.bikeProfile, r.summary(), null,
            waypoints.toJson() as JsonArray, cues.toJson() as JsonArray, r.route.geojson().toJson() as JsonObject,
            r.route.stats().toJson() as JsonObject, "_sourceSlug" to slug,
        )
        publicSaves.merge(slug, 1, Int::plus)
        return ok(mapOf("trackId" to track.str("id"), "created" to true), 201)
    }

    // ---- POIs -----------------------------------------------------------------------------------------------------

    private fun checkRoute(data: UserData, routeId: String?) {
        if (routeId != null) data.track(routeId)
    }

    fun createPoi(req: Req): Reply {
        val b = req.json
        val data = user(req)
        val (lng, lat) = b["coordinates"].lngLat() ?: throw ApiError(400, "Missing coordinates")
        val routeId = b.str("routeId")
        checkRoute(data, routeId)
        return ok(storePoi(data, b, lng, lat, b.str("scope") ?: "track", routeId), 201)
    }

    /** Stores a new POI of [data] from the fields of [b], a single or a batch item. */
    private fun storePoi(
        data: UserData, b: JsonObject, lng: Double, lat: Double, scope: String, routeId: String?, vararg extra: Pair<String, Any?>,
    ): JsonObject {
        val id = nextId("poi")
        return obj(
            "id" to id, "name" to b.need("name"), "type" to b.need("type"), "coordinates" to mapOf("lng" to lng, "lat" to lat),
            "description" to b.str("description"), "scope" to scope, "visibility" to (b.str("visibility") ?: "private"),
            "routeId" to routeId, "source" to (b.str("source") ?: "user"), "photos" to emptyList<String>(), *extra,
        ).also { data.pois[id] = it }
    }

    fun updatePoi(req: Req, id: String): Reply {
        val b = req.json
        val data = user(req)
        val poi = data.pois[id] ?: throw ApiError(404, "POI $id not found")
        b.str("routeId")?.let { checkRoute(data, it) }
        val changes = listOf("name", "type", "description", "scope", "visibility", "routeId").mapNotNull { k -> b.str(k)?.let { k to it } } +
            listOfNotNull(b["coordinates"].lngLat()?.let { "coordinates" to mapOf("lng" to it.first, "lat" to it.second) })
        val updated = poi.with(*changes.toTypedArray())
        data.pois[id] = updated
        return ok(updated.public())
    }

    fun deletePoi(req: Req, id: String): Reply {
        user(req).pois.remove(id) ?: throw ApiError(404, "POI $id not found")
        return ok(mapOf("id" to id, "deleted" to true))
    }

    fun globalPois(req: Req): Reply {
        val bounds = listOf("minLng", "minLat", "maxLng", "maxLat").map { req.double(it) }
        val bbox = if (bounds.all { it != null }) Bbox(bounds[0]!!, bounds[1]!!, bounds[2]!!, bounds[3]!!) else null
        val items = user(req).pois.values.filter { poi ->
            poi.str("routeId") == null && (bbox == null || poi["coordinates"].lngLat()?.let { bbox.contains(it.second, it.first) } == true)
        }
        return ok(mapOf("items" to items.map { it.public() }))
    }

    fun routePois(req: Req, routeId: String): Reply {
        val data = user(req)
        data.track(routeId)
        return ok(mapOf("items" to data.pois.values.filter { it.str("routeId") == routeId }.map { it.public() }))
    }

    fun routePoiBatch(req: Req): Reply {
        val b = req.json
        val data = user(req)
        val routeId = b.need("routeId")
        data.track(routeId)
        val items = b.list("items")
        if (items.size > 100) throw ApiError(400, "At most 100 items per batch")
        val created = items.map { element ->
            val item = element as? JsonObject ?: throw ApiError(400, "Bad item")
            val mutationId = item.need("clientMutationId")
            data.pois.values.firstOrNull { it.str("_clientMutationId") == mutationId && it.str("routeId") == routeId } ?: run {
                val (lng, lat) = item["coordinates"].lngLat() ?: throw ApiError(400, "Missing coordinates")
                storePoi(data, item, lng, lat, "track", routeId, "_clientMutationId" to mutationId)
            }
        }
        return ok(mapOf("items" to created.map { it.public() }), 201)
    }

    /** Generated community POIs plus every user's public POIs, in the bounding box, nearest the centre first. */
    fun communityPois(req: Req): Reply {
        val bbox = parseBbox(req.query["bbox"])
        val limit = req.int("limit", 200).coerceIn(1, 300)
        val shared = users.entries.flatMap { (token, data) ->
            data.pois.values.filter { it.str("visibility") == "public" }.map { poi ->
                val (lng, lat) = poi["coordinates"].lngLat() ?: (0.0 to 0.0)
                mapOf(
                    "poiId" to poi.str("id"), "name" to poi.str("name"), "description" to poi.str("description"), "type" to poi.str("type"),
                    "coordinates" to listOf(lng, lat), "authorLabel" to authorLabel(token),
                )
            }
        }
        val items = (datasets.community + shared).map { it to ((it["coordinates"] as List<*>).let { c -> c[0] as Double to c[1] as Double }) }
            .filter { (_, c) -> bbox.contains(c.second, c.first) }
            .sortedBy { (_, c) -> haversineKm(bbox.centerLat, bbox.centerLng, c.second, c.first) }
            .take(limit).map { it.first }
        return ok(mapOf("items" to items))
    }

    // ---- garage ---------------------------------------------------------------------------------------------------

    fun bikes(req: Req) = ok(mapOf("items" to user(req).bikes.values.toList()))

    fun createBike(req: Req): Reply {
        val b = req.json
        val totalKm = b.dbl("totalKm") ?: 0.0
        if (totalKm < 0) throw ApiError(400, "totalKm must not be negative")
        val created = now()
        val bike = obj(
            "id" to nextId("bike"), "name" to b.need("name"), "brand" to (b.str("brand") ?: ""), "model" to (b.str("model") ?: ""),
            "type" to (b.str("type") ?: "other"), "totalKm" to totalKm, "isIgnored" to false, "createdAt" to created, "updatedAt" to created,
        )
        user(req).bikes[bike.str("id")!!] = bike
        return ok(bike, 201)
    }

    fun deleteBike(req: Req, id: String): Reply {
        val data = user(req)
        data.bikes.remove(id) ?: throw ApiError(404, "Bike $id not found")
        data.components.entries.filter { it.value.str("bikeId") == id }.forEach { (cid, c) ->
            data.components[cid] = c.with("bikeId" to null, "status" to "INVENTORY", "updatedAt" to now())
        }
        return ok(mapOf("id" to id, "deleted" to true))
    }

    private fun component(c: JsonObject): JsonObject {
        val maxKm = c.dbl("maxLifespanKm") ?: 0.0
        val currentKm = c.dbl("currentLifespanKm") ?: 0.0
        val serviceKm = c.dbl("currentServiceKm") ?: 0.0
        return c.with(
            "type" to c.str("category"), "maxKm" to maxKm, "currentKm" to currentKm, "kmSinceLastService" to serviceKm,
            "wearPercent" to if (maxKm > 0) (currentKm / maxKm * 100).round(1) else null,
            "serviceDue" to ((c.dbl("serviceIntervalKm") ?: 0.0).let { it > 0 && serviceKm >= it }),
        )
    }

    fun components(req: Req): Reply {
        val status = req.query["status"]
        val bikeId = req.query["bikeId"]
        val items = user(req).components.values.filter {
            (if (status == null) it.str("status") != "ARCHIVED" else it.str("status") == status) && (bikeId == null || it.str("bikeId") == bikeId)
        }
        return ok(mapOf("items" to items.map { component(it) }))
    }

    fun createComponent(req: Req): Reply {
        val b = req.json
        val data = user(req)
        val bikeId = b.str("bikeId")?.also { if (it !in data.bikes) throw ApiError(404, "Bike $it not found") }
        val status = (b.str("status") ?: "MOUNTED").let { if (it == "MOUNTED" && bikeId == null) "INVENTORY" else it }
        val km = listOf("maxLifespanKm" to 3000.0, "currentLifespanKm" to 0.0, "serviceIntervalKm" to 500.0, "currentServiceKm" to 0.0)
            .associate { (k, default) -> k to (b.dbl(k) ?: default) }
        val created = now()
        val c = obj(
            "id" to nextId("comp"), "userId" to userId(req.user), "name" to b.need("name"), "brand" to b.str("brand"), "model" to b.str("model"),
            "category" to b.need("category"), "status" to status, "bikeId" to bikeId, "compatibleBikeIds" to listOfNotNull(bikeId),
            "tags" to emptyList<String>(), "maxLifespanKm" to km["maxLifespanKm"], "currentLifespanKm" to km["currentLifespanKm"],
            "maxLifespanHours" to km.getValue("maxLifespanKm") / AVERAGE_KMH, "currentLifespanHours" to km.getValue("currentLifespanKm") / AVERAGE_KMH,
            "serviceIntervalKm" to km["serviceIntervalKm"], "currentServiceKm" to km["currentServiceKm"],
            "serviceIntervalHours" to km.getValue("serviceIntervalKm") / AVERAGE_KMH, "currentServiceHours" to km.getValue("currentServiceKm") / AVERAGE_KMH,
            "createdAt" to created, "updatedAt" to created,
        )
        data.components[c.str("id")!!] = c
        return ok(component(c), 201)
    }

    private fun changeComponent(req: Req, id: String, vararg changes: Pair<String, Any?>): Reply {
        val data = user(req)
        val c = data.components[id] ?: throw ApiError(404, "Component $id not found")
        if (c.str("status") == "ARCHIVED") throw ApiError(409, "Component is archived")
        val updated = c.with(*changes, "updatedAt" to now())
        data.components[id] = updated
        return ok(component(updated))
    }

    fun serviceComponent(req: Req, id: String) =
        changeComponent(req, id, "currentServiceKm" to 0.0, "currentServiceHours" to 0.0, "lastServiceDate" to now())

    fun archiveComponent(req: Req, id: String) = changeComponent(req, id, "status" to "ARCHIVED", "bikeId" to null)

    fun unmountComponent(req: Req) = changeComponent(req, req.json.need("componentId"), "status" to "INVENTORY", "bikeId" to null)

    fun mountComponent(req: Req): Reply {
        val b = req.json
        val bikeId = b.need("bikeId")
        if (bikeId !in user(req).bikes) throw ApiError(404, "Bike $bikeId not found")
        val id = b.need("componentId")
        val compatible = (user(req).components[id]?.list("compatibleBikeIds").orEmpty() + JsonPrimitive(bikeId)).distinct()
        return changeComponent(req, id, "status" to "MOUNTED", "bikeId" to bikeId, "compatibleBikeIds" to compatible)
    }

    /** Adds distance x multiplier to the bike and its mounted components, once per bike and track. */
    fun applyWear(req: Req): Reply {
        val b = req.json
        val data = user(req)
        val bikeId = b.need("bikeId")
        val trackId = b.need("trackId")
        val distance = b.needDouble("distanceKm")
        if (distance < 0) throw ApiError(400, "distanceKm must not be negative")
        val km = distance * (b.dbl("multiplier") ?: 1.0)
        val bike = data.bikes[bikeId] ?: throw ApiError(404, "Bike $bikeId not found")
        if (!data.appliedWear.add("$bikeId|$trackId")) return ok(mapOf("success" to false, "message" to "Already applied"))
        val stamp = now()
        data.bikes[bikeId] = bike.with("totalKm" to ((bike.dbl("totalKm") ?: 0.0) + km).round(3), "updatedAt" to stamp)
        val mounted = data.components.values.filter { it.str("bikeId") == bikeId && it.str("status") == "MOUNTED" }
        mounted.forEach { c ->
            data.components[c.str("id")!!] = c.with(
                *listOf("currentLifespanKm", "currentServiceKm").map { it to ((c.dbl(it) ?: 0.0) + km).round(3) }.toTypedArray(),
                *listOf("currentLifespanHours", "currentServiceHours").map { it to ((c.dbl(it) ?: 0.0) + km / AVERAGE_KMH).round(3) }.toTypedArray(),
                "updatedAt" to stamp,
            )
        }
        return ok(mapOf("success" to true, "message" to "Applied %.1f km to the bike and %d components".format(km, mounted.size)))
    }

    // ---- account --------------------------------------------------------------------------------------------------

    fun deleteRequest(req: Req): Reply {
        val data = user(req)
        data.deleteToken = UUID.randomUUID().toString()
        data.deleteExpiresAt = Instant.now().plus(15, ChronoUnit.MINUTES).truncatedTo(ChronoUnit.SECONDS).toString()
        return ok(
            mapOf(
                "confirmationToken" to data.deleteToken, "expiresAt" to data.deleteExpiresAt,
                "warning" to "This permanently deletes ${data.tracks.size} routes, ${data.pois.size} places, " +
                    "${data.bikes.size} bikes and ${data.components.size} components.",
            ),
        )
    }

    fun deleteConfirm(req: Req): Reply {
        val token = req.json.need("confirmationToken")
        val data = user(req)
        val expired = data.deleteExpiresAt?.let { Instant.parse(it).isBefore(Instant.now()) } ?: true
        if (token != data.deleteToken || expired) throw ApiError(409, "Invalid or expired confirmation token")
        users.remove(req.user)
        shares.values.removeIf { it.str("_owner") == req.user }
        return ok(mapOf("operationId" to nextId("deletion"), "status" to "completed"))
    }

    // ---- persistence ----------------------------------------------------------------------------------------------

    /** The state as last written to [stateFile]. */
    private var savedText: String? = null

    fun save() {
        val file = stateFile ?: return
        val state = mapOf(
            "seq" to seq,
            "users" to users.mapValues { (_, d) ->
                mapOf(
                    "tracks" to d.tracks.values.toList(), "pois" to d.pois.values.toList(), "bikes" to d.bikes.values.toList(),
                    "components" to d.components.values.toList(), "appliedWear" to d.appliedWear.toList(),
                    "deleteToken" to d.deleteToken, "deleteExpiresAt" to d.deleteExpiresAt,
                )
            },
            "shares" to shares.values.toList(),
            "publicSaves" to publicSaves,
        )
        val text = state.toJson().toString()
        // Most requests that are not GETs (routing, forecasts, AI) change nothing stored: skip rewriting the file.
        if (text == savedText) return
        file.parentFile?.mkdirs()
        file.writeText(text)
        savedText = text
    }

    private fun load() {
        val file = stateFile?.takeIf { it.isFile } ?: return
        val state = Json.parseToJsonElement(file.readText()) as JsonObject
        seq = state.dbl("seq")?.toLong() ?: 0L
        fun byId(list: List<JsonElement>, key: String) = list.filterIsInstance<JsonObject>().associateBy { it.str(key)!! }
        state.objOrNull("users")?.forEach { (token, element) ->
            val u = element as JsonObject
            users[token] = UserData().apply {
                tracks.putAll(byId(u.list("tracks"), "id"))
                pois.putAll(byId(u.list("pois"), "id"))
                bikes.putAll(byId(u.list("bikes"), "id"))
                components.putAll(byId(u.list("components"), "id"))
                u.list("appliedWear").forEach { appliedWear += (it as JsonPrimitive).content }
                deleteToken = u.str("deleteToken")
                deleteExpiresAt = u.str("deleteExpiresAt")
            }
        }
        shares.putAll(byId(state.list("shares"), "shareId"))
        state.objOrNull("publicSaves")?.forEach { (slug, n) -> publicSaves[slug] = (n as JsonPrimitive).content.toInt() }
    }

    private companion object {
        /** Average riding speed used to turn kilometres into component hours. */
        const val AVERAGE_KMH = 20.0
    }
}
