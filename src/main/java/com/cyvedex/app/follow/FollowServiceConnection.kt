/*
 * Bridges Android service binding into Compose state. Connecting publishes the bound location
 * service, and disconnecting clears it and ends following.
 */
package com.cyvedex.app.follow

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import androidx.compose.runtime.MutableState

class FollowServiceConnection internal constructor(
    private val locationServiceState: MutableState<FollowLocationService?>,
    private val serviceBoundState: MutableState<Boolean>,
    private val isFollowingState: MutableState<Boolean>,
) : ServiceConnection {
    override fun onServiceConnected(
        name: ComponentName?,
        service: IBinder?,
    ) {
        // A binder of any other type leaves both states untouched.
        val binder = service as? FollowLocationService.LocalBinder ?: return
        locationServiceState.value = binder.service
        serviceBoundState.value = true
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        locationServiceState.value = null
        serviceBoundState.value = false
        // Following is reset because the service that supplies locations is no longer connected.
        isFollowingState.value = false
    }
}
