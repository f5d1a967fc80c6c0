package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.ApplyWearRequestDto

/**
 * Заменяет очередь wear-записей на [remaining] под [cacheLock] и сохраняет на диск.
 */
internal fun GarageRepository.replaceWearOutboxLocked(remaining: List<ApplyWearRequestDto>) {
    synchronized(cacheLock) {
        // An empty list clears both the queue and its file.
        wearOutbox = remaining
        saveWearOutboxToDisk(wearOutbox)
    }
}
