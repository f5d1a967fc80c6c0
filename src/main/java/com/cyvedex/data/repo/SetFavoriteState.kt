/*
 * Adds the favorite change to the outbox first, then applies it to local state.
 */
package com.cyvedex.data.repo

internal suspend fun TracksRepository.setFavoriteState(resolvedId: String, isFavorite: Boolean) {
    enqueueFavoriteOutbox(PendingFavoriteMutationDto(resolvedId, isFavorite))
    applyLocalFavoriteState(resolvedId, isFavorite)
}
