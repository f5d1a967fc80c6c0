package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.RoutingResponseDto
import com.cyvedex.data.api.dto.WaypointDto

interface OfflineRouteEngine {
    /**
     * The result is non-null, so a failed calculation can only surface as a thrown exception.
     */
    suspend fun calculateOfflineRoute(
        waypoints: List<WaypointDto>,
        profile: String,
    ): RoutingResponseDto
}
