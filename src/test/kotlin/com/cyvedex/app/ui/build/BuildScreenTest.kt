/*
 * Robolectric Compose tests that host BuildScreen alone on a bare activity, backed by a TestServer
 * whose handler decides every response and whose request log the tests inspect. A test sets the
 * server handler or the shared ActiveRouteStore before calling show(), so the screen meets both
 * when it is first composed. The tests cover the AI planner sheet for a user without access, the
 * weather date picker in a zone ahead of UTC, and taking over a route handed on by the route
 * screen.
 */
package com.cyvedex.app.ui.build

import com.cyvedex.app.ui.showContent
import com.cyvedex.app.ui.weather.datePrefsFormatter
import com.cyvedex.app.ui.weather.timePrefsFormatter
import com.cyvedex.core.weather.defaultStartTimeMillis
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.cyvedex.app.ui.build.ai.AiAccessStore
import com.cyvedex.data.TestServer
import com.cyvedex.data.json
import com.cyvedex.data.repo.ActiveRouteStore
import com.cyvedex.data.repo.AiRepository
import com.cyvedex.data.repo.GeocodingRepository
import com.cyvedex.data.repo.RoutingRepository
import com.cyvedex.data.repo.TracksRepository
import com.cyvedex.data.repo.WeatherRepository
import com.cyvedex.data.track
import io.ktor.client.engine.mock.respondError
import io.ktor.http.HttpStatusCode
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuildScreenTest {
    /**
     * An empty rule sets no content of its own; show() supplies the activity through showContent,
     * and the rule only finds nodes and drives the clock.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private val server = TestServer()
    /**
     * Shared by handOverRoute and the screen: a track left in pendingEditTrack before show() is
     * the one the screen takes over.
     */
    private val store = ActiveRouteStore()

    private fun show() {
        val api = server.api
        // One AiRepository serves both the screen and its AiAccessStore, so the access check and
        // any AI call go through the same api.
        val ai = AiRepository(api)
        // A bare activity hosts the screen alone.
        showContent {
            // Every repository is built on the one server api, so each request the screen makes
            // shows up in server.requests.
            BuildScreen(
                RoutingRepository(api), TracksRepository(api), GeocodingRepository(api), WeatherRepository(api),
                ai, AiAccessStore(ai), RoutingProfileStore(ApplicationProvider.getApplicationContext<android.content.Context>()),
                store, "style", null, null, { _, _ -> }, {}, {},
            )
        }
    }

    /** A routed two-point track, handed over as the route screen's Edit does. */
    private fun handOverRoute() {
        // Each coordinate is [lng, lat]; the waypoints are mapped with lng = it[0] and lat =
        // it[1], so the screen labels them latitude first, e.g. "1. 53.90000, 27.50000".
        val coords = listOf(listOf(27.5, 53.9), listOf(27.6, 53.95))
        store.pendingEditTrack = track("t1", coords = coords)
            .copy(waypoints = coords.map { com.cyvedex.data.api.dto.WaypointDto(lng = it[0], lat = it[1]) })
    }

    @Test
    fun aiSheetWithoutAccessShowsEarlyAccessAndSendsNothing() {
        // Only the access check gets an answer, hasAccess false; every other path gets 404, and
        // any AI request would still be recorded.
        server.handler = { req ->
            if (req.url.encodedPath == "/api/ai/access") json("""{"hasAccess":false}""") else respondError(HttpStatusCode.NotFound)
        }
        show()
        rule.onNodeWithText("AI planner").performScrollTo().performClick()
        // Waits until the access request has reached the server, so the checks below see the sheet
        // after that check was made.
        rule.waitUntil(10_000) { server.requests.any { it.startsWith("GET /api/ai/access") } }
        rule.onNodeWithText("Early access").assertExists()
        // Generate must be absent from the tree, not just disabled.
        assertTrue(rule.onAllNodesWithText("Generate").fetchSemanticsNodes().isEmpty())
        assertTrue(server.requests.none { it.contains("/api/ai/route-") || it.contains("/api/ai/plan") })
    }

    @Test
    fun confirmingTheDatePickerUnchangedKeepsTheStartInAZoneAheadOfUtc() {
        // The process default zone is restored in finally, so a failed assertion does not leave
        // other tests in this zone.
        val saved = TimeZone.getDefault()
        // At 09:00 here the UTC day is still the day before.
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"))
        try {
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            // The expected labels come from defaultStartTimeMillis in the new default zone,
            // formatted with the weather formatters and the first letter upper-cased as the screen
            // shows it.
            val start = Date(defaultStartTimeMillis(ZonedDateTime.now(ZoneId.systemDefault())))
            val date = datePrefsFormatter(context).format(start).replaceFirstChar { it.uppercase() }
            val time = timePrefsFormatter(context).format(start)
            handOverRoute()
            show()
            rule.onNodeWithText("Weather").performScrollTo().performClick()
            // Opens the picker from the shown date and confirms it with OK without choosing
            // another day.
            rule.onNodeWithText(date).performClick()
            rule.onNodeWithText("OK").performClick()
            // If confirming moved the day through UTC, this label would go back one day; both the
            // date and the time must stay as computed.
            rule.onNodeWithText(date).assertExists()
            rule.onNodeWithText(time).assertExists()
        } finally {
            TimeZone.setDefault(saved)
        }
    }

    @Test
    fun editsARouteHandedOverByTheRouteScreen() {
        handOverRoute()
        show()
        // Waypoints are numbered from 1 and shown as latitude, longitude with five decimals.
        rule.onNodeWithText("1. 53.90000, 27.50000").assertExists()
        rule.onNodeWithText("2. 53.95000, 27.60000").assertExists()
        // The distance comes from the handed-over track's stats and is matched as part of a longer
        // label.
        rule.onNodeWithText("7.0 km", substring = true).assertExists()
        // The adopted route is already routed, so no routing request goes out.
        rule.mainClock.advanceTimeBy(1_000)
        // The screen has cleared the hand-over once it took the track.
        assertEquals(null, store.pendingEditTrack)
        assertTrue(server.requests.none { it.contains("/routing/calculate") })
    }
}
