/*
 * Holds one published route's full detail as decoded by kotlinx.serialization, with its geometry
 * and any surfaces, points of interest and cues; only slug, title, distanceMeters and geometry
 * lack defaults.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/**
 * When the payload omits a key, its default applies, so activityMode becomes "cycling" and the
 * lists stay empty.
 */
@Serializable
data class PublicRouteDetailDto(
    val slug: String,
    val title: String,
    val summary: String = "",
    val description: String? = null,
    val authorLabel: String = "",
    val locality: String? = null,
    val activityMode: String = "cycling",
    val bikeProfile: String = "gravel",
    val distanceMeters: Double,
    val elevationGainMeters: Double? = null,
    val surfaceBreakdown: List<SurfaceBreakdownDto> = emptyList(),
    val geometry: RouteGeoJsonDto,
    val pois: List<PublicRoutePoiDto> = emptyList(),
    val cues: List<PublicRouteCueDto> = emptyList(),
    val publishedAt: String = "",
    val updatedAt: String = "",
)
