package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.ApplyWearRequestDto

/**
 * Вносит [dto] в очередь wear-записей под [cacheLock], если пары (bikeId, trackId) ещё нет, и
 * сохраняет очередь на диск.
 */
internal fun GarageRepository.addWearLocked(dto: ApplyWearRequestDto) {
    synchronized(cacheLock) {
        // A second record for the same bike and track is dropped, so duplicates never queue.
        if (wearOutbox.any { it.bikeId == dto.bikeId && it.trackId == dto.trackId }) return
        wearOutbox = wearOutbox + dto
        saveWearOutboxToDisk(wearOutbox)
    }
}
