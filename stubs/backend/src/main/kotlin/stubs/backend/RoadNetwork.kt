// Stand-in for the app's server: the road network it routes on. A generated 61 x 61 grid of roads around 53.90 N,
// 27.56 E (about 500 m apart) with deterministic elevations, road classes and surfaces; A* shortest paths between
// waypoints snapped to it; route statistics (distance, climb, surfaces, elevation profile, turns, time) in the shapes
// of the app's RoutingResponseDto; and the binary offline pack ("BRPK") of the part of the grid inside a bounding box,
// written field for field the way com.cyvedex.data.offline.PackBinaryReader reads it.
package stubs.backend

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.PriorityQueue
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

internal const val CENTER_LAT = 53.90
internal const val CENTER_LNG = 27.56
internal const val LAT_STEP = 0.0045 // ~500 m
internal const val LNG_STEP = 0.00763 // ~500 m at 53.9 N

internal fun haversineKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLng = Math.toRadians(lng2 - lng1)
    val a = sin(dLat / 2).let { it * it } +
        cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2).let { it * it }
    return 2 * 6371.0088 * asin(min(1.0, sqrt(a)))
}

internal fun bearingDeg(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val p1 = Math.toRadians(lat1)
    val p2 = Math.toRadians(lat2)
    val dl = Math.toRadians(lng2 - lng1)
    val y = sin(dl) * cos(p2)
    val x = cos(p1) * sin(p2) - sin(p1) * cos(p2) * cos(dl)
    return (Math.toDegrees(atan2(y, x)) + 360.0) % 360.0
}

/** Deterministic terrain height in metres at any point: rolling hills of a few kilometres. */
internal fun elevationAt(lat: Double, lng: Double): Double =
    205.0 + 28.0 * sin(lat * 140.0) + 17.0 * cos(lng * 170.0) + 6.0 * sin((lat + lng) * 610.0)

/** A small deterministic hash of a few integers (non-negative). */
internal fun mix(vararg values: Int): Int {
    var h = 0x2545F491
    for (v in values) {
        h = (h xor v) * 0x27D4EB2D
        h = h xor (h ushr 15)
    }
    return h and 0x7FFFFFFF
}

/** Road classes with the pack's enum codes (signature byte 0 highway, 1 surface, 6 bicycle). */
internal enum class RoadClass(val surface: String, val paved: Boolean, val highway: Int, val surfaceCode: Int, val bicycle: Int) {
    MAIN("asphalt", true, 6, 1, 0),
    STREET("asphalt", true, 8, 1, 0),
    SETT("sett", true, 8, 10, 0),
    CYCLEWAY("asphalt", true, 4, 1, 2),
    COMPACTED("compacted", false, 2, 4, 0),
    GRAVEL("gravel", false, 2, 5, 0),
    DIRT("dirt", false, 3, 6, 0),
}

internal val FOOT_PROFILES = setOf("walking", "foot", "hiking", "trail-running")

/** Cost multiplier of a road class for a routing profile, in RoadClass order. */
private fun classMultipliers(profile: String): DoubleArray {
    val p = profile.lowercase()
    return when {
        p in FOOT_PROFILES -> doubleArrayOf(1.8, 1.0, 1.0, 1.2, 0.9, 0.9, 0.85)
        p == "road" || p == "commute" -> doubleArrayOf(1.0, 1.0, 2.0, 0.9, 4.0, 8.0, 10.0)
        p.startsWith("mtb") -> doubleArrayOf(1.6, 1.3, 1.3, 1.1, 0.9, 0.85, 0.8)
        p == "direct" -> DoubleArray(7) { 1.0 }
        else -> doubleArrayOf(1.4, 1.1, 1.2, 0.9, 0.85, 0.9, 1.1)
    }
}

/** One point of a computed route; [surface] is that of the stretch that ends here. */
internal class RoutePoint(val lng: Double, val lat: Double, val ele: Double, val surface: String)

