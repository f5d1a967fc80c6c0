package com.cyvedex.map.offline

import com.cyvedex.data.offline.OfflineRegionSummary
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/** Minimum and maximum zoom for offline caches. */
private const val MIN_OFFLINE_ZOOM = 8

private const val MAX_OFFLINE_ZOOM = 14

/** Lowest max zoom allowed when the max zoom is reduced adaptively. */
private const val MIN_ADAPTIVE_MAX_ZOOM = 11

private const val BOUNDS_PADDING_KM = 2.0

private const val FAST_CORRIDOR_TILE_TARGET = 300

private const val CORRIDOR_DOWNLOAD_TIMEOUT_MS = 15_000L

/** Upper bound for the pixel ratio. */
private const val MAX_PIXEL_RATIO = 2.0f

/** Hard cap on tiles for an offline cache. */
const val MAX_OFFLINE_TILES = 10_000L

/** Hard cap on offline cache size in bytes. */
const val MAX_OFFLINE_CACHE_BYTES = 500L * 1024 * 1024

private val regionMetadataJson = Json {
    // Extra keys in stored metadata are skipped instead of failing the decode.
    ignoreUnknownKeys = true
}

fun encodeRegionMetadata(metadata: RegionMetadata): ByteArray {
    // Stored as UTF-8 JSON bytes; decodeRegionSummary reads them with the same charset.
    return regionMetadataJson.encodeToString(metadata).toByteArray(Charsets.UTF_8)
}

fun decodeRegionSummary(regionId: Long, metadata: ByteArray): OfflineRegionSummary {
    // Malformed or unreadable metadata never throws; it yields empty ids, zero time and tiles, and
    // null bytes.
    val parsed = runCatching {
        regionMetadataJson.decodeFromString<RegionMetadata>(metadata.toString(Charsets.UTF_8))
    }.getOrNull()
    return OfflineRegionSummary(
        regionId = regionId,
        trackId = parsed?.trackId.orEmpty(),
        trackName = parsed?.trackName.orEmpty(),
        downloadedAt = parsed?.downloadedAt ?: 0L,
        estimatedTiles = parsed?.estimatedTiles ?: 0,
        completedBytes = parsed?.completedBytes,
    )
}
