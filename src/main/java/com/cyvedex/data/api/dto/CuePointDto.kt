/*
 * Serializable cue point: longitude and latitude, text, symbol and distance in kilometres;
 * orphaned may be absent and then decodes as null.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class CuePointDto(
    val id: String,
    val lng: Double,
    val lat: Double,
    val text: String,
    val symbol: String,
    val distanceKm: Double,
    val orphaned: Boolean? = null
)
