package com.cyvedex.data.repo

/**
 * Applies the favorite state locally, without enqueueing an outbox entry.
 */
fun TracksRepository.setFavoriteLocalOnly(resolvedId: String, isFavorite: Boolean) {
    // Only local state changes here; no outbox entry is recorded.
    applyLocalFavoriteState(resolvedId, isFavorite)
}
