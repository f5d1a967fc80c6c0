package com.cyvedex.core.geo

/**
 * A single climb extracted from an elevation + distance series.
 */

data class ClimbSegment(
    val startKm: Double,
    val endKm: Double,
    val lengthKm: Double,
    val elevationGainM: Double,
    val avgGradientPct: Double,
    val category: String,
)
