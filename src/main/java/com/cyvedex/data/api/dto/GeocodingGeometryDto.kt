package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/** GeoJSON point coordinates, longitude first. */
@Serializable
data class GeocodingGeometryDto(
    val coordinates: List<Double>,
)
