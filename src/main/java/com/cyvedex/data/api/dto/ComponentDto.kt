/*
 * Holds one component record in serialized form, with distance and hour counters for lifespan and
 * servicing kept side by side, and dates kept as plain strings that are never parsed here.
 */
package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/**
 * Fields with defaults, such as brand or tags, may be missing from the input. Any field without a
 * default, such as maxKm or type, must be present or decoding fails.
 */
@Serializable
data class ComponentDto(
    val id: String,
    val userId: String,
    val name: String,
    val brand: String? = null,
    val model: String? = null,
    val price: Double? = null,
    val category: String,
    val status: String,
    val bikeId: String? = null,
    val compatibleBikeIds: List<String> = emptyList(),
    val tags: List<String> = emptyList(),
    val lastServiceDate: String? = null,
    val maxLifespanKm: Double,
    val currentLifespanKm: Double,
    val maxLifespanHours: Double,
    val currentLifespanHours: Double,
    val serviceIntervalKm: Double,
    val currentServiceKm: Double,
    val serviceIntervalHours: Double,
    val currentServiceHours: Double,
    val createdAt: String,
    val updatedAt: String,
    val type: String,
    val maxKm: Double,
    val currentKm: Double,
    val kmSinceLastService: Double,
    val wearPercent: Double? = null,
    val serviceDue: Boolean? = null
)
