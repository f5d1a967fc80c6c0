/*
 * Disposal step that unregisters the heading listener from its SensorManager so it stops receiving
 * events, swallowing any exception so that teardown continues.
 */
package com.cyvedex.map

import android.hardware.SensorManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class UnregisterSensorListenerEffect(
    private val scope: DisposableEffectScope,
    private val sensorManager: SensorManager,
    private val listener: HeadingSensorListener,
) : DisposableEffectResult {
    override fun dispose() {
        with(scope) {
            runCatching { sensorManager.unregisterListener(listener) }
        }
    }
}
