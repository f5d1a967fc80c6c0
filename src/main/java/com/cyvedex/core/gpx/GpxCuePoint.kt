/*
 * Holds one identified cue at a position, with text, symbol and distance.
 */
package com.cyvedex.core.gpx

data class GpxCuePoint(
    val id: String,
    val lat: Double,
    val lon: Double,
    val text: String,
    val symbol: String,
    val distanceKm: Double = 0.0,
)
