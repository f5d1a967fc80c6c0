/*
 * Tests RouteScreen end to end against the backend. It covers logging a ridden distance from its
 * banner, reversing and then following the route, deleting the route after confirming, and showing
 * a snackbar for a saved name. Each callback writes into a local var, and the assertions read
 * those vars after the clicks.
 */
package com.cyvedex.app.ui.route

import com.cyvedex.app.ui.showContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.cyvedex.app.ui.UiBackend
import com.cyvedex.app.ui.awaitValue
import com.cyvedex.data.api.dto.lineStringCoordinates
import com.cyvedex.data.repo.ActiveRouteStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouteScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val env = UiBackend()

    @After
    fun tearDown() = env.close()

    @Test
    fun aFollowedRideIsLoggedTheReversedRouteFollowedAndTheRouteDeletedAfterConfirming() {
        val saved = env.savedRoute("Commute")
        var logged: Double? = null
        var cleared = false
        var closed = false
        var followed: String? = null
        val activeRouteStore = ActiveRouteStore()
        showContent {
            RouteScreen(
                trackId = saved.id, tracksRepository = env.tracks, offlineRegionRepository = env.offline,
                weatherRepository = env.weather, styleUrl = "https://tiles.example/style.json",
                followedDistanceKm = 12.3, onFollowedDistanceCleared = { cleared = true },
                savedTrackName = null, onSavedTrackNameCleared = {}, onLogRide = { logged = it },
                poiRepository = env.pois, activeRouteStore = activeRouteStore,
                onFollow = { followed = it }, onEdit = {}, onClone = {}, onBack = {}, onClose = { closed = true }, onSignOut = {},
            )
        }
        // The route's name only appears once the track has loaded.
        awaitValue { compose.onAllNodes(hasText("Commute")).fetchSemanticsNodes().firstOrNull() }
        compose.onNodeWithText("You rode 12.3 km").assertExists()
        compose.onNodeWithText("Log ride").performClick()
        assertEquals(12.3, logged!!, 0.0)
        assertTrue(cleared)

        // performScrollTo comes first because the Reverse action may sit outside the visible area.
        compose.onNodeWithText("Reverse").performScrollTo().performClick()
        compose.onNodeWithText("Follow").performClick()
        assertEquals("active", followed)
        // Following after Reverse stores the reversed line and reports "active" as the followed
        // id.
        assertEquals(saved.lineStringCoordinates().reversed(), activeRouteStore.activeTrack!!.lineStringCoordinates())

        // The icon described as "Delete route" opens a confirmation dialog. The dialog's button
        // with the same text is what deletes.
        compose.onNodeWithContentDescription("Delete route").performClick()
        compose.onNodeWithText("Delete this route?").assertExists()
        compose.onNodeWithText("Delete route").performClick()
        awaitValue { closed.takeIf { it } }
        // The list is read through env.tracksAs("ui2-user") rather than the screen's repository.
        assertTrue(runBlocking { env.tracksAs("ui2-user").getTracksMap() }.items.none { it.id == saved.id })
    }

    @Test
    fun theSavedNameShowsInASnackbar() {
        val saved = env.savedRoute("Commute")
        // savedName is compose state, so clearing it in onSavedTrackNameCleared recomposes the
        // screen with null.
        var savedName by mutableStateOf<String?>("Commute")
        showContent {
            RouteScreen(
                trackId = saved.id, tracksRepository = env.tracks, offlineRegionRepository = env.offline,
                weatherRepository = env.weather, styleUrl = "https://tiles.example/style.json",
                followedDistanceKm = null, onFollowedDistanceCleared = {},
                savedTrackName = savedName, onSavedTrackNameCleared = { savedName = null }, onLogRide = {},
                poiRepository = env.pois, activeRouteStore = ActiveRouteStore(),
                onFollow = {}, onEdit = {}, onClone = {}, onBack = {}, onClose = {}, onSignOut = {},
            )
        }
        // The snackbar text puts "Saved as" before the name passed in.
        awaitValue { compose.onAllNodes(hasText("Saved as Commute")).fetchSemanticsNodes().firstOrNull() }
    }
}
