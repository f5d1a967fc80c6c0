/*
 * Serializable routing request holding waypoints and a profile; EncodeDefault keeps the default
 * engine value in the encoded output.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
data class RoutingRequestDto(
    val waypoints: List<WaypointDto>,
    val profile: String,
    @EncodeDefault
    val engine: String = "brukar",
)
