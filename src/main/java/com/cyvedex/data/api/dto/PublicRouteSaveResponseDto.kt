/*
 * Serializable save result carrying a track id and a created flag.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class PublicRouteSaveResponseDto(
    val trackId: String,
    val created: Boolean,
)
