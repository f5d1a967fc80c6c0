/*
 * A DisposableEffectResult whose dispose does nothing, for effects that need no cleanup.
 */
package com.cyvedex.map

import androidx.compose.runtime.DisposableEffectResult

internal class NoOpDisposableEffect : DisposableEffectResult {
    override fun dispose() = Unit
}
