package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/** An OSM point of interest; id, lng, lat and category are required. */
@Serializable
data class OsmPoiDto(
    val id: String,
    val lng: Double,
    val lat: Double,
    val name: String? = null,
    val category: String,
    val tags: Map<String, String> = emptyMap(),
    val kmAlongTrack: Double? = null,
)
