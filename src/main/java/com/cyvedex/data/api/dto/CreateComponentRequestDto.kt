package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/**
 * Запрос на создание нового компонента
 */
@Serializable
data class CreateComponentRequestDto(
    val name: String,
    val brand: String? = null,
    val model: String? = null,
    val category: String,
    val status: String = "MOUNTED",
    val bikeId: String? = null,
    val maxLifespanKm: Double = 3000.0,
    val currentLifespanKm: Double = 0.0,
    val serviceIntervalKm: Double = 500.0,
    val currentServiceKm: Double = 0.0,
)
