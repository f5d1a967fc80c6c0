package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.BikeDto

/**
 * Удаляет старый [BikeDto] с тем же id из [cachedBikes] под [cacheLock] и вставляет [dto].
 */
internal fun GarageRepository.createBikeLocked(dto: BikeDto) {
    synchronized(cacheLock) {
        // Filtering first replaces an existing id instead of duplicating it.
        cachedBikes = cachedBikes.filter { it.id != dto.id } + dto
        saveBikesToDisk(cachedBikes)
    }
}
