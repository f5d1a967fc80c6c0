/*
 * Keeps bikes, components and queued wear requests in memory and in JSON files, with the garage
 * HTTP API as the source of truth. Each mutating call sends its request first and only then
 * updates the list and its file under one lock, so a call that throws leaves the cache untouched.
 * When toErrorState maps an error to a ClientException, reads return the non-empty cache instead,
 * and applyWear queues its request. flushWearOutbox replays that queue and is also called by
 * fetchBikes and applyWear. With a null Context nothing is loaded or saved.
 */
package app.data.repo

import android.content.Context
import app.data.api.ApiClient
import app.data.api.ClientException
import app.data.errors.isRetryableHttpError
import app.data.errors.toErrorState
import app.dto.ApplyWearRequestDto
import app.dto.ApplyWearResponseDto
import app.dto.BikeDto
import app.dto.BikeListResponseDto
import app.dto.ComponentDto
import app.dto.ComponentListResponseDto
import app.dto.CreateBikeRequestDto
import app.dto.CreateComponentRequest
import app.dto.UnmountComponentRequestDto
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * The context is used only to build the three file paths, which are null when it is null.
 */
class GarageRepository(private val apiClient: ApiClient, context: Context?) {

    /**
     * Dispatcher passed to withContext so lock-guarded file writes run off the caller's thread.
     */
    private val scope = Dispatchers.IO
    /**
     * encodeDefaults writes fields that hold default values into the cache files too.
     */
    private val json = Json { encodeDefaults = true }
    private val bikesFile = context?.let { File(it.filesDir, "cache/garage_bikes.json") }
    private val componentsFile = context?.let { File(it.filesDir, "cache/garage_components.json") }
    private val wearOutboxFile = context?.let { File(it.filesDir, "cache/garage_wear_outbox.json") }

    /**
     * Guards the three lists below and their files. The lists are never mutated in place, only
     * replaced, so a reference read under the lock stays a consistent snapshot after the lock is
     * released.
     */
    private val lock = Any()
    private var bikes: List<BikeDto> = emptyList()
    private var components: List<ComponentDto> = emptyList()
    private var wearOutbox: List<ApplyWearRequestDto> = emptyList()

    /**
     * The files are read synchronously on the thread that constructs the repository.
     */
    init {
        if (context != null) {
            synchronized(lock) {
                bikes = loadBikes()
                components = loadComponents()
                wearOutbox = loadWearOutbox()
            }
        }
    }

    // ── public API ──

    suspend fun fetchBikes(): List<BikeDto> {
        try {
            // Try to flush outbox first, but don't fail the whole fetch when it errors
            runCatching { flushWearOutbox() }

            val response = apiClient.httpClient.get("/api/garage/bikes")
            val body: BikeListResponseDto = response.body()
            // The cache is replaced only after a successful response, so the fallback below still
            // has the last good list.
            withContext(scope) { synchronized(lock) { bikes = body.items; saveBikes(body.items) } }
            return body.items
        } catch (e: Exception) {
            // Real cancellation is rethrown, but a timeout is handled like any other error and can
            // fall back to the cache.
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            if (toErrorState(e) !is ClientException) throw e
            val (cachedBikes, snapshot) = withContext(scope) { synchronized(lock) { bikes to wearOutbox } }
            // An empty cache rethrows the original error rather than returning an empty list.
            if (cachedBikes.isEmpty()) throw e
            // Unsent wear is added to the cached totals, e.g. queued entries for one bike of 10 km
            // × 2 and 5 km × 1 add 25 km to its totalKm.
            val wearPerBike = snapshot.groupBy { it.bikeId }
                .mapValues { (_, entries) -> entries.sumOf { it.distanceKm * it.multiplier } }
            return cachedBikes.map { bike ->
                val pendingKm = wearPerBike[bike.id] ?: 0.0
                if (pendingKm > 0.0) bike.copy(totalKm = bike.totalKm + pendingKm) else bike
            }
        }
    }

