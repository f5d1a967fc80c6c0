/*
 * Serializable window bounded by from and to time offsets, each a Double.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class RainWindowDto(
    val fromTimeOffsetSec: Double,
    val toTimeOffsetSec: Double,
)
