/*
 * Reads and writes a little-endian binary pack made of a 256-byte header of section offsets and
 * lengths, then node, edge, signature, geometry, POI record and string sections. Public entry
 * points open the file, map it read-only and pass the buffer to internal functions that parse the
 * header first and then read fields at absolute offsets. POI queries binary-search latitude-sorted
 * records, decode names and tags from the string section, and trim large result sets by category.
 * Routing snaps each waypoint to a node or to a point inside an edge, runs A* between consecutive
 * snaps with profile-dependent edge costs, and stitches the edge geometry into a GeoJSON route
 * with totals, ETA and turn maneuvers. The encoding side builds a POI-only pack in a layout the
 * reader accepts.
 */
package com.cyvedex.data.offline

import com.cyvedex.core.geo.bearingDeg
import com.cyvedex.core.geo.haversineKm
import com.cyvedex.core.geo.signedBearingDiffDeg
import com.cyvedex.core.poi.Poi
import com.cyvedex.core.poi.formatOsmDescription
import com.cyvedex.core.poi.mapOsmPoiToUserType
import com.cyvedex.core.routing.calculateETA
import com.cyvedex.data.api.dto.EstimatedTimeDto
import com.cyvedex.data.api.dto.LineStringGeometryDto
import com.cyvedex.data.api.dto.ManeuverDto
import com.cyvedex.data.api.dto.MapContentOsmPoiItemDto
import com.cyvedex.data.api.dto.RouteGeoJsonDto
import com.cyvedex.data.api.dto.RouteGeoJsonFeatureDto
import com.cyvedex.data.api.dto.RouteStatsDto
import com.cyvedex.data.api.dto.RoutingResponseDto
import com.cyvedex.data.api.dto.WaypointDto
import com.cyvedex.data.api.dto.toTagMap

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel
import java.nio.charset.StandardCharsets
import java.util.PriorityQueue
import kotlin.math.abs
import kotlin.math.round
import kotlin.math.roundToInt

/**
 * Gap in km between an end waypoint and the route line beyond which a straight connector point is
 * added and its length counted; e.g. 0.45 km gets a connector, 0.25 km does not.
 */
private const val CONNECTOR_THRESHOLD_KM = 0.30

private const val MIN_EDGE_INTERIOR_ADVANTAGE_KM = 0.005

/**
 * Fixed-point scale for coordinates stored as Int: 45.1234567 degrees is stored as 451234567, and
 * ±180 degrees still fits in Int range.
 */
private const val COORD_SCALE = 1e7

private const val EDGE_SNAP_BBOX_DEG = 0.015

/**
 * The reader rejects any buffer whose first four bytes, read little-endian, differ from this
 * value.
 */
const val PACK_MAGIC_LE: Int = 0x4B505242 // "BRPK" as little-endian bytes

/**
 * Files shorter than this are rejected before any read, and the encoder places the first section
 * directly after it.
 */
const val PACK_HEADER_SIZE: Int = 256

/**
 * Written into the version field by the encoder; the reader accepts versions 1 to 3.
 */
const val PACK_FORMAT_VERSION_V3: Int = 3

/**
 * Fallback node stride; node records hold latE7 at 0, lngE7 at 4, elevation in decimetres at 8 and
 * the first outgoing edge index at 12.
 */
const val DEFAULT_NODE_REC_SIZE: Int = 28

/**
 * Fallback edge stride; edge records hold head node at 0, signature id at 4, length in centimetres
 * at 8, geometry offset at 12, and ascent and descent in decimetres at 16 and 18.
 */
const val DEFAULT_EDGE_REC_SIZE: Int = 24

/**
 * POI record layout: osm id at 0, latE7 at 8, lngE7 at 12, name and tag offsets at 16 and 20,
 * their unsigned 16-bit lengths at 24 and 26, category and subcategory codes at 28 and 29.
 */
const val POI_REC_SIZE: Int = 32

/**
 * Bytes per signature entry; an edge's signature id indexes this table from the header's signature
 * offset.
 */
const val EDGE_SIG_SIZE: Int = 16

/**
 * Offset value marking that a POI has no name or no tags in the string section.
 */
const val POI_NO_STRING_OFFSET = -1

/**
 * Result of snapping one waypoint: nodeIdx is where graph search starts or ends, postStep is a
 * partial edge from the origin point to nodeIdx added before the first leg's path, and preStep is
 * a partial edge from nodeIdx to the destination point added after the last leg's path.
 */
private data class WaypointSnap(
    val nodeIdx: Int,
    val preStep: EdgeStep? = null,
    val postStep: EdgeStep? = null,
)

/**
 * Reader/writer for the binary offline pack format.
 * Handles header parsing, POI spatial querying, and A* pathfinding over the pack graph.
 */
object PackBinaryReader {

    /**
     * Reads only the first PACK_HEADER_SIZE bytes instead of mapping the file; a missing or short
     * file, or any I/O or parse failure, yields null.
     */
    fun readHeader(packFile: File): PackHeaderInfo? {
        if (!packFile.exists() || packFile.length() < PACK_HEADER_SIZE) return null
        return runCatching {
            RandomAccessFile(packFile, "r").use { raf ->
                val bytes = ByteArray(PACK_HEADER_SIZE)
                raf.readFully(bytes)
                val buf = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
                parseHeader(buf)
            }
        }.getOrNull()
    }

    /**
     * Checks magic and version, then reads each field at its fixed offset with absolute gets,
     * leaving the buffer position as it was; gaps between the offsets are not read. It also
     * switches the passed buffer to little-endian order.
     */
    internal fun parseHeader(buf: ByteBuffer): PackHeaderInfo? {
        if (buf.capacity() < PACK_HEADER_SIZE) return null
        buf.order(ByteOrder.LITTLE_ENDIAN)
        val magic = buf.getInt(0)
        if (magic != PACK_MAGIC_LE) return null
        // The version is an unsigned 16-bit value, and only 1, 2 and 3 pass the range check below.
        val formatVersion = buf.getShort(4).toInt() and 0xFFFF
        if (formatVersion !in 1 until 4) return null
        val profileDataVersion = buf.getShort(6).toInt() and 0xFFFF
        // Arguments are positional and must follow PackHeaderInfo's constructor order: counts at 8
        // and 16, offset/length pairs for nodes, edges, geometry, signatures, POI records and
        // strings from 32 to 120, generation id at 176, elevation base at 184, and the bbox as
        // minLat, maxLat, minLng, maxLng at 192 to 204.
        return PackHeaderInfo(
            magic,
            formatVersion,
            profileDataVersion,
            buf.getLong(8),
            buf.getLong(16),
            buf.getLong(32),
            buf.getLong(40),
            buf.getLong(48),
            buf.getLong(56),
            buf.getLong(64),
            buf.getLong(72),
            buf.getLong(80),
            buf.getLong(88),
            buf.getLong(96),
            buf.getLong(104),
            buf.getLong(112),
            buf.getLong(120),
            buf.getLong(176),
            buf.getInt(184),
            buf.getInt(192),
            buf.getInt(196),
            buf.getInt(200),
            buf.getInt(204),
        )
    }

    /**
     * Maps the whole file read-only and hands it to queryPoisFromBuffer; a missing or short file,
     * a non-positive limit, or any exception while reading (including out-of-range reads on a
     * damaged file) yields an empty list.
     */
    fun queryPoisInBbox(
        packFile: File,
        minLng: Double,
        minLat: Double,
        maxLng: Double,
        maxLat: Double,
        categories: Set<String> = emptySet(),
        limit: Int = 200,
    ): List<Poi> {
        if (!packFile.exists() || packFile.length() < PACK_HEADER_SIZE || limit <= 0) {
            return emptyList()
        }
        return runCatching {
            RandomAccessFile(packFile, "r").use { raf ->
                val buf = raf.channel.map(FileChannel.MapMode.READ_ONLY, 0L, raf.length())
                buf.order(ByteOrder.LITTLE_ENDIAN)
                queryPoisFromBuffer(buf, minLng, minLat, maxLng, maxLat, categories, limit)
            }
        }.getOrDefault(emptyList())
    }

    /**
     * Case-insensitive substring match on POI names that scans every record in stored order and
     * stops at limit; there is no category filtering, and a blank query returns nothing.
     */
    fun searchPoisByText(packFile: File, query: String, limit: Int = 20): List<Poi> {
        if (!packFile.exists() || packFile.length() < PACK_HEADER_SIZE || limit <= 0) {
            return emptyList()
        }
        val needle = query.trim().lowercase()
        if (needle.isBlank()) return emptyList()

        return runCatching {
            RandomAccessFile(packFile, "r").use { raf ->
                val buf = raf.channel.map(FileChannel.MapMode.READ_ONLY, 0L, raf.length())
                buf.order(ByteOrder.LITTLE_ENDIAN)
                val header = parseHeader(buf) ?: return@use emptyList()
                val attrOffset = header.attributesOffset.toInt()
                val attrLen = header.attributesLen.toInt()
                // The POI section must lie inside the buffer and hold at least one record;
                // trailing bytes that don't fill a whole 32-byte record are ignored by the
                // division below.
                if (
                    attrOffset <= 0 ||
                    attrLen < POI_REC_SIZE ||
                    attrOffset + attrLen > buf.capacity()
                ) {
                    return@use emptyList()
                }

                val count = attrLen / POI_REC_SIZE
                val results = ArrayList<Poi>()

                for (i in 0 until count) {
                    val recPos = attrOffset + i * POI_REC_SIZE
                    val nameOffset = buf.getInt(recPos + 16)
                    val nameLen = buf.getShort(recPos + 24).toInt() and 0xFFFF

                    // Records without a name are skipped before any decoding; -1 is the no-string
                    // marker that encodePoiOnlyPack writes.
                    if (nameOffset == -1 || nameLen <= 0) continue

                    // The name is read from the string section at the record's relative offset; a
                    // slice outside the section skips the record.
                    val name = readUtf8Slice(buf, header.namesOffset.toInt(), header.namesLen.toInt(), nameOffset, nameLen)
                        ?: continue

                    if (!name.lowercase().contains(needle)) continue

                    val latE7 = buf.getInt(recPos + 8)
                    val lngE7 = buf.getInt(recPos + 12)

                    // With an empty category set, decodePoiRecord accepts every record.
                    val poi = decodePoiRecord(buf, header, recPos, latE7, lngE7, emptySet())
                    if (poi != null) {
                        results.add(poi)
                        if (results.size >= limit) break
                    }
                }
                results
            }
        }.getOrDefault(emptyList())
    }

