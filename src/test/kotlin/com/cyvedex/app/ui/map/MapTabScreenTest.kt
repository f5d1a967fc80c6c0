package com.cyvedex.app.ui.map

import com.cyvedex.app.ui.showContent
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

@RunWith(RobolectricTestRunner::class)
class MapTabScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val env = UiBackend()

    @After
    fun tearDown() = env.close()

    @Test
    fun aPlaceFoundInTheSearchFieldIsFollowedAtOnceAsTheActiveRoute() {
        val activeRouteStore = ActiveRouteStore()
        var followed: String? = null
        showContent {
            MapTabScreen(
                env.tracks, env.geocoding, env.routing, RoutingProfileStore(env.context), activeRouteStore,
                "https://tiles.example/style.json", env.pois,
                onLibraryClick = {}, onSettingsClick = {}, onRouteTrack = {}, onFollowTrack = { followed = it },
                onBuildRoute = { _, _ -> },
            )
        }
        compose.onNode(hasSetTextAction()).performTextInput("victory")
        awaitValue { compose.onAllNodes(androidx.compose.ui.test.hasText("Victory Square")).fetchSemanticsNodes().firstOrNull() }
        compose.onNodeWithText("Victory Square").performClick()
        compose.onNodeWithText("Navigate").performClick()

        assertEquals("active", awaitValue { followed })
        val route = activeRouteStore.activeTrack!!
        // The route ends at the place (GeoJSON order).
        assertEquals(listOf(27.575, 53.9086), route.lineStringCoordinates().last().take(2))
    }
}
