package com.cyvedex.app.ui.weather

import com.cyvedex.app.ui.UiBackend
import com.cyvedex.app.ui.awaitValue
import com.cyvedex.data.api.dto.lineStringCoordinates
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeatherViewModelTest {
    private val env = UiBackend()

    @After
    fun tearDown() = env.close()

    private fun routeWeather(): WeatherViewModel {
        val route = env.savedRoute("Weather ride")
        return WeatherViewModel(env.weather).apply {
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
        assertTrue(forecast.samples.size >= 2 && forecast.summary.movingTimeSec > 0)

        vm.turnOff()
        assertNull(vm.uiState.value.response)
    }

    @Test
    fun aStartBeyondTheForecastHorizonIsAnErrorWithoutAForecast() {
        val vm = routeWeather()
        vm.setStartTimeMillis(System.currentTimeMillis() + 20L * 24 * 3600 * 1000)
        vm.computeForecast()
        awaitValue { vm.uiState.value.errorKind }
        assertEquals(WeatherErrorKind.HORIZON, vm.uiState.value.errorKind)
        assertEquals(WeatherStatus.ERROR, vm.uiState.value.status)
        assertNull(vm.uiState.value.response)
    }
}
