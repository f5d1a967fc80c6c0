/*
 * Wraps public map photo items, and a payload without "items" decodes to an empty list.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class PublicMapPhotosResponseDto(
    val items: List<PublicMapPhotoItemDto> = emptyList()
)
