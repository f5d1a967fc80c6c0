/*
 * Serializable interval pairing one speed with a from-to distance range; all three fields are
 * required.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class SpeedProfileIntervalDto(
    val fromDistanceM: Double,
    val toDistanceM: Double,
    val speedKmh: Double,
)
