/*
 * Carries a route's distance, climb, descent and optional surface, elevation-profile, maneuver and
 * time details.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/**
 * Decoding needs the three numbers; a missing surfaceBreakdown becomes an empty list and the other
 * missing fields become null.
 */
@Serializable
data class RouteStatsDto(
    val distanceKm: Double,
    val elevationUpM: Double,
    val elevationDownM: Double,
    val surfaceBreakdown: List<SurfaceBreakdownDto> = emptyList(),
    val elevationProfile: List<ElevationProfilePointDto>? = null,
    val maneuvers: List<ManeuverDto>? = null,
    val estimatedTime: EstimatedTimeDto? = null,
)
