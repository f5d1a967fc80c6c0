/*
 * Serializable waypoint; type and routingMode decode to null when absent from input.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class PlanGeometryWaypointDto(
    val lng: Double,
    val lat: Double,
    val type: String? = null,
    val routingMode: String? = null,
)
