package com.cyvedex.data.repo

import com.cyvedex.data.api.ApiClient
import com.cyvedex.data.api.dto.TrackMapItemDto
import com.cyvedex.data.api.dto.TrackMapResponseDto
import com.cyvedex.data.demo.DemoTrackProvider
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import java.util.concurrent.CancellationException
import kotlinx.atomicfu.locks.SynchronizedObject
import kotlinx.atomicfu.locks.synchronized
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

/**
 * Repository for track operations.
 * Provides both real API access and demo fallback.
 */
class TracksRepository(
    private val apiClient: ApiClient,
    private val demoProvider: DemoTrackProvider? = null,
    private val offlineMapItemsProvider: (() -> List<TrackMapItemDto>)? = null,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    private val cachedMapItemsLock = SynchronizedObject()
    private var cachedMapItems: List<TrackMapItemDto> = emptyList()

    companion object
    
    suspend fun getTracksMap(
        limit: Int = 50,
        offset: Int = 0,
        folder: String? = null
    ): TracksMapResult {
        // Flush pending operations first
        runCatching { flushPendingCreateTracks() }
        // Each flush is wrapped separately, so a failed create-tracks flush does not skip the
        // favorites flush, and neither blocks the fetch.
        runCatching { flushPendingFavorites() }
        
        // Try real API first
        return try {
            val client = apiClient.getHttpClient()
            
            val response: TrackMapResponseDto = client.get("/api/tracks/map") {
                parameter("limit", limit)
                parameter("offset", offset)
                folder?.let { parameter("folder", it) }
            }.body()
            
            // Only unfiltered pages feed the cache, so a folder's subset never becomes the offline
            // fallback list.
            if (folder == null) {
                withContext(ioDispatcher) {
                    updateMapCache(offset, response)
                }
            }
            
            TracksMapResult(
                items = response.items,
                nextOffset = response.nextOffset,
                source = TracksSource.NETWORK
            )
        } catch (e: Exception) {
            // Timeouts arrive as TimeoutCancellationException, a CancellationException subclass,
            // so they fall back like network errors, while any other cancellation is rethrown so
            // the coroutine still stops.
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            // Don't fallback for folder-specific requests
            if (folder != null) throw e
            
            fallbackTracksMapResult(e)
        }
    }

    private suspend fun fallbackTracksMapResult(error: Exception): TracksMapResult {
        val cause = error.failureCauseOf()
        return withContext(ioDispatcher) {
            // The disk load runs outside the lock, and an empty load is never stored, so the next
            // fallback tries the disk again.
            val cachedSnapshot = synchronized(cachedMapItemsLock) { cachedMapItems }
            val cachedItems = if (cachedSnapshot.isEmpty()) {
                loadMapCacheFromDisk().also { loaded ->
                    if (loaded.isNotEmpty()) {
                        synchronized(cachedMapItemsLock) { cachedMapItems = loaded }
                    }
                }
            } else {
                cachedSnapshot
            }
            val offlineItems = offlineMapItemsProvider?.invoke().orEmpty()

            // Cached items come first, so distinctBy keeps the cached entry when an offline item
            // has the same id.
            val offlineMergedItems = if (cachedItems.isNotEmpty()) {
                (cachedItems + offlineItems).distinctBy { it.id }
            } else {
                offlineItems
            }

            if (offlineMergedItems.isNotEmpty()) {
                // Reported as CACHE whenever any cached item exists, even if offline items were
                // merged in.
                val source = if (cachedItems.isNotEmpty()) TracksSource.CACHE else TracksSource.OFFLINE
                return@withContext TracksMapResult(
                    items = offlineMergedItems,
                    nextOffset = null,
                    source = source,
                    fallbackReason = cause
                )
            }

            val demoItems = demoProvider?.list().orEmpty()
            if (demoItems.isNotEmpty()) {
                return@withContext TracksMapResult(
                    items = demoItems,
                    nextOffset = null,
                    source = TracksSource.DEMO,
                    fallbackReason = cause
                )
            }

            // With no cache, offline or demo items, the caller sees the original failure.
            throw error
        }
    }
}
