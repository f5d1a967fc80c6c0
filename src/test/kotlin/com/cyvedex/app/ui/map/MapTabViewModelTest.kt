/*
 * Tests MapTabViewModel against the backend in four areas: saved routes on the map and a
 * selection's preview, the OSM category overlay around the camera, copying a discovered public
 * route, and clearing the selection after a deletion. CameraStateStore.snapshot is static state;
 * one test sets it and tearDown resets it. Results arrive asynchronously, so every step waits with
 * awaitValue or awaitMain instead of reading the state straight away.
 */
package com.cyvedex.app.ui.map

import com.cyvedex.app.ui.UiBackend
import com.cyvedex.app.ui.awaitMain
import com.cyvedex.app.ui.awaitValue
import com.cyvedex.map.CameraSnapshot
import com.cyvedex.map.CameraStateStore
import com.cyvedex.data.api.dto.toTrackMapItemDto
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapTabViewModelTest {
    private val env = UiBackend()

    @After
    fun tearDown() {
        // snapshot is shared across tests, and clearing it keeps one test's camera from affecting
        // the next.
        CameraStateStore.snapshot = null
        env.close()
    }

    @Test
    fun myRoutesShowOnTheMapAndASelectedOneLoadsItsPreview() {
        val saved = env.savedRoute("Squares loop")
        val vm = MapTabViewModel(env.tracks, env.pois)
        // The view model fills tracks without an explicit load call, so the test waits for the
        // saved route to appear.
        val item = awaitValue { vm.uiState.value.tracks.firstOrNull { it.id == saved.id } }
        assertEquals("Squares loop", item.name)

        vm.selectTrack(item)
        val preview = awaitValue { vm.uiState.value.selectedTrack }
        assertEquals(saved.geometry, preview.geometry)
        // isDetailLoading must already be false once the preview geometry has arrived.
        assertFalse(vm.uiState.value.isDetailLoading)

        vm.clearSelection()
        assertEquals(null, vm.uiState.value.selectedItem)
    }

    @Test
    fun osmOverlayShowsTheChosenCategoryAroundTheCameraAndClearsWhenOff() {
        // The camera sits at latitude 53.90, longitude 27.56, zoom 14.
        CameraStateStore.snapshot = CameraSnapshot(53.90, 27.56, 14.0)
        val vm = MapTabViewModel(env.tracks, env.pois)
        vm.toggleOsmCategory("water")
        val pois = awaitValue { vm.uiState.value.osmPois.takeIf { it.isNotEmpty() } }
        // Zoom 14 searches 0.16° around the camera.
        assertTrue(pois.all { it.lat in 53.74..54.06 && it.lng in 27.40..27.72 })
        assertTrue(pois.all { it.id.startsWith("osm_water_") })

        // Saved to my places, it shows among them.
        var saved = false
        vm.savePoiToMyPlaces(pois.first()) { saved = true }
        awaitValue { saved.takeIf { it } }
        // Reloading brings the saved place into pois, where its source is no longer "osm".
        vm.loadTracks()
        awaitValue { vm.uiState.value.pois.firstOrNull { it.name == pois.first().name && it.source != "osm" } }

        vm.toggleOsmCategory("fuel")
        awaitValue { vm.uiState.value.osmPois.takeIf { list -> list.any { it.id.startsWith("osm_fuel_") } } }
        // With both water and fuel toggled off, osmPois must become empty.
        vm.toggleOsmCategory("water")
        vm.toggleOsmCategory("fuel")
        awaitValue { vm.uiState.value.osmPois.takeIf { it.isEmpty() } }
    }

    @Test
    fun aDiscoveredPublicRouteIsPreviewedAndSavedAsMyCopy() {
        val vm = MapTabViewModel(env.tracks, env.pois)
        vm.setDiscoverMode(true)
        val public = awaitValue { vm.uiState.value.discoverItems.firstOrNull() }
        // The discovered item is converted to a map item, so it is previewed through the same
        // selectTrack path as the user's own routes.
        vm.selectTrack(public.toTrackMapItemDto())
        assertEquals(public.title, vm.uiState.value.selectedTrack?.name)

        var copyId: String? = null
        // The callback receives the id of the new copy, which is then fetched from the user's own
        // tracks.
        vm.saveAndOpenDiscoverTrack(vm.uiState.value.selectedItem!!.id) { copyId = it }
        val copy = runBlocking { env.tracks.getTrack(awaitValue { copyId }).track }
        assertEquals(public.title, copy.name)
    }

    @Test
    fun aSelectedRouteDeletedFromTheLibraryLeavesTheMapSelection() {
        val saved = env.savedRoute("Squares loop")
        val vm = MapTabViewModel(env.tracks, env.pois)
        val item = awaitValue { vm.uiState.value.tracks.firstOrNull { it.id == saved.id } }
        vm.selectTrack(item)
        awaitValue { vm.uiState.value.selectedTrack }

        // The route is deleted through the repository, not the view model, so the view model has
        // to notice the change itself.
        runBlocking { env.tracks.deleteTrack(saved.id) }
        awaitMain { vm.uiState.value.tracks.none { it.id == saved.id } }
        // Waiting for the detail load to finish keeps the selection checks from running while a
        // reload is still in flight.
        awaitMain { !vm.uiState.value.isDetailLoading }
        assertEquals(null, vm.uiState.value.selectedItem)
        assertEquals(null, vm.uiState.value.selectedTrack)
    }
}
