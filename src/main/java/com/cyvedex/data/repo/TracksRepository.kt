/*
 * Keeps the user's track list and track details in step between the backend, reached through
 * ApiClient's Ktor HTTP client, and JSON files under the app's files directory, with in-memory
 * copies in front of the files. Reads try the network first, then fall back to memory, disk, an
 * offline provider and finally demo tracks. Creates and favorite changes made while offline use
 * ids starting with "local_" and are queued in a create outbox or a favorite outbox on disk.
 * reconcileOptimisticTrack replaces such placeholders with the server track and records
 * local-to-server pairs in an id remap, which the id-taking methods consult before building a URL.
 * The map list is replaced as a whole under one lock and mirrored to disk, and cacheVersion is
 * raised after changes so observers can reload.
 */
package com.cyvedex.data.repo

import android.content.Context
import com.cyvedex.core.gpx.GpxWaypoint
import com.cyvedex.core.poi.toPersistedPoiType
import com.cyvedex.data.api.ApiClient
import com.cyvedex.data.api.ApiException
import com.cyvedex.data.api.isNonRetryableOutboxError
import com.cyvedex.data.api.isOffline
import com.cyvedex.data.api.dto.ActiveShareInfoDto
import com.cyvedex.data.api.dto.CreateRoutePoiBatchRequestDto
import com.cyvedex.data.api.dto.CreateShareResponseDto
import com.cyvedex.data.api.dto.CreateTrackRequestDto
import com.cyvedex.data.api.dto.DiscoverRouteItemDto
import com.cyvedex.data.api.dto.DiscoverRoutesResponseDto
import com.cyvedex.data.api.dto.GetActiveShareResponseDto
import com.cyvedex.data.api.dto.PublicRouteDetailDto
import com.cyvedex.data.api.dto.PublicRouteSaveResponseDto
import com.cyvedex.data.api.dto.PublicSharedProjectDto
import com.cyvedex.data.api.dto.RoutePoiBatchItemDto
import com.cyvedex.data.api.dto.SaveShareResponseDto
import com.cyvedex.data.api.dto.SetFavoriteRequestDto
import com.cyvedex.data.api.dto.TrackDto
import com.cyvedex.data.api.dto.TrackMapItemDto
import com.cyvedex.data.api.dto.TrackMapResponseDto
import com.cyvedex.data.demo.DemoTrackProvider
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

/**
 * Maps a failure to a typed [TracksFailureCause]. [ApiException.Unauthorized] is recognised both on the exception
 * itself and as its immediate cause; `OFFLINE` is checked on the top-level exception only.
 */
fun failureCauseOf(e: Exception): TracksFailureCause = when {
    // Checked first, so an auth failure takes precedence over the offline test below when both
    // would match.
    e.isOrWraps<ApiException.Unauthorized>() -> TracksFailureCause.AUTH_EXPIRED
    // Every other exception, whatever its type, falls through to SERVER_ERROR.
    e.isOffline() -> TracksFailureCause.OFFLINE
    else -> TracksFailureCause.SERVER_ERROR
}

/**
 * Looks exactly one level down: for A caused by B caused by Unauthorized it returns false, because
 * only A and B are tested. The type parameter is reified so that `is T` can be checked at runtime.
 */
