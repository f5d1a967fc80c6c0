/*
 * Passes a create request with its created Poi to reconcileOptimisticPoi.
 */
package com.cyvedex.data.repo

import com.cyvedex.core.poi.Poi
import com.cyvedex.data.api.dto.CreatePoiRequestDto

internal suspend fun PoiRepository.reconcileFlushed(req: CreatePoiRequestDto, created: Poi) =
    reconcileOptimisticPoi(req, created)
