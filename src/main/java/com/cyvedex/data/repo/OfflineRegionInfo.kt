package com.cyvedex.data.repo

/**
 * Metadata + total on-disk footprint of a single offline-downloaded region.
 *
 * [totalBytes] covers the cached route file, the tile pack (when present)
 * and the downloaded tiles.
 *
 * [sizeIsEstimate] is `true` when no measured byte total is recorded for
 * the region: the tile part of [totalBytes] is then a tile-count estimate
 * (`estimatedTiles × AVG_TILE_BYTES`) rather than a directly measured size.
 */
public data class OfflineRegionInfo(
    val regionId: Long,
    val trackId: String,
    val trackName: String,
    val downloadedAt: Long,
    val totalBytes: Long,
    val sizeIsEstimate: Boolean = false,
)
