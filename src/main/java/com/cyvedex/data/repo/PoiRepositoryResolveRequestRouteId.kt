/*
 * Resolves the request's routeId through resolveRouteId; the result may be null.
 */
package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.CreatePoiRequestDto

suspend fun PoiRepository.resolveRequestRouteId(rawReq: CreatePoiRequestDto): String? {
    return resolveRouteId(rawReq.routeId)
}
