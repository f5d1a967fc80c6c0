package com.cyvedex.map

import android.graphics.PointF
import com.cyvedex.core.poi.Poi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.plugins.annotation.CircleManager
import org.maplibre.android.plugins.annotation.CircleOptions
import org.maplibre.android.plugins.annotation.LineManager
import org.maplibre.android.plugins.annotation.LineOptions
import org.maplibre.android.plugins.annotation.SymbolManager
import org.maplibre.android.plugins.annotation.SymbolOptions
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MapAnnotationStateTest {
    private val t = TestMap()
    private val point = LatLng(53.9, 27.5)
    private var clicks = 0
    private val clickListener = MapLibreMap.OnMapClickListener { clicks++; true }

    private fun lines() = LineManager(t.view, t.map, t.style).apply { create(LineOptions().withLatLngs(listOf(point, LatLng(53.91, 27.51)))) }
    private fun circles() = CircleManager(t.view, t.map, t.style).apply { create(CircleOptions().withLatLng(point)) }
    private fun symbols() = SymbolManager(t.view, t.map, t.style).apply { create(SymbolOptions().withLatLng(point)) }

    @Test
    fun buildMapTeardownClearsEveryLayerOnceAndDetachesListeners() {
        var idles = 0
        val idleListener = MapLibreMap.OnCameraIdleListener { idles++ }
        t.map.addOnMapClickListener(clickListener)
        t.map.addOnCameraIdleListener(idleListener)
        val casing = lines()
        val managers = listOf(casing, lines(), lines(), circles(), symbols(), symbols())
        val state = BuildMapAnnotationState(
            map = t.map, casingManager = casing, lineManager = managers[1] as LineManager,
            windLineManager = managers[2] as LineManager, circleManager = managers[3] as CircleManager,
            chevronSymbolManager = managers[4] as SymbolManager, symbolManager = managers[5] as SymbolManager,
            mapClickListener = clickListener, cameraIdleListener = idleListener,
        )

        state.onDestroy()
        t.view.tap()
        t.map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 10.0))
        assertEquals(0 to 0, clicks to idles)
        assertTrue(managers.all { it.annotations.size() == 0 })

        // A second teardown touches nothing.
        casing.create(LineOptions().withLatLngs(listOf(point, point)))
        state.onDestroy()
        assertEquals(1, casing.annotations.size())
    }

    @Test
    fun routeMapTeardownWithoutARouteClearsTheChartMarkerAndDetachesTheClick() {
        val chartMarkers = circles()
        t.map.addOnMapClickListener(clickListener)

        RouteMapAnnotationState(chartMarkerManager = chartMarkers, map = t.map, mapClickListener = clickListener).onDestroy()

        t.view.tap()
        assertEquals(0, clicks)
        assertEquals(0, chartMarkers.annotations.size())
    }

    @Test
    fun followMapTeardownDetachesTheLongPressAndClearsTheRoute() {
        var longPresses = 0
        val longClick = MapLibreMap.OnMapLongClickListener { longPresses++; true }
        t.map.addOnMapLongClickListener(longClick)
        val background = lines()
        val state = FollowMapAnnotationState(
            casingManager = lines(), lineManager = lines(), backgroundLineManager = background, circleManager = circles(),
            endpointSymbolManager = symbols(), map = t.map, mapLongClickListener = longClick,
        )
        t.view.tap(longPress = true)
        assertEquals(1, longPresses)

        state.onDestroy()

        t.view.tap(longPress = true)
        assertEquals(1, longPresses)
        assertEquals(0, background.annotations.size() + state.endpointSymbolManager!!.annotations.size())
    }

    @Test
    fun tappedPoiMarkerReportsItsPoiUntilANewListReplacesIt() {
        val at = t.map.projection.fromScreenLocation(PointF(100f, 100f))
        val poi = Poi("p1", "Spring", "drinkingWater", at.latitude, at.longitude, source = "osm")
        val tapped = mutableListOf<Poi>()
        val markers = setupPoiMarkers(RuntimeEnvironment.getApplication(), t.view, t.map, t.style) { tapped += it }

        markers.setPois(listOf(poi))
        t.view.tap()
        markers.setPois(emptyList())
        t.view.tap()

        assertEquals(listOf(poi), tapped)
    }
}
