/*
 * Serializable pct share per surface type; an absent source decodes as null.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class SurfaceBreakdownDto(
    val pct: Double,
    val type: String,
    val source: String? = null,
)
