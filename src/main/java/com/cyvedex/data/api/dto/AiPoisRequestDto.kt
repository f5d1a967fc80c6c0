package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/** Запрос ai-pois. */
@Serializable
data class AiPoisRequestDto(
    val points: List<LngLatDto>,
    val tags: List<String>? = null,
    val interests: List<String>? = null,
    val suggestedPois: List<SuggestedPoiDto>? = null,
)
