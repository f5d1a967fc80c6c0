/*
 * Pairs a coordinate pair with a kilometre distance value.
 */
package com.cyvedex.core.geo

data class KilometerPosition(
    val coord: Pair<Double, Double>,
    val km: Double,
)
