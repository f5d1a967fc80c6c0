/*
 * Describes one stored offline region; completedBytes is null unless supplied, and UNKNOWN_ID is
 * -1.
 */
package com.cyvedex.data.offline

data class OfflineRegionSummary(
    val id: Long,
    val trackId: String,
    val trackName: String,
    val downloadedAt: Long,
    val estimatedTiles: Int,
    val completedBytes: Long? = null,
) {
    companion object {
        const val UNKNOWN_ID = -1L
    }
}
