package com.cyvedex.data.repo

import com.cyvedex.core.poi.Poi

suspend fun PoiRepository.offlineOsmPoisInBbox(minLng: Double, minLat: Double, clampedMaxLng: Double, clampedMaxLat: Double, categoriesCsv: String, limit: Int): List<Poi> {
    // Runs the same local pack query as queryLocalPackOsmPois with identical arguments.
    return queryLocalPacksForOsmPois(minLng, minLat, clampedMaxLng, clampedMaxLat, categoriesCsv, limit)
}
