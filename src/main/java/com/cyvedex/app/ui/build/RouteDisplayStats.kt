package com.cyvedex.app.ui.build

import com.cyvedex.data.api.dto.ElevationProfilePointDto
import com.cyvedex.data.api.dto.SurfaceBreakdownDto

/** Сводка маршрута для отображения. */
data class RouteDisplayStats(
    val distanceKm: Double,
    val elevationUpM: Double,
    val elevationDownM: Double,
    val estimatedTimeMin: Double?,
    val elevationProfile: List<ElevationProfilePointDto>,
    val coordinates: List<List<Double>>,
    val surfaceBreakdown: List<SurfaceBreakdownDto> = emptyList(),
)
