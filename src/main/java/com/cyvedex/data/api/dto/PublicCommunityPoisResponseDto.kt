package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/** A missing items key decodes to an empty list. */
@Serializable
data class PublicCommunityPoisResponseDto(
    val items: List<PublicCommunityPoiItemDto> = emptyList(),
)
