package app.forecast.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.net.ApiHttpException
import app.data.net.RateLimitException
import app.data.repo.RouteForecastRepository
import app.dto.RouteForecastPointDto
import app.dto.RouteForecastRequestDto
import app.forecast.state.ErrorKind
import app.forecast.viewmodel.LoadState
import app.forecast.viewmodel.WeatherUiState
import app.map3.RouteUtils
import app.route.RoutePoint
import app.forecast.viewmodel.WeatherRouteInputs
import app.routing2.RoutingProfiles
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.time.DayOfWeek
import java.time.Instant
import java.time.ZonedDateTime
import kotlin.math.rint

class ForecastViewModel(private val weatherRepository: RouteForecastRepository) : ViewModel() {

    private val clock: () -> Long = { System.currentTimeMillis() }
    private val state: MutableStateFlow<WeatherUiState> =
        MutableStateFlow(WeatherUiState(startTimeMillis = defaultStartTime()))
    val uiState: MutableStateFlow<WeatherUiState> = state

    // Route inputs the forecast is built from.
    private var inputs: WeatherRouteInputs? = null
    private var job: Job? = null
    private var requestId = 0

    /**
     * Marks the panel engaged, cancels any pending job and reloads the forecast.
     */
    fun refresh() {
        state.value = state.value.copy(engaged = true)
        job?.cancel()
        viewModelScope.launch { ReloadCoroutine(0, this@ForecastViewModel).run() }
    }

