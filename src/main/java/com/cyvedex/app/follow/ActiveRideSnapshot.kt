package com.cyvedex.app.follow

import kotlinx.serialization.Serializable

/**
 * @param coveredKm Accumulated track distance.
 * @param breadcrumbs Accumulated points of the ride.
 * @param profile Routing profile used for this ride.
 */
@Serializable
data class ActiveRideSnapshot(
    val trackId: String,
    val coveredKm: Double,
    val updatedAtMs: Long,
    val breadcrumbs: List<List<Double>> = emptyList(),
    val profile: String = "gravel",
)
