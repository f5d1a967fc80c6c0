/*
 * Holds one community point of interest read with kotlinx.serialization; any field with a default
 * may be missing from the input.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/**
 * poiId, name and coordinates have no defaults, so decoding fails if any of them is missing.
 */
@Serializable
data class PublicCommunityPoiItemDto(
    val poiId: String,
    val name: String,
    val description: String? = null,
    val type: String = "general",
    val coordinates: List<Double>,
    val authorLabel: String = "Cyclist",
    val communityVerified: Boolean = false,
    val photos: List<String> = emptyList(),
    val createdAt: String? = null
)
