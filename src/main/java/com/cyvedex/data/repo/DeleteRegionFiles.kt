package com.cyvedex.data.repo

/** Delete the route file and tile pack of a region; returns whether the pack was deleted. */
internal fun OfflineRegionRepository.deleteRegionFiles(info: OfflineRegionInfo): Boolean {
    // The route file's delete result is discarded; only the pack's is reported.
    routeFile(info.trackId).delete()
    return packFile(info.trackId).delete()
}
