package com.cyvedex.data.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The author section of a shared project — a display name only.
 */
@Serializable
data class SharedProjectAuthorDto(
    @SerialName("displayName")
    val displayName: String = "Cyclist",
)
