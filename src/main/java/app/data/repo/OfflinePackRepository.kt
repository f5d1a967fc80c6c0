/*
 * Keeps saved routes as JSON files in the app's files directory and fetches binary routing packs,
 * either for a fixed country bounding box or for the area around a saved route. Country packs
 * first try the subpack endpoints and, if none gives a usable pack, build one locally from POIs
 * fetched over HTTP. Route downloads write the route JSON first and then ask the cache manager for
 * a region, removing the JSON if that does not succeed. Route JSON and route pack files share the
 * track id as their file name, which lets updateRoute and pruneOrphanRegions delete both together.
 */
package app.data.repo

import android.content.Context
import app.dto.MapContentOsmPoisResponseDto
import app.dto.TrackDto
import app.dto.TrackMapItemDto
import app.offline.PackGraphUtils
import app.offline.PlanOutcome
import app.offline.PlanSuccess
import app.offline2.OfflineCacheManager
import app.state.ApiClient
import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.io.File

/** Stores saved offline routes and downloads routing packs for countries and saved routes. */
class OfflinePackRepository(
    context: Context,
    private val api: OfflineCacheManager,
    private val fallbackFetcher: (suspend (TrackDto) -> Unit)?,
    private val client: ApiClient,
) {
    /**
     * One <trackId>.json per saved route; loadSavedRoutes and pruneOrphanRegions scan this whole
     * directory.
     */
    private val routesDir = File(context.filesDir, "offline_routes")
    /**
     * Holds country_<id>.pack for country packs and <trackId>.pack for route packs.
     */
    private val packsDir = File(context.filesDir, "offline_packs")
    private val ioDispatcher = Dispatchers.IO
    /**
     * Unknown keys are ignored, so route files that carry extra fields still decode.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val styleUrl = "https://tiles.openfreemap.org/styles/liberty"

    companion object {
        /**
         * The four numbers in each spec are the bounding box that downloadPack and downloadRegion
         * read as min/max longitude and latitude.
         */
        val regions = listOf(
            CountryPackSpec("belarus", "Belarus", "Minsk, Brest, Grodno & national cycleways", 23.17, 51.25, 32.77, 56.17),
            CountryPackSpec("georgia", "Georgia", "Tbilisi, Caucasus, Adjara & Kakheti", 40.00, 41.05, 46.73, 43.58),
            CountryPackSpec("lithuania", "Lithuania", "Vilnius, Kaunas, Curonian Spit & Baltic coast", 20.93, 53.89, 26.83, 56.45),
            CountryPackSpec("poland_south", "Poland (South / Tatras)", "Krakow, Zakopane, VeloDunajec & Carpathians", 18.8, 49.0, 22.9, 50.8),
            CountryPackSpec("poland_central", "Poland (Central / Masovia)", "Warsaw, Kampinos & Vistula cycleways", 19.2, 51.3, 22.2, 53.1),
            CountryPackSpec("montenegro", "Montenegro", "Durmitor, Kotor Bay & Adriatic coast", 18.43, 41.85, 20.36, 43.56),
        )
    }

    fun regionStatuses(): List<CountryPackStatus> = regions.map { spec ->
        val file = countryPackFile(spec.id)
        // The 256-byte floor matches writePackFile, so an empty or truncated file counts as not
        // downloaded and reports size 0.
        val isDownloaded = file.exists() && file.length() >= 256
        CountryPackStatus(
            spec = spec,
            isDownloaded = isDownloaded,
            sizeBytes = if (isDownloaded) file.length() else 0L,
        )
    }

    /**
     * A missing directory gives an empty list, and files that fail to read or decode are skipped
     * rather than failing the whole list.
     */
    fun loadSavedRoutes(): List<TrackDto> =
        routesDir.listFiles { f -> f.name.endsWith(".json") }
            ?.mapNotNull { file -> runCatching { json.decodeFromString(TrackDto.serializer(), file.readText()) }.getOrNull() }
            .orEmpty()

    /** Lightweight previews of the saved routes. */
    fun routeSummaries(): List<TrackMapItemDto> =
        loadSavedRoutes().map { track ->
            val geom = track.geometry
            val stats = track.stats
            // Takes only longitude and latitude of the first point of the first feature; a route
            // with no geometry gets [0.0, 0.0].
            val firstCoord = geom.features.firstOrNull()?.geometry?.coordinates?.firstOrNull()?.take(2) ?: listOf(0.0, 0.0)
            TrackMapItemDto(
                track.trackId,
                track.title,
                track.vehicleType,
                firstCoord,
                stats.distanceM,
                stats.durationS,
                stats.ascentM,
                track.createdAtMs,
                track.avgSpeedMs,
                track.encodedPolyline,
                track.encodedPolyline,
            )
        }

    /**
     * Each region's bundle is null when its route file is missing or unreadable, because loadRoute
     * returns null in both cases.
     */
    suspend fun fetchRegions(): List<RegionInfo> {
        val offlineRegions = api.listRegions()
        return withContext(ioDispatcher) {
            offlineRegions.map { region ->
                RegionInfo(region.regionId, region.trackId, loadRoute(region.trackId))
            }
        }
    }

    suspend fun updateRoute(trackId: Long) {
        // The argument is matched against regionId, and the matched region's trackId then names
        // the files to delete.
        val region = fetchRegions().firstOrNull { it.regionId == trackId }
        // The cache region is deleted even when no matching region was found, but local files are
        // only removed when one was.
        api.deleteRegion(trackId)
        if (region != null) {
            withContext(ioDispatcher) {
                routeFile(region.trackId).delete()
                routePackFile(region.trackId).delete()
            }
        }
    }

    /** Deletes offline regions whose saved route is gone, then files of routes without a region. */
    suspend fun pruneOrphanRegions() {
        val offlineRegions = api.listRegions()
        val keptTrackIds = LinkedHashSet<String>()
        for (region in offlineRegions) {
            val hasRoute = withContext(ioDispatcher) { routeFile(region.trackId).exists() }
            if (hasRoute) {
                keptTrackIds.add(region.trackId)
            } else {
                // A failed delete is ignored so the remaining regions are still checked.
                runCatching { api.deleteRegion(region.regionId) }
            }
        }
        withContext(ioDispatcher) {
            // Any route file whose name is not a kept track id is removed with its pack; for
            // example, with only region "42" present, 42.json stays while 7.json and 7.pack are
            // deleted.
            routesDir.listFiles()?.forEach { file ->
                val trackId = file.nameWithoutExtension
                if (trackId !in keptTrackIds) {
                    file.delete()
                    routePackFile(trackId).delete()
                }
            }
        }
    }

    suspend fun downloadPack(spec: CountryPackSpec, client: ApiClient?): File? {
        // Without a client nothing is downloaded or written.
        if (client == null) return null
        val bytes = fetchPackBytes(
            client,
            SubpackRequestDto(spec.minLng, spec.minLat, spec.maxLng, spec.maxLat, emptyList()),
        )
        if (bytes != null) {
            val file = writePackFile(countryPackFile(spec.id), bytes)
            if (file != null) return file
        }
        // Reached when no endpoint returned at least 256 bytes or the bytes lacked the pack magic.
        return downloadRegion(spec, client)
    }

    /**
     * Network, decoding and encoding errors all end in null through runCatching.
     */
    suspend fun downloadRegion(spec: CountryPackSpec, client: ApiClient): File? = runCatching {
        val centerLng = (spec.minLng + spec.maxLng) * 0.5
        val centerLat = (spec.minLat + spec.maxLat) * 0.5
        // Half-width in degrees; for Belarus the centre longitude 27.97 gives a window of 27.32 to
        // 28.62 and latitude 53.71 gives 53.06 to 54.36.
        val expansion = 0.65
        // The POI query covers at most a window around the region centre, clamped to the region.
        val minLng = maxOf(spec.minLng, centerLng - expansion)
        var maxLng = minOf(spec.maxLng, centerLng + expansion)
        // Guarantees a width of at least 0.05 degrees even if clamping leaves an empty or inverted
        // range.
        if (maxLng < minLng + 0.05) maxLng = minLng + 0.05
        val minLat = maxOf(spec.minLat, centerLat - expansion)
        var maxLat = minOf(spec.maxLat, centerLat + expansion)
        if (maxLat < minLat + 0.05) maxLat = minLat + 0.05
        val poisResponse = client.httpClient.get("/api/map-content/osm-pois") {
            parameter("bbox", "$minLng,$minLat,$maxLng,$maxLat")
            parameter("zoom", 14)
            parameter("categories", "water,beach,food,restaurant,shop,fuel,lodging,camping,shelter,toilets,picnic,nature,viewpoint,peak,monument,ruins,bike,transit")
            parameter("limit", 500)
        }
        val pois = poisResponse.body<MapContentOsmPoisResponseDto>().items
        // The pack covers the full country box even though the POIs only come from the centre
        // window.
        val bytes = PackGraphUtils.encodePack(spec.minLng, spec.minLat, spec.maxLng, spec.maxLat, pois)
        writePackFile(countryPackFile(spec.id), bytes)
    }.getOrNull()

    suspend fun downloadRoute(track: TrackDto, fetcher: (suspend (TrackDto) -> PlanOutcome?)? = null): PlanOutcome {
        withContext(ioDispatcher) {
            // The route JSON is written before the region download, so it has to be cleaned up on
            // each failure path below.
            routesDir.mkdirs()
            routeFile(track.trackId).writeText(json.encodeToString(TrackDto.serializer(), track))
        }
        val points = routeGeometryToPoints(track)
        val result = try {
            api.downloadRegion(track.trackId, track.title, points, styleUrl, fetcher)
        } catch (e: Exception) {
            // NonCancellable lets the cleanup finish even when the failure is a coroutine
            // cancellation, and the exception is then rethrown.
            withContext(NonCancellable + ioDispatcher) { routeFile(track.trackId).delete() }
            throw e
        }
        if (result !is PlanSuccess) {
            withContext(ioDispatcher) { routeFile(track.trackId).delete() }
            return result
        }
        // A failure in the optional fallback fetcher is swallowed and does not turn a success into
        // a failure.
        runCatching { fallbackFetcher?.invoke(track) }
        return result
    }

    suspend fun saveRouteOverview(track: TrackDto, client: ApiClient): File? {
        var coords: List<List<Double>> = routeGeometryToPoints(track)
        if (coords.isEmpty()) {
            // Waypoints are used only when the geometry yields no points, in the same [lng, lat]
            // order.
            coords = track.waypoints.map { listOf(it.lng, it.lat) }
        }
        val validCoords = coords.filter { it.size >= 2 }
        if (validCoords.isEmpty()) return null
        // Pads the route's bounding box by 0.04 degrees on each side.
        val minLng = validCoords.minOf { it[0] } - 0.04
        val maxLng = validCoords.maxOf { it[0] } + 0.04
        val minLat = validCoords.minOf { it[1] } - 0.04
        val maxLat = validCoords.maxOf { it[1] } + 0.04
        // Send at most about 400 points, always keeping the last one.
        val step = maxOf((validCoords.size + 399) / 400, 1)
        // With 1000 points, step is (1000 + 399) / 400 = 3, keeping indices 0, 3, …, 999, which is
        // 334 points.
        val sampled = validCoords
            .filterIndexed { index, _ -> index % step == 0 || index == validCoords.lastIndex }
            .map { listOf(it[0], it[1]) }
        val bytes = fetchPackBytes(
            client,
            SubpackRequestDto(minLng, minLat, maxLng, maxLat, sampled),
        ) ?: return null
        return writePackFile(routePackFile(track.trackId), bytes)
    }

    /**
     * Returns null when the file is missing or does not decode; overviewGeoJson holds the raw file
     * text unchanged.
     */
    fun loadRoute(trackId: String): OfflineRouteBundle? {
        val file = routeFile(trackId)
        if (!file.exists()) return null
        return runCatching {
            val raw = file.readText()
            val track = json.decodeFromString(TrackDto.serializer(), raw)
            OfflineRouteBundle(
                trackId = track.trackId,
                title = track.title,
                overviewGeoJson = raw,
                region = track.region,
                track = track,
            )
        }.getOrNull()
    }

    private fun countryPackFile(id: String) = File(packsDir, "country_$id.pack")
    private fun routePackFile(id: String) = File(packsDir, "$id.pack")
    private fun routeFile(id: String) = File(routesDir, "$id.json")

    /** Tries each subpack endpoint in turn and returns the first response of at least 256 bytes. */
    private suspend fun fetchPackBytes(
        client: ApiClient,
        request: SubpackRequestDto?,
    ): ByteArray? {
        val paths = listOf(
            "/routing/subpack",
            "/api/routing/subpack",
            "https://packs.example/v1/pack/subpack",
        )
        // Endpoints are tried in list order, and the first usable response stops the loop.
        for (path in paths) {
            val bytes = runCatching {
                val response = client.httpClient.post(path) {
                    timeout {
                        // Each attempt may wait up to 90 seconds, so three failing endpoints can
                        // take several minutes.
                        requestTimeoutMillis = 90_000L
                        socketTimeoutMillis = 90_000L
                    }
                    setBody(request)
                }
                response.body<ByteArray>()
            }.getOrNull()
            // Errors and short bodies fall through to the next path; the magic is checked only
            // later, in writePackFile.
            if (bytes != null && bytes.size >= 256) return bytes
        }
        return null
    }

    /** Writes the pack only if it is large enough and starts with the "BRPK" magic. */
    private suspend fun writePackFile(file: File, bytes: ByteArray): File? {
        // The check runs before any disk access, so a rejected pack leaves an existing file
        // untouched.
        if (bytes.size < 256 || bytes[0] != 'B'.code.toByte() || bytes[1] != 'R'.code.toByte() || bytes[2] != 'P'.code.toByte() || bytes[3] != 'K'.code.toByte()) {
            return null
        }
        return withContext(ioDispatcher) {
            // Creates the pack directory on the first write.
            file.parentFile?.mkdirs()
            file.writeBytes(bytes)
            file
        }
    }
}
