/*
 * Keeps bikes, components and wear reports in sync with a server through apiClient's Ktor client,
 * mirroring the results into in-memory lists and JSON files under the app's files directory. Reads
 * fall back to the cached lists when a failure maps to UserError.Offline. Wear reports made
 * offline are queued in an outbox, which flushPendingWear replays before bikes are fetched and
 * after a wear report succeeds. Mutating calls reach the server first and touch the cache only
 * after they succeed. All three lists are guarded by cacheLock, and file writes after construction
 * run on ioDispatcher.
 */
package com.cyvedex.data.repo

import android.content.Context
import com.cyvedex.data.api.ApiClient
import com.cyvedex.data.api.UserError
import com.cyvedex.data.api.isNonRetryableOutboxError
import com.cyvedex.data.api.toUserError
import com.cyvedex.data.api.dto.ApplyWearRequestDto
import com.cyvedex.data.api.dto.ApplyWearResponseDto
import com.cyvedex.data.api.dto.BikeDto
import com.cyvedex.data.api.dto.BikeListResponseDto
import com.cyvedex.data.api.dto.ComponentDto
import com.cyvedex.data.api.dto.ComponentListResponseDto
import com.cyvedex.data.api.dto.CreateBikeRequestDto
import com.cyvedex.data.api.dto.CreateComponentRequestDto
import com.cyvedex.data.api.dto.MountComponentRequestDto
import com.cyvedex.data.api.dto.UnmountComponentRequestDto
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * With a null context there are no cache files, so caching lives only in memory for this instance;
 * ioDispatcher is where the blocking file reads and writes are moved.
 */
