/*
 * Overwrites the persisted create outbox with the given remaining entries.
 */
package com.cyvedex.data.repo

internal suspend fun TracksRepository.saveRemainingCreateOutbox(remaining: List<PendingCreateTrackDto>) {
    saveCreateOutboxToDisk(remaining)
}
