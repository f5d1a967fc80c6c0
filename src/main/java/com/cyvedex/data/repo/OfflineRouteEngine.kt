package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.RoutingResponseDto
import com.cyvedex.data.api.dto.WaypointDto

interface OfflineRouteEngine {
    /**
     * Null when no route can be calculated.
     */
    suspend fun calculateOfflineRoute(
        waypoints: List<WaypointDto>,
        profile: String,
    ): RoutingResponseDto?
}
