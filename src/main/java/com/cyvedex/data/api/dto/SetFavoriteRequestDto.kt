/*
 * Serializes a request body as a JSON object holding one isFavorite boolean.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SetFavoriteRequestDto(
    @SerialName("isFavorite")
    val isFavorite: Boolean
)
