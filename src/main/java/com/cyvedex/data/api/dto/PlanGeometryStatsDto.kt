/*
 * Serializable route statistics for a plan, including distance, elevation change, surfaces and
 * estimated time.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/**
 * When decoding, a missing surfaceBreakdown becomes an empty list and a missing elevationProfile
 * becomes null.
 */
@Serializable
data class PlanGeometryStatsDto(
    val distanceKm: Double,
    val elevationUpM: Double,
    val elevationDownM: Double,
    val surfaceBreakdown: List<SurfaceBreakdownDto> = emptyList(),
    val estimatedTime: EstimatedTimeDto,
    val elevationProfile: List<ElevationProfilePointDto>? = null
)
