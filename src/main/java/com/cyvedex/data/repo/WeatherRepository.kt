/*
 * Fetches a route weather forecast over HTTP and keeps the last successful answer per request key
 * as a JSON file on disk. routeForecast builds the key, posts the request, saves the parsed
 * response, and returns it. If the call fails with an error that toUserError maps to Offline, it
 * reads the file for the same key instead. Disk steps run on ioDispatcher, and without a Context
 * both disk steps do nothing.
 */
package com.cyvedex.data.repo

import android.content.Context

import com.cyvedex.data.api.ApiClient
import com.cyvedex.data.api.UserError
import com.cyvedex.data.api.toUserError
import com.cyvedex.data.api.dto.RouteForecastRequestDto
import com.cyvedex.data.api.dto.RouteForecastResponseDto

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody

import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * Репозиторий прогноза погоды по маршруту.
 *
 * - Прогноз кэшируется на диске в
 *   `<filesDir>/cache/weather/forecast_<key>.json`.
 * - Сетевой вызов POST /weather/route-forecast. При offline (если есть
 *   предыдущий прогноз в disk-кэше под ключом запроса) возвращаем кэш;
 *   иначе пробрасываем исключение.
 *
 * @param context nullable — без него disk-кэш отключён.
 */
public class WeatherRepository(
    private val apiClient: ApiClient,
    context: Context? = null,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Unknown keys are ignored when decoding, so a cached file with extra fields still loads; null
     * fields are left out when encoding.
     */
    private val json: Json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
    }

    /**
     * Null here turns saving into a no-op and loading into a miss.
     */
    private val weatherCacheDir: File? = context?.let {
        File(it.filesDir, "cache/weather")
    }

    /**
     * POST /weather/route-forecast.
     * Возвращает прогноз; при offline-ошибке и наличии прогноза в
     * disk-кэше возвращается кэшированный.
     */
    public suspend fun routeForecast(
        request: RouteForecastRequestDto,
    ): RouteForecastResponseDto {
        // The key is computed once, before the try, so the save and the fallback read use the same
        // file name.
        val key = computeCacheKey(request)

        return try {
            val response: RouteForecastResponseDto = apiClient.httpClient
                .post("/weather/route-forecast") {
                    setBody(request)
                }
                .body()

            // Write failures are swallowed inside saveForecastToDisk, so a successful network
            // answer is still returned.
            withContext(ioDispatcher) {
                saveForecastToDisk(key, response)
            }
            response
        } catch (err: Exception) {
            // Cancellation is rethrown at once, but a timeout goes on to error mapping like any
            // other failure.
            if (err is CancellationException && err !is TimeoutCancellationException) throw err
            when (err.toUserError()) {
                is UserError.Offline -> {
                    val cached = withContext(ioDispatcher) {
                        loadForecastFromDisk(key)
                    }
                    // With no usable cache, the original exception is rethrown rather than a new
                    // one.
                    cached ?: throw err
                }
                else -> throw err
            }
        }
    }

    /**
     * Кэш-ключ по границам маршрута + persona + дистанция — два разных
     * маршрута не должны коллайдить в одном файле.
     */
    internal fun computeCacheKey(request: RouteForecastRequestDto): String {
        val first = request.points.firstOrNull()
        val last = request.points.lastOrNull()
        // Missing points default to 0.0, so requests with an empty point list share coordinates in
        // the key.
        val firstLat = first?.lat ?: 0.0
        val firstLng = first?.lng ?: 0.0
        val lastLat = last?.lat ?: 0.0
        val lastLng = last?.lng ?: 0.0
        val dist = request.totalDistanceM?.toLong() ?: 0L
        // Locale.US keeps '.' as the decimal separator. Example: first point (55.75123, 37.61845),
        // last point (59.93, 30.31), persona bike and 12345.6 m give
        // "55.751_37.618_59.930_30.310_bike_12345".
        return String.format(
            Locale.US,
            "%.3f_%.3f_%.3f_%.3f_%s_%d",
            firstLat, firstLng, lastLat, lastLng, request.persona, dist,
        )
    }

    private fun saveForecastToDisk(key: String, response: RouteForecastResponseDto) {
        val dir = weatherCacheDir ?: return
        runCatching {
            dir.mkdirs()
            File(dir, "forecast_$key.json")
                .writeText(json.encodeToString(RouteForecastResponseDto.serializer(), response))
        }
    }

    private fun loadForecastFromDisk(key: String): RouteForecastResponseDto? {
        val dir = weatherCacheDir ?: return null
        val file = File(dir, "forecast_$key.json")
        if (!file.exists()) return null
        // An unreadable or undecodable file yields null, so the caller rethrows the network error.
        return runCatching {
            json.decodeFromString(RouteForecastResponseDto.serializer(), file.readText())
        }.getOrNull()
    }
}
