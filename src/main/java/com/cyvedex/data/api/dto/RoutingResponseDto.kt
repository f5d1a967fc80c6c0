/*
 * Decoded routing response with route geometry, stats and profile; the two optional fields stay
 * null when their keys are absent.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class RoutingResponseDto(
    val geojson: RouteGeoJsonDto,
    val stats: RouteStatsDto,
    val profile: String,
    val fallbackApplied: Boolean? = null,
    val provenanceReceipt: String? = null,
)
