/*
 * Tests RouteContent directly with a track built in memory and no repository. The first test
 * checks the stats text, the climb summary and the Reverse callback. The second checks that the
 * map for a one-point route opens without throwing. showRoute fills every other parameter with a
 * no-op or empty value, and onReverse is optional.
 */
package com.cyvedex.app.ui.route

import com.cyvedex.app.ui.showContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.cyvedex.data.api.dto.ElevationProfilePointDto
import com.cyvedex.data.api.dto.RouteStatsDto
import com.cyvedex.data.api.dto.TrackDto
import com.cyvedex.data.track
import com.cyvedex.map.settle
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouteContentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** 3 km due north: a 100 m climb over the first kilometre, then flat. */
    private val track = run {
        // There are 31 points spaced 0.1/111.2 degrees of latitude apart. At about 111.2 km per
        // degree that is 100 m each, so 30 steps make 3 km.
        val coords = (0..30).map { listOf(27.5, 53.9 + it * 0.1 / 111.2) }
        // Points 0 to 10 rise 10 m each, from 200 to 300 m, which is a 10 m gain per 100 m, or
        // 10%. Every point after that stays at 300 m.
        val profile = coords.mapIndexed { i, c -> ElevationProfilePointDto(i * 0.1, if (i <= 10) 200.0 + i * 10 else 300.0, c) }
        track("trk_known", "Hill start", coords, RouteStatsDto(distanceKm = 3.0, elevationUpM = 100.0, elevationDownM = 0.0, elevationProfile = profile))
    }

    private fun showRoute(route: TrackDto, onReverse: (() -> Unit)? = null) = showContent {
        RouteContent(
            overviewDto = route,
            styleUrl = "https://tiles.example/style.json",
            context = LocalContext.current,
            onFollowClick = {},
            onNavigateUp = {},
            pois = emptyList(),
            onEdit = null,
            snackbarHostState = SnackbarHostState(),
            onReverse = onReverse,
        )
    }

    @Test
    fun routeDetailShowsStatsClimbAndTheActionsOfAKnownGeometry() {
        var reversed = false
        showRoute(track, onReverse = { reversed = true })
        // The expected texts follow from the track above: 3.0 km, 100 m up and 0 m down, and a
        // single climb whose steepest step is 10.0%.
        compose.onNodeWithText("3.0 km").assertExists()
        compose.onNodeWithText("↑100 m ↓0 m").assertExists()
        compose.onNodeWithText("1 climbs", substring = true).assertExists()
        compose.onNodeWithText("max 10.0%", substring = true).assertExists()
        compose.onNodeWithText("Reverse").performClick()
        assertTrue(reversed)
    }

    @Test
    fun aRouteOfASinglePointOpensItsMap() {
        // A line with one coordinate and zero distance gives the camera a single point to fit.
        val dot = track("trk_dot", "Meeting point", listOf(listOf(27.5, 53.9)), RouteStatsDto(distanceKm = 0.0, elevationUpM = 0.0, elevationDownM = 0.0))
        showRoute(dot)
        // The map's style loads on the main loop; fitting the camera to one point must not throw.
        settle()
        compose.onNodeWithText("Meeting point").assertExists()
    }
}
