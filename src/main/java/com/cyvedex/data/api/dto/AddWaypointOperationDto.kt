/*
 * Serializable route operation, with op defaulting to "add_waypoint", that places a named waypoint
 * at lngLat after afterIndex.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class AddWaypointOperationDto(
    override val op: String = "add_waypoint",
    val name: String,
    val displayName: String,
    val lngLat: LngLatDto,
    val afterIndex: Int
) : AiRouteOperationDto
