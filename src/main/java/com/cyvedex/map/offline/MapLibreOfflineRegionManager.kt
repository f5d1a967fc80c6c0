/*
 * Downloads MapLibre offline tile caches around a route, and lists and deletes them again. A
 * download takes the bounding box of the coordinates and pads it. It then picks the deepest max
 * zoom that fits the tile targets and evicts the oldest stored regions when the new tiles or the
 * stored bytes would pass the caps. Finally it creates a region from the main thread and observes
 * it until it completes, fails or hits a 15-second deadline. Each region carries JSON metadata
 * that encodeRegionMetadata writes and decodeRegionSummary reads back, and regions whose metadata
 * has no track id are left out of listings and eviction.
 */
package com.cyvedex.map.offline

import android.content.Context
import android.util.Log
import com.cyvedex.data.offline.OfflineDownloadResult
import com.cyvedex.data.offline.OfflineRegionManager
import com.cyvedex.data.offline.OfflineRegionSummary
import com.cyvedex.map.BasemapStyleStore
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.maplibre.android.MapLibre
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.geometry.LatLngBounds
import org.maplibre.android.offline.OfflineManager
import org.maplibre.android.offline.OfflineRegion
import org.maplibre.android.offline.OfflineRegionDefinition
import org.maplibre.android.offline.OfflineRegionError
import org.maplibre.android.offline.OfflineRegionStatus
import org.maplibre.android.offline.OfflineTilePyramidRegionDefinition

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

/**
 * Unknown keys are skipped on decode, so metadata carrying fields that RegionMetadata does not
 * declare still parses.
 */
private val regionMetadataJson = Json {
    ignoreUnknownKeys = true
}

fun encodeRegionMetadata(metadata: RegionMetadata): ByteArray {
    return regionMetadataJson.encodeToString(metadata).toByteArray(Charsets.UTF_8)
}

/**
 * Never throws on bad bytes: a parse failure yields a blank track id and name, zero time and
 * tiles, and null bytes, and the blank id makes listRegions and eviction skip that region.
 */
fun decodeRegionSummary(regionId: Long, metadata: ByteArray): OfflineRegionSummary {
    val parsed = runCatching {
        regionMetadataJson.decodeFromString<RegionMetadata>(metadata.toString(Charsets.UTF_8))
    }.getOrNull()
    return OfflineRegionSummary(
        id = regionId,
        trackId = parsed?.trackId.orEmpty(),
        trackName = parsed?.trackName.orEmpty(),
        downloadedAt = parsed?.downloadedAt ?: 0L,
        estimatedTiles = parsed?.estimatedTiles ?: 0,
        completedBytes = parsed?.completedBytes,
    )
}

