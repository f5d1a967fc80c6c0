/*
 * Keeps the user's tracks usable offline by pairing each server call with local JSON caches under
 * the app's files directory: a list of map entries, one file per full track, and a map from local
 * ids to server ids. When creating a track or setting a favorite fails with a network error, the
 * change is applied locally under a "local_" id and queued in an outbox file. createTrack,
 * setFavorite and getTrackMap later flush those outboxes, swap placeholders for server copies and
 * record id mappings, which resolveLocalId applies before id-based requests. With a null context
 * every file is null, so nothing is persisted and no flush runs.
 */
package app.data.repo

import android.content.Context
import app.dto.CreateRoutePoiBatchRequestDto
import app.dto.CreateShareResponseDto
import app.dto.CreateTrackRequestDto
import app.dto.DiscoverRoutesResponseDto
import app.dto.GetActiveShareResponseDto
import app.data.api.dto.PublicRouteDetailDto
import app.dto.PublicRouteSaveResponseDto
import app.dto.PublicSharedProjectDto
import app.dto.RoutePoiBatchItemDto
import app.dto.SaveShareResponseDto
import app.dto.SetFavoriteRequestDto
import app.dto.TrackDto
import app.dto.TrackMapItemDto
import app.dto.TrackMapResponseDto
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import java.io.File
import java.time.Instant
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Only context decides whether disk caching happens; each file field below is null when context is
 * null.
 */
