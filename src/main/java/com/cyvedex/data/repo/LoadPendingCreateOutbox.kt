/*
 * Returns an empty list when the file is absent. Otherwise it loads the create outbox; that load
 * does not take the file.
 */
package com.cyvedex.data.repo

import java.io.File

internal suspend fun TracksRepository.loadPendingCreateOutbox(file: File): List<PendingCreateTrackDto> =
    if (!file.exists()) {
        emptyList()
    } else {
        loadCreateOutboxFromDisk()
    }
