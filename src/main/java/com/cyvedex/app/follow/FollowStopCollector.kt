package com.cyvedex.app.follow

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class FollowStopCollector(
    private val viewModel: FollowViewModel,
    private val onStop: (Double?) -> Unit,
    private val isFollowingState: MutableState<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Acts only when the value is false while still following, so repeated false emissions
        // finish the ride once.
        if (!value && isFollowingState.value) {
            // Distance is read before finishRide runs.
            // As the other stop paths, the distance is passed only for a non-walking session of at
            // least 50 m.
            val km = viewModel.finishedRideDistanceKm()
            val saveKm = if (!viewModel.isWalkingSession() && km >= 0.05) km else null
            viewModel.finishRide()
            isFollowingState.value = false
            onStop(saveKm)
        }
    }
}
