/*
 * A common type for route edit operations, each carrying an op string.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/**
 * AiRouteOperationSerializer does the encoding and decoding instead of the default sealed
 * handling.
 */
@Serializable(with = AiRouteOperationSerializer::class)
sealed interface AiRouteOperationDto {
    val op: String
}
