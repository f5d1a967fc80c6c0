// Stand-in for the app's server: the small data sets it ships or generates around its road network, and the
// read-only endpoints over them. A list of places for geocoding search (matched on the query, sorted by distance to
// lat/lng when given), OSM-style points of interest, community POIs and map photos generated on the grid, each
// filtered by bounding box, categories and limit.
package stubs.backend

import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

internal class Place(
    val name: String,
    val lat: Double,
    val lng: Double,
    val street: String? = null,
    val housenumber: String? = null,
    val city: String = "Minsk",
)

/** An OSM-style POI kind with its pack codes (PackBinaryReader's category and subcategory tables). */
internal class PoiKind(
    val category: String,
    val subcategory: String,
    val packCategory: Int,
    val packSubcategory: Int,
    val label: String?,
    val tags: Map<String, String> = emptyMap(),
)

internal class OsmPoi(val osmId: Long, val kind: PoiKind, val name: String?, val lat: Double, val lng: Double, val tags: Map<String, String>)

internal class Bbox(val minLng: Double, val minLat: Double, val maxLng: Double, val maxLat: Double) {
    fun contains(lat: Double, lng: Double) = lat in minLat..maxLat && lng in minLng..maxLng
    val centerLat get() = (minLat + maxLat) / 2
    val centerLng get() = (minLng + maxLng) / 2
}

/** Parses "minLng,minLat,maxLng,maxLat"; a missing or malformed value is a 400. */
internal fun parseBbox(value: String?): Bbox {
    val n = value?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }
    if (n == null || n.size != 4 || n[0] > n[2] || n[1] > n[3]) throw ApiError(400, "bbox must be minLng,minLat,maxLng,maxLat")
    return Bbox(n[0], n[1], n[2], n[3])
}

internal val PLACES = listOf(
    Place("Independence Square", 53.8946, 27.5474, "Independence Avenue", "2"),
    Place("Victory Square", 53.9086, 27.5750, "Independence Avenue", "40"),
    Place("Minsk Railway Station", 53.8907, 27.5507, "Privokzalnaya Square", "3"),
    Place("Upper Town", 53.9043, 27.5560, "Freedom Square"),
    Place("Trinity Suburb", 53.9080, 27.5530, "Maxim Bogdanovich Street"),
    Place("Gorky Park", 53.9027, 27.5712, "Frunze Street", "2"),
    Place("Chelyuskinites Park", 53.9237, 27.6127, "Independence Avenue", "84"),
    Place("Botanical Garden", 53.9168, 27.6106, "Surganova Street", "2v"),
    Place("National Library", 53.9313, 27.6462, "Independence Avenue", "116"),
    Place("Komarovsky Market", 53.9120, 27.5693, "Very Khoruzhey Street", "8"),
    Place("Dinamo Stadium", 53.8960, 27.5650, "Kirova Street", "8"),
    Place("Loshitsa Park", 53.8520, 27.5680, "Prilukskaya Street"),
    Place("Sevastopolsky Park", 53.8790, 27.6020, "Filimonova Street"),
    Place("Drozdy Reservoir", 53.9400, 27.4720),
    Place("Minsk Arena", 53.9360, 27.4810, "Pobediteley Avenue", "111"),
    Place("Tsnyanka Reservoir", 53.9690, 27.5380),
    Place("Kurasovshchina", 53.8550, 27.5400),
    Place("Uruchcha", 53.9440, 27.6840),
    Place("Chizhovka Reservoir", 53.8330, 27.6090),
    Place("Zaslawye Reservoir", 54.0000, 27.4400, city = "Zaslawye"),
    Place("Kalodzishchy", 53.9420, 27.7700, city = "Kalodzishchy"),
    Place("Sukhareva Forest", 53.8760, 27.4150),
)

private val POI_KINDS = listOf(
    PoiKind("water", "drinking_water", 1, 1, null, mapOf("drinking_water" to "yes", "fee" to "no")),
    PoiKind("water", "spring", 1, 2, "Spring"),
    PoiKind("food", "cafe", 2, 23, "Cafe", mapOf("opening_hours" to "Mo-Su 08:00-20:00")),
    PoiKind("restaurant", "restaurant", 2, 24, "Restaurant", mapOf("opening_hours" to "Mo-Su 12:00-23:00")),
    PoiKind("shop", "supermarket", 2, 29, "Market", mapOf("opening_hours" to "Mo-Su 07:00-23:00")),
    PoiKind("bike", "bicycle_repair_station", 5, 7, null, mapOf("fee" to "no")),
    PoiKind("bike", "bicycle_shop", 5, 6, "Bike shop", mapOf("opening_hours" to "Mo-Sa 10:00-19:00")),
    PoiKind("shelter", "shelter", 3, 9, "Shelter"),
    PoiKind("picnic", "picnic_site", 3, 10, "Picnic site"),
    PoiKind("toilets", "toilets", 3, 11, null, mapOf("fee" to "no")),
    PoiKind("camping", "camp_site", 6, 12, "Camp site", mapOf("fee" to "yes")),
    PoiKind("lodging", "guest_house", 6, 36, "Guest house"),
    PoiKind("viewpoint", "viewpoint", 4, 16, "Viewpoint"),
    PoiKind("peak", "peak", 4, 17, "Hill"),
    PoiKind("monument", "memorial", 4, 21, "Memorial"),
    PoiKind("ruins", "ruins", 4, 19, "Old mill"),
    PoiKind("nature", "nature_reserve", 4, 57, "Nature reserve"),
    PoiKind("transit", "bus_stop", 5, 50, "Bus stop"),
    PoiKind("fuel", "fuel", 2, 41, "Fuel station", mapOf("opening_hours" to "24/7", "operator" to "Belneft")),
    PoiKind("beach", "beach", 1, 30, "Beach"),
)

