/*
 * Hands the leftover favorite mutations to saveFavoriteOutboxToDisk.
 */
package com.cyvedex.data.repo

internal suspend fun TracksRepository.saveRemainingFavorites(remaining: List<PendingFavoriteMutationDto>) {
    saveFavoriteOutboxToDisk(remaining)
}
