package com.cyvedex.data.api.dto

import kotlinx.serialization.Serializable

/**
 * Точка прогноза маршрута: координата и необязательная высота.
 */
@Serializable
data class RouteForecastPointDto(
    val lng: Double,
    val lat: Double,
    val elevationM: Double? = null,
)
