package com.cyvedex.app.ui.weather

import com.cyvedex.data.api.dto.RouteForecastResponseDto

/**
 * startTimeMillis has no default, so every instance needs an explicit start time.
 */
data class WeatherUiState(
    val panelOpen: Boolean = false,
    /** Forecast start time in epoch milliseconds. */
    val startTimeMillis: Long,
    val status: WeatherStatus = WeatherStatus.IDLE,
    val forecast: RouteForecastResponseDto? = null,
    val error: WeatherErrorKind? = null,
    val engaged: Boolean = false,
)