internal class Route(val points: List<RoutePoint>, val profile: String, val fallbackApplied: Boolean) {
    val cumulativeKm: DoubleArray = DoubleArray(points.size).also { acc ->
        for (i in 1 until points.size) {
            acc[i] = acc[i - 1] + haversineKm(points[i - 1].lat, points[i - 1].lng, points[i].lat, points[i].lng)
        }
    }
    val distanceKm: Double get() = cumulativeKm.lastOrNull() ?: 0.0
    val upM: Double by lazy { (1 until points.size).sumOf { max(0.0, points[it].ele - points[it - 1].ele) } }
    val downM: Double by lazy { (1 until points.size).sumOf { max(0.0, points[it - 1].ele - points[it].ele) } }

    val surfaceShares: List<Pair<String, Double>> by lazy {
        val total = distanceKm
        if (total <= 0.0) return@lazy emptyList()
        val byKind = LinkedHashMap<String, Double>()
        for (i in 1 until points.size) {
            byKind.merge(points[i].surface, cumulativeKm[i] - cumulativeKm[i - 1], Double::plus)
        }
        byKind.map { it.key to it.value / total }.filter { it.second > 0.0 }.sortedByDescending { it.second }
    }

    fun geojson(): Map<String, Any?> = mapOf(
        "type" to "FeatureCollection",
        "features" to listOf(
            mapOf(
                "type" to "Feature",
                "geometry" to mapOf("type" to "LineString", "coordinates" to points.map { listOf(it.lng.round(6), it.lat.round(6), it.ele.round(1)) }),
                "properties" to mapOf(
                    "surface" to surfaceShares.firstOrNull()?.first,
                    "distance" to distanceKm.round(3),
                    "elevation" to upM.round(1),
                ),
            ),
        ),
    )

    fun estimatedTime(): Map<String, Any?> {
        val p = profile.lowercase()
        val (kmh, penaltyPer100m) = when {
            p == "walking" || p == "hiking" || p == "foot" -> 5.0 to 10.0
            p == "trail-running" -> 9.0 to 6.0
            p == "road" -> 22.0 to 4.0
            p.startsWith("mtb") -> 14.0 to 6.0
            p == "commute" -> 16.0 to 4.0
            else -> 18.0 to 5.0
        }
        val base = (distanceKm / kmh * 60.0).round(1)
        val penalty = (upM / 100.0 * penaltyPer100m).round(1)
        return mapOf("baseMin" to base, "penaltyMin" to penalty, "totalMin" to (base + penalty).round(1))
    }

    fun elevationProfile(): List<Map<String, Any?>> = points.indices.map { i ->
        mapOf(
            "distanceKm" to cumulativeKm[i].round(3),
            "elevationM" to points[i].ele.round(1),
            "coordinates" to listOf(points[i].lng.round(6), points[i].lat.round(6)),
            "surface" to points[i].surface,
        )
    }

    /** Depart, a turn wherever the bearing changes by 28 degrees or more, arrive. */
    fun maneuvers(): List<Map<String, Any?>> {
        if (points.isEmpty()) return emptyList()
        fun m(type: String, text: String, i: Int) = mapOf(
            "type" to type, "instruction" to text, "distanceFromStartKm" to cumulativeKm[i].round(3),
            "coordinate" to listOf(points[i].lng.round(6), points[i].lat.round(6)),
        )
        val out = mutableListOf(m("depart", "Head toward destination", 0))
        for (i in 1 until points.size - 1) {
            val a = points[i - 1]
            val b = points[i]
            val c = points[i + 1]
            if (cumulativeKm[i] - cumulativeKm[i - 1] < 0.002 || cumulativeKm[i + 1] - cumulativeKm[i] < 0.002) continue
            val turn = (bearingDeg(b.lat, b.lng, c.lat, c.lng) - bearingDeg(a.lat, a.lng, b.lat, b.lng) + 540.0) % 360.0 - 180.0
            val size = abs(turn)
            if (size < 28.0) continue
            val side = if (turn > 0) "right" else "left"
            val (type, text) = when {
                size > 150.0 -> "u-turn" to "Make a U-turn"
                size <= 65.0 -> "slight-$side" to "Slight $side"
                size <= 115.0 -> "turn-$side" to "Turn $side"
                else -> "sharp-$side" to "Sharp $side"
            }
            out += m(type, if (c.surface == "unknown") text else "$text onto ${c.surface}", i)
        }
        out += m("arrive", "Arrive at destination", points.lastIndex)
        return out
    }

