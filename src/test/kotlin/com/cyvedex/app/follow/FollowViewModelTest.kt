/*
 * Drives FollowViewModel directly with hand-made Location fixes and a MockEngine that answers both
 * the routing and the tracks calls. Each test builds the view model through viewModel(), which
 * loads the stored loop synchronously so its state is Navigating from the start. Fixes go either
 * to onLocationUpdate or through a real FollowLocationService's event flow. The engine records
 * each request's path and body in requests and answers routing calls with routeReply. Tests
 * therefore set routeReply before the call that asks, then check both the new geometry and what
 * was sent. Recording and diagnostics write under a temporary folder made per test instance.
 */
package com.cyvedex.app.follow

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import com.cyvedex.app.ui.awaitMain
import com.cyvedex.app.ui.garage.saveRecordedTrackSnapshot
import com.cyvedex.core.geo.precomputeCumulativeDistancesKm
import com.cyvedex.core.poi.Poi
import com.cyvedex.core.routing.TravelMode
import com.cyvedex.data.api.ApiClient
import com.cyvedex.data.api.dto.RouteStatsDto
import com.cyvedex.data.api.dto.RoutingResponseDto
import com.cyvedex.data.api.dto.TrackDto
import com.cyvedex.data.lineGeometry
import com.cyvedex.data.repo.ActiveRouteStore
import com.cyvedex.data.repo.RoutingRepository
import com.cyvedex.data.repo.TracksRepository
import com.cyvedex.data.track
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.TextContent
import io.ktor.http.headersOf
import java.io.File
import java.nio.file.Files
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/** Following a route on simulated fixes: guidance, reroute, approach, recording and diagnostics. */
@RunWith(RobolectricTestRunner::class)
class FollowViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The recorder tests reopen this folder with new recorders to check persisted state.
     */
    private val dir: File = Files.createTempDirectory("follow").toFile()

    // East 0.01° (about 656 m), then north 0.01°: one left turn.
    private val routeCoords = listOf(listOf(27.55, 53.90), listOf(27.56, 53.90), listOf(27.56, 53.91))
    private val store = ActiveRouteStore().apply { activeTrack = loop(routeCoords) }
    /**
     * One entry per request, as "path body", so tests can pick out the single reroute or
     * track-create call.
     */
    private val requests = mutableListOf<String>()
    /**
     * The line the router replies with; set before the call that triggers a request.
     */
    private var routeReply: List<List<Double>> = emptyList()
    /** Runs while the server is asked, as a user's tap during the wait would. */
    private var whileAsked: () -> Unit = {}
    private val api = ApiClient.createForTest("http://test", { "token" }, MockEngine { req ->
        requests += "${req.url.encodedPath} ${(req.body as? TextContent)?.text.orEmpty()}"
        // Runs before the reply is built, so a change made here lands while the view model is
        // waiting for the answer.
        whileAsked()
        // POST /api/tracks answers the created track, every other call a routed line.
        val reply = if (req.url.encodedPath == "/api/tracks") {
            Json.encodeToString(TrackDto.serializer(), loop(routeCoords).copy(id = "saved"))
        } else {
            // The stats are derived from routeReply, so the reply's distance always matches its
            // line.
            Json.encodeToString(RoutingResponseDto.serializer(), RoutingResponseDto(lineGeometry(routeReply), stats(routeReply), "gravel"))
        }
        respond(reply, HttpStatusCode.OK, headersOf(HttpHeaders.ContentType, "application/json"))
    })
    /**
     * Base for the fix timestamps, advanced by fix().
     */
    private var clock = 1_000_000L

    /** Following is process-wide state: leave it off for the next test. */
    @After
    fun stopFollowing() = FollowLocationService.stop(app)

    /**
     * The last cumulative distance is the whole line's length in km.
     */
    private fun km(coords: List<List<Double>>) = precomputeCumulativeDistancesKm(coords).last()

    private fun stats(coords: List<List<Double>>) = RouteStatsDto(km(coords), 0.0, 0.0)

    private fun loop(coords: List<List<Double>>) = track("r1", "Loop", coords, stats(coords))

    /**
     * loadTrackInternal runs to completion before the view model is returned, so nav() can be
     * called at once.
     */
    private fun viewModel(recorder: FollowRideRecorder? = null, logger: NavDiagnosticLogger? = null) =
        FollowViewModel("active", TracksRepository(api), RoutingRepository(api), store, recorder, null, logger)
            .also { runBlocking { it.loadTrackInternal() } }

    /**
     * Defaults to 5 m accuracy and 5 m/s; the diagnostic test raises accuracy to 80 m so a fix is
     * discarded.
     */
    private fun fix(lat: Double, lng: Double, accuracy: Float = 5f) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lng
        this.accuracy = accuracy
        speed = 5f
        // Each fix is 20 s after the previous one, so times keep increasing across one test.
        clock += 20_000
        time = clock
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    /**
     * Throws ClassCastException if the view model is in any other state.
     */
    private fun FollowViewModel.nav() = state.value as FollowUiState.Navigating

    @Test
    fun followsARouteFromServiceFixes() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val vm = viewModel()
        // Before any fix, the whole route remains.
        assertEquals(km(routeCoords), vm.nav().remainingKm, 1e-9)
        // A real service built with an empty intent; its event flow is collected below into the
        // view model.
        val service = Robolectric.buildService(FollowLocationService::class.java, Intent()).create().startCommand(0, 1).get()
        // Unconfined runs the collector inline when events are emitted, so each fix reaches the
        // view model during the looper idle.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { service.locationEventsFlow.collect(FollowLocationBatchCollector(vm)) }
        // Play services is missing here, so the platform GPS provider delivers the fixes.
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        for (lng in listOf(27.552, 27.554)) {
            gps.simulateLocation(fix(53.9001, lng))
            // The provider was asked for one fix a second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        // Cancelled before the assertions, so no later event changes the state.
        job.cancel()

        val nav = vm.nav()
        // The fix at 53.9001 snaps straight south onto the leg: same longitude, latitude 53.90.
        assertEquals(27.554, nav.snappedCoordinate!!.first, 1e-6)
        assertEquals(53.90, nav.snappedCoordinate!!.second, 1e-6)
        // The distance covered along the leg is 0.004° east, about 262 m.
        val covered = km(listOf(routeCoords[0], listOf(27.554, 53.90)))
        assertEquals(km(routeCoords) - covered, nav.remainingKm, 0.002)
        assertEquals("turn-left", nav.nextManeuver!!.type)
        // The distance to the turn is the first leg (about 656 m) less the covered part (about 262
        // m), about 394 m. It is truncated to whole metres and compared within 2 m.
        assertEquals(((km(routeCoords.take(2)) - covered) * 1000).toInt().toDouble(), nav.distanceToNextManeuverM!!.toDouble(), 2.0)
        // After the left turn, only the destination is left.
        assertEquals("destination", nav.secondaryManeuver!!.type)
        assertFalse(nav.isOffRoute)
    }

    @Test
    fun offRouteForFourSecondsReroutesToTheFinish() {
        val vm = viewModel()
        // A first fix on the line, so there is a position before going off route.
        vm.onLocationUpdate(fix(53.9001, 27.552))
        // About 200 m north of the line: off route once it lasts 4 s.
        val off = fix(53.9019, 27.553)
        // The reroute answer runs from the off-route point across to the route's longitude and on
        // to the finish.
        routeReply = listOf(listOf(27.553, 53.9019), listOf(27.56, 53.9019), listOf(27.56, 53.91))
        vm.onLocationUpdate(off)
        // One off fix is not enough; the off-route state must last 4 s.
        assertFalse(vm.nav().isOffRoute)
        // The off-route timer runs on the wall clock.
        Thread.sleep(4_100)
        // True once the track's line has been replaced by routeReply.
        val rerouted = { vm.nav().track.geometry.features.first().geometry.coordinates == routeReply }
        // A second off fix after the wait triggers the reroute.
        vm.onLocationUpdate(fix(53.9019, 27.5531))
        // "Recalculating…" shows until the reply is handled (one that came at once already is).
        assertTrue(vm.nav().isRerouting || rerouted())
        awaitMain(condition = rerouted)

        val nav = vm.nav()
        assertEquals(routeReply, nav.track.geometry.features.first().geometry.coordinates)
        // The same track object is put in the store, so other readers of ActiveRouteStore follow
        // the new line.
        assertSame(nav.track, store.activeTrack)
        assertFalse(nav.isRerouting)
        assertFalse(nav.isOffRoute)
        // From the user to the route's finish.
        assertTrue(requests.single().contains("27.5531") && requests.single().contains("53.91"))
    }

    @Test
    fun detourToAPlaceRejoinsTheRouteAfterIt() {
        val vm = viewModel()
        // A fix on the line first, so the detour starts from a known position.
        vm.onLocationUpdate(fix(53.9001, 27.552))
        // A café north of the first leg; the router answers with the leg to it and on to the rejoin point.
        routeReply = listOf(listOf(27.552, 53.9001), listOf(27.556, 53.903), listOf(27.56, 53.91))
        vm.startDetour(Poi(id = "p1", name = "Cafe", type = "cafe", lat = 53.903, lng = 27.556))
        // Waits, running the main looper, until the detour stop is set.
        awaitMain { vm.nav().detourStopName != null }

        val nav = vm.nav()
        assertEquals("Cafe", nav.detourStopName)
        assertEquals(routeReply, nav.track.geometry.features.first().geometry.coordinates)
        assertSame(nav.track, store.activeTrack)
        // The single request holds both the café's latitude and the finish's 53.91, the way back
        // onto the route.
        assertTrue(requests.single().contains("53.903") && requests.single().contains("53.91"))
    }

    @Test
    fun approachToTheStartIsStitchedBeforeTheRoute() {
        val vm = viewModel()
        // About 0.005° west and south of the route's start, so following needs an approach leg.
        val here = fix(53.895, 27.545)
        routeReply = listOf(listOf(27.545, 53.895), listOf(27.55, 53.895), listOf(27.55, 53.90))
        // The distance to the start is the straight line between the two points, before any
        // routing.
        assertEquals(km(listOf(listOf(27.545, 53.895), routeCoords[0])), vm.getDistanceToStartKm(here)!!, 1e-9)
        var error: String? = null
        var started = false
        // Runs the internal suspend form to completion; the callbacks record success or an error
        // message.
        runBlocking { vm.startWithApproachInternal(here, TravelMode.WALKING, { started = true }, { error = it }) }

        assertNull(error)
        assertTrue(started)
        val nav = vm.nav()
        assertTrue(nav.isApproachingStart)
        assertEquals(TravelMode.WALKING, nav.travelMode)
        // The stitched track's distance is the approach leg plus the whole route.
        assertEquals(km(routeReply) + km(routeCoords), nav.track.stats.distanceKm, 1e-9)
        // The travel mode reaches the router as "walking" in the request body.
        assertTrue(requests.single().contains("\"walking\""))
    }

    @Test
    fun aToggleMadeWhileARouteIsCalculatedIsKept() {
        val vm = viewModel()
        val here = fix(53.9001, 27.552)
        vm.onLocationUpdate(here)
        routeReply = listOf(listOf(27.552, 53.9001), listOf(27.56, 53.9001), listOf(27.56, 53.91))
        // The toggle happens inside the engine, while the reroute request is still pending.
        whileAsked = { vm.toggleCourseUp() }
        runBlocking { vm.requestRerouteInternal(here) }
        // A single toggle leaves course-up off after the reroute, so the reroute's result did not
        // put the earlier value back.
        assertFalse(vm.nav().isCourseUp)

        // whileAsked is still set, so this request toggles again, and course-up must be on
        // afterwards.
        runBlocking { vm.startWithApproachInternal(fix(53.895, 27.545), TravelMode.CYCLING, {}, {}) }
        assertTrue(vm.nav().isCourseUp)
    }

    @Test
    fun aRerouteDuringTheApproachEndsTheApproach() {
        val vm = viewModel()
        val here = fix(53.895, 27.545)
        routeReply = listOf(listOf(27.545, 53.895), listOf(27.55, 53.895), listOf(27.55, 53.90))
        // The approach starts first, so isApproachingStart is true before the reroute.
        runBlocking { vm.startWithApproachInternal(here, TravelMode.CYCLING, {}, {}) }
        assertTrue(vm.nav().isApproachingStart)

        // The new route goes from the user straight to the finish.
        routeReply = listOf(listOf(27.545, 53.895), listOf(27.56, 53.895), listOf(27.56, 53.91))
        // The reroute replaces the stitched approach with the router's line to the finish.
        runBlocking { vm.requestRerouteInternal(here) }
        assertEquals(routeReply, vm.nav().track.geometry.features.first().geometry.coordinates)
        assertFalse(vm.nav().isApproachingStart)
    }

    @Test
    fun rideIsRecordedResumedWithin24hAndSavedAsATrack() {
        val first = viewModel(FollowRideRecorder(dir))
        // Three fixes 0.002° apart going east, each kept by the recorder.
        first.onLocationUpdate(fix(53.9001, 27.552))
        first.onLocationUpdate(fix(53.9001, 27.554))
        first.onLocationUpdate(fix(53.9001, 27.556))
        val ridden = first.finishedRideDistanceKm()
        // The fixes span 0.004° east, about 262 m, so more than 0.25 km has been ridden.
        assertTrue(ridden > 0.25)

        // The app comes back: a new recorder on the same folder resumes the saved progress.
        val recorder = FollowRideRecorder(dir)
        // A new view model on a new recorder over the same folder picks up the saved progress.
        val resumed = viewModel(recorder)
        assertEquals(ridden, resumed.nav().coveredKm, 1e-9)
        assertEquals(km(routeCoords) - ridden, resumed.nav().remainingKm, 1e-9)

        resumed.finishRide()
        // Finishing clears the in-progress record for this route id.
        assertNull(recorder.loadProgress("active"))
        val completed = FollowRideRecorder(dir).loadLastCompletedRide()
        assertNotNull(completed)
        // One breadcrumb for each of the three fixes.
        assertEquals(3, completed!!.breadcrumbs.size)
        // Splitting on "<trkpt" gives one more piece than there are points.
        assertEquals(3, FollowRideRecorder.exportRecordedGpx(completed).split("<trkpt").size - 1)
        // Saved as a track, as the confirm-ride screen does.
        var saved = false
        runBlocking { saveRecordedTrackSnapshot(TracksRepository(api), completed, onSaved = { saved = true }, onError = {}) }
        assertTrue(saved)
        // single fails unless the save made exactly one create call.
        val create = requests.single { it.startsWith("/api/tracks ") }
        assertTrue(create.contains("Recorded Ride"))
        // The start waypoint is where the ride began, its breadcrumb read as [lng, lat].
        val (lng, lat) = completed.breadcrumbs.first()
        assertTrue(create, create.contains("\"waypoints\":[{\"lng\":$lng,\"lat\":$lat"))

        // Progress older than 24 h is not resumed.
        recorder.recordProgress("old", 1.0, nowMs = System.currentTimeMillis() - 25 * 3_600_000L)
        assertNull(FollowRideRecorder(dir).loadProgress("old"))
    }

    @Test
    fun diagnosticReportHoldsTheSessionFixes() {
        // Logs go to nav_logs under the test's temporary folder.
        val vm = viewModel(logger = NavDiagnosticLogger(File(dir, "nav_logs")))
        vm.onLocationUpdate(fix(53.9001, 27.552))
        // 80 m accuracy gets this fix discarded, which the counters below show.
        vm.onLocationUpdate(fix(53.9001, 27.553, accuracy = 80f))
        vm.onLocationUpdate(fix(53.9001, 27.554))

        val report = vm.buildDiagnosticShareReport()
        // Two accepted fixes and one discarded.
        assertTrue(report, report.contains("Session stats: fixes=2, discarded=1"))
        assertEquals(1, Regex("\"event\":\"session_start\"").findAll(report).count())
        // Only the accepted fixes are logged as gps_fix events.
        assertEquals(2, Regex("\"event\":\"gps_fix\"").findAll(report).count())
        // The logged next maneuver is the route's left turn.
        assertTrue(report.contains("\"nextManeuver\":\"turn-left\""))
    }
}
