/*
 * Serializable AI route operation carrying free text, with op defaulting to "explain".
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class ExplainOperationDto(
    override val op: String = "explain",
    val text: String,
) : AiRouteOperationDto
