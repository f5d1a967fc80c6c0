/*
 * Checks that a route forecast fetched online is stored on disk and returned offline by a new
 * repository, but only for the same request.
 */
package com.cyvedex.data.repo

import androidx.test.core.app.ApplicationProvider
import com.cyvedex.data.TestServer
import com.cyvedex.data.json
import com.cyvedex.data.api.dto.RouteForecastPointDto
import com.cyvedex.data.api.dto.RouteForecastRequestDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeatherRepositoryTest {
    private val server = TestServer()

    /**
     * Builds a two-point request in which only the end latitude varies, so two calls can differ in
     * one point.
     */
    private fun request(endLat: Double) = RouteForecastRequestDto(
        points = listOf(RouteForecastPointDto(27.5, 53.9), RouteForecastPointDto(27.6, endLat)),
        startTime = "2026-06-01T08:00:00Z",
        persona = "gravel",
        totalDistanceM = 12000.0,
    )

    @Test
    fun forecastIsServedFromDiskCacheWhenOffline() = runBlocking {
        server.handler = {
            json(
                """{"samples":[],"segments":[],"speedProfile":[],"attribution":"test weather","providerUnavailable":false,
                "summary":{"headwindKm":1.5,"tailwindKm":2.0,"crosswindKm":0.5,"maxPrecipitationMm":0.0,"rainWindows":[],
                "movingTimeSec":3600.0,"movingTimeNoWindSec":3500.0,"arrivalTime":"09:00","windAdjusted":true}}""",
            )
        }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        assertEquals(1.5, WeatherRepository(server.api, context).routeForecast(request(54.0)).summary.headwindKm, 0.0)
        // Exactly one request was made, and it was posted to the forecast endpoint.
        assertTrue(server.requests.single().startsWith("POST /weather/route-forecast"))

        server.offline = true
        val repo = WeatherRepository(server.api, context)
        // A new instance, offline, gets the stored forecast, as the attribution text the server
        // sent shows.
        assertEquals("test weather", repo.routeForecast(request(54.0)).attribution)
        // Ending at 55.0 instead of 54.0 makes a request with nothing stored, so the call fails.
        assertTrue(runCatching { repo.routeForecast(request(55.0)) }.isFailure)
    }
}
