/*
 * Tests RouteViewModel against the backend in four areas: reversing and cloning, reusing, opening
 * and revoking a share link, adding a place that is exported as a GPX waypoint and then deleted,
 * and offline download. opened builds a view model and calls load. loaded waits for a Success
 * state and returns it, and calling it again later reads the current state. The route "Squares" is
 * saved each time the class is instantiated.
 */
package com.cyvedex.app.ui.route

import android.net.Uri
import com.cyvedex.app.ui.UiBackend
import com.cyvedex.app.ui.awaitValue
import com.cyvedex.data.api.dto.lineStringCoordinates
import com.cyvedex.core.gpx.parseGpx
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouteViewModelTest {
    private val env = UiBackend()
    /**
     * JUnit creates a new instance for each test, so each test gets its own saved route.
     */
    private val saved = env.savedRoute("Squares")

    @After
    fun tearDown() = env.close()

    private fun opened(id: String) = RouteViewModel(env.tracks, env.offline, env.pois).apply { load(id) }

    /**
     * Waits only until some Success state exists. Later calls see updates such as the reversed
     * track or a newly added place.
     */
    private fun RouteViewModel.loaded() = awaitValue { state.value as? RouteUiState.Success }

    @Test
    fun reverseRunsTheRouteFromItsEndAndCloneStoresACopy() {
        val vm = opened(saved.id)
        val line = vm.loaded().track.lineStringCoordinates()
        vm.reverseCurrentTrack()
        val reversed = vm.loaded().track
        assertEquals(line.reversed(), reversed.lineStringCoordinates())
        // Reversing swaps climb and descent, so the new elevationUpM equals the original
        // elevationDownM.
        assertEquals(saved.stats.elevationDownM, reversed.stats.elevationUpM, 0.0)

        var cloneId: String? = null
        vm.cloneTrack(onCloned = { cloneId = it })
        val copy = runBlocking { env.tracks.getTrack(awaitValue { cloneId }).track }
        assertNotEquals(saved.id, copy.id)
        assertEquals(line, copy.lineStringCoordinates())
    }

    @Test
    fun shareLinkIsReusedOpensTheSharedRouteAndStopsWorkingOnceRevoked() {
        val vm = opened(saved.id)
        vm.loaded()
        var url: String? = null
        vm.createOrLoadShareLink(onReady = { url = it })
        val link = awaitValue { url }
        var again: String? = null
        // A second view model for the same route must get the same URL, which shows the existing
        // link is reused.
        opened(saved.id).createOrLoadShareLink(onReady = { again = it })
        assertEquals(link, awaitValue { again })

        // The token is everything after the last "/shared/", and load accepts it with a "shared:"
        // prefix.
        val token = link.substringAfterLast("/shared/")
        // Another rider opens the link and keeps a copy of it.
        val shared = RouteViewModel(env.tracksAs("friend"), env.offline).apply { load("shared:$token") }
        assertEquals(saved.lineStringCoordinates(), shared.loaded().track.lineStringCoordinates())
        var savedCopy: String? = null
        shared.cloneTrack(onCloned = { savedCopy = it })
        assertEquals(saved.lineStringCoordinates(), runBlocking { env.tracksAs("friend").getTrack(awaitValue { savedCopy }).track.lineStringCoordinates() })

        var revoked = false
        vm.revokeShareLink(onRevoked = { revoked = true })
        awaitValue { revoked.takeIf { it } }
        // Once the link is revoked, shareUrl is null and loading the token ends in Error.
        assertNull(vm.shareUrl.value)
        val gone = opened("shared:$token")
        awaitValue { gone.state.value as? RouteUiState.Error }
    }

    @Test
    fun myPlaceOnTheRouteIsAddedExportedAsGpxWaypointAndDeleted() {
        val vm = opened(saved.id)
        val line = vm.loaded().track.lineStringCoordinates()
        // Takes the middle point of the line. GeoJSON order puts longitude at index 0 and latitude
        // at index 1.
        val at = line[line.size / 2]
        vm.addPoi(saved.id, "Spring", "water", "cold", lat = at[1], lng = at[0])
        val poi = awaitValue { vm.loaded().pois.firstOrNull { it.name == "Spring" } }

        // The document the system picker hands back for "Save GPX file".
        val uri = Uri.parse("content://documents/export.gpx")
        val out = ByteArrayOutputStream()
        shadowOf(env.context.contentResolver).registerOutputStream(uri, out)
        // saveGpxToUri writes into the registered output stream. Parsing it back compares only the
        // first two values of each point and the waypoint names.
        assertTrue(runBlocking { saveGpxToUri(env.context, uri, vm.loaded().track, vm.loaded().pois) }.isSuccess)
        val back = parseGpx(out.toString(Charsets.UTF_8.name()))
        assertEquals(line.map { it.take(2) }, back.geojson.features.flatMap { it.geometry.coordinates }.map { it.take(2) })
        assertEquals(listOf("Spring"), back.pois.map { it.name })

        vm.deletePoi(saved.id, poi.id)
        awaitValue { vm.loaded().pois.takeIf { list -> list.none { it.id == poi.id } } }
    }

    @Test
    fun downloadForOfflineSucceedsAndTheRouteStaysMarkedDownloaded() {
        val vm = opened(saved.id)
        vm.downloadOffline(vm.loaded().track)
        awaitValue { vm.offlineState.value as? OfflineDownloadUiState.Success }
        vm.dismissOfflineMessage()
        // Dismissing the Success message leaves Completed. A new view model for the same route
        // also reaches Completed, so the download mark persists.
        assertEquals(OfflineDownloadUiState.Completed, vm.offlineState.value)
        val again = opened(saved.id)
        awaitValue { again.offlineState.value as? OfflineDownloadUiState.Completed }
    }
}
