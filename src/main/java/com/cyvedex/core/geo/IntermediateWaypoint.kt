/*
 * Longitude/latitude point tagged with a waypoint type string, such as stop or shaping.
 */
package com.cyvedex.core.geo

data class IntermediateWaypoint(
    val lng: Double,
    val lat: Double,
    val type: String,
)
