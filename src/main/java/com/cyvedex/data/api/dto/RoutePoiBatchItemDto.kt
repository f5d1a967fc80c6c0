/*
 * Describes one point of interest sent within a route batch, tagged with the client's mutation id.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoding, a missing description, visibility or source becomes null, "private" or "user";
 * coordinates length is unchecked.
 */
@Serializable
data class RoutePoiBatchItemDto(
    @SerialName("clientMutationId")
    val clientMutationId: String,
    val name: String,
    val type: String,
    val coordinates: List<Double>,
    val description: String? = null,
    val visibility: String = "private",
    val source: String = "user",
)
