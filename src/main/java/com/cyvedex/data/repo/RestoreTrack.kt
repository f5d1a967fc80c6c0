/*
 * Caches a restored track under its own id, saves it to disk, and prepends it to the map cache.
 */
package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.TrackDto

internal suspend fun TracksRepository.restoreTrack(restored: TrackDto) {
    trackCache.put(restored.id, restored)
    saveTrackToDisk(restored)
    prependTrackToMapCache(restored)
}
