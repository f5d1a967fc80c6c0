/*
 * Pairs waypoints with their index-keyed names so undo and redo restore both together.
 */
package com.cyvedex.app.ui.build

import com.cyvedex.data.api.dto.WaypointDto

internal data class WaypointSnapshot(
    val waypoints: List<WaypointDto>,
    val waypointNames: Map<Int, String>,
)
