/*
 * Resolves place searches into GeocodingResponseDto results, answering coordinate-like queries
 * locally and sending all others to the /api/geocoding/search endpoint. Each successful network
 * answer goes into an access-ordered in-memory map capped at MAX_CACHE_ENTRIES, and the whole map
 * is rewritten to a JSON file on every insert. The file is read once at construction, and only
 * when a Context is given. When a request fails with an error mapped to UserError.Offline, search
 * falls back to the cache, first by exact biased key, then by prefix match re-sorted by distance.
 */
package com.cyvedex.data.repo

import android.content.Context
import com.cyvedex.core.geo.haversineKm
import com.cyvedex.data.api.ApiClient
import com.cyvedex.data.api.UserError
import com.cyvedex.data.api.dto.GeocodingFeatureDto
import com.cyvedex.data.api.dto.GeocodingGeometryDto
import com.cyvedex.data.api.dto.GeocodingPropertiesDto
import com.cyvedex.data.api.dto.GeocodingResponseDto
import com.cyvedex.data.api.toUserError
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class GeocodingRepository(
    private val apiClient: ApiClient,
    private val context: Context? = null,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    private val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
    }
    /**
     * Null without a Context, which turns loading and saving into no-ops so the cache lives only
     * in memory.
     */
    private val cacheFile: File? = context?.let { File(it.filesDir, "cache/geocoding_cache.json") }
    private val cacheLock = Any()
    /**
     * The true flag makes iteration run from least to most recently accessed, so each get moves an
     * entry to the end and the first key is the eviction candidate.
     */
    private val boundedCache = LinkedHashMap<String, GeocodingResponseDto>(MAX_CACHE_ENTRIES, 0.75f, true)

    init {
        loadCacheFromDisk()
    }

    /**
     * Search for locations by name or coordinates.
     * @param query The search query (coordinates as "lat, lng" or an address name).
     * @param limit Max number of results to return.
     * @param lat Latitude used for proximity bias.
     * @param lng Longitude used for proximity bias.
     */
    suspend fun search(
        query: String,
        limit: Int = 8,
        lat: Double? = null,
        lng: Double? = null,
    ): GeocodingResponseDto {
        val coordResult = parseCoordinateQuery(query)
        if (coordResult != null) {
            return coordResult
        }
        val normalizedQuery = query.trim().lowercase(Locale.US)
        val cacheKey = if (lat != null && lng != null) {
            "${normalizedQuery}@${String.format(Locale.US, "%.2f", lat)},${String.format(Locale.US, "%.2f", lng)}"
        } else {
            normalizedQuery
        }

        return try {
            val response = apiClient.httpClient.get("/api/geocoding/search") {
                // The raw query is sent; the normalized form only shapes the cache key.
                parameter("q", query)
                parameter("limit", limit)
                if (lat != null && lng != null) {
                    parameter("lat", lat)
                    parameter("lng", lng)
                }
            }.body<GeocodingResponseDto>()
            withContext(ioDispatcher) {
                putCache(cacheKey, response)
            }
            response
        } catch (e: Exception) {
            // Coroutine cancellation is rethrown, but a timeout is handled like any other failure
            // and may be answered from the cache.
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            if (e.toUserError() is UserError.Offline) {
                if (lat != null && lng != null) {
                    // An exact biased key is returned unsorted, since it was stored for the same
                    // rounded bias point.
                    synchronized(cacheLock) { boundedCache[cacheKey] } ?.let { return it }
                }
                // The bare query is used, so entries stored under any bias point can match.
                val cached = findInCache(normalizedQuery)
                if (cached != null) {
                    // Re-sort the cached features by proximity if coordinates are provided
                    val sortedCached = if (lat != null && lng != null) {
                        cached.copy(features = sortFeaturesByProximity(cached.features, lat, lng))
                    } else {
                        cached
                    }
                    return sortedCached
                }
            }
            // Errors not mapped to Offline, and Offline errors with no cache hit, reach the
            // caller.
            throw e
        }
    }

    internal fun sortFeaturesByProximity(
        features: List<com.cyvedex.data.api.dto.GeocodingFeatureDto>,
        biasLat: Double,
        biasLng: Double
    ): List<com.cyvedex.data.api.dto.GeocodingFeatureDto> {
        // Features with fewer than two coordinates or with out-of-range values get infinity and
        // sink to the end; sortedBy is stable, so they keep their relative order.
        return features.sortedBy { f ->
            val geom = f.geometry.coordinates
            if (geom.size >= 2) {
                // Longitude comes first, the same order parseCoordinateQuery writes.
                val lngResult = geom[0]
                val latResult = geom[1]
                if (latResult !in -90.0..90.0 || lngResult !in -180.0..180.0) {
                    return@sortedBy Double.POSITIVE_INFINITY
                }
                haversineKm(latResult, lngResult, biasLat, biasLng)
            } else {
                Double.POSITIVE_INFINITY
            }
        }
    }

    internal fun parseCoordinateQuery(query: String): GeocodingResponseDto? {
        val text = query.trim()
        // A comma takes precedence: "48.1, 11.5" splits on the comma and "48.1 11.5" on
        // whitespace, while "48,1,11,5" gives four parts and returns null.
        val parts = if (text.contains(',')) text.split(',') else text.split(Regex("\\s+"))
        if (parts.size != 2) return null

        val lat = parts[0].trim().toDoubleOrNull() ?: return null
        val lng = parts[1].trim().toDoubleOrNull() ?: return null
        if (lat !in -90.0..90.0 || lng !in -180.0..180.0) return null

        val geometry = GeocodingGeometryDto(coordinates = listOf(lng, lat))
        val properties = GeocodingPropertiesDto(String.format(Locale.US, "%.5f, %.5f", lat, lng))
        val feature = GeocodingFeatureDto(geometry = geometry, properties = properties)
        return GeocodingResponseDto(features = listOf(feature))
    }

    private fun findInCache(query: String): GeocodingResponseDto? {
        return synchronized(cacheLock) {
            boundedCache[query] ?: boundedCache.entries
                .firstOrNull { (key, _) ->
                    val baseKey = key.substringBefore('@')
                    baseKey.startsWith(query) || query.startsWith(baseKey) }
                ?.value
        }
    }

    fun putCache(query: String, response: GeocodingResponseDto) {
        synchronized(cacheLock) {
            // Eviction happens only when a new key is added to a full map; overwriting an existing
            // key keeps the size.
            if (boundedCache.size >= MAX_CACHE_ENTRIES && !boundedCache.containsKey(query)) {
                boundedCache.keys.firstOrNull()?.let { boundedCache.remove(it) }
            }
            boundedCache[query] = response
            // The file is written while cacheLock is held, so readers wait for it; search calls
            // this on ioDispatcher.
            saveCacheToDisk()
        }
    }

    private fun loadCacheFromDisk() {
        val file = cacheFile ?: return
        if (!file.exists()) return
        // Unreadable or corrupt cache files are ignored
        val loaded = runCatching {
            json.decodeFromString<Map<String, GeocodingResponseDto>>(file.readText())
        }.getOrNull() ?: return
        synchronized(cacheLock) {
            boundedCache.clear()
            // Only the last entries in file order are kept, and that order is the access order at
            // save time, so the most recently used entries survive.
            loaded.entries.toList().takeLast(MAX_CACHE_ENTRIES).forEach { (key, value) ->
                boundedCache[key] = value
            }
        }
    }

    private fun saveCacheToDisk() {
        val file = cacheFile ?: return
        try {
            file.parentFile?.mkdirs()
            val mapToSave = synchronized(cacheLock) {
                // The copy is taken under the lock; a call from putCache already holds it and
                // re-enters.
                LinkedHashMap(boundedCache)
            }
            // Write failures are swallowed, so the in-memory map stays authoritative.
            file.writeText(json.encodeToString(mapToSave))
        } catch (_: Throwable) {
            // Ignore disk saving errors
        }
    }

    companion object {
        /**
         * Caps both the in-memory map and how many entries are taken from the file when loading.
         */
        const val MAX_CACHE_ENTRIES = 30
    }
}
