package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/** Ответ ai-pois. */
@Serializable
data class AiPoisResponseDto(
    val pois: List<OsmPoiDto>,
    val poisUnavailable: Boolean,
)
