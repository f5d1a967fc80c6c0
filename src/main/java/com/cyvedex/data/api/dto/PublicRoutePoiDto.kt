/*
 * Holds a serializable point of interest; description defaults to null when absent from input.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class PublicRoutePoiDto(
    val name: String,
    val type: String,
    val description: String? = null,
    val coordinate: List<Double>,
)
