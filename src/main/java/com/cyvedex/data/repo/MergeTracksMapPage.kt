package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.TrackMapResponseDto

// The first page replaces the cached map items; later pages are appended, dropping duplicate ids.
internal suspend fun TracksRepository.mergeTracksMapPage(
    offset: Int,
    response: TrackMapResponseDto,
) {
    // The lock covers merge and save so concurrent pages keep each other's items; duplicates keep
    // the earlier item.
    synchronized(cachedMapItemsLock) {
        cachedMapItems = if (offset == 0) {
            response.items
        } else {
            (cachedMapItems + response.items).distinctBy { it.id }
        }
        saveMapCacheToDisk(cachedMapItems)
    }
}
