/*
 * Returns cached components under cacheLock, loading them from disk and caching them when the list
 * is empty.
 */
package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.ComponentDto

suspend fun GarageRepository.loadAllComponents(): List<ComponentDto> {
    synchronized(cacheLock) {
        return if (cachedComponents.isNotEmpty()) cachedComponents
        else loadComponentsFromDisk().also { cachedComponents = it }
    }
}
