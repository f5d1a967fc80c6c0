/*
 * Holds a route plan decoded from JSON, where directionBias and suggestedPoiQueries may be omitted
 * and every other field is required.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class AiRoutePlanDto(
    val type: String,
    val profile: String,
    val targetDistanceKm: Double,
    val directionBias: String? = null,
    val placeQueries: List<String>,
    val poiTags: List<String>,
    val suggestedPoiQueries: List<String> = emptyList(),
    val avoid: List<String>,
    val notes: String,
)
