/*
 * Holds one span's headwind, crosswind and color between two distance marks, serializable through
 * kotlinx.serialization.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class RouteForecastSegmentDto(
    val fromDistanceM: Double,
    val toDistanceM: Double,
    val headwindMs: Double,
    val crosswindMs: Double,
    val color: String,
)
