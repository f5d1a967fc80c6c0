/*
 * Drives FollowScreen inside a bare ComponentActivity, with a FollowLocationService built by
 * Robolectric and bound through the shadow application, against an API whose every call fails with
 * 404. The first test grants location and taps Start, then hands the started intent to the
 * service. It feeds three GPS fixes along the first leg and checks the spoken prompt, the
 * notification and the distance passed to the finish callback. The last test denies the permission
 * request and checks that no follow service is started. A middle test checks that maneuver types
 * with a side map to their icons.
 */
package com.cyvedex.app.follow

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ApplicationProvider
import com.cyvedex.app.R
import com.cyvedex.data.api.ApiClient
import com.cyvedex.data.api.dto.RouteStatsDto
import com.cyvedex.data.repo.ActiveRouteStore
import com.cyvedex.data.repo.PoiRepository
import com.cyvedex.data.repo.RoutingRepository
import com.cyvedex.data.repo.TracksRepository
import com.cyvedex.data.track
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respondError
import io.ktor.http.HttpStatusCode
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/** The follow screen as the app joins it: start, the bound service's fixes, the turn prompt, finish. */
@RunWith(RobolectricTestRunner::class)
class FollowScreenTest {
    /**
     * An empty rule, because ActivityScenario launches the host activity itself; the rule attaches
     * to the composition set later.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun startFollowingGuidesToTheTurnAndFinishHandsBackTheDistance() {
        // With all three granted in advance, tapping Start needs no request; the denial test
        // leaves them ungranted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        // East 0.01° (about 656 m), then north 0.01° (about 1112 m). The stats' 1.768 km is their
        // sum, and the one maneuver is a left turn.
        val coords = listOf(listOf(27.55, 53.90), listOf(27.56, 53.90), listOf(27.56, 53.91))
        val store = ActiveRouteStore().apply {
            activeTrack = track("r1", "Loop", coords, RouteStatsDto(1.768, 0.0, 0.0))
        }
        // Every request gets 404, so the screen works from the stored track alone.
        val api = ApiClient.createForTest("http://test", { "token" }, MockEngine { respondError(HttpStatusCode.NotFound) })
        // Services of earlier tests in this sandbox may still count as following.
        FollowLocationService.followActive.value = false
        val service = Robolectric.buildService(FollowLocationService::class.java).create().get()
        // Marks the service's TextToSpeech engine as initialised, so later prompts reach
        // lastSpokenText.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        // Any bindService to FollowLocationService returns this instance's binder, so the screen
        // and the test share one service.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, FollowLocationService::class.java), service.binder)
        // -1.0 marks that the finish callback has not run yet, apart from a null it might pass.
        var exitKm: Double? = -1.0
        // A bare activity hosts the screen, as MainActivity's NavHost does.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        val scenario = ActivityScenario.launch(ComponentActivity::class.java)
        scenario.onActivity {
            it.setContent {
                // The first lambda records the distance the screen hands back on finish.
                FollowScreen("active", TracksRepository(api), RoutingRepository(api), store, PoiRepository(api), "style", { exitKm = it }, {})
            }
        }

        // The route's places are asked for (and not found) before the route shows.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Start", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Start", useUnmergedTree = true).performClick()
        compose.waitForIdle()
        // The last started service intent must carry this route's id, "active".
        val started = shadowOf(app).allStartedServices.last()
        assertEquals("active", started.getStringExtra("com.cyvedex.app.extra.TRACK_ID"))
        // The system delivers the start to the bound service.
        service.onStartCommand(started, 0, 1)

        // Each fix's time moves 20 s forward, so the fixes come in increasing time order.
        var clock = 1_000_000L
        // All at latitude 53.9001, about 11 m north of the first leg, moving east 0.002° (about
        // 131 m) each time.
        for (lng in listOf(27.554, 27.556, 27.558)) {
            shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
                Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = 53.9001
                    longitude = lng
                    accuracy = 5f
                    speed = 6f
                    clock += 20_000
                    time = clock
                    elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                },
            )
            // Idling two seconds delivers the simulated fix to the service's listener and lets the
            // screen recompose.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            compose.waitForIdle()
        }
        // About 131 m before the left turn: the advance prompt and the notification.
        assertEquals("In 130 meters, Turn left", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1)
        // The title's "13" fits the same roughly 131 m left before the turn.
        assertTrue(notification.extras.getString(Notification.EXTRA_TITLE)!!.startsWith("Turn left in 13"))
        // Its tap opens this ride in MainActivity; its action stops following.
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals("com.cyvedex.app.action.OPEN_FOLLOW", open.action)
        assertEquals("active", open.getStringExtra("com.cyvedex.app.extra.TRACK_ID"))
        assertEquals("com.cyvedex.app.MainActivity", open.component!!.className)
        assertEquals("com.cyvedex.app.action.STOP_FOLLOW", shadowOf(notification.actions[0].actionIntent).savedIntent.action)

        // The click action sits on the node above the "Finish" text in the unmerged tree, so it is
        // performed on the parent.
        compose.onNodeWithText("Finish", useUnmergedTree = true).onParent().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        // The covered distance runs from 27.55 to 27.558 along the leg: 0.008°, about 0.525 km.
        assertEquals(0.525, exitKm!!, 0.01)
        // Finishing also ends following process-wide.
        assertFalse(FollowLocationService.followActive.value)
    }

    @Test
    fun uTurnAndRoundaboutWithASideShowTheirOwnIcons() {
        // The side in "uturn-left" and "roundabout-right" still yields the u-turn and roundabout
        // icons.
        assertEquals(R.drawable.ic_maneuver_u_turn, getManeuverDrawableRes("uturn-left"))
        assertEquals(R.drawable.ic_maneuver_roundabout, getManeuverDrawableRes("roundabout-right"))
    }

    @Test
    fun deniedLocationDoesNotStartFollowing() {
        val store = ActiveRouteStore().apply {
            // One eastward leg of about 0.656 km. No permission is granted in this test.
            activeTrack = track("r1", "Loop", listOf(listOf(27.55, 53.90), listOf(27.56, 53.90)), RouteStatsDto(0.656, 0.0, 0.0))
        }
        val api = ApiClient.createForTest("http://test", { "token" }, MockEngine { respondError(HttpStatusCode.NotFound) })
        FollowLocationService.followActive.value = false
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        val scenario = ActivityScenario.launch(ComponentActivity::class.java)
        scenario.onActivity {
            it.setContent { FollowScreen("active", TracksRepository(api), RoutingRepository(api), store, PoiRepository(api), "style", {}, {}) }
        }
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Start", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Start", useUnmergedTree = true).performClick()
        // The user denies what the system dialog asks for.
        scenario.onActivity {
            val asked = shadowOf(it).lastRequestedPermission
            // Every requested permission is answered with PERMISSION_DENIED, in an array sized to
            // match the request.
            it.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        }
        compose.waitForIdle()
        // No started service intent carries a track id, so following never began.
        assertTrue(shadowOf(app).allStartedServices.none { it.hasExtra("com.cyvedex.app.extra.TRACK_ID") })
        // The screen stays on its Start button.
        compose.onNodeWithText("Start", useUnmergedTree = true).assertExists()
    }
}
