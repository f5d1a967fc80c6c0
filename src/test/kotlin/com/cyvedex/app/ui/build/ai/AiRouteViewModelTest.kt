package com.cyvedex.app.ui.build.ai

import com.cyvedex.app.ui.build.BuildFixture
import com.cyvedex.app.ui.awaitMain
import com.cyvedex.core.geo.GeoPoint
import com.cyvedex.data.repo.AiRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AiRouteViewModelTest {
    private val f = BuildFixture()
    private val ai = AiRouteViewModel(AiRepository(f.api), f.vm)

    @After fun stop() = f.backend.close()

    /**
     * The AI view model counts as settled only when its status is back to Idle.
     */
    private fun settled() = ai.status.value == AiStatus.Idle

    @Test
    fun localEditsReverseAndShortenWithoutTheServer() {
        f.vm.addWaypoint(53.90, 27.55, "Home")
        f.vm.addWaypoint(53.93, 27.60)
        f.vm.addWaypoint(53.96, 27.66, "Far")
        awaitMain { f.routed() }
        val before = f.vm.uiState.value
        val km = f.vm.routeResult.value!!.stats.distanceKm

        // Reversing keeps each name with its waypoint: "Home" moves from index 0 to 2.
        ai.quickEdit("reverse")
        awaitMain { ai.editHistory.value.size == 1 && settled() }
        assertEquals(before.waypoints.reversed(), f.vm.uiState.value.waypoints)
        assertEquals("Home", f.vm.uiState.value.waypointNames[2])

        ai.setEditPrompt("shorten by 5 km")
        ai.edit()
        awaitMain { ai.editHistory.value.size == 2 && settled() }
        // The stand-in refuses AI calls without access, so no error means both edits ran locally.
        assertNull(ai.error.value)
        // The shortened route must be more than 2 km shorter than before.
        assertTrue(f.vm.routeResult.value!!.stats.distanceKm < km - 2.0)
        // Undo on the builder reverts the shorten edit, so AI edits go into the builder's undo
        // history.
        f.vm.undo()
        assertEquals(before.waypoints.reversed(), f.vm.uiState.value.waypoints)
    }

    @Test
    fun serverPlanApplyAndEditWithAccess() {
        f.backend.server.aiAccessGranted = true
        ai.setFreeText("30 km loop")
        ai.generate(GeoPoint(lng = 27.56, lat = 53.90))
        awaitMain { settled() && (ai.result.value != null || ai.error.value != null) }
        assertNull(ai.error.value)
        // A generated plan carries anchor points to preview before it is applied.
        assertTrue(ai.anchorPreview.value.isNotEmpty())

        // Applying puts the plan's waypoints and route into the builder.
        ai.apply()
        awaitMain { settled() && (ai.applied.value != null || ai.error.value != null) }
        assertNull(ai.error.value)
        val adopted = f.vm.uiState.value.waypoints
        assertTrue(adopted.size >= 3)
        assertNotNull(f.vm.routeResult.value)
        // Waits until loading POIs along the applied track has finished.
        awaitMain { !ai.trackPoisLoading.value }

        ai.setEditPrompt("remove the last waypoint")
        ai.edit()
        awaitMain { settled() && (ai.editHistory.value.isNotEmpty() || ai.error.value != null) }
        assertNull(ai.error.value)
        // The server edit drops exactly the last waypoint.
        assertEquals(adopted.dropLast(1), f.vm.uiState.value.waypoints)
    }

    @Test
    fun aReFedPromptKeepsTheNewFormChoices() {
        // The free text names point-to-point, 30 km and a road bike; the form is then set to loop,
        // 60 and gravel.
        ai.setFreeText("30 km point-to-point route on a road bike: sights. Start — current point.")
        ai.setRouteType("loop")
        ai.setDistanceKm(60)
        f.vm.selectProfile("gravel")
        ai.generate(GeoPoint(lng = 27.56, lat = 53.90))
        awaitMain { settled() }
        // After generating, the form and profile keep the values set, not those written in the
        // text.
        assertEquals(listOf("loop", "60", "gravel"), listOf(ai.form.value.routeType, "${ai.form.value.distanceKm}", f.vm.uiState.value.profile))
    }
}
