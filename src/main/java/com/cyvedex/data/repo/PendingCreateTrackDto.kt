/*
 * Serializable pairing of a track-creation request with a local id that may be null and defaults
 * to null.
 */
package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.CreateTrackRequestDto
import kotlinx.serialization.Serializable

@Serializable
data class PendingCreateTrackDto(
    val localId: String? = null,
    val request: CreateTrackRequestDto,
)
