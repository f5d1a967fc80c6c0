/*
 * Caches the cloned track by id, saves it to disk, and prepends it to the map cache.
 */
package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.TrackDto

internal suspend fun TracksRepository.cloneTrackCommit(cloned: TrackDto) {
    trackCache[cloned.id] = cloned
    saveTrackToDisk(cloned)
    prependTrackToMapCache(cloned)
}
