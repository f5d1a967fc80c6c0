/*
 * Serializable line geometry: a type string and lists of doubles, both required.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class LineStringGeometryDto(
    val type: String,
    val coordinates: List<List<Double>>,
)
