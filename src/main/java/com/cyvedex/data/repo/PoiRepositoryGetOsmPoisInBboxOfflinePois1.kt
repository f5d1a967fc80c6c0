package com.cyvedex.data.repo

import com.cyvedex.core.poi.Poi

suspend fun PoiRepository.getOsmPoisInBboxOfflinePois1(minLng: Double, minLat: Double, clampedMaxLng: Double, clampedMaxLat: Double, categoriesCsv: String, limit: Int): List<Poi> {
    // Runs the same local pack query as getOsmPoisInBbox2 with identical arguments.
    return queryLocalPacksForOsmPois(minLng, minLat, clampedMaxLng, clampedMaxLat, categoriesCsv, limit)
}
