/*
 * Pairs a coordinate with covered and off-route kilometres and a segment index.
 */
package com.cyvedex.core.geo

data class SnapResult(
    val coordinate: Pair<Double, Double>,
    val coveredKm: Double,
    val offRouteKm: Double,
    val segmentIndex: Int,
)
