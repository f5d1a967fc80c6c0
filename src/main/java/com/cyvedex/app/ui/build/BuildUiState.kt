package com.cyvedex.app.ui.build

import com.cyvedex.data.api.dto.WaypointDto

/**
 * Состояние экрана построения маршрута: точки, их имена, профиль и доступность undo/redo.
 */
data class BuildUiState(
    val waypoints: List<WaypointDto> = emptyList(),
    val waypointNames: Map<Int, String> = emptyMap(),
    val profile: String = "road",
    val canUndo: Boolean = false,
    val canRedo: Boolean = false,
    val routingNonce: Int = 0,
)
