/*
 * Serializable record pairing a track id with its favorite flag.
 */
package com.cyvedex.data.repo

import kotlinx.serialization.Serializable

@Serializable
data class PendingFavoriteMutationDto(
    val trackId: String,
    val isFavorite: Boolean,
)
