package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.BikeListResponseDto

/**
 * Заменяет [cachedBikes] под [cacheLock] и сохраняет на диск.
 */
internal fun GarageRepository.storeBikesLocked(response: BikeListResponseDto) {
    synchronized(cacheLock) {
        // This replaces rather than merges, so bikes missing from the response leave the cache.
        cachedBikes = response.items
        saveBikesToDisk(cachedBikes)
    }
}
