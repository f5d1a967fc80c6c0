/*
 * Launches MainActivity under Robolectric with different intents and checks what its Compose
 * screens show, against one BackendStandIn shared by the whole class. Each test builds the
 * activity through launch, which keeps the controller so the @After step can pause, stop and
 * destroy it. assertShows then polls the screen texts until the expected one appears. Tests reach
 * the app's own container for repositories, so tracks made by savedTrack go through the same
 * client the activity uses.
 */
package com.cyvedex.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.test.core.app.ApplicationProvider
import com.cyvedex.app.di.AppContainer
import com.cyvedex.app.ui.awaitMain
import com.cyvedex.data.api.ApiClient
import com.cyvedex.data.api.dto.CreateTrackRequestDto
import com.cyvedex.data.api.dto.RouteStatsDto
import com.cyvedex.data.api.dto.TrackDto
import com.cyvedex.data.lineGeometry
import com.cyvedex.data.repo.TracksRepository
import java.io.File
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = CyvedexApplication::class)
class MainActivityTest {
    companion object {
        /**
         * Held in the companion so one backend serves every test. ScreenDriver.startBackend also
         * sets the base-URL property the app reads at start-up, so it has to run before any test's
         * Application is created.
         */
        private lateinit var backend: BackendStandIn

        @JvmStatic @BeforeClass
        fun startBackend() {
            backend = ScreenDriver.startBackend()
        }

        @JvmStatic @AfterClass
        fun stopBackend() = backend.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<CyvedexApplication>()

    private var controller: ActivityController<MainActivity>? = null

    /**
     * Robolectric empties the main looper between tests, and with it a message that Compose's UI
     * dispatcher posted in an earlier test; the dispatcher, still marked as scheduled, would never
     * post again and this activity's effects would stall. Posting its callback again resumes it.
     */
    @Before
    fun resumeComposeUiDispatcher() {
        // The Main context element is cast to Compose's AndroidUiDispatcher; if it were anything
        // else, the cast would fail this setup.
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        // The callback is private, so it is read from the dispatcher instance by reflection.
        val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback")
            .apply { isAccessible = true }.get(dispatcher)
        Handler(Looper.getMainLooper()).post(callback as Runnable)
        // The same object serves as a Runnable and as a frame callback, so it is posted both to
        // the main handler and to the dispatcher's Choreographer.
        dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
    }

    @After
    fun closeActivity() {
        // The safe calls cover tests that never launch an activity, such as the field-log test,
        // where controller stays null.
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * setup() takes the activity through create, start and resume, and storing the controller lets
     * closeActivity tear it down.
     */
    private fun launch(intent: Intent?): Activity =
        Robolectric.buildActivity(MainActivity::class.java, intent).also { controller = it }.setup().get()

    /** Waits up to ten seconds, running the main looper, for [text] to show. */
    private fun assertShows(activity: Activity, text: String) {
        var texts = emptyList<String>()
        // texts keeps the last poll's list so a timeout reports what was on screen. The check is a
        // substring match, so a name inside a longer text also passes.
        runCatching { awaitMain { ScreenDriver.texts(activity).also { texts = it }.any { text in it } } }
            .onFailure { throw AssertionError("'$text' not among $texts", it) }
    }

    private fun savedTrack(name: String): TrackDto = runBlocking {
        // Each pair is longitude then latitude: three points that go a little north and come back.
        val line = listOf(listOf(27.55, 53.90), listOf(27.56, 53.905), listOf(27.57, 53.90))
        app.container.value.tracksRepository.createTrack(
            CreateTrackRequestDto(
                name = name,
                profile = "road",
                geometry = lineGeometry(line),
                stats = RouteStatsDto(distanceKm = 2.2, elevationUpM = 5.0, elevationDownM = 5.0),
            ),
        )
    }

    @Test
    fun signedInOpensTheMapTabAndSignOutMeetsTheAuthWall() {
        val activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName))
        // The search hint stands for the signed-in map tab.
        assertShows(activity, app.getString(R.string.search_hint))
        // Signing out while the activity runs must switch it to the auth wall without a relaunch.
        app.container.value.authRepository.signOut()
        assertShows(activity, app.getString(R.string.signin_subtitle))
    }

    @Test
    fun gpxIntentOpensItsPreview() {
        val gpx = """<?xml version="1.0"?><gpx version="1.1" creator="test" xmlns="http://www.topografix.com/GPX/1/1">""" +
            """<trk><name>Lake loop</name><trkseg><trkpt lat="53.90" lon="27.55"/><trkpt lat="53.91" lon="27.56"/>""" +
            """<trkpt lat="53.90" lon="27.57"/></trkseg></trk></gpx>"""
        val uri = Uri.parse("content://downloads/lake.gpx")
        // The shadow content resolver serves this GPX for the URI, so MainActivity reads it as if
        // a downloads provider had shared it.
        shadowOf(app.contentResolver).registerInputStream(uri, gpx.byteInputStream())
        assertShows(launch(Intent(Intent.ACTION_SEND).setType("application/gpx+xml").putExtra(Intent.EXTRA_STREAM, uri)), "Lake loop")
    }

    @Test
    fun sharedLinkOpensTheImportedRoute() {
        val track = savedTrack("Shared ride")
        // The share is created on the backend, and its URL is then opened as a plain VIEW link.
        val share = runBlocking { app.container.value.tracksRepository.createTrackShare(track.id) }
        assertShows(launch(Intent(Intent.ACTION_VIEW, Uri.parse(share.url))), "Shared ride")
    }

    @Test
    fun openFollowIntentOpensFollow() {
        val track = savedTrack("Follow me")
        assertShows(launch(ScreenDriver.followIntent(track.id)), "Follow me")
    }

    @Test
    fun startUpSyncSendsARouteSavedWhileTheServerWasDownOnceSignedIn() {
        // The port is kept so the backend comes back where the app's client already points.
        val port = backend.port
        backend.stop()
        // finally restarts the backend even if saving throws. With the server down the track is
        // kept locally, which the local_ id prefix shows.
        val local = try { savedTrack("Saved offline") } finally { backend.start(port) }
        assertTrue(local.id.startsWith("local_"))
        // The next start, as CyvedexApplication makes it: a new container finds the outbox, signed out at first.
        val next = AppContainer(app).apply { authRepository.signOut() }
        next.startUpSync(app.scope)
        runBlocking { next.authRepository.signInWithGoogle("") }
        // A separate client asks the backend directly, so the check does not depend on the app's
        // local copy.
        val server = TracksRepository(ApiClient(baseUrl = backend.baseUrl, tokenProvider = { "dev-token" }))
        // Polls until the outbox upload has reached the server.
        awaitMain { runBlocking { server.getTracksMap() }.items.any { it.name == "Saved offline" } }
    }

    @Test
    fun fieldLogGetsItsSessionHeader() {
        // The log file is written during application start-up, so this test launches no activity.
        val log = File(app.filesDir, "logs/field-test.log").readText()
        assertTrue(log, log.startsWith("=== SESSION START ") && "| v0.8.11 (44) |" in log)
    }
}
