package com.cyvedex.app.ui.weather

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvedex.core.routing.PROFILE_SPEEDS
import com.cyvedex.core.weather.WEATHER_ROUTE_MIN_POINTS
import com.cyvedex.core.weather.clampPastStartMillis
import com.cyvedex.core.weather.defaultStartTimeMillis
import com.cyvedex.core.weather.isBeyondForecastHorizon
import com.cyvedex.core.weather.personaForRoutingProfile
import com.cyvedex.core.weather.sampleTrackForForecast
import com.cyvedex.data.api.ApiException
import com.cyvedex.data.api.dto.RouteForecastPointDto
import com.cyvedex.data.api.dto.RouteForecastRequestDto
import com.cyvedex.data.api.dto.RouteForecastResponseDto
import com.cyvedex.data.repo.WeatherRepository
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Speed override envelope in km/h; outside it the override is dropped and persona defaults are used. */
private const val SPEED_OVERRIDE_MIN_KMH: Double = 8.0
private const val SPEED_OVERRIDE_MAX_KMH: Double = 45.0

/**
 * Manages the forecast-route mode: the confirmation panel (open/closed) and the computed forecast.
 *
 * - [onRouteInputsChanged] stores the latest route inputs; the forecast re-fetches **only**
 *   once engaged via [computeForecast] — off, nothing happens.
 * - The reference frame is the **planned departure time**. Overlapping fetches are resolved
 *   by a generation token; only the latest one updates [WeatherUiState.status].
 */