    fun stats(): Map<String, Any?> = mapOf(
        "distanceKm" to distanceKm.round(3),
        "elevationUpM" to upM.round(1),
        "elevationDownM" to downM.round(1),
        "surfaceBreakdown" to surfaceShares.map { mapOf("pct" to it.second.round(3), "type" to it.first, "source" to "network") },
        "elevationProfile" to elevationProfile(),
        "maneuvers" to maneuvers(),
        "estimatedTime" to estimatedTime(),
    )
}

internal class RoadNetwork {
    val size = 61
    private val half = size / 2
    val nodeCount = size * size
    val lat = DoubleArray(nodeCount) { CENTER_LAT + (it / size - half) * LAT_STEP }
    val lng = DoubleArray(nodeCount) { CENTER_LNG + (it % size - half) * LNG_STEP }
    val ele = DoubleArray(nodeCount) { elevationAt(lat[it], lng[it]) }
    val edgeA: IntArray
    val edgeB: IntArray
    val edgeClass: Array<RoadClass>
    val edgeLenM: DoubleArray
    val adjacency: Array<IntArray>

    init {
        val a = ArrayList<Int>()
        val b = ArrayList<Int>()
        val cls = ArrayList<RoadClass>()
        val degree = IntArray(nodeCount) { u ->
            val r = u / size
            val c = u % size
            (if (r > 0) 1 else 0) + (if (r < size - 1) 1 else 0) + (if (c > 0) 1 else 0) + (if (c < size - 1) 1 else 0)
        }
        for (r in 0 until size) for (c in 0 until size) {
            val u = r * size + c
            for (horizontal in listOf(true, false)) {
                val v = if (horizontal) u + 1 else u + size
                if (if (horizontal) c + 1 >= size else r + 1 >= size) continue
                val kind = classOf(r, c, horizontal)
                // About one minor road in nine is missing, where both ends keep three other roads.
                val minor = kind != RoadClass.MAIN && kind != RoadClass.CYCLEWAY
                if (minor && mix(u, v, 3) % 9 == 0 && degree[u] > 3 && degree[v] > 3) {
                    degree[u]--
                    degree[v]--
                    continue
                }
                a += u
                b += v
                cls += kind
            }
        }
        edgeA = a.toIntArray()
        edgeB = b.toIntArray()
        edgeClass = cls.toTypedArray()
        edgeLenM = DoubleArray(edgeA.size) { haversineKm(lat[edgeA[it]], lng[edgeA[it]], lat[edgeB[it]], lng[edgeB[it]]) * 1000.0 }
        val lists = Array(nodeCount) { ArrayList<Int>(4) }
        for (e in edgeA.indices) {
            lists[edgeA[e]] += e
            lists[edgeB[e]] += e
        }
        adjacency = Array(nodeCount) { lists[it].toIntArray() }
    }

    private fun classOf(r: Int, c: Int, horizontal: Boolean): RoadClass {
        val line = if (horizontal) r else c
        if (line % 6 == 0) return RoadClass.MAIN
        if (horizontal && r == half + 3) return RoadClass.CYCLEWAY
        val h = mix(r, c, if (horizontal) 1 else 2)
        return if (max(abs(r - half), abs(c - half)) <= 9) {
            if (h % 7 == 0) RoadClass.SETT else RoadClass.STREET
        } else {
            when (h % 3) {
                0 -> RoadClass.COMPACTED
                1 -> RoadClass.GRAVEL
                else -> RoadClass.DIRT
            }
        }
    }

