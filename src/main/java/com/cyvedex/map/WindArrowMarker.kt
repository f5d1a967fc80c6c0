package com.cyvedex.map

/**
 * Wind arrow annotation: position, bearing (degrees), speed, and overlay color.
 */
data class WindArrowMarker(
    val lat: Double,
    val lng: Double,
    val arrowBearingDeg: Float,
    val speedMsRounded: Int,
    val colorHex: String,
)
