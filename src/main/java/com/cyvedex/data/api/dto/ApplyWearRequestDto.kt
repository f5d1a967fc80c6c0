package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/**
 * Request to apply a bike's wear for a track.
 */
@Serializable
data class ApplyWearRequestDto(
    val bikeId: String,
    val trackId: String,
    /** Distance in kilometres used as the amount of wear. */
    val distanceKm: Double,
    val date: String,
    /** Wear multiplier; defaults to 1.0. */
    val multiplier: Double = 1.0
)
