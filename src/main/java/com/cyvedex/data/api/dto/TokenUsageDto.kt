/*
 * Serializable pair of input and output token counts, both required integers.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class TokenUsageDto(
    val inputTokens: Int,
    val outputTokens: Int,
)
