/*
 * Ties map teardown to a Compose effect's disposal by destroying the held annotation state and
 * then clearing it.
 */
package com.cyvedex.map

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

internal class OnDisposeEffect(
    private val scope: DisposableEffectScope,
    private val annotationState: MutableState<BuildMapAnnotationState?>
) : DisposableEffectResult {
    override fun dispose() {
        try {
            // The state is set to null only if onDestroy returns normally; any Throwable is
            // swallowed.
            annotationState.value?.onDestroy()
            annotationState.value = null
        } catch (_: Throwable) {
            // Teardown failures are ignored
        }
    }
}
