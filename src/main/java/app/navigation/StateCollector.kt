/*
 * Sends each value from a flow to one of two reactions chosen by kind, casting the untyped owner,
 * callback and state fields to the types that branch expects. Kind 0 reports a tracked distance
 * once the value turns false while auto-centering is on. Kind 5 sets an expanded flag when the
 * history holds more than one entry. Any other kind ignores the value.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector whose reaction to each value is selected by [kind].
 */
class StateCollector(
    val owner: Any?,
    val callback: Any?,
    val state: Any?,
    val kind: Int,
) : FlowCollector<Any> {

    /**
     * Fixes kind to 5 and swaps the first two arguments into the owner and state slots, which is
     * where the kind 5 branch reads them.
     */
    constructor(
        state: MutableState<List<*>>,
        owner: MutableState<Boolean>,
        callback: p0.z0_2,
    ) : this(owner, callback, state, 5)

    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> {
                val nowPlaying = value as Boolean
                val mgr = owner as FollowController
                val autoCentered = state as MutableState<Boolean>
                if (!nowPlaying && autoCentered.value) {
                    // The distance is read before resetTracking so that the reported value is not
                    // lost.
                    val dist = mgr.trackedDistance()
                    mgr.resetTracking()
                    autoCentered.value = false
                    (callback as (Double) -> Unit).invoke(dist)
                }
            }
            5 -> {
                val viability = value as b.b_2
                val history = state as MutableState<List<*>>
                // Only react while there is more than one entry in the history
                if (history.value.size > 1) {
                    val expanded = owner as MutableState<Boolean>
                    expanded.value = true
                    val state = callback as p0.z0_2
                    state.i(viability.c)
                }
            }
        }
    }
}
