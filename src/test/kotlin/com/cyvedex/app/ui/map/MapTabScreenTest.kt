/*
 * Tests the map tab composable in three scenarios. The first checks that the "Build from here"
 * card shows and hides on map taps. The second navigates to a searched place starting from the
 * last known location. The third runs a second search while a place card is open. showMapTab
 * composes MapTabScreen with the backend's repositories and uses a fresh ActiveRouteStore unless
 * the test supplies one. A test can pass onFollowTrack to capture the id handed over when
 * following. The location is injected through Robolectric's LocationManager shadow, and a missing
 * location is checked through the latest toast.
 */
package com.cyvedex.app.ui.map

import android.location.Location
import android.location.LocationManager
import com.cyvedex.app.R
import com.cyvedex.app.ui.showContent
import com.cyvedex.map.findMapView
import com.cyvedex.map.readyMap
import com.cyvedex.map.tap
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.cyvedex.app.ui.UiBackend
import com.cyvedex.app.ui.awaitValue
import com.cyvedex.app.ui.build.RoutingProfileStore
import com.cyvedex.data.api.dto.lineStringCoordinates
import com.cyvedex.data.repo.ActiveRouteStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MapTabScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val env = UiBackend()

    @After
    fun tearDown() = env.close()

    /**
     * Tests that need them can pass activeRouteStore and onFollowTrack to observe the route that
     * was stored and the id handed over on Navigate.
     */
    private fun showMapTab(activeRouteStore: ActiveRouteStore = ActiveRouteStore(), onFollowTrack: (String) -> Unit = {}) =
        showContent {
            MapTabScreen(
                env.tracks, env.geocoding, env.routing, RoutingProfileStore(env.context), activeRouteStore,
                "https://tiles.example/style.json", env.pois,
                onLibraryClick = {}, onSettingsClick = {}, onRouteTrack = {}, onFollowTrack = onFollowTrack,
                onBuildRoute = { _, _ -> },
            )
        }

    /** Types [query] into the search field and picks the result named [name]: its card opens. */
    private fun pickSearchResult(query: String, name: String) {
        compose.onNode(hasSetTextAction()).performTextInput(query)
        // awaitValue keeps polling until a node with the result name exists, so the click only
        // happens once the search has answered.
        awaitValue { compose.onAllNodesWithText(name).fetchSemanticsNodes().firstOrNull() }
        compose.onNodeWithText(name).performClick()
    }

    @Test
    fun theBuildFromHereCardGoesOnTheNextTapOrItsCancel() {
        val activity = showMapTab()
        compose.waitForIdle()
        // The map view is found in the activity's view tree and passed to readyMap before any tap
        // is made.
        val map = activity.window.decorView.findMapView()!!.also { readyMap(it) }
        val shown = { compose.onAllNodesWithText("Build from here").fetchSemanticsNodes().isNotEmpty() }
        // The taps alternate: the first shows the card, the second hides it, the third shows it
        // again, and Cancel then hides it.
        map.tap()
        compose.waitUntil(5_000, shown)
        map.tap()
        compose.waitUntil(5_000) { !shown() }
        map.tap()
        compose.waitUntil(5_000, shown)
        compose.onNodeWithText("Cancel").performClick()
        compose.waitUntil(5_000) { !shown() }
    }

    @Test
    fun aPlaceFoundInTheSearchFieldIsFollowedAtOnceAsTheActiveRouteFromTheLocationFix() {
        val activeRouteStore = ActiveRouteStore()
        var followed: String? = null
        showMapTab(activeRouteStore) { followed = it }
        pickSearchResult("victory", "Victory Square")
        // With no location fix there is nothing to route from: it says so instead.
        compose.onNodeWithText("Navigate").performClick()
        // No last known location has been set yet, so Navigate shows the map_location_unknown
        // toast instead of building a route.
        assertEquals(env.context.getString(R.string.map_location_unknown), ShadowToast.getTextOfLatestToast())

        // Latitude 53.8946 and longitude 27.5474 become the GPS provider's last known location for
        // the second Navigate.
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 53.8946; longitude = 27.5474; time = 1 }
        shadowOf(env.context.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        compose.onNodeWithText("Navigate").performClick()
        // "active" is the id handed to onFollowTrack for the route placed in the store.
        assertEquals("active", awaitValue { followed })
        val route = activeRouteStore.activeTrack!!
        // The route runs from the fix to the place (GeoJSON order).
        assertEquals(listOf(27.5474, 53.8946), route.lineStringCoordinates().first().take(2))
        assertEquals(listOf(27.575, 53.9086), route.lineStringCoordinates().last().take(2))
    }

    @Test
    fun aSecondQueryListsItsResultsWhileAPickedPlacesCardIsOpen() {
        showMapTab()
        pickSearchResult("victory", "Victory Square")
        compose.onNodeWithText("Navigate").assertExists()
        // The search field stays editable with the card open, and the test passes once "Gorky
        // Park" is listed.
        compose.onNode(hasSetTextAction()).performTextInput("park")
        awaitValue { compose.onAllNodesWithText("Gorky Park").fetchSemanticsNodes().firstOrNull() }
    }
}
