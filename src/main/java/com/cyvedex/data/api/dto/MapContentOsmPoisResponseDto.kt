/*
 * Decodes a response holding point-of-interest items; a missing items key yields an empty list.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class MapContentOsmPoisResponseDto(
    val items: List<MapContentOsmPoiItemDto> = emptyList(),
)