    /**
     * Finds the first record at or above minLat by binary search, then walks north until latitude
     * passes maxLat, filtering by longitude and category. It depends on the records being sorted
     * by ascending latE7.
     */
    internal fun queryPoisFromBuffer(
        buf: ByteBuffer,
        minLng: Double,
        minLat: Double,
        maxLng: Double,
        maxLat: Double,
        categories: Set<String>,
        limit: Int,
    ): List<Poi> {
        val header = parseHeader(buf) ?: return emptyList()
        // A header without a valid bbox counts as intersecting, so the scan still runs.
        if (!header.intersectsBbox(minLng, minLat, maxLng, maxLat)) return emptyList()

        val attrOffset = header.attributesOffset.toInt()
        val attrLen = header.attributesLen.toInt()
        if (
            attrOffset <= 0 ||
            attrLen < POI_REC_SIZE ||
            attrOffset + attrLen > buf.capacity()
        ) {
            return emptyList()
        }

        val count = attrLen / POI_REC_SIZE
        // Query bounds become E7 integers so comparisons run on the raw stored values; e.g. minLat
        // 46.5 becomes 465000000.
        val minLatE7 = (minLat * COORD_SCALE).roundToInt()
        val maxLatE7 = (maxLat * COORD_SCALE).roundToInt()
        val minLngE7 = (minLng * COORD_SCALE).roundToInt()
        val maxLngE7 = (maxLng * COORD_SCALE).roundToInt()
        // Filter terms are trimmed and lowercased and blank ones dropped; an empty set turns
        // filtering off.
        val normalizedCategories = categories.map { it.trim().lowercase() }.filter { it.isNotEmpty() }.toSet()

        val startIdx = lowerBoundPoiLat(buf, attrOffset, count, minLatE7)
        // maxScan caps how many matches are collected before balancing, not how many records are
        // read: limit 200 gives 4000 and limit 500 gives 10000.
        val maxScan = (limit * POI_BBOX_SCAN_FACTOR).coerceAtLeast(POI_BBOX_MIN_SCAN)
        val matches = ArrayList<Poi>(limit.coerceAtMost(256))

        var i = startIdx
        while (i < count && matches.size < maxScan) {
            val recPos = attrOffset + i * POI_REC_SIZE
            val latE7 = buf.getInt(recPos + 8)
            // Because records are latitude-sorted, the first one north of the box ends the scan.
            if (latE7 > maxLatE7) break

            val lngE7 = buf.getInt(recPos + 12)
            if (lngE7 < minLngE7 || lngE7 > maxLngE7) {
                i++
                continue
            }

            val poi = decodePoiRecord(buf, header, recPos, latE7, lngE7, normalizedCategories)
            if (poi != null) matches.add(poi)
            i++
        }

        // Result sets no larger than limit come back in latitude order; only larger sets are
        // balanced.
        if (matches.size <= limit) return matches

        val centerLat = (minLat + maxLat) * 0.5
        val centerLng = (minLng + maxLng) * 0.5
        return balancePoisAcrossCategories(matches, centerLat, centerLng, limit)
    }

    /**
     * Groups matches by icon type in first-seen order, sorts each group by haversine distance to
     * the box centre, then takes one POI per group per pass. E.g. limit 3 with group A of five
     * POIs and group B of one gives A1, B1, A2, nearest first within each group.
     */
    private fun balancePoisAcrossCategories(
        matches: List<Poi>,
        centerLat: Double,
        centerLng: Double,
        limit: Int,
    ): List<Poi> {
        val byCategory = LinkedHashMap<String, MutableList<Poi>>()
        for (poi in matches) {
            byCategory.getOrPut(poi.type) { ArrayList() }.add(poi)
        }
        for (list in byCategory.values) {
            if (list.size > 1) {
                list.sortWith(compareBy<Poi> { haversineKm(centerLat, centerLng, it.lat, it.lng) })
            }
        }
        val lists = byCategory.values.toList()
        val cursors = IntArray(lists.size)
        val out = ArrayList<Poi>(limit)
        // Round-robin over categories so no single type crowds out the rest.
        while (out.size < limit) {
            var added = false
            for (li in lists.indices) {
                val list = lists[li]
                val idx = cursors[li]
                if (idx >= list.size) continue
                out.add(list[idx])
                cursors[li] = idx + 1
                added = true
                if (out.size >= limit) break
            }
            // If every group runs out before limit is reached, the loop stops with fewer results.
            if (!added) break
        }
        return out
    }

    /**
     * Binary search for the first record index whose latE7 is at least the target; it returns
     * count when every record lies further south and 0 for an empty section. It requires ascending
     * latitude order.
     */
    private fun lowerBoundPoiLat(
        buf: ByteBuffer,
        attrOffset: Int,
        count: Int,
        targetMinLatE7: Int,
    ): Int {
        var lo = 0
        var hi = count
        while (lo < hi) {
            // ushr keeps the midpoint non-negative even if lo + hi overflows Int.
            val mid = (lo + hi) ushr 1
            val midLat = buf.getInt(attrOffset + mid * POI_REC_SIZE + 8)
            if (midLat < targetMinLatE7) {
                lo = mid + 1
            } else {
                hi = mid
            }
        }
        return lo
    }

    /**
     * Turns one 32-byte record into a Poi. The category filter runs first, on the codes alone, so
     * rejected records cost no string reads; a term matches if it equals the overlay slug, the
     * category slug, the subcategory slug or the lowercased icon id.
     */
    private fun decodePoiRecord(
        buf: ByteBuffer,
        header: PackHeaderInfo,
        recPos: Int,
        latE7: Int,
        lngE7: Int,
        normalizedCategories: Set<String>,
    ): Poi? {
        val catCode = buf.get(recPos + 28).toInt() and 0xFF
        val subCode = buf.get(recPos + 29).toInt() and 0xFF
        val category = packCategorySlug(catCode)
        val subcategory = packSubcategorySlug(subCode)
        // The subcategory code sets the overlay slug where it has a mapping, otherwise the
        // category slug is used; e.g. sub code 17 gives peak even though its stored category code
        // reads back as viewpoint.
        val appCategory = overlaySlugForSubcategory(subCode, category)
        val iconId = mapOsmPoiToUserType(appCategory, subcategory)

        if (normalizedCategories.isNotEmpty()) {
            val wanted = appCategory in normalizedCategories ||
                category in normalizedCategories ||
                subcategory in normalizedCategories ||
                iconId.lowercase() in normalizedCategories
            if (!wanted) return null
        }

        val osmId = buf.getLong(recPos)
        val nameOffset = buf.getInt(recPos + 16)
        val tagsOffset = buf.getInt(recPos + 20)
        val nameLen = buf.getShort(recPos + 24).toInt() and 0xFFFF
        val tagsLen = buf.getShort(recPos + 26).toInt() and 0xFFFF

        val nameRaw = readUtf8Slice(buf, header.namesOffset.toInt(), header.namesLen.toInt(), nameOffset, nameLen)
        val tags = decodePoiTags(
            buf,
            header.namesOffset.toInt(),
            header.namesLen.toInt(),
            tagsOffset,
            tagsLen,
        )
        // A missing or blank name falls back to the subcategory slug made readable: drinking_water
        // becomes Drinking water.
        val name = nameRaw?.takeIf { it.isNotBlank() }
            ?: subcategory.replace('_', ' ').replaceFirstChar { it.uppercaseChar() }

        return Poi(
            id = "osm_${appCategory}_${abs(osmId)}",
            name = name,
            type = iconId,
            lat = latE7 / COORD_SCALE,
            lng = lngE7 / COORD_SCALE,
            description = formatOsmDescription(tags),
            scope = "global",
            visibility = "public",
            subcategory = subcategory,
            source = "osm",
            osmTags = tags,
        )
    }

    /**
     * Reads byteLen bytes at relOffset within the string section as UTF-8. It returns null for the
     * -1 marker or any negative offset, a zero length, an absent section, or a slice that runs
     * past the section or the buffer.
     */
    private fun readUtf8Slice(
        buf: ByteBuffer,
        namesOffset: Int,
        namesLen: Int,
        relOffset: Int,
        byteLen: Int,
    ): String? {
        if (relOffset == -1 || relOffset < 0 || byteLen <= 0 || namesOffset <= 0) return null
        if (relOffset + byteLen > namesLen) return null
        val absStart = namesOffset + relOffset
        if (absStart + byteLen > buf.capacity()) return null
        val bytes = ByteArray(byteLen)
        // A duplicate has its own position, so this relative get leaves the shared buffer's
        // position as it was.
        val dup = buf.duplicate()
        dup.position(absStart)
        dup.get(bytes)
        return String(bytes, StandardCharsets.UTF_8)
    }

