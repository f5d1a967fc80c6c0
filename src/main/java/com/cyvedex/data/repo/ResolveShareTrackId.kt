/*
 * Public wrapper that maps a share id through the repository's track id remapping.
 */
package com.cyvedex.data.repo

suspend fun TracksRepository.resolveShareTrackId(id: String): String =
    resolveRemappedTrackId(id)
