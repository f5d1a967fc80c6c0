package com.cyvedex.app.ui.build

import com.cyvedex.app.ui.awaitMain
import com.cyvedex.core.geo.haversineKm
import androidx.test.core.app.ApplicationProvider
import com.cyvedex.data.TestServer
import com.cyvedex.data.api.UserError
import com.cyvedex.data.api.dto.RoutingResponseDto
import com.cyvedex.data.api.dto.WaypointDto
import com.cyvedex.data.json
import com.cyvedex.data.testJson
import com.cyvedex.data.track
import io.ktor.client.engine.mock.respondError
import io.ktor.http.HttpStatusCode
import com.cyvedex.data.repo.RoutingRepository
import com.cyvedex.data.repo.TracksRepository
import kotlin.math.PI
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuildViewModelTest {
    /**
     * JUnit builds a new test instance per test method, so each test gets its own server and view
     * model.
     */
    private val f = BuildFixture()
    private val vm = f.vm

    @After fun stop() = f.backend.close()

    @Test
    fun buildsThroughThreeWaypointsAndSaves() {
        // Three waypoints, the first named "Home"; a three-waypoint route is expected to exceed 3
        // km.
        vm.addWaypoint(53.90, 27.55, "Home")
        vm.addWaypoint(53.92, 27.58)
        vm.addWaypoint(53.94, 27.62)
        // f.routed() needs both a result and no routing run in flight.
        awaitMain { f.routed() }
        val route = vm.routeResult.value!!
        assertTrue(route.stats.distanceKm > 3.0)
        assertTrue(vm.hasUnsavedBuild.value)

        var saved: Pair<String, String>? = null
        // A blank name and an empty second argument; the callback gives the saved id and the name
        // actually stored, which the server copy must match.
        vm.saveRoute("  ", "") { id, name -> saved = id to name }
        awaitMain { saved != null }
        // A repository without a disk cache reads the track back from the server.
        val stored = runBlocking { TracksRepository(f.api).getTrack(saved!!.first).track }
        assertEquals(saved!!.second, stored.name)
        // All three waypoints are stored, and the stored distance is within 0.01 km of the shown
        // route.
        assertEquals(3, stored.waypoints.size)
        assertEquals(route.stats.distanceKm, stored.stats.distanceKm, 0.01)
        // Saving clears the unsaved flag, seen only after the looper has run.
        awaitMain { !vm.hasUnsavedBuild.value }
    }

    @Test
    fun undoRedoAndRoundTrip() {
        vm.addWaypoint(53.90, 27.55, "Home")
        vm.addWaypoint(53.93, 27.60)
        // true means the start was appended: the third waypoint equals the first and carries its
        // name "Home".
        assertTrue(vm.makeRoundTrip())
        val loop = vm.uiState.value
        assertEquals(loop.waypoints.first(), loop.waypoints.last())
        assertEquals("Home", loop.waypointNames[2])
        // A route that already ends at its start is not closed again, so the call returns false.
        assertFalse(vm.makeRoundTrip())

        // Undo removes only the closing point, 3 to 2 waypoints, and redo brings the loop back.
        vm.undo()
        assertEquals(2, vm.uiState.value.waypoints.size)
        assertTrue(vm.uiState.value.canRedo)
        vm.redo()
        assertEquals(loop.waypoints, vm.uiState.value.waypoints)
        // History holds two adds and the round trip, so from the redone loop three undos reach an
        // empty list with nothing left to undo.
        vm.undo(); vm.undo(); vm.undo()
        assertTrue(vm.uiState.value.waypoints.isEmpty())
        assertFalse(vm.uiState.value.canUndo)
        // Undo starts routing again; once it stops, an empty waypoint list has no route.
        awaitMain { !vm.isRouting.value }
        assertNull(vm.routeResult.value)
    }

    @Test
    fun offlineRoutingFallsBackToLocalRoute() {
        // An offline TestServer fails every request, so only a local route can be produced.
        val server = TestServer().apply { offline = true }
        val offline = BuildViewModel(RoutingRepository(server.api), TracksRepository(server.api))
        offline.addWaypoint(53.90, 27.55)
        offline.addWaypoint(53.92, 27.60)
        awaitMain { offline.routeResult.value != null }
        assertNull(offline.routingError.value)
        // The local fallback is marked on the result and is not reported as a routing error.
        assertEquals(true, offline.routeResult.value!!.fallbackApplied)
        assertTrue(offline.currentRouteCoordinates().size >= 2)
    }

    @Test
    fun generatesLoopFromTheStart() {
        vm.addWaypoint(53.90, 27.55, "Home")
        // A 15 km loop is generated from the single start point "Home".
        vm.generateLoop(15.0)
        val wps = vm.uiState.value.waypoints
        assertEquals(wps.first(), wps.last())
        assertEquals(53.90, wps.first().lat, 1e-9)
        assertEquals("Home", vm.uiState.value.waypointNames[wps.lastIndex])
        // Four points around the start, each 0.75 to 1.25 times the radius of a 15 km circle away.
        val radii = wps.subList(1, wps.lastIndex).map { haversineKm(53.90, 27.55, it.lat, it.lng) / (15.0 / (2 * PI)) }
        // Six waypoints in all: the start, four points, and the start again.
        assertEquals(4, radii.size)
        assertTrue(radii.toString(), radii.all { it in 0.75..1.25 })
        awaitMain { f.routed() }
        // The route runs through those points: its length is the sum of the stand-in's legs between them.
        val profile = vm.uiState.value.profile
        // Routes each pair of neighbours on its own with the same profile and adds the legs; the
        // built route must match within 0.01 km.
        val legs = wps.zipWithNext().sumOf { runBlocking { f.backend.routing.calculateRoute(it.toList(), profile) }.stats.distanceKm }
        assertEquals(legs, vm.routeResult.value!!.stats.distanceKm, 0.01)
    }

    @Test
    fun serverRoutingErrorIsShownUntilRetrySucceeds() {
        // Every request is answered with 500.
        val server = TestServer().apply { handler = { respondError(HttpStatusCode.InternalServerError) } }
        val failing = BuildViewModel(RoutingRepository(server.api), TracksRepository(server.api))
        failing.addWaypoint(53.90, 27.55)
        failing.addWaypoint(53.92, 27.60)
        awaitMain { failing.routingError.value != null }
        // A 500 reaches the user as UserError.ServerError, and no route is kept.
        assertEquals(UserError.ServerError, failing.routingError.value)
        assertNull(failing.routeResult.value)

        val t = track("r")
        // A fixed routing answer built from the test track's geometry and stats with profile
        // "road".
        val body = testJson.encodeToString(RoutingResponseDto.serializer(), RoutingResponseDto(t.geometry, t.stats, "road"))
        server.handler = { json(body) }
        // Retrying the same two waypoints after the handler switch succeeds and clears the error.
        failing.retryRouting()
        awaitMain { failing.routeResult.value != null }
        assertNull(failing.routingError.value)
    }

    @Test
    fun failedRoutingDropsTheRouteOfTheOldWaypoints() {
        val t = track("r")
        val body = testJson.encodeToString(RoutingResponseDto.serializer(), RoutingResponseDto(t.geometry, t.stats, "road"))
        // Every routing request gets the same answer until the handler is switched below.
        val server = TestServer().apply { handler = { json(body) } }
        val failing = BuildViewModel(RoutingRepository(server.api), TracksRepository(server.api))
        failing.addWaypoint(53.90, 27.55)
        failing.addWaypoint(53.92, 27.60)
        awaitMain { failing.routeResult.value != null && !failing.isRouting.value }
        // The switch happens only after the first route has settled, so the failure belongs to the
        // third waypoint.
        server.handler = { respondError(HttpStatusCode.InternalServerError) }
        failing.addWaypoint(53.94, 27.62)
        awaitMain { failing.routingError.value != null && !failing.isRouting.value }
        // The two-point route must not be shown or saved with three waypoints.
        assertNull(failing.routeResult.value)
    }

    @Test
    fun undoBackToAnAdoptedRouteRoutesItAgain() {
        val adopted = listOf(WaypointDto(lng = 27.55, lat = 53.90), WaypointDto(lng = 27.60, lat = 53.93))
        val routed = runBlocking { f.backend.routing.calculateRoute(adopted, "road") }
        vm.adoptExternalRoute("road", adopted, false, routed.geojson, routed.stats, null)
        vm.addWaypoint(53.96, 27.66)
        // A distance different from the adopted one shows the three-waypoint route has replaced
        // it.
        awaitMain { f.routed() && vm.routeResult.value!!.stats.distanceKm != routed.stats.distanceKm }
        // Back at the two adopted points, a new route is requested rather than nothing shown; the
        // wait below checks it matches the adopted distance.
        vm.undo()
        // The route of three waypoints is replaced by one for the two adopted ones again.
        awaitMain { f.routed() && vm.routeResult.value!!.stats.distanceKm == routed.stats.distanceKm }
    }

    @Test
    fun chosenProfileIsRememberedExceptDirect() {
        // A second RoutingProfileStore on the same context reads back what store::set wrote.
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val store = RoutingProfileStore(context)
        // Starts from the stored profile and reports each selection through store::set.
        val chips = BuildViewModel(RoutingRepository(f.api), f.tracks, store.profile.value, store::set)
        chips.selectProfile("gravel")
        // "direct" becomes the current profile but is not written, so the next store still reads
        // "gravel".
        chips.selectProfile("direct")
        assertEquals("direct", chips.uiState.value.profile)
        val next = RoutingProfileStore(context)
        assertEquals("gravel", next.profile.value)
        // A view model started from the stored value begins on "gravel".
        assertEquals("gravel", BuildViewModel(RoutingRepository(f.api), f.tracks, next.profile.value).uiState.value.profile)
    }
}
