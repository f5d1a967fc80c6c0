/*
 * Serializable planner snapshot: waypoints and profile are required, while the round-trip flag and
 * distance default to null.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class AiRouteEditPlannerStateDto(
    val waypoints: List<AiRouteEditWaypointDto>,
    val profile: String,
    val isRoundTrip: Boolean? = null,
    val routeDistanceKm: Double? = null,
)
