package com.cyvedex.app.ui.build

import com.cyvedex.core.routing.calculateETA
import com.cyvedex.data.api.dto.RoutingResponseDto

private const val ROUTING_DEBOUNCE_MS = 500L

const val MAX_WAYPOINTS = 25

const val MAP_TAP_GUARD_MS = 300L

/**
 * Strict comparison: a tap at exactly guardUntilMs is no longer guarded.
 */
fun isMapTapGuarded(guardUntilMs: Long, nowMs: Long): Boolean = nowMs < guardUntilMs

/**
 * Сводка для отображения из ответа маршрутизации; без ETA от сервера время считается локально.
 */
fun RoutingResponseDto.toRouteDisplayStats(): RouteDisplayStats {
    // The server ETA wins whenever present; the local estimate is only a fallback.
    val totalMin = stats.estimatedTime?.totalMin
        ?: calculateETA(
            stats.distanceKm,
            stats.elevationUpM,
            profile,
        ).totalMin
    return RouteDisplayStats(
        distanceKm = stats.distanceKm,
        elevationUpM = stats.elevationUpM,
        elevationDownM = stats.elevationDownM,
        estimatedTimeMin = totalMin,
        elevationProfile = stats.elevationProfile ?: emptyList(),
        coordinates = geojson.features.flatMap { it.geometry.coordinates },
        surfaceBreakdown = stats.surfaceBreakdown,
    )
}
