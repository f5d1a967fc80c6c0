/*
 * Request body for creating a track, serialized with kotlinx.serialization.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/**
 * Only name, profile, geometry and stats lack defaults, so each must be supplied when building or
 * decoding; the other fields may be omitted.
 */
@Serializable
data class CreateTrackRequestDto(
    val name: String,
    val profile: String,
    val description: String? = null,
    val colorHex: String? = null,
    val waypoints: List<WaypointDto> = emptyList(),
    val cues: List<CuePointDto>? = null,
    val geometry: RouteGeoJsonDto,
    val stats: RouteStatsDto,
    val collectionNames: List<String>? = null,
    val provenanceReceipt: String? = null,
)
