package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/** Publicly shared project data as returned by the API. */
@Serializable
data class PublicSharedProjectDto(
    val title: String,
    val description: String? = null,
    val geometry: RouteGeoJsonDto,
    val distanceMeters: Double = 0.0,
    val elevationGainMeters: Double = 0.0,
    val routeType: String? = null,
    val createdAt: String = "",
    val author: SharedProjectAuthorDto = SharedProjectAuthorDto(),
    val pois: List<SharedProjectPoiDto> = emptyList(),
    val segments: List<SharedProjectSegmentDto> = emptyList(),
    val canSave: Boolean = false,
    val alreadySavedProjectId: String? = null,
    val originalProjectId: String? = null,
    val originalTrackId: String? = null,
    val resourceType: String = "track",
)
