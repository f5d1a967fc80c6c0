package com.cyvedex.data.repo

import android.content.Context
import com.cyvedex.core.gpx.GpxWaypoint
import com.cyvedex.core.poi.Poi
import com.cyvedex.core.poi.toPersistedPoiType
import com.cyvedex.data.api.ApiClient
import com.cyvedex.data.api.UserError
import com.cyvedex.data.api.isNonRetryableOutboxError
import com.cyvedex.data.api.toUserError
import com.cyvedex.data.api.dto.CreatePoiRequestDto
import com.cyvedex.data.api.dto.LngLatDto
import com.cyvedex.data.api.dto.MapContentOsmPoisResponseDto
import com.cyvedex.data.api.dto.PoiDto
import com.cyvedex.data.api.dto.PoiListResponseDto
import com.cyvedex.data.api.dto.PublicCommunityPoisResponseDto
import com.cyvedex.data.api.dto.PublicMapPhotoItemDto
import com.cyvedex.data.api.dto.PublicMapPhotosResponseDto
import com.cyvedex.data.api.dto.UpdatePoiRequestDto
import com.cyvedex.data.api.dto.toDomain
import com.cyvedex.data.api.dto.toDomainPoi
import com.cyvedex.data.offline.NativeRouterBridge
import com.cyvedex.data.offline.PackBinaryReader
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Repository for POI CRUD with offline support.
 *
 * - GET /api/pois and GET /api/pois/route/{routeId} → parsed with kotlinx.serialization.
 * - On network failure: returns last-known cache (in-memory, then disk).
 * - Cache is persisted to: filesDir/cache/pois_global.json (global) and
 *   filesDir/cache/pois_route_{routeId}.json (per route).
 * - POST /api/pois → Poi; when offline → enqueued in an outbox that [flushPendingPois] sends later.
 */
