/*
 * One profile sample: distance along the route, elevation, [lng, lat] and surface.
 */
package com.cyvedex.core.geo

data class ElevationProfilePoint(
    val distanceKm: Double,
    val elevationM: Double,
    val coordinates: List<Double>,
    val surface: String? = null,
)
