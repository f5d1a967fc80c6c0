/*
 * Applies stored route id remaps first, then resolves the request's routeId.
 */
package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.CreatePoiRequestDto

internal suspend fun PoiRepository.resolveRouteIdAfterRemaps(request: CreatePoiRequestDto): String? {
  applyPersistedRouteIdRemaps()
  return resolveRouteId(request.routeId)
}
