/*
 * Puts a track into the memory cache under resolvedId, then saves it to disk.
 */
package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.TrackDto

internal suspend fun TracksRepository.cacheTrack(resolvedId: String, track: TrackDto) {
    trackCache.put(resolvedId, track)
    saveTrackToDisk(track)
}
