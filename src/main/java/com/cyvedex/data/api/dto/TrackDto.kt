/*
 * Serializable track record pairing its GeoJSON geometry and stats with waypoints, cues and
 * display fields.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be absent from decoded input, while geometry, stats and createdAt
 * must be present.
 */
@Serializable
data class TrackDto(
    val id: String,
    val name: String,
    val profile: String,
    val description: String? = null,
    val waypoints: List<WaypointDto> = emptyList(),
    val cues: List<CuePointDto> = emptyList(),
    val geometry: RouteGeoJsonDto,
    val stats: RouteStatsDto,
    val createdAt: String,
    val colorHex: String? = null,
    val isFavorite: Boolean = false,
)
