/*
 * Decodes one route cue, and because no field has a default, a payload missing any field fails to
 * decode.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PublicRouteCueDto(
    val text: String,
    val symbol: String,
    val coordinate: List<Double>,
    @SerialName("distanceMeters")
    val distanceMeters: Double
)
