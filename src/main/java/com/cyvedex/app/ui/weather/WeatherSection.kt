/*
 * Compose pieces for the weather part of a route view. WeatherSection collects the
 * WeatherViewModel's UI state and shows a title with a button that toggles the forecast panel.
 * Below it, it shows either the summary pill (when a forecast exists and the panel is closed) or
 * the panel content. It owns two flags that open the platform date and time pickers, and each
 * picker writes a new planned start back to the view model. The pill and ETA line render fields of
 * the forecast summary, and the formatter helpers and weatherErrorText turn times and error kinds
 * into localized text.
 */
package com.cyvedex.app.ui.weather

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyvedex.app.R
import com.cyvedex.core.weather.WEATHER_FORECAST_HORIZON_DAYS
import com.cyvedex.data.api.dto.RouteForecastResponseDto
import java.text.DateFormat
import java.time.Instant
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt

/**
 * The weather row of a route: its summary once computed and the button that opens the forecast
 * panel (planned start, compute, back to live). [canForceFetch] lets the panel compute at all.
 */
@Composable
internal fun WeatherSection(viewModel: WeatherViewModel, canForceFetch: Boolean, routeKm: Double) {
    val context = LocalContext.current
    val state by viewModel.uiState.collectAsState()
    // Both picker flags are handed to the panel content as MutableState; the effects below open a
    // dialog whenever one of them becomes true.
    val showDatePicker = remember { mutableStateOf(false) }
    val showTimePicker = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.weather_row_title), style = MaterialTheme.typography.titleMedium)
            // The same button both opens and closes the panel, and its label does not change with
            // the panel state.
            OutlinedButton(onClick = viewModel::togglePanel) { Text(stringResource(R.string.weather_row_compute)) }
        }
        val forecast = state.response
        // The pill and the panel never show together: an open panel hides the summary even when a
        // forecast exists.
        if (forecast != null && !state.panelOpen) WeatherSummaryPill(forecast, routeKm, state.startTimeMillis)
        if (state.panelOpen) {
            // canForceFetch is passed on as hasRoute and routeKm as the route distance; compute
            // and turn-off go straight to the view model.
            WeatherPanelContent(
                state = state,
                onDismiss = viewModel::togglePanel,
                showDatePicker = showDatePicker,
                context = context,
                showTimePicker = showTimePicker,
                hasRoute = canForceFetch,
                onCompute = viewModel::computeForecast,
                onTurnOff = viewModel::turnOff,
                routeDistanceKm = routeKm,
            )
        }
    }
    // The pickers keep the other half of the planned start: a new date keeps the time and back.
    LaunchedEffect(showDatePicker.value) {
        // The effect also reruns when the flag turns false, and this return makes that run do
        // nothing.
        if (!showDatePicker.value) return@LaunchedEffect
        // Calendar uses the device's default time zone, so the picked date is interpreted in local
        // time.
        val cal = Calendar.getInstance().apply { timeInMillis = state.startTimeMillis }
        // Calendar.MONTH is zero-based and the picker callback also reports a zero-based month, so
        // m passes through unchanged.
        DatePickerDialog(context, { _, y, m, d ->
            cal.set(y, m, d)
            viewModel.setStartTimeMillis(cal.timeInMillis)
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).apply {
            // Any dismissal, including the one after a successful pick, resets the flag so the
            // effect can open the dialog again next time.
            setOnDismissListener { showDatePicker.value = false }
        }.show()
    }
    LaunchedEffect(showTimePicker.value) {
        if (!showTimePicker.value) return@LaunchedEffect
        val cal = Calendar.getInstance().apply { timeInMillis = state.startTimeMillis }
        // Only the hour and minute change; the seconds and milliseconds of the previous start stay
        // as they were.
        TimePickerDialog(context, { _, h, min ->
            cal.set(Calendar.HOUR_OF_DAY, h)
            cal.set(Calendar.MINUTE, min)
            viewModel.setStartTimeMillis(cal.timeInMillis)
        }, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), android.text.format.DateFormat.is24HourFormat(context)).apply {
            setOnDismissListener { showTimePicker.value = false }
        }.show()
    }
}

