/*
 * Carries the request body for AI route planning, serialized with kotlinx.serialization.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/**
 * startPoint defaults to null, while mapCenter has no default and must always be supplied.
 */
@Serializable
data class AiRoutePlanRequestDto(
    val prompt: String,
    val activity: String,
    val interests: List<String>,
    val startPoint: LngLatDto? = null,
    val mapCenter: LngLatDto,
)