    suspend fun addBike(dto: CreateBikeRequestDto): BikeDto {
        val response = apiClient.httpClient.post("/api/garage/bikes") {
            setBody(dto)
        }
        val bike: BikeDto = response.body()
        // The new bike is appended without checking for an existing id.
        withContext(scope) { synchronized(lock) { bikes = bikes + bike; saveBikes(bikes) } }
        return bike
    }

    suspend fun deleteBike(id: String) {
        apiClient.httpClient.delete("/api/garage/bikes/$id")
        // The cached bike is removed only if the delete call does not throw.
        withContext(scope) { synchronized(lock) { bikes = bikes.filter { it.id != id }; saveBikes(bikes) } }
    }

    suspend fun fetchComponents(status: String? = null): List<ComponentDto> {
        try {
            val response = apiClient.httpClient.get("/api/components") {
                status?.let { parameter("status", it) }
            }
            val body: ComponentListResponseDto = response.body()
            withContext(scope) {
                synchronized(lock) {
                    // A filtered fetch merges into the cache. Cached items of other statuses are
                    // kept unless the response also holds their id, and cached items of the
                    // requested status are replaced. Example: cache {A active, B worn}, fetch
                    // "active" returns {C}, and the cache becomes {B, C}.
                    components = if (status == null) body.items
                    else components.filter { c -> c.status != status && body.items.none { it.id == c.id } } + body.items
                    saveComponents(components)
                }
            }
            return body.items
        } catch (e: Exception) {
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            if (toErrorState(e) !is ClientException) throw e
            val cached = withContext(scope) { synchronized(lock) { components } }
            if (cached.isEmpty()) throw e
            // The cache may hold components of every status, so it is filtered here.
            return cached.filter { status == null || it.status == status }
        }
    }

    suspend fun addComponent(dto: CreateComponentRequest): ComponentDto {
        val response = apiClient.httpClient.post("/api/components") {
            setBody(dto)
        }
        val component: ComponentDto = response.body()
        withContext(scope) { synchronized(lock) { components = components + component; saveComponents(components) } }
        return component
    }

    suspend fun applyWear(dto: ApplyWearRequestDto): ApplyWearResponseDto {
        try {
            val response = apiClient.httpClient.post("/api/garage/wear/apply") {
                setBody(dto)
            }
            val result: ApplyWearResponseDto = response.body()
            // Success is a chance to replay queued wear. Flush errors are ignored because the
            // result is already in hand.
            runCatching { flushWearOutbox() }
            return result
        } catch (e: Exception) {
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            if (toErrorState(e) !is ClientException) throw e
            // The request is queued and a default response is returned, so the caller cannot tell
            // a queued apply from a sent one.
            withContext(scope) { synchronized(lock) { wearOutbox = wearOutbox + dto; saveWearOutbox(wearOutbox) } }
            return ApplyWearResponseDto()
        }
    }

    suspend fun unmountComponent(id: String) {
        apiClient.httpClient.post("/api/garage/components/unmount") {
            setBody(UnmountComponentRequestDto(id))
        }
        withContext(scope) {
            synchronized(lock) {
                components = components.map { c ->
                    if (c.id == id) c.copy(bikeId = null) else c
                }
                saveComponents(components)
            }
        }
    }

    suspend fun archiveComponent(id: String): ComponentDto {
        val response = apiClient.httpClient.post("/api/components/$id/archive")
        val component: ComponentDto = response.body()
        // The archived component leaves the cache; the returned object is not stored.
        withContext(scope) { synchronized(lock) { components = components.filter { it.id != id }; saveComponents(components) } }
        return component
    }

    suspend fun serviceComponent(id: String): ComponentDto {
        val response = apiClient.httpClient.post("/api/components/$id/service")
        val updated: ComponentDto = response.body()
        // The cached entry is swapped for the server's version. If the id is not cached, nothing
        // is added.
        withContext(scope) { synchronized(lock) { components = components.map { if (it.id == id) updated else it }; saveComponents(components) } }
        return updated
    }

