/*
 * Serializable request body for creating a POI, where scope, visibility and source take fixed
 * default strings when the caller omits them.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class CreatePoiRequestDto(
    val name: String,
    val type: String,
    val coordinates: LngLatDto,
    val description: String? = null,
    val scope: String = "track",
    val visibility: String = "private",
    val routeId: String? = null,
    val source: String? = "user",
)
