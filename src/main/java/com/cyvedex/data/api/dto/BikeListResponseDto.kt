/*
 * Serializable wrapper holding a list of bikes under the key items.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class BikeListResponseDto(
    val items: List<BikeDto>,
)
