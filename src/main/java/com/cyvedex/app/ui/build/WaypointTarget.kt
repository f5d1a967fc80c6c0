/*
 * A closed set of waypoint placement targets: finish, start, an inserted stop, or an explicit
 * index.
 */
package com.cyvedex.app.ui.build

internal sealed interface WaypointTarget {
    data object Finish : WaypointTarget
    data object Start : WaypointTarget
    data object InsertStop : WaypointTarget
    data class At(val index: Int) : WaypointTarget
}
