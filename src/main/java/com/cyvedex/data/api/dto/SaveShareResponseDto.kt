/*
 * Deserializes a JSON object with required keys projectId and created; neither field has a
 * default, so both must be present.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SaveShareResponseDto(
    @SerialName("projectId")
    val projectId: String,
    val created: Boolean
)
