package com.cyvedex.data.repo

// Falls back to the disk cache, then the offline provider, then the demo provider;
// rethrows the original error when none of them has the track.
internal suspend fun TracksRepository.resolveTrackFallback(
    resolvedId: String,
    e: Exception,
    cause: TracksFailureCause,
): TrackResult {
    val cached = loadTrackFromDisk(resolvedId)
    if (cached != null) {
        // Refill the memory cache so later lookups skip the disk.
        trackCache.put(resolvedId, cached)
        return TrackResult(cached, TracksSource.CACHE, cause)
    }
    // Offline and demo results are not cached, unlike disk hits.
    offlineTrackProvider?.invoke(resolvedId)?.let { offline ->
        return TrackResult(offline, TracksSource.OFFLINE, cause)
    }
    demoProvider?.getTrack(resolvedId)?.let { demo ->
        return TrackResult(demo, TracksSource.DEMO, cause)
    }
    throw e
}
