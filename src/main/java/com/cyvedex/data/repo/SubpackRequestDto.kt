/*
 * Holds a longitude/latitude bounding box, with an optional polyline and buffer distance, as a
 * serializable request body.
 */
package com.cyvedex.data.repo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Bounds use snake_case JSON keys; if omitted, polyline defaults to an empty list and buffer_km to
 * 4.0.
 */
@Serializable
data class SubpackRequestDto(
    @SerialName("min_lng") val minLng: Double,
    @SerialName("min_lat") val minLat: Double,
    @SerialName("max_lng") val maxLng: Double,
    @SerialName("max_lat") val maxLat: Double,
    val polyline: List<List<Double>> = emptyList(),
    @SerialName("buffer_km") val bufferKm: Double = 4.0,
)
