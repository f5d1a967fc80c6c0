/*
 * Holds one decoded route-plan reply: waypoints, route geometry, stats, travel time and distance
 * figures.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/**
 * Only provenanceReceipt has a default, so JSON missing any other key fails decoding, while a
 * missing receipt becomes null.
 */
@Serializable
data class AiPlanGeometryResponseDto(
    val waypoints: List<PlanGeometryWaypointDto>,
    val isOutAndBack: Boolean,
    val profile: String,
    val geometry: RouteGeoJsonDto,
    val stats: PlanGeometryStatsDto,
    val etaSec: Double,
    val appliedDistanceKm: Double,
    val targetDistanceKm: Double,
    val attempts: Int,
    val removedSpurAnchors: Int,
    val provenanceReceipt: String? = null,
)
