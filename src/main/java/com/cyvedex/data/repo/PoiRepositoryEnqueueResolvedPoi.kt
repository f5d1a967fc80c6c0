/*
 * Passes a resolved create request to enqueueOptimisticPoi and returns its resulting Poi.
 */
package com.cyvedex.data.repo

import com.cyvedex.core.poi.Poi
import com.cyvedex.data.api.dto.CreatePoiRequestDto

internal suspend fun PoiRepository.enqueueResolvedPoi(resolvedRequest: CreatePoiRequestDto): Poi =
    enqueueOptimisticPoi(resolvedRequest)
