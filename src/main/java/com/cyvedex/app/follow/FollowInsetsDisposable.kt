/*
 * Compose disposable that, when its effect leaves composition, writes the saved light-icon flags
 * back to the status and navigation bars.
 */
package com.cyvedex.app.follow

import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsControllerCompat

/** Restores previous system bar icon appearance. */
class FollowInsetsDisposable(
    private val insetsController: WindowInsetsControllerCompat?,
    private val prevLightStatus: Boolean,
    private val prevLightNav: Boolean,
) : DisposableEffectResult {
    /**
     * A null controller turns both writes into no-ops.
     */
    override fun dispose() {
        insetsController?.isAppearanceLightStatusBars = prevLightStatus
        insetsController?.isAppearanceLightNavigationBars = prevLightNav
    }
}
