/*
 * Reloads the model's tracks through loadTracksInternal whenever an emitted version differs from
 * the last one stored.
 */
package com.cyvedex.app.ui.map

import kotlinx.coroutines.flow.FlowCollector

internal class TracksCacheVersionCollector(
    private var lastVersion: Int,
    private val model: MapTabViewModel,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Equal versions are ignored.
        if (value != lastVersion) {
            lastVersion = value
            model.loadTracksInternal()
        }
    }
}
