package com.cyvedex.data.repo

/**
 * Удаляет компонент [id] из кэша [cachedComponents] под [cacheLock] и сохраняет изменения на диск.
 */
internal fun GarageRepository.archiveComponentLocked(id: String) {
    synchronized(cacheLock) {
        // An unknown id changes nothing, yet the file is still rewritten.
        cachedComponents = cachedComponents.filter { it.id != id }
        saveComponentsToDisk(cachedComponents)
    }
}
