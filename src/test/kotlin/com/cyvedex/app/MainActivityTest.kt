package com.cyvedex.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.cyvedex.data.api.dto.CreateTrackRequestDto
import com.cyvedex.data.api.dto.LineStringGeometryDto
import com.cyvedex.data.api.dto.RouteGeoJsonDto
import com.cyvedex.data.api.dto.RouteGeoJsonFeatureDto
import com.cyvedex.data.api.dto.RouteStatsDto
import com.cyvedex.data.api.dto.TrackDto
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = CyvedexApplication::class)
class MainActivityTest {
    companion object {
        private lateinit var backend: BackendStandIn

        @JvmStatic @BeforeClass
        fun startBackend() {
            backend = ScreenDriver.startBackend()
        }

        @JvmStatic @AfterClass
        fun stopBackend() = backend.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<CyvedexApplication>()

    private fun launch(intent: Intent?): Activity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { ScreenDriver.settle() }

    private fun assertShows(activity: Activity, text: String) {
        val texts = ScreenDriver.texts(activity)
        assertTrue("'$text' not among $texts", texts.any { text in it })
    }

    private fun savedTrack(name: String): TrackDto = runBlocking {
        val line = listOf(listOf(27.55, 53.90), listOf(27.56, 53.905), listOf(27.57, 53.90))
        app.container.value.tracksRepository.createTrack(
            CreateTrackRequestDto(
                name = name,
                profile = "road",
                geometry = RouteGeoJsonDto("FeatureCollection", listOf(RouteGeoJsonFeatureDto("Feature", LineStringGeometryDto("LineString", line)))),
                stats = RouteStatsDto(distanceKm = 2.2, elevationUpM = 5.0, elevationDownM = 5.0),
            ),
        )
    }

    @Test
    fun signedInOpensTheMapTabAndSignOutMeetsTheAuthWall() {
        val activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName))
        assertShows(activity, app.getString(R.string.search_hint))
        app.container.value.authRepository.signOut()
        ScreenDriver.settle(500)
        assertShows(activity, app.getString(R.string.signin_subtitle))
    }

    @Test
    fun gpxIntentOpensItsPreview() {
        val gpx = File(app.cacheDir, "lake.gpx").apply {
            writeText(
                """<?xml version="1.0"?><gpx version="1.1" creator="test" xmlns="http://www.topografix.com/GPX/1/1">""" +
                    """<trk><name>Lake loop</name><trkseg><trkpt lat="53.90" lon="27.55"/><trkpt lat="53.91" lon="27.56"/>""" +
                    """<trkpt lat="53.90" lon="27.57"/></trkseg></trk></gpx>""",
            )
        }
        assertShows(launch(ScreenDriver.gpxIntent(app, gpx)), "Lake loop")
    }

    @Test
    fun sharedLinkOpensTheImportedRoute() {
        val track = savedTrack("Shared ride")
        val share = runBlocking { app.container.value.tracksRepository.createTrackShare(track.id) }
        assertShows(launch(Intent(Intent.ACTION_VIEW, Uri.parse(share.url))), "Shared ride")
    }

    @Test
    fun openFollowIntentOpensFollow() {
        val track = savedTrack("Follow me")
        assertShows(launch(ScreenDriver.followIntent(track.id)), "Follow me")
    }

    @Test
    fun fieldLogGetsItsSessionHeader() {
        val log = File(app.filesDir, "logs/field-test.log").readText()
        assertTrue(log, log.startsWith("=== SESSION START ") && "| v0.8.11 (44) |" in log)
    }
}
