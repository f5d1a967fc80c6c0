package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/** Request body for bike creation. */
@Serializable
data class CreateBikeRequestDto(
    val name: String,
    val brand: String,
    val model: String,
    val type: String,
    val totalKm: Double = 0.0,
)
