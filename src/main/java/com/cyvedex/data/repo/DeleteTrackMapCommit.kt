/*
 * Filters the ids out of the map cache under its lock and saves the result to disk. Then it drops
 * each id's cached track and disk copy.
 */
package com.cyvedex.data.repo

internal suspend fun TracksRepository.deleteTrackMapCommit(idsToRemove: Set<String>) {
    synchronized(cachedMapItemsLock) {
        cachedMapItems = cachedMapItems.filterNot { it.id in idsToRemove }
        saveMapCacheToDisk(cachedMapItems)
    }
    for (removeId in idsToRemove) {
        trackCache.remove(removeId)
        deleteTrackFromDisk(removeId)
    }
}