class MapLibreOfflineRegionManager(
    private val context: Context,
) : OfflineRegionManager {
    /**
     * Built on first access. MapLibre.getInstance runs before OfflineManager.getInstance so the
     * library is initialized first, and the manager's tile limit is set to TILE_COUNT_LIMIT
     * (10,000), past which the observer's limit callback ends a download.
     */
    private val offlineManager: OfflineManager by lazy {
        MapLibre.getInstance(context)
        OfflineManager.getInstance(context).also { manager ->
            manager.setOfflineMapboxTileCountLimit(TILE_COUNT_LIMIT)
        }
    }

    /**
     * Returns BudgetExceeded before touching storage when even zoom 11 is over budget. It returns
     * Error when creation or the download fails, and Success with the region id on completion or
     * on a timeout after the region was created. Empty coordinates throw IllegalArgumentException.
     */
    override suspend fun downloadRouteCorridor(
        trackId: String,
        trackName: String,
        coordinates: List<List<Double>>,
        styleUrl: String,
        onProgress: (Int) -> Unit,
    ): OfflineDownloadResult {
        Log.d(TAG, "downloadRouteCorridor: track=$trackId, points=${coordinates.size}, style=$styleUrl")
        val rawBounds = boundsForCoordinates(coordinates)
        // Pads by 2 km on every side, so the cache covers a margin around the track and a
        // single-point track still gets a box about 4 km tall.
        val paddedBounds = OfflineTileBudget.padBounds(rawBounds, BOUNDS_PADDING_KM)
        // The chosen zoom is also passed to createRegionPayload as the max zoom, so the estimate
        // matches the requested tile pyramid.
        val (selectedZoom, budget) = selectAdaptiveZoomBudget(paddedBounds)

        Log.d(TAG, "tile budget: ${budget.estimatedTiles} at maxZoom=$selectedZoom, exceeds=${budget.exceedsBudget}")

        // Checked before eviction, so an oversized corridor never deletes older regions.
        if (budget.exceedsBudget) {
            return OfflineDownloadResult.BudgetExceeded(budget.estimatedTiles)
        }

        // Eviction is best effort: a failure is only logged and the download goes on, even if the
        // caps are still exceeded.
        try {
            evictOldestRegionsIfNeeded(incomingTiles = budget.estimatedTiles)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w(TAG, "LRU eviction check encountered an error: ${e.message}")
        }

        val (definition, initialMetadata) =
            createRegionPayload(styleUrl, paddedBounds, trackId, trackName, budget.estimatedTiles, selectedZoom)

        // Region creation, observation and deletion are issued from the main thread, which also
        // keeps the captured vars below on one dispatcher.
        return withContext(Dispatchers.Main.immediate) {
            // The region currently being observed; the timeout path stops it and keeps its cached tiles.
            var activeRegion: OfflineRegion? = null
            // Null means the 15,000 ms deadline passed. The timeout first cancels the inner
            // continuation, which runs invokeOnCancellation, and then the run branch below decides
            // the result.
            withTimeoutOrNull(DOWNLOAD_TIMEOUT_MS) {
                suspendCancellableCoroutine<OfflineDownloadResult> { continuation ->
                    var pendingRegion: OfflineRegion? = null
                    // createOfflineRegion is async; onCreate can land after cancellation.
                    var cancelled = false
                    // On cancellation by timeout or by the caller, a region not yet created is
                    // handled through the cancelled flag in onCreate. A created one is detached
                    // and stopped, and is deleted only when activeRegion is null.
                    continuation.invokeOnCancellation {
                        cancelled = true
                        pendingRegion?.let { region ->
                            val counted = activeRegion // null while still pending, non-null once observing
                            region.setObserver(null)
                            region.setDownloadState(OfflineRegion.STATE_INACTIVE)
                            // Only a region that is no longer observed is deleted; an observed one is just stopped.
                            if (counted == null) {
                                region.delete(quietDeleteCallback("cancelled download"))
                            }
                        }
                    }

                    offlineManager.createOfflineRegion(
                        definition,
                        encodeRegionMetadata(initialMetadata),
                        object : OfflineManager.CreateOfflineRegionCallback {
                            override fun onCreate(offlineRegion: OfflineRegion) {
                                Log.d(TAG, "onCreate region id=${offlineRegion.id}")
                                // A create that arrives after cancellation deletes its region so
                                // that no unobserved region is left stored.
                                if (cancelled) {
                                    offlineRegion.delete(quietDeleteCallback("late create after cancellation"))
                                    return
                                }
                                // Both are set together, and activeRegion is cleared again only on
                                // the error path. That is how the cancellation handler and the
                                // timeout branch tell an observed region from a discarded one.
                                pendingRegion = offlineRegion
                                activeRegion = offlineRegion
                                // Reports 5 at once, matching the 5% floor that
                                // observeUntilComplete applies to later progress.
                                onProgress(5)
                                observeUntilComplete(offlineRegion, onProgress) { error, completedBytes ->
                                    if (error != null) {
                                        // A failed region is deleted, and the caller is resumed once the delete finishes.
                                        activeRegion = null
                                        // The caller is resumed only after the delete finishes, so
                                        // the failed region is gone when the Error arrives. A
                                        // failing delete reports the delete error instead of the
                                        // download error.
                                        offlineRegion.delete(
                                            object : OfflineRegion.OfflineRegionDeleteCallback {
                                                override fun onDelete() {
                                                    // isActive guards against resuming after the timeout
                                                    // or another path has already completed or cancelled
                                                    // the continuation.
                                                    if (continuation.isActive) {
                                                        continuation.resume(OfflineDownloadResult.Error(error))
                                                    }
                                                }

                                                override fun onError(deleteError: String) {
                                                    if (continuation.isActive) {
                                                        continuation.resume(OfflineDownloadResult.Error(deleteError))
                                                    }
                                                }
                                            },
                                        )
                                        return@observeUntilComplete
                                    }
                                    Log.d(TAG, "download completed for region ${offlineRegion.id}")
                                    // Stores the measured size so that later eviction can count
                                    // this region's bytes. The metadata update is not awaited
                                    // before the caller is resumed.
                                    completedBytes?.let { bytes ->
                                        offlineRegion.updateMetadata(
                                            encodeRegionMetadata(initialMetadata.copy(completedBytes = bytes)),
                                            quietMetadataCallback(),
                                        )
                                    }
                                    if (continuation.isActive) {
                                        continuation.resume(
                                            OfflineDownloadResult.Success(regionId = offlineRegion.id),
                                        )
                                    }
                                }
                                // Started only after observeUntilComplete has attached its
                                // observer, so no status change is missed.
                                offlineRegion.setDownloadState(OfflineRegion.STATE_ACTIVE)
                            }

                            // No region was handed back, so activeRegion stays null and there is
                            // nothing to stop or delete.
                            override fun onError(error: String) {
                                Log.e(TAG, "onCreate error: $error")
                                if (continuation.isActive) {
                                    continuation.resume(OfflineDownloadResult.Error(error))
                                }
                            }
                        },
                    )
                }
            } ?: run {
                // Tile download hit the deadline. A created region is stopped and accepted with
                // the tiles cached so far.
                val region = activeRegion
                // The download is stopped, but the region and whatever tiles it cached are kept,
                // and progress is forced to 100 before Success is returned.
                if (region != null) {
                    Log.w(TAG, "tile download timed out for region ${region.id}; completing with cached tiles")
                    region.setObserver(null)
                    region.setDownloadState(OfflineRegion.STATE_INACTIVE)
                    onProgress(100)
                    OfflineDownloadResult.Success(regionId = region.id)
                } else {
                    // Nothing was being observed before the deadline; a late onCreate deletes its region.
                    OfflineDownloadResult.Error("Offline download timed out")
                }
            }
        }
    }

    /**
     * Manager errors surface as RuntimeException, and a null array gives an empty list.
     */
    override suspend fun listRegions(): List<OfflineRegionSummary> {
        return withContext(Dispatchers.Main.immediate) {
            suspendCancellableCoroutine<List<OfflineRegionSummary>> { continuation ->
                offlineManager.listOfflineRegions(
                    object : OfflineManager.ListOfflineRegionsCallback {
                        override fun onList(offlineRegions: Array<OfflineRegion>?) {
                            // Regions whose metadata has no track id, including ones that fail to
                            // decode, are dropped.
                            val summaries =
                                offlineRegions?.map { parseMetadata(it.id, it.metadata) }
                                    ?.filter { it.trackId.isNotBlank() }
                                    .orEmpty()
                            continuation.resume(summaries)
                        }

                        override fun onError(error: String) {
                            continuation.resumeWithException(RuntimeException(error))
                        }
                    },
                )
            }
        }
    }

    /**
     * Looks the region up among the raw regions because deletion needs the OfflineRegion object.
     * An unknown id throws IllegalArgumentException, and a failed delete throws RuntimeException.
     */
    override suspend fun deleteRegion(regionId: Long) {
        val region = listRegionsInternal().firstOrNull { it.id == regionId }
            ?: throw IllegalArgumentException("Region not found")
        withContext(Dispatchers.Main.immediate) {
            suspendCancellableCoroutine<Unit> { continuation ->
                region.delete(
                    object : OfflineRegion.OfflineRegionDeleteCallback {
                        override fun onDelete() {
                            continuation.resume(Unit)
                        }

                        override fun onError(error: String) {
                            continuation.resumeWithException(RuntimeException(error))
                        }
                    },
                )
            }
        }
    }


    /**
     * Returns the chosen max zoom together with the estimate from zoom 8 up to that zoom. Example:
     * if zooms 8–14 estimate 900 tiles and zooms 8–13 estimate 250, the first loop returns 13. If
     * zooms 8–11 already estimate 400, the first loop finds nothing, and the second loop returns
     * the deepest zoom within the 1,500-tile budget, e.g. 12 at 1,200 tiles.
     */
    private fun selectAdaptiveZoomBudget(
        paddedBounds: TileBounds,
    ): Pair<Int, TileBudgetResult> {
        // Prefer the deepest zoom whose estimate stays at or under the per-region target.
        for (zoom in DEFAULT_MAX_ZOOM downTo MIN_ADAPTIVE_ZOOM) {
            val budget = OfflineTileBudget.estimateTileCount(paddedBounds, MIN_ZOOM, zoom)
            if (budget.estimatedTiles <= TARGET_REGION_TILES) {
                return zoom to budget
            }
        }

        // Otherwise take the deepest zoom that is still within the budget.
        for (zoom in DEFAULT_MAX_ZOOM downTo MIN_ADAPTIVE_ZOOM) {
            val budget = OfflineTileBudget.estimateTileCount(paddedBounds, MIN_ZOOM, zoom)
            if (budget.withinBudget) {
                return zoom to budget
            }
        }

        // Even the coarsest zoom exceeds the budget; report it so the caller skips caching.
        val maxZoom = MIN_ADAPTIVE_ZOOM
        // The second loop already found zoom 11 outside the 1,500-tile budget, so this estimate is
        // over budget.
        return maxZoom to OfflineTileBudget.estimateTileCount(paddedBounds, MIN_ZOOM, maxZoom)
    }

    /**
     * The definition spans MIN_ZOOM to maxZoom over the padded box. The metadata is stamped with
     * the current time, which is the key that LRU eviction sorts on.
     */
    private fun createRegionPayload(
        styleUrl: String,
        paddedBounds: TileBounds,
        trackId: String,
        trackName: String,
        estimatedTiles: Int,
        maxZoom: Int = DEFAULT_MAX_ZOOM,
    ): Pair<OfflineRegionDefinition, RegionMetadata> {
        // Builds the box from its south-west and north-east corners.
        val latLngBounds = LatLngBounds.Builder()
            .includes(
                listOf(
                    LatLng(paddedBounds.minLat, paddedBounds.minLng),
                    LatLng(paddedBounds.maxLat, paddedBounds.maxLng),
                ),
            )
            .build()

        val resolvedStyleUri = resolveOfflineStyleUri(styleUrl)
        val definition: OfflineRegionDefinition = OfflineTilePyramidRegionDefinition(
            resolvedStyleUri,
            latLngBounds,
            MIN_ZOOM.toDouble(),
            maxZoom.toDouble(),
            cappedPixelRatio(),
            false,
        )
        return definition to RegionMetadata(
            trackId = trackId,
            trackName = trackName,
            downloadedAt = System.currentTimeMillis(),
            estimatedTiles = estimatedTiles,
        )
    }

    /**
     * Prefers a bundled style for the active basemap, checked by opening the asset. Otherwise it
     * uses styleUrl only if it is http or https, and falls back to the bundled osm style. A
     * bundled asset therefore wins over any styleUrl passed in.
     */
    private fun resolveOfflineStyleUri(styleUrl: String): String {
        val activeStyle = BasemapStyleStore.currentStyle
        val localAssetPath = "styles/${activeStyle.id}.json"
        val localAssetAvailable =
            runCatching {
                context.assets.open(localAssetPath).close()
            }.isSuccess

        return when {
            localAssetAvailable -> "asset://$localAssetPath"
            styleUrl.startsWith("http://") || styleUrl.startsWith("https://") -> styleUrl
            else -> "asset://styles/osm.json"
        }
    }

    /**
     * Like listRegions, but returns every raw region unfiltered, including ones with blank or
     * undecodable metadata.
     */
    private suspend fun listRegionsInternal(): Array<OfflineRegion> {
        return withContext(Dispatchers.Main.immediate) {
            suspendCancellableCoroutine { continuation ->
                offlineManager.listOfflineRegions(
                    object : OfflineManager.ListOfflineRegionsCallback {
                        override fun onList(offlineRegions: Array<OfflineRegion>?) {
                            continuation.resume(offlineRegions ?: emptyArray())
                        }

                        override fun onError(error: String) {
                            continuation.resumeWithException(RuntimeException(error))
                        }
                    },
                )
            }
        }
    }

    /**
     * Deletes the oldest regions first until the stored tiles plus incomingTiles fit
     * TILE_COUNT_LIMIT and the stored bytes fit MAX_CACHE_BYTES.
     */
    private suspend fun evictOldestRegionsIfNeeded(
        incomingTiles: Int,
    ) {
        val regions = listRegionsInternal()
        // Only regions with a track id are counted or evicted, and the oldest downloadedAt comes
        // first.
        val summaries = regions
            .map { region -> region to decodeRegionSummary(region.id, region.metadata) }
            .filter { (_, summary) -> summary.trackId.isNotBlank() }
            .sortedBy { (_, summary) -> summary.downloadedAt }

        var cumulativeTiles = summaries.sumOf { (_, summary) -> summary.estimatedTiles }
        // Regions without a stored measured size add 0 bytes, so the byte limit only sees
        // downloads whose size was recorded.
        var cumulativeBytes = summaries.sumOf { (_, summary) -> summary.completedBytes ?: 0L }

        for ((region, summary) in summaries) {
            // Example: 9,500 stored tiles and 800 incoming give 10,300 > 10,000, so the oldest
            // region goes. If it held 600 tiles, 8,900 + 800 = 9,700 fits and the loop stops.
            val tileLimitExceeded = cumulativeTiles + incomingTiles > TILE_COUNT_LIMIT
            val byteLimitExceeded = cumulativeBytes > MAX_CACHE_BYTES
            if (!tileLimitExceeded && !byteLimitExceeded) break

            try {
                withContext(Dispatchers.Main.immediate) {
                    suspendCancellableCoroutine<Unit> { continuation ->
                        region.delete(
                            object : OfflineRegion.OfflineRegionDeleteCallback {
                                override fun onDelete() {
                                    continuation.resume(Unit)
                                }

                                override fun onError(error: String) {
                                    continuation.resumeWithException(RuntimeException(error))
                                }
                            },
                        )
                    }
                }
                // Totals drop only after a confirmed delete. A failed delete leaves them
                // unchanged, and the loop moves on to the next-oldest region.
                cumulativeTiles -= summary.estimatedTiles
                cumulativeBytes -= summary.completedBytes ?: 0L
                Log.i(TAG, "Evicted offline region ${summary.trackId} under LRU policy")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.w(TAG, "Failed to evict region ${summary.id}: ${e.message}")
            }
        }
    }

    /**
     * Calls onDone at most once. It passes a null error and the completed size when the region
     * completes, or a message after the tile limit is hit or after repeated errors before any tile
     * arrives.
     */
    private fun observeUntilComplete(
        region: OfflineRegion,
        onProgress: (Int) -> Unit,
        onDone: (errorMessage: String?, completedBytes: Long?) -> Unit,
    ) {
        // Shared by the observer and the initial status callback, so only the first finishing path
        // calls onDone.
        val finished = AtomicBoolean(false)
        // Highest completed tile count seen so far. Once it is above zero, tile errors no longer
        // count toward giving up.
        var completedTilesEver = 0L
        var consecutiveZeroTileErrors = 0

        region.setObserver(
            object : OfflineRegion.OfflineRegionObserver {
                override fun onStatusChanged(status: OfflineRegionStatus) {
                    completedTilesEver = maxOf(completedTilesEver, status.completedTileCount)
                    if (status.completedTileCount > 0) {
                        consecutiveZeroTileErrors = 0
                    }
                    Log.d(TAG, "status: complete=${status.isComplete}, count=${status.completedTileCount}/${status.requiredResourceCount}")
                    // Skipped while the required count is 0, which avoids dividing by zero.
                    if (status.requiredResourceCount > 0) {
                        // Example: 37 of 120 resources gives 3,700 / 120 = 30 with integer
                        // division. The value is clamped to 0–100 and floored at 5, and a complete
                        // status reports 100.
                        val raw = (status.completedResourceCount * 100 / status.requiredResourceCount).toInt()
                        onProgress(if (status.isComplete) 100 else raw.coerceIn(0, 100).coerceAtLeast(5))
                    }
                    // The observer is detached first so no further status callbacks reach this
                    // download.
                    if (status.isComplete && finished.compareAndSet(false, true)) {
                        region.setObserver(null)
                        onDone(null, status.completedResourceSize)
                    }
                }

                override fun onError(error: OfflineRegionError) {
                    Log.w(TAG, "observer tile error: ${error.message ?: error.reason}")
                    // Errors are tolerated once any tile has completed. While none has, give up
                    // after repeated errors so onDone fires and the download can terminate.
                    if (completedTilesEver == 0L) {
                        // Counts errors while no tile has completed. The sixth one
                        // (ZERO_TILE_ERROR_LIMIT) ends the download with the error's message, or
                        // its reason when the message is null.
                        consecutiveZeroTileErrors += 1
                        if (consecutiveZeroTileErrors >= ZERO_TILE_ERROR_LIMIT && finished.compareAndSet(false, true)) {
                            region.setObserver(null)
                            onDone(error.message ?: error.reason, null)
                        }
                    }
                }

                // Hitting the limit set in offlineManager ends the download with an error, which
                // makes the caller delete the region.
                override fun mapboxTileCountLimitExceeded(limit: Long) {
                    Log.e(TAG, "tile count limit exceeded: $limit")
                    if (finished.compareAndSet(false, true)) {
                        region.setObserver(null)
                        onDone("Tile count limit exceeded ($limit)", null)
                    }
                }
            },
        )

        // Reads the status once right after attaching the observer, so a region that is already
        // complete finishes here without waiting for an observer update.
        region.getStatus(
            object : OfflineRegion.OfflineRegionStatusCallback {
                override fun onStatus(status: OfflineRegionStatus?) {
                    status ?: return
                    completedTilesEver = maxOf(completedTilesEver, status.completedTileCount)
                    if (status.isComplete && finished.compareAndSet(false, true)) {
                        region.setObserver(null)
                        onDone(null, status.completedResourceSize)
                    } else if (status.requiredResourceCount > 0) {
                        val raw = (status.completedResourceCount * 100 / status.requiredResourceCount).toInt()
                        onProgress(raw.coerceIn(0, 100).coerceAtLeast(5))
                    }
                }

                override fun onError(error: String?) {
                    Log.w(TAG, "initial getStatus error: $error")
                }
            },
        )
    }

    /**
     * Each point is read as [longitude, latitude] from indices 0 and 1, and extra values are
     * ignored. Example: points [10.0, 50.0] and [10.5, 49.8] give lat 49.8–50.0 and lng 10.0–10.5.
     */
    private fun boundsForCoordinates(coordinates: List<List<Double>>): TileBounds {
        require(coordinates.isNotEmpty()) { "coordinates must not be empty" }
        var minLat = Double.POSITIVE_INFINITY
        var maxLat = Double.NEGATIVE_INFINITY
        var minLng = Double.POSITIVE_INFINITY
        var maxLng = Double.NEGATIVE_INFINITY

        for (point in coordinates) {
            val lng = point[0]
            val lat = point[1]
            minLat = minOf(minLat, lat)
            maxLat = maxOf(maxLat, lat)
            minLng = minOf(minLng, lng)
            maxLng = maxOf(maxLng, lng)
        }

        return TileBounds(minLat = minLat, minLng = minLng, maxLat = maxLat, maxLng = maxLng)
    }

    /**
     * Screen density clamped to the range 1–2, e.g. 3.0 becomes 2.0 and 0.75 becomes 1.0.
     */
    private fun cappedPixelRatio(): Float {
        val density = context.resources.displayMetrics.density
        return density.coerceAtMost(MAX_PIXEL_RATIO).coerceAtLeast(1f)
    }

    companion object {
        private const val TAG = "MapLibreOffline"

        private const val MIN_ZOOM = 8
        private const val DEFAULT_MAX_ZOOM = 14
        private const val MIN_ADAPTIVE_ZOOM = 11
        private const val TARGET_REGION_TILES = 300
        private const val TILE_COUNT_LIMIT = 10_000L
        /**
         * 524,288,000 bytes, i.e. 500 × 1024 × 1024.
         */
        private const val MAX_CACHE_BYTES = 524_288_000L
        /**
         * Number of tile errors tolerated while no tile has completed.
         */
        private const val ZERO_TILE_ERROR_LIMIT = 6
        /**
         * Deadline for the whole create-and-download step. A created region that times out is
         * still returned as Success.
         */
        private const val DOWNLOAD_TIMEOUT_MS = 15_000L
    }

    /**
     * Delegates to decodeRegionSummary so that listings and eviction read metadata the same way.
     */
    private fun parseMetadata(regionId: Long, metadata: ByteArray): OfflineRegionSummary =
        decodeRegionSummary(regionId, metadata)

    // Delete callback that only logs the outcome.
    private fun quietDeleteCallback(reason: String): OfflineRegion.OfflineRegionDeleteCallback =
        object : OfflineRegion.OfflineRegionDeleteCallback {
            override fun onDelete() {
                Log.d(TAG, "region deleted ($reason)")
            }

            override fun onError(error: String) {
                Log.w(TAG, "region delete failed ($reason): $error")
            }
        }

    private fun quietMetadataCallback(): OfflineRegion.OfflineRegionUpdateMetadataCallback =
        object : OfflineRegion.OfflineRegionUpdateMetadataCallback {
            override fun onUpdate(metadata: ByteArray) {
                Log.d(TAG, "region metadata updated with measured size")
            }

            override fun onError(error: String) {
                Log.w(TAG, "region metadata update failed: $error")
            }
        }
}
