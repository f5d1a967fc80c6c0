/*
 * Loads one track from a bundled JSON asset on first use and serves it both as a one-item summary
 * list and by id. The lazily loaded track is shared by both paths, and the summary is derived from
 * it. A missing or unparsable asset leaves an empty list and null lookups instead of an exception.
 */
package com.cyvedex.data.demo

import android.content.Context
import com.cyvedex.data.api.dto.TrackDto
import com.cyvedex.data.api.dto.TrackMapItemDto
import kotlinx.serialization.json.Json

/**
 * Локальный демо-трек из `assets/demo_track.json`.
 */
class DemoTrackProvider(context: Context) {

    private val appContext = context.applicationContext

    /**
     * Unknown keys are skipped so extra fields in the asset don't break decoding.
     */
    private val json: Json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
    }

    private val track: TrackDto? by lazy { loadTrack() }
    private val mapItem: TrackMapItemDto? by lazy { track?.let(::toMapItem) }

    fun list(): List<TrackMapItemDto> = mapItem?.let { listOf(it) } ?: emptyList()

    /**
     * Any id other than the loaded track's own yields null.
     */
    fun getTrack(id: String): TrackDto? = track?.takeIf { it.id == id }

    /**
     * Open or parse failures become null, and that null stays cached by the lazy delegate.
     */
    private fun loadTrack(): TrackDto? = runCatching {
        appContext.assets.open(ASSET_NAME).bufferedReader().use { reader ->
            json.decodeFromString<TrackDto>(reader.readText())
        }
    }.getOrNull()

    private fun toMapItem(track: TrackDto): TrackMapItemDto {
        // Start prefers the first waypoint, then the first point of the first LineString feature,
        // else [0.0, 0.0]; order is [lng, lat].
        val start = track.waypoints.firstOrNull()?.let { listOf(it.lng, it.lat) }
            ?: track.geometry.features
                .firstOrNull { it.geometry.type == "LineString" }
                ?.geometry
                ?.coordinates
                ?.firstOrNull()
            ?: listOf(0.0, 0.0)

        return TrackMapItemDto(
            id = track.id,
            name = track.name,
            profile = track.profile,
            startCoordinate = start,
            distanceKm = track.stats.distanceKm,
            elevationUpM = track.stats.elevationUpM,
            elevationDownM = track.stats.elevationDownM,
            colorHex = track.colorHex,
            isFavorite = track.isFavorite,
            createdAt = track.createdAt,
            updatedAt = track.createdAt,
        )
    }

    companion object {
        private const val ASSET_NAME = "demo_track.json"
    }
}
