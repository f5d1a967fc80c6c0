/*
 * Compose dispose hook that destroys the held annotation state and then clears the shared holder
 * so it no longer references it.
 */
package com.cyvedex.map

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class MapScreenAnnotationDisposable(
    private val scope: DisposableEffectScope,
    private val annotationState: MutableState<MapScreenAnnotationState?>
) : DisposableEffectResult {
    override fun dispose() {
        with(scope) {
            // Any exception is swallowed; if onDestroy throws, the assignment to null is skipped
            // and the holder keeps the old state.
            runCatching {
                annotationState.value?.onDestroy()
                annotationState.value = null
            }
        }
    }
}