/** Temperatures, rain and the wind split along the route. */
@Composable
internal fun WeatherSummaryPill(forecast: RouteForecastResponseDto, routeDistanceKm: Double?, startTimeMillis: Long) {
    val s = forecast.summary
    // The range appears only when both ends exist; for example, 11.6 and 18.4 round to "12–18 °C".
    // If either end is missing, the temperature is left out entirely.
    val temp = if (s.tempMinC != null && s.tempMaxC != null) "${s.tempMinC.roundToInt()}–${s.tempMaxC.roundToInt()} °C" else null
    Surface(shape = MaterialTheme.shapes.large, color = MaterialTheme.colorScheme.secondaryContainer) {
        Column(Modifier.fillMaxWidth().padding(10.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            // listOfNotNull can drop only the temperature; the rain and wind parts are always
            // present and are joined with a middle dot.
            Text(
                listOfNotNull(
                    temp,
                    stringResource(R.string.weather_rain_mm, s.maxPrecipitationMm),
                    stringResource(R.string.weather_wind_split, s.headwindKm, s.tailwindKm, s.crosswindKm),
                ).joinToString(" · "),
                style = MaterialTheme.typography.labelLarge,
            )
            // The provider-unavailable notice takes precedence; otherwise the rain-window count
            // appears only when a route distance was given and windows exist.
            if (forecast.providerUnavailable) {
                Text(stringResource(R.string.weather_provider_unavailable), style = MaterialTheme.typography.labelSmall)
            } else if (routeDistanceKm != null && s.rainWindows.isNotEmpty()) {
                Text(stringResource(R.string.weather_rain_windows, s.rainWindows.size), style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}

/** The arrival time and the moving time with the wind (and without it when wind-adjusted). */
@Composable
internal fun WeatherEtaLine(forecast: RouteForecastResponseDto) {
    val context = LocalContext.current
    val s = forecast.summary
    // If arrivalTime is not an ISO-8601 instant, Instant.parse throws and the raw string is shown
    // instead.
    val arrival = runCatching { timePrefsFormatter(context).format(Date.from(Instant.parse(s.arrivalTime))) }.getOrDefault(s.arrivalTime)
    // Seconds are converted to whole minutes, rounding halves up; for example, 5430 s gives 90.5,
    // shown as 91.
    val moving = (s.movingTimeSec / 60).roundToInt()
    val noWind = (s.movingTimeNoWindSec / 60).roundToInt()
    // For a wind-adjusted forecast, the no-wind minutes appear alongside the adjusted ones.
    Text(
        if (s.windAdjusted) stringResource(R.string.weather_eta_wind, arrival, moving, noWind)
        else stringResource(R.string.weather_eta, arrival, moving),
        style = MaterialTheme.typography.bodyMedium,
    )
}

@Composable
internal fun AttributionLine(attribution: String) {
    // A blank attribution draws nothing rather than an empty line.
    if (attribution.isBlank()) return
    Text(attribution, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
}

/**
 * Both formatters follow the user's system date and time preferences, such as a 12- or 24-hour
 * clock.
 */
internal fun datePrefsFormatter(context: Context): DateFormat = android.text.format.DateFormat.getMediumDateFormat(context)

internal fun timePrefsFormatter(context: Context): DateFormat = android.text.format.DateFormat.getTimeFormat(context)

/**
 * This is composable because stringResource reads the current configuration; the when covers every
 * WeatherErrorKind, so adding a kind breaks compilation until it gets a message here.
 */
@Composable
internal fun weatherErrorText(error: WeatherErrorKind): String = when (error) {
    // Only the horizon message takes an argument, the horizon in days, so the text follows that
    // constant.
    WeatherErrorKind.HORIZON -> stringResource(R.string.weather_error_horizon, WEATHER_FORECAST_HORIZON_DAYS)
    WeatherErrorKind.DISABLED -> stringResource(R.string.weather_error_disabled)
    WeatherErrorKind.RATE_LIMITED -> stringResource(R.string.weather_error_rate_limited)
    WeatherErrorKind.SERVER -> stringResource(R.string.weather_error_server)
    WeatherErrorKind.NETWORK -> stringResource(R.string.weather_error_network)
}
