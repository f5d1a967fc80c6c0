/*
 * Returns an empty list when the file is missing; otherwise it loads the outbox through
 * loadFavoriteOutboxFromDisk, which is not given the file.
 */
package com.cyvedex.data.repo

import java.io.File

internal suspend fun TracksRepository.loadPendingFavorites(file: File): List<PendingFavoriteMutationDto> =
    if (!file.exists()) emptyList() else loadFavoriteOutboxFromDisk()
