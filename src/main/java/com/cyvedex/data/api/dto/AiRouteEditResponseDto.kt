/*
 * Carries an AI route edit reply: operations, explanation, token usage and unresolved waypoint
 * names.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/**
 * If suggestedPois is missing from the payload, it decodes as null.
 */
@Serializable
data class AiRouteEditResponseDto(
    val operations: List<AiRouteOperationDto>,
    val explanation: String,
    val usage: TokenUsageDto,
    val unresolvedWaypointNames: List<String>,
    val suggestedPois: List<SuggestedPoiDto>? = null,
)