class PoiRepository(
    private val apiClient: ApiClient,
    /** When null, disk caching and offline pack lookups are skipped. */
    private val context: android.content.Context? = null,
    /** Invoked before the outbox is flushed. */
    private val beforeFlushPendingPois: (suspend () -> Unit)? = null,
    /** Dispatcher for disk IO inside suspend functions. */
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * Unknown fields in responses or older cache files are ignored. Null fields are omitted when
     * encoding and read back as null when missing.
     */
    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false }

    /**
     * Keys are route ids, local or server. Lists are replaced whole, never mutated in place.
     */
    internal val routePoiCache = ConcurrentHashMap<String, List<Poi>>()

    /** Local → server track ids registered at runtime. */
    private val remappedRouteIds = ConcurrentHashMap<String, String>()

    /** Guards read-modify-write of the POI caches. */
    private val cacheLock = Any()

    /** Guards read-modify-write of the outbox file. */
    private val outboxLock = Any()

    /** Serializes outbox flushes. */
    private val flushMutex = Mutex()

    /**
     * An empty list is treated as "not loaded", and several paths then fall back to the disk file.
     */
    internal var cachedGlobalPois: List<Poi> = emptyList()

    /** Incremented when route/global POI caches change (observe via [cacheVersion]). */
    private val _cacheVersion = MutableStateFlow(0)
    val cacheVersion: StateFlow<Int> = _cacheVersion.asStateFlow()

    // ── Disk cache files (null when context is null) ─────────────────────────

    private val globalPoiFile: File? = context?.let {
        File(it.filesDir, "cache/pois_global.json")
    }

    private val outboxFile: File? = context?.let {
        File(it.filesDir, "cache/pois_outbox.json")
    }

    /** Maps local_* track IDs → server-assigned IDs. */
    private val idRemapFile: File? = context?.let {
        File(it.filesDir, "cache/tracks_id_remap.json")
    }

    /**
     * The route id is used verbatim in the file name.
     */
    private fun routePoiFile(routeId: String): File? =
        context?.let { File(it.filesDir, "cache/pois_route_$routeId.json") }

    // ── Local → server route ID remapping ────────────────────────────────────

    /**
     * Remembers that a local track now has a server ID and moves its cached POIs
     * and queued outbox requests over to the server ID.
     */
    fun remapRouteId(localRouteId: String, serverRouteId: String) {
        // Mapping an id onto itself would delete that route's own cache file before re-merging it,
        // so it is skipped.
        if (localRouteId == serverRouteId) return
        // The remap is kept in memory only; this class reads tracks_id_remap.json but never writes
        // it.
        remappedRouteIds[localRouteId] = serverRouteId

        val localMemPois =
            routePoiCache.remove(localRouteId)
        val localDiskPois =
            loadRoutePoisFromDisk(localRouteId).map { it.toDomain() }
        // The in-memory list is preferred. The disk copy is read anyway and is used only when
        // memory had nothing.
        val localPois =
            (localMemPois ?: localDiskPois).map { it.copy(routeId = serverRouteId) }
        routePoiFile(localRouteId)?.let { runCatching { it.delete() } }

        if (localPois.isNotEmpty()) {
            val existing = routePoiCache[serverRouteId]
                ?: loadRoutePoisFromDisk(serverRouteId).map { it.toDomain() }
            // distinctBy keeps the first occurrence, so entries already stored under the server id
            // win over moved local copies with the same id.
            val merged = (existing + localPois).distinctBy { it.id }
            routePoiCache[serverRouteId] = merged
            saveRoutePoisToDisk(serverRouteId, merged.map { it.toDto() })
        }

        // Re-key queued optimistic POIs so flush uses the server track id after restart.
        val pending = loadOutboxFromDisk()
        // The outbox is rewritten only when a queued request references the local track.
        if (pending.any { it.routeId == localRouteId }) {
            saveOutboxToDisk(
                pending.map {
                    if (it.routeId == localRouteId) {
                        it.copy(routeId = serverRouteId)
                    } else {
                        it
                    }
                },
            )
        }

        // Bumped even when nothing moved, so observers reload after every remap.
        _cacheVersion.value++
    }

    /** Resolves a local track ID to server ID when known (in-memory or persisted remap). */
    internal fun resolveRouteId(routeId: String?): String? {
        // Only ids with the "local_" prefix are looked up. Null and server ids pass through
        // unchanged.
        if (routeId == null || !routeId.startsWith("local_")) return routeId
        remappedRouteIds[routeId]?.let { return it }
        // A persisted hit also migrates caches and the outbox through remapRouteId, so this call
        // may touch disk. Callers run it on ioDispatcher for that reason.
        val persisted = loadIdRemapFromDisk()[routeId]
        if (persisted != null) {
            remapRouteId(routeId, persisted)
            return persisted
        }
        // An unknown local id comes back unchanged; callers treat the "local_" prefix as "not on
        // the server yet".
        return routeId
    }

    /** Applies all persisted and in-memory local→server track ID maps. */
    internal fun applyPersistedRouteIdRemaps() {
        // In a map plus, the right operand wins, so an in-memory remap overrides a persisted one
        // for the same local id.
        val remaps = loadIdRemapFromDisk() + remappedRouteIds
        if (remaps.isEmpty()) return
        val pending = loadOutboxFromDisk()
        for ((localId, serverId) in remaps) {
            // A full migration runs only when there is a cache, a file or a queued request to
            // move. Otherwise the mapping is just recorded in memory.
            val hasLocalPoiCache =
                routePoiCache.containsKey(localId) ||
                    (routePoiFile(localId)?.exists() == true) ||
                    pending.any { it.routeId == localId }
            if (hasLocalPoiCache) {
                remapRouteId(localId, serverId)
            } else {
                remappedRouteIds[localId] = serverId
            }
        }
    }

    // ── GET /api/pois/route/{routeId} ────────────────────────────────────────

    /**
     * Loads POIs for a specific track from the server.
     * On network failure: returns last-known in-memory or disk cache.
     *
     * @param routeId track id
     */
    suspend fun getRoutePois(routeId: String): List<Poi> {
        val initialRouteId = withContext(ioDispatcher) {
            resolveRouteId(routeId) ?: routeId
        }
        // Flush queued optimistic POIs before fetching.
        runCatching { flushPendingPois() }
        // The id is resolved again after the flush in case a remap was registered while the flush
        // ran.
        val resolvedRouteId = withContext(ioDispatcher) {
            resolveRouteId(initialRouteId) ?: initialRouteId
        }
        return try {
            val response: PoiListResponseDto =
                apiClient.httpClient.get("/api/pois/route/$resolvedRouteId").body()
            val dto = response.items
            val pois = dto.map { it.toDomain() }
            routePoiCache[resolvedRouteId] = pois
            withContext(ioDispatcher) { saveRoutePoisToDisk(resolvedRouteId, dto) }
            pois
        } catch (e: Exception) {
            // Real coroutine cancellation is rethrown so the caller's scope cancels. A
            // TimeoutCancellationException is treated like a network failure and falls back to the
            // cache.
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            // Fall back to the in-memory cache, then to disk.
            routePoiCache[resolvedRouteId]?.let { return it }
            val diskDto = withContext(ioDispatcher) { loadRoutePoisFromDisk(resolvedRouteId) }
            if (diskDto.isNotEmpty()) {
                val pois = diskDto.map { it.toDomain() }
                routePoiCache[resolvedRouteId] = pois
                pois
            } else {
                throw e
            }
        }
    }

    // ── GET /api/pois ─────────────────────────────────────────────────────────

    /**
     * Loads global (community) POIs, optionally bounded by a bbox.
     * When [PoiConfig.showGlobalPoisOnMap] is false, returns empty without hitting the network.
     * On network failure: returns last-known in-memory or disk cache (filtered by bbox when provided).
     *
     * @param minLng west bound (WGS84)
     * @param minLat south bound (WGS84)
     * @param maxLng east bound (WGS84)
     * @param maxLat north bound (WGS84)
     */
    suspend fun getGlobalPois(
        minLng: Double? = null,
        minLat: Double? = null,
        maxLng: Double? = null,
        maxLat: Double? = null,
    ): List<Poi> {
        if (!PoiConfig.showGlobalPoisOnMap) return emptyList()
        runCatching { flushPendingPois() }
        return try {
            val response: PoiListResponseDto =
                apiClient.httpClient.get("/api/pois") {
                    // The bbox is sent only when all four bounds are given. Otherwise the request
                    // is unbounded.
                    if (minLng != null && minLat != null && maxLng != null && maxLat != null) {
                        parameter("minLng", minLng)
                        parameter("minLat", minLat)
                        parameter("maxLng", maxLng)
                        parameter("maxLat", maxLat)
                    }
                }.body()
            val dto = response.items
            val pois = dto.map { it.toDomain() }
            // This holds the last response, which may be bbox-limited. The offline fallback
            // re-filters it by the new bbox, so an area outside the last request comes back empty
            // or partial.
            cachedGlobalPois = pois
            withContext(ioDispatcher) { saveGlobalPoisToDisk(dto) }
            pois
        } catch (e: Exception) {
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            // Disk is consulted only when memory is empty. An empty result on both sides rethrows
            // the original error.
            if (cachedGlobalPois.isEmpty()) {
                val diskDto = withContext(ioDispatcher) { loadGlobalPoisFromDisk() }
                if (diskDto.isNotEmpty()) {
                    cachedGlobalPois = diskDto.map { it.toDomain() }
                }
            }
            if (cachedGlobalPois.isEmpty()) throw e
            filterByBbox(cachedGlobalPois, minLng, minLat, maxLng, maxLat)
        }
    }

    // ── POST /api/pois ────────────────────────────────────────────────────────

    /**
     * Posts a new POI. When offline (or the track is still local): enqueues for later flush
     * and returns an optimistic Poi.
     * Optimistic POIs are added to the relevant cache and persisted to disk
     * so they appear immediately on the map and survive app restarts.
     *
     * @param request POI creation request ("route" scope is sent as "track")
     */
    suspend fun createPoi(request: CreatePoiRequestDto): Poi {
        // The "route" scope is sent as "track".
        val resolvedRouteId = withContext(ioDispatcher) { resolveRouteId(request.routeId) }
        val requestToSend = request.copy(
            scope = if (request.scope == "route") "track" else request.scope,
            routeId = resolvedRouteId,
        )
        // A track still local cannot be referenced on the server, so the request is queued without
        // any network attempt.
        if (requestToSend.routeId?.startsWith("local_") == true) {
            return withContext(ioDispatcher) { enqueueOptimisticPoi(requestToSend) }
        }
        return try {
            val dto: PoiDto = apiClient.httpClient.post("/api/pois") {
                setBody(requestToSend)
            }.body()
            // A successful POST shows the network is up, so queued requests are sent now. Flush
            // errors are ignored.
            runCatching { flushPendingPois() }
            val created = dto.toDomain()
            withContext(ioDispatcher) { persistCreatedPoi(created) }
            _cacheVersion.value++
            created
        } catch (e: Exception) {
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            val userError = e.toUserError()
            // Only offline errors are queued. Server rejections and other failures reach the
            // caller.
            if (userError is UserError.Offline) {
                withContext(ioDispatcher) {
                    enqueueOptimisticPoi(requestToSend)
                }
            } else {
                throw e
            }
        }
    }

    /**
     * Persists the POI to outbox and all relevant caches.
     * Optimistic POIs are placed in [cachedGlobalPois] (global scope) or in
     * [routePoiCache] (per-route scope) so they appear on the map immediately.
     * Disk persistence means they survive app restarts; [flushPendingPois] replaces
     * them with server-assigned IDs when connectivity returns.
     */
    internal fun enqueueOptimisticPoi(request: CreatePoiRequestDto): Poi {
        // The request is written to the outbox before the optimistic POI is cached.
        enqueueOutbox(request)
        val optimistic = Poi(
            // Each optimistic POI gets its own local id.
            id = "local_${UUID.randomUUID()}",
            name = request.name,
            type = request.type,
            lat = request.coordinates.lat,
            lng = request.coordinates.lng,
            description = request.description,
            routeId = request.routeId,
            scope = request.scope,
            visibility = request.visibility,
        )
        persistCreatedPoi(optimistic)
        _cacheVersion.value++
        return optimistic
    }

    // ── PATCH /api/pois/{id} ──────────────────────────────────────────────────

    /**
     * Updates props of a POI. Returns the updated Poi on success.
     * No offline queue for PATCH.
     * On success: replaces the matching entry in in-memory and disk caches.
     *
     * @param id POI id
     * @param request partial update payload
     */
    suspend fun updatePoi(
        id: String,
        request: UpdatePoiRequestDto,
    ): Poi {
        // If the PATCH fails, the exception propagates and no cache is touched.
        val dto: PoiDto = apiClient.httpClient.patch("/api/pois/$id") {
            setBody(request)
        }.body()
        val updated = dto.toDomain()
        // Keep route/global caches consistent with the server copy.
        withContext(ioDispatcher) {
            // A POI may sit in several route lists, and every list holding it is rewritten.
            // Replacing values while iterating a ConcurrentHashMap is allowed.
            for ((key, list) in routePoiCache.entries) {
                if (list.any { it.id == id }) {
                    val replaced = list.map { if (it.id == id) updated else it }
                    routePoiCache[key] = replaced
                    saveRoutePoisToDisk(key, replaced.map { it.toDto() })
                }
            }
            // Global entries are updated only if the in-memory list holds the id; disk is not read
            // here.
            if (cachedGlobalPois.any { it.id == id }) {
                cachedGlobalPois = cachedGlobalPois.map { if (it.id == id) updated else it }
                saveGlobalPoisToDisk(cachedGlobalPois.map { it.toDto() })
            }
        }
        _cacheVersion.value++
        return updated
    }

    // ── DELETE /api/pois/{id} ─────────────────────────────────────────────────

    /**
     * Deletes a POI from the server.
     * On success: removes the entry from the in-memory caches and on-disk files.
     * Locally-added POIs (id starts with "local_") are not sent to the server;
     * their queued request is removed from the outbox instead.
     *
     * @param id POI id
     * @param routeId routeId scope (null for global)
     */
    suspend fun deletePoi(id: String, routeId: String? = null) {
        val (resolvedRouteId, targetLocalPoi) = withContext(ioDispatcher) {
            resolveRouteId(routeId) to findLocalPoiForDeletion(id, routeId, resolveRouteId(routeId))
        }
        // Local ids are never sent to the server; only their queued request is removed.
        if (id.startsWith("local_")) {
            withContext(ioDispatcher) {
                evictLocalPoiFromOutbox(targetLocalPoi, resolvedRouteId)
            }
        } else {
            apiClient.httpClient.delete("/api/pois/$id")
        }
        withContext(ioDispatcher) {
            // Both the given and the resolved route keys are cleaned. distinct avoids a second
            // write when they are equal.
            for (key in listOfNotNull(routeId, resolvedRouteId).distinct()) {
                val list = routePoiCache[key] ?: loadRoutePoisFromDisk(key).map { it.toDomain() }
                val kept = list.filterNot { it.id == id }
                routePoiCache[key] = kept
                saveRoutePoisToDisk(key, kept.map { it.toDto() })
            }
            val global = cachedGlobalPois.ifEmpty { loadGlobalPoisFromDisk().map { it.toDomain() } }
            if (global.any { it.id == id }) {
                cachedGlobalPois = global.filterNot { it.id == id }
                saveGlobalPoisToDisk(cachedGlobalPois.map { it.toDto() })
            }
        }
        _cacheVersion.value++
    }

    /** Drops cached POIs, their disk file and queued outbox requests of a local track. */
    fun purgeLocalRoutePois(localRouteId: String) {
        routePoiCache.remove(localRouteId)
        routePoiFile(localRouteId)?.let { runCatching { it.delete() } }
        val pending = loadOutboxFromDisk()
        if (pending.any { it.routeId == localRouteId }) {
            saveOutboxToDisk(pending.filterNot { it.routeId == localRouteId })
        }
        _cacheVersion.value++
    }

    /** Enqueue imported GPX user waypoints for later outbox flush (offline import). */
    fun enqueueRouteWaypointsOffline(routeId: String, waypoints: List<GpxWaypoint>) {
        if (waypoints.isEmpty()) return
        // Remaps are applied first so that queued requests and caches for a known server track are
        // migrated before new requests are added.
        applyPersistedRouteIdRemaps()
        val resolvedRouteId = resolveRouteId(routeId) ?: routeId
        // At most 100 waypoints are queued per import. Names are capped at 200 characters (blank
        // becomes "Waypoint") and descriptions at 10,000.
        for (wpt in waypoints.take(100)) {
            val name = wpt.name?.take(200)?.takeIf { it.isNotBlank() } ?: "Waypoint"
            val type = wpt.type.toPersistedPoiType()
            enqueueOptimisticPoi(
                CreatePoiRequestDto(
                    name = name,
                    type = type,
                    coordinates = LngLatDto(lng = wpt.lon, lat = wpt.lat),
                    description = wpt.description?.take(10_000),
                    scope = "track",
                    visibility = "private",
                    routeId = resolvedRouteId,
                ),
            )
        }
    }

    /** Seed in-memory + disk route POI cache. */
    fun seedCachedRoutePois(routeId: String, pois: List<Poi>) {
        routePoiCache[routeId] = pois
        saveRoutePoisToDisk(routeId, pois.map { it.toDto() })
        _cacheVersion.value++
    }

    // ── Outbox flush ──────────────────────────────────────────────────────────

    /**
     * Flushes the offline outbox by POSTing each pending POI to the server.
     * Non-retryable HTTP errors remove the request; after a transient failure the
     * remaining requests are kept in the queue without being sent.
     *
     * Calls [beforeFlushPendingPois] before each flush attempt.
     */
    suspend fun flushPendingPois() {
        flushMutex.withLock { flushPendingPoisLocked() }
    }

    private suspend fun flushPendingPoisLocked() {
        // saveOutboxToDisk deletes the file when the queue empties, so a missing file means
        // nothing is pending and the hook and parse are skipped.
        if (outboxFile == null || !withContext(ioDispatcher) { outboxFile.exists() }) return
        // Failures of the hook do not stop the flush.
        runCatching { beforeFlushPendingPois?.invoke() }
        val pending = withContext(ioDispatcher) { loadOutboxFromDisk() }
        if (pending.isEmpty()) return

        val remaining = mutableListOf<CreatePoiRequestDto>()
        var failedTransiently = false
        for (rawRequest in pending) {
            val resolvedRouteId = withContext(ioDispatcher) { resolveRouteId(rawRequest.routeId) }
            val req = if (resolvedRouteId != rawRequest.routeId) {
                rawRequest.copy(routeId = resolvedRouteId)
            } else {
                rawRequest
            }
            // After the first transient failure nothing more is sent, but every later request is
            // still kept, so the queue order survives for the next flush. Requests whose track id
            // still starts with "local_" stay queued because the server cannot know that track
            // yet.
            val skipRemaining = failedTransiently || req.routeId?.startsWith("local_") == true
            if (skipRemaining) {
                remaining += req
                continue
            }
            try {
                val response = apiClient.httpClient.post("/api/pois") {
                    setBody(req)
                }
                // If the POST succeeded but the body cannot be parsed, created is null and the
                // optimistic entry is dropped without a replacement.
                val created = runCatching { response.body<PoiDto>().toDomain() }.getOrNull()
                withContext(ioDispatcher) { reconcileOptimisticPoi(req, created) }
            } catch (e: Exception) {
                if (e is CancellationException && e !is TimeoutCancellationException) throw e
                // A non-retryable error drops both the request and its optimistic entry.
                if (e.isNonRetryableOutboxError()) {
                    withContext(ioDispatcher) { reconcileOptimisticPoi(req, null) }
                    // dropped — do not mark failedTransiently; next item still gets its attempt
                } else {
                    failedTransiently = true
                    remaining += req
                }
            }
        }
        // Writing an empty list deletes the outbox file. Requests appended while this flush ran
        // are kept after the remaining ones.
        withContext(ioDispatcher) {
            synchronized(outboxLock) { saveOutboxToDisk(remaining + loadOutboxFromDisk().drop(pending.size)) }
        }
    }

    // ── GET /api/map-content/osm-pois ────────────────────────────────────────

    /**
     * OSM POIs in a viewport bbox.
     *
     * Bbox span is capped at 1.4°×1.4°; [zoom] is clamped to 14..20.
     */
    suspend fun getOsmPoisInBbox(
        minLng: Double,
        minLat: Double,
        maxLng: Double,
        maxLat: Double,
        categories: List<String>,
        zoom: Int = 14,
        limit: Int = 500,
    ): List<Poi> {
        if (categories.isEmpty()) return emptyList()
        // Use full viewport when <= 1.4°, otherwise trim to 1.4° at minLng/minLat.
        val clampedMaxLng = (minLng + 1.4).coerceAtMost(maxLng).coerceAtLeast(minLng + 0.005)
        val clampedMaxLat = (minLat + 1.4).coerceAtMost(maxLat).coerceAtLeast(minLat + 0.005)
        val bbox = "$minLng,$minLat,$clampedMaxLng,$clampedMaxLat"
        val categoriesParam = categories.joinToString(",")
        try {
            val response: MapContentOsmPoisResponseDto =
                apiClient.httpClient.get("/api/map-content/osm-pois") {
                    parameter("bbox", bbox)
                    // zoom is kept in 14..20 and limit in 1..500 before sending.
                    parameter("zoom", zoom.coerceIn(14, 20))
                    parameter("categories", categoriesParam)
                    parameter("limit", limit.coerceIn(1, 500))
                }.body()
            val primary = response.items.mapNotNull { it.toDomainPoi() }
            // An empty server answer also falls back to local packs, even while online.
            if (primary.isNotEmpty()) return primary
            return withContext(ioDispatcher) {
                queryLocalPacksForOsmPois(
                    minLng = minLng, minLat = minLat,
                    maxLng = clampedMaxLng, maxLat = clampedMaxLat,
                    categoriesCsv = categoriesParam, limit = limit,
                )
            }
        } catch (e: Exception) {
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            // Server unreachable: use OSM POIs from local packs within the requested bbox.
            val offlineResults = withContext(ioDispatcher) {
                queryLocalPacksForOsmPois(
                    minLng = minLng, minLat = minLat,
                    maxLng = clampedMaxLng, maxLat = clampedMaxLat,
                    categoriesCsv = categoriesParam, limit = limit,
                )
            }
            if (offlineResults.isNotEmpty()) return offlineResults
            // When offline and the packs yield nothing, an empty list is returned instead of an
            // error. Other failures propagate.
            if (e.toUserError() is UserError.Offline) return emptyList()
            throw e
        }
    }

    /**
     * Offline fallback: query OSM POIs from local packs (newest first) within the bbox,
     * up to [limit] results.
     */
    internal fun queryLocalPacksForOsmPois(
        minLng: Double, minLat: Double, maxLng: Double, maxLat: Double,
        categoriesCsv: String, limit: Int,
    ): List<Poi> {
        val ctx = context ?: return emptyList()
        val packsDir = java.io.File(ctx.filesDir, "offline_packs")
        // listFiles returns null when the directory is missing. Packs are ordered newest
        // modification time first, so the newest pack wins on duplicate ids.
        val packs = packsDir.listFiles { _, name -> name.endsWith(".pack") }
            ?.sortedByDescending { it.lastModified() }
            ?: emptyList()
        if (packs.isEmpty()) return emptyList()

        val seen = LinkedHashMap<String, Poi>()
        for (pack in packs) {
            // Each pack is asked only for the remaining budget. Example: with limit 500 and 320
            // found in the newest pack, the next pack is asked for 180.
            if (seen.size >= limit) break
            val raw = NativeRouterBridge.tryQueryPoisOffline(
                nodeFilePath = pack.absolutePath,
                minLng = minLng, minLat = minLat,
                maxLng = maxLng, maxLat = maxLat,
                categoriesCsv = categoriesCsv,
                limit = limit - seen.size,
            )
            for (poi in raw) {
                // putIfAbsent returns null only for a new id, so duplicates from older packs
                // neither replace the newer entry nor count toward the limit.
                if (seen.putIfAbsent(poi.id, poi) == null && seen.size >= limit) break
            }
        }
        return seen.values.toList()
    }

    // ── Offline POI search ───────────────────────────────────────────────────

    /**
     * Text search for POIs in local offline packs, newest pack first, up to [limit] results.
     * Blocking; runs on the caller's thread.
     */
    fun searchOfflinePois(query: String, limit: Int = 30): List<Poi> {
        val ctx = context ?: return emptyList()
        val packsDir = java.io.File(ctx.filesDir, "offline_packs")
        val packs = packsDir.listFiles { _, name -> name.endsWith(".pack") }
            ?.sortedByDescending { it.lastModified() }
            ?: emptyList()
        if (packs.isEmpty() || query.isBlank()) return emptyList()

        val seen = LinkedHashMap<String, Poi>()
        for (pack in packs) {
            val found = PackBinaryReader.searchPoisByText(pack, query, limit - seen.size)
            for (poi in found) {
                if (seen.putIfAbsent(poi.id, poi) == null && seen.size >= limit) break
            }
            if (seen.size >= limit) break
        }
        return seen.values.toList()
    }

    // ── GET /api/map-content/community-pois ───────────────────────────────────

    /**
     * Fetches public community POIs in a viewport bbox.
     * Bbox span is capped at 9.9° × 9.9°.
     * No offline fallback — requires network.
     */
    suspend fun getCommunityPoisInBbox(
        minLng: Double,
        minLat: Double,
        maxLng: Double,
        maxLat: Double,
        zoom: Int = 12,
        limit: Int = 200,
    ): List<Poi> {
        // Trim the bbox to 9.9° from minLng/minLat when the viewport is larger.
        val clampedMaxLng = (minLng + 9.9).coerceAtMost(maxLng).coerceAtLeast(minLng + 0.005)
        val clampedMaxLat = (minLat + 9.9).coerceAtMost(maxLat).coerceAtLeast(minLat + 0.005)
        val bbox = "$minLng,$minLat,$clampedMaxLng,$clampedMaxLat"
        val response: PublicCommunityPoisResponseDto =
            apiClient.httpClient.get("/api/map-content/community-pois") {
                parameter("bbox", bbox)
                // zoom is kept in 0..22 and limit in 1..300.
                parameter("zoom", zoom.coerceIn(0, 22))
                parameter("limit", limit.coerceIn(1, 300))
            }.body()
        return response.items.mapNotNull { it.toDomainPoi() }
    }

    // ── GET /api/map-content/photos ───────────────────────────────────────────

    /**
     * Fetches public map photos in a viewport bbox.
     * Bbox span is capped at 9.9° × 9.9°.
     * No offline fallback — requires network.
     * Returns full photo DTOs so the caller can display images/titles without
     * a second round-trip.
     */
    suspend fun getMapPhotosInBbox(
        minLng: Double,
        minLat: Double,
        maxLng: Double,
        maxLat: Double,
        zoom: Int = 12,
        limit: Int = 150,
    ): List<PublicMapPhotoItemDto> {
        // Trim the bbox to 9.9° from minLng/minLat when the viewport is larger.
        val clampedMaxLng = (minLng + 9.9).coerceAtMost(maxLng).coerceAtLeast(minLng + 0.005)
        val clampedMaxLat = (minLat + 9.9).coerceAtMost(maxLat).coerceAtLeast(minLat + 0.005)
        val bbox = "$minLng,$minLat,$clampedMaxLng,$clampedMaxLat"
        val response: PublicMapPhotosResponseDto =
            apiClient.httpClient.get("/api/map-content/photos") {
                parameter("bbox", bbox)
                parameter("zoom", zoom.coerceIn(0, 22))
                parameter("limit", limit.coerceIn(1, 300))
            }.body()
        return response.items
    }

    // ── In-memory + disk cache helpers ───────────────────────────────────────

    /** Replaces the matching optimistic POI with the server-created one (or just drops it). */
    internal fun reconcileOptimisticPoi(req: CreatePoiRequestDto, created: Poi?): Unit = synchronized(cacheLock) {
        val routeId = req.routeId
        if (routeId != null) {
            var list = routePoiCache[routeId]
                ?: loadRoutePoisFromDisk(routeId).map { it.toDomain() }
            // The request carries no local id, so optimistic entries are matched only by the
            // "local_" prefix plus name and type. Only the first such entry is removed, preferring
            // one at the request's coordinates.
            list = list.withoutOptimisticFor(req)
            // Any entry with the created id is replaced, and the new one goes to the end of the
            // list.
            if (created != null) list = list.filterNot { it.id == created.id } + created
            routePoiCache[routeId] = list
            saveRoutePoisToDisk(routeId, list.map { it.toDto() })
        } else {
            var list = cachedGlobalPois.ifEmpty { loadGlobalPoisFromDisk().map { it.toDomain() } }
            list = list.withoutOptimisticFor(req)
            if (created != null) list = list.filterNot { it.id == created.id } + created
            cachedGlobalPois = list
            saveGlobalPoisToDisk(list.map { it.toDto() })
        }
    }

    private fun List<Poi>.withoutOptimisticFor(req: CreatePoiRequestDto): List<Poi> {
        val match = firstOrNull {
            it.id.startsWith("local_") && it.name == req.name && it.type == req.type &&
                it.lat == req.coordinates.lat && it.lng == req.coordinates.lng
        } ?: firstOrNull { it.id.startsWith("local_") && it.name == req.name && it.type == req.type }
        return if (match != null) this - match else this
    }

    internal fun persistCreatedPoi(poi: Poi): Unit = synchronized(cacheLock) {
        val routeId = poi.routeId
        if (routeId != null) {
            val list = routePoiCache[routeId]
                ?: loadRoutePoisFromDisk(routeId).map { it.toDomain() }
            // Appended without checking for an existing entry with the same id.
            val updated = list + poi
            routePoiCache[routeId] = updated
            saveRoutePoisToDisk(routeId, updated.map { it.toDto() })
        } else {
            val updated = cachedGlobalPois + poi
            cachedGlobalPois = updated
            saveGlobalPoisToDisk(updated.map { it.toDto() })
        }
    }

    private fun filterByBbox(
        pois: List<Poi>,
        minLng: Double?,
        minLat: Double?,
        maxLng: Double?,
        maxLat: Double?,
    ): List<Poi> {
        if (minLng == null || minLat == null || maxLng == null || maxLat == null) return pois
        // Bounds are inclusive and assume min <= max on both axes.
        return pois.filter { it.lng in minLng..maxLng && it.lat in minLat..maxLat }
    }

    // ── Disk cache I/O ────────────────────────────────────────────────────────

    internal fun Poi.toDto(): PoiDto = PoiDto(
        id = id,
        name = name,
        type = type,
        coordinates = LngLatDto(lng = lng, lat = lat),
        description = description,
        scope = scope,
        visibility = visibility,
        routeId = routeId,
        source = "user",
    )

    internal fun loadGlobalPoisFromDisk(): List<PoiDto> {
        val file = globalPoiFile ?: return emptyList()
        if (!file.exists()) return emptyList()
        // A corrupt or unreadable file yields an empty list, the same as no cache.
        return runCatching {
            json.decodeFromString(ListSerializer(PoiDto.serializer()), file.readText())
        }.getOrElse { emptyList() }
    }

    internal fun saveGlobalPoisToDisk(items: List<PoiDto>) {
        val file = globalPoiFile ?: return
        // Write failures are swallowed; the data then lives only in memory.
        runCatching {
            file.parentFile?.mkdirs()
            file.writeText(json.encodeToString(ListSerializer(PoiDto.serializer()), items))
        }
    }

    internal fun loadRoutePoisFromDisk(routeId: String): List<PoiDto> {
        val file = routePoiFile(routeId) ?: return emptyList()
        if (!file.exists()) return emptyList()
        return runCatching {
            json.decodeFromString(ListSerializer(PoiDto.serializer()), file.readText())
        }.getOrElse { emptyList() }
    }

    internal fun saveRoutePoisToDisk(routeId: String, items: List<PoiDto>) {
        val file = routePoiFile(routeId) ?: return
        runCatching {
            file.parentFile?.mkdirs()
            file.writeText(json.encodeToString(ListSerializer(PoiDto.serializer()), items))
        }
    }

    // ── Outbox helpers ───────────────────────────────────────────────────────

    internal fun loadOutboxFromDisk(): List<CreatePoiRequestDto> {
        val file = outboxFile ?: return emptyList()
        if (!file.exists()) return emptyList()
        return runCatching {
            json.decodeFromString(ListSerializer(CreatePoiRequestDto.serializer()), file.readText())
        }.getOrElse { emptyList() }
    }

    internal fun saveOutboxToDisk(items: List<CreatePoiRequestDto>) {
        val file = outboxFile ?: return
        runCatching {
            // Deleting instead of writing "[]" keeps the existence check in flushPendingPois
            // meaningful.
            if (items.isEmpty()) file.delete()
            else {
                file.parentFile?.mkdirs()
                file.writeText(json.encodeToString(ListSerializer(CreatePoiRequestDto.serializer()), items))
            }
        }
    }

    /**
     * Appended at the end; queue order is the send order in flushPendingPois.
     */
    private fun enqueueOutbox(request: CreatePoiRequestDto): Unit = synchronized(outboxLock) {
        val current = loadOutboxFromDisk()
        saveOutboxToDisk(current + request)
    }

    internal fun findLocalPoiForDeletion(
        id: String,
        routeId: String?,
        resolvedRouteId: String?,
    ): Poi? {
        val candidates = mutableListOf<Poi>()
        if (resolvedRouteId != null) {
            candidates.addAll(
                routePoiCache[resolvedRouteId] ?: loadRoutePoisFromDisk(resolvedRouteId).map { it.toDomain() },
            )
        }
        if (routeId != null && routeId != resolvedRouteId) {
            candidates.addAll(
                routePoiCache[routeId] ?: loadRoutePoisFromDisk(routeId).map { it.toDomain() },
            )
        }
        // Lookup order is resolved route, original route, any cached route, then global. The first
        // id match wins.
        routePoiCache.values.forEach { candidates.addAll(it) }
        candidates.addAll(cachedGlobalPois.ifEmpty { loadGlobalPoisFromDisk().map { it.toDomain() } })
        return candidates.firstOrNull { it.id == id }
    }

    /** Removes a not-yet-flushed local POI from the disk outbox. */
    internal fun evictLocalPoiFromOutbox(localPoi: Poi?, resolvedRouteId: String?) {
        if (localPoi == null) return
        val outbox = loadOutboxFromDisk().toMutableList()
        // Routes are compared after resolution because queued requests may still carry the local
        // track id.
        val poiRouteId = resolveRouteId(localPoi.routeId ?: resolvedRouteId)
        // The first pass matches exact coordinates. The fallback ignores coordinates. Only the
        // first matching request is removed.
        val idx = outbox.indexOfFirst { req ->
            req.name == localPoi.name &&
                req.type == localPoi.type &&
                resolveRouteId(req.routeId) == poiRouteId &&
                req.coordinates.lng == localPoi.lng &&
                req.coordinates.lat == localPoi.lat
        }.takeIf { it >= 0 }
            ?: outbox.indexOfFirst {
                it.name == localPoi.name &&
                    it.type == localPoi.type &&
                    resolveRouteId(it.routeId) == poiRouteId
            }.takeIf { it >= 0 }
        if (idx != null) {
            outbox.removeAt(idx)
            saveOutboxToDisk(outbox)
        }
    }

    /**
     * The file is a JSON object mapping local ids to server ids. Missing or unreadable gives an
     * empty map.
     */
    private fun loadIdRemapFromDisk(): Map<String, String> {
        val file = idRemapFile ?: return emptyMap()
        if (!file.exists()) return emptyMap()
        return runCatching {
            json.decodeFromString(
                MapSerializer(
                    String.serializer(),
                    String.serializer(),
                ),
                file.readText(),
            )
        }.getOrElse { emptyMap() }
    }
}
