/*
 * Caches the new track by id, writes it to disk, then prepends it to the map cache.
 */
package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.TrackDto

internal suspend fun TracksRepository.createTrackCommit(track: TrackDto) {
    trackCache[track.id] = track
    saveTrackToDisk(track)
    prependTrackToMapCache(track)
}
