/*
 * Tears down the follow screen's service ties when its Compose effect is disposed. It clears the
 * reroute callback, unbinds if bound, and stops the location service unless a ride is still being
 * followed.
 */
package com.cyvedex.app.follow

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class FollowServiceDisposable(
    private val viewModel: FollowViewModel,
    private val context: Context,
    private val serviceConnection: FollowServiceConnection,
    private val serviceBoundState: MutableState<Boolean>,
    private val isFollowingState: MutableState<Boolean>,
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.onRerouteCompleted = null
        // The guard matters because unbindService throws for a connection that is not bound.
        if (serviceBoundState.value) {
            context.unbindService(serviceConnection)
        }
        // Keep the service running while a ride is still being followed.
        if (!isFollowingState.value) {
            FollowLocationService.stop(context)
        }
    }
}
