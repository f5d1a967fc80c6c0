/*
 * Holds one public map photo decoded with kotlinx.serialization: its coordinates, three image URLs
 * and optional details.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/**
 * Decoding fails if a field without a default is absent; other fields take their defaults.
 */
@Serializable
data class PublicMapPhotoItemDto(
    val photoId: String,
    val coordinates: List<Double>,
    val thumbnailUrl: String,
    val previewUrl: String,
    val fullUrl: String,
    val width: Int = 0,
    val height: Int = 0,
    val caption: String? = null,
    val altText: String? = null,
    val authorLabel: String = "Cyclist",
    val captureDate: String? = null,
    val publicRouteSlug: String? = null,
)
