/*
 * Serializable route list with a cursor; absent items decode as an empty list and absent
 * nextCursor as null.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class DiscoverRoutesResponseDto(
    val items: List<DiscoverRouteItemDto> = emptyList(),
    val nextCursor: String? = null
)
