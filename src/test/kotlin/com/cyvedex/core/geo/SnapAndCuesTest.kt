/*
 * Tests snapping onto a route that doubles back, ordering POIs along a line, and finding upcoming
 * cues by distance.
 */
package com.cyvedex.core.geo

import com.cyvedex.core.poi.Poi
import com.cyvedex.core.poi.snappedAndSortedAlongRoute
import org.junit.Assert.assertEquals
import org.junit.Test

class SnapAndCuesTest {
    // Out and back along the equator: both legs pass the same points.
    private val outAndBack = listOf(listOf(0.0, 0.0), listOf(0.01, 0.0), listOf(0.0, 0.0))

    @Test
    fun snapPrefersTheLegOfTheHintOrHeading() {
        // The point sits 0.0001° north of the middle of both legs; with no hint it lands on leg 0,
        // 0.005° ≈ 0.556 km along and 0.0001° ≈ 0.0111 km off.
        val first = snapToRoute(0.0001, 0.005, outAndBack)!!
        assertEquals(0, first.segmentIndex)
        assertEquals(0.556, first.coveredKm, 0.001)
        assertEquals(0.0111, first.offRouteKm, 0.0001)
        assertEquals(0.005, first.coordinate.first, 1e-9)
        assertEquals(1, snapToRoute(0.0001, 0.005, outAndBack, lastSegmentIndex = 1)!!.segmentIndex)
        // Heading 270° points west, the direction of the return leg, so the covered distance is
        // the full first leg, 1.112 km, plus 0.556.
        val back = snapToRoute(0.0001, 0.005, outAndBack, headingDeg = 270f)!!
        assertEquals(1, back.segmentIndex)
        assertEquals(1.668, back.coveredKm, 0.001)
    }

    @Test
    fun poisAreSnappedAndOrderedAlongTheLine() {
        val pois = listOf(0.008, 0.002).map { Poi(id = "$it", name = "p", type = "cafe", lat = 0.0001, lng = it) }
        // Only the first leg is used, and POIs come out ordered by distance along it, not in input
        // order.
        val sorted = snappedAndSortedAlongRoute(pois, outAndBack.take(2))
        assertEquals(listOf("0.002", "0.008"), sorted.map { it.id })
        assertEquals(0.222, sorted[0].kmAlongTrack!!, 0.001)
        assertEquals(11.1, sorted[0].distanceOffTrackM!!, 0.1)
    }

    @Test
    fun upcomingCuesAreTheNextTwoAhead() {
        val cues = listOf(0.5, 1.2, 3.0)
        // At 1.0 km the next two cues ahead are 1.2 and 3.0; at 2.0 only 3.0 is left.
        assertEquals(UpcomingCues<Double?>(1.2, 3.0), findUpcomingCues(1.0, cues) { it })
        assertEquals(UpcomingCues<Double?>(3.0, null), findUpcomingCues(2.0, cues) { it })
        assertEquals(1.2, findNextCue(0.5, cues) { it })
    }
}
