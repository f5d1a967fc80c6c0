package app.data.repo

import android.content.Context
import app.dto.RouteForecastRequestDto
import app.dto.RouteForecastResponseDto
import app.errors.toErrorState
import app.http.ApiClient
import app.http.ClientException
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Repository for per-point weather forecast data along a planned route.
 *
 * Responses are stored as JSON on disk under `cache/weather`; the stored copy is
 * returned when a request fails with an error that maps to a [ClientException].
 *
 * Cache key: rounded (startLat, startLng, endLat, endLng, persona, totalDistanceM).
 */
@OptIn(ExperimentalSerializationApi::class)
class RouteForecastRepository(
    private val apiClient: ApiClient,
    context: Context?,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * Unknown keys are ignored, so a cached file with fields the DTO lacks still decodes.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        encodeDefaults = true
        explicitNulls = false
    }

    /**
     * With a null context there is no disk cache: writes are skipped and reads return null.
     */
    private val cacheDir: File? = context?.let { File(it.filesDir, "cache/weather") }

    /**
     * Fetch route forecast from network; fall back to the disk cache when the error
     * maps to a [ClientException]. Other errors, or a missing cache entry, are rethrown.
     */
    suspend fun fetchRouteForecast(
        request: RouteForecastRequestDto,
    ): RouteForecastResponseDto {
        val firstPoint = request.points.firstOrNull()
        val lastPoint = request.points.lastOrNull()
        // Locale.US keeps a dot as separator; e.g. (52.5201,13.4049)→(48.1372,11.5757), "road",
        // 12345.6 m gives "52.520_13.405_48.137_11.576_road_12345". No points gives zero
        // coordinates.
        val key = "%.3f_%.3f_%.3f_%.3f_%s_%d".format(
            Locale.US,
            firstPoint?.lat ?: 0.0,
            firstPoint?.lng ?: 0.0,
            lastPoint?.lat ?: 0.0,
            lastPoint?.lng ?: 0.0,
            request.persona,
            (request.totalDistanceM ?: 0.0).toLong(),
        )

        return try {
            val response = apiClient.httpClient.post("/weather/route-forecast") {
                setBody(request)
            }
            val result = response.body<RouteForecastResponseDto>()
            withContext(ioDispatcher) {
                writeDiskCache(key, result)
            }
            result
        } catch (e: Exception) {
            // Timeouts are cancellations too, but they may fall back to the cache; any other
            // cancellation propagates.
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            if (e.toErrorState() !is ClientException) throw e
            val cached = withContext(ioDispatcher) { readDiskCache(key) }
            if (cached != null) cached else throw e
        }
    }

    private fun writeDiskCache(key: String, response: RouteForecastResponseDto) {
        val dir = cacheDir ?: return
        dir.mkdirs()
        val file = File(dir, "$key.json")
        // Write failures are ignored, so a failed write never fails a successful fetch.
        runCatching { file.writeText(json.encodeToString(response)) }
    }

    private fun readDiskCache(key: String): RouteForecastResponseDto? {
        val dir = cacheDir ?: return null
        val file = File(dir, "$key.json")
        return runCatching {
            // This return leaves readDiskCache directly; a missing file yields null, and an
            // unreadable one is turned into null by getOrNull.
            if (!file.exists()) return null
            json.decodeFromString<RouteForecastResponseDto>(file.readText())
        }.getOrNull()
    }
}
