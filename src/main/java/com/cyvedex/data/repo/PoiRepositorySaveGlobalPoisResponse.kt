/*
 * Saves just the items list from the global POI response to disk.
 */
package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.PoiListResponseDto

suspend fun PoiRepository.saveGlobalPoisResponse(response: PoiListResponseDto) {
    saveGlobalPoisToDisk(response.items)
}
