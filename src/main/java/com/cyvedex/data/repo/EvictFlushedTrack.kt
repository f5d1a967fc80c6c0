/*
 * Evicts the optimistic track for a flushed entry by its local id, which may be null.
 */
package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.CreateTrackRequestDto

internal suspend fun TracksRepository.evictFlushedTrack(
    req: CreateTrackRequestDto,
    entry: PendingCreateTrackDto,
) = evictOptimisticTrack(req, entry.localId)