class GarageRepository(
    private val apiClient: ApiClient,
    context: Context? = null,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * When reading cache files, unknown keys are ignored; when writing, null properties are left
     * out.
     */
    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false }

    /**
     * These are null without a context, which makes every load return an empty list and every save
     * do nothing.
     */
    private val bikesCacheFile = context?.let { File(it.filesDir, "cache/garage_bikes.json") }
    private val componentsCacheFile = context?.let { File(it.filesDir, "cache/garage_components.json") }
    private val wearOutboxFile = context?.let { File(it.filesDir, "cache/garage_wear_outbox.json") }

    // All reads and writes of the fields below are confined to `cacheLock`.
    internal val cacheLock = Any()
    /**
     * Each list is replaced with a new list and never changed in place, so a reference read under
     * the lock stays unchanged after the lock is released.
     */
    internal var cachedBikes: List<BikeDto> = emptyList()
    internal var cachedComponents: List<ComponentDto> = emptyList()
    internal var wearOutbox: List<ApplyWearRequestDto> = emptyList()

    /**
     * Runs synchronously on the thread that constructs the repository, including the file reads.
     */
    init {
        if (context != null) {
            synchronized(cacheLock) {
                cachedBikes = loadBikesFromDisk()
                cachedComponents = loadComponentsFromDisk()
                wearOutbox = loadWearOutboxFromDisk()
            }
        }
    }

    /**
     * Sends queued wear first, ignoring any failure, so the fetched totals can already include it;
     * an offline failure returns cached bikes with queued wear added.
     */
    suspend fun getBikes(): List<BikeDto> {
        runCatching { flushPendingWear() }
        return try {
            val response = apiClient.httpClient.get("/api/garage/bikes").body<BikeListResponseDto>()
            withContext(ioDispatcher) {
                synchronized(cacheLock) {
                    cachedBikes = response.items
                    saveBikesToDisk(response.items)
                }
            }
            response.items
        } catch (e: Exception) {
            // Cancellation that isn't a timeout is rethrown so coroutine cancellation propagates;
            // timeouts go through toUserError like other errors.
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            if (e.toUserError() !is UserError.Offline) throw e

            val (baseBikes, pendingSnapshot) = withContext(ioDispatcher) {
                synchronized(cacheLock) {
                    // An empty in-memory list may only mean nothing was loaded yet, so the disk
                    // copy is tried before giving up.
                    if (cachedBikes.isEmpty()) cachedBikes = loadBikesFromDisk()
                    cachedBikes to wearOutbox
                }
            }
            // With nothing cached, the original offline error is rethrown rather than reporting an
            // empty garage.
            if (baseBikes.isEmpty()) throw e

            // Offline: add the wear still waiting in the outbox to the cached mileage.
            val wearByBike = pendingSnapshot
                .groupBy { it.bikeId }
                .mapValues { (_, requests) -> requests.sumOf { it.distanceKm * it.multiplier } }
            // Example: two queued requests for bike b1, 10 km × 1.0 and 5 km × 2.0, add 20, so a
            // cached totalKm of 100 is returned as 120; only the returned copy changes, not the
            // cache.
            baseBikes.map { bike ->
                val extra = wearByBike[bike.id] ?: 0.0
                if (extra > 0) bike.copy(totalKm = bike.totalKm + extra) else bike
            }
        }
    }

    /**
     * Both filters are optional query parameters; null means unfiltered, and a result goes into
     * the cache whether or not filters were given.
     */
    suspend fun getComponents(bikeId: String? = null, status: String? = null): List<ComponentDto> =
        try {
            val response = apiClient.httpClient.get("/api/components") {
                if (status != null) parameter("status", status)
                if (bikeId != null) parameter("bikeId", bikeId)
            }.body<ComponentListResponseDto>()
            // A filtered call replaces only the cached components its filters cover, so the cache
            // keeps the others; the offline path filters that stored list.
            withContext(ioDispatcher) {
                synchronized(cacheLock) {
                    // Example: the cache holds A (bike1) and B (bike2), and a call with bikeId
                    // bike1 returns A2. A matches the filter and is dropped, B is kept, and the
                    // cache becomes B plus A2. Cached items outside the filter whose id came back
                    // are also dropped, so no id appears twice.
                    cachedComponents = if (bikeId == null && status == null) response.items
                    else cachedComponents.filter { c ->
                        !((bikeId == null || c.bikeId == bikeId) && (status == null || c.status == status)) &&
                            response.items.none { it.id == c.id }
                    } + response.items
                    saveComponentsToDisk(cachedComponents)
                }
            }
            response.items
        } catch (e: Exception) {
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            if (e.toUserError() !is UserError.Offline) throw e

            val allCachedComponents = withContext(ioDispatcher) {
                synchronized(cacheLock) {
                    if (cachedComponents.isEmpty()) cachedComponents = loadComponentsFromDisk()
                    cachedComponents
                }
            }
            if (allCachedComponents.isEmpty()) throw e
            // The offline path applies the same filter as the server query to the whole stored
            // list.
            allCachedComponents.filter { component ->
                (bikeId == null || component.bikeId == bikeId) &&
                    (status == null || component.status == status)
            }
        }

    /**
     * Posts one wear report and, on success, tries to send older queued reports too; when offline
     * the report is queued and a successful response is built locally.
     */
    suspend fun applyWear(request: ApplyWearRequestDto): ApplyWearResponseDto =
        try {
            val response = apiClient.httpClient.post("/api/garage/wear/apply") {
                setBody(request)
            }.body<ApplyWearResponseDto>()
            runCatching { flushPendingWear() }
            response
        } catch (e: Exception) {
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            if (e.toUserError() !is UserError.Offline) throw e

            // Offline: keep the request in the outbox and report success.
            withContext(ioDispatcher) {
                synchronized(cacheLock) {
                    // Appended at the end so replay keeps the order in which reports were made.
                    wearOutbox = wearOutbox + request
                    saveWearOutboxToDisk(wearOutbox)
                }
            }
            ApplyWearResponseDto(true)
        }

    /**
     * Replays the outbox in order. Entries sharing a bikeId and trackId count as one report: once
     * one is sent, or rejected as non-retryable, every entry with that pair is dropped. A
     * retryable failure stops the loop, keeping that entry and all later ones.
     */
    suspend fun flushPendingWear() {
        // Only a snapshot is taken here; the network calls run outside the lock so other callers
        // can keep queueing.
        val currentOutbox = synchronized(cacheLock) { wearOutbox }
        if (currentOutbox.isEmpty()) return

        val remaining = currentOutbox.toMutableList()
        for (request in currentOutbox) {
            // Skips entries whose pair was already removed by an earlier send.
            if (remaining.none { it.bikeId == request.bikeId && it.trackId == request.trackId }) continue
            try {
                apiClient.httpClient.post("/api/garage/wear/apply") {
                    setBody(request)
                }
                remaining.removeAll { it.bikeId == request.bikeId && it.trackId == request.trackId }
            } catch (e: Exception) {
                if (e is CancellationException && e !is TimeoutCancellationException) throw e
                if (e.isNonRetryableOutboxError()) {
                    remaining.removeAll { it.bikeId == request.bikeId && it.trackId == request.trackId }
                } else {
                    // Retryable failure: stop here and keep the rest for a later flush.
                    break
                }
            }
        }

        withContext(ioDispatcher) {
            synchronized(cacheLock) {
                // Unsent entries come first, then reports that applyWear queued during the flush,
                // found by reference identity so an equal-valued new request is still kept.
                // Example: snapshot [r1, r2], r1 sent, r2 fails retryably, r3 queued meanwhile
                // gives [r2, r3].
                wearOutbox = remaining.toList() + wearOutbox.filter { queued -> currentOutbox.none { it === queued } }
                saveWearOutboxToDisk(wearOutbox)
            }
        }
    }

    /**
     * Returns the current list reference; later queueing or flushing replaces the field rather
     * than changing this list.
     */
    fun getPendingWearOutbox(): List<ApplyWearRequestDto> {
        return synchronized(cacheLock) { wearOutbox }
    }

    /**
     * No offline handling here: a failed request throws before the cache is touched.
     */
    suspend fun createBike(request: CreateBikeRequestDto): BikeDto {
        val bike = apiClient.httpClient.post("/api/garage/bikes") {
            setBody(request)
        }.body<BikeDto>()
        withContext(ioDispatcher) {
            synchronized(cacheLock) {
                cachedBikes = cachedBikes + bike
                saveBikesToDisk(cachedBikes)
            }
        }
        return bike
    }

    /**
     * Only the bike entry is removed; cached components and queued wear that refer to this id stay
     * as they are.
     */
    suspend fun deleteBike(id: String) {
        apiClient.httpClient.delete("/api/garage/bikes/$id")
        withContext(ioDispatcher) {
            synchronized(cacheLock) {
                cachedBikes = cachedBikes.filterNot { it.id == id }
                saveBikesToDisk(cachedBikes)
            }
        }
    }

    suspend fun createComponent(request: CreateComponentRequestDto): ComponentDto {
        val component = apiClient.httpClient.post("/api/components") {
            setBody(request)
        }.body<ComponentDto>()
        withContext(ioDispatcher) {
            synchronized(cacheLock) {
                cachedComponents = cachedComponents + component
                saveComponentsToDisk(cachedComponents)
            }
        }
        return component
    }

    /**
     * Replaces the cached entry with the server's copy; a component missing from the cache is not
     * added.
     */
    suspend fun serviceComponent(id: String): ComponentDto {
        val component = apiClient.httpClient.post("/api/components/$id/service").body<ComponentDto>()
        withContext(ioDispatcher) {
            synchronized(cacheLock) {
                cachedComponents = cachedComponents.map { if (it.id == id) component else it }
                saveComponentsToDisk(cachedComponents)
            }
        }
        return component
    }

    /**
     * Clears bikeId on the local copy instead of fetching the component again.
     */
    suspend fun unmountComponent(componentId: String) {
        apiClient.httpClient.post("/api/garage/components/unmount") {
            setBody(UnmountComponentRequestDto(componentId))
        }
        withContext(ioDispatcher) {
            synchronized(cacheLock) {
                cachedComponents = cachedComponents.map {
                    if (it.id == componentId) it.copy(bikeId = null) else it
                }
                saveComponentsToDisk(cachedComponents)
            }
        }
    }

    /**
     * Sets bikeId on the cached component; if the component isn't cached, nothing changes locally.
     */
    suspend fun mountComponent(componentId: String, bikeId: String) {
        apiClient.httpClient.post("/api/garage/components/mount") {
            setBody(MountComponentRequestDto(componentId, bikeId))
        }
        withContext(ioDispatcher) {
            synchronized(cacheLock) {
                cachedComponents = cachedComponents.map {
                    if (it.id == componentId) it.copy(bikeId = bikeId) else it
                }
                saveComponentsToDisk(cachedComponents)
            }
        }
    }

    /**
     * The archived component is removed from the cache even though it is returned, so offline
     * reads no longer list it under any status.
     */
    suspend fun archiveComponent(id: String): ComponentDto {
        val component = apiClient.httpClient.post("/api/components/$id/archive").body<ComponentDto>()
        withContext(ioDispatcher) {
            synchronized(cacheLock) {
                cachedComponents = cachedComponents.filterNot { it.id == id }
                saveComponentsToDisk(cachedComponents)
            }
        }
        return component
    }

    /**
     * A missing file or content that fails to decode both yield an empty list, so a damaged cache
     * acts as no cache.
     */
    internal fun loadBikesFromDisk(): List<BikeDto> {
        val file = bikesCacheFile ?: return emptyList()
        if (!file.exists()) return emptyList()
        return runCatching {
            json.decodeFromString(kotlinx.serialization.builtins.ListSerializer(BikeDto.serializer()), file.readText())
        }.getOrElse { emptyList() }
    }

    /**
     * Creates the cache directory if needed; any write failure is swallowed, leaving memory
     * updated while the file may be stale.
     */
    internal fun saveBikesToDisk(bikes: List<BikeDto>) {
        val file = bikesCacheFile ?: return
        runCatching {
            file.parentFile?.mkdirs()
            file.writeText(
                json.encodeToString(
                    kotlinx.serialization.builtins.ListSerializer(BikeDto.serializer()),
                    bikes
                )
            )
        }
    }

    /**
     * Same rules as the bike loader: no file or bad content gives an empty list.
     */
    internal fun loadComponentsFromDisk(): List<ComponentDto> {
        val file = componentsCacheFile ?: return emptyList()
        if (!file.exists()) return emptyList()
        return runCatching {
            json.decodeFromString(kotlinx.serialization.builtins.ListSerializer(ComponentDto.serializer()), file.readText())
        }.getOrElse { emptyList() }
    }

    /**
     * Writes the whole list each time; failures are ignored as with bikes.
     */
    internal fun saveComponentsToDisk(components: List<ComponentDto>) {
        val file = componentsCacheFile ?: return
        runCatching {
            file.parentFile?.mkdirs()
            file.writeText(
                json.encodeToString(
                    kotlinx.serialization.builtins.ListSerializer(ComponentDto.serializer()),
                    components
                )
            )
        }
    }

    /**
     * Used only during init; an unreadable outbox file starts the outbox empty, and its queued
     * reports are never sent.
     */
    private fun loadWearOutboxFromDisk(): List<ApplyWearRequestDto> {
        val file = wearOutboxFile ?: return emptyList()
        if (!file.exists()) return emptyList()
        return runCatching {
            json.decodeFromString(
                kotlinx.serialization.builtins.ListSerializer(ApplyWearRequestDto.serializer()),
                file.readText()
            )
        }.getOrElse { emptyList() }
    }

    /**
     * The whole outbox is rewritten after every change so queued reports survive a restart.
     */
    internal fun saveWearOutboxToDisk(outbox: List<ApplyWearRequestDto>) {
        val file = wearOutboxFile ?: return
        runCatching {
            file.parentFile?.mkdirs()
            file.writeText(
                json.encodeToString(
                    kotlinx.serialization.builtins.ListSerializer(ApplyWearRequestDto.serializer()),
                    outbox
                )
            )
        }
    }

}
