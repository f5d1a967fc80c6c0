/*
 * Wraps one optional screen wake lock that turns on and brightens the display. Without a
 * PowerManager, every call does nothing and isHeld reports false, while failures only log a
 * warning.
 */
package com.cyvedex.app.follow

import android.os.PowerManager
import android.util.Log

class AndroidWakeLockController(
    powerManager: PowerManager?
) : WakeLockController {

    companion object {
        private const val TAG = "WakeLockController"
        private const val WAKELOCK_TAG = "Cyvedex::WakeOnTurn"
    }

    /**
     * Not reference counted, so repeated acquire calls don't stack and a single release frees the
     * lock.
     */
    @Suppress("DEPRECATION")
    private val wakeLock: PowerManager.WakeLock? =
        powerManager?.newWakeLock(
            PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ON_AFTER_RELEASE or PowerManager.ACQUIRE_CAUSES_WAKEUP,
            WAKELOCK_TAG
        )?.apply { setReferenceCounted(false) }

    override fun acquire(timeoutMs: Long) {
        try {
            wakeLock?.acquire(timeoutMs)
        } catch (e: Exception) {
            Log.w(TAG, "Failed to acquire wake lock: ${e.message}")
        }
    }

    override fun release() {
        try {
            // Releases only a held lock, so calling release twice is harmless.
            wakeLock?.takeIf { it.isHeld }?.release()
        } catch (e: Exception) {
            Log.w(TAG, "Failed to release wake lock: ${e.message}")
        }
    }

    override fun isHeld(): Boolean = wakeLock?.isHeld == true
}
