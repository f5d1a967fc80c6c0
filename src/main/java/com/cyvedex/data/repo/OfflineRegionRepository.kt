/*
 * Keeps tracks and map data available offline. A track's JSON goes to offlineDir, and
 * regionManager downloads a map corridor along the track. Binary .pack files for a track or a
 * catalog country are fetched from the backend, checked for a magic header and stored in packsDir.
 * Route JSON and packs are named by track id, so deleteRegion and garbageCollect can match region
 * records to the files on disk. downloadTrack writes the JSON before the corridor download and
 * deletes it again if the download fails or throws, so only completed tracks keep a route file.
 */
package com.cyvedex.data.repo

import android.content.Context
import android.util.Log
import com.cyvedex.data.api.ApiClient
import com.cyvedex.data.api.dto.MapContentOsmPoisResponseDto
import com.cyvedex.data.api.dto.TrackDto
import com.cyvedex.data.api.dto.TrackMapItemDto
import com.cyvedex.data.api.dto.WaypointDto
import com.cyvedex.data.api.dto.lineStringCoordinates
import com.cyvedex.data.offline.OfflineDownloadResult
import com.cyvedex.data.offline.OfflineRegionManager
import com.cyvedex.data.offline.PACK_HEADER_SIZE
import com.cyvedex.data.offline.PackBinaryReader
import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * onTrackBundleDownloaded runs only after a successful corridor download. The constructor's
 * apiClient is only the default client for downloadCountryPack; downloadTrackSubpack takes its
 * client as an argument.
 */
