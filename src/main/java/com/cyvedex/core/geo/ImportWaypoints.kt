/*
 * Turns a coordinate track into waypoints. The first coordinate becomes a stop, the interior
 * samples from sampleInteriorTrackControlPoints become shaping points, and the last coordinate
 * becomes a stop. Each entry is read as [lng, lat].
 */
package com.cyvedex.core.geo

const val WAYPOINT_TYPE_STOP = "stop"
const val WAYPOINT_TYPE_SHAPING = "shaping"

fun generateIntermediateWaypoints(coordinates: List<List<Double>>): List<IntermediateWaypoint> {
    val waypoints = mutableListOf<IntermediateWaypoint>()
    // Empty input yields an empty list.
    if (coordinates.isEmpty()) return waypoints

    val start = coordinates.first()
    if (start.size >= 2) {
        waypoints.add(IntermediateWaypoint(lng = start[0], lat = start[1], type = WAYPOINT_TYPE_STOP))
    }

    sampleInteriorTrackControlPoints(coordinates).forEach { coord ->
        if (coord.size >= 2) {
            waypoints.add(IntermediateWaypoint(lng = coord[0], lat = coord[1], type = WAYPOINT_TYPE_SHAPING))
        }
    }

    val finish = coordinates.last()
    // The size check keeps a one-coordinate track from producing the same stop twice.
    if (finish.size >= 2 && coordinates.size >= 2) {
        waypoints.add(IntermediateWaypoint(lng = finish[0], lat = finish[1], type = WAYPOINT_TYPE_STOP))
    }

    return waypoints
}