private val COMMUNITY_TYPES = listOf(
    "VIEWPOINT" to "Great view",
    "DRINKING_WATER" to "Water tap",
    "CAFE" to "Cyclist-friendly cafe",
    "REPAIR" to "Repair stand",
    "CAMPING" to "Wild camp spot",
    "SIGHT" to "Old chapel",
    "SHELTER" to "Rain shelter",
    "HAZARD" to "Broken surface",
)

internal class Datasets(private val network: RoadNetwork) {
    private val size = network.size

    /** One OSM-style POI on every other grid cell, about 70 m off the crossing. */
    val osm: List<OsmPoi> = (0 until network.nodeCount).filter { (it / size) % 2 == 1 && (it % size) % 2 == 1 }.mapIndexed { i, u ->
        val kind = POI_KINDS[mix(u, 7) % POI_KINDS.size]
        val lat = network.lat[u] + 0.0006
        val lng = network.lng[u] + 0.0009
        val tags = if (kind.subcategory == "peak" || kind.subcategory == "viewpoint") {
            kind.tags + ("ele" to "%.0f".format(elevationAt(lat, lng) + 12))
        } else {
            kind.tags
        }
        OsmPoi(1_000_000_000_000L + u, kind, kind.label?.let { "$it No. ${i + 1}" }, lat, lng, tags)
    }

    /** Community POIs: every fifth cell, with an author and a verified flag. */
    val community: List<Map<String, Any?>> = (0 until network.nodeCount).filter { (it / size) % 5 == 2 && (it % size) % 5 == 3 }.mapIndexed { i, u ->
        val (type, label) = COMMUNITY_TYPES[mix(u, 11) % COMMUNITY_TYPES.size]
        mapOf(
            "poiId" to "community_${i + 1}",
            "name" to "$label ${i + 1}",
            "description" to "Shared by a rider near ${nearestPlace(network.lat[u], network.lng[u]).name}.",
            "type" to type,
            "coordinates" to listOf((network.lng[u] - 0.0011).round(6), (network.lat[u] - 0.0007).round(6)),
            "authorLabel" to "Rider ${mix(u, 13) % 900 + 100}",
            "communityVerified" to (mix(u, 17) % 3 == 0),
            "photos" to emptyList<String>(),
            "createdAt" to "2025-%02d-%02dT09:00:00Z".format(i % 12 + 1, i % 28 + 1),
        )
    }

    private val photoNodes = (0 until network.nodeCount).filter { (it / size) % 6 == 4 && (it % size) % 6 == 1 }

    fun nearestPlace(lat: Double, lng: Double) = PLACES.minBy { haversineKm(lat, lng, it.lat, it.lng) }

    fun osmPois(req: Req): Reply {
        val bbox = parseBbox(req.query["bbox"])
        val categories = req.query["categories"].orEmpty().split(',').map { it.trim().lowercase() }.filter { it.isNotEmpty() }.toSet()
        val limit = req.int("limit", 200).coerceIn(1, 500)
        val items = osm.filter { bbox.contains(it.lat, it.lng) && it.matches(categories) }
            .sortedBy { haversineKm(bbox.centerLat, bbox.centerLng, it.lat, it.lng) }
            .take(limit)
        return ok(mapOf("items" to items.map { it.toItem() }))
    }

