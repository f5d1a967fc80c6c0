package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/** A bike in the garage; the first six fields are required. */
@Serializable
data class BikeDto(
    val id: String,
    val name: String,
    val brand: String,
    val model: String,
    val type: String,
    val totalKm: Double,
    val stravaGearId: String? = null,
    val isIgnored: Boolean = false,
    val createdAt: String? = null,
    val updatedAt: String? = null,
)
