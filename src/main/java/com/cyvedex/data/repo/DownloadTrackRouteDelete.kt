/*
 * Deletes the cached route file of a track.
 */
package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.TrackDto

/**
 * The file is found by track id; File.delete returns false when nothing was removed.
 */
private fun OfflineRegionRepository.deleteRouteFile(track: TrackDto): Boolean =
    routeFile(track.id).delete()
