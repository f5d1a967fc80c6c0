/*
 * Provides the fake backend for data-layer tests. TestServer wires ApiClient to a Ktor MockEngine
 * whose replies come from a swappable handler; it records each request that gets through and can
 * simulate a lost connection. The top-level helpers build JSON responses, one-line route
 * geometries and sample TrackDto values for handlers to return.
 */
package com.cyvedex.data

import com.cyvedex.data.api.ApiClient
import com.cyvedex.data.api.dto.LineStringGeometryDto
import com.cyvedex.data.api.dto.RouteGeoJsonDto
import com.cyvedex.data.api.dto.RouteGeoJsonFeatureDto
import com.cyvedex.data.api.dto.RouteStatsDto
import com.cyvedex.data.api.dto.TrackDto
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.MockRequestHandleScope
import io.ktor.client.engine.mock.respond
import io.ktor.client.engine.mock.respondError
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.TextContent
import io.ktor.http.headersOf
import java.io.IOException
import kotlinx.serialization.json.Json

/** The API client on a MockEngine: [handler] answers, [offline] makes every request fail to connect. */
class TestServer {
    var offline = false
    var handler: MockRequestHandleScope.(HttpRequestData) -> HttpResponseData = { respondError(HttpStatusCode.NotFound) }
    /** "METHOD /path body" of every request that reached the server. */
    val requests = mutableListOf<String>()
    /**
     * Every request passes through this lambda. When offline it throws IOException before logging,
     * so requests lists only calls that reached the server. The token provider always answers
     * "token".
     */
    val api = ApiClient.createForTest("http://test", { "token" }, MockEngine { req ->
        if (offline) throw IOException("offline")
        // The body is logged only for text content, and trim drops the trailing space left by a
        // request without one.
        requests += "${req.method.value} ${req.url.encodedPathAndQuery} ${(req.body as? TextContent)?.text.orEmpty()}".trim()
        handler(req)
    })
}

/**
 * Skips unknown keys when decoding and leaves null fields out when encoding.
 */
val testJson = Json { ignoreUnknownKeys = true; explicitNulls = false }

fun MockRequestHandleScope.json(body: String) =
    respond(body, HttpStatusCode.OK, headersOf(HttpHeaders.ContentType, "application/json"))

/** A route geometry of one line through [coords] ([lng, lat] pairs). */
fun lineGeometry(coords: List<List<Double>>) =
    RouteGeoJsonDto("FeatureCollection", listOf(RouteGeoJsonFeatureDto("Feature", LineStringGeometryDto("LineString", coords))))

/**
 * Builds a gravel track on a two-point line, with fixed stats and a fixed creation time.
 */
fun track(
    id: String,
    name: String = "Ride $id",
    coords: List<List<Double>> = listOf(listOf(27.5, 53.9), listOf(27.6, 53.95)),
    stats: RouteStatsDto = RouteStatsDto(distanceKm = 7.0, elevationUpM = 10.0, elevationDownM = 5.0),
) =
    TrackDto(
        id = id,
        name = name,
        profile = "gravel",
        geometry = lineGeometry(coords),
        stats = stats,
        createdAt = "2026-01-01T00:00:00Z",
    )

fun trackJson(id: String, name: String = "Ride $id") = testJson.encodeToString(TrackDto.serializer(), track(id, name))
