package com.cyvedex.data.repo

/**
 * Enqueues a pending favorite mutation in the outbox, then applies the favorite state locally.
 */
fun TracksRepository.setFavoriteWithOutbox(resolvedId: String, isFavorite: Boolean) {
    // Enqueued first, so the mutation stays recorded even if the local update throws.
    enqueueFavoriteOutbox(PendingFavoriteMutationDto(resolvedId, isFavorite))
    applyLocalFavoriteState(resolvedId, isFavorite)
}
