/*
 * Serializable record of a named point given as longitude and latitude.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class SuggestedPoiDto(
    val name: String,
    val lng: Double,
    val lat: Double,
)
