/*
 * Lat/lng box whose constructor, copy included, rejects inverted ranges with
 * IllegalArgumentException.
 */
package com.cyvedex.map.offline

data class TileBounds(
    val minLat: Double,
    val minLng: Double,
    val maxLat: Double,
    val maxLng: Double,
) {
    init {
        require(minLat <= maxLat) { "minLat must be <= maxLat" }
        require(minLng <= maxLng) { "minLng must be <= maxLng" }
    }
}
