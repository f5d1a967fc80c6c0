package com.cyvedex.app.ui.route

import android.net.Uri
import com.cyvedex.app.ui.UiBackend
import com.cyvedex.app.ui.awaitValue
import com.cyvedex.data.api.dto.lineStringCoordinates
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImportedRouteViewModelTest {
    private val env = UiBackend()

    @After
    fun tearDown() = env.close()

    private val gpx = """<?xml version="1.0"?>
        <gpx version="1.1" creator="test"><metadata><name>Morning lap</name></metadata>
        <wpt lat="53.9000" lon="27.5600"><name>Fountain</name><type>water</type></wpt>
        <trk><trkseg><trkpt lat="53.8946" lon="27.5474"/><trkpt lat="53.9000" lon="27.5600"/><trkpt lat="53.9086" lon="27.5750"/></trkseg></trk></gpx>"""

    @Test
    fun aSharedGpxFileIsPreviewedAndSavedToMyRoutesWithItsPlaces() {
        val uri = "content://downloads/lap.gpx"
        shadowOf(env.context.contentResolver).registerInputStream(Uri.parse(uri), gpx.byteInputStream())
        val vm = ImportedRouteViewModel(env.tracks)
        vm.load(env.context, Uri.encode(uri))
        val preview = awaitValue { vm.state.value as? ImportedRouteUiState.Success }
        assertEquals(3, preview.track.lineStringCoordinates().size)
        assertEquals(listOf("Fountain"), preview.pois.map { it.name })

        var savedAs: Pair<String, String>? = null
        vm.saveTrack("", "") { id, name -> savedAs = id to name }
        val (id, name) = awaitValue { savedAs }
        assertEquals(true, name.startsWith("Morning lap"))
        val stored = runBlocking { env.tracks.getTrack(id).track }
        assertEquals(preview.track.lineStringCoordinates(), stored.lineStringCoordinates())
        assertEquals(listOf("Fountain"), runBlocking { env.pois.getRoutePois(id) }.map { it.name })
    }

    @Test
    fun aFileUriIsRefused() {
        val vm = ImportedRouteViewModel(env.tracks)
        vm.load(env.context, "file:///sdcard/Download/lap.gpx")
        val error = awaitValue { vm.state.value as? ImportedRouteUiState.Error }
        assertEquals(env.context.getString(com.cyvedex.app.R.string.imported_file_scheme_unsupported), error.message)
    }
}
