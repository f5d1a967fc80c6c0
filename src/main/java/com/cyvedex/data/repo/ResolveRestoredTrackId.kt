/*
 * Gets a restored track's id mapped through resolveRemappedTrackId.
 */
package com.cyvedex.data.repo

internal suspend fun TracksRepository.resolveRestoredTrackId(id: String): String =
    resolveRemappedTrackId(id)
