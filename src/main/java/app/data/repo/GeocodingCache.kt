/*
 * Wraps a geocoding search endpoint with a small in-memory cache that is mirrored to a JSON file
 * in app storage. On construction the file is read into an access-ordered map, keeping at most
 * thirty entries. Each successful search stores its result under a normalized key and rewrites the
 * whole file. When a request fails with an error that toErrorState classifies as ClientException,
 * search answers from the cache instead, by exact key or a prefix-matched query. Queries that
 * parse as a coordinate pair skip both the network and the cache.
 */
package app.data.repo

import android.content.Context
import app.domain.map3.errors.toErrorState
import app.dto.GeocodingFeatureDto
import app.dto.GeocodingGeometry
import app.dto.GeocodingPropertiesDto
import app.dto.GeocodingResponseDto
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import java.io.File
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.CancellationException

internal class GeocodingCache(
    private val apiClient: ApiClient,
    context: Context?,
) {
    private val ioDispatcher = Dispatchers.IO
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * Null when no Context is given; then nothing is loaded or saved, and the cache lives only in
     * memory.
     */
    private val cacheFile = context?.let { File(it.filesDir, "cache/geocoding_cache.json") }
    private val lock = Any()

    // Access-ordered map, so the most recently used entries come last
    private val cache = LinkedHashMap<String, GeocodingResponseDto>(MAX_CACHE_ENTRIES, 0.75f, true)

    init {
        cacheFile?.let { file ->
            if (file.exists()) {
                // Any read or parse failure is swallowed here, leaving the cache empty.
                runCatching {
                    val text = file.readText()
                    val mapSerializer = MapSerializer(
                        keySerializer = String.serializer(),
                        valueSerializer = GeocodingResponseDto.serializer(),
                    )
                    json.decodeFromString(mapSerializer, text)
                }.onSuccess { loaded ->
                    synchronized(lock) {
                        cache.clear()
                        // Entries come back in the order they were saved, so takeLast keeps the
                        // most recently used ones.
                        loaded.entries
                            .toList()
                            .takeLast(MAX_CACHE_ENTRIES)
                            .forEach { cache[it.key] = it.value }
                    }
                }
            }
        }
    }

    @Synchronized
    private fun saveCache() {
        val file = cacheFile ?: return
        runCatching {
            file.parentFile?.mkdirs()
            // The map is copied under the lock so that encoding and writing run without holding
            // it; write failures are dropped.
            val snapshot = synchronized(lock) { LinkedHashMap(cache) }

            val mapSerializer = MapSerializer(
                keySerializer = String.serializer(),
                valueSerializer = GeocodingResponseDto.serializer(),
            )

            val text = json.encodeToString(mapSerializer, snapshot)

            file.writeText(text)
        }
    }

    suspend fun search(
        query: String,
        limit: Int,
        lat: Double?,
        lng: Double?,
    ): GeocodingResponseDto {
        // A query of two numbers is taken as "lat, lng" and answered without a request
        val coordsMatch = query.trim().let { q ->
            val parts = if (',' in q) q.split(',') else q.split(Regex("\\s+"))
            // "40.7, -74.0" splits on the comma into two numbers, while "40.7 -74.0 5" gives three
            // parts and goes to the network.
            if (parts.size == 2) {
                val a = parts[0].trim().toDoubleOrNull()
                val b = parts[1].trim().toDoubleOrNull()
                if (a != null && b != null && a in -90.0..90.0 && b in -180.0..180.0) {
                    a to b
                } else null
            } else null
        }
        if (coordsMatch != null) {
            val (a, b) = coordsMatch
            // Coordinates are stored longitude first, which is why the fallback sort below reads
            // index 1 as latitude.
            val feature = GeocodingFeatureDto(
                geometry = GeocodingGeometry(coordinates = listOf(b, a)),
                properties = GeocodingPropertiesDto(name = String.format(Locale.US, "%.5f, %.5f", a, b))
            )
            return GeocodingResponseDto(features = listOf(feature))
        }
        val baseKey = query.trim().lowercase(Locale.US)
        val key = if (lat != null && lng != null) {
            String.format(Locale.US, "%s@%.2f,%.2f", baseKey, lat, lng)
        } else {
            baseKey
        }
        return try {
            val result = apiClient.httpClient.get("/api/geocoding/search") {
                // The raw query is sent, not the lowercased key.
                parameter("q", query)
                parameter("limit", limit)
                if (lat != null && lng != null) {
                    parameter("lat", lat)
                    parameter("lng", lng)
                }
            }.body<GeocodingResponseDto>()
            withContext(ioDispatcher) {
                synchronized(lock) {
                    cache[key] = result
                    while (cache.size > MAX_CACHE_ENTRIES) {
                        // In access order the first key is the least recently used, so it is
                        // evicted until thirty entries remain.
                        cache.remove(cache.keys.first())
                    }
                }
                saveCache()
            }
            result
        } catch (e: Exception) {
            // Cancellation is rethrown so the caller's scope stops, but a timeout falls through to
            // the cache lookup.
            if (e is CancellationException && e !is TimeoutCancellationException) {
                throw e
            }
            val classified = toErrorState(e)
            if (classified is ClientException) {
                if (lat != null && lng != null) {
                    val cached = synchronized(lock) { cache[key] }
                    if (cached != null) {
                        return cached
                    }
                }
                val fallback = synchronized(lock) {
                    cache[baseKey] ?: cache.entries.firstOrNull {
                        val entryBase = it.key.substringBefore('@')
                        entryBase.startsWith(baseKey) || baseKey.startsWith(entryBase)
                    }?.value
                }
                if (fallback != null) {
                    if (lat != null && lng != null) {
                        // Nearest features first
                        val sortedFeatures = fallback.features.sortedBy { feature ->
                            val coordinates = feature.geometry.coordinates
                            if (coordinates.size < 2) {
                                // Features without two coordinates sort last.
                                Double.MAX_VALUE
                            } else {
                                val dLat = coordinates[1] - lat
                                val dLng = coordinates[0] - lng
                                // Squared degree difference is enough for ordering; it is not a
                                // true ground distance.
                                dLat * dLat + dLng * dLng
                            }
                        }
                        GeocodingResponseDto(features = sortedFeatures)
                    } else {
                        fallback
                    }
                } else {
                    // With nothing cached, the original exception propagates.
                    throw e
                }
            } else {
                throw e
            }
        }
    }

    companion object {
        private const val MAX_CACHE_ENTRIES = 30
    }
}
