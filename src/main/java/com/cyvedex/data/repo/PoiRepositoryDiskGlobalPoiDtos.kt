/*
 * Reads the global POI list cached on disk and returns it unchanged.
 */
package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.PoiDto

suspend fun PoiRepository.diskGlobalPoiDtos(): List<PoiDto> {
    return loadGlobalPoisFromDisk()
}
