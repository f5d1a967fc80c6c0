/*
 * Flow collector that hands each emitted batch of locations straight to the view model's
 * batch-update handler.
 */
package com.cyvedex.app.follow

import android.location.Location
import kotlinx.coroutines.flow.FlowCollector

internal class FollowLocationBatchCollector(
    private val viewModel: FollowViewModel,
) : FlowCollector<List<Location>> {
    override suspend fun emit(value: List<Location>) {
        viewModel.onLocationBatchUpdate(value)
    }
}
