package com.cyvedex.data.repo

import com.cyvedex.data.api.ApiClient
import com.cyvedex.data.api.dto.CreateTrackRequestDto
import com.cyvedex.data.api.dto.SetFavoriteRequestDto
import com.cyvedex.data.api.dto.TrackDto
import com.cyvedex.data.api.dto.TrackMapItemDto
import com.cyvedex.data.api.isNonRetryableOutboxError
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

class TracksRepository(
    private val apiClient: ApiClient,
    filesDir: File? = null,
    private val onTrackIdRemapped: ((oldId: String, newId: String) -> Unit)? = null,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    private val tracksCacheDir: File? = filesDir?.let { File(it, "tracks") }
    private val favoriteOutboxFile: File? = filesDir?.let { File(it, "pending_favorites.json") }
    private val cachedMapItemsLock = Any()
    private var cachedMapItems: List<TrackMapItemDto> = emptyList()
    private val trackCache = ConcurrentHashMap<String, TrackDto>()
    private val idRemapCache = ConcurrentHashMap<String, String>()

    companion object

    suspend fun flushPendingFavorites() {
        val outbox = favoriteOutboxFile ?: return
        val pending = withContext(ioDispatcher) { loadFavoriteOutboxFromDisk() }
        if (pending.isEmpty()) return
        val remaining = mutableListOf<PendingFavoriteMutationDto>()
        var stoppedEarly = false
        for (mutation in pending) {
            // After a failure, the rest are kept unsent and in their original order, still under
            // their stored ids.
            if (stoppedEarly) {
                remaining.add(mutation)
                continue
            }
            val resolvedTrackId = withContext(ioDispatcher) {
                resolveRemappedTrackId(mutation.trackId)
            }
            // Track not yet created on the server: keep the mutation for a later flush.
            if (resolvedTrackId.startsWith("local_")) {
                remaining.add(mutation)
                continue
            }
            try {
                apiClient.httpClient.patch("/api/tracks/$resolvedTrackId/favorite") {
                    setBody(SetFavoriteRequestDto(mutation.isFavorite))
                }
            } catch (e: Exception) {
                // Coroutine cancellation is rethrown so the flush stops, but a timeout counts as
                // an ordinary failed request and is retried later.
                if (e is CancellationException && e !is TimeoutCancellationException) throw e
                // Mutations that hit a non-retryable error are dropped. Any other failure keeps
                // the mutation under its resolved id and stops sending, so later mutations are not
                // applied before it.
                if (!isNonRetryableOutboxError(e)) {
                    remaining.add(mutation.copy(trackId = resolvedTrackId))
                    stoppedEarly = true
                }
            }
        }
        // The outbox file is overwritten with only the kept mutations. An empty list clears it.
        withContext(ioDispatcher) {
            saveFavoriteOutboxToDisk(remaining)
        }
    }

    internal fun resolveRemappedTrackId(id: String): String {
        if (!id.startsWith("local_")) return id
        // Memory is checked before the disk remap file, and disk hits are cached. With no mapping,
        // the local id is returned unchanged and the caller treats it as not yet created.
        idRemapCache[id]?.let { return it }
        val remap = loadIdRemapFromDisk()
        remap[id]?.let { resolved ->
            idRemapCache[id] = resolved
            return resolved
        }
        return id
    }

    internal fun reconcileOptimisticTrack(req: CreateTrackRequestDto, created: TrackDto, explicitLocalId: String? = null) {
        val evictedLocalIds = evictOptimisticTrack(req, explicitLocalId)
        trackCache[created.id] = created
        saveTrackToDisk(created)
        prependTrackToMapCache(created)
        if (evictedLocalIds.isNotEmpty()) {
            // Remaps are persisted so local ids still resolve after a restart.
            val remaps = loadIdRemapFromDisk().toMutableMap()
            evictedLocalIds.forEach { localId ->
                idRemapCache[localId] = created.id
                remaps[localId] = created.id
            }
            saveIdRemapToDisk(remaps)
            // Queued favorites for evicted placeholders are rewritten to the server id, so a flush
            // can send them.
            val favOutbox = loadFavoriteOutboxFromDisk()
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
            tracksCacheDir?.listFiles { f -> f.name.startsWith("local_") && f.name.endsWith(".json") }
                ?.forEach { file ->
                    val id = file.name.removeSuffix(".json")
                    // Track files that fail to load are skipped.
                    val diskTrack = loadTrackFromDisk(id) ?: return@forEach
                    if (diskTrack.name == req.name && diskTrack.profile == req.profile) {
                        matchingLocalIds.add(id)
                    }
                }
        }
        // The lock covers the whole read, filter and save of the map cache.
        synchronized(cachedMapItemsLock) {
            // Удаляем placeholder и его маркер на карте тем же решением.
            // В explicit-режиме не трогаем чужой local_ маркер на карте.
            if (explicitLocalId == null) {
                // Only the first matching map marker is added here.
                cachedMapItems.firstOrNull { it.id.startsWith("local_") && it.name == req.name && it.profile == req.profile }?.let {
                    matchingLocalIds.add(it.id)
                }
            }
            if (matchingLocalIds.isNotEmpty()) {
                cachedMapItems = cachedMapItems.filterNot { it.id in matchingLocalIds }
                saveMapCacheToDisk(cachedMapItems)
            }
        }
        matchingLocalIds.forEach { localId ->
            trackCache.remove(localId)
            deleteTrackFromDisk(localId)
        }
        // An empty set means nothing matched, and the caller records no remap.
        return matchingLocalIds
    }

}
