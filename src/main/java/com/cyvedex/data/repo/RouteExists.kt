/*
 * Checks whether a region's cached route file is on disk.
 */
package com.cyvedex.data.repo

import com.cyvedex.data.offline.OfflineRegionSummary

/**
 * The file is found by the summary's trackId, not by its region id.
 */
private fun OfflineRegionRepository.routeExists(summary: OfflineRegionSummary): Boolean =
    routeFile(summary.trackId).exists()
