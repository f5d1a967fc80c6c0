/*
 * Posts waypoints and a profile to the routing endpoint and falls back when the network is
 * unavailable. If toUserError classifies a failure as Offline, the same request is sent once more.
 * A second Offline failure goes to the optional offline engine. Other errors, a null engine or a
 * null engine result rethrow the latest exception.
 */
package com.cyvedex.data.repo

import com.cyvedex.data.api.ApiClient
import com.cyvedex.data.api.UserError
import com.cyvedex.data.api.dto.RoutingRequestDto
import com.cyvedex.data.api.dto.RoutingResponseDto
import com.cyvedex.data.api.dto.WaypointDto
import com.cyvedex.data.api.toUserError
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody

/**
 * Онлайн — POST /routing/calculate; при отсутствии сети — одна повторная
 * попытка, затем локальный офлайн-движок, если он задан.
 */
class RoutingRepository(
    private val apiClient: ApiClient,
    private val offlineEngine: OfflineRouteEngine? = CompassOfflineRouteEngine,
) {
    suspend fun calculateRoute(
        waypoints: List<WaypointDto>,
        profile: String,
    ): RoutingResponseDto {
        // Built once so the retry sends an identical payload.
        val body = RoutingRequestDto(waypoints = waypoints, profile = profile)
        return try {
            apiClient.httpClient
                .post("/routing/calculate") {
                    setBody(body)
                }.body<RoutingResponseDto>()
        } catch (e: Exception) {
            // Any non-Offline error propagates at once without a retry.
            if (e.toUserError() !is UserError.Offline) throw e
            try {
                // Одна повторная попытка перед офлайн-движком.
                apiClient.httpClient
                    .post("/routing/calculate") {
                        setBody(body)
                    }.body<RoutingResponseDto>()
            } catch (retryE: Exception) {
                if (retryE.toUserError() !is UserError.Offline) throw retryE
                // Rethrowing retryE means callers see the second failure, not the first.
                val engine = offlineEngine ?: throw retryE
                engine.calculateOfflineRoute(waypoints, profile)
                    ?: throw retryE
            }
        }
    }
}
