/*
 * Holds one decoded route forecast response: samples, segments, speed profile intervals, a
 * summary, attribution text and a provider-unavailable flag.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/**
 * None of the properties have defaults or allow null, so decoding fails if any field is missing or
 * null.
 */
@Serializable
data class RouteForecastResponseDto(
    val samples: List<RouteForecastSampleDto>,
    val segments: List<RouteForecastSegmentDto>,
    val speedProfile: List<SpeedProfileIntervalDto>,
    val summary: RouteForecastSummaryDto,
    val attribution: String,
    val providerUnavailable: Boolean,
)
