package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/**
 * Route operation that inserts a waypoint at [distanceKm].
 */
@Serializable
data class AddWaypointAtDistanceOperationDto(
    override val op: String = "add_waypoint_at_distance",
    val distanceKm: Double,
) : AiRouteOperationDto
