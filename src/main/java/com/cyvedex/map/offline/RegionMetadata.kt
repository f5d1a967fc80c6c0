/*
 * Serializable per-region record; completedBytes stays null until a measured size is stored.
 */
package com.cyvedex.map.offline

import kotlinx.serialization.Serializable

@Serializable
data class RegionMetadata(
    val trackId: String,
    val trackName: String,
    val downloadedAt: Long,
    val estimatedTiles: Int,
    val completedBytes: Long? = null,
)
