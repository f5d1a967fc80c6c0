/*
 * A waypoint given by its longitude and latitude.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/**
 * If kmAlongTrack or name is missing, it decodes as null.
 */
@Serializable
data class AiRouteEditWaypointDto(
    val lng: Double,
    val lat: Double,
    val kmAlongTrack: Double? = null,
    val name: String? = null,
)
