/*
 * Covers the text parsing behind local route edits and AI route prompts, in English and Russian.
 * parseLocalRouteEditIntent turns a request into a LocalRouteEditSpec, or null when the text asks
 * for more than a local edit. Its shorten field holds a DeltaKm, TargetKm or Fraction.
 * AiRouteFormState.composePrompt builds a prompt from the form. It replaces a stale distance, bike
 * or route type at the start of the free text rather than repeating it.
 */
package com.cyvedex.core.ai

import com.cyvedex.core.ai.LocalRouteShortenSpec.DeltaKm
import com.cyvedex.core.ai.LocalRouteShortenSpec.Fraction
import com.cyvedex.core.ai.LocalRouteShortenSpec.TargetKm
import com.cyvedex.core.geo.GeoPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RouteTextTest {
    private fun edit(text: String) = parseLocalRouteEditIntent(text)

    @Test
    fun reverseAndLoopEditsInBothLanguages() {
        assertEquals(LocalRouteEditSpec(reverse = true), edit("reverse the route"))
        assertEquals(LocalRouteEditSpec(makeLoop = true, isRussian = true), edit("закольцуй"))
        assertEquals(LocalRouteEditSpec(openLoop = true), edit("open the loop, not a loop back to start"))
    }

    @Test
    fun shortenSpecsByAmountTargetAndFraction() {
        // "на 7,5 км" also fits the target pattern: the amount to cut is checked first.
        assertEquals(DeltaKm(7.5), edit("сократи на 7,5 км")?.shorten)
        assertEquals(TargetKm(30.0), edit("make it 30 km")?.shorten)
        // Cutting by 30% keeps 0.7 of the length; the Russian "half as short" on the next line
        // keeps 0.5.
        assertEquals(Fraction(0.7), edit("shorten by 30%")?.shorten)
        assertEquals(Fraction(0.5), edit("вдвое короче")?.shorten)
        // A halfway finish keeps half the route and also sets openRing.
        assertEquals(Fraction(0.5, openRing = true), edit("finish halfway")?.shorten)
    }

    @Test
    fun stopsActivityAndWhatIsNotALocalEdit() {
        assertEquals(LocalRouteEditSpec(removeIntermediateStops = true, activityIntent = "gravel"), edit("remove all stops, gravel"))
        // Adding a stop is beyond a local edit, so the whole request gives null even though it
        // says "reverse".
        assertNull(edit("add a stop at a cafe and reverse"))
        // An activity word on its own is no edit.
        assertNull(edit("gravel bike please"))
        // A range gives its upper bound, 30; 5000 km is rejected and gives null.
        assertEquals(listOf(30.0, null), listOf("20-30 km loop", "5000 km").map(::extractDistanceKm))
    }

    @Test
    fun aDistanceRangeIsNoPointToPointAndTheFinishFollowsAFullStop() {
        assertNull(extractRouteTypeIntent("40 - 60 km gravel ride"))
        assertEquals("point_to_point", extractRouteTypeIntent("Oslo - Bergen"))
        val form = AiRouteFormState(
            routeType = "point_to_point",
            freeText = "through the old town",
            finishPoint = GeoPoint(lng = 27.6, lat = 53.95),
        )
        // With no distance set the prompt uses 50 km, and the finish point turns into a fixed
        // phrase placed before the free text.
        assertEquals(
            "50 km point-to-point route on a road bike: sights. Finish — the given finish point. through the old town",
            form.composePrompt("road"),
        )
    }

    @Test
    fun aReFedPromptKeepsTheNewFormDistance() {
        val form = AiRouteFormState(distanceKm = 60, freeText = "30 km loop on a road bike: sights. Start — current point.")
        // The 30 km lead-in in the free text is replaced by the form's 60 instead of being kept
        // alongside it.
        assertEquals("60 km loop on a road bike: sights. Start — current point.", form.composePrompt("road"))
    }

    @Test
    fun aReFedPromptKeepsTheNewBike() {
        val form = AiRouteFormState(freeText = "50 km loop on a road bike: sights. Start — current point.")
        assertEquals("50 km loop on a gravel bike: sights. Start — current point.", form.composePrompt("gravel"))
    }

    @Test
    fun aReFedPointToPointPromptKeepsTheNewLoop() {
        val form = AiRouteFormState(routeType = "loop", freeText = "point-to-point route on a road bike: sights. Start — current point.")
        assertEquals("50 km loop on a road bike: sights. Start — current point.", form.composePrompt("road"))
    }

    @Test
    fun finishingAtAPlaceIsNoHalfwayFinish() {
        assertNull(edit("finish at the lake"))
        // "end in the middle" reads as a halfway finish, while "finish at the lake" names a place
        // and is no local edit.
        assertEquals(Fraction(0.5, openRing = true), edit("end in the middle")?.shorten)
    }
}
