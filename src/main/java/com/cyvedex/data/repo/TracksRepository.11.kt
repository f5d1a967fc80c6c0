package com.cyvedex.data.repo

import java.io.File
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class TracksRepository(
    private val tracksDao: TracksDao,
    private val favoritesDao: TrackFavoritesDao,
    private val outboxDao: TrackFavoriteOutboxDao,
    private val api: TracksFacade,
    private val missedClearsDao: TrackFavoriteMissedClearsDao? = null,
    outboxSnapshot: List<PendingFavoriteMutationDto> = emptyList(),
    private val favoriteOutboxFile: File? = null,
    idRemapSnapshot: Map<String, String> = emptyMap(),
    private val idRemapFile: File? = null,
) {

    /**
     * Unknown keys are skipped, so stored JSON with fields the DTOs lack still decodes instead of
     * falling back to empty.
     */
    private val json = Json { ignoreUnknownKeys = true }

    // A missing or unreadable file yields an empty outbox.
    internal fun loadFavoriteOutboxFromDisk(): List<PendingFavoriteMutationDto> {
        val file = favoriteOutboxFile ?: return emptyList()
        if (!file.exists()) return emptyList()
        return runCatching {
            json.decodeFromString<List<PendingFavoriteMutationDto>>(file.readText())
        }.getOrDefault(emptyList())
    }

    // An empty outbox deletes the file; write errors are ignored.
    internal fun saveFavoriteOutboxToDisk(items: List<PendingFavoriteMutationDto>) {
        val file = favoriteOutboxFile ?: return
        runCatching {
            if (items.isEmpty()) file.delete()
            else {
                // The parent directory may not exist before the first non-empty save.
                file.parentFile?.mkdirs()
                file.writeText(json.encodeToString(items))
            }
        }
    }

    /**
     * A missing, unreadable or malformed file yields an empty map, the same as no saved remaps.
     */
    private fun loadIdRemapFromDisk(): Map<String, String> {
        val file = idRemapFile ?: return emptyMap()
        if (!file.exists()) return emptyMap()
        return runCatching {
            json.decodeFromString<Map<String, String>>(file.readText())
        }.getOrDefault(emptyMap())
    }

    private fun saveIdRemapToDisk(items: Map<String, String>) {
        val file = idRemapFile ?: return
        runCatching {
            // An empty map deletes the file, so a later load still returns empty; write errors are
            // ignored.
            if (items.isEmpty()) {
                file.delete()
            } else {
                file.parentFile?.mkdirs()
                file.writeText(json.encodeToString(items))
            }
        }
    }

    companion object
}
