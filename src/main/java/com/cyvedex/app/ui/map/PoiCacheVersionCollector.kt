/*
 * Calls refreshGlobalPois on the model whenever an emitted cache version differs from the last one
 * it stored.
 */
package com.cyvedex.app.ui.map

import kotlinx.coroutines.flow.FlowCollector

internal class PoiCacheVersionCollector(
    private var lastPoiVersion: Int,
    private val model: MapTabViewModel,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Repeated versions are skipped.
        if (value != lastPoiVersion) {
            lastPoiVersion = value
            model.refreshGlobalPois()
        }
    }
}