class TrackRepository(
    private val apiClient: ApiClient,
    context: Context?,
    private val cacheStore: CacheStore<TrackMapItemDto>,
    private val syncer: Syncer,
    private val favoriteStore: OutboxStore<Boolean>,
    private val shareStore: CacheStore<TrackMapItemDto>,
    private val outboxStore: WaypointsOutboxStore?,
) {
    /**
     * All file reads and writes run on this dispatcher, so blocking disk I/O is kept off the
     * caller's dispatcher.
     */
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    private val delegate: app.track.TrackRepository? =
        context?.let { app.track.TrackRepository(it) }
    /**
     * ignoreUnknownKeys lets cached files and outboxes still decode when they hold fields the
     * current DTOs do not declare.
     */
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * Backs cachedTracks; it is rewritten in full after every change to that list.
     */
    private val mapCacheFile: File? = context?.let { File(it.filesDir, "cache/tracks_map_cache.json") }
    /**
     * Holds one "<id>.json" per full track, including "local_" placeholders made offline.
     */
    private val tracksDir: File? = context?.let { File(it.filesDir, "cache/tracks") }
    /**
     * Holds queued creates; saveCreateOutbox deletes it when the queue empties, so its existence
     * means work is pending.
     */
    private val createOutboxFile: File? = context?.let { File(it.filesDir, "cache/tracks_create_outbox.json") }
    private val favoriteOutboxFile: File? = context?.let { File(it.filesDir, "cache/tracks_favorite_outbox.json") }
    /**
     * Persists idRemap so a mapping from a placeholder to its server id survives restarts.
     */
    private val idRemapFile: File? = context?.let { File(it.filesDir, "cache/tracks_id_remap.json") }
    /**
     * Guards cachedTracks and the map cache file, and serialises the read-modify-write steps on
     * the create outbox.
     */
    private val lock = Any()
    /**
     * Always reassigned under lock, never mutated in place, so a snapshot read under the lock can
     * be used after the lock is released.
     */
    private var cachedTracks: List<TrackMapItemDto> = emptyList()
    /**
     * In-memory layer over the files in tracksDir; it is filled lazily from disk or network.
     */
    private val trackCache = ConcurrentHashMap<String, TrackDto>()
    private val idRemap = ConcurrentHashMap<String, String>()
    /**
     * Incremented after local changes so observers of revision know to reload; plain reads do not
     * change it.
     */
    private val _revision = MutableStateFlow(0)
    val revision: StateFlow<Int> = _revision.asStateFlow()

    /**
     * Runs on the constructing thread; a missing or unreadable map file leaves cachedTracks empty
     * rather than failing construction.
     */
    init {
        if (context != null) {
            val list = loadTrackMap()
            if (list.isNotEmpty()) {
                synchronized(lock) { cachedTracks = list }
            }
            idRemap.putAll(loadIdRemap())
        }
    }

    /**
     * Updates both the list entry and the full track, so map and detail views agree.
     */
    private fun setFavoriteLocally(trackId: String, isFavorite: Boolean) {
        synchronized(lock) {
            cachedTracks = cachedTracks.map { if (it.id == trackId) it.copy(is_favorite = isFavorite) else it }
            saveTrackMap(cachedTracks)
        }
        // Falls back to disk so a track not yet loaded this session is still updated; if it exists
        // nowhere, only the list changes, and revision is bumped either way.
        val existing = trackCache[trackId] ?: loadTrackFile(trackId)
        if (existing != null) {
            val updated = existing.copy(is_favorite = isFavorite)
            trackCache[trackId] = updated
            saveTrackFile(updated)
        }
        _revision.update { it + 1 }
    }

    // Replaces any pending mutation for the same track with the given one.
    private fun upsertFavoriteOutboxItem(item: PendingFavoriteMutationDto) {
        // The new item is appended at the end, so the outbox replays in order of each track's
        // latest change.
        val list = loadFavoriteOutbox().filterNot { it.trackId == item.trackId }
        saveFavoriteOutbox(list + item)
    }

    /**
     * Only "local_" ids are looked up, first in memory and then in the persisted map, and a disk
     * hit is cached. An unmapped local id comes back unchanged, and callers test the prefix to
     * decide it is still offline. Example: "local_a" mapped to "t42" yields "t42"; "t42" is
     * returned as is.
     */
    private fun resolveLocalId(id: String): String {
        if (!id.startsWith("local_")) return id
        idRemap[id]?.let { return it }
        loadIdRemap()[id]?.let {
            idRemap[id] = it
            return it
        }
        return id
    }

    /**
     * Returns an empty list when the file is missing, unreadable or undecodable in both known
     * formats.
     */
    private fun loadCreateOutbox(): List<PendingCreateTrackDto> {
        val file = createOutboxFile ?: return emptyList()
        if (!file.exists()) return emptyList()
        val text = runCatching { file.readText() }.getOrNull() ?: return emptyList()
        return runCatching {
            json.decodeFromString(
                ListSerializer(PendingCreateTrackDto.serializer()),
                text,
            )
        }.recoverCatching {
            // older outbox files hold bare requests
            json.decodeFromString(ListSerializer(CreateTrackRequestDto.serializer()), text)
                .map { PendingCreateTrackDto(it, null) }
        }.getOrDefault(emptyList())
    }

    /**
     * Write errors are swallowed; an empty list deletes the file instead of writing "[]".
     */
    private fun saveCreateOutbox(list: List<PendingCreateTrackDto>) {
        val file = createOutboxFile ?: return
        runCatching {
            if (list.isEmpty()) {
                file.delete()
            } else {
                file.parentFile?.mkdirs()
                file.writeText(
                    json.encodeToString(ListSerializer(PendingCreateTrackDto.serializer()), list),
                )
            }
        }
    }

    /**
     * Returns an empty list when the file is missing, unreadable or undecodable.
     */
    private fun loadFavoriteOutbox(): List<PendingFavoriteMutationDto> {
        val file = favoriteOutboxFile ?: return emptyList()
        if (!file.exists()) return emptyList()
        return runCatching {
            json.decodeFromString(
                ListSerializer(PendingFavoriteMutationDto.serializer()),
                file.readText(),
            )
        }.getOrDefault(emptyList())
    }

    private fun saveFavoriteOutbox(list: List<PendingFavoriteMutationDto>) {
        val file = favoriteOutboxFile ?: return
        runCatching {
            if (list.isEmpty()) {
                file.delete()
            } else {
                file.parentFile?.mkdirs()
                file.writeText(
                    json.encodeToString(ListSerializer(PendingFavoriteMutationDto.serializer()), list),
                )
            }
        }
    }

    /**
     * Returns an empty map on a missing or undecodable file; init and resolveLocalId both depend
     * on this.
     */
    private fun loadIdRemap(): Map<String, String> {
        val file = idRemapFile ?: return emptyMap()
        if (!file.exists()) return emptyMap()
        return runCatching {
            json.decodeFromString(MapSerializer(String.serializer(), String.serializer()), file.readText())
        }.getOrDefault(emptyMap())
    }

    /**
     * Writes the whole map each time, so callers pass the full current map, never a delta.
     */
    private fun saveIdRemap(map: Map<String, String>) {
        val file = idRemapFile ?: return
        runCatching {
            file.parentFile?.mkdirs()
            file.writeText(json.encodeToString(MapSerializer(String.serializer(), String.serializer()), map))
        }
    }

    private fun loadTrackMap(): List<TrackMapItemDto> {
        val file = mapCacheFile ?: return emptyList()
        if (!file.exists()) return emptyList()
        return runCatching {
            json.decodeFromString(ListSerializer(TrackMapItemDto.serializer()), file.readText())
        }.getOrDefault(emptyList())
    }

    private fun saveTrackMap(list: List<TrackMapItemDto>) {
        val file = mapCacheFile ?: return
        runCatching {
            file.parentFile?.mkdirs()
            file.writeText(json.encodeToString(ListSerializer(TrackMapItemDto.serializer()), list))
        }
    }

    /**
     * The id is used directly as the file name; any failure yields null, so callers treat it as a
     * cache miss.
     */
    private fun loadTrackFile(id: String): TrackDto? {
        val dir = tracksDir ?: return null
        val file = File(dir, "$id.json")
        if (!file.exists()) return null
        return runCatching {
            json.decodeFromString(TrackDto.serializer(), file.readText())
        }.getOrNull()
    }

    private fun saveTrackFile(track: TrackDto) {
        val dir = tracksDir ?: return
        runCatching {
            dir.mkdirs()
            val file = File(dir, "${track.id}.json")
            file.writeText(json.encodeToString(TrackDto.serializer(), track))
        }
    }

    /**
     * Builds a list entry whose start is the first two numbers of the first coordinate of the
     * first feature. Example: [8.5, 47.3, 410.0] gives start [8.5, 47.3]. Tracks without such a
     * point are not added and their old entry is not replaced. Both modification fields take
     * created_at.
     */
    private fun upsertTrackMapEntry(track: TrackDto) {
        val coords = track.geometry.features.firstOrNull()?.geometry?.coordinates?.firstOrNull() ?: return
        if (coords.size < 2) return
        val first = coords.take(2)
        synchronized(lock) {
            val item = TrackMapItemDto(
                id = track.id,
                name = track.name,
                profile = track.profile,
                start = first,
                distance_km = track.stats.distance_km,
                ascent_m = track.stats.ascent_m,
                descent_m = track.stats.descent_m,
                color_hex = track.color_hex,
                is_favorite = track.is_favorite,
                modified_at_date = track.created_at,
                modified_at = track.created_at,
            )
            // Removing the old entry first moves a re-stored track to the front instead of
            // duplicating it.
            val without = cachedTracks.filterNot { it.id == track.id }
            cachedTracks = listOf(item) + without
            saveTrackMap(cachedTracks)
        }
    }

    private fun deleteTrackFile(id: String) {
        val dir = tracksDir ?: return
        runCatching { File(dir, "$id.json").delete() }
    }


    /**
     * Resolves a placeholder id before the request, but caches and lists the track under the id
     * the server returns.
     */
    suspend fun fetchTrack(trackId: String): TrackDto {
        val id = withContext(ioDispatcher) { resolveLocalId(trackId) }
        val track = apiClient.getTrack(id)
        withContext(ioDispatcher) {
            trackCache[track.id] = track
            saveTrackFile(track)
            upsertTrackMapEntry(track)
        }
        _revision.update { it + 1 }
        return track
    }

    /**
     * Finds the placeholders that stand for a queued create, removes them from the list, memory
     * and disk, and returns their ids. With a localId only that id is used. Without one, any
     * "local_" track with the same name and profile matches. Example: for name "Loop" and profile
     * "bike", memory holding local_a and disk holding local_a and local_b gives {local_a,
     * local_b}.
     */
    private fun collectTrackIds(track: CreateTrackRequestDto, trackId: String?): LinkedHashSet<String> {
        val ids = LinkedHashSet<String>()
        if (trackId != null) {
            ids.add(trackId)
        } else {
            // match in-memory (includes local_*)
            trackCache.values
                .filter { it.id.startsWith("local_") && it.name == track.name && it.profile == track.profile }
                .forEach { ids.add(it.id) }
            // match on-disk files
            tracksDir?.listFiles { f -> f.name.endsWith(".json") }?.forEach { file ->
                val id = file.name.removeSuffix(".json")
                // Every track file is decoded when no localId is given, so this scan grows with
                // the size of the cache.
                val matched = loadTrackFile(id)
                if (id.startsWith("local_") && matched != null && matched.name == track.name && matched.profile == track.profile) {
                    ids.add(id)
                }
            }
        }
        // Only the first matching list entry is added here, but removal below drops every list
        // entry whose id is in ids.
        synchronized(lock) {
            if (trackId == null) {
                // also check in-memory tracks list
                cachedTracks.firstOrNull {
                    it.id.startsWith("local_") && it.name == track.name && it.profile == track.profile
                }?.id?.let { ids.add(it) }
            }
            if (ids.isNotEmpty()) {
                cachedTracks = cachedTracks.filterNot { it.id in ids }
                saveTrackMap(cachedTracks)
            }
        }
        // Runs outside the lock because trackCache is a concurrent map and file deletes do not
        // touch cachedTracks.
        ids.forEach {
            trackCache.remove(it)
            deleteTrackFile(it)
        }
        return ids
    }

    /**
     * Replays queued creates in order. A success swaps the placeholder for the server copy, a
     * non-retryable error discards the item and its placeholder, and the first retryable error
     * stops sending.
     */
    private suspend fun flushCreateOutbox() {
        if (createOutboxFile == null) return
        val pending = withContext(ioDispatcher) { loadCreateOutbox() }
        if (pending.isEmpty()) return
        val remaining = mutableListOf<PendingCreateTrackDto>()
        // after the first retryable failure the rest is kept untouched
        var halted = false
        for (item in pending) {
            if (halted) {
                remaining.add(item)
                continue
            }
            val request = item.request
            try {
                val created = apiClient.client.post("/api/tracks") {
                    setBody(request)
                }.body<TrackDto>()
                withContext(ioDispatcher) {
                    // Removes the offline placeholder before the server copy is stored, so the
                    // list never shows both. Items without a localId fall back to matching by name
                    // and profile. Each removed local id is mapped to the server id, so favorites
                    // queued on it resolve.
                    request?.let { collectTrackIds(it, item.localId) }?.forEach { idRemap[it] = created.id }
                    // Saving after each success keeps earlier mappings if a later step fails or
                    // the process stops mid-flush.
                    saveIdRemap(idRemap)
                    trackCache[created.id] = created
                    saveTrackFile(created)
                    upsertTrackMapEntry(created)
                }
            } catch (e: Exception) {
                // A timeout extends CancellationException but is treated as an ordinary failure;
                // any other cancellation propagates.
                if (e is CancellationException && e !is TimeoutCancellationException) throw e
                // The item is not added to remaining, so it is dropped from the outbox along with
                // its placeholder.
                if (isNonRetryableError(e)) {
                    withContext(ioDispatcher) { request?.let { collectTrackIds(it, item.localId) } }
                } else {
                    remaining.add(item)
                    halted = true
                }
            }
        }
        withContext(ioDispatcher) {
            synchronized(lock) {
                // Creates queued while this flush was running are kept after the remainder.
                val added = loadCreateOutbox().filter { n -> n.localId != null && pending.none { it.localId == n.localId } }
                // Example: the flush read [local_a], and createTrack appended local_c meanwhile;
                // if local_a succeeded, remaining is empty and the file becomes [local_c].
                saveCreateOutbox(remaining + added)
            }
        }
    }

    /**
     * Replays queued favorite changes. Items whose id still resolves to "local_" wait for their
     * create to flush. Sent items and items with non-retryable errors are dropped, and the first
     * retryable error stops sending.
     */
    private suspend fun flushFavoriteOutbox() {
        if (favoriteOutboxFile == null) return
        val pending = withContext(ioDispatcher) { loadFavoriteOutbox() }
        if (pending.isEmpty()) return
        val remaining = mutableListOf<PendingFavoriteMutationDto>()
        // after the first retryable failure the rest is kept untouched
        var halted = false
        for (item in pending) {
            if (halted) {
                remaining.add(item)
                continue
            }
            val resolved = withContext(ioDispatcher) { resolveLocalId(item.trackId) }
            // Skipped without halting, so later items for server tracks are still sent.
            if (resolved.startsWith("local_")) {
                remaining.add(item)
                continue
            }
            try {
                apiClient.client.put("/api/tracks/${resolved}/favorite") {
                    setBody(SetFavoriteRequestDto(is_favorite = item.isFavorite))
                }
            } catch (e: Exception) {
                if (e is CancellationException && e !is TimeoutCancellationException) throw e
                if (!isNonRetryableError(e)) {
                    // The resolved id is stored so the next flush needs no remap lookup for it.
                    remaining.add(item.copy(trackId = resolved))
                    halted = true
                }
            }
        }
        withContext(ioDispatcher) {
            // Mutations queued while this flush ran replace kept ones for the same track.
            val added = loadFavoriteOutbox().filterNot { it in pending }
            // Example: the flush kept t1→true after a failure while setFavorite queued t1→false;
            // added is [t1→false], the kept t1 entry is dropped, and the file becomes [t1→false].
            saveFavoriteOutbox(remaining.filterNot { kept -> added.any { it.trackId == kept.trackId } } + added)
        }
    }

    /**
     * Online, posts the track, flushes older queued creates and caches the result. On a network
     * error it creates a "local_" placeholder and queues the request. Other errors propagate with
     * no local change, and revision is bumped on both handled paths.
     */
    suspend fun createTrack(request: CreateTrackRequestDto): TrackDto {
        val track = try {
            val created = apiClient.client.post("/api/tracks") {
                setBody(request)
            }.body<TrackDto>()
            // Flush failures are swallowed so they never hide the track just created.
            runCatching { flushCreateOutbox() }
            withContext(ioDispatcher) {
                trackCache[created.id] = created
                saveTrackFile(created)
                upsertTrackMapEntry(created)
            }
            created
        } catch (e: Exception) {
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            if (!isNetworkError(e)) throw e
            // The "local_" prefix is how every other method recognises a track the server has not
            // seen.
            val tempId = "local_${UUID.randomUUID()}"
            val nowIso = Instant.now().toString()
            // The placeholder is always unfavorited, and missing cues become an empty list so the
            // DTO is complete.
            val localTrack = TrackDto(
                id = tempId,
                name = request.name,
                profile = request.profile,
                description = request.description,
                color_hex = request.color_hex,
                waypoints = request.waypoints,
                cues = request.cues ?: emptyList(),
                geometry = request.geometry,
                created_at = nowIso,
                stats = request.stats,
                is_favorite = false,
            )
            withContext(ioDispatcher) {
                trackCache[tempId] = localTrack
                saveTrackFile(localTrack)
                upsertTrackMapEntry(localTrack)
                // Holding lock makes this append alternate with flushCreateOutbox's final merge,
                // so neither overwrites the other's entries.
                synchronized(lock) { saveCreateOutbox(loadCreateOutbox() + PendingCreateTrackDto(request, tempId)) }
            }
            localTrack
        }
        _revision.update { it + 1 }
        return track
    }

    /**
     * For an unmapped local id, applies the change locally and queues it without a request. For a
     * server id, sends it, drops queued changes for the same track, flushes the rest and updates
     * locally. A network error falls back to local plus queue; other errors propagate with nothing
     * changed.
     */
    suspend fun setFavorite(trackId: String, isFavorite: Boolean) {
        val id = withContext(ioDispatcher) { resolveLocalId(trackId) }
        if (id.startsWith("local_")) {
            withContext(ioDispatcher) {
                setFavoriteLocally(id, isFavorite)
                upsertFavoriteOutboxItem(PendingFavoriteMutationDto(trackId = id, isFavorite = isFavorite))
            }
            return
        }

        try {
            apiClient.client.put("/api/tracks/${id}/favorite") {
                setBody(SetFavoriteRequestDto(is_favorite = isFavorite))
            }
            withContext(ioDispatcher) {
                // Queued ids are resolved before comparing, so a change queued under the
                // placeholder id is also dropped; otherwise a later flush could overwrite this
                // newer value.
                saveFavoriteOutbox(loadFavoriteOutbox().filterNot { resolveLocalId(it.trackId) == id })
            }
            runCatching { flushFavoriteOutbox() }
            withContext(ioDispatcher) { setFavoriteLocally(id, isFavorite) }
        } catch (e: Exception) {
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            if (!isNetworkError(e)) throw e
            withContext(ioDispatcher) {
                setFavoriteLocally(id, isFavorite)
                upsertFavoriteOutboxItem(PendingFavoriteMutationDto(trackId = id, isFavorite = isFavorite))
            }
        }
    }

    /**
     * Server-only; a failure propagates and nothing is cached. The clone is stored and listed
     * under its new server id.
     */
    suspend fun cloneTrack(trackId: String): TrackDto {
        val id = withContext(ioDispatcher) { resolveLocalId(trackId) }
        val track = apiClient.client.post("/api/tracks/${id}/clone").body<TrackDto>()
        withContext(ioDispatcher) {
            trackCache[track.id] = track
            saveTrackFile(track)
            upsertTrackMapEntry(track)
        }
        _revision.update { it + 1 }
        return track
    }

    /**
     * For an unmapped local id, both outboxes drop it so its create is never sent. A server delete
     * that throws stops before any local cleanup. Both the given and the resolved ids are removed;
     * deleteTrack("local_a") mapped to "t42" deletes t42 on the server and drops local_a and t42
     * locally.
     */
    suspend fun deleteTrack(trackId: String) {
        val id = withContext(ioDispatcher) { resolveLocalId(trackId) }
        // Delete on server first, then clean up the local cache
        if (id.startsWith("local_")) {
            withContext(ioDispatcher) {
                saveCreateOutbox(loadCreateOutbox().filterNot { it.localId == id })
                saveFavoriteOutbox(loadFavoriteOutbox().filterNot { it.trackId == id })
            }
        } else {
            apiClient.client.delete("/api/tracks/${id}")
        }

        val ids = setOf(trackId, id)
        withContext(ioDispatcher) {
            synchronized(lock) {
                cachedTracks = cachedTracks.filterNot { it.id in ids }
                saveTrackMap(cachedTracks)
            }
            ids.forEach {
                trackCache.remove(it)
                deleteTrackFile(it)
            }
        }
        _revision.update { it + 1 }
    }

    /**
     * Handles only the first 100 waypoints per call. Names are trimmed to 200 chars, a blank name
     * becomes "Waypoint", and descriptions are cut at 10,000 chars. Coordinates are sent as lon,
     * lat. getValue throws if the normalized category has no upper-case name. Local ids and
     * network errors hand the batch to outboxStore.
     */
    private suspend fun uploadPoiBatch(routeId: String, waypoints: List<RouteWaypointDto>) {
        if (waypoints.isEmpty()) return
        val resolvedId = withContext(ioDispatcher) { resolveLocalId(routeId) }
        val batch = waypoints.take(100)

        if (resolvedId.startsWith("local_")) {
            outboxStore?.save(resolvedId, batch)
            return
        }

        // A fresh client_id is generated on each call, so the same waypoint gets a new id on every
        // upload.
        val items = batch.map { wp ->
            RoutePoiBatchItemDto(
                client_id = UUID.randomUUID().toString(),
                name = wp.name.take(200).ifBlank { "Waypoint" },
                category = PoiCategories.categoryToUpperName.getValue(PoiCategories.normalizeCategory(wp.type)),
                coordinates = listOf(wp.lon, wp.lat),
                description = wp.description?.take(10_000),
            )
        }
        try {
            apiClient.client.post("/api/pois/route-batch") {
                setBody(CreateRoutePoiBatchRequestDto(route_id = resolvedId, items = items))
            }
        } catch (e: Exception) {
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            val store = outboxStore
            if (isNetworkError(e) && store != null) {
                store.save(resolvedId, batch)
                return
            }
            throw e
        }
    }

    /**
     * Share calls resolve placeholder ids but have no offline fallback; errors reach the caller.
     */
    suspend fun createShare(trackId: String): CreateShareResponseDto {
        val id = withContext(ioDispatcher) { resolveLocalId(trackId) }
        return apiClient.client.post("/api/tracks/${id}/shares").body()
    }

    suspend fun getActiveShare(trackId: String): String? {
        val id = withContext(ioDispatcher) { resolveLocalId(trackId) }
        val resp = apiClient.client.get("/api/tracks/${id}/shares").body<GetActiveShareResponseDto>()
        return resp.share
    }

    suspend fun revokeShare(trackId: String, shareId: String) {
        val id = withContext(ioDispatcher) { resolveLocalId(trackId) }
        apiClient.client.post("/api/tracks/${id}/shares/${shareId}/revoke")
    }

    /**
     * The slug is passed as is; no id resolution or caching applies.
     */
    suspend fun getSharedProject(slug: String): PublicSharedProjectDto {
        return apiClient.client.get("/api/shared-projects/${slug}").body()
    }

    /**
     * On success the revision is bumped so observers reload; a failure leaves it unchanged.
     */
    suspend fun saveSharedProject(slug: String): SaveShareResponseDto {
        return apiClient.client.post("/api/shared-projects/${slug}/save").body<SaveShareResponseDto>().also {
            _revision.update { it + 1 }
        }
    }

    suspend fun getPublicRoute(slug: String): PublicRouteDetailDto {
        return apiClient.client.get("/api/public-routes/${slug}").body()
    }

    /**
     * limit is passed through unchecked as a query parameter.
     */
    suspend fun discoverRoutes(limit: Int): List<DiscoverRoutesResponseDto.Item> {
        val resp = apiClient.client.get("/api/discover/routes") {
            parameter("limit", limit)
        }.body<DiscoverRoutesResponseDto>()
        return resp.items
    }

    /**
     * Like saveSharedProject, bumps revision only after a successful response.
     */
    suspend fun savePublicRoute(slug: String): PublicRouteSaveResponseDto {
        return apiClient.client.post("/api/public-routes/${slug}/save").body<PublicRouteSaveResponseDto>().also {
            _revision.update { it + 1 }
        }
    }

    /**
     * Flushes creates before favorites so favorites queued on placeholders can resolve through the
     * new mappings; flush failures are ignored. Unfiltered pages update the cache. On failure an
     * unfiltered call returns the whole cache with nextOffset null and an auth classification, and
     * throws if the cache is empty. Folder calls are never cached and rethrow.
     */
    suspend fun getTrackMap(limit: Int = 50, offset: Int = 0, folder: String? = null): TracksMapResult {
        runCatching { flushCreateOutbox() }
        runCatching { flushFavoriteOutbox() }
        return try {
            val resp = apiClient.client.get("/api/tracks/map") {
                parameter("limit", limit)
                parameter("offset", offset)
                if (folder != null) parameter("folder", folder)
            }.body<TrackMapResponseDto>()
            if (folder == null) {
                withContext(ioDispatcher) {
                    synchronized(lock) {
                        // Offset 0 replaces the list and later offsets append. Example: 50 items
                        // at offset 0 gives 50 cached; 20 more at offset 50 gives 70.
                        cachedTracks = if (offset == 0) resp.items else cachedTracks + resp.items
                        saveTrackMap(cachedTracks)
                    }
                }
            }
            TracksMapResult(
                items = resp.items,
                nextOffset = resp.next_offset,
                source = SourceKind.NETWORK,
                authError = null,
            )
        } catch (e: Exception) {
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            if (folder != null) throw e
            val authError = classifyAuthError(e)
            withContext(ioDispatcher) {
                val cached = synchronized(lock) { cachedTracks }
                // Throwing inside withContext propagates the original error to the caller.
                if (cached.isEmpty()) throw e
                TracksMapResult(
                    items = cached,
                    nextOffset = null,
                    source = SourceKind.CACHE,
                    authError = authError,
                )
            }
        }
    }

    /**
     * Caches under the resolved request id, not the returned one, and does not touch the list or
     * revision. On any non-cancellation failure it falls back to memory, then disk, and rethrows
     * the original error only when neither holds the track.
     */
    suspend fun getTrack(trackId: String): TrackResult {
        val id = withContext(ioDispatcher) { resolveLocalId(trackId) }
        return try {
            val track = apiClient.client.get("/api/tracks/${id}").body<TrackDto>()
            withContext(ioDispatcher) {
                trackCache[id] = track
                saveTrackFile(track)
            }
            TrackResult(track = track, source = SourceKind.NETWORK, authError = null)
        } catch (e: Exception) {
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            val authError = classifyAuthError(e)
            val cached = trackCache[id]
            if (cached != null) {
                TrackResult(track = cached, source = SourceKind.CACHE, authError = authError)
            } else {
                withContext(ioDispatcher) {
                    val local = loadTrackFile(id) ?: throw e
                    trackCache[id] = local
                    TrackResult(track = local, source = SourceKind.CACHE, authError = authError)
                }
            }
        }
    }

}
