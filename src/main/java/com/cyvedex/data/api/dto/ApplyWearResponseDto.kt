package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/** Outcome of an apply-wear request. */
@Serializable
data class ApplyWearResponseDto(
    val success: Boolean,
    val message: String? = null
)