    // ── outbox flush ──

    suspend fun flushWearOutbox() {
        // Network calls run outside the lock, so entries queued meanwhile are not in this snapshot
        // and are merged back at the end.
        val snapshot = synchronized(lock) { wearOutbox }
        if (snapshot.isEmpty()) return
        val remaining = snapshot.toMutableList()
        for (entry in snapshot) {
            // removeAll drops every entry equal to the one sent or dropped, so later equal entries
            // are skipped and each distinct request is sent at most once per flush.
            if (remaining.none { it == entry }) continue
            try {
                apiClient.httpClient.post("/api/garage/wear/apply") {
                    setBody(entry)
                }
                remaining.removeAll { it == entry }
            } catch (e: Exception) {
                if (e is CancellationException && e !is TimeoutCancellationException) throw e
                // An error accepted by isRetryableHttpError stops the flush, keeping this entry and
                // all later ones. Any other error drops the entry and moves on.
                if (isRetryableHttpError(e)) break else { remaining.removeAll { it == entry } }
            }
        }
        withContext(scope) {
            synchronized(lock) {
                // Unsent entries come first, then anything queued during the flush. The identity
                // check (===) keeps an entry added meanwhile even when it equals one in the
                // snapshot. Example: snapshot [a, b, c], b fails retryably, d is queued meanwhile,
                // and the result is [b, c, d].
                wearOutbox = remaining + wearOutbox.filter { cur -> snapshot.none { it === cur } }
                saveWearOutbox(wearOutbox)
            }
        }
    }

    // ── persistence ──

    private fun loadBikes(): List<BikeDto> {
        // A missing, unreadable or undecodable file yields an empty list, so a corrupt cache is
        // silently treated as empty.
        val file = bikesFile ?: return emptyList()
        if (!file.exists()) return emptyList()
        return runCatching {
            json.decodeFromString(ListSerializer(BikeDto.serializer()), file.readText())
        }.getOrElse { emptyList() }
    }

    private fun saveBikes(list: List<BikeDto>) {
        val file = bikesFile ?: return
        // Write errors are swallowed. Memory then holds the new state while the file may still
        // hold the old one.
        runCatching {
            // Creates the cache directory on first write; loads need no directory because they
            // check that the file exists.
            file.parentFile?.mkdirs()
            file.writeText(json.encodeToString(ListSerializer(BikeDto.serializer()), list))
        }
    }

    /**
     * Same empty-on-missing-or-corrupt rule as loadBikes, for the component cache.
     */
    private fun loadComponents(): List<ComponentDto> {
        val file = componentsFile ?: return emptyList()
        if (!file.exists()) return emptyList()
        return runCatching {
            json.decodeFromString(ListSerializer(ComponentDto.serializer()), file.readText())
        }.getOrElse { emptyList() }
    }

    private fun saveComponents(list: List<ComponentDto>) {
        val file = componentsFile ?: return
        runCatching {
            file.parentFile?.mkdirs()
            file.writeText(json.encodeToString(ListSerializer(ComponentDto.serializer()), list))
        }
    }

    /**
     * A corrupt outbox file drops all queued wear requests on load.
     */
    private fun loadWearOutbox(): List<ApplyWearRequestDto> {
        val file = wearOutboxFile ?: return emptyList()
        if (!file.exists()) return emptyList()
        return runCatching {
            json.decodeFromString(ListSerializer(ApplyWearRequestDto.serializer()), file.readText())
        }.getOrElse { emptyList() }
    }

    /**
     * Called after every enqueue and flush, so a request queued before the process dies is
     * replayed after restart, provided this write succeeded.
     */
    private fun saveWearOutbox(list: List<ApplyWearRequestDto>) {
        val file = wearOutboxFile ?: return
        runCatching {
            file.parentFile?.mkdirs()
            file.writeText(json.encodeToString(ListSerializer(ApplyWearRequestDto.serializer()), list))
        }
    }
}
