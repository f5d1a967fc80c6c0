/*
 * Serializable round-trip on/off operation whose op defaults to set_round_trip.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class SetRoundTripOperationDto(
    override val op: String = "set_round_trip",
    val enabled: Boolean,
    val targetDistanceKm: Double? = null,
) : AiRouteOperationDto
