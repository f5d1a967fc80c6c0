/*
 * Holds an integer km value with its latitude and longitude.
 */
package com.cyvedex.map

data class KmMarkerSample(
    val km: Int,
    val lat: Double,
    val lng: Double,
)
