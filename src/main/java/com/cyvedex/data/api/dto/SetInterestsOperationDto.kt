/*
 * An AiRouteOperationDto whose op defaults to "set_interests" and that carries a list of interest
 * strings.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class SetInterestsOperationDto(
    override val op: String = "set_interests",
    val interests: List<String>
) : AiRouteOperationDto
