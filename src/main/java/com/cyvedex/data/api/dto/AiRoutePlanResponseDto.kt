package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

// Обёртка над AI-планом: план + разрешённые места (`resolvedPlaces`)
// + POI-кандидаты (`suggestedPois`) + расход токенов (`usage`).
@Serializable
data class AiRoutePlanResponseDto(
    val plan: AiRoutePlanDto,
    val resolvedPlaces: List<ResolvedPlaceDto>,
    val suggestedPois: List<SuggestedPoiDto>? = null,
    val usage: TokenUsageDto,
)
