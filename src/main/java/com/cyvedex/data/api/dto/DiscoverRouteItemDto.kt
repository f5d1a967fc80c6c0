/*
 * Describes one route in a discover listing as a kotlinx.serialization data class, with geometry
 * nested as RouteGeoJsonDto.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent from the payload, but slug, title, distanceMeters and
 * previewGeometry have none, so decoding fails without them; absent locality or
 * elevationGainMeters become null.
 */
@Serializable
data class DiscoverRouteItemDto(
    val slug: String,
    val revision: Int = 1,
    val title: String,
    val summary: String = "",
    val authorLabel: String = "",
    val locality: String? = null,
    val activityMode: String = "cycling",
    val bikeProfile: String = "gravel",
    val routeShape: String = "loop",
    val technicality: String = "not_assessed",
    val distanceMeters: Double,
    val elevationGainMeters: Double? = null,
    val dominantSurfaceCategory: String = "unknown",
    val effortLevel: String = "moderate",
    val effortScore: Int = 0,
    val previewGeometry: RouteGeoJsonDto,
    val saveCount: Int = 0,
    val publishedAt: String = "",
    val updatedAt: String = ""
)
