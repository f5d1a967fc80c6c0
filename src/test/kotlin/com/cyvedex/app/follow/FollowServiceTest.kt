package com.cyvedex.app.follow

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.media.AudioManager
import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.test.core.app.ApplicationProvider
import com.cyvedex.data.api.dto.ManeuverDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/** The service side of following: voice prompts from the navigation state, and wake-on-turn. */
@RunWith(RobolectricTestRunner::class)
class FollowServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val right = ManeuverDto("turn-right", "Turn right", 1.2, listOf(27.56, 53.90))
    private val left = ManeuverDto("turn-left", "Turn left", 2.4, listOf(27.58, 53.91))

    /** Following is process-wide state: leave it off for the next test. */
    @After
    fun stopFollowing() = FollowLocationService.stop(app)

    private fun startService(): FollowLocationService {
        val intent = Intent(app, FollowLocationService::class.java).putExtra("com.cyvedex.app.extra.TRACK_ID", "t1")
        val service = Robolectric.buildService(FollowLocationService::class.java, intent).create().startCommand(0, 1).get()
        // The TextToSpeech engine reports that it is ready.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        return service
    }

    private fun lastSpoken(): String? = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText

    /** The advance prompt and the turn's notification title are FollowScreenTest's; this is the rest. */
    @Test
    fun voicePromptIsSpokenAtTheTurnAndNoneWhenMuted() {
        val service = startService()
        service.updateNavigation(right, 25, 4.6, 19, false, 0, true)
        assertEquals("Turn right now", lastSpoken())

        service.toggleMute()
        assertTrue(service.voiceController!!.muted.value)
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).clearLastSpokenText()
        service.updateNavigation(left, 150, 3.5, 14, false, 0, true)
        service.updateNavigation(null, null, 3.4, 14, true, 60, true)
        assertNull(lastSpoken())
        // The notification follows the navigation state, here off route.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1)
        assertEquals("Off route · 60 m", notification.extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun audioFocusIsGivenBackOnceThePromptIsSpoken() {
        val service = startService()
        service.updateNavigation(right, 25, 4.6, 19, false, 0, true)
        val audio = shadowOf(app.getSystemService(AudioManager::class.java))
        val held = audio.lastAudioFocusRequest.audioFocusRequest
        // The engine reports the utterance done.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(held, audio.lastAbandonedAudioFocusRequest)
    }

    @Test
    fun standingStillForAMinuteAsksForSlowerFixes() {
        val service = startService()
        val still = { Location(LocationManager.GPS_PROVIDER).apply { latitude = 53.90; longitude = 27.55; speed = 0f } }
        service.onLocationFix(still())
        // The stop began just under a minute ago (the service reads the wall clock); the next still fix passes the minute.
        service.slowSinceMillis = System.currentTimeMillis() - 59_800
        assertEquals(1000L, service.updateIntervalMillis)
        Thread.sleep(300)
        service.onLocationFix(still())
        assertEquals(5000L, service.updateIntervalMillis)
    }

    @Test
    fun wakeOnTurnWakesTheScreenOnceBeforeATurnWhileItIsOff() {
        val service = startService()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(service.screenInteractive)

        val wakeLock = WakeOnTurnHelper::class.java.getDeclaredField("wakeLockController")
            .apply { isAccessible = true }.get(service.followController) as WakeLockController
        service.updateNavigation(right, 400, 5.0, 20, false, 0, true)
        assertFalse(wakeLock.isHeld())
        service.updateNavigation(right, 180, 4.8, 19, false, 0, true)
        assertTrue(wakeLock.isHeld())
        // Within 15 m the turn counts as done and the lock is released.
        service.updateNavigation(right, 10, 4.6, 19, false, 0, true)
        assertFalse(wakeLock.isHeld())
        // With wake-on-turn switched off, the next turn does not wake the screen.
        service.updateNavigation(left, 150, 3.5, 14, false, 0, false)
        assertFalse(wakeLock.isHeld())
    }
}
