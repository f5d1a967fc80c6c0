/*
 * Serializable request bundling a prompt, the current planner state and the map center.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class AiRouteEditRequestDto(
    val prompt: String,
    val plannerState: AiRouteEditPlannerStateDto,
    val mapCenter: LngLatDto,
)
