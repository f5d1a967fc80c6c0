package com.cyvedex.data.repo

/**
 * Удаляет велосипед [id] и каскадно его компоненты ([ComponentDto.bikeId] == [id]) из кэша под
 * [cacheLock] и сохраняет оба кэша на диск.
 */
internal fun GarageRepository.deleteBikeLocked(id: String) {
    synchronized(cacheLock) {
        cachedBikes = cachedBikes.filter { it.id != id }
        // The removed bike's components go too, so none point at a missing bike.
        cachedComponents = cachedComponents.filter { it.bikeId != id }
        saveBikesToDisk(cachedBikes)
        saveComponentsToDisk(cachedComponents)
    }
}
