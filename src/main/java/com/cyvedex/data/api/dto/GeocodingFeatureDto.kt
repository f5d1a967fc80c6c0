/*
 * Serializable geocoding feature pairing a geometry with its properties; both are required.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class GeocodingFeatureDto(
    val geometry: GeocodingGeometryDto,
    val properties: GeocodingPropertiesDto
)
