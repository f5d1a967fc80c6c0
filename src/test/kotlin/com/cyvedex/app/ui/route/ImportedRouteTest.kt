/*
 * Tests GPX import in three cases: a content URI that is previewed and saved with its waypoints, a
 * file URI that is refused, and a race in which a handed-over track must win over a file still
 * being read. Files are served by registering an input stream for the URI on Robolectric's
 * ContentResolver shadow. A byte stream is used up after one read, so the race test registers a
 * second one after its warm-up read.
 */
package com.cyvedex.app.ui.route

import com.cyvedex.app.ui.showContent
import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.cyvedex.app.ui.UiBackend
import com.cyvedex.app.ui.awaitValue
import com.cyvedex.data.api.dto.lineStringCoordinates
import com.cyvedex.data.track
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImportedRouteTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val env = UiBackend()

    @After
    fun tearDown() = env.close()

    /**
     * The metadata names it "Morning lap". It holds one waypoint, "Fountain", of type water, and a
     * single three-point track segment. After saving, the tests expect exactly those three points
     * and that one waypoint.
     */
    private val gpx = """<?xml version="1.0"?>
        <gpx version="1.1" creator="test"><metadata><name>Morning lap</name></metadata>
        <wpt lat="53.9000" lon="27.5600"><name>Fountain</name><type>water</type></wpt>
        <trk><trkseg><trkpt lat="53.8946" lon="27.5474"/><trkpt lat="53.9000" lon="27.5600"/><trkpt lat="53.9086" lon="27.5750"/></trkseg></trk></gpx>"""

    @Test
    fun aSharedGpxFileIsPreviewedAndSavedToMyRoutesWithItsPlaces() {
        val uri = "content://downloads/lap.gpx"
        shadowOf(env.context.contentResolver).registerInputStream(Uri.parse(uri), gpx.byteInputStream())
        var savedAs: Pair<String, String>? = null
        showContent {
            // onImport records the saved id and name for the assertions below.
            ImportedRouteScreen(gpxUri = Uri.encode(uri), tracksRepository = env.tracks, styleUrl = "https://tiles.example/style.json", onImport = { id, name -> savedAs = id to name })
        }
        // The title is matched as a substring, because the saved name only has to start with
        // "Morning lap".
        awaitValue { compose.onAllNodes(hasText("Morning lap", substring = true)).fetchSemanticsNodes().firstOrNull() }
        compose.onNodeWithText("Fountain").assertExists()
        compose.onNodeWithContentDescription("Save route").performClick()
        // hasClickAction narrows the match to the clickable Save node that confirms the dialog.
        compose.onNode(hasText("Save") and hasClickAction()).performClick()

        val (id, name) = awaitValue { savedAs }
        assertTrue(name.startsWith("Morning lap"))
        // The three trkpt points become three line coordinates, and the waypoint is stored as a
        // place on the new route.
        assertEquals(3, runBlocking { env.tracks.getTrack(id).track }.lineStringCoordinates().size)
        assertEquals(listOf("Fountain"), runBlocking { env.pois.getRoutePois(id) }.map { it.name })
    }

    @Test
    fun aFileUriIsRefused() {
        val vm = ImportedRouteViewModel(env.tracks)
        vm.load(env.context, "file:///sdcard/Download/lap.gpx")
        val error = awaitValue { vm.state.value as? ImportedRouteUiState.Error }
        assertEquals(env.context.getString(com.cyvedex.app.R.string.imported_file_scheme_unsupported), error.message)
    }

    @Test
    fun aTrackHandedOverWhileAFileStillLoadsStaysShown() {
        val uri = "content://downloads/lap.gpx"
        val resolver = shadowOf(env.context.contentResolver)
        // One read first, so the timed read below does not wait on class loading.
        resolver.registerInputStream(Uri.parse(uri), gpx.byteInputStream())
        assertTrue(loadImportedTrack(env.context, uri) is ImportedRouteUiState.Success)
        // The warm-up read used up the first stream, so a fresh one is registered for the view
        // model's read.
        resolver.registerInputStream(Uri.parse(uri), gpx.byteInputStream())
        val handed = track("trk_handed", "Handed over")
        val vm = ImportedRouteViewModel(env.tracks)
        vm.load(env.context, uri)
        // loadPreloaded is called after load, which makes the handed track the newer request.
        vm.loadPreloaded(handed)
        // The file read takes milliseconds; its result must not replace the newer track.
        val end = System.currentTimeMillis() + 3_000
        // For up to 3 seconds, the loop steps the main looper 20 ms and sleeps 20 ms on each
        // round. This gives the file read time to finish and post its result. The loop only exits
        // early if the handed track stops being shown.
        while (System.currentTimeMillis() < end && (vm.state.value as? ImportedRouteUiState.Success)?.track === handed) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertEquals("trk_handed", (vm.state.value as ImportedRouteUiState.Success).track.id)
    }
}
