/*
 * Serializable GeoJSON route collection: a type string plus its line-string features.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class RouteGeoJsonDto(
    val type: String,
    val features: List<RouteGeoJsonFeatureDto>,
)
