/*
 * Holds the weather panel's state; every field but the start time has a default, so construction
 * needs only that value.
 */
package com.cyvedex.app.ui.weather

import com.cyvedex.data.api.dto.RouteForecastResponseDto

data class WeatherUiState(
    val panelOpen: Boolean = false,
    /** Forecast start time in epoch milliseconds. */
    val startTimeMillis: Long,
    val status: WeatherStatus = WeatherStatus.IDLE,
    val response: RouteForecastResponseDto? = null,
    val errorKind: WeatherErrorKind? = null,
    val engaged: Boolean = false,
)
