/*
 * Process-wide holder of the chosen route color mode, starting as SURFACE. Setting currentMode
 * emits on modeFlow.
 */
package com.cyvedex.map

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object RouteColorModeStore {
    private val _mode = MutableStateFlow(RouteColorMode.SURFACE)
    val modeFlow: StateFlow<RouteColorMode> = _mode.asStateFlow()

    var currentMode: RouteColorMode
        get() = _mode.value
        set(value) {
            _mode.value = value
        }
}
