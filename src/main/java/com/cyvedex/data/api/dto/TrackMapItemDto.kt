/*
 * Describes one track entry for kotlinx.serialization; missing elevation and color fields decode
 * as null, and a missing isFavorite decodes as false.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/**
 * Fields without defaults must be present when decoding; startCoordinate's length and order go
 * unchecked, and both timestamps stay unparsed strings.
 */
@Serializable
data class TrackMapItemDto(
    val id: String,
    val name: String,
    val profile: String,
    val startCoordinate: List<Double>,
    val distanceKm: Double,
    val elevationUpM: Double? = null,
    val elevationDownM: Double? = null,
    val colorHex: String? = null,
    val isFavorite: Boolean = false,
    val createdAt: String,
    val updatedAt: String,
)
