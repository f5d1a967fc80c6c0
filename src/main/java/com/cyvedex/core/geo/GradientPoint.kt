/*
 * One profile sample: distance, elevation, coordinates and an optional smoothed elevation.
 */
package com.cyvedex.core.geo

data class GradientPoint(
    val distanceKm: Double,
    val elevationM: Double,
    val coordinates: List<Double>,
    val smoothedElev: Double? = null,
)
