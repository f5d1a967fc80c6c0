/*
 * Serializable request body that sends a list of POI items for one route in a single request.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateRoutePoiBatchRequestDto(
    @SerialName("routeId")
    val routeId: String,
    val items: List<RoutePoiBatchItemDto>,
)
