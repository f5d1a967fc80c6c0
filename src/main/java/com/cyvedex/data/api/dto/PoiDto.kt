package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/**
 * id, name, type and coordinates are required; coordinates are read as [lng, lat] or as an object.
 */
@Serializable
data class PoiDto(
    val id: String,
    val name: String,
    val type: String,
    @Serializable(with = FlexibleLngLatSerializer::class)
    val coordinates: LngLatDto,
    val description: String? = null,
    val scope: String = "track",
    val visibility: String = "private",
    val routeId: String? = null,
    val source: String? = null,
    val photos: List<String> = emptyList(),
)
