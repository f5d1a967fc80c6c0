package com.cyvedex.core.gpx

/** Parsed waypoint from GPX file. */
data class GpxWaypoint(
    val lat: Double,
    val lon: Double,
    val name: String? = null,
    val description: String? = null,
    val type: String? = null,
)
