/*
 * Holds a kotlinx-serializable route forecast summary: wind distances by direction, temperature
 * range, precipitation, rain windows, and moving times with and without wind.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/**
 * Only tempMinC and tempMaxC have defaults, so they may be missing from decoded JSON; every other
 * field must be present.
 */
@Serializable
data class RouteForecastSummaryDto(
    val headwindKm: Double,
    val tailwindKm: Double,
    val crosswindKm: Double,
    val tempMinC: Double? = null,
    val tempMaxC: Double? = null,
    val maxPrecipitationMm: Double,
    val rainWindows: List<RainWindowDto>,
    val movingTimeSec: Double,
    val movingTimeNoWindSec: Double,
    val arrivalTime: String,
    val windAdjusted: Boolean,
)
