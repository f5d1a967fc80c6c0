package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/**
 * Опорная точка на трассе: координаты и опциональный тип.
 */
@Serializable
data class WaypointDto(
    val lng: Double,
    val lat: Double,
    val type: String? = null,
    val routingMode: String? = null,
)
