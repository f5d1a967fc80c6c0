/*
 * Marks one component MOUNTED on the given bike in the cache, then saves the whole list.
 */
package com.cyvedex.data.repo

suspend fun GarageRepository.markComponentMounted(componentId: String, bikeId: String) {
    synchronized(cacheLock) {
        cachedComponents = cachedComponents.map {
            if (it.id == componentId) it.copy(status = "MOUNTED", bikeId = bikeId) else it
        }
        saveComponentsToDisk(cachedComponents)
    }
}
