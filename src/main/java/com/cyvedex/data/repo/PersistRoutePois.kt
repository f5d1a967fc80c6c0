/*
 * Saves only the response's items to disk under the given route id.
 */
package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.PoiListResponseDto

fun PoiRepository.persistRoutePois(finalRouteId: String, response: PoiListResponseDto) {
    saveRoutePoisToDisk(finalRouteId, response.items)
}
