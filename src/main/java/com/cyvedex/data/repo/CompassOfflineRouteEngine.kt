package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.RoutingResponseDto
import com.cyvedex.data.api.dto.WaypointDto

/**
 * Offline compass engine.
 *
 * Currently delegates to [TrailNetworkOfflineRouteEngine] with its default configuration.
 */
object CompassOfflineRouteEngine : OfflineRouteEngine {

    private val delegate = TrailNetworkOfflineRouteEngine()

    override suspend fun calculateOfflineRoute(
        waypoints: List<WaypointDto>,
        profile: String,
    ): RoutingResponseDto? {
        return delegate.calculateOfflineRoute(waypoints = waypoints, profile = profile)
    }
}
