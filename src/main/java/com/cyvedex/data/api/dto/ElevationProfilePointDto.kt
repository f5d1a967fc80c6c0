/*
 * Serializable profile point with distance, elevation, coordinates and an optional surface that
 * defaults to null.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class ElevationProfilePointDto(
    val distanceKm: Double,
    val elevationM: Double,
    val coordinates: List<Double>,
    val surface: String? = null,
)
