/*
 * Applies persisted remaps, resolves routeId, and pairs it with the local deletion lookup using
 * both ids.
 */
package com.cyvedex.data.repo

import com.cyvedex.core.poi.Poi

internal suspend fun PoiRepository.resolveRouteIdAndFindLocal(
  routeId: String,
  id: String,
): Pair<String?, Poi?> {
  applyPersistedRouteIdRemaps()
  val resolved = resolveRouteId(routeId)
  return resolved to findLocalPoiForDeletion(id, routeId, resolved)
}
