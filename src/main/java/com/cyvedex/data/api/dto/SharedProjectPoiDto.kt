package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/**
 * A POI inside a shared project.
 */
@Serializable
data class SharedProjectPoiDto(
    val name: String,
    /**
     * The POI type, sent as free text.
     */
    val type: String,
    val description: String? = null,
    val coordinates: List<Double>,
)
