/*
 * Wraps an optional active share; an absent share decodes as null.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class GetActiveShareResponseDto(val share: ActiveShareInfoDto? = null)
