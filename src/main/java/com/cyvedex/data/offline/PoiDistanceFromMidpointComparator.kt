/*
 * Orders POIs by squared planar distance in degrees from a fixed midpoint, nearest first; skipping
 * the square root leaves the order unchanged.
 */
package com.cyvedex.data.offline

import com.cyvedex.core.poi.Poi

internal class PoiDistanceFromMidpointComparator(
    private val midLat: Double,
    private val midLng: Double,
) : Comparator<Poi> {
    override fun compare(
        a: Poi,
        b: Poi,
    ): Int {
        val dA =
            (a.lat - midLat) * (a.lat - midLat) + (a.lng - midLng) * (a.lng - midLng)
        val dB =
            (b.lat - midLat) * (b.lat - midLat) + (b.lng - midLng) * (b.lng - midLng)
        return compareValues(dA, dB)
    }
}
