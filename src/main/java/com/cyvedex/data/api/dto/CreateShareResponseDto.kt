/*
 * Holds a decoded share-creation response, keeping all four values as plain strings.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any key is missing.
 */
@Serializable
data class CreateShareResponseDto(
    @SerialName("shareId")
    val shareId: String,
    val url: String,
    val status: String,
    @SerialName("createdAt")
    val createdAt: String
)
