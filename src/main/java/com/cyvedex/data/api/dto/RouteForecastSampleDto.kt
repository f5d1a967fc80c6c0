/*
 * Serializable record of weather values at one distance and time offset along a route.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/**
 * Gust and precipitation probability default to null, so decoded input may omit them; every other
 * field is required.
 */
@Serializable
data class RouteForecastSampleDto(
    val distanceM: Double,
    val timeOffsetSec: Double,
    val temperatureC: Double,
    val windSpeedMs: Double,
    val windGustMs: Double? = null,
    val windDirectionDeg: Double,
    val precipitationMm: Double,
    val precipitationProbability: Double? = null,
    val headwindMs: Double,
    val crosswindMs: Double,
    val effectiveGradientPct: Double,
)
