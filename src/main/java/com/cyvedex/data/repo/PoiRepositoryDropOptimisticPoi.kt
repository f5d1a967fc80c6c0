/*
 * Calls optimistic-POI reconciliation for the request, passing null as the second argument.
 */
package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.CreatePoiRequestDto

suspend fun PoiRepository.dropOptimisticPoi(req: CreatePoiRequestDto) {
    reconcileOptimisticPoi(req, null)
}
