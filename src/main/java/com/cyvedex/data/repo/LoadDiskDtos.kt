/*
 * Reads a route's saved POI DTOs from disk through the repository.
 */
package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.PoiDto

fun PoiRepository.loadDiskDtos(finalRouteId: String): List<PoiDto> = loadRoutePoisFromDisk(finalRouteId)