    /**
     * Tags are stored as alternating NUL-terminated keys and values. E.g. a\0b\0c\0d\0 splits into
     * a, b, c, d and a trailing empty part, giving {a=b, c=d}; an empty key stops parsing, empty
     * values are dropped, and insertion order is kept.
     */
    private fun decodePoiTags(
        buf: ByteBuffer,
        namesOffset: Int,
        namesLen: Int,
        relOffset: Int,
        byteLen: Int,
    ): Map<String, String> {
        val raw = readUtf8Slice(buf, namesOffset, namesLen, relOffset, byteLen) ?: return emptyMap()
        val parts = raw.split('\u0000')
        val map = linkedMapOf<String, String>()
        var i = 0
        while (i + 1 < parts.size) {
            val k = parts[i]
            val v = parts[i + 1]
            if (k.isEmpty()) break
            if (v.isNotEmpty()) map[k] = v
            i += 2
        }
        return map
    }

    /**
     * Needs at least two waypoints; it maps the file read-only and returns null for a missing or
     * short file, an unusable graph, or any exception during routing.
     */
    fun routeInPack(
        packFile: File,
        waypoints: List<WaypointDto>,
        profile: String,
    ): RoutingResponseDto? {
        if (waypoints.size < 2 || !packFile.exists() || packFile.length() < PACK_HEADER_SIZE) {
            return null
        }
        return runCatching {
            RandomAccessFile(packFile, "r").use { raf ->
                val buf = raf.channel.map(FileChannel.MapMode.READ_ONLY, 0L, raf.length())
                buf.order(ByteOrder.LITTLE_ENDIAN)
                routeFromBuffer(buf, waypoints, profile)
            }
        }.getOrNull()
    }

    /**
     * Snaps every waypoint, then for each consecutive pair adds the origin's partial edge, the
     * node path between the snaps and the destination's partial edge, so allSteps lists edges in
     * travel order from the first waypoint to the last.
     */
    internal fun routeFromBuffer(
        buf: ByteBuffer,
        waypoints: List<WaypointDto>,
        profile: String,
    ): RoutingResponseDto? {
        val header = parseHeader(buf) ?: return null
        val nodeCount = header.numNodes.toInt()
        val edgeCount = header.numEdges.toInt()
        // Fewer than two nodes or no edges leaves nothing to route on.
        if (nodeCount < 2 || edgeCount < 1) return null

        // Strides come from section length divided by record count when that is a whole value of
        // at least the minimum, so packs with wider records still decode; otherwise the defaults
        // apply.
        val nodeStride = resolveRecordStride(
            sectionLen = header.nodesLen,
            recordCount = header.numNodes,
            minStride = 16,
            fallbackStride = DEFAULT_NODE_REC_SIZE,
        )
        val edgeStride = resolveRecordStride(
            sectionLen = header.edgesLen,
            recordCount = header.numEdges,
            minStride = 20,
            fallbackStride = DEFAULT_EDGE_REC_SIZE,
        )

        val snaps = snapWaypointsToGraph(buf, header, nodeStride, edgeStride, waypoints, profile) ?: return null
        val legNodes = snaps.map { it.nodeIdx }
        val allSteps = mutableListOf<EdgeStep>()

        for (i in 0 until snaps.size - 1) {
            val sourceSnap = snaps[i]
            val targetSnap = snaps[i + 1]

            // Only the first waypoint can carry a postStep and only the last a preStep; middle
            // waypoints get plain nodes from buildSlicedEdgeWaypointSnap.
            sourceSnap.postStep?.let { allSteps.add(it) }

            val pathSteps = shortestPathBetweenNodes(
                buf,
                header,
                nodeStride,
                edgeStride,
                sourceSnap.nodeIdx,
                targetSnap.nodeIdx,
                profile,
            )
            allSteps.addAll(pathSteps)

            targetSnap.preStep?.let { allSteps.add(it) }
        }

        return buildRoutingResponse(buf, header, nodeStride, legNodes, allSteps, waypoints, profile)
    }

    /**
     * E.g. 2800 bytes for 100 records gives stride 28 and 4000 bytes gives 40; 2810 bytes (not a
     * whole multiple) or less than 100 × minStride falls back to the default.
     */
    private fun resolveRecordStride(
        sectionLen: Long,
        recordCount: Long,
        minStride: Int,
        fallbackStride: Int,
    ): Int {
        if (recordCount <= 0L || sectionLen < recordCount * minStride.toLong()) return fallbackStride
        if (sectionLen % recordCount != 0L) return fallbackStride
        return (sectionLen / recordCount).toInt()
    }

    /**
     * For each waypoint, scans every node for the nearest one. Waypoints that must depart (all but
     * the last) skip nodes with no outgoing edge passable for the profile, but the nearest node of
     * any kind is kept as a fallback. The chosen node and its distance then go to
     * snapWaypointToEdgeInterior, so the work grows with waypoints × nodes.
     */
    private fun snapWaypointsToGraph(
        buf: ByteBuffer,
        header: PackHeaderInfo,
        nodeStride: Int,
        edgeStride: Int,
        waypoints: List<WaypointDto>,
        profile: String,
    ): List<WaypointSnap>? {
        val nodeCount = header.numNodes.toInt()
        if (nodeCount <= 0) return null
        val nodesOff = header.nodesOffset.toInt()
        val lastWpIdx = waypoints.lastIndex

        val snappedResults = waypoints.mapIndexed { idx, wp ->
            var bestDist = Double.MAX_VALUE
            var bestIdx = -1
            var fallbackDist = Double.MAX_VALUE
            var fallbackIdx = 0
            val requiresDepart = idx < lastWpIdx

            for (u in 0 until nodeCount) {
                val nodePos = nodesOff + u * nodeStride
                val lat = buf.getInt(nodePos) / COORD_SCALE
                val lng = buf.getInt(nodePos + 4) / COORD_SCALE
                val dist = haversineKm(wp.lat, wp.lng, lat, lng)
                
                if (dist < fallbackDist) {
                    fallbackDist = dist
                    fallbackIdx = u
                }
                // Checking distance before passability limits the outgoing-edge test to nodes that
                // would beat the current best.
                if (dist >= bestDist) continue
                if (requiresDepart && !nodeHasPassableOutgoingEdges(buf, header, nodeStride, edgeStride, u, profile)) continue
                bestDist = dist
                bestIdx = u
            }

            // When no node passes the departure test, the nearest node of any kind is used.
            val bestNodeIdx = if (bestIdx >= 0) bestIdx else fallbackIdx
            val bestNodeDist = if (bestIdx >= 0) bestDist else fallbackDist

            // The neighbour is the next waypoint for all but the last and the previous one for the
            // last; it feeds only the tie-break bias.
            val neighborWp = if (idx < lastWpIdx) waypoints[idx + 1] else waypoints.getOrNull(idx - 1)
            snapWaypointToEdgeInterior(
                buf, header, nodeStride, edgeStride, wp, neighborWp,
                (idx < lastWpIdx), (idx > 0), bestNodeIdx, bestNodeDist, profile
            )
        }
        return snappedResults
    }

    /**
     * Tries to replace the nearest node with a point projected onto a nearby outgoing edge. Within
     * 5 m of a node the node is used as is. An edge point must beat the node distance by at least
     * 5 m after bias: with the node 40 m away, only edge points under 35 m qualify.
     */
    private fun snapWaypointToEdgeInterior(
        buf: ByteBuffer,
        header: PackHeaderInfo,
        nodeStride: Int,
        edgeStride: Int,
        wp: WaypointDto,
        neighborWp: WaypointDto?,
        isOrigin: Boolean,
        isDest: Boolean,
        bestNodeIdx: Int,
        minNodeDistKm: Double,
        profile: String,
    ): WaypointSnap {
        if (minNodeDistKm <= WAYPOINT_NODE_SNAP_MIN_KM) return WaypointSnap(nodeIdx = bestNodeIdx)

        val nodesOff = header.nodesOffset.toInt()
        val edgesOff = header.edgesOffset.toInt()
        val nodeCount = header.numNodes.toInt()
        val edgeCount = header.numEdges.toInt()

        var bestSnapDist = minNodeDistKm - WAYPOINT_INTERIOR_SNAP_DELTA_KM
        var bestSnap: WaypointSnap? = null

        for (u in 0 until nodeCount) {
            val uPos = nodesOff + u * nodeStride
            val uLat = buf.getInt(uPos) / COORD_SCALE
            val uLng = buf.getInt(uPos + 4) / COORD_SCALE
            // Only edges whose tail node lies within 0.015 degrees of the waypoint on both axes
            // are tested.
            if (abs(uLat - wp.lat) > WAYPOINT_INTERIOR_SNAP_BBOX_DEG ||
                abs(uLng - wp.lng) > WAYPOINT_INTERIOR_SNAP_BBOX_DEG) continue

            // A node's outgoing edges are the index range from its own first-edge field to the
            // next node's, and the last node's range runs to edgeCount; clamping keeps a damaged
            // field from producing indices outside the edge section.
            val firstEdge = buf.getInt(uPos + 12).coerceIn(0, edgeCount)
            val lastEdge = if (u + 1 < nodeCount) {
                buf.getInt(nodesOff + (u + 1) * nodeStride + 12).coerceIn(firstEdge, edgeCount)
            } else edgeCount

            for (e in firstEdge until lastEdge) {
                val ePos = edgesOff + e * edgeStride
                val head = buf.getInt(ePos)
                if (head < 0 || head >= nodeCount) continue

                val signatureId = buf.getInt(ePos + 4)
                // Edges that are impassable for the profile cannot be snapped to.
                if (edgeProfileMultiplier(buf, header, signatureId, profile) == null) continue

                val geomOffset = buf.getInt(ePos + 12)
                val step = EdgeStep(
                    tailNode = u,
                    headNode = head,
                    lengthCm = buf.getInt(ePos + 8).toLong() and 0xFFFFFFFFL,
                    geomOffset = geomOffset,
                    ascendDm = buf.getShort(ePos + 16).toInt() and 0xFFFF,
                    descendDm = buf.getShort(ePos + 18).toInt() and 0xFFFF,
                )

                val coords = decodeEdgeCoordinates(buf, header, nodeStride, step)
                // An edge needs at least one segment to project onto.
                if (coords.size < 2) continue

                val result = evaluateEdgeInteriorSnap(wp, neighborWp, isOrigin, isDest, step, coords, bestSnapDist)
                if (result != null) {
                    bestSnapDist = result.first
                    bestSnap = result.second
                }
            }
        }
        return bestSnap ?: WaypointSnap(nodeIdx = bestNodeIdx)
    }

