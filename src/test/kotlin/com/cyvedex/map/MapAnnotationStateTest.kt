/*
 * Checks that tapping a POI marker reports its POI, and that replacing the POI list stops the old
 * marker from answering taps.
 */
package com.cyvedex.map

import android.graphics.PointF
import com.cyvedex.core.poi.Poi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MapAnnotationStateTest {
    private val t = TestMap()

    @Test
    fun tappedPoiMarkerReportsItsPoiUntilANewListReplacesIt() {
        // The POI is placed at the map point under pixel (100, 100), the spot that tap presses.
        val at = t.map.projection.fromScreenLocation(PointF(100f, 100f))
        val poi = Poi("p1", "Spring", "drinkingWater", at.latitude, at.longitude, source = "osm")
        val tapped = mutableListOf<Poi>()
        val markers = setupPoiMarkers(RuntimeEnvironment.getApplication(), t.view, t.map, t.style) { tapped += it }

        markers.setPois(listOf(poi))
        t.view.tap()
        markers.setPois(emptyList())
        t.view.tap()

        // Only the first tap reports; after the empty list, the same spot hits nothing.
        assertEquals(listOf(poi), tapped)
    }
}
