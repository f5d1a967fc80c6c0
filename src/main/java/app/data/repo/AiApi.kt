/*
 * Wraps the AI endpoints as suspend calls on the shared HTTP client from ApiClient, with one
 * request per method. Each method sends a request DTO or a plain GET and deserializes the reply
 * into its response type. The three planning and editing calls set their own request timeout,
 * while checkAccess and pois keep the client's defaults.
 */
package app.data.repo

import app.dto.AiAccessResponseDto
import app.dto.AiPlanGeometryRequestDto
import app.dto.AiPlanGeometryResponseDto
import app.dto.AiPoisRequestDto
import app.dto.AiPoisResponseDto
import app.dto.AiRouteEditRequest
import app.dto.AiRouteEditResponseDto
import app.dto.AiRoutePlanRequestDto
import app.dto.AiRoutePlanResponseDto
import app.http.ApiClient
import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody

/**
 * AI endpoints.
 */
class AiApi(private val apiClient: ApiClient) {

    /** GET /api/ai/access → the access flag of the response. */
    suspend fun checkAccess(): Boolean {
        val c = apiClient.httpClient
        val response = c.get("/api/ai/access")
        // Only the flag is returned, so any other fields of the access response are dropped here.
        return response.body<AiAccessResponseDto>().hasAccess
    }

    /** POST /api/ai/pois. */
    suspend fun pois(request: AiPoisRequestDto): AiPoisResponseDto {
        val c = apiClient.httpClient
        return c.post("/api/ai/pois") {
            // No timeout block here, so this call runs under whatever limits the shared client
            // already has.
            setBody(request)
        }.body()
    }

    /**
     * POST /api/ai/route-edit with a 45 s timeout capability.
     */
    suspend fun routeEdit(request: AiRouteEditRequest): AiRouteEditResponseDto {
        val c = apiClient.httpClient
        val response = c.post("/api/ai/route-edit") {
            // The timeout block changes settings for this request only, not for the shared client
            // used by the other methods.
            timeout { b(45_000L) }
            setBody(request)
        }
        // The response type is inferred from the method's declared return type.
        return response.body()
    }

    /**
     * POST /api/ai/route-plan. Timeout 45 s, as for [routeEdit].
     */
    suspend fun routePlan(request: AiRoutePlanRequestDto): AiRoutePlanResponseDto {
        val c = apiClient.httpClient
        val response = c.post("/api/ai/route-plan") {
            timeout { b(45_000L) }
            setBody(request)
        }
        return response.body()
    }

    // POST /api/ai/plan-geometry. 45 s is the same budget
    // [routeEdit]/[routePlan] carry.
    suspend fun planGeometry(request: AiPlanGeometryRequestDto): AiPlanGeometryResponseDto {
        val c = apiClient.httpClient
        val response = c.post("/api/ai/plan-geometry") {
            timeout { b(45_000L) }
            setBody(request)
        }
        return response.body()
    }

    private companion object
}