    fun photos(req: Req, baseUrl: String): Reply {
        val bbox = parseBbox(req.query["bbox"])
        val limit = req.int("limit", 150).coerceIn(1, 300)
        val items = photoNodes.filter { bbox.contains(network.lat[it], network.lng[it]) }.take(limit).mapIndexed { i, u ->
            val id = "photo_$u"
            val place = nearestPlace(network.lat[u], network.lng[u])
            mapOf(
                "photoId" to id,
                "coordinates" to listOf(network.lng[u].round(6), network.lat[u].round(6)),
                "thumbnailUrl" to "$baseUrl/media/photos/$id-thumb.jpg",
                "previewUrl" to "$baseUrl/media/photos/$id-preview.jpg",
                "fullUrl" to "$baseUrl/media/photos/$id.jpg",
                "width" to 1600,
                "height" to 1200,
                "caption" to "On the way to ${place.name}",
                "altText" to "Road near ${place.name}",
                "authorLabel" to "Rider ${mix(u, 19) % 900 + 100}",
                "captureDate" to "2025-%02d-%02d".format(i % 12 + 1, i % 28 + 1),
            )
        }
        return ok(mapOf("items" to items))
    }

    fun geocode(req: Req): Reply {
        val q = req.query["q"].orEmpty().trim().lowercase()
        val limit = req.int("limit", 8).coerceIn(1, 50)
        val lat = req.double("lat")
        val lng = req.double("lng")
        val tokens = q.split(' ', ',').filter { it.isNotEmpty() }
        val hits = if (tokens.isEmpty()) emptyList() else PLACES.filter { place ->
            val text = listOfNotNull(place.name, place.street, place.city).joinToString(" ").lowercase()
            tokens.all { it in text }
        }
        val sorted = if (lat != null && lng != null) {
            hits.sortedBy { haversineKm(lat, lng, it.lat, it.lng) }
        } else {
            hits.sortedWith(compareBy<Place> { !it.name.lowercase().startsWith(q) }.thenBy { it.name })
        }
        return ok(mapOf("features" to sorted.take(limit).map { it.toFeature() }))
    }

    /** POIs within [radiusKm] of the line through [points] (lng, lat), matching [categories] when any are given. */
    fun osmNear(points: List<Pair<Double, Double>>, radiusKm: Double, categories: Set<String>): List<OsmPoi> {
        if (points.isEmpty()) return emptyList()
        val box = boundsOf(points)
        val dLat = radiusKm / 110.57
        val dLng = radiusKm / (111.32 * cos(Math.toRadians(box.centerLat)))
        return osm.filter { poi ->
            poi.lat in box.minLat - dLat..box.maxLat + dLat && poi.lng in box.minLng - dLng..box.maxLng + dLng &&
                poi.matches(categories) && projectOnLine(points, poi.lat, poi.lng).first <= radiusKm
        }
    }

    fun placesIn(text: String): List<Place> {
        val lower = text.lowercase()
        return PLACES.filter { lower.contains(it.name.lowercase()) }
    }
}

internal fun OsmPoi.matches(categories: Set<String>) =
    categories.isEmpty() || kind.category in categories || kind.subcategory in categories

internal fun OsmPoi.toItem(): Map<String, Any?> = mapOf(
    "osmId" to osmId,
    "category" to kind.category,
    "subcategory" to kind.subcategory,
    "name" to name,
    "coordinates" to listOf(lng.round(7), lat.round(7)),
    "tags" to tags,
)

internal fun Place.toFeature(): Map<String, Any?> = mapOf(
    "type" to "Feature",
    "geometry" to mapOf("type" to "Point", "coordinates" to listOf(lng, lat)),
    "properties" to mapOf(
        "name" to name, "street" to street, "housenumber" to housenumber,
        "city" to city, "state" to "Minsk Region", "country" to "Belarus",
    ),
)

/** Degrees of a bounding box that covers [points] (lng, lat) with a margin. */
internal fun boundsOf(points: List<Pair<Double, Double>>): Bbox = Bbox(
    points.minOf { it.first }, points.minOf { it.second }, points.maxOf { it.first }, points.maxOf { it.second },
)

internal fun Bbox.intersects(other: Bbox) =
    max(minLng, other.minLng) <= min(maxLng, other.maxLng) && max(minLat, other.minLat) <= min(maxLat, other.maxLat)

/** Distance from a point to the line through [points] (lng, lat) and how far along the line its nearest point lies,
 *  both in km, on a local flat projection. */
internal fun projectOnLine(points: List<Pair<Double, Double>>, lat: Double, lng: Double): Pair<Double, Double> {
    val kx = 111.32 * cos(Math.toRadians(lat))
    val ky = 110.57
    fun xy(p: Pair<Double, Double>) = (p.first - lng) * kx to (p.second - lat) * ky
    var best = hypot(xy(points[0]).first, xy(points[0]).second) to 0.0
    var along = 0.0
    for (i in 1 until points.size) {
        val (ax, ay) = xy(points[i - 1])
        val (bx, by) = xy(points[i])
        val len = hypot(bx - ax, by - ay)
        val t = if (len > 0) (-(ax * (bx - ax) + ay * (by - ay)) / (len * len)).coerceIn(0.0, 1.0) else 0.0
        val d = hypot(ax + t * (bx - ax), ay + t * (by - ay))
        if (d < best.first) best = d to along + t * len
        along += len
    }
    return best
}
