/*
 * Serializable route forecast request: points, start time and persona, plus optional locale, total
 * distance and speed override, each defaulting to null.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class RouteForecastRequestDto(
    val points: List<RouteForecastPointDto>,
    val startTime: String,
    val persona: String,
    val locale: String? = null,
    val totalDistanceM: Double? = null,
    val speedOverrideKmh: Double? = null,
)
