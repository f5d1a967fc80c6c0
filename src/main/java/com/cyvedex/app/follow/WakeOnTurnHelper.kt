package com.cyvedex.app.follow

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.util.Log

import com.cyvedex.data.api.dto.ManeuverDto

class WakeOnTurnHelper(
    private val wakeLockController: WakeLockController,
    private val scheduleTimeout: (Long, Runnable) -> Unit,
    private val cancelTimeout: (Runnable) -> Unit,
) {

    /**
     * The PowerManager may be null here because of the safe cast. Timeouts run on a Handler for
     * the given looper.
     */
    constructor(context: Context, looper: Looper = Looper.getMainLooper()) : this(
        wakeLockController = AndroidWakeLockController(
            context.getSystemService(Context.POWER_SERVICE) as? PowerManager,
        ),
        handler = Handler(looper),
    )

    private constructor(wakeLockController: WakeLockController, handler: Handler) : this(
        wakeLockController = wakeLockController,
        scheduleTimeout = { delayMs, action -> handler.postDelayed(action, delayMs) },
        cancelTimeout = { action -> handler.removeCallbacks(action) },
    )

    private var isEnabled: Boolean = true
    private var currentManeuverKey: String? = null
    private var hasWokenForCurrentManeuver: Boolean = false
    private var hasWokenForOffRoute: Boolean = false
    /**
     * The same instance is used for every post, so cancelTimeout removes exactly the pending
     * release.
     */
    private val releaseWakeLockRunnable = Runnable {
        releaseWakeLock()
    }

    fun isEnabled(): Boolean = isEnabled

    fun setEnabled(value: Boolean) {
        isEnabled = value
        if (!value) {
            releaseWakeLock()
        }
    }

    fun onNavigationProgress(
        isScreenOn: Boolean,
        maneuver: ManeuverDto?,
        distanceToManeuverM: Int?,
        isOffRoute: Boolean,
    ) {
        // While disabled, every progress call releases the lock.
        if (!isEnabled) {
            releaseWakeLock()
            return
        }

        // Off-route returns before maneuver handling, and the flag resets only on an on-route
        // call. The flag is set even with the screen on, so turning the screen off later does not
        // wake it.
        if (isOffRoute) {
            // Wake on first off-route detection per episode only.
            if (!hasWokenForOffRoute) {
                hasWokenForOffRoute = true
                if (!isScreenOn) {
                    wakeScreen(timeoutMs = WAKE_LOCK_OFF_ROUTE_TIMEOUT_MS)
                }
            }
            return
        }
        // Reset off-route flag when back on route
        hasWokenForOffRoute = false

        val currentDistance = distanceToManeuverM
        if (maneuver == null || currentDistance == null) {
            return
        }

        // The key includes coordinates, so a changed maneuver clears the woken flag.
        val key = buildManeuverKey(maneuver)
        if (key != currentManeuverKey) {
            currentManeuverKey = key
            hasWokenForCurrentManeuver = false
        }

        // Within 15 m the turn counts as done, so the lock is released before its timeout.
        if (currentDistance <= MANEUVER_COMPLETED_THRESHOLD_M) {
            if (wakeLockController.isHeld()) {
                releaseWakeLock()
            }
            return
        }

        // Wakes at most once per maneuver, between 16 and 200 m. The flag is set even if the
        // screen is already on.
        if (currentDistance <= TURN_APPROACH_THRESHOLD_M && !hasWokenForCurrentManeuver) {
            hasWokenForCurrentManeuver = true
            if (!isScreenOn) {
                wakeScreen(timeoutMs = WAKE_LOCK_TURN_TIMEOUT_MS)
            }
        }
    }

    private fun wakeScreen(timeoutMs: Long) {
        wakeLockController.acquire(timeoutMs)
        Log.i(TAG, "Screen wake-up triggered for navigation maneuver (timeout=${timeoutMs}ms)")
        // Cancel first, so only one release is pending and a new wake restarts the timer.
        cancelTimeout(releaseWakeLockRunnable)
        scheduleTimeout(timeoutMs, releaseWakeLockRunnable)
    }

    private fun releaseWakeLock() {
        cancelTimeout(releaseWakeLockRunnable)
        wakeLockController.release()
    }

    fun shutdown() {
        releaseWakeLock()
        currentManeuverKey = null
        hasWokenForCurrentManeuver = false
        hasWokenForOffRoute = false
    }

    private fun buildManeuverKey(maneuver: ManeuverDto): String {
        return "${maneuver.instruction}_${maneuver.distanceFromStartKm}_${maneuver.coordinate.joinToString(",")}"
    }

    companion object {
        const val TAG = "WakeOnTurnHelper"
        const val MANEUVER_COMPLETED_THRESHOLD_M = 15
        const val TURN_APPROACH_THRESHOLD_M = 200
        const val WAKE_LOCK_TURN_TIMEOUT_MS = 20_000L
        const val WAKE_LOCK_OFF_ROUTE_TIMEOUT_MS = 15_000L
    }
}
