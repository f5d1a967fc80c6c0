package com.cyvedex.app.ui.build.ai

import com.cyvedex.data.api.dto.WaypointDto

/**
 * Результат локального AI-редактирования: [waypoints], имена точек [waypointNames],
 * итоговый [profile] и пояснение [explanation].
 */
data class LocalAiEditOutcome(
    val waypoints: List<WaypointDto>,
    val waypointNames: Map<Int, String>,
    val profile: String,
    val explanation: String,
)
