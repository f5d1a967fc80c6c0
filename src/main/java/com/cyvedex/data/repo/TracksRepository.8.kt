package com.cyvedex.data.repo

import com.cyvedex.data.api.ApiClient
import com.cyvedex.data.api.dto.CreateTrackRequestDto
import com.cyvedex.data.api.dto.TrackDto
import com.cyvedex.data.api.dto.TrackMapItemDto
import com.cyvedex.data.api.isOffline
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

// Track repository: creation posts a new track and falls back to a local copy when offline;
// map-list items are kept in an in-memory cache that new tracks are prepended to.
class TracksRepository(
    private val apiClient: ApiClient,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val cacheStore: TrackMapCacheStore = TrackMapCacheStore.disabled(),
) {

    private val fullTrackCache = mutableMapOf<String, TrackDto>()
    private val cachedMapItemsLock = Any()
    private var cachedMapItems: List<TrackMapItemDto> = emptyList()
    private val _cacheVersion = MutableStateFlow(0)
    val cacheVersion: StateFlow<Int> = _cacheVersion

    companion object

    suspend fun createTrack(request: CreateTrackRequestDto): TrackDto {
        return try {
            val response: TrackDto = apiClient.getHttpClient()
                .post("/api/tracks") { setBody(request) }
                .body()
            // A successful post means the server answered, so queued offline creates are flushed
            // now; a flush failure is ignored so the new track is still returned.
            runCatching { flushPendingCreateTracks() }
            withContext(ioDispatcher) {
                prependTrackToMapCache(response)
                fullTrackCache[response.id] = response
                cacheStore.saveTrackJson(response.id, json.encodeToString(response))
            }
            // Bump only after every cache is written, so observers reload complete data.
            _cacheVersion.update { it + 1 }
            response
        } catch (e: Exception) {
            // Timeouts are not rethrown as cancellation; they fall through to the offline check
            // like any other failure, while real cancellation still propagates.
            if (e is kotlinx.coroutines.CancellationException && e !is kotlinx.coroutines.TimeoutCancellationException) throw e
            if (!e.isOffline()) throw e
            // Offline: save locally and queue for retry.
            val tempId = "local_${java.util.UUID.randomUUID()}"
            val now = java.time.Instant.now().toString()
            val localTrack = TrackDto(
                id = tempId,
                name = request.name,
                profile = request.profile,
                description = request.description,
                waypoints = request.waypoints,
                cues = request.cues ?: emptyList(),
                geometry = request.geometry,
                stats = request.stats,
                createdAt = now,
                colorHex = request.colorHex,
                isFavorite = false,
            )
            withContext(ioDispatcher) {
                // The original request is queued, not the local copy, so a retry posts exactly
                // what the caller sent.
                SyncQueueStore.enqueuePendingCreate(cacheStore.baseDirectory, request)
                prependTrackToMapCache(localTrack)
                fullTrackCache[tempId] = localTrack
                cacheStore.saveTrackJson(tempId, json.encodeToString(localTrack))
            }
            _cacheVersion.update { it + 1 }
            localTrack
        }
    }

    private fun prependTrackToMapCache(track: TrackDto) {
        val startCoord = track.geometry.features.firstOrNull()?.geometry?.coordinates?.firstOrNull()
        // A track with fewer than two start coordinate values is left out of the map list, though
        // it is still cached in full.
        if (startCoord == null || startCoord.size < 2) return
        // The read, rebuild and disk save run under one lock so concurrent prepends cannot lose an
        // item.
        synchronized(cachedMapItemsLock) {
            val item = TrackMapItemDto(
                id = track.id,
                name = track.name,
                profile = track.profile,
                startCoord = startCoord.take(2),
                distanceKm = track.stats.distanceKm,
                elevationUpM = track.stats.elevationUpM,
                elevationDownM = track.stats.elevationDownM,
                colorHex = track.colorHex,
                isFavorite = track.isFavorite,
                startedAt = track.createdAt,
                createdAt = track.createdAt,
            )
            // The newest track goes first, and any older item with the same id is dropped, so the
            // list never holds duplicates.
            cachedMapItems = listOf(item) + cachedMapItems.filterNot { it.id == track.id }
            saveMapCacheToDisk(cachedMapItems)
        }
    }

}
