package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.ApplyWearRequestDto
import com.cyvedex.data.api.dto.BikeDto

/**
 * Загружает список велосипедов из кэша или с диска и возвращает его вместе с текущим wear-outbox под
 * [cacheLock].
 */
internal fun GarageRepository.loadBikesAndWearLocked(): Pair<List<BikeDto>, List<ApplyWearRequestDto>> {
    synchronized(cacheLock) {
        // An empty cache triggers a disk read, so an empty garage rereads the disk each call.
        val bikes = cachedBikes.ifEmpty { loadBikesFromDisk().also { cachedBikes = it } }
        return bikes to wearOutbox
    }
}