    /**
     * Projects the waypoint onto each segment in flat degree space (lng as x, lat as y), measures
     * the foot point with haversine, and keeps the closest segment that beats currentBestDist. It
     * returns the biased distance with a sliced snap, or null when nothing beats the current best
     * or the point lies too close to either end of the edge.
     */
    private fun evaluateEdgeInteriorSnap(
        wp: WaypointDto,
        neighborWp: WaypointDto?,
        isOrigin: Boolean,
        isDest: Boolean,
        step: EdgeStep,
        coords: List<List<Double>>,
        currentBestDist: Double,
    ): Pair<Double, WaypointSnap>? {
        var bestSegIdx = -1
        var bestT = 0.0
        var localBestPerpDist = currentBestDist
        var bestPerpPt: List<Double>? = null

        for (i in 0 until coords.size - 1) {
            val p1 = coords[i]
            val p2 = coords[i + 1]
            val dx = p2[0] - p1[0]
            val dy = p2[1] - p1[1]
            val lenSq = dx * dx + dy * dy
            // Segments shorter than about 1e-7 degrees are treated as the single point p1, which
            // avoids dividing by near zero.
            val t = if (lenSq > 1e-14) {
                ((wp.lng - p1[0]) * dx + (wp.lat - p1[1]) * dy) / lenSq
            } else 0.0
            // Clamping to 0..1 keeps the foot point on the segment; t outside that range means the
            // nearest point is an endpoint.
            val clampedT = t.coerceIn(0.0, 1.0)

            val px = p1[0] + clampedT * dx
            val py = p1[1] + clampedT * dy
            val dist = haversineKm(wp.lat, wp.lng, py, px)

            if (dist < localBestPerpDist) {
                // Elevation is interpolated along the segment and rounded to 0.1 m; a missing
                // third value counts as 0 at p1, and at p2 it copies p1's value.
                val ele1 = p1.getOrElse(2) { 0.0 }
                val ele2 = p2.getOrElse(2) { ele1 }
                val pe = kotlin.math.round((ele1 + (ele2 - ele1) * clampedT) * 10.0) / 10.0
                localBestPerpDist = dist
                bestSegIdx = i
                bestT = clampedT
                bestPerpPt = listOf(px, py, pe)
            }
        }

        val pt = bestPerpPt ?: return null
        // Progress is position along the polyline by segment count, not by length: four points,
        // segment 1 and t 0.5 give (1 + 0.5) / 3 = 0.5.
        val progress = ((bestSegIdx + bestT) / (coords.size - 1).coerceAtLeast(1).toDouble()).coerceIn(0.0, 1.0)
        // Points in the first or last 3% of the edge are rejected, which leaves the node snap in
        // place.
        if (progress < WAYPOINT_MIN_PROGRESS || progress > WAYPOINT_MAX_PROGRESS) return null

        var deltaKm = 0.0
        if (neighborWp != null) {
            // The bias is measured from the edge end the route continues from (the head for an
            // origin, the tail otherwise) to the neighbouring waypoint; at 0.0001 per km, a 10 km
            // gap adds 1 m, so it only tips near-equal candidates.
            val anchor = if (isOrigin && !isDest) coords.last() else coords.first()
            val distToNeighbor = haversineKm(anchor[1], anchor[0], neighborWp.lat, neighborWp.lng)
            deltaKm = distToNeighbor * WAYPOINT_TIE_BREAK_FACTOR
        }

        val totalDistWithBias = localBestPerpDist + deltaKm
        if (totalDistWithBias >= currentBestDist) return null

        val finalSnap = buildSlicedEdgeWaypointSnap(isOrigin, isDest, step, coords, pt, bestSegIdx, progress)
        return totalDistWithBias to finalSnap
    }

    /**
     * For an origin, the route starts at the projected point and runs to the edge's head node,
     * which becomes the search start; for a destination it runs from the tail node to the point.
     * Length, ascent and descent scale by the covered share, clamped to 5–100%: a 100 m edge at
     * progress 0.3 gives a 70 m origin piece or a 30 m destination piece.
     */
    private fun buildSlicedEdgeWaypointSnap(
        isOrigin: Boolean,
        isDest: Boolean,
        step: EdgeStep,
        coords: List<List<Double>>,
        pt: List<Double>,
        bestSegIdx: Int,
        frac: Double,
    ): WaypointSnap {
        if (isOrigin && !isDest) {
            val tailCoords = listOf(pt) + coords.subList(bestSegIdx + 1, coords.size)
            val remainingFraction = (1.0 - frac).coerceIn(0.05, 1.0)
            return WaypointSnap(
                nodeIdx = step.headNode,
                postStep = step.copy(
                    lengthCm = (step.lengthCm * remainingFraction).toLong(),
                    ascendDm = (step.ascendDm * remainingFraction).roundToInt(),
                    descendDm = (step.descendDm * remainingFraction).roundToInt(),
                    customCoords = tailCoords,
                ),
            )
        } else if (isDest && !isOrigin) {
            val headCoords = coords.subList(0, bestSegIdx + 1) + listOf(pt)
            val passedFraction = frac.coerceIn(0.05, 1.0)
            return WaypointSnap(
                nodeIdx = step.tailNode,
                preStep = step.copy(
                    lengthCm = (step.lengthCm * passedFraction).toLong(),
                    ascendDm = (step.ascendDm * passedFraction).roundToInt(),
                    descendDm = (step.descendDm * passedFraction).roundToInt(),
                    customCoords = headCoords,
                ),
            )
        }
        // A waypoint that is both origin and destination (a middle stop) gets only the head node,
        // with no partial edge.
        return WaypointSnap(nodeIdx = step.headNode)
    }

    /**
     * True when at least one edge in the node's outgoing range has a non-null profile multiplier;
     * the head node itself is not checked.
     */
    private fun nodeHasPassableOutgoingEdges(
        buf: ByteBuffer,
        header: PackHeaderInfo,
        nodeStride: Int,
        edgeStride: Int,
        stopNode: Int,
        profile: String,
    ): Boolean {
        val nodesOff = header.nodesOffset.toInt()
        val edgesOff = header.edgesOffset.toInt()
        val nodeCount = header.numNodes.toInt()
        val edgeCount = header.numEdges.toInt()
        val nodePos = nodesOff + stopNode * nodeStride
        val firstEdge = buf.getInt(nodePos + 12).coerceIn(0, edgeCount)
        val lastEdge = if (stopNode + 1 < nodeCount) {
            buf.getInt(nodesOff + (stopNode + 1) * nodeStride + 12).coerceIn(firstEdge, edgeCount)
        } else {
            edgeCount
        }
        for (e in firstEdge until lastEdge) {
            val ePos = edgesOff + e * edgeStride
            val signatureId = buf.getInt(ePos + 4)
            if (edgeProfileMultiplier(buf, header, signatureId, profile) != null) return true
        }
        return false
    }

    /**
     * A* search over the node graph, where g is accumulated edge cost in metre-scaled units and f
     * adds a straight-line estimate to the goal. Stale queue entries are not skipped, and
     * expansion reads the node's current best cost from costSoFar. Equal start and goal give an
     * empty path.
     */
    private fun shortestPathBetweenNodes(
        buf: ByteBuffer,
        header: PackHeaderInfo,
        nodeStride: Int,
        edgeStride: Int,
        startNode: Int,
        goalNode: Int,
        profile: String,
    ): List<EdgeStep> {
        if (startNode == goalNode) return emptyList()
        val nodeCount = header.numNodes.toInt()
        val costSoFar = DoubleArray(nodeCount) { Double.POSITIVE_INFINITY }
        val predecessorNode = IntArray(nodeCount) { -1 }
        val predecessorEdge = IntArray(nodeCount) { -1 }
        val nodesOffset = header.nodesOffset.toInt()

        val targetNodePos = nodesOffset + goalNode * nodeStride
        val goalLat = buf.getInt(targetNodePos) / COORD_SCALE
        val goalLng = buf.getInt(targetNodePos + 4) / COORD_SCALE

        // Tracks the polled node nearest the goal in straight-line distance, which becomes the end
        // of a partial path if the goal is never polled.
        var bestReachedNode = startNode
        var minDistToGoal = Double.MAX_VALUE

        // Queue entries pair a node with its f value, and the smallest f is polled first.
        val pq = PriorityQueue<Pair<Int, Double>>(compareBy { it.second })
        costSoFar[startNode] = 0.0
        pq.add(startNode to 0.0)

        while (pq.isNotEmpty()) {
            val (currentNode, _) = pq.poll() ?: break
            // The goal is tested when polled rather than when first reached, so cheaper routes
            // found before it surfaces still replace its predecessor.
            if (currentNode == goalNode) {
                return reconstructEdgePath(buf, header, edgeStride, startNode, goalNode, predecessorNode, predecessorEdge)
            }

            val curPos = nodesOffset + currentNode * nodeStride
            val curLat = buf.getInt(curPos) / COORD_SCALE
            val curLng = buf.getInt(curPos + 4) / COORD_SCALE
            val geoDistToGoal = haversineKm(curLat, curLng, goalLat, goalLng)

            if (geoDistToGoal < minDistToGoal) {
                minDistToGoal = geoDistToGoal
                bestReachedNode = currentNode
            }

            expandNodeEdges(
                buf, header, nodeStride, edgeStride, currentNode, goalLat, goalLng,
                profile, costSoFar, predecessorNode, predecessorEdge, pq
            )
        }

        // Goal unreachable: return the path to the node that got closest to it.
        return reconstructEdgePath(buf, header, edgeStride, startNode, bestReachedNode, predecessorNode, predecessorEdge)
    }

