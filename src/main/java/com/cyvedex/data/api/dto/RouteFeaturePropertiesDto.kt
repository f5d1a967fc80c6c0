package com.cyvedex.data.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Параметры фрагмента сегмента режима и поверхности.
 */
@Serializable
data class RouteFeaturePropertiesDto(
    val surface: String? = null,
    val distance: Double? = null,
    val elevation: Double? = null,
    val gradient: Double? = null,
    @SerialName("routingMode")
    val routingMode: String? = null,
)
