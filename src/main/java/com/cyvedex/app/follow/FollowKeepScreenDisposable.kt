/*
 * Undoes keep-awake and lock-screen window behaviour when its Compose effect is disposed, first
 * clearing the keep-screen-on flag and then the show-when-locked and turn-screen-on behaviour.
 */
package com.cyvedex.app.follow

import android.app.Activity
import android.os.Build
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult

class FollowKeepScreenDisposable(
    private val activity: Activity?,
) : DisposableEffectResult {
    override fun dispose() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // API 27 and newer use the Activity methods, while older releases clear the matching
        // deprecated window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity?.setShowWhenLocked(false)
            activity?.setTurnScreenOn(false)
        } else {
            @Suppress("DEPRECATION")
            activity?.window?.clearFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON,
            )
        }
    }
}
