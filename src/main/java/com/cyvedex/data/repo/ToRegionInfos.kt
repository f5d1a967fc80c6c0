package com.cyvedex.data.repo

import com.cyvedex.data.offline.OfflineRegionSummary

internal fun OfflineRegionRepository.toRegionInfos(
    regions: List<OfflineRegionSummary>,
): List<OfflineRegionInfo> =
    regions.map { summary ->
        val routeFile = routeFile(summary.trackId)
        val packFile = packFile(summary.trackId)
        // A missing route or pack file adds 0 bytes instead of failing.
        val routeBytes = if (routeFile.exists()) routeFile.length() else 0L
        val packBytes = if (packFile.exists()) packFile.length() else 0L
        val measuredBytes = summary.completedBytes
        // Use the measured byte total when one is recorded; otherwise
        // estimate from the tile count at an average of 25 000 bytes per tile.
        val tileBytes = measuredBytes ?: summary.estimatedTiles * AVG_TILE_BYTES
        // E.g. route 2 000 + no pack + 40 estimated tiles × 25 000 = 1 002 000 bytes, flagged as
        // estimate.
        OfflineRegionInfo(
            regionId = summary.id,
            trackId = summary.trackId,
            trackName = summary.trackName,
            downloadedAt = summary.downloadedAt,
            totalBytes = routeBytes + packBytes + tileBytes,
            sizeIsEstimate = measuredBytes == null,
        )
    }
