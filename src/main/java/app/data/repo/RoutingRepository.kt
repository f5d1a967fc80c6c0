package app.data.repo

import app.api.ApiClient
import app.api.ClientException
import app.dto.RoutingRequest
import app.dto.RoutingResponseDto
import app.map5.toErrorState
import app.routing.RouteNavigationHelper
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody

class RoutingRepository(
    private val apiClient: ApiClient,
    private val fallbackRouter: RouteNavigationHelper,
) {
    suspend fun calculate(profile: String, waypoints: List<Waypoint>): RoutingResponseDto {
        val request = RoutingRequest(profile, waypoints)
        // A client error is retried once; if it happens again, the fallback router is asked,
        // and the error is rethrown when it has no route either.
        return try {
            try {
                requestRoute(request)
            } catch (first: Exception) {
                // Any other error skips the retry. It also passes through the outer catch, which
                // rethrows it unchanged.
                if (first.toErrorState() !is ClientException) throw first
                requestRoute(request)
            }
        } catch (second: Exception) {
            if (second.toErrorState() !is ClientException) throw second
            fallbackRouter.computeRoute(profile, waypoints) ?: throw second
        }
    }

    private suspend fun requestRoute(request: RoutingRequest): RoutingResponseDto {
        val response = apiClient.httpClient.post("/routing/calculate") {
            setBody(request)
        }
        // The body is decoded into RoutingResponseDto, taken from the return type. A decoding
        // failure is caught in calculate like any other exception.
        return response.body()
    }
}
