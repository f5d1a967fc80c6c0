/*
 * Decodes a geocoding response's feature list; an absent list becomes empty.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class GeocodingResponseDto(val features: List<GeocodingFeatureDto> = emptyList())
