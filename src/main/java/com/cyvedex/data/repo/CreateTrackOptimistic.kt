/*
 * Queues the create request in the outbox under the optimistic local id. Then it caches, saves and
 * prepends the track, the same steps as a committed create.
 */
package com.cyvedex.data.repo

import com.cyvedex.data.api.dto.CreateTrackRequestDto
import com.cyvedex.data.api.dto.TrackDto

internal suspend fun TracksRepository.createTrackOptimistic(
    optimisticId: String,
    request: CreateTrackRequestDto,
    track: TrackDto,
) {
    enqueueCreateOutbox(PendingCreateTrackDto(localId = optimisticId, request = request))
    trackCache[track.id] = track
    saveTrackToDisk(track)
    prependTrackToMapCache(track)
}
