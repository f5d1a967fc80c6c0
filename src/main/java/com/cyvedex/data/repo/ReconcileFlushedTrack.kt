/*
 * Reconciles a flushed entry's optimistic track with the created track, matched by the entry's
 * local id, which may be null.
 */
package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.CreateTrackRequestDto
import com.cyvedex.data.api.dto.TrackDto

internal suspend fun TracksRepository.reconcileFlushedTrack(
    req: CreateTrackRequestDto,
    created: TrackDto,
    entry: PendingCreateTrackDto,
) {
    reconcileOptimisticTrack(req, created, entry.localId)
}
