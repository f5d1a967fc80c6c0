package com.cyvedex.data.repo

/**
 * Внутренний результат маппинга одного сегмента маршрута на граф/fallback.
 */
internal data class LegCalculation(
    val coords: List<List<Double>>,
    val upM: Double,
    val downM: Double,
    val matched: Boolean,
    val startConnectorMeters: Double = 0.0,
    val endConnectorMeters: Double = 0.0,
    val entryCoord: List<Double>? = null,
    val exitCoord: List<Double>? = null,
)
