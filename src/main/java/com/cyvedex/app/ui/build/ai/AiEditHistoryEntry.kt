/*
 * Records one AI edit's prompt, its explanation and the unresolved waypoint names.
 */
package com.cyvedex.app.ui.build.ai

data class AiEditHistoryEntry(
    val prompt: String,
    val explanation: String,
    val unresolvedWaypointNames: List<String>,
)
