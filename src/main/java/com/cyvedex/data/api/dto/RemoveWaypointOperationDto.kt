package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/** `remove_waypoint` JSON-payload. */
@Serializable
data class RemoveWaypointOperationDto(
    override val op: String = "remove_waypoint",
    val index: Int,
) : AiRouteOperationDto
