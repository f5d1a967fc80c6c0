package com.cyvedex.data.repo

import com.cyvedex.data.api.ApiClient
import com.cyvedex.data.api.dto.SetFavoriteRequestDto
import com.cyvedex.data.api.dto.TrackDto
import com.cyvedex.data.api.dto.TrackMapItemDto
import com.cyvedex.data.api.isOffline
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class TracksRepository(
    private val apiClient: ApiClient,
    private val ioDispatcher: CoroutineDispatcher,
) {
    private val cachedMapItemsLock = Any()
    private var cachedMapItems: List<TrackMapItemDto> = emptyList()
    private val trackCache = ConcurrentHashMap<String, TrackDto>()
    private val _cacheVersion = MutableStateFlow(0)

    suspend fun setFavorite(
        id: String,
        isFavorite: Boolean,
    ) {
        // The id is resolved first so the local_ check, the request and the local update all use
        // the remapped id.
        val resolvedId = withContext(ioDispatcher) { resolveRemappedTrackId(id) }
        if (resolvedId.startsWith("local_")) {
            // Local tracks have no server representation; only the local state is changed.
            withContext(ioDispatcher) {
                applyLocalFavoriteState(resolvedId, isFavorite)
            }
            return
        }
        try {
            apiClient.httpClient
                .patch("/api/tracks/$resolvedId/favorite") {
                    setBody(SetFavoriteRequestDto(isFavorite))
                }
            // Server synced - try to flush any previously queued offline mutations.
            runCatching { flushPendingFavorites() }
            // Update local state and cache.
            withContext(ioDispatcher) {
                // Local state changes only after the server accepts the update. A failing flush of
                // queued changes does not fail this call.
                applyLocalFavoriteState(resolvedId, isFavorite)
            }
        } catch (e: Exception) {
            // Caller cancellation is rethrown, but a timeout is handled like any other failure and
            // is kept locally only if isOffline() accepts it.
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            // Any error that is not offline leaves all local state unchanged.
            if (!e.isOffline()) {
                throw e
            }
            // Offline - keep the change locally.
            withContext(ioDispatcher) {
                applyLocalFavoriteState(resolvedId, isFavorite)
            }
        }
    }

    /**
     * Apply favorite state change locally to cached map items, detail cache, and disk caches.
     * No network I/O — runs on ioDispatcher.
     */
    private fun applyLocalFavoriteState(
        id: String,
        isFavorite: Boolean,
    ) {
        // 1. Patch cachedMapItems
        synchronized(cachedMapItemsLock) {
            cachedMapItems = cachedMapItems.map { if (it.id == id) it.copy(isFavorite = isFavorite) else it }
            // Saving inside the lock keeps concurrent writers from storing their lists to disk out
            // of order.
            saveMapCacheToDisk(cachedMapItems)
        }

        // 2. Patch detail cache (in-memory or disk)
        val existingDto = trackCache[id] ?: loadTrackFromDisk(id)
        // A track with no detail in memory or on disk only has its map item patched.
        if (existingDto != null) {
            val updated = existingDto.copy(isFavorite = isFavorite)
            trackCache[id] = updated
            saveTrackToDisk(updated)
        }

        // 3. Bump cache version.
        _cacheVersion.update { it + 1 }
    }

    companion object
}
