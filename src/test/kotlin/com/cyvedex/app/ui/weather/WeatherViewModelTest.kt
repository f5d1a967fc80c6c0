/*
 * Checks WeatherViewModel's route forecast flow. routeWeather feeds a saved route's line,
 * elevation profile, distance and profile into the view model; computeForecast requests the
 * forecast; and the tests wait on uiState for a response or an error kind. One test swaps in a
 * TestServer whose answer is held on a latch. It shows that a forecast arriving after the start
 * time has moved past the horizon does not clear the HORIZON error.
 */
package com.cyvedex.app.ui.weather

import com.cyvedex.app.ScreenDriver
import com.cyvedex.app.ui.UiBackend
import com.cyvedex.app.ui.awaitMain
import com.cyvedex.app.ui.awaitValue
import com.cyvedex.data.TestServer
import com.cyvedex.data.json
import com.cyvedex.data.repo.WeatherRepository
import com.cyvedex.data.api.dto.lineStringCoordinates
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeatherViewModelTest {
    private val env = UiBackend()

    @After
    fun tearDown() = env.close()

    /**
     * Builds a view model over the given repository, the backend's by default, with inputs taken
     * from a newly saved route.
     */
    private fun routeWeather(repository: WeatherRepository = env.weather): WeatherViewModel {
        val route = env.savedRoute("Weather ride")
        return WeatherViewModel(repository).apply {
            onRouteInputsChanged(
                WeatherRouteInputs(route.lineStringCoordinates(), route.stats.elevationProfile.orEmpty(), route.stats.distanceKm, route.profile),
            )
        }
    }

    @Test
    fun computeFetchesTheForecastAlongTheRoute() {
        val vm = routeWeather()
        vm.computeForecast()
        val forecast = awaitValue { vm.uiState.value.response }
        assertEquals(WeatherStatus.IDLE, vm.uiState.value.status)
        assertTrue(vm.uiState.value.engaged)
        // At least two samples and a positive moving time show that a real forecast came back.
        assertTrue(forecast.samples.size >= 2 && forecast.summary.movingTimeSec > 0)

        vm.turnOff()
        assertNull(vm.uiState.value.response)
    }

    @Test
    fun aStartBeyondTheForecastHorizonIsAnErrorWithoutAForecast() {
        val vm = routeWeather()
        // 20 days ahead, as 20 × 24 × 3600 × 1000 ms, lies beyond the forecast horizon, so the
        // state ends in an error with no response.
        vm.setStartTimeMillis(System.currentTimeMillis() + 20L * 24 * 3600 * 1000)
        vm.computeForecast()
        awaitValue { vm.uiState.value.errorKind }
        assertEquals(WeatherErrorKind.HORIZON, vm.uiState.value.errorKind)
        assertEquals(WeatherStatus.ERROR, vm.uiState.value.status)
        assertNull(vm.uiState.value.response)
    }

    @Test
    fun aForecastStillOnItsWayDoesNotReplaceTheHorizonError() {
        val server = TestServer()
        val release = CountDownLatch(1)
        // Blocks each request for up to 10 s until release is counted down, then answers with an
        // empty but valid forecast.
        server.handler = {
            release.await(10, TimeUnit.SECONDS)
            json(
                """{"samples":[],"segments":[],"speedProfile":[],"attribution":"test weather","providerUnavailable":false,
                "summary":{"headwindKm":1.5,"tailwindKm":2.0,"crosswindKm":0.5,"maxPrecipitationMm":0.0,"rainWindows":[],
                "movingTimeSec":3600.0,"movingTimeNoWindSec":3500.0,"arrivalTime":"09:00","windAdjusted":true}}""",
            )
        }
        val vm = routeWeather(WeatherRepository(server.api))
        vm.computeForecast()
        awaitMain { vm.uiState.value.status == WeatherStatus.LOADING }
        // The start moves past the horizon while the first forecast is on its way.
        vm.setStartTimeMillis(System.currentTimeMillis() + 20L * 24 * 3600 * 1000)
        awaitMain { vm.uiState.value.errorKind == WeatherErrorKind.HORIZON }
        // Lets the held response through; settle gives it up to a second to reach the view model
        // before the error is checked again.
        release.countDown()
        ScreenDriver.settle(1_000)
        assertEquals(WeatherErrorKind.HORIZON, vm.uiState.value.errorKind)
        assertNull(vm.uiState.value.response)
    }
}