    /**
     * Relaxes every passable outgoing edge of currentNode, where cost is length in metres times
     * the profile multiplier plus ascent in metres times a penalty. E.g. a 200 m edge with
     * multiplier 1.1 and 10 m of climb on a non-foot profile costs 220 + 80 = 300. An improved
     * head gets new predecessors and a queue entry.
     */
    private fun expandNodeEdges(
        buf: ByteBuffer,
        header: PackHeaderInfo,
        nodeStride: Int,
        edgeStride: Int,
        currentNode: Int,
        goalLat: Double,
        goalLng: Double,
        profile: String,
        costSoFar: DoubleArray,
        predecessorNode: IntArray,
        predecessorEdge: IntArray,
        pq: PriorityQueue<Pair<Int, Double>>,
    ) {
        val nodesOffset = header.nodesOffset.toInt()
        val edgesOffset = header.edgesOffset.toInt()
        val nodeCount = header.numNodes.toInt()
        val edgeCount = header.numEdges.toInt()
        val costBase = costSoFar[currentNode]

        val nodePos = nodesOffset + currentNode * nodeStride
        val firstEdge = buf.getInt(nodePos + 12).coerceIn(0, edgeCount)
        val lastEdge = if (currentNode + 1 < nodeCount) {
            buf.getInt(nodesOffset + (currentNode + 1) * nodeStride + 12).coerceIn(firstEdge, edgeCount)
        } else {
            edgeCount
        }

        val normalizedProfile = profile.lowercase()
        val isFootProfile = normalizedProfile in listOf("walking", "trail-running", "hiking")
        // Climbing costs less per metre for the foot profiles listed here than for every other
        // profile, and descent adds no cost.
        val ascentPenaltyFactor = if (isFootProfile) 3.5 else 8.0

        for (e in firstEdge until lastEdge) {
            val ePos = edgesOffset + e * edgeStride
            val headNode = buf.getInt(ePos)
            if (headNode < 0 || headNode >= nodeCount) continue

            val signatureId = buf.getInt(ePos + 4)
            val profileMult = edgeProfileMultiplier(buf, header, signatureId, profile) ?: continue
            // Length is an unsigned 32-bit centimetre count; masking keeps values above 2^31
            // positive.
            val lengthM = (buf.getInt(ePos + 8).toLong() and 0xFFFFFFFFL).toDouble() / 100.0
            val ascendM = (buf.getShort(ePos + 16).toInt() and 0xFFFF) * 0.1
            val newCost = costBase + lengthM * profileMult + ascendM * ascentPenaltyFactor

            if (newCost < costSoFar[headNode]) {
                costSoFar[headNode] = newCost
                predecessorNode[headNode] = currentNode
                predecessorEdge[headNode] = e

                val hPos = nodesOffset + headNode * nodeStride
                val hLat = buf.getInt(hPos) / COORD_SCALE
                val hLng = buf.getInt(hPos + 4) / COORD_SCALE
                // Straight-line metres are scaled by 0.72, below the smallest multiplier the
                // profile functions return (0.75), so the estimate stays under the cost of
                // covering that distance at the cheapest rate.
                val heuristicDist = haversineKm(hLat, hLng, goalLat, goalLng) * 1000.0 * 0.72
                pq.add(headNode to (newCost + heuristicDist))
            }
        }
    }

    /** Cost multiplier for an edge signature under the given profile; null means the edge is impassable. */
    private fun edgeProfileMultiplier(
        buf: ByteBuffer,
        header: PackHeaderInfo,
        signatureId: Int,
        profile: String,
    ): Double? {
        // Without a signature table, or when the id points past the buffer, every edge is passable
        // at multiplier 1.0.
        val sigBase = header.sigTableOffset.toInt() + signatureId * EDGE_SIG_SIZE
        if (header.sigTableOffset <= 0L || sigBase + EDGE_SIG_SIZE > buf.capacity()) {
            return 1.0
        }

        // Signature bytes: 0 highway, 1 surface, 4 access, 6 bicycle, 7 motorroad (pack enum codes).
        val highway = buf.get(sigBase).toInt() and 0xFF
        val surface = buf.get(sigBase + 1).toInt() and 0xFF
        val access = buf.get(sigBase + 4).toInt() and 0xFF
        val bicycle = buf.get(sigBase + 6).toInt() and 0xFF
        val motorroad = buf.get(sigBase + 7).toInt() and 0xFF

        val normalizedProfile = profile.lowercase()
        val isFootProfile = normalizedProfile in listOf(
            "walking",
            "foot",
            "pedestrian",
            "trail-running",
            "hiking",
            "hiking-mountain"
        )
        // Bicycle access counts as allowed for the codes in this list; the same flag lifts the
        // blocks and penalties below.
        val bicycleAllowed = bicycle in listOf(1, 2, 6, 7)
        val footPathLike = highway in listOf(3, 10, 11, 16, 17)

        // The checks run in order and the first block returns null: these highway or motorroad
        // values are closed to foot profiles and open to bikes only with bicycle access.
        if (highway == 12 || highway == 14 || motorroad == 1) {
            if (isFootProfile || !bicycleAllowed) return null
        }
        // Access value 2 blocks the edge unless bicycles are allowed, but foot profiles on
        // path-like highways pass regardless.
        if (access == 2) {
            if (!isFootProfile || !footPathLike) {
                if (!bicycleAllowed) return null
            }
        }
        // Bicycle value 3 blocks every non-foot profile.
        if (!isFootProfile && bicycle == 3) return null

        val unpaved = isUnpavedSurface(surface, highway)
        // The profile name picks the cost table: foot names, road or fastbike, names starting with
        // mtb or equal to trail, and gravel for everything else.
        return when {
            isFootProfile -> footEdgeMultiplier(highway, unpaved)
            normalizedProfile == "road" || normalizedProfile == "fastbike" ->
                roadEdgeMultiplier(highway, surface, unpaved, bicycleAllowed)
            normalizedProfile.startsWith("mtb") || normalizedProfile == "trail" ->
                mtbEdgeMultiplier(highway, unpaved, bicycleAllowed)
            else -> gravelEdgeMultiplier(highway, surface, unpaved, bicycleAllowed)
        }
    }

    /**
     * Surface code 0 counts as unpaved only on the listed highway codes, while the listed surface
     * ranges are unpaved on any highway.
     */
    private fun isUnpavedSurface(surface: Int, highway: Int): Boolean =
        surface in 3..7 ||
            surface in 12..20 ||
            (surface == 0 && (
                highway == 2 || highway == 3 || highway == 21
            ))

    /**
     * Branches are tried top to bottom, so a highway in the first branch gets 0.75 even on an
     * unpaved surface; values below 1 favour an edge and values above 1 avoid it.
     */
    private fun footEdgeMultiplier(highway: Int, unpaved: Boolean): Double = when {
        highway in listOf(10, 11, 16, 3, 21) -> 0.75
        highway == 2 || unpaved -> 0.85
        highway == 1 || highway == 9 || highway == 17 -> 1.1
        highway == 4 -> 1.35
        highway in listOf(7, 8, 20) -> 1.4
        highway == 6 || highway == 19 -> 1.8
        highway == 5 || highway == 18 -> 2.4
        highway == 13 || highway == 15 -> 8.0
        else -> 1.1
    }

    /**
     * Surface checks come before most highway checks, so a rough surface sets the cost on any
     * highway except those caught by the first two branches.
     */
    private fun roadEdgeMultiplier(
        highway: Int,
        surface: Int,
        unpaved: Boolean,
        bicycleAllowed: Boolean,
    ): Double = when {
        highway == 11 -> 25.0
        highway in listOf(10, 16) && !bicycleAllowed -> 10.0
        surface == 3 || surface in 5..7 || surface in 13..20 -> 9.0
        surface == 4 || surface == 12 || unpaved -> 5.5
        surface in 10..11 -> 3.5
        highway == 13 || highway == 15 -> 5.0
        highway == 4 || highway in 6..8 || highway in 19..20 -> 0.95
        else -> 1.1
    }

    /**
     * Unpaved edges get 0.8 unless one of the first two branches matched first; unmatched edges
     * cost 1.35.
     */
    private fun mtbEdgeMultiplier(
        highway: Int,
        unpaved: Boolean,
        bicycleAllowed: Boolean,
    ): Double = when {
        highway == 11 -> 6.5
        highway in listOf(10, 16) && !bicycleAllowed -> 5.0
        unpaved -> 0.8
        highway == 13 || highway == 15 -> 12.0
        highway == 5 || highway == 18 -> 3.5
        highway == 6 || highway == 19 -> 2.0
        else -> 1.35
    }

    /**
     * The 0.88 rate covers the listed surfaces, one highway code, and another highway code only
     * when unpaved; unmatched edges cost 1.05.
     */
    private fun gravelEdgeMultiplier(
        highway: Int,
        surface: Int,
        unpaved: Boolean,
        bicycleAllowed: Boolean,
    ): Double = when {
        highway == 11 -> 18.0
        highway in listOf(10, 16) && !bicycleAllowed -> 7.0
        highway == 13 || highway == 15 -> 10.0
        surface == 4 || surface == 7 || surface == 12 || highway == 4 ||
            (highway == 2 && unpaved) -> 0.88
        highway == 5 || highway == 18 -> 2.4
        highway == 6 || highway == 19 -> 1.45
        else -> 1.05
    }

