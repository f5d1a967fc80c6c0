/*
 * Passes the box bounds, the category string and the limit unchanged to the local-pack OSM POI
 * query, and returns the POIs it finds.
 */
package com.cyvedex.data.repo

import com.cyvedex.core.poi.Poi

suspend fun PoiRepository.queryLocalPackOsmPois(minLng: Double, minLat: Double, clampedMaxLng: Double, clampedMaxLat: Double, categoriesCsv: String, limit: Int): List<Poi> {
    return queryLocalPacksForOsmPois(minLng, minLat, clampedMaxLng, clampedMaxLat, categoriesCsv, limit)
}
