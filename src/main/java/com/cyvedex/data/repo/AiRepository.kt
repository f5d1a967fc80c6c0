/*
 * Wraps the backend's AI endpoints as suspend calls on ApiClient's shared HTTP client: one GET
 * reports access, and four POSTs send a request DTO as the body and decode the response DTO.
 */
package com.cyvedex.data.repo

import com.cyvedex.data.api.ApiClient
import com.cyvedex.data.api.dto.AiAccessResponseDto
import com.cyvedex.data.api.dto.AiPlanGeometryRequestDto
import com.cyvedex.data.api.dto.AiPlanGeometryResponseDto
import com.cyvedex.data.api.dto.AiPoisRequestDto
import com.cyvedex.data.api.dto.AiPoisResponseDto
import com.cyvedex.data.api.dto.AiRouteEditRequestDto
import com.cyvedex.data.api.dto.AiRouteEditResponseDto
import com.cyvedex.data.api.dto.AiRoutePlanRequestDto
import com.cyvedex.data.api.dto.AiRoutePlanResponseDto
import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody

class AiRepository(private val apiClient: ApiClient) {

    /**
     * Returns only the decoded hasAccess flag; HTTP or decoding failures propagate, as nothing
     * here catches them.
     */
    suspend fun getAccess(): Boolean =
        apiClient.httpClient.get(
            "/api/ai/access"
        ).body<AiAccessResponseDto>().hasAccess

    suspend fun planRoute(
        request: AiRoutePlanRequestDto
    ): AiRoutePlanResponseDto =
        apiClient.httpClient.post("/api/ai/route-plan") {
            // Overrides the timeout for this request only, letting it run up to 45 seconds
            // whatever the client's default is.
            timeout {
                requestTimeoutMillis = AI_MODEL_TIMEOUT_MS
            }
            setBody(request)
        }.body()

    suspend fun editRoute(
        request: AiRouteEditRequestDto
    ): AiRouteEditResponseDto =
        apiClient.httpClient.post(
            "/api/ai/route-edit"
        ) {
            timeout {
                requestTimeoutMillis = AI_MODEL_TIMEOUT_MS
            }
            setBody(request)
        }.body()

    suspend fun planGeometry(
        request: AiPlanGeometryRequestDto
    ): AiPlanGeometryResponseDto =
        apiClient.httpClient.post(
            "/api/ai/plan-geometry"
        ) {
            timeout {
                requestTimeoutMillis = AI_MODEL_TIMEOUT_MS
            }
            setBody(request)
        }.body()

    /**
     * Unlike the other three POSTs, sets no timeout, so the client's own settings apply.
     */
    suspend fun pois(
        request: AiPoisRequestDto
    ): AiPoisResponseDto =
        apiClient.httpClient.post(
            "/api/ai/pois"
        ) {
            setBody(request)
        }.body()

    private companion object {
        // 45,000 ms, or 45 seconds, shared by planRoute, editRoute and planGeometry.
        const val AI_MODEL_TIMEOUT_MS = 45_000L

    }
}
