/*
 * Gets a revoked track's id mapped through resolveRemappedTrackId.
 */
package com.cyvedex.data.repo

internal suspend fun TracksRepository.resolveRevokedTrackId(trackId: String): String =
    resolveRemappedTrackId(trackId)
