/*
 * Serializable record of one route maneuver: its type, instruction text, distance from the start
 * in kilometres, and coordinate list.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class ManeuverDto(
    val type: String,
    val instruction: String,
    val distanceFromStartKm: Double,
    val coordinate: List<Double>
)