    fun other(e: Int, u: Int) = if (edgeA[e] == u) edgeB[e] else edgeA[e]

    /** The grid node nearest to a point (the grid is regular, so it is found by rounding). */
    fun nearestNode(la: Double, ln: Double): Int {
        val r = ((la - CENTER_LAT) / LAT_STEP).let { Math.round(it).toInt() + half }.coerceIn(0, size - 1)
        val c = ((ln - CENTER_LNG) / LNG_STEP).let { Math.round(it).toInt() + half }.coerceIn(0, size - 1)
        return r * size + c
    }

    /** A* from [from] to [to]; returns the edges in travel order, or null when [to] can't be reached. */
    fun shortestPath(from: Int, to: Int, profile: String): List<Int>? {
        if (from == to) return emptyList()
        val mult = classMultipliers(profile)
        val climb = if (profile.lowercase() in FOOT_PROFILES) 3.5 else 8.0
        val cost = DoubleArray(nodeCount) { Double.POSITIVE_INFINITY }
        val viaEdge = IntArray(nodeCount) { -1 }
        val done = BooleanArray(nodeCount)
        val queue = PriorityQueue<Pair<Double, Int>>(compareBy { it.first })
        cost[from] = 0.0
        queue += 0.0 to from
        while (queue.isNotEmpty()) {
            val u = queue.poll().second
            if (done[u]) continue
            if (u == to) break
            done[u] = true
            for (e in adjacency[u]) {
                val v = other(e, u)
                val c = cost[u] + edgeLenM[e] * mult[edgeClass[e].ordinal] + max(0.0, ele[v] - ele[u]) * climb
                if (c < cost[v]) {
                    cost[v] = c
                    viaEdge[v] = e
                    // The straight-line estimate stays below every multiplier (0.8), so A* stays exact.
                    queue += (c + haversineKm(lat[v], lng[v], lat[to], lng[to]) * 1000.0 * 0.78) to v
                }
            }
        }
        if (viaEdge[to] < 0) return null
        val edges = ArrayList<Int>()
        var node = to
        while (node != from) {
            val e = viaEdge[node]
            edges += e
            node = other(e, node)
        }
        return edges.reversed()
    }

    /**
     * A route through [waypoints] (lng, lat): each one is snapped to its nearest node, joined to it by a short
     * connector, and consecutive nodes are joined by the shortest path. A leg with an end more than 1 km off the
     * grid, or with no path, is drawn straight and marks the route as a fallback.
     */
    fun route(waypoints: List<Pair<Double, Double>>, profile: String): Route {
        require(waypoints.size >= 2) { "At least two waypoints are needed" }
        val points = ArrayList<RoutePoint>()
        var fallback = false
        fun add(lng: Double, lat: Double, ele: Double, surface: String) {
            val last = points.lastOrNull()
            if (last == null || haversineKm(last.lat, last.lng, lat, lng) > 0.002) points += RoutePoint(lng, lat, ele, surface)
        }
        fun addNode(u: Int, surface: String) = add(lng[u], lat[u], ele[u], surface)
        val snaps = waypoints.map { (ln, la) -> nearestNode(la, ln).let { it to haversineKm(la, ln, lat[it], lng[it]) } }
        add(waypoints[0].first, waypoints[0].second, elevationAt(waypoints[0].second, waypoints[0].first), "unknown")
        for (i in 0 until waypoints.size - 1) {
            val (u, du) = snaps[i]
            val (v, dv) = snaps[i + 1]
            val (toLng, toLat) = waypoints[i + 1]
            val path = if (du <= 1.0 && dv <= 1.0) shortestPath(u, v, profile) else null
            if (path == null) {
                fallback = true
                val (fromLng, fromLat) = waypoints[i]
                val steps = max(1, ceil(haversineKm(fromLat, fromLng, toLat, toLng) / 0.5).toInt())
                for (k in 1..steps) {
                    val la = fromLat + (toLat - fromLat) * k / steps
                    val ln = fromLng + (toLng - fromLng) * k / steps
                    add(ln, la, elevationAt(la, ln), "unknown")
                }
                continue
            }
            if (path.isEmpty()) {
                // Both ends snap to one crossing: go straight there.
                add(toLng, toLat, elevationAt(toLat, toLng), "unknown")
                continue
            }
            addNode(u, "unknown")
            var node = u
            for (e in path) {
                node = other(e, node)
                addNode(node, edgeClass[e].surface)
            }
            add(toLng, toLat, elevationAt(toLat, toLng), "unknown")
        }
        // Waypoints that all fall on one spot still give a line of two points.
        if (points.size == 1) points += points[0]
        return Route(points, profile, fallback)
    }