private inline fun <reified T : Throwable> Throwable.isOrWraps(): Boolean =
    this is T || cause is T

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
 * @param onPendingTracksSynced Called after a queued offline creation reached the server.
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
    private val onPendingTracksSynced: (suspend (String?, TrackDto) -> Unit)? = null,
) {
    companion object {
        /**
         * Same value as the literal default limit of 50 in getTracksMap.
         */
        const val DEFAULT_PAGE_SIZE = 50
    }

    /**
     * Null without a context, in which case fallbackTracksMapResult gets no demo items and
     * rethrows when nothing else is cached.
     */
    internal val demoProvider = context?.let { DemoTrackProvider(it) }
    /**
     * ignoreUnknownKeys lets responses and older cache files with extra fields still decode;
     * explicitNulls = false leaves null properties out when encoding and reads missing nullable
     * fields as null.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
    }
    /**
     * All five cache files live under filesDir/cache and are null without a context, so each save
     * or load below then returns early with an empty or null result.
     */
    private val mapCacheFile: File? = context?.let { File(it.filesDir, "cache/tracks_map_cache.json") }
    private val tracksCacheDir: File? = context?.let { File(it.filesDir, "cache/tracks") }
    private val createOutboxFile: File? = context?.let { File(it.filesDir, "cache/tracks_create_outbox.json") }
    private val favoriteOutboxFile: File? = context?.let { File(it.filesDir, "cache/tracks_favorite_outbox.json") }
    private val idRemapFile: File? = context?.let { File(it.filesDir, "cache/tracks_id_remap.json") }
    /**
     * cachedMapItems is never mutated in place, only reassigned to a new list while this lock is
     * held. A reader that copies the reference under the lock therefore has a stable snapshot.
     */
    internal val cachedMapItemsLock = Any()
    internal var cachedMapItems: List<TrackMapItemDto> = emptyList()
    /**
     * Full tracks keyed by id, including "local_" placeholders. It is concurrent because it is
     * touched both from callers' threads and inside the IO dispatcher.
     */
    internal val trackCache = ConcurrentHashMap<String, TrackDto>()
    /**
     * In-memory mirror of idRemapFile mapping a local id to its server id. It is filled at
     * construction and whenever resolveRemappedTrackId reads the file.
     */
    private val idRemapCache = ConcurrentHashMap<String, String>()
    /**
     * Only ever incremented by one, so a collector sees a new value after each change that bumps
     * it.
     */
    private val _cacheVersion = MutableStateFlow(0)
    val cacheVersion: StateFlow<Int> = _cacheVersion.asStateFlow()

    /**
     * Runs synchronously on the constructing thread and reads two files there. An empty or
     * unreadable map cache leaves the initial empty list in place.
     */
    init {
        if (context != null) {
            val diskItems = loadMapCacheFromDisk()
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
        // Without a context there is no outbox file and nothing to flush.
        val file = createOutboxFile ?: return
        val pending = withContext(ioDispatcher) { loadPendingCreateOutbox(file) }
        if (pending.isEmpty()) {
            return
        }

        // Entries are handled in queue order. After the first retryable failure, hadFailure stops
        // any further sends, so later entries never reach the server ahead of an earlier one.
        // Example: queue [A, B, C] where B times out: A is sent, and remaining becomes [B, C].
        val remaining = mutableListOf<PendingCreateTrackDto>()
        var hadFailure = false
        for (entry in pending) {
            if (hadFailure) {
                remaining += entry
                continue
            }
            val request = entry.request

            try {
                // Posts the stored request unchanged to the same endpoint createTrack uses.
                val created: TrackDto = apiClient.httpClient.post("/api/tracks") {
                    setBody(request)
                }.body()
                // Local reconciliation runs before the onPendingTracksSynced callback, so the
                // callback sees the updated caches.
                withContext(ioDispatcher) { reconcileFlushedTrack(request, created, entry) }
                // entry.localId is null for entries read from the older bare-request format in
                // loadCreateOutboxFromDisk.
                onPendingTracksSynced?.invoke(entry.localId, created)
            } catch (e: Exception) {
                // Cancellation other than a timeout is rethrown and ends the flush at once. A
                // timeout is treated like any other failure.
                if (e is CancellationException &&
                    e !is TimeoutCancellationException
                ) {
                    throw e
                }
                // A non-retryable failure is not added to remaining, so the entry leaves the
                // queue, and the loop goes on to the next entry.
                if (e.isNonRetryableOutboxError()) {
                    withContext(ioDispatcher) { evictFlushedTrack(request, entry) }
                } else {
                    // A retryable failure keeps this entry and all later ones for the next flush.
                    hadFailure = true
                    remaining += entry
                }
            }
        }

        // The queue is overwritten with the entries not sent and not dropped, plus any queued while
        // this flush ran; when every entry was handled and none was added, an empty list is written.
        withContext(ioDispatcher) {
            // The file is read again because entries may have been appended while requests were in
            // flight. Entries equal to one read at the start are ignored here. Example: pending
            // [A, B], file now [A, B, C], B failed: [B, C] is written.
            val added = loadCreateOutboxFromDisk().filterNot { it in pending }
            saveRemainingCreateOutbox(remaining + added)
        }
    }

    /**
     * Sends queued favorite changes in queue order, one PATCH each. A success or a non-retryable
     * failure removes the mutation, because neither adds it to remaining. A retryable failure
     * keeps it and every later mutation.
     */
    suspend fun flushPendingFavorites() {
        val outbox = favoriteOutboxFile ?: return
        val pending = withContext(ioDispatcher) { loadFavoriteOutboxFromDisk() }
        if (pending.isEmpty()) return
        val remaining = mutableListOf<PendingFavoriteMutationDto>()
        var stoppedEarly = false
        for (mutation in pending) {
            if (stoppedEarly) {
                remaining.add(mutation)
                continue
            }
            // Resolved per mutation because a create flush may have mapped the local id to a
            // server id since the mutation was queued.
            val resolvedTrackId = withContext(ioDispatcher) {
                resolveRemappedTrackId(mutation.trackId)
            }
            // Track not yet created on the server: keep the mutation for a later flush.
            if (resolvedTrackId.startsWith("local_")) {
                remaining.add(mutation)
                continue
            }
            try {
                // On success the mutation is simply not kept.
                apiClient.httpClient.patch("/api/tracks/$resolvedTrackId/favorite") {
                    setBody(SetFavoriteRequestDto(mutation.isFavorite))
                }
            } catch (e: Exception) {
                if (e is CancellationException && e !is TimeoutCancellationException) throw e
                // Non-retryable errors fall through without adding the mutation, which drops it,
                // and the loop continues.
                if (!e.isNonRetryableOutboxError()) {
                    // Stored under the resolved id, so the next flush does not need the remap for
                    // it.
                    remaining.add(mutation.copy(trackId = resolvedTrackId))
                    stoppedEarly = true
                }
            }
        }
        // The outbox file is overwritten with the kept mutations plus any queued while this flush
        // ran, which replace older entries for the same track. An empty list clears it.
        withContext(ioDispatcher) {
            // Example: pending [t1 → true], and during the flush the user sets t1 → false. Then
            // added is [t1 → false], the kept t1 → true is filtered out, and only t1 → false is
            // written.
            val added = loadFavoriteOutboxFromDisk().filterNot { it in pending }
            saveFavoriteOutboxToDisk(
                remaining.filterNot { kept -> added.any { it.trackId == kept.trackId } } + added
            )
        }
    }

    /**
     * Server ids pass through untouched. A local id is looked up in memory, then in the file, and
     * a file hit is cached. An unknown local id is returned unchanged, so callers can test the
     * "local_" prefix to see that the track has no server id yet. A miss reads the file each time,
     * which is why callers run this on the IO dispatcher.
     */
    internal fun resolveRemappedTrackId(id: String): String {
        if (!id.startsWith("local_")) return id
        idRemapCache[id]?.let { return it }
        val remap = loadIdRemapFromDisk()
        remap[id]?.let { resolved ->
            idRemapCache[id] = resolved
            return resolved
        }
        return id
    }

    /**
     * Order matters: placeholders are evicted first, then the server track is stored in memory, on
     * disk and at the head of the map list. Only after that are the remap and the favorite outbox
     * updated, and callbacks run last, once all disk state points at the new id.
     */
    internal fun reconcileOptimisticTrack(req: CreateTrackRequestDto, created: TrackDto, explicitLocalId: String? = null) {
        val evictedLocalIds = evictOptimisticTrack(req, explicitLocalId)
        trackCache[created.id] = created
        saveTrackToDisk(created)
        prependTrackToMapCache(created)
        if (evictedLocalIds.isNotEmpty()) {
            // Reads the file and adds to it, so mappings already recorded for other tracks are
            // kept.
            val remaps = loadIdRemapFromDisk().toMutableMap()
            evictedLocalIds.forEach { localId ->
                idRemapCache[localId] = created.id
                remaps[localId] = created.id
            }
            saveIdRemapToDisk(remaps)
            val favOutbox = loadFavoriteOutboxFromDisk()
            // The favorite outbox is rewritten only if one of its entries refers to an evicted id.
            if (favOutbox.any { it.trackId in evictedLocalIds }) {
                val remapped = favOutbox.map { fav ->
                    if (fav.trackId in evictedLocalIds) fav.copy(trackId = created.id) else fav
                }
                saveFavoriteOutboxToDisk(remapped)
            }
            evictedLocalIds.forEach { localId ->
                onTrackIdRemapped?.invoke(localId, created.id)
            }
        }
    }

    /**
     * Returns every local id it removed. Without an explicit id, matching is by exact name and
     * profile. Example: two offline drafts both named "Loop" with profile "road" are both evicted
     * when one create for "Loop"/"road" succeeds.
     */
    internal fun evictOptimisticTrack(
        req: CreateTrackRequestDto,
        explicitLocalId: String? = null
    ): Set<String> {
        // Собираем ОБА источника кандидатов: in-memory trackCache И файлы в tracksCacheDir.
        //
        // Ищем по (name, profile). matchingLocalIds может быть несколько, если пользователь успел
        // создать local_ несколько раз с одинаковыми name+profile.
        val matchingLocalIds: MutableSet<String> = mutableSetOf()
        if (explicitLocalId != null) {
            // Размечаем только переданный placeholder, чужие local_ не трогаем.
            matchingLocalIds.add(explicitLocalId)
        } else {
            trackCache.values
                .filter { it.id.startsWith("local_") && it.name == req.name && it.profile == req.profile }
                .forEach { matchingLocalIds.add(it.id) }
            // listFiles returns null when the directory is missing or unreadable, and then nothing
            // is added. Files that fail to decode are skipped.
            tracksCacheDir?.listFiles { f -> f.name.startsWith("local_") && f.name.endsWith(".json") }
                ?.forEach { file ->
                    val id = file.name.removeSuffix(".json")
                    val diskTrack = loadTrackFromDisk(id) ?: return@forEach
                    if (diskTrack.name == req.name && diskTrack.profile == req.profile) {
                        matchingLocalIds.add(id)
                    }
                }
        }
        // The map list is filtered and saved under the lock, so no other writer can interleave
        // between the read and the reassignment.
        synchronized(cachedMapItemsLock) {
            // Удаляем placeholder и его маркер на карте тем же решением.
            // В explicit-режиме не трогаем чужой local_ маркер на карте.
            if (explicitLocalId == null) {
                // Only the first matching map marker is added here. Others whose ids were already
                // collected from the caches are still removed by the filter below.
                cachedMapItems.firstOrNull { it.id.startsWith("local_") && it.name == req.name && it.profile == req.profile }?.let {
                    matchingLocalIds.add(it.id)
                }
            }
            if (matchingLocalIds.isNotEmpty()) {
                cachedMapItems = cachedMapItems.filterNot { it.id in matchingLocalIds }
                // The map file is written only when something was removed.
                saveMapCacheToDisk(cachedMapItems)
            }
        }
        // Removal from the track cache and disk happens after the lock is released, since those
        // stores do not use it.
        matchingLocalIds.forEach { localId ->
            trackCache.remove(localId)
            deleteTrackFromDisk(localId)
        }
        return matchingLocalIds
    }

    /**
     * Flush errors are swallowed by runCatching, so a failing flush never stops the list request.
     */
    suspend fun getTracksMap(
        limit: Int = 50,
        offset: Int = 0,
        folder: String? = null
    ): TracksMapResult {
        // Flush pending operations first
        runCatching { flushPendingCreateTracks() }
        runCatching { flushPendingFavorites() }
        
        // Try real API first
        return try {
            val client = apiClient.httpClient
            
            val response: TrackMapResponseDto = client.get("/api/tracks/map") {
                parameter("limit", limit)
                parameter("offset", offset)
                folder?.let { parameter("folder", it) }
            }.body()
            
            // Only unfiltered pages are merged into the cache; folder pages are returned but not
            // stored.
            if (folder == null) {
                withContext(ioDispatcher) {
                    mergeTracksMapPage(offset, response)
                }
            }
            
            TracksMapResult(
                items = response.items,
                nextOffset = response.nextOffset,
                source = TracksSource.NETWORK
            )
        } catch (e: Exception) {
            // Folder requests rethrow any failure; only the all-tracks list has an offline
            // fallback.
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            // Don't fallback for folder-specific requests
            if (folder != null) throw e
            
            fallbackTracksMapResult(e)
        }
    }

    /**
     * Sources are tried in order: the memory list, the disk file, the offline provider, then demo
     * tracks. If all are empty, the original error is rethrown. The cause is computed once and
     * attached to whichever result is returned.
     */
    private suspend fun fallbackTracksMapResult(error: Exception): TracksMapResult {
        val cause = failureCauseOf(error)
        return withContext(ioDispatcher) {
            val cachedSnapshot = synchronized(cachedMapItemsLock) { cachedMapItems }
            // An empty memory list triggers a disk read, and a non-empty result is stored back so
            // the next fallback does not read the file again.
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

            // distinctBy keeps the first occurrence, so a cached item wins over an offline item
            // with the same id. Example: cached [A, B] and offline [B', C] give [A, B, C].
            val offlineMergedItems = if (cachedItems.isNotEmpty()) {
                (cachedItems + offlineItems).distinctBy { it.id }
            } else {
                offlineItems
            }

            if (offlineMergedItems.isNotEmpty()) {
                // Reported as CACHE whenever any cached item is present, even if offline items
                // were added. OFFLINE means the provider alone supplied the list.
                val source = if (cachedItems.isNotEmpty()) TracksSource.CACHE else TracksSource.OFFLINE
                // nextOffset is null, so callers get no further pages from a fallback.
                return@withContext TracksMapResult(
                    items = offlineMergedItems,
                    nextOffset = null,
                    source = source,
                    cause = cause
                )
            }

            val demoItems = demoProvider?.list().orEmpty()
            if (demoItems.isNotEmpty()) {
                return@withContext TracksMapResult(
                    items = demoItems,
                    nextOffset = null,
                    source = TracksSource.DEMO,
                    cause = cause
                )
            }

            // Thrown from inside withContext, so it propagates out of getTracksMap to the caller.
            throw error
        }
    }

    /**
     * Fetches full track details from the network and caches them. On failure, falls back to the
     * cached copy, if any.
     */
    suspend fun getTrack(id: String): TrackResult {
        // The resolved id is used for the request, the cache write and both fallbacks, so a
        // remapped local id is served under its server id.
        val localId = withContext(ioDispatcher) { resolveRemappedTrackId(id) }
        return try {
            val remote: TrackDto = apiClient.httpClient.get("/api/tracks/$localId").body()
            withContext(ioDispatcher) { cacheTrack(localId, remote) }
            TrackResult(track = remote, source = TracksSource.NETWORK)
        } catch (error: Exception) {
            if (error is CancellationException && error !is TimeoutCancellationException) {
                throw error
            }
            val cause = failureCauseOf(error)
            // The memory cache is read without switching dispatchers; only a miss goes to
            // resolveTrackFallback on the IO dispatcher.
            val fromCache = trackCache[localId]
            if (fromCache != null) {
                TrackResult(track = fromCache, source = TracksSource.CACHE, cause = cause)
            } else {
                withContext(ioDispatcher) { resolveTrackFallback(localId, error, cause) }
            }
        }
    }

    /**
     * Local ids are deleted only locally; server ids need the DELETE to succeed. If the request
     * throws, the map commit and the version bump are skipped. Both the given id and the resolved
     * id are removed from the map, which covers a marker still stored under the local id.
     */
    suspend fun deleteTrack(id: String) {
        val localId = withContext(ioDispatcher) { resolveRemappedTrackId(id) }
        if (localId.startsWith("local_")) {
            withContext(ioDispatcher) { deleteTrackCommit(localId) }
        } else {
            apiClient.httpClient.delete("/api/tracks/$localId")
        }
        withContext(ioDispatcher) { deleteTrackMapCommit(setOf(id, localId)) }
        _cacheVersion.update { it + 1 }
    }

    /**
     * resolveRestoredTrackId chooses the id sent to the server. The restoreTrack(restored) call
     * inside takes a TrackDto and is a different overload from this one.
     */
    suspend fun restoreTrack(id: String): TrackDto {
        val restoreId = withContext(ioDispatcher) { resolveRestoredTrackId(id) }
        val restored = apiClient.restoreTrack(restoreId)
        withContext(ioDispatcher) { restoreTrack(restored) }
        _cacheVersion.update { it + 1 }
        return restored
    }

    suspend fun cloneTrack(id: String): TrackDto {
        val localTrackId = withContext(ioDispatcher) { resolveRemappedTrackId(id) }
        // Posts with no body; the returned track is committed locally before observers are
        // notified.
        val response = apiClient.httpClient.post("/api/tracks/$localTrackId/clone")
        val trackDto = response.body<TrackDto>()
        withContext(ioDispatcher) { cloneTrackCommit(trackDto) }
        // Signal observers that cached track data has changed.
        _cacheVersion.update { it + 1 }
        return trackDto
    }

    /**
     * Returns the share field of the response, which may be null. This and the two share methods
     * below resolve the id first and have no offline fallback, so any error reaches the caller.
     */
    suspend fun getActiveTrackShare(id: String): ActiveShareInfoDto? {
        val localTrackId = withContext(ioDispatcher) { resolveRemappedTrackId(id) }
        val response = apiClient.httpClient.get("/api/tracks/$localTrackId/shares")
        val dto: GetActiveShareResponseDto = response.body<GetActiveShareResponseDto>()
        return dto.share
    }

    suspend fun createTrackShare(id: String): CreateShareResponseDto {
        val localTrackId = withContext(ioDispatcher) { resolveRemappedTrackId(id) }
        val response = apiClient.httpClient.post("/api/tracks/$localTrackId/shares")
        return response.body<CreateShareResponseDto>()
    }

    suspend fun revokeTrackShare(trackId: String, shareId: String) {
        val localTrackId = withContext(ioDispatcher) { resolveRemappedTrackId(trackId) }
        apiClient.httpClient.post("/api/tracks/$localTrackId/shares/$shareId/revoke")
    }

    /**
     * Looked up by token alone; no cache is read or written.
     */
    suspend fun getSharedRoute(shareToken: String): PublicSharedProjectDto {
        val response = apiClient.httpClient.get("/api/shared-projects/$shareToken")
        return response.body()
    }

    /**
     * Save a publicly shared route into My routes.
     */
    suspend fun saveSharedRoute(shareToken: String): SaveShareResponseDto {
        val response = apiClient.httpClient.post("/api/shared-projects/$shareToken/save")
        val result: SaveShareResponseDto = response.body()
        // No local cache is changed here; the bump only prompts observers to reload.
        _cacheVersion.update { it + 1 }
        return result
    }

    /**
     * Discover public routes, optionally filtered by bounding box and bike profile.
     */
    suspend fun getDiscoverRoutes(
        bbox: String? = null,
        bikeProfile: String? = null,
        limit: Int = 30,
    ): List<DiscoverRouteItemDto> {
        // Blank filters are left out of the query, while limit is always sent.
        val response = apiClient.httpClient.get("/api/discover/routes") {
            if (!bbox.isNullOrBlank()) parameter("bbox", bbox)
            if (!bikeProfile.isNullOrBlank()) parameter("bikeProfile", bikeProfile)
            parameter("limit", limit)
        }
        val result: DiscoverRoutesResponseDto = response.body()
        return result.items
    }

    /**
     * Load public route detail by slug.
     */
    suspend fun getPublicRouteDetail(slug: String): PublicRouteDetailDto {
        val response = apiClient.httpClient.get("/api/public-routes/$slug")
        return response.body()
    }

    /**
     * Save a public route copy into My routes.
     */
    suspend fun savePublicRouteCopy(slug: String): PublicRouteSaveResponseDto {
        val response = apiClient.httpClient.post("/api/public-routes/$slug/save")
        val result: PublicRouteSaveResponseDto = response.body()
        _cacheVersion.update { it + 1 }
        return result
    }

    /**
     * Online: after the server creates the track, queued creates are flushed before this track is
     * committed locally. Offline: a placeholder with a fresh local id is stored and returned
     * instead. Any other failure is rethrown with nothing saved.
     */
    suspend fun createTrack(request: CreateTrackRequestDto): TrackDto {
        return try {
            val response: TrackDto = apiClient.httpClient
                .post("/api/tracks") { setBody(request) }
                .body()
            runCatching { flushPendingCreateTracks() }
            withContext(ioDispatcher) {
                createTrackCommit(response)
            }
            _cacheVersion.update { it + 1 }
            response
        } catch (e: Exception) {
            // Same cancellation rule as the other methods, written with the fully qualified
            // kotlinx names.
            if (e is kotlinx.coroutines.CancellationException && e !is kotlinx.coroutines.TimeoutCancellationException) throw e
            if (!e.isOffline()) throw e
            // Offline: save locally and queue for retry.
            val tempId = "local_${java.util.UUID.randomUUID()}"
            // ISO-8601 text of the current instant, used as createdAt on the placeholder.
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
                createTrackOptimistic(tempId, request, localTrack)
            }
            _cacheVersion.update { it + 1 }
            localTrack
        }
    }

    /**
     * The start coordinate is the first point of the first feature. A track without one, or whose
     * first point has fewer than two values, is left out of the map list. Only the first two
     * values of that point are stored.
     */
    internal fun prependTrackToMapCache(track: TrackDto) {
        val startCoord = track.geometry.features.firstOrNull()?.geometry?.coordinates?.firstOrNull()
        if (startCoord == null || startCoord.size < 2) return
        synchronized(cachedMapItemsLock) {
            val item = TrackMapItemDto(
                id = track.id,
                name = track.name,
                profile = track.profile,
                startCoordinate = startCoord.take(2),
                distanceKm = track.stats.distanceKm,
                elevationUpM = track.stats.elevationUpM,
                elevationDownM = track.stats.elevationDownM,
                colorHex = track.colorHex,
                isFavorite = track.isFavorite,
                updatedAt = track.createdAt,
                createdAt = track.createdAt,
            )
            // Any older item with the same id is removed, so the track appears once at the front.
            // Example: [B, A] plus an updated A gives [A', B].
            cachedMapItems = listOf(item) + cachedMapItems.filterNot { it.id == track.id }
            saveMapCacheToDisk(cachedMapItems)
        }
    }

    /**
     * A local id is only stored locally. A server id is sent at once, and on an offline failure
     * the change is stored locally instead. Other failures are rethrown with nothing changed
     * locally.
     */
    suspend fun setFavorite(
        id: String,
        isFavorite: Boolean,
    ) {
        val resolvedId = withContext(ioDispatcher) { resolveRemappedTrackId(id) }
        if (resolvedId.startsWith("local_")) {
            // Local tracks have no server representation yet; the change is queued and sent once
            // the flushed create maps the local id to the server id.
            withContext(ioDispatcher) {
                setFavoriteState(resolvedId, isFavorite)
            }
            return
        }
        try {
            apiClient.httpClient
                .patch("/api/tracks/$resolvedId/favorite") {
                    setBody(SetFavoriteRequestDto(isFavorite))
                }
            // Server synced - older queued mutations of this track are dropped so the flush cannot
            // send them after this one; the other queued offline mutations are flushed.
            withContext(ioDispatcher) {
                // Each queued id is resolved first, so an entry still stored under a local id that
                // now maps to resolvedId is removed as well.
                saveFavoriteOutboxToDisk(
                    loadFavoriteOutboxFromDisk().filterNot { resolveRemappedTrackId(it.trackId) == resolvedId },
                )
            }
            // Runs after the cleanup, so what it sends are only queued changes for other tracks.
            runCatching { flushPendingFavorites() }
            // Update local state and cache.
            withContext(ioDispatcher) {
                // Local state changes only after the server accepted the change; the offline
                // branch uses setFavoriteState instead.
                applyLocalFavoriteState(resolvedId, isFavorite)
            }
        } catch (e: Exception) {
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            // Errors that are not offline leave local state and the outbox untouched.
            if (!e.isOffline()) {
                throw e
            }
            // Offline - keep the change locally and queue it for the next flush.
            withContext(ioDispatcher) {
                setFavoriteState(resolvedId, isFavorite)
            }
        }
    }

    /**
     * Apply favorite state change locally to cached map items, detail cache, and disk caches.
     * No network I/O — runs on ioDispatcher.
     */
    internal fun applyLocalFavoriteState(
        id: String,
        isFavorite: Boolean,
    ) {
        // 1. Patch cachedMapItems
        synchronized(cachedMapItemsLock) {
            // The list is replaced and the file rewritten even when no item has this id.
            cachedMapItems = cachedMapItems.map { if (it.id == id) it.copy(isFavorite = isFavorite) else it }
            saveMapCacheToDisk(cachedMapItems)
        }

        // 2. Patch detail cache (in-memory or disk)
        val existingDto = trackCache[id] ?: loadTrackFromDisk(id)
        // A track with no cached copy gets no new entry. A copy found only on disk is put back
        // into memory.
        if (existingDto != null) {
            val updated = existingDto.copy(isFavorite = isFavorite)
            trackCache[id] = updated
            saveTrackToDisk(updated)
        }

        // 3. Bump cache version.
        _cacheVersion.update { it + 1 }
    }

    /**
     * An empty list returns before any lookup. At most the first 100 POIs are used. Names are cut
     * to 200 characters and default to "Waypoint" when null or blank, descriptions are cut to
     * 10,000, and coordinates are sent as longitude then latitude. Each item gets its own random
     * clientMutationId.
     */
    suspend fun saveRoutePois(routeId: String, pois: List<GpxWaypoint>) {
        if (pois.isEmpty()) return
        val resolvedId = withContext(ioDispatcher) { resolveRemappedTrackId(routeId) }
        val limited = pois.take(100)
        // Routes with a local id are not on the server yet, so their POIs stay offline.
        if (resolvedId.startsWith("local_")) {
            // With no callback set, this returns without storing or sending anything.
            onSaveRoutePoisOffline?.invoke(resolvedId, limited)
            return
        }
        val items = limited.map { wpt ->
            RoutePoiBatchItemDto(
                clientMutationId = UUID.randomUUID().toString(),
                name = wpt.name?.take(200).orEmpty().ifBlank { "Waypoint" },
                type = wpt.type.toPersistedPoiType(),
                coordinates = listOf(wpt.lon, wpt.lat),
                description = wpt.description?.take(10_000),
                visibility = "private",
                source = "user"
            )
        }
        // The resolved server id is sent, not the id the caller passed.
        val body = CreateRoutePoiBatchRequestDto(routeId = resolvedId, items = items)
        try {
            apiClient.httpClient.post("/api/pois/route-batch") { setBody(body) }
        } catch (e: Exception) {
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            // Only offline failures with a callback present are stored for offline use; all others
            // propagate.
            if (!e.isOffline() || onSaveRoutePoisOffline == null) throw e
            onSaveRoutePoisOffline.invoke(resolvedId, limited)
        }
    }

    /**
     * Creates the cache directory when needed; write and encode errors are swallowed.
     */
    fun saveMapCacheToDisk(items: List<TrackMapItemDto>) {
        val file = mapCacheFile ?: return
        runCatching {
            file.parentFile?.let { dir -> if (!dir.exists()) dir.mkdirs() }
            file.writeText(json.encodeToString(ListSerializer(TrackMapItemDto.serializer()), items))
        }
    }

    /**
     * A missing or undecodable file yields an empty list.
     */
    internal fun loadMapCacheFromDisk(): List<TrackMapItemDto> {
        val file = mapCacheFile ?: return emptyList()
        if (!file.exists()) return emptyList()
        return runCatching {
            json.decodeFromString(ListSerializer(TrackMapItemDto.serializer()), file.readText())
        }.getOrElse { emptyList() }
    }

    /**
     * One file per track, named after its id, so a later save for the same id replaces the earlier
     * one.
     */
    fun saveTrackToDisk(track: TrackDto) {
        val dir = tracksCacheDir ?: return
        runCatching {
            if (!dir.exists()) dir.mkdirs()
            File(dir, "${track.id}.json").writeText(
                json.encodeToString(TrackDto.serializer(), track)
            )
        }
    }

    /**
     * A missing or undecodable file yields null.
     */
    fun loadTrackFromDisk(id: String): TrackDto? {
        val dir = tracksCacheDir ?: return null
        val file = File(dir, "$id.json")
        if (!file.exists()) return null
        return runCatching {
            json.decodeFromString(TrackDto.serializer(), file.readText())
        }.getOrNull()
    }

    /**
     * The result of the delete is ignored, as is a missing file.
     */
    fun deleteTrackFromDisk(id: String) {
        val dir = tracksCacheDir ?: return
        runCatching { File(dir, "$id.json").delete() }
    }

    /**
     * Reads, appends and rewrites without any lock, and does not remove duplicates: enqueuing the
     * same entry twice stores it twice.
     */
    fun enqueueCreateOutbox(entry: PendingCreateTrackDto) {
        val current = loadCreateOutboxFromDisk()
        saveCreateOutboxToDisk(current + entry)
    }

    /**
     * The return inside each runCatching leaves the function directly, so a decoding failure
     * simply moves on to the next format. If both formats fail, or the read fails, an empty list
     * is returned.
     */
    fun loadCreateOutboxFromDisk(): List<PendingCreateTrackDto> {
        val file = createOutboxFile ?: return emptyList()
        if (!file.exists()) return emptyList()
        val raw = runCatching { file.readText() }.getOrNull() ?: return emptyList()
        runCatching {
            return json.decodeFromString(ListSerializer(PendingCreateTrackDto.serializer()), raw)
        }
        // Fall back to a list of bare create requests.
        runCatching {
            // Bare requests are wrapped with a null local id.
            return json.decodeFromString(ListSerializer(CreateTrackRequestDto.serializer()), raw)
                .map { PendingCreateTrackDto(null, it) }
        }
        return emptyList()
    }

    /**
     * An empty list deletes the file instead of writing an empty array, so an absent file means
     * nothing is queued. The return inside runCatching ends the function.
     */
    fun saveCreateOutboxToDisk(items: List<PendingCreateTrackDto>) {
        val file = createOutboxFile ?: return
        runCatching {
            if (items.isEmpty()) {
                file.delete()
                return
            }
            file.parentFile?.let { dir -> if (!dir.exists()) dir.mkdirs() }
            file.writeText(json.encodeToString(ListSerializer(PendingCreateTrackDto.serializer()), items))
        }
    }

    /**
     * Keeps one mutation per track, with the latest one moved to the end. Example: [t1 → true, t2
     * → true] plus t1 → false gives [t2 → true, t1 → false].
     */
    fun enqueueFavoriteOutbox(mutation: PendingFavoriteMutationDto) {
        val current = loadFavoriteOutboxFromDisk().filterNot { it.trackId == mutation.trackId }
        saveFavoriteOutboxToDisk(current + mutation)
    }

    // A missing or unreadable file yields an empty outbox.
    internal fun loadFavoriteOutboxFromDisk(): List<PendingFavoriteMutationDto> {
        val file = favoriteOutboxFile ?: return emptyList()
        if (!file.exists()) return emptyList()
        return runCatching {
            json.decodeFromString<List<PendingFavoriteMutationDto>>(file.readText())
        }.getOrDefault(emptyList())
    }

    // An empty outbox deletes the file; write errors are ignored.
    internal fun saveFavoriteOutboxToDisk(items: List<PendingFavoriteMutationDto>) {
        val file = favoriteOutboxFile ?: return
        runCatching {
            if (items.isEmpty()) file.delete()
            else {
                file.parentFile?.mkdirs()
                file.writeText(json.encodeToString(items))
            }
        }
    }

    /**
     * A missing or undecodable file yields an empty map, so local ids then resolve to themselves.
     */
    private fun loadIdRemapFromDisk(): Map<String, String> {
        val file = idRemapFile ?: return emptyMap()
        if (!file.exists()) return emptyMap()
        return runCatching {
            json.decodeFromString<Map<String, String>>(file.readText())
        }.getOrDefault(emptyMap())
    }

    /**
     * An empty map deletes the file; write errors are swallowed.
     */
    private fun saveIdRemapToDisk(items: Map<String, String>) {
        val file = idRemapFile ?: return
        runCatching {
            if (items.isEmpty()) {
                file.delete()
            } else {
                file.parentFile?.mkdirs()
                file.writeText(json.encodeToString(items))
            }
        }
    }

}
