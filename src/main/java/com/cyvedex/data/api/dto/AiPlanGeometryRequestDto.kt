/*
 * Bundles a route plan, resolved places, start point and seed into one kotlinx-serializable
 * request payload.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/**
 * The plan, resolved places, start and seed are required, while the nullable fields default to
 * null and may be omitted.
 */
@Serializable
data class AiPlanGeometryRequestDto(
    val plan: AiRoutePlanDto,
    val resolvedPlaces: List<ResolvedPlaceDto>,
    val suggestedPois: List<SuggestedPoiDto>? = null,
    val start: LngLatDto,
    val finish: LngLatDto? = null,
    val seed: Int,
    val profile: String? = null,
    val interests: List<String>? = null,
)
