package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.ComponentDto

/**
 * Удаляет старый [ComponentDto] с тем же id из [cachedComponents] под [cacheLock] и вставляет [dto].
 */
internal fun GarageRepository.createComponentLocked(dto: ComponentDto) {
    synchronized(cacheLock) {
        // An existing id is replaced, not duplicated, and the new entry goes last.
        cachedComponents = cachedComponents.filter { it.id != dto.id } + dto
        saveComponentsToDisk(cachedComponents)
    }
}
