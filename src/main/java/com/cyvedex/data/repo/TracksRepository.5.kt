package com.cyvedex.data.repo

import com.cyvedex.data.api.ApiClient
import com.cyvedex.data.api.dto.TrackDto
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class TracksRepository(
        private val apiClient: ApiClient,
        private val ioDispatcher: CoroutineDispatcher,
) {
    companion object

    internal val trackCache = ConcurrentHashMap<String, TrackDto>()

    private val _cacheVersion = MutableStateFlow(0)

    /**
     * Fetches full track details from the network and caches them. On failure, falls back to the
     * cached copy, if any.
     */
    suspend fun getTrack(id: String): TrackResult {
        // The id is resolved before the request, and the cache is keyed by this resolved id.
        val localId = withContext(ioDispatcher) { resolveRemappedTrackId(id) }
        return try {
            val remote: TrackDto = apiClient.httpClient.get("/api/tracks/$localId").body()
            withContext(ioDispatcher) { cacheFetchedTrack(localId, remote) }
            TrackResult(track = remote, source = TracksSource.NETWORK)
        } catch (error: Exception) {
            // Timeouts are a subclass of CancellationException, so they are excluded here and fall
            // back to the cache like other failures; any other cancellation propagates.
            if (error is CancellationException && error !is TimeoutCancellationException) {
                throw error
            }
            val cause = failureCauseOf(error)
            val fromCache = trackCache[localId]
            if (fromCache != null) {
                TrackResult(track = fromCache, source = TracksSource.CACHE, cause = cause)
            } else {
                withContext(ioDispatcher) { failedTrackResult(localId, error, cause) }
            }
        }
    }

    suspend fun deleteTrack(id: String) {
        val localId = withContext(ioDispatcher) { resolveRemappedTrackId(id) }
        // Ids prefixed "local_" are deleted locally and never sent to the server.
        if (localId.startsWith("local_")) {
            withContext(ioDispatcher) { deleteLocalTrack(localId) }
        } else {
            apiClient.httpClient.delete("/api/tracks/$localId")
        }
        // Both the caller's id and the resolved id are dropped, so no stale entry survives under
        // either key.
        withContext(ioDispatcher) { removeTrackIds(setOf(id, localId)) }
        // Bumped only after removal, so observers re-read a cache without the track.
        _cacheVersion.update { it + 1 }
    }

    suspend fun restoreTrack(id: String): TrackDto {
        val restoreId = withContext(ioDispatcher) { resolveTrackIdForRestore(id) }
        val restored = apiClient.restoreTrack(restoreId)
        withContext(ioDispatcher) { cacheRestoredTrack(restored) }
        _cacheVersion.update { it + 1 }
        return restored
    }

}
