package com.cyvedex.data.repo

import kotlin.io.nameWithoutExtension

/**
 * listFiles returns null for a missing directory, so nothing is deleted.
 */
private fun OfflineRegionRepository.removeStaleFiles(validTrackIds: Set<String>) {
    // Clean up stale route files
    offlineDir.listFiles()?.forEach { file ->
        val trackId = file.nameWithoutExtension
        if (trackId !in validTrackIds) file.delete()
    }
    // Clean up stale tile packs — but never touch country packs.
    packsDir.listFiles()?.forEach { file ->
        val name = file.nameWithoutExtension
        // Names starting with "country_" are kept even when not a valid track id.
        if (!name.startsWith("country_") && name !in validTrackIds) file.delete()
    }
}
