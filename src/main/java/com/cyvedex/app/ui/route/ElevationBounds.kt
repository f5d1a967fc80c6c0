/*
 * Immutable bundle of elevation extremes, their range and maximum distance values.
 */
package com.cyvedex.app.ui.route

internal data class ElevationBounds(
    val minElevation: Float,
    val maxElevation: Float,
    val elevationRange: Float,
    val maxDistance: Float,
    val maxDistanceKm: Double,
)