    suspend fun loadForecast() {
        val currentInputs = inputs
        val startTime = state.value.startTimeMillis
        // Any call turns a fetch still in flight stale, also one that ends below without a fetch.
        requestId += 1
        // Past the forecast horizon the forecast can't cover the ride, so fail
        // closed rather than present a result as if it covered the ride.
        if (currentInputs == null || startTime - clock() > WEATHER_HORIZON_MILLIS) {
            state.value = state.value.copy(
                status = if (currentInputs == null) LoadState.IDLE else LoadState.ERROR,
                forecast = null,
                error = if (currentInputs == null) null else ErrorKind.HORIZON,
            )
            return
        }

        val persona = currentInputs.profile
        // The route: map-matched elevation profile plus its raw coordinates.
        val elevationProfile = currentInputs.elevationProfile
        val coordinates = currentInputs.coordinates

        // Prefer the map-matched profile: it carries the cumulative distance
        // of each sample.
        val matchedPoints = elevationProfile
            .mapNotNull { sample ->
                val lng = sample.coordinates.getOrNull(0)
                val lat = sample.coordinates.getOrNull(1)
                if (lng != null && lat != null)
                    // Kilometres become metres so both geometry branches share metre units.
                    RoutePoint(lng, lat, sample.elevationM, sample.distanceKm * 1000.0)
                else null
            }
            .takeIf { it.size >= 2 }
        // The raw coordinates are used only when the profile yields fewer than two usable points.
        val geometry: List<RoutePoint>? = matchedPoints ?: run {
            if (coordinates.size < 2) null else {
                // No map-matched profile: project the coordinates onto
                // cumulative distance from the last kept point.
                var totalM = 0.0
                val projected = mutableListOf<RoutePoint>()
                coordinates.forEachIndexed { i, quad ->
                    val lng = quad.getOrNull(0) ?: return@forEachIndexed
                    val lat = quad.getOrNull(1) ?: return@forEachIndexed
                    if (i > 0) {
                        val prev = projected.lastOrNull()
                        if (prev != null)
                            totalM += RouteUtils.haversineDistance(prev.lat, prev.lng, lat, lng) * 1000.0
                    }
                    projected.add(RoutePoint(lng, lat, null, totalM))
                }
                projected.takeIf { it.size >= 2 }
            }
        }
        val pts: List<RoutePoint> = geometry?.takeIf { it.size >= 2 }?.let { g ->
            // Cap fetches at CHUNK_MAX_POINTS: stride-resample over the whole
            // geometry at the clamped spacing, point 0 + last always kept.
            val totalM = g.last().distanceM
            // A zero total, where every point coincides, ends in the IDLE not-ready state below.
            if (totalM <= 0.0) emptyList<RoutePoint>()
            else {
                // 100 km gives 250 m spacing. 10 km clamps to 200 m, which is 51 points. 300 km
                // caps at 500 m, which is 601 points, then downsampled.
                val spacingM = minOf(CHUNK_TARGET_SPACING_M,
                    maxOf(CHUNK_MIN_SPACING_M, totalM / CHUNK_MAX_POINTS))
                val strided = mutableListOf<RoutePoint>()
                var d = 0.0
                var idx = 0
                while (d < totalM) {
                    // This picks the last sample before d without interpolating. idx only moves
                    // forward, so the loop is linear in the geometry size.
                    while (idx < g.lastIndex && g[idx + 1].distanceM < d) idx++
                    g[idx].let { RoutePoint(it.lng, it.lat, it.elevationM, 0.0) }.also(strided::add)
                    d += spacingM
                }
                // Ensure last point present.
                g.last().let { RoutePoint(it.lng, it.lat, it.elevationM, 0.0) }.also(strided::add)
                // Downsample evenly to CHUNK_MAX_POINTS if the stride produced more.
                if (strided.size <= CHUNK_MAX_POINTS) strided.toList()
                else {
                    // This is the index step, e.g. 600 / 399 ≈ 1.504, so index 0 and the final
                    // index are both kept.
                    val last = (strided.size - 1).toDouble() / (CHUNK_MAX_POINTS - 1)
                    (0 until CHUNK_MAX_POINTS).map { i ->
                        strided[(rint(i * last)).toInt().coerceIn(0, strided.lastIndex)]
                    }
                }
            }
        } ?: emptyList()
        // At least two points needed.
        if (pts.size < 2) {
            state.value = state.value.copy(
                status = LoadState.IDLE,
                forecast = null,
                error = null,   // not-ready, not an error
            )
            return
        }

        // Forward the profile's base speed only when it is plausible.
        val avgSpeedKmh = RoutingProfiles.profileSpeeds[persona]?.baseKmh
            ?.takeIf { it in 8.0..45.0 }
        // Unrecognised personas fall back to "touring".
        val request = RouteForecastRequestDto(
            points = pts.map { p -> RouteForecastPointDto(lng = p.lng, lat = p.lat, altM = p.elevationM) },
            startTime = Instant.ofEpochMilli(currentInputs.let { startTime }).toString(),
            persona = when (persona) {
                "gravel", "gravel-quiet" -> "gravel"
                "road" -> "road"
                "commute" -> "city"
                else -> "touring"
            },
            distanceM = currentInputs.distanceKm * 1000.0,
            avgSpeedKmh = avgSpeedKmh,
        )
        // Stamp this fetch: `requestId` advances per call, and we only let the
        // still-current one write.
        requestId += 1
        val myRequestId = requestId
        state.value = state.value.copy(status = LoadState.LOADING, error = null)
        try {
            val response = weatherRepository.fetchRouteForecast(request)
            // A stale response is dropped, and the newer call's LOADING state stays.
            if (myRequestId != this.requestId) return
            state.value = state.value.copy(
                status = LoadState.IDLE,
                forecast = response,
                error = null,
            )
        } catch (e: CancellationException) {
            // This is rethrown so that cancellation propagates instead of being recorded as a
            // NETWORK error below.
            throw e
        } catch (e: Exception) {
            // A newer fetch superseded this one: drop the stale failure.
            if (myRequestId != this.requestId) return
            state.value = state.value.copy(
                status = LoadState.ERROR,
                forecast = null,
                error = when {
                    // The 404 case must be checked before the general ApiHttpException case, or it
                    // would map to SERVER.
                    e is ApiHttpException && e.code == 404 -> ErrorKind.DISABLED
                    e is ApiHttpException -> ErrorKind.SERVER
                    e is RateLimitException -> ErrorKind.RATE_LIMITED
                    else -> ErrorKind.NETWORK
                },
            )
        }
    }

    fun toggleExpanded() { state.value = state.value.copy(panelOpen = !state.value.panelOpen) }

    private companion object {
        const val WEATHER_HORIZON_MILLIS = 1_382_400_000L
        const val CHUNK_TARGET_SPACING_M = 500.0
        const val CHUNK_MIN_SPACING_M = 200.0
        const val CHUNK_MAX_POINTS = 400

        // Next Saturday at 09:00; a week later if it is already Saturday at or after 09:00.
        fun defaultStartTime(): Long {
            val now = ZonedDateTime.now()
            // With ISO numbering, Monday (1) gives (6 − 1 + 7) % 7 = 5 days, and Saturday gives 0.
            val daysUntil = (DayOfWeek.SATURDAY.value - now.dayOfWeek.value + 7) % 7
            val addDays = if (daysUntil == 0 && now.hour >= 9) 7L else daysUntil.toLong()
            // The date and time are computed in the device's current zone.
            return now.toLocalDate().plusDays(addDays).atTime(9, 0).atZone(now.zone)
                .toInstant().toEpochMilli()
        }
    }
}
