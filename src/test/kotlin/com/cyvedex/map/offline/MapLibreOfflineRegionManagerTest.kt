/*
 * Exercises downloading offline map regions along a route, along with listing and deleting them.
 * It also covers the tile budget that picks the deepest zoom or refuses the download, eviction
 * when the tile cache is full, tile counting at longitude 180, and cleanup after a cancelled
 * download. Each call builds a new MapLibreOfflineRegionManager, so a region listed afterwards was
 * kept beyond the instance that downloaded it. Expected tile counts come from the
 * OfflineTileBudget helpers with the route's box padded by 2 km.
 */
package com.cyvedex.map.offline

import com.cyvedex.data.api.dto.WaypointDto
import com.cyvedex.data.offline.OfflineRegionManager
import com.cyvedex.data.offline.OfflineRegionSummary
import com.cyvedex.data.track
import com.cyvedex.data.offline.OfflineDownloadResult
import com.cyvedex.data.offline.PackBinaryReader
import com.cyvedex.data.repo.OfflineRegionRepository
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MapLibreOfflineRegionManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val styleUrl = "https://tiles.example/style.json"

    /** [lng, lat] points of a route running [sizeDeg] degrees north-east from Minsk. */
    private fun route(sizeDeg: Double) =
        listOf(listOf(27.5, 53.9), listOf(27.5 + sizeDeg / 2, 53.9 + sizeDeg / 2), listOf(27.5 + sizeDeg, 53.9 + sizeDeg))

    /** Tiles from zoom 8 to [maxZoom] over the route's box padded by 2 km, as the download estimates them. */
    private fun tiles(sizeDeg: Double, maxZoom: Int): Int {
        // Arguments give latitude then longitude for the south-west corner, then for the
        // north-east corner.
        val padded = OfflineTileBudget.padBounds(TileBounds(53.9, 27.5, 53.9 + sizeDeg, 27.5 + sizeDeg), 2.0)
        return OfflineTileBudget.estimateTileCount(padded, 8, maxZoom).estimatedTiles
    }

    private fun download(trackId: String, sizeDeg: Double, onProgress: (Int) -> Unit = {}) = runBlocking {
        MapLibreOfflineRegionManager(context).downloadRouteCorridor(trackId, "Ride $trackId", route(sizeDeg), styleUrl, onProgress)
    }

    private fun listed() = runBlocking { MapLibreOfflineRegionManager(context).listRegions() }

    @Test
    fun downloadedRouteIsListedByANewManagerAndDeleted() {
        val progress = mutableListOf<Int>()
        val result = download("t1", 0.04) { progress += it }

        val regionId = (result as OfflineDownloadResult.Success).regionId
        // On success, progress ends at 100.
        assertEquals(100, progress.last())
        val region = listed().single()
        assertEquals(Triple(regionId, "t1", "Ride t1"), Triple(region.id, region.trackId, region.trackName))
        // A short route keeps the deepest zoom, 14.
        assertEquals(tiles(0.04, 14), region.estimatedTiles)

        runBlocking { MapLibreOfflineRegionManager(context).deleteRegion(regionId) }
        assertTrue(listed().isEmpty())
    }

    @Test
    fun deletingARegionThroughTheRepositoryDeletesItsPackToo() {
        val regionId = (download("t5", 0.04) as OfflineDownloadResult.Success).regionId
        val repo = OfflineRegionRepository(context, MapLibreOfflineRegionManager(context), styleUrl)
        repo.packsDir.mkdirs()
        repo.packFile("t5").writeBytes(PackBinaryReader.encodePoiOnlyPack(27.5, 53.9, 27.54, 53.94, emptyList()))
        val start = listOf(WaypointDto(27.5, 53.9))
        // The pack's box covers the start waypoint, so its path is found before the delete.
        assertEquals(repo.packFile("t5").absolutePath, repo.findPackPathForWaypoints(start))

        runBlocking { repo.deleteRegion(regionId) }
        // Deleting the region through the repository also removes the pack for its track.
        assertNull(repo.findPackPathForWaypoints(start))
    }

    @Test
    fun routeOverTheTargetAtEveryZoomTakesTheDeepestZoomWithinTheBudget() {
        // 344 tiles even at zoom 11, so the deepest zoom within the 1500-tile budget, 12, is taken.
        download("t3", 2.0)

        assertEquals(tiles(2.0, 12), listed().single().estimatedTiles)
    }

    @Test
    fun routeOverBudgetAtZoom11IsRefusedAndNothingIsStored() {
        val result = download("t4", 5.0)

        // BudgetExceeded carries the tile count at zoom 11, and nothing is listed afterwards.
        assertEquals(OfflineDownloadResult.BudgetExceeded(tiles(5.0, 11)), result)
        assertTrue(listed().isEmpty())
    }

    @Test(expected = IllegalArgumentException::class)
    fun deletingAnUnknownRegionFails() = runBlocking {
        // No region has id 42, so deleteRegion is expected to throw IllegalArgumentException.
        MapLibreOfflineRegionManager(context).deleteRegion(42)
    }

    @Test
    fun downloadPastTheCacheTileLimitEvictsTheOldestRegions() {
        // 1328 tiles each: the eighth would take the cache past 10,000 tiles, so the first goes.
        (0..7).forEach { download("r$it", 2.0) }

        // Seven regions make 7 × 1328 = 9296 tiles and an eighth would make 10624, so r0, the
        // oldest, is removed and r1 to r7 remain.
        assertEquals((1..7).map { "r$it" }, listed().map { it.trackId }.sorted())
    }

    @Test
    fun aBoxReachingLongitude180CountsItsEastColumns() {
        // The same box one tenth of a degree further west spans the same eight columns at zoom 8.
        val west = OfflineTileBudget.estimateTileCount(TileBounds(0.0, 169.9, 1.0, 179.9), 8, 8)
        // At zoom 8 a column is 360/256 ≈ 1.406° wide, so both boxes start in column 248;
        // longitude 180 maps to 256, one past the last column, and must count as 255 for both
        // boxes to span columns 248 to 255.
        val east = OfflineTileBudget.estimateTileCount(TileBounds(0.0, 170.0, 1.0, 180.0), 8, 8)

        assertEquals(west, east)
    }

    @Test
    fun cancelledDownloadDoesNotLeaveTheTrackListedOffline() = runBlocking {
        val started = CompletableDeferred<Unit>()
        // A manager that signals once the download starts and then suspends until it is cancelled,
        // so the cancel lands in the middle of the download.
        val stalled = object : OfflineRegionManager {
            override suspend fun listRegions(): List<OfflineRegionSummary> = emptyList()
            override suspend fun deleteRegion(regionId: Long) = Unit
            override suspend fun downloadRouteCorridor(
                trackId: String,
                trackName: String,
                coordinates: List<List<Double>>,
                styleUrl: String,
                onProgress: (percent: Int) -> Unit,
            ): OfflineDownloadResult {
                started.complete(Unit)
                awaitCancellation()
            }
        }
        val repo = OfflineRegionRepository(context, stalled, styleUrl)
        val download = launch(Dispatchers.IO) { repo.downloadTrack(track("t6")) }
        // Waiting for started ensures downloadTrack is already inside the download when it is
        // cancelled.
        started.await()
        download.cancelAndJoin()

        // The track must not be listed as offline after the cancelled download.
        assertTrue(repo.listOfflineTrackDtos().isEmpty())
    }
}