internal class WeatherViewModel(
    private val weatherRepository: WeatherRepository,
    private val nowMillis: () -> Long = System::currentTimeMillis,
    private val zoneId: ZoneId = ZoneId.systemDefault(),
) : ViewModel() {
    /**
     * The initial start time is taken once, at construction, from the default rule.
     */
    private val _uiState =
        MutableStateFlow(
            WeatherUiState(startTimeMillis = defaultStartTimeMillis(Instant.ofEpochMilli(nowMillis()).atZone(zoneId))),
        )
    val uiState: StateFlow<WeatherUiState> = _uiState

    // Generation token for overlapping HTTP calls: a stale response (older
    // generation — e.g. a slow auto re-fetch, still in flight while the user
    // moves the slider) is discarded, not allowed to overwrite the newer state.
    // Plus: a new debounced re-fetch cancels the pending one via its Job.
    private var generation = 0
    private var refetchJob: Job? = null
    private var latestInputs: WeatherRouteInputs? = null

    /** Panel show/hide — no fetch (the planned time is set in the panel). */
    fun togglePanel() {
        _uiState.value = _uiState.value.copy(panelOpen = !_uiState.value.panelOpen)
    }

    /** Fresh route inputs. Re-fetch only after engagement. */
    fun onRouteInputsChanged(inputs: WeatherRouteInputs) {
        latestInputs = inputs
        // Inputs are stored even while disengaged, so a later computeForecast uses the newest
        // route.
        if (_uiState.value.engaged) scheduleRefetch()
    }

    /** The user set the time on the slider — clamped so it does not lie in the past;
     *  re-fetches once engaged. */
    fun setStartTimeMillis(millis: Long) {
        val clamped = clampPastStartMillis(millis, nowMillis())
        _uiState.value = _uiState.value.copy(startTimeMillis = clamped)
        if (_uiState.value.engaged) scheduleRefetch()
    }

    /** Explicit "Compute" from the panel — fires the first overlay request. */
    fun computeForecast() {
        _uiState.value = _uiState.value.copy(engaged = true)
        // Drops a pending debounced re-fetch so it does not follow the immediate request with a
        // second one.
        refetchJob?.cancel()
        viewModelScope.launch { refresh() }
    }

    /** Turn forecast mode off — drop the forecast and disengage. */
    fun turnOff() {
        refetchJob?.cancel()
        // Bumping the generation turns any in-flight response or error stale, so nothing can
        // repopulate the state after the mode is off.
        generation++
        _uiState.value =
            _uiState.value.copy(
                engaged = false,
                status = WeatherStatus.IDLE,
                response = null,
                errorKind = null,
            )
    }

    private fun scheduleRefetch() {
        // Each call cancels the pending job, so only the last change in a burst fetches. For
        // example, slider moves at 0, 200 and 400 ms give one fetch at about 900 ms.
        refetchJob?.cancel()
        refetchJob =
            viewModelScope.launch {
                delay(WEATHER_REFETCH_DEBOUNCE_MS)
                refresh()
            }
    }

    internal suspend fun refresh() {
        val inputs = latestInputs
        val startTime = _uiState.value.startTimeMillis
        generation++

        // Beyond the forecast horizon — no request.
        if (inputs == null || isBeyondForecastHorizon(startTime, nowMillis())) {
            // No inputs means idle with no error. A start time past the horizon is an ERROR with
            // HORIZON and no network call.
            _uiState.value =
                _uiState.value.copy(
                    status = if (inputs == null) WeatherStatus.IDLE else WeatherStatus.ERROR,
                    response = null,
                    errorKind = if (inputs == null) null else WeatherErrorKind.HORIZON,
                )
            return
        }

        val request =
            buildRequest(inputs, startTime) ?: run {
                // No track of at least 2 points — nothing to forecast.
                _uiState.value = _uiState.value.copy(status = WeatherStatus.IDLE, response = null, errorKind = null)
                return
            }

        // Each fetch takes its own generation. Both the success and the error paths check it, so
        // only the newest fetch writes results.
        val gen = ++generation
        // The previous response stays visible while loading; only errorKind is cleared.
        _uiState.value = _uiState.value.copy(status = WeatherStatus.LOADING, errorKind = null)
        try {
            val response = performForecast(request)
            if (gen != generation) return // stale — a newer request is already running
            _uiState.value =
                _uiState.value.copy(
                    status = WeatherStatus.IDLE,
                    response = response,
                    errorKind = null,
                )
        } catch (e: CancellationException) {
            throw e // propagate cancellation, do not swallow it
        } catch (e: Exception) {
            if (gen != generation) return // stale error — a newer request is running, ignore
            _uiState.value =
                _uiState.value.copy(
                    status = WeatherStatus.ERROR,
                    response = null,
                    errorKind = mapError(e),
                )
        }
    }

    internal suspend fun performForecast(request: RouteForecastRequestDto): RouteForecastResponseDto =
        weatherRepository.routeForecast(request)

    internal fun buildRequest(
        inputs: WeatherRouteInputs,
        startMillis: Long,
    ): RouteForecastRequestDto? {
        // A null track becomes an empty list, so the size check covers both null and short tracks.
        val samples = inputs.toTrackPoints()?.let(::sampleTrackForForecast).orEmpty()
        if (samples.size < WEATHER_ROUTE_MIN_POINTS) return null
        // Speed = the selected profile's base speed; outside [8,45] km/h the
        // override is dropped.
        val speedOverrideKmh =
            PROFILE_SPEEDS[inputs.profile]?.baseKmh
                ?.toDouble()
                ?.takeIf { it in SPEED_OVERRIDE_MIN_KMH..SPEED_OVERRIDE_MAX_KMH }
        return RouteForecastRequestDto(
            points = samples.map { RouteForecastPointDto(it.lng, it.lat, it.elevationM) },
            startTime = Instant.ofEpochMilli(startMillis).toString(),
            persona = personaForRoutingProfile(inputs.profile),
            totalDistanceM = inputs.distanceKm * 1000.0,
            speedOverrideKmh = speedOverrideKmh,
        )
    }

    /**
     * A 404 means the forecast is disabled. Any exception other than a server error or a rate
     * limit counts as a network error.
     */
    private fun mapError(e: Exception): WeatherErrorKind =
        when (e) {
            is ApiException.ServerError -> if (e.code == 404) WeatherErrorKind.DISABLED else WeatherErrorKind.SERVER
            is ApiException.RateLimited -> WeatherErrorKind.RATE_LIMITED
            else -> WeatherErrorKind.NETWORK
        }
}
