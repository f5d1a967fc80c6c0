package com.cyvedex.app.ui.build.ai

import com.cyvedex.data.api.dto.WaypointDto

/**
 * addedNames defaults to empty; interests may be null rather than empty.
 */
data class AiEditOutcome(
    val waypoints: List<WaypointDto>,
    val profile: String,
    val interests: List<String>?,
    val addedNames: Map<Int, String> = emptyMap(),
)
