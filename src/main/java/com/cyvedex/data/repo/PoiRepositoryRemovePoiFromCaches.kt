/*
 * Removes the POI with a given id from route caches and the global cache, writing each filtered
 * list to memory and disk.
 */
package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.toDomain

internal suspend fun PoiRepository.removePoiFromCaches(
  routeId: String?,
  resolvedRouteId: String?,
  id: String,
) {
  // Nulls are skipped and duplicates dropped, so a route given as both ids is rewritten once.
  val routeIdsToClean = listOfNotNull(routeId, resolvedRouteId).distinct()
  if (routeIdsToClean.isNotEmpty()) {
    for (rId in routeIdsToClean) {
      val list = routePoiCache[rId] ?: loadRoutePoisFromDisk(rId).map { it.toDomain() }
      val newList = list.filterNot { it.id == id }
      routePoiCache[rId] = newList
      saveRoutePoisToDisk(rId, newList.map { it.toDto() })
    }
  } else {
    // No route known: drop the POI from every cached route.
    for ((rId, list) in routePoiCache) {
      val newList = list.filterNot { it.id == id }
      routePoiCache[rId] = newList
      saveRoutePoisToDisk(rId, newList.map { it.toDto() })
    }
  }

  // An empty in-memory global list is reloaded from disk before filtering.
  val global = cachedGlobalPois.ifEmpty { loadGlobalPoisFromDisk().map { it.toDomain() } }
  val newGlobal = global.filterNot { it.id == id }
  cachedGlobalPois = newGlobal
  saveGlobalPoisToDisk(newGlobal.map { it.toDto() })
}
