/*
 * Serializable response carrying a single hasAccess flag for AI access.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class AiAccessResponseDto(
    val hasAccess: Boolean
)