class OfflineRegionRepository(
    context: Context,
    private val regionManager: OfflineRegionManager,
    private val styleUrl: String,
    private val onTrackBundleDownloaded: (suspend (TrackDto) -> Unit)? = null,
    private val apiClient: ApiClient? = null,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Unknown JSON keys are ignored, so stored or received track JSON with extra fields still
     * decodes into TrackDto.
     */
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * Both directories sit under the app's private filesDir and are created lazily on first write,
     * not here.
     */
    internal val offlineDir = File(context.filesDir, OFFLINE_DIR)
    internal val packsDir = File(context.filesDir, OFFLINE_PACKS_DIR)

    /**
     * Writing the JSON happens on ioDispatcher before the corridor download starts. The caller
     * gets regionManager's result unchanged, or its exception after cleanup.
     */
    suspend fun downloadTrack(
        track: TrackDto,
        onProgress: (Int) -> Unit = {},
    ): OfflineDownloadResult {
        Log.d("OfflineRegionRepo", "downloadTrack started: ${track.id}")
        withContext(ioDispatcher) { saveRouteBundle(track) }
        val lineStringCoords = lineStringCoordinates(track)
        val result = try {
            regionManager.downloadRouteCorridor(
                trackId = track.id,
                trackName = track.name,
                coordinates = lineStringCoords,
                styleUrl = styleUrl,
                onProgress = onProgress,
            )
        } catch (e: Exception) {
            // If downloadRouteCorridor throws, remove the JSON saved above so stale records
            // don't linger in listOfflineTrackDtos().
            withContext(NonCancellable + ioDispatcher) { routeFile(track.id).delete() }
            throw e
        }
        Log.d("OfflineRegionRepo", "downloadTrack result: $result")
        // A non-Success result also drops the route file, because garbageCollect treats a track's
        // JSON as the sign that its region is still wanted.
        if (result !is OfflineDownloadResult.Success) {
            withContext(ioDispatcher) { routeFile(track.id).delete() }
            return result
        }
        // An exception from the callback is swallowed, and the download still reports Success.
        runCatching { onTrackBundleDownloaded?.invoke(track) }
        return result
    }

    /**
     * Downloads a compact .pack binary file for the track's bounding box from the backend
     * and stores it under offline_packs/.
     * Returns the pack file on success, null otherwise.
     */
    suspend fun downloadTrackSubpack(
        track: TrackDto,
        apiClient: ApiClient,
    ): File? {
        // With no line-string geometry, waypoints stand in as [lng, lat] pairs. Entries with fewer
        // than two numbers are dropped so that it[0] and it[1] are always present below.
        val coords = lineStringCoordinates(track).ifEmpty {
            track.waypoints.map { listOf(it.lng, it.lat) }
        }.filter { it.size >= 2 }
        if (coords.isEmpty()) return null

        // The request bbox is the coordinates' extent widened by SUBPACK_BBOX_MARGIN_DEG on every
        // side.
        val minLng = coords.minOf { it[0] } - SUBPACK_BBOX_MARGIN_DEG
        val maxLng = coords.maxOf { it[0] } + SUBPACK_BBOX_MARGIN_DEG
        val minLat = coords.minOf { it[1] } - SUBPACK_BBOX_MARGIN_DEG
        val maxLat = coords.maxOf { it[1] } + SUBPACK_BBOX_MARGIN_DEG

        // Every stride-th point is kept, plus the last one. For 1000 points, stride is 2, which
        // keeps indices 0, 2, …, 998 and 999, so 501 points. Below 800 points, stride is 1 and
        // every point is sent. Each kept point is cut to [lng, lat], dropping any third value.
        val stride = (coords.size / 400).coerceAtLeast(1)
        val simplified = coords.filterIndexed { i, _ -> i % stride == 0 || i == coords.lastIndex }
            .map { listOf(it[0], it[1]) }

        val request = SubpackRequestDto(
            minLng = minLng,
            minLat = minLat,
            maxLng = maxLng,
            maxLat = maxLat,
            polyline = simplified,
            bufferKm = DEFAULT_SUBPACK_BUFFER_KM,
        )

        // Null here means every endpoint in requestSubpackBytes failed or returned a body shorter
        // than a header.
        val bytes = requestSubpackBytes(apiClient, request) ?: return null
        val outFile = packFile(track.id)

        // Any existing pack for this track is overwritten, but only if the bytes pass the header
        // check.
        return writeVerifiedPackBytes(outFile, bytes)
    }

    /**
     * Returns null when no client is available. Otherwise it asks for a subpack over the catalog
     * bbox with an empty polyline.
     */
    suspend fun downloadCountryPack(
        spec: OfflineCountryPackSpec,
        client: ApiClient? = apiClient,
    ): File? {
        if (client == null) return null
        val request = SubpackRequestDto(
            minLng = spec.minLng,
            minLat = spec.minLat,
            maxLng = spec.maxLng,
            maxLat = spec.maxLat,
            polyline = emptyList(),
            bufferKm = DEFAULT_SUBPACK_BUFFER_KM,
        )
        val subpackBytes = requestSubpackBytes(client, request)
        if (subpackBytes != null) {
            val outFile = countryPackFile(spec.id)
            // If the subpack fails the header check, nothing is written and the POI-only fallback
            // is tried instead.
            writeVerifiedPackBytes(outFile, subpackBytes)?.let { return it }
        }
        return downloadFallbackPoiPack(spec, client)
    }

    /**
     * When the routing subpack request fails, build a POI-only .pack: map content without offline routing.
     */
    private suspend fun downloadFallbackPoiPack(
        spec: OfflineCountryPackSpec,
        apiClient: ApiClient,
    ): File? = runCatching {
        // The POI query covers a box of ±0.65° around the spec's centre, clipped to the spec
        // bounds but never narrower than 0.05°. For montenegro, lng 18.43–20.36 gives centre
        // 19.395 and a query range of 18.745–20.045.
        val cLng = (spec.minLng + spec.maxLng) * 0.5
        val cLat = (spec.minLat + spec.maxLat) * 0.5
        val pad = 0.65
        val bboxMinLng = (cLng - pad).coerceAtLeast(spec.minLng)
        val bboxMaxLng = (cLng + pad).coerceAtMost(spec.maxLng).coerceAtLeast(bboxMinLng + 0.05)
        val bboxMinLat = (cLat - pad).coerceAtLeast(spec.minLat)
        val bboxMaxLat = (cLat + pad).coerceAtMost(spec.maxLat).coerceAtLeast(bboxMinLat + 0.05)
        // Any network, HTTP-body or decoding failure inside runCatching makes the whole fallback
        // return null.
        val response = apiClient.httpClient.get("/api/map-content/osm-pois") {
            parameter("bbox", "$bboxMinLng,$bboxMinLat,$bboxMaxLng,$bboxMaxLat")
            parameter("zoom", 14)
            parameter("categories", ALL_OSM_CATEGORIES_CSV)
            parameter("limit", 500)
        }.body<MapContentOsmPoisResponseDto>()
        // The pack header gets the full spec bbox, even though the POIs come only from the smaller
        // centre box and are limited to 500.
        val packBytes = PackBinaryReader.encodePoiOnlyPack(
            minLng = spec.minLng,
            minLat = spec.minLat,
            maxLng = spec.maxLng,
            maxLat = spec.maxLat,
            items = response.items,
        )
        val outFile = countryPackFile(spec.id)
        // Country packs from this fallback and from the subpack share one file name, so either one
        // replaces the other.
        writeVerifiedPackBytes(outFile, packBytes)
    }.getOrNull()

    private suspend fun requestSubpackBytes(
        apiClient: ApiClient,
        request: SubpackRequestDto,
    ): ByteArray? {
        // The endpoints are tried in order. The first response body of at least PACK_HEADER_SIZE
        // bytes is returned, and exceptions or timeouts only move on to the next path.
        val paths = listOf(
            "/routing/subpack",
            "/api/routing/subpack",
            "https://packs.example/v1/pack/subpack",
        )
        for (path in paths) {
            val bytes = runCatching {
                apiClient.httpClient.post(path) {
                    timeout {
                        requestTimeoutMillis = SUBPACK_REQUEST_TIMEOUT_MS
                        // The socket timeout is 90 seconds; the whole request is bounded by
                        // SUBPACK_REQUEST_TIMEOUT_MS.
                        socketTimeoutMillis = 90_000
                    }
                    setBody(request)
                }.body<ByteArray>()
            }.getOrNull()
            if (bytes != null && bytes.size >= PACK_HEADER_SIZE) return bytes
        }
        return null
    }

    /**
     * Only catalog ids are reported, and a file shorter than a pack header does not count as
     * downloaded.
     */
    fun listDownloadedCountryPackIds(): Set<String> =
        COUNTRY_PACK_CATALOG.filter { spec ->
            val f = countryPackFile(spec.id)
            f.exists() && f.length() >= PACK_HEADER_SIZE
        }.map { it.id }.toSet()

    fun listCountryPackStatuses(): List<OfflineCountryPackStatus> =
        COUNTRY_PACK_CATALOG.map { spec ->
            val f = countryPackFile(spec.id)
            // This uses the same downloaded test as listDownloadedCountryPackIds, so the two
            // functions agree; sizeBytes is 0 for packs that are not downloaded.
            val downloaded = f.exists() && f.length() >= PACK_HEADER_SIZE
            OfflineCountryPackStatus(
                spec = spec,
                isDownloaded = downloaded,
                sizeBytes = if (downloaded) f.length() else 0,
            )
        }

    /**
     * Returns File.delete's result, which is false when no such pack exists.
     */
    suspend fun deleteCountryPack(specId: String): Boolean = withContext(ioDispatcher) {
        countryPackFile(specId).delete()
    }

    private suspend fun writeVerifiedPackBytes(
        outFile: File,
        bytes: ByteArray,
    ): File? {
        // A pack is accepted only if it is at least a header long and its first four bytes are the
        // ASCII letters B, R, P, K. Otherwise nothing is written and null is returned.
        if (bytes.size < PACK_HEADER_SIZE) return null
        val isPack = bytes[0] == 'B'.code.toByte() &&
            bytes[1] == 'R'.code.toByte() &&
            bytes[2] == 'P'.code.toByte() &&
            bytes[3] == 'K'.code.toByte()
        if (!isPack) return null
        return withContext(ioDispatcher) {
            // mkdirs is needed because packsDir may not exist yet; writeBytes replaces any earlier
            // file completely.
            packsDir.mkdirs()
            outFile.writeBytes(bytes)
            outFile
        }
    }

    /**
     * Track packs and country packs share packsDir, so both are listed, newest first. A missing
     * directory gives an empty list.
     */
    fun listDownloadedPackFiles(): List<File> =
        packsDir.listFiles { _, name -> name.endsWith(".pack") }
            ?.sortedByDescending { it.lastModified() }
            .orEmpty()

    /**
     * Returns the path of the best-matching downloaded .pack for the given waypoints.
     * Prefers a pack whose bbox fully contains all waypoints; falls back to nearest bbox.
     */
    fun findPackPathForWaypoints(waypoints: List<WaypointDto>): String? {
        // Packs are scanned newest first, and the first one whose bbox, widened by 0.25°, holds
        // every waypoint wins at once. Packs with unreadable headers are skipped.
        if (waypoints.isEmpty()) return null
        val packs = listDownloadedPackFiles()
        if (packs.isEmpty()) return null

        var bestFile: File? = null
        var bestScore = Double.MAX_VALUE

        for (packFile in packs) {
            val header = PackBinaryReader.readHeader(packFile) ?: continue
            // Check if all waypoints fit inside this pack's bbox (with a small tolerance).
            val allInside = waypoints.all { wp -> header.containsCoordinate(wp.lat, wp.lng, marginDeg = 0.25) }
            if (allInside) return packFile.absolutePath
            // Otherwise keep the pack with the smallest waypoint distance to its bbox.
            val minDist = waypoints.minOf { wp -> header.distanceToBboxDeg(wp.lat, wp.lng) }
            if (minDist < bestScore) {
                bestScore = minDist
                bestFile = packFile
            }
        }
        return bestFile?.absolutePath
    }

    /**
     * regionManager is queried on the caller's context, and only the conversion runs on
     * ioDispatcher.
     */
    suspend fun listRegions(): List<OfflineRegionInfo> {
        Log.d("OfflineRegionRepo", "listRegions started")
        val regions = regionManager.listRegions()
        Log.d("OfflineRegionRepo", "listRegions found ${regions.size} regions")
        return withContext(ioDispatcher) {
            toRegionInfos(regions)
        }
    }

    suspend fun deleteRegion(regionId: Long) {
        Log.d("OfflineRegionRepo", "deleteRegion started: $regionId")
        // The region is looked up before deletion, while its trackId can still be found, so the
        // matching route JSON and pack can be removed afterwards.
        val matchingRegion = listRegions().firstOrNull { it.regionId == regionId }
        regionManager.deleteRegion(regionId)
        matchingRegion?.let { withContext(ioDispatcher) { deleteRegionFiles(it) } }
        Log.d("OfflineRegionRepo", "deleteRegion finished: $regionId")
    }

    /**
     * Returns null when the file is missing or fails to decode. trackJson keeps the raw file text
     * rather than a re-encoding.
     */
    fun getOfflineTrack(trackId: String): OfflineRouteBundle? {
        val file = routeFile(trackId)
        if (!file.exists()) {
            Log.d("OfflineRegionRepo", "getOfflineTrack: no local file for $trackId")
            return null
        }
        return runCatching {
            val raw = file.readText()
            val trackDto = json.decodeFromString<TrackDto>(raw)
            Log.d("OfflineRegionRepo", "getOfflineTrack: loaded ${trackDto.id} from local cache")
            OfflineRouteBundle(
                trackId = trackDto.id,
                trackName = trackDto.name,
                trackJson = raw,
                cues = trackDto.cues,
                track = trackDto,
            )
        }.getOrNull()
    }

    /**
     * A region whose route JSON is missing is deleted. Then every .json file whose name matches no
     * kept region's trackId is removed.
     */
    suspend fun garbageCollect() {
        val regions = regionManager.listRegions()
        val keptTrackIds = mutableSetOf<String>()
        regions.forEach { region ->
            val exists = withContext(ioDispatcher) { routeFile(region.trackId).exists() }
            if (!exists) {
                // A failed region delete is ignored, and that region's trackId is left out of
                // keptTrackIds.
                runCatching { regionManager.deleteRegion(region.id) }
            } else {
                keptTrackIds.add(region.trackId)
            }
        }
        withContext(ioDispatcher) {
            // Remove saved routes that no longer belong to any region.
            offlineDir.listFiles { _, name -> name.endsWith(".json") }?.forEach { file ->
                if (file.nameWithoutExtension !in keptTrackIds) file.delete()
            }
        }
    }

    /**
     * Files that fail to read or decode are skipped silently. The order follows File.listFiles,
     * which is unspecified.
     */
    fun listOfflineTrackDtos(): List<TrackDto> {
        val dir = offlineDir
        val jsonFiles = dir.listFiles { _, name -> name.endsWith(".json") } ?: return emptyList()
        return jsonFiles.mapNotNull { file ->
            runCatching { json.decodeFromString<TrackDto>(file.readText()) }.getOrNull()
        }
    }

    /**
     * startCoordinate is the first two values of the first feature's first coordinate, or [0.0,
     * 0.0] when there is none. updatedAt is filled from createdAt.
     */
    fun listOfflineTracksAsMapItems(): List<TrackMapItemDto> =
        listOfflineTrackDtos().map { track ->
            TrackMapItemDto(
                id = track.id,
                name = track.name,
                profile = track.profile,
                startCoordinate = track.geometry.features.firstOrNull()
                    ?.geometry?.coordinates?.firstOrNull()?.take(2) ?: listOf(0.0, 0.0),
                distanceKm = track.stats.distanceKm,
                elevationUpM = track.stats.elevationUpM,
                elevationDownM = track.stats.elevationDownM,
                colorHex = track.colorHex,
                isFavorite = track.isFavorite,
                createdAt = track.createdAt,
                updatedAt = track.createdAt,
            )
        }

    /**
     * Overwrites any earlier JSON for the same track id.
     */
    private fun saveRouteBundle(track: TrackDto) {
        offlineDir.mkdirs()
        routeFile(track.id).writeText(json.encodeToString(track))
    }

    /**
     * The trackId becomes the file name as is, so routeFile and packFile map the same id to files
     * in the two directories.
     */
    internal fun routeFile(trackId: String) = File(offlineDir, "$trackId.json")
    internal fun packFile(trackId: String) = File(packsDir, "$trackId.pack")
    /**
     * The prefix keeps country packs apart from track packs that share packsDir.
     */
    private fun countryPackFile(specId: String) = File(packsDir, "$COUNTRY_PACK_PREFIX$specId.pack")

    companion object {
        private const val COUNTRY_PACK_PREFIX = "country_"

        /** Client-side bounding boxes of the downloadable country packs. */
        val COUNTRY_PACK_CATALOG: List<OfflineCountryPackSpec> = listOf(
            OfflineCountryPackSpec(
                id = "belarus",
                name = "Belarus",
                subtitle = "Minsk, Brest, Grodno & national cycleways",
                minLng = 23.17,
                minLat = 51.25,
                maxLng = 32.77,
                maxLat = 56.17,
            ),
            OfflineCountryPackSpec(
                id = "georgia",
                name = "Georgia",
                subtitle = "Tbilisi, Caucasus, Adjara & Kakheti",
                minLng = 40.0,
                minLat = 41.05,
                maxLng = 46.73,
                maxLat = 43.58,
            ),
            OfflineCountryPackSpec(
                id = "lithuania",
                name = "Lithuania",
                subtitle = "Vilnius, Kaunas, Curonian Spit & Baltic coast",
                minLng = 20.93,
                minLat = 53.89,
                maxLng = 26.83,
                maxLat = 56.45,
            ),
            OfflineCountryPackSpec(
                id = "poland_south",
                name = "Poland (South / Tatras)",
                subtitle = "Krakow, Zakopane, VeloDunajec & Carpathians",
                minLng = 18.8,
                minLat = 49.0,
                maxLng = 22.9,
                maxLat = 50.8,
            ),
            OfflineCountryPackSpec(
                id = "poland_central",
                name = "Poland (Central / Masovia)",
                subtitle = "Warsaw, Kampinos & Vistula cycleways",
                minLng = 19.2,
                minLat = 51.3,
                maxLng = 22.2,
                maxLat = 53.1,
            ),
            OfflineCountryPackSpec(
                id = "montenegro",
                name = "Montenegro",
                subtitle = "Durmitor, Kotor Bay & Adriatic coast",
                minLng = 18.43,
                minLat = 41.85,
                maxLng = 20.36,
                maxLat = 43.56,
            ),
        )
    }
}
