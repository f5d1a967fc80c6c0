package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.TrackDto

class ActiveRouteStore {
    var activeTrack: TrackDto? = null

    var pendingEditTrack: TrackDto? = null

    /** Returns the pending edit track and clears it. */
    fun consumePendingEditTrack(): TrackDto? {
        val t = pendingEditTrack
        pendingEditTrack = null
        return t
    }

    /**
     * Leaves pendingEditTrack untouched; only consumePendingEditTrack resets it.
     */
    fun clear() {
        activeTrack = null
    }
}
