/*
 * Flow collector that copies each emitted mute flag into the given Compose state so that its
 * readers recompose.
 */
package com.cyvedex.app.follow

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class FollowMuteCollector(
    private val isMutedState: MutableState<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        isMutedState.value = value
    }
}
