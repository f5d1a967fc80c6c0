/*
 * Compose effect cleanup that destroys the held route annotation state and then clears the shared
 * holder.
 */
package com.cyvedex.map

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

/**
 * [DisposableEffect] result with optional cleanup for [RouteMapAnnotationState].
 */
internal class RouteManagersDisposable(
    private val scope: DisposableEffectScope,
    private val routeManagersState: MutableState<RouteMapAnnotationState?>,
) : DisposableEffectResult {
    override fun dispose() {
        // If onDestroy throws, the error is swallowed and the holder keeps its old value.
        runCatching {
            routeManagersState.value?.onDestroy()
            routeManagersState.value = null
        }
    }
}
