package com.cyvedex.data.repo

internal suspend fun TracksRepository.deleteTrackCommit(resolvedId: String) {
    // If the track is in neither cache, only entries whose localId equals resolvedId are dropped.
    val track = trackCache[resolvedId] ?: loadTrackFromDisk(resolvedId)
    val create = loadCreateOutboxFromDisk()
    // Drop pending creates for this track; entries without a local id are matched by name and profile.
    saveCreateOutboxToDisk(
        create.filterNot { entry ->
            entry.localId == resolvedId ||
                (
                    entry.localId == null &&
                        track != null &&
                        entry.request.name == track.name &&
                        entry.request.profile == track.profile
                )
        },
    )
    saveFavoriteOutboxToDisk(
        loadFavoriteOutboxFromDisk().filterNot { it.trackId == resolvedId },
    )
    // The listener fires only after both outboxes are rewritten.
    onLocalTrackDeleted?.invoke(resolvedId)
}