    /**
     * Walks predecessor links back from goalNode, re-reading each edge record to build its step,
     * then reverses them into travel order. A broken link stops the walk and returns the steps
     * collected so far, and goalNode equal to startNode gives an empty list.
     */
    private fun reconstructEdgePath(
        buf: ByteBuffer,
        header: PackHeaderInfo,
        edgeStride: Int,
        startNode: Int,
        goalNode: Int,
        predecessorNode: IntArray,
        predecessorEdge: IntArray,
    ): List<EdgeStep> {
        val steps = mutableListOf<EdgeStep>()
        var current = goalNode
        while (current != startNode && current >= 0) {
            val pred = predecessorNode[current]
            val edge = predecessorEdge[current]
            if (pred < 0 || edge < 0) break
            val ePos = header.edgesOffset.toInt() + edge * edgeStride
            steps.add(
                EdgeStep(
                    tailNode = pred,
                    headNode = current,
                    lengthCm = buf.getInt(ePos + 8).toLong() and 0xFFFFFFFFL,
                    geomOffset = buf.getInt(ePos + 12),
                    ascendDm = buf.getShort(ePos + 16).toInt() and 0xFFFF,
                    descendDm = buf.getShort(ePos + 18).toInt() and 0xFFFF,
                ),
            )
            current = pred
        }
        return steps.reversed()
    }

    /**
     * Joins the edge geometries into one [lng, lat, ele] line, sums length, ascent and descent,
     * adds endpoint connectors, then derives rounded stats, ETA and maneuvers; fallbackApplied is
     * always true for pack routes.
     */
    private fun buildRoutingResponse(
        buf: ByteBuffer,
        header: PackHeaderInfo,
        nodeStride: Int,
        legNodeIndices: List<Int>,
        steps: List<EdgeStep>,
        waypoints: List<WaypointDto>,
        profile: String,
    ): RoutingResponseDto {
        val coordinates = mutableListOf<List<Double>>()
        var totalLengthCm = 0L
        var totalAscendDm = 0L
        var totalDescendDm = 0L

        for (step in steps) {
            totalLengthCm += step.lengthCm
            totalAscendDm += step.ascendDm
            totalDescendDm += step.descendDm
            val segment = decodeEdgeCoordinates(buf, header, nodeStride, step)
            for (pt in segment) {
                // Where consecutive edges share an end point, a point equal in lng and lat to the
                // previous one is skipped so the join appears once.
                if (coordinates.isEmpty() || coordinates.last()[0] != pt[0] || coordinates.last()[1] != pt[1]) {
                    coordinates.add(pt)
                }
            }
        }

        // With no edge steps at all (for example when every waypoint snapped to the same node) the
        // line is empty, and the distinct snapped nodes are used as its points.
        if (coordinates.isEmpty() && legNodeIndices.isNotEmpty()) {
            for (nodeIdx in legNodeIndices.distinct()) {
                val nodePos = header.nodesOffset.toInt() + nodeIdx * nodeStride
                val ele = nodeElevationM(buf, header, nodeStride, nodeIdx)
                coordinates.add(
                    listOf(
                        buf.getInt(nodePos + 4) / COORD_SCALE,
                        buf.getInt(nodePos) / COORD_SCALE,
                        ele,
                    )
                )
            }
        }

        val (startConnectorKm, endConnectorKm) = attachEndpointConnectors(coordinates, waypoints, header.eleBaseM.toDouble())
        // Connector km become centimetres to match the edge totals: 0.45 km adds 45,000 cm.
        // Connectors add distance but no climb.
        val connectorLengthCm = ((startConnectorKm + endConnectorKm) * 100_000.0).toLong()
        totalLengthCm += connectorLengthCm

        // Centimetres become km rounded to two decimals (1,234,567 cm gives 12.35 km), and
        // decimetres become metres rounded to 0.1.
        val distanceKm = kotlin.math.round(totalLengthCm / 100_000.0 * 100.0) / 100.0
        val elevationUpM = kotlin.math.round(totalAscendDm * 0.1 * 10.0) / 10.0
        val elevationDownM = kotlin.math.round(totalDescendDm * 0.1 * 10.0) / 10.0
        val eta = calculateETA(distanceKm, elevationUpM, profile)

        val geoJson = RouteGeoJsonDto(
            type = "FeatureCollection",
            features = listOf(
                RouteGeoJsonFeatureDto(
                    type = "Feature",
                    geometry = LineStringGeometryDto(
                        type = "LineString",
                        coordinates = coordinates,
                    ),
                ),
            ),
        )

        val maneuvers = buildPackManeuvers(coordinates, distanceKm, startConnectorKm, endConnectorKm)

        return RoutingResponseDto(
            geojson = geoJson,
            stats = RouteStatsDto(
                distanceKm = distanceKm,
                elevationUpM = elevationUpM,
                elevationDownM = elevationDownM,
                maneuvers = maneuvers,
                estimatedTime = EstimatedTimeDto(
                    baseMin = eta.baseMin.toDouble(),
                    penaltyMin = eta.penaltyMin.toDouble(),
                    totalMin = eta.totalMin.toDouble(),
                ),
            ),
            profile = profile,
            fallbackApplied = true,
        )
    }

    /**
     * Adds straight connectors from the first/last waypoint to the road geometry when they are
     * farther than 300 m away; returns the connector lengths in km (start, end).
     */
    private fun attachEndpointConnectors(
        coords: MutableList<List<Double>>,
        waypoints: List<WaypointDto>,
        defaultEleM: Double,
    ): Pair<Double, Double> {
        // With no road geometry, the waypoints themselves form the line at the default elevation
        // and no connector length is counted.
        if (coords.isEmpty()) {
            for (wp in waypoints) {
                coords.add(listOf(wp.lng, wp.lat, defaultEleM))
            }
            return 0.0 to 0.0
        }
        val firstWp = waypoints.first()
        val lastWp = waypoints.last()
        val firstRoad = coords.first()
        val lastRoad = coords.last()

        // Coordinates are in GeoJSON order [lng, lat, ele], so haversine takes index 1 before
        // index 0.
        val startGapKm = haversineKm(firstWp.lat, firstWp.lng, firstRoad[1], firstRoad[0])
        val startConnectorKm = if (startGapKm > CONNECTOR_THRESHOLD_KM) {
            // The connector point takes the road end's elevation, or the pack's elevation base
            // when that point has none.
            coords.add(0, listOf(firstWp.lng, firstWp.lat, firstRoad.getOrElse(2) { defaultEleM }))
            startGapKm
        } else 0.0

        val endGapKm = haversineKm(lastRoad[1], lastRoad[0], lastWp.lat, lastWp.lng)
        val endConnectorKm = if (endGapKm > CONNECTOR_THRESHOLD_KM) {
            coords.add(listOf(lastWp.lng, lastWp.lat, lastRoad.getOrElse(2) { defaultEleM }))
            endGapKm
        } else 0.0

        return startConnectorKm to endConnectorKm
    }

    /**
     * Returns [lng, lat, ele] points. Sliced partial edges already carry their points; other edges
     * decode their stored polyline, and an edge with fewer than two decoded points is drawn
     * straight from tail node to head node.
     */
    private fun decodeEdgeCoordinates(
        buf: ByteBuffer,
        header: PackHeaderInfo,
        nodeStride: Int,
        step: EdgeStep,
    ): List<List<Double>> {
        step.customCoords?.let { return it }
        val tailEle = nodeElevationM(buf, header, nodeStride, step.tailNode)
        val headEle = nodeElevationM(buf, header, nodeStride, step.headNode)
        val decoded = decodePolylineFromGeometry(buf, header, step.geomOffset)
        if (decoded.size >= 2) {
            // Elevation is interpolated linearly between the two end nodes.
            return decoded.mapIndexed { idx, (latE7, lngE7) ->
                val frac = idx.toDouble() / (decoded.size - 1)
                // E.g. tail 100 m and head 120 m over five points give 100, 105, 110, 115, 120,
                // rounded to 0.1 m.
                val ele = round(((headEle - tailEle) * frac + tailEle) * 10.0) / 10.0
                listOf(lngE7 / COORD_SCALE, latE7 / COORD_SCALE, ele)
            }
        }
        val nodesOffset = header.nodesOffset.toInt()
        val tPos = nodesOffset + step.tailNode * nodeStride
        val hPos = nodesOffset + step.headNode * nodeStride
        return listOf(
            listOf(buf.getInt(tPos + 4) / COORD_SCALE, buf.getInt(tPos) / COORD_SCALE, tailEle),
            listOf(buf.getInt(hPos + 4) / COORD_SCALE, buf.getInt(hPos) / COORD_SCALE, headEle),
        )
    }

    /**
     * Node elevation is a signed 16-bit decimetre offset from the header's base: base 200 and -50
     * dm give 195.0 m.
     */
    private fun nodeElevationM(
        buf: ByteBuffer,
        header: PackHeaderInfo,
        nodeStride: Int,
        nodeIdx: Int,
    ): Double {
        val pos = header.nodesOffset.toInt() + nodeIdx * nodeStride
        val eleDm = buf.getShort(pos + 8).toInt()
        return header.eleBaseM + eleDm * 0.1
    }

