/*
 * Serializable route segment with a title, optional color and GeoJSON geometry; distance and
 * elevation gain fall back to zero when omitted.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class SharedProjectSegmentDto(
    val title: String,
    val colorHex: String? = null,
    val distanceMeters: Double = 0.0,
    val elevationGainMeters: Double = 0.0,
    val geometry: RouteGeoJsonDto,
)
