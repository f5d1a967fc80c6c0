/*
 * Serializable operation whose op defaults to set_profile and carries a profile string.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class SetProfileOperationDto(
    override val op: String = "set_profile",
    val profile: String,
) : AiRouteOperationDto
