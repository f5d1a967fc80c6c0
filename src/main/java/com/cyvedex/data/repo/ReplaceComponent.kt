/*
 * Swaps the cached entry matching id for updated, adding nothing if the id is absent, then saves
 * the list.
 */
package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.ComponentDto

suspend fun GarageRepository.replaceComponent(id: String, updated: ComponentDto) {
    synchronized(cacheLock) {
        cachedComponents = cachedComponents.map { if (it.id == id) updated else it }
        saveComponentsToDisk(cachedComponents)
    }
}
