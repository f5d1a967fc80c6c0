/*
 * Gets the pending entry's trackId mapped through resolveRemappedTrackId.
 */
package com.cyvedex.data.repo

internal suspend fun TracksRepository.resolveFavoriteTrackId(entry: PendingFavoriteMutationDto): String =
    resolveRemappedTrackId(entry.trackId)