    /** Decodes a LEB128 count followed by zigzag delta-encoded (lat, lng) E7 pairs. */
    internal fun decodePolylineFromGeometry(
        buf: ByteBuffer,
        header: PackHeaderInfo,
        geomOffset: Int,
    ): List<Pair<Int, Int>> {
        // Reads stay below the end of the geometry section or the buffer, whichever comes first; a
        // missing section or an offset outside it gives an empty list.
        val base = header.geometryOffset.toInt()
        val maxPos = (header.geometryLen.toInt() + base).coerceAtMost(buf.capacity())
        var pos = base + geomOffset
        if (base <= 0 || geomOffset < 0 || pos >= maxPos) return emptyList()

        val (count, countBytes) = readLeb128(buf, pos, maxPos) ?: return emptyList()
        pos += countBytes
        // A zero count or one above 100,000 is treated as invalid and gives an empty list, as does
        // any value that overruns the section.
        if (count <= 0 || count > 100_000) return emptyList()

        val points = ArrayList<Pair<Int, Int>>(count)
        var prevLat = 0
        var prevLng = 0
        for (i in 0 until count) {
            val (dLatZig, n1) = readLeb128(buf, pos, maxPos) ?: return emptyList()
            pos += n1
            val (dLngZig, n2) = readLeb128(buf, pos, maxPos) ?: return emptyList()
            pos += n2
            val dLat = zigzagDecode(dLatZig)
            val dLng = zigzagDecode(dLngZig)
            // Each value is a delta from the previous point; the first delta starts from zero, so
            // the first point is absolute.
            val lat = if (i == 0) dLat else prevLat + dLat
            val lng = if (i == 0) dLng else prevLng + dLng
            points.add(lat to lng)
            prevLat = lat
            prevLng = lng
        }
        return points
    }

    /** Returns the decoded value and the number of bytes consumed, or null on overrun. */
    private fun readLeb128(buf: ByteBuffer, startPos: Int, maxPos: Int): Pair<Int, Int>? {
        // Each byte carries seven payload bits, low group first, with the high bit set on all but
        // the last byte: bytes 0xAC 0x02 give 44 + 2·128 = 300 in two bytes. A continuation bit on
        // the fifth byte returns null.
        var result = 0
        var shift = 0
        var pos = startPos
        while (pos < maxPos) {
            val b = buf.get(pos).toInt() and 0xFF
            pos++
            result = result or ((b and 0x7F) shl shift)
            if ((b and 0x80) == 0) {
                return result to (pos - startPos)
            }
            shift += 7
            if (shift > 32) return null
        }
        return null
    }

    /**
     * Undoes the zigzag mapping of signed numbers to unsigned ones: 3 decodes to -2 and 4 to 2.
     */
    internal fun zigzagDecode(n: Int): Int = (n ushr 1) xor -(n and 1)

    /**
     * Inverse of zigzagDecode: -2 encodes to 3 and 2 to 4, with shr 31 spreading the sign bit
     * across the word.
     */
    internal fun zigzagEncode(n: Int): Int = (n shl 1) xor (n shr 31)

    /**
     * Builds depart, optional connector, turn and arrive entries from the final line. Every
     * interior vertex where the bearing changes by at least 35 degrees becomes a turn, with the
     * sign choosing right or left; distances are cumulative straight-line km along the line,
     * rounded to 0.01.
     */
    private fun buildPackManeuvers(
        coords: List<List<Double>>,
        totalDistanceKm: Double,
        startConnectorKm: Double = 0.0,
        endConnectorKm: Double = 0.0,
    ): List<ManeuverDto> {
        if (coords.isEmpty()) return emptyList()
        val first = coords.first()
        val last = coords.last()
        val out = ArrayList<ManeuverDto>()
        out.add(ManeuverDto("depart", "Head toward destination", 0.0, listOf(first[0], first[1])))

        // When a start connector was added, coords[1] is where it meets the road line.
        if (startConnectorKm > 0.0 && coords.size >= 2) {
            val entryPt = coords[1]
            out.add(
                ManeuverDto(
                    "continue",
                    "Proceed to road network",
                    round(startConnectorKm * 100.0) / 100.0,
                    listOf(entryPt[0], entryPt[1]),
                )
            )
        }

        var cumKm = 0.0
        for (i in 1 until coords.size - 1) {
            val prev = coords[i - 1]
            val cur = coords[i]
            val next = coords[i + 1]
            cumKm += haversineKm(prev[1], prev[0], cur[1], cur[0])
            val bIn = bearingDeg(prev[1], prev[0], cur[1], cur[0])
            val bOut = bearingDeg(cur[1], cur[0], next[1], next[0])
            val diff = signedBearingDiffDeg(bIn, bOut)
            if (abs(diff) >= 35.0) {
                val type = if (diff > 0.0) "turn-right" else "turn-left"
                val text = if (diff > 0.0) "Turn right" else "Turn left"
                out.add(ManeuverDto(type, text, round(cumKm * 100.0) / 100.0, listOf(cur[0], cur[1])))
            }
        }

        if (endConnectorKm > 0.0 && coords.size >= 2) {
            // With an end connector, the second-to-last point is where the line leaves the road,
            // and its distance is the total minus the connector, floored at zero.
            val exitPt = coords[coords.size - 2]
            val exitKm = round((totalDistanceKm - endConnectorKm).coerceAtLeast(0.0) * 100.0) / 100.0
            out.add(ManeuverDto("continue", "Continue toward destination", exitKm, listOf(exitPt[0], exitPt[1])))
        }

        out.add(ManeuverDto("arrive", "Arrive at destination", totalDistanceKm, listOf(last[0], last[1])))
        return out
    }

    /**
     * Code 1 and any unlisted code read back as water.
     */
    private fun packCategorySlug(code: Int): String = when (code) {
        2 -> "food"
        3 -> "shelter"
        4 -> "viewpoint"
        5 -> "bike"
        6 -> "camping"
        else -> "water"
    }

    /**
     * Indexes SUBCATEGORY_SLUGS, and codes outside the table read as general.
     */
    private fun packSubcategorySlug(code: Int): String =
        if (code in SUBCATEGORY_SLUGS.indices) SUBCATEGORY_SLUGS[code] else "general"

    /**
     * The overlay slug comes from the subcategory code; unmapped codes, including 0, keep the
     * category slug.
     */
    private fun overlaySlugForSubcategory(subCode: Int, fallbackCategorySlug: String): String = when (subCode) {
        1, 2, 3, 4 -> "water"
        5, 45, 51, 52, 53, 54, 55, 56, 57, 71 -> "nature"
        6, 7, 8, 32, 46 -> "bike"
        9 -> "shelter"
        10, 35 -> "picnic"
        11 -> "toilets"
        12, 15, 44 -> "camping"
        13, 14, 36, 37, 38, 39, 67 -> "lodging"
        16 -> "viewpoint"
        17, 58, 59 -> "peak"
        18, 20, 21, 22 -> "monument"
        19, 40, 60, 61 -> "ruins"
        23, 26, 27 -> "food"
        24, 25, 42, 43, 62, 63, 64 -> "restaurant"
        28, 29, 65, 66 -> "shop"
        30, 31 -> "beach"
        33, 34, 47, 48, 49, 50, 68, 69, 70 -> "transit"
        41 -> "fuel"
        else -> fallbackCategorySlug
    }

    /**
     * Waypoint snapping uses a node radius in km, a search box in degrees, a required advantage in
     * km, a bias per km to the neighbour and an allowed progress window; the last two values bound
     * the POI scan.
     */
    private const val WAYPOINT_NODE_SNAP_MIN_KM = 0.005
    private const val WAYPOINT_INTERIOR_SNAP_BBOX_DEG = 0.015
    private const val WAYPOINT_INTERIOR_SNAP_DELTA_KM = 0.005
    private const val WAYPOINT_TIE_BREAK_FACTOR = 0.0001
    private const val WAYPOINT_MIN_PROGRESS = 0.03
    private const val WAYPOINT_MAX_PROGRESS = 0.97
    private const val POI_BBOX_MIN_SCAN = 4000
    private const val POI_BBOX_SCAN_FACTOR = 20

    /**
     * The index is the stored subcategory code, and the encoder writes a slug's index, so
     * reordering entries would change how existing packs decode.
     */
    private val SUBCATEGORY_SLUGS = arrayOf(
        "general", // 0
        "drinking_water", // 1
        "spring", // 2
        "water_well", // 3
        "water_point", // 4
        "waterfall", // 5
        "bicycle_shop", // 6
        "bicycle_repair_station", // 7
        "compressed_air", // 8
        "shelter", // 9
        "picnic_site", // 10
        "toilets", // 11
        "camp_site", // 12
        "alpine_hut", // 13
        "wilderness_hut", // 14
        "caravan_site", // 15
        "viewpoint", // 16
        "peak", // 17
        "castle", // 18
        "ruins", // 19
        "monument", // 20
        "memorial", // 21
        "attraction", // 22
        "cafe", // 23
        "restaurant", // 24
        "fast_food", // 25
        "ice_cream", // 26
        "bakery", // 27
        "convenience", // 28
        "supermarket", // 29
        "beach", // 30
        "swimming_area", // 31
        "bicycle_rental", // 32
        "train_station", // 33
        "bus_station", // 34
        "bench", // 35
        "guest_house", // 36
        "hostel", // 37
        "hotel", // 38
        "chalet", // 39
        "building_ruins", // 40
        "fuel", // 41
        "pub", // 42
        "bar", // 43
        "firepit", // 44
        "tree", // 45
        "bicycle_parking", // 46
        "platform", // 47
        "bus_platform", // 48
        "train_platform", // 49
        "bus_stop", // 50
        "cave_entrance", // 51
        "rock", // 52
        "cliff", // 53
        "stone", // 54
        "arch", // 55
        "hot_spring", // 56
        "nature_reserve", // 57
        "volcano", // 58
        "saddle", // 59
        "historic_ruins", // 60
        "archaeological_site", // 61
        "biergarten", // 62
        "food_court", // 63
        "canteen", // 64
        "grocery", // 65
        "greengrocer", // 66
        "motel", // 67
        "ferry_terminal", // 68
        "station", // 69
        "halt", // 70
        "nature", // 71
    )

