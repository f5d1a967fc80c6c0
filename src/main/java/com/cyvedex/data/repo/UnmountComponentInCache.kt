/*
 * Returns a cached component to INVENTORY with no bike, then saves the updated list to disk.
 */
package com.cyvedex.data.repo

suspend fun GarageRepository.unmountComponentInCache(componentId: String) {
    synchronized(cacheLock) {
        cachedComponents = cachedComponents.map {
            if (it.id == componentId) it.copy(status = "INVENTORY", bikeId = null) else it
        }
        saveComponentsToDisk(cachedComponents)
    }
}