    /**
     * The offline pack of the grid inside a bounding box, plus [pois] (already filtered to it), in the layout that
     * PackBinaryReader reads: a 256-byte little-endian header, 28-byte node records, 24-byte edge records grouped by
     * tail node, LEB128/zigzag edge geometry, 16-byte road signatures, 32-byte POI records sorted by latitude and
     * one blob of names and tags.
     */
    fun buildPack(minLng: Double, minLat: Double, maxLng: Double, maxLat: Double, pois: List<OsmPoi>): ByteArray {
        val nodes = (0 until nodeCount).filter { lat[it] in minLat..maxLat && lng[it] in minLng..maxLng }
        val index = IntArray(nodeCount) { -1 }
        nodes.forEachIndexed { i, u -> index[u] = i }
        val eleBase = floor(nodes.minOfOrNull { ele[it] } ?: 0.0).toInt()
        val geometry = ByteArrayOutputStream()
        val firstEdge = IntArray(nodes.size)
        val edges = ArrayList<IntArray>() // head, signature, lengthCm, geomOffset, ascendDm, descendDm
        nodes.forEachIndexed { i, u ->
            firstEdge[i] = edges.size
            for (e in adjacency[u]) {
                val v = other(e, u)
                if (index[v] < 0) continue
                val offset = geometry.size()
                writeLeb128(geometry, 2)
                writeLeb128(geometry, zigzag(e7(lat[u])))
                writeLeb128(geometry, zigzag(e7(lng[u])))
                writeLeb128(geometry, zigzag(e7(lat[v]) - e7(lat[u])))
                writeLeb128(geometry, zigzag(e7(lng[v]) - e7(lng[u])))
                val rise = ele[v] - ele[u]
                edges += intArrayOf(
                    index[v], edgeClass[e].ordinal, ceil(edgeLenM[e] * 100.0).toInt(), offset,
                    (max(0.0, rise) * 10).roundToInt(), (max(0.0, -rise) * 10).roundToInt(),
                )
            }
        }
        val sortedPois = pois.sortedBy { it.lat }
        val names = ByteArrayOutputStream()
        val poiRecords = ByteBuffer.allocate(sortedPois.size * 32).order(ByteOrder.LITTLE_ENDIAN)
        sortedPois.forEachIndexed { i, poi ->
            val at = i * 32
            val nameBytes = poi.name?.toByteArray(Charsets.UTF_8)
            val nameOffset = if (nameBytes != null) names.size() else -1
            nameBytes?.let { names.write(it) }
            val tagBytes = poi.tags.entries.joinToString("") { "${it.key}\u0000${it.value}\u0000" }.toByteArray(Charsets.UTF_8)
            val tagOffset = if (tagBytes.isNotEmpty()) names.size() else -1
            names.write(tagBytes)
            poiRecords.putLong(at, poi.osmId)
            poiRecords.putInt(at + 8, e7(poi.lat))
            poiRecords.putInt(at + 12, e7(poi.lng))
            poiRecords.putInt(at + 16, nameOffset)
            poiRecords.putInt(at + 20, tagOffset)
            poiRecords.putShort(at + 24, (nameBytes?.size ?: 0).toShort())
            poiRecords.putShort(at + 26, tagBytes.size.toShort())
            poiRecords.put(at + 28, poi.kind.packCategory.toByte())
            poiRecords.put(at + 29, poi.kind.packSubcategory.toByte())
        }

        val nodesOffset = 256
        val edgesOffset = nodesOffset + nodes.size * 28
        val geometryOffset = edgesOffset + edges.size * 24
        val sigOffset = geometryOffset + geometry.size()
        val sigLen = RoadClass.values().size * 16
        val poiOffset = sigOffset + sigLen
        val namesOffset = poiOffset + sortedPois.size * 32
        val buf = ByteBuffer.allocate(namesOffset + names.size()).order(ByteOrder.LITTLE_ENDIAN)
        buf.putInt(0, 0x4B505242) // "BRPK"
        buf.putShort(4, 3) // format version
        buf.putShort(6, 1) // profile data version
        buf.putLong(8, nodes.size.toLong())
        buf.putLong(16, edges.size.toLong())
        buf.putLong(32, nodesOffset.toLong())
        buf.putLong(40, nodes.size * 28L)
        buf.putLong(48, edgesOffset.toLong())
        buf.putLong(56, edges.size * 24L)
        buf.putLong(64, geometryOffset.toLong())
        buf.putLong(72, geometry.size().toLong())
        buf.putLong(80, sigOffset.toLong())
        buf.putLong(88, sigLen.toLong())
        buf.putLong(96, poiOffset.toLong())
        buf.putLong(104, sortedPois.size * 32L)
        buf.putLong(112, namesOffset.toLong())
        buf.putLong(120, names.size().toLong())
        buf.putLong(176, 1L) // generation of the generated network
        buf.putInt(184, eleBase)
        buf.putInt(192, e7(minLat))
        buf.putInt(196, e7(maxLat))
        buf.putInt(200, e7(minLng))
        buf.putInt(204, e7(maxLng))
        nodes.forEachIndexed { i, u ->
            val at = nodesOffset + i * 28
            buf.putInt(at, e7(lat[u]))
            buf.putInt(at + 4, e7(lng[u]))
            buf.putShort(at + 8, ((ele[u] - eleBase) * 10).roundToInt().toShort())
            buf.putInt(at + 12, firstEdge[i])
        }
        edges.forEachIndexed { i, rec ->
            val at = edgesOffset + i * 24
            buf.putInt(at, rec[0])
            buf.putInt(at + 4, rec[1])
            buf.putInt(at + 8, rec[2])
            buf.putInt(at + 12, rec[3])
            buf.putShort(at + 16, rec[4].toShort())
            buf.putShort(at + 18, rec[5].toShort())
        }
        buf.position(geometryOffset)
        buf.put(geometry.toByteArray())
        RoadClass.values().forEach { kind ->
            val at = sigOffset + kind.ordinal * 16
            buf.put(at, kind.highway.toByte())
            buf.put(at + 1, kind.surfaceCode.toByte())
            buf.put(at + 6, kind.bicycle.toByte())
        }
        buf.position(poiOffset)
        buf.put(poiRecords.array())
        buf.put(names.toByteArray())
        return buf.array()
    }

    private fun e7(deg: Double) = (deg * 1e7).roundToInt()

    private fun zigzag(n: Int) = (n shl 1) xor (n shr 31)

    private fun writeLeb128(out: ByteArrayOutputStream, value: Int) {
        var v = value
        while (true) {
            val low = v and 0x7F
            v = v ushr 7
            if (v == 0) {
                out.write(low)
                return
            }
            out.write(low or 0x80)
        }
    }
}
