package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.CreatePoiRequestDto

suspend fun PoiRepository.flushPendingPois4(req: CreatePoiRequestDto) {
    // Passes null as the second argument, so only req is supplied.
    reconcileOptimisticPoi(req, null)
}
