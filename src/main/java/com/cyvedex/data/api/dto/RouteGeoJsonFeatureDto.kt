package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/**
 * Geometry is required when decoding, and type is kept exactly as received.
 */
@Serializable
data class RouteGeoJsonFeatureDto(
    val type: String,
    val geometry: LineStringGeometryDto,
    // Optional metadata; null when absent from the input.
    val properties: RouteFeaturePropertiesDto? = null,
)
