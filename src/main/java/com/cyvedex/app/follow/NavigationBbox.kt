/*
 * Holds a longitude/latitude bounding box as its minimum and maximum corners.
 */
package com.cyvedex.app.follow

data class NavigationBbox(
    val minLng: Double,
    val minLat: Double,
    val maxLng: Double,
    val maxLat: Double,
)