    /**
     * Writes each pair whose key and value are both non-empty, each string followed by a NUL byte,
     * in the form decodePoiTags reads; it returns null when no pair qualifies. E.g. {a=b, c=}
     * gives a\0b\0.
     */
    @Throws(IOException::class)
    fun encodePoiTags(tags: Map<String, String>): ByteArray? {
        if (tags.isEmpty()) return null
        val out = ByteArrayOutputStream()
        for ((k, v) in tags) {
            if (k.isEmpty() || v.isEmpty()) continue
            out.write(k.toByteArray(StandardCharsets.UTF_8))
            out.write(0)
            out.write(v.toByteArray(StandardCharsets.UTF_8))
            out.write(0)
        }
        return out.toByteArray().takeIf { it.isNotEmpty() }
    }

    /**
     * Builds a complete pack holding POIs plus a minimal graph. The layout is the header, 56 bytes
     * of nodes, 24 of edges and 16 of signatures, then 32-byte POI records and the shared string
     * blob; with three POIs the records start at 352 and the strings at 448. Items with fewer than
     * two coordinates are dropped.
     */
    @Throws(IOException::class)
    fun encodePoiOnlyPack(
        minLng: Double,
        minLat: Double,
        maxLng: Double,
        maxLat: Double,
        items: List<MapContentOsmPoiItemDto>,
    ): ByteArray {
        // Records are sorted by latitude so readers can binary-search the bbox start.
        val sorted = items.filter { it.coordinates.size >= 2 }.sortedBy { it.coordinates[1] }

        val namesOut = ByteArrayOutputStream()
        val poiBuf = ByteBuffer.allocate(sorted.size * POI_REC_SIZE).order(ByteOrder.LITTLE_ENDIAN)

        sorted.forEachIndexed { i, item ->
            val recPos = i * POI_REC_SIZE
            val latE7 = (item.coordinates[1] * COORD_SCALE).roundToInt()
            val lngE7 = (item.coordinates[0] * COORD_SCALE).roundToInt()

            val nameBytes = item.name?.takeIf { it.isNotBlank() }?.toByteArray(StandardCharsets.UTF_8)
            // Offsets are relative to the start of the string blob, which names and tag blobs
            // share, each written directly after the previous one.
            val nameOffset = if (nameBytes != null) namesOut.size() else -1
            if (nameBytes != null) namesOut.write(nameBytes)

            val tags = item.tags.toTagMap()
            val tagBlob = encodePoiTags(tags)
            val tagsOffset = if (tagBlob != null) namesOut.size() else -1
            if (tagBlob != null) namesOut.write(tagBlob)

            poiBuf.putLong(recPos, item.osmId)
            poiBuf.putInt(recPos + 8, latE7)
            poiBuf.putInt(recPos + 12, lngE7)
            poiBuf.putInt(recPos + 16, nameOffset)
            poiBuf.putInt(recPos + 20, tagsOffset)
            // Lengths are stored as unsigned 16-bit values, clamped to 65535.
            poiBuf.putShort(recPos + 24, (nameBytes?.size ?: 0).coerceAtMost(0xFFFF).toShort())
            poiBuf.putShort(recPos + 26, (tagBlob?.size ?: 0).coerceAtMost(0xFFFF).toShort())
            // Several slugs share one category code, so the category alone doesn't survive a round
            // trip; the subcategory code written next restores the overlay slug on read.
            poiBuf.put(recPos + 28, packCategoryCodeForSlug(item.category).toByte())
            poiBuf.put(recPos + 29, packSubcategoryCodeForSlug(item.subcategory, item.category).toByte())
            // Bytes 30 and 31 are written as zero.
            poiBuf.putShort(recPos + 30, 0)
        }

        val namesBlob = namesOut.toByteArray()
        val nodesLen = 56
        val edgesLen = 24
        val sigLen = 16
        val attributesOffset = PACK_HEADER_SIZE + nodesLen + edgesLen + sigLen
        val attributesLen = sorted.size * POI_REC_SIZE
        val namesOffset = attributesOffset + attributesLen

        val packSize = namesOffset + namesBlob.size
        // ByteBuffer.allocate zero-fills, so unwritten header bytes, node elevations and the
        // signature entry all read as zero.
        val pack = ByteBuffer.allocate(packSize).order(ByteOrder.LITTLE_ENDIAN)

        writePoiPackHeader(
            pack, minLng, minLat, maxLng, maxLat,
            attributesOffset, attributesLen,
            namesOffset, namesBlob.size,
        )
        writeStubGraphSection(pack, minLng, minLat, maxLng, maxLat)
        // Records go directly after the stub graph's 96 bytes, and the string blob follows them
        // without padding.
        pack.position(attributesOffset)
        pack.put(poiBuf.array())
        pack.put(namesBlob)
        return pack.array()
    }

    /**
     * Fills the header fields at the offsets parseHeader reads: two nodes, one edge, sections laid
     * out back to back after the header, and the bbox in E7.
     */
    private fun writePoiPackHeader(
        buf: ByteBuffer,
        minLng: Double,
        minLat: Double,
        maxLng: Double,
        maxLat: Double,
        attributesOffset: Int,
        attributesLen: Int,
        namesOffset: Int,
        namesLen: Int,
    ) {
        val headerSize = PACK_HEADER_SIZE.toLong()
        val nodesLen = 56L
        val edgesLen = 24L
        val sigLen = 16L
        val nodesOffset = headerSize
        val edgesOffset = nodesOffset + nodesLen
        val sigOffset = edgesOffset + edgesLen

        buf.putInt(0, PACK_MAGIC_LE)
        buf.putShort(4, PACK_FORMAT_VERSION_V3.toShort())
        buf.putShort(6, 1)
        buf.putLong(8, 2L)
        buf.putLong(16, 1L)
        buf.putLong(32, nodesOffset)
        buf.putLong(40, nodesLen)
        buf.putLong(48, edgesOffset)
        buf.putLong(56, edgesLen)
        buf.putLong(64, sigOffset)
        // The geometry section gets the signature offset with length 0, so geometry reads for the
        // stub edge return an empty list and the edge is drawn as a straight line.
        buf.putLong(72, 0L)
        buf.putLong(80, sigOffset)
        buf.putLong(88, sigLen)
        buf.putLong(96, attributesOffset.toLong())
        buf.putLong(104, attributesLen.toLong())
        buf.putLong(112, namesOffset.toLong())
        buf.putLong(120, namesLen.toLong())
        // The bbox order is minLat, maxLat, minLng, maxLng, matching parseHeader.
        buf.putInt(192, (minLat * COORD_SCALE).roundToInt())
        buf.putInt(196, (maxLat * COORD_SCALE).roundToInt())
        buf.putInt(200, (minLng * COORD_SCALE).roundToInt())
        buf.putInt(204, (maxLng * COORD_SCALE).roundToInt())
    }

    /** Writes a minimal two-node, one-edge graph spanning the bbox so the pack parses as routable. */
    private fun writeStubGraphSection(
        buf: ByteBuffer,
        minLng: Double,
        minLat: Double,
        maxLng: Double,
        maxLat: Double,
    ) {
        // Node 0 sits at the south-west corner and owns edge 0; node 1 sits at the north-east
        // corner with first-edge 1, equal to the edge count, so it owns none.
        val n0 = PACK_HEADER_SIZE
        val n1 = n0 + DEFAULT_NODE_REC_SIZE
        val e0 = n1 + DEFAULT_NODE_REC_SIZE
        buf.putInt(n0, (minLat * COORD_SCALE).roundToInt())
        buf.putInt(n0 + 4, (minLng * COORD_SCALE).roundToInt())
        buf.putInt(n0 + 12, 0)
        buf.putInt(n1, (maxLat * COORD_SCALE).roundToInt())
        buf.putInt(n1 + 4, (maxLng * COORD_SCALE).roundToInt())
        buf.putInt(n1 + 12, 1)
        // Edge 0 leads to node 1 with signature 0 and a length of 100,000 cm (1 km).
        buf.putInt(e0, 1)
        buf.putInt(e0 + 4, 0)
        buf.putInt(e0 + 8, 100_000)
    }

    /**
     * Slugs are matched after lowercasing, and unlisted slugs get code 1, which reads back as
     * water.
     */
    private fun packCategoryCodeForSlug(slug: String): Int = when (slug.lowercase()) {
        "water" -> 1
        "food" -> 2
        "shelter" -> 3
        "viewpoint", "peak", "nature", "monument" -> 4
        "bike" -> 5
        "camping", "lodging" -> 6
        "beach" -> 1
        "transit" -> 5
        "restaurant" -> 2
        "toilets" -> 3
        "ruins" -> 4
        "picnic" -> 3
        "fuel" -> 2
        "shop" -> 2
        else -> 1
    }

    /**
     * A slug found in SUBCATEGORY_SLUGS is stored as its index; otherwise the category picks a
     * default code, and an unknown category gets 1.
     */
    private fun packSubcategoryCodeForSlug(subcategory: String, category: String): Int {
        val direct = SUBCATEGORY_SLUGS.indexOf(subcategory.lowercase())
        if (direct >= 0) return direct
        return when (category.lowercase()) {
            "water" -> 1
            "food" -> 23
            "shelter" -> 9
            "viewpoint" -> 16
            "peak" -> 17
            "nature" -> 71
            "monument" -> 20
            "bike" -> 6
            "camping" -> 12
            "lodging" -> 36
            "toilets" -> 11
            "transit" -> 33
            "picnic" -> 10
            "shop" -> 28
            "fuel" -> 41
            "restaurant" -> 24
            "ruins" -> 19
            "beach" -> 30
            else -> 1
        }
    }
}
