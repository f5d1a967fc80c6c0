/*
 * Upserts server components into the cache by id, server entries winning on duplicate ids, then
 * saves to disk.
 */
package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.ComponentListResponseDto

suspend fun GarageRepository.mergeComponents(response: ComponentListResponseDto) {
    synchronized(cacheLock) {
        cachedComponents =
            (cachedComponents.associateBy { it.id } + response.items.associateBy { it.id })
                .values.toList()
        saveComponentsToDisk(cachedComponents)
    }
}
