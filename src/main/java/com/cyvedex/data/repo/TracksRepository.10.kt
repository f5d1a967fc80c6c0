package com.cyvedex.data.repo

import com.cyvedex.core.gpx.GpxWaypoint
import com.cyvedex.core.poi.toPersistedPoiType
import com.cyvedex.data.api.ApiClient
import com.cyvedex.data.api.dto.CreateRoutePoiBatchRequestDto
import com.cyvedex.data.api.dto.CreateTrackRequestDto
import com.cyvedex.data.api.dto.RoutePoiBatchItemDto
import com.cyvedex.data.api.dto.TrackDto
import com.cyvedex.data.api.dto.TrackMapItemDto
import com.cyvedex.data.api.isOffline
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.io.File
import java.util.UUID

class TracksRepository(
    private val apiClient: ApiClient,
    private val onSaveRoutePoisOffline: (suspend (String, List<GpxWaypoint>) -> Unit)? = null,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val json: Json,
    private val mapCacheFile: java.io.File? = null,
    private val tracksCacheDir: java.io.File? = null,
    private val createOutboxFile: java.io.File? = null
) {
    suspend fun saveRoutePois(routeId: String, pois: List<GpxWaypoint>) {
        if (pois.isEmpty()) return
        // The local-id check below runs on the resolved id, not on the caller's routeId.
        val resolvedId = withContext(ioDispatcher) { resolveRemappedTrackId(routeId) }
        // At most the first 100 POIs are sent or queued, and the rest are dropped.
        val limited = pois.take(100)
        // Routes with a local id are not on the server yet, so their POIs stay offline.
        if (resolvedId.startsWith("local_")) {
            // With no handler, the POIs of a local route are dropped without error.
            onSaveRoutePoisOffline?.invoke(resolvedId, limited)
            return
        }
        // Every call makes new UUIDs, so sending the same list twice gives different item ids.
        val items = limited.map { wpt ->
            RoutePoiBatchItemDto(
                id = UUID.randomUUID().toString(),
                name = wpt.name?.take(200).orEmpty().ifBlank { "Waypoint" },
                type = toPersistedPoiType(wpt.type),
                location = listOf(wpt.lon, wpt.lat),
                description = wpt.description?.take(10_000),
                visibility = "private",
                source = "user"
            )
        }
        val body = CreateRoutePoiBatchRequestDto(routeId = resolvedId, items = items)
        try {
            apiClient.httpClient.post("/api/pois/route-batch") { setBody(body) }
        } catch (e: Exception) {
            // A timeout is itself a CancellationException, so it is let through to the offline
            // check. Any other cancellation is rethrown so the coroutine still stops.
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            // Only offline failures are queued, and only when a handler exists. Every other
            // failure reaches the caller.
            if (!e.isOffline() || onSaveRoutePoisOffline == null) throw e
            onSaveRoutePoisOffline.invoke(resolvedId, limited)
        }
    }

    fun saveMapCacheToDisk(items: List<TrackMapItemDto>) {
        val file = mapCacheFile ?: return
        // Write failures are swallowed, so the cache is best effort.
        runCatching {
            file.parentFile?.let { dir -> if (!dir.exists()) dir.mkdirs() }
            file.writeText(json.encodeToString(ListSerializer(TrackMapItemDto.serializer()), items))
        }
    }

    private fun loadMapCacheFromDisk(): List<TrackMapItemDto> {
        val file = mapCacheFile ?: return emptyList()
        if (!file.exists()) return emptyList()
        // An unreadable or malformed cache reads as empty.
        return runCatching {
            json.decodeFromString(ListSerializer(TrackMapItemDto.serializer()), file.readText())
        }.getOrElse { emptyList() }
    }

    fun saveTrackToDisk(track: TrackDto) {
        val dir = tracksCacheDir ?: return
        runCatching {
            if (!dir.exists()) dir.mkdirs()
            File(dir, "${track.id}.json").writeText(
                json.encodeToString(TrackDto.serializer(), track)
            )
        }
    }

    fun loadTrackFromDisk(id: String): TrackDto? {
        val dir = tracksCacheDir ?: return null
        val file = File(dir, "$id.json")
        if (!file.exists()) return null
        return runCatching {
            json.decodeFromString(TrackDto.serializer(), file.readText())
        }.getOrNull()
    }

    fun deleteTrackFromDisk(id: String) {
        val dir = tracksCacheDir ?: return
        runCatching { File(dir, "$id.json").delete() }
    }

    fun enqueueCreateOutbox(entry: PendingCreateTrackDto) {
        val current = loadCreateOutboxFromDisk()
        saveCreateOutboxToDisk(current + entry)
    }

    fun loadCreateOutboxFromDisk(): List<PendingCreateTrackDto> {
        val file = createOutboxFile ?: return emptyList()
        if (!file.exists()) return emptyList()
        val raw = runCatching { file.readText() }.getOrNull() ?: return emptyList()
        // A successful decode returns from the function inside runCatching. A failure falls
        // through to the older format.
        runCatching {
            return json.decodeFromString(ListSerializer(PendingCreateTrackDto.serializer()), raw)
        }
        // Fall back to a list of bare create requests.
        runCatching {
            // Entries read in this format get a null first field.
            return json.decodeFromString(ListSerializer(CreateTrackRequestDto.serializer()), raw)
                .map { PendingCreateTrackDto(null, it) }
        }
        return emptyList()
    }

    fun saveCreateOutboxToDisk(items: List<PendingCreateTrackDto>) {
        val file = createOutboxFile ?: return
        runCatching {
            // An empty outbox is deleted rather than written, so a later load finds no file and
            // returns an empty list.
            if (items.isEmpty()) {
                file.delete()
                return
            }
            file.parentFile?.let { dir -> if (!dir.exists()) dir.mkdirs() }
            file.writeText(json.encodeToString(ListSerializer(PendingCreateTrackDto.serializer()), items))
        }
    }

    fun enqueueFavoriteOutbox(mutation: PendingFavoriteMutationDto) {
        // This keeps one pending mutation per track. A new one replaces any earlier entry and goes
        // last.
        val current = loadFavoriteOutboxFromDisk().filterNot { it.trackId == mutation.trackId }
        saveFavoriteOutboxToDisk(current + mutation)
    }

    companion object

}
