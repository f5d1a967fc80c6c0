/*
 * Checks that the map screen opens with the camera where the last map was left, a value kept in
 * the process-wide CameraStateStore. The first screen opens at the default snapshot. A flyTo
 * through the CameraController handed to onMapReady then updates the store and reports
 * onCameraIdle, and a second screen built later opens at that camera.
 */
package com.cyvedex.map

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.android.geometry.LatLng
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CameraStateStoreTest {
    /** The store is process-wide: maps shown by earlier tests leave their camera in it. */
    @Before
    @After
    fun forget() {
        // Null means no camera has been stored, and the first screen in the test is expected to
        // open at the default.
        CameraStateStore.snapshot = null
    }

    /** Shows the map tab's map and returns its camera target and zoom once it is ready. */
    private fun showMapScreen(
        onMapReady: (CameraController) -> Unit = {},
        onCameraIdle: (Double, Double, Double) -> Unit = { _, _, _ -> },
    ): Pair<LatLng, Double> {
        // Each call makes a fresh activity, so the second screen cannot reuse the first one's map
        // view.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MapScreen(styleUrl = "https://tiles.example/style.json", onMapReady = onMapReady, onCameraIdle = onCameraIdle)
        }
        settle()
        // The map view is found by walking the view tree under the activity's decor view, and
        // readyMap waits until its map is available.
        val camera = readyMap(activity.window.decorView.findMapView()!!).cameraPosition
        return camera.target to camera.zoom
    }

    @Test
    fun mapOpensWhereTheLastMapWasLeft() {
        var controller: CameraController? = null
        var idle: Triple<Double, Double, Double>? = null
        val first = showMapScreen(onMapReady = { controller = it }, onCameraIdle = { lat, lng, zoom -> idle = Triple(lat, lng, zoom) })
        val default = CameraStateStore.defaultSnapshot
        assertEquals(LatLng(default.lat, default.lng) to default.zoom, first)

        controller!!.flyTo(52.52, 13.40, 11.0)

        // The end of the flight is both stored and reported with the same lat, lng and zoom.
        assertEquals(CameraSnapshot(52.52, 13.40, 11.0), CameraStateStore.snapshot)
        assertEquals(Triple(52.52, 13.40, 11.0), idle)
        assertEquals(LatLng(52.52, 13.40) to 11.0, showMapScreen())
    }
}
