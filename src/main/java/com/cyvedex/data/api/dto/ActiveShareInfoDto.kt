package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/**
 * Information about an active share.
 */
@Serializable
data class ActiveShareInfoDto(
    val shareId: String,
    val createdAt: String,
    val url: String? = null,
)
