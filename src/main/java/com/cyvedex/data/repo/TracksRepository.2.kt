package com.cyvedex.data.repo

import android.content.Context
import com.cyvedex.core.gpx.GpxWaypoint
import com.cyvedex.data.api.ApiClient
import com.cyvedex.data.api.isNonRetryableOutboxError
import com.cyvedex.data.api.dto.CreateTrackRequestDto
import com.cyvedex.data.api.dto.TrackDto
import com.cyvedex.data.api.dto.TrackMapItemDto
import com.cyvedex.data.demo.DemoTrackProvider
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

/**
 * Repository for fetching paginated track lists from the backend.
 *
 * @param context Optional Android context for demo tracks and the on-disk cache files.
 *   When null, demo mode and disk caching are skipped.
 * @param offlineTrackProvider Fallback source for full tracks.
 * @param offlineMapItemsProvider Fallback source for the map list.
 * @param onSaveRoutePoisOffline Called to persist a route's POIs for offline use.
 * @param onTrackIdRemapped Called when an offline-created track receives a server id
 *   after successful create sync. Use this to remap id-bound repositories.
 * @param onLocalTrackDeleted Called after an offline-created track is deleted locally.
 */
class TracksRepository(
    private val apiClient: ApiClient,
    private val context: Context? = null,
    internal val offlineTrackProvider: ((String) -> TrackDto?)? = null,
    private val offlineMapItemsProvider: (() -> List<TrackMapItemDto>)? = null,
    private val onTrackIdRemapped: ((String, String) -> Unit)? = null,
    internal val onLocalTrackDeleted: ((String) -> Unit)? = null,
    private val onSaveRoutePoisOffline: (suspend (String, List<GpxWaypoint>) -> Unit)? = null,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    companion object {
        const val DEFAULT_PAGE_SIZE = 50
    }

    private data class PendingCreateTrackDto(
        val request: CreateTrackRequestDto? = null,
        val offlineTrackId: String,
    )

    internal val demoProvider = context?.let { DemoTrackProvider(it) }
    /**
     * Unknown keys are ignored so cache files with extra fields still parse, and with
     * explicitNulls off, null properties are left out when encoding and missing nullable fields
     * read as null.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
    }
    private val mapCacheFile: File? = context?.let { File(it.filesDir, "cache/tracks_map_cache.json") }
    private val tracksCacheDir: File? = context?.let { File(it.filesDir, "cache/tracks") }
    private val createOutboxFile: File? = context?.let { File(it.filesDir, "cache/tracks_create_outbox.json") }
    private val favoriteOutboxFile: File? = context?.let { File(it.filesDir, "cache/tracks_favorite_outbox.json") }
    private val idRemapFile: File? = context?.let { File(it.filesDir, "cache/tracks_id_remap.json") }
    internal val cachedMapItemsLock = Any()
    internal var cachedMapItems: List<TrackMapItemDto> = emptyList()
    internal val trackCache = ConcurrentHashMap<String, TrackDto>()
    private val idRemapCache = ConcurrentHashMap<String, String>()
    private val _cacheVersion = MutableStateFlow(0)
    val cacheVersion: StateFlow<Int> = _cacheVersion.asStateFlow()

    init {
        if (context != null) {
            val diskItems = loadMapCacheFromDisk()
            // An empty or missing disk cache leaves the in-memory list empty rather than replacing
            // it.
            if (diskItems.isNotEmpty()) {
                synchronized(cachedMapItemsLock) {
                    cachedMapItems = diskItems
                }
            }
            idRemapCache.putAll(loadIdRemapFromDisk())
        }
    }

    /**
     * Sends queued offline track creations. After the first retryable failure the remaining
     * entries stay queued; non-retryable failures are dropped from the queue.
     */
    suspend fun flushPendingCreateTracks() {
        // Without a context there is no outbox file, so there is nothing to flush.
        val file = createOutboxFile ?: return
        val pending = withContext(ioDispatcher) { readPendingCreateTracks(file) }
        if (pending.isEmpty()) {
            return
        }

        val remaining = mutableListOf<PendingCreateTrackDto>()
        var hadFailure = false
        for (entry in pending) {
            // After one retryable failure, later entries are kept unsent and in their original
            // order, so creations reach the server in the order they were queued.
            if (hadFailure) {
                remaining += entry
                continue
            }
            val request = entry.request

            try {
                val created: TrackDto = apiClient.httpClient.post("/api/tracks") {
                    setBody(request)
                }.body()
                withContext(ioDispatcher) { saveCreatedTrack(request, created, entry) }
            } catch (e: Exception) {
                // Timeouts fall through as ordinary retryable failures, while any other
                // cancellation is rethrown so the flush stops with its coroutine instead of being
                // counted as a send error.
                if (e is CancellationException &&
                    e !is TimeoutCancellationException
                ) {
                    throw e
                }
                // A non-retryable entry is left out of the remaining list, so it is never sent
                // again.
                if (e.isNonRetryableOutboxError()) {
                    withContext(ioDispatcher) { markNonRetryable(request, entry) }
                } else {
                    hadFailure = true
                    remaining += entry
                }
            }
        }

        // The queue is overwritten with only the entries not sent and not dropped; when every
        // entry was handled, an empty list is written.
        withContext(ioDispatcher) { writePendingCreateTracks(remaining) }
    }

}
