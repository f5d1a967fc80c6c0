package com.cyvedex.data.repo

/**
 * Shares use the remapped id, like the other id lookups here.
 */
internal suspend fun TracksRepository.resolveShareTrackId(id: String): String =
    resolveRemappedTrackId(id)
