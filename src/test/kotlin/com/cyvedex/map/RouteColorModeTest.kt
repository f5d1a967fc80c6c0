/*
 * Checks that the colour mode picked in RouteColorModeStore decides how drawRouteGeometry colours
 * a route: by surface, by gradient, or in one solid colour. Each draw gets a new TestMap and two
 * line managers, one for the casing and one for the route lines, and the test reads back the route
 * lines' colours.
 */
package com.cyvedex.map

import com.cyvedex.core.geo.precomputeCumulativeDistancesKm
import com.cyvedex.data.api.dto.ElevationProfilePointDto
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.android.plugins.annotation.LineManager
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RouteColorModeTest {
    // Three segments of about 0.66 km; the profile says asphalt up to 1 km, gravel after, all flat.
    private val coordinates = listOf(listOf(27.50, 53.9), listOf(27.51, 53.9), listOf(27.52, 53.9), listOf(27.53, 53.9))
    /**
     * Profile points give the surface at 0 km and 1 km, and the last one sits at the route's total
     * length, with one elevation throughout.
     */
    private val profile = listOf(
        ElevationProfilePointDto(0.0, 200.0, coordinates[0], "asphalt"),
        ElevationProfilePointDto(1.0, 200.0, coordinates[1], "gravel"),
        ElevationProfilePointDto(precomputeCumulativeDistancesKm(coordinates).last(), 200.0, coordinates[3], "gravel"),
    )

    @After
    fun resetMode() {
        // The store is process-wide, so it is set back to the default after each test.
        RouteColorModeStore.currentMode = RouteColorMode.SURFACE
    }

    /** Colours of the route lines drawn after the user picked [mode]; the casing is always one line. */
    private fun routeLineColors(mode: RouteColorMode): List<String> {
        RouteColorModeStore.currentMode = mode
        val map = TestMap()
        val casing = LineManager(map.view, map.map, map.style)
        val lines = LineManager(map.view, map.map, map.style)
        drawRouteGeometry(casing, lines, coordinates, elevationProfile = profile, solidColorHex = "#123456")
        assertEquals(1, casing.annotations.size())
        // Colours are read in index order from the manager's annotation array.
        return (0 until lines.annotations.size()).map { lines.annotations.valueAt(it).lineColor }
    }

    @Test
    fun pickedModeDecidesTheColoursOfNewRouteLines() {
        assertEquals(RouteColorMode.SURFACE, RouteColorModeStore.modeFlow.value)
        // In surface mode the route splits into a hard line and a soft line; a flat profile gives
        // one flat gradient line; solid mode uses the given hex.
        assertEquals(listOf(SURFACE_HARD_COLOR, SURFACE_SOFT_COLOR), routeLineColors(RouteColorMode.SURFACE))
        assertEquals(listOf(GRADIENT_FLAT_COLOR), routeLineColors(RouteColorMode.GRADIENT))
        assertEquals(listOf("#123456"), routeLineColors(RouteColorMode.SOLID))
        // Setting currentMode is reflected in modeFlow.
        assertEquals(RouteColorMode.SOLID, RouteColorModeStore.modeFlow.value)
    }
}
