/*
 * Swaps the POI matching id into the route and global caches, then saves each rewritten list to
 * disk as DTOs.
 */
package com.cyvedex.data.repo

import com.cyvedex.core.poi.Poi

fun PoiRepository.updatePoiInCaches(updated: Poi, id: String) {
    val routeId = updated.routeId
    // Without a routeId only the global list changes; an uncached route is stored and saved as an
    // empty list.
    if (routeId != null) {
        val updatedList = (routePoiCache[routeId] ?: emptyList()).map { if (it.id == id) updated else it }
        routePoiCache[routeId] = updatedList
        saveRoutePoisToDisk(routeId, updatedList.map { it.toDto() })
    }
    val globalUpdated = cachedGlobalPois.map { if (it.id == id) updated else it }
    cachedGlobalPois = globalUpdated
    saveGlobalPoisToDisk(globalUpdated.map { it.toDto() })
}
