/*
 * Traces the offline fallbacks of route calculation, in order: a straight line when nothing is
 * stored, then a stored offline track, then a pack file covering the route. The offline engine
 * reads both sources through an OfflineRegionRepository tied to the same TestServer. Files written
 * under the app's files directory during the test therefore change what the next calculation
 * returns.
 */
package com.cyvedex.data.repo

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.cyvedex.data.TestServer
import com.cyvedex.data.api.dto.RoutingResponseDto
import com.cyvedex.data.api.dto.WaypointDto
import com.cyvedex.data.offline.PackBinaryReader
import com.cyvedex.data.testJson
import com.cyvedex.data.track
import com.cyvedex.map.offline.MapLibreOfflineRegionManager
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoutingRepositoryTest {
    private val server = TestServer()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val offlineRegions =
        OfflineRegionRepository(context, MapLibreOfflineRegionManager(context), "https://tiles.example/style.json", apiClient = server.api)
    /**
     * The offline engine gets its tracks and pack path through lambdas that the test expects to be
     * read again at each calculation, so files added between calls take effect.
     */
    private val repo = RoutingRepository(
        apiClient = server.api,
        offlineEngine = TrailNetworkOfflineRouteEngine(
            localTracksProvider = { offlineRegions.listOfflineTrackDtos() },
            packPathProvider = { waypoints -> offlineRegions.findPackPathForWaypoints(waypoints) },
        ),
    )
    private val route = listOf(WaypointDto(27.50, 53.90), WaypointDto(27.52, 53.92))
    /**
     * Takes the single feature's line and keeps only lng and lat of each point, dropping any third
     * value.
     */
    private fun coords(r: RoutingResponseDto) = r.geojson.features.single().geometry.coordinates.map { it.take(2) }

    @Test
    fun offlineUsesStraightLineThenOfflineTrackThenPack() = runBlocking {
        server.offline = true
        val line = repo.calculateRoute(route, "gravel")
        // With nothing stored offline, the route is a straight line flagged as a fallback, and its
        // ends are the two waypoints.
        assertEquals(true, line.fallbackApplied)
        assertEquals(listOf(27.50, 53.90), coords(line).first())
        assertEquals(listOf(27.52, 53.92), coords(line).last())

        val bend = listOf(27.50, 53.92)
        File(context.filesDir, "offline_routes").mkdirs()
        // The stored track passes through both waypoints with a bend at (27.50, 53.92) between
        // them, and the route is expected to follow it.
        File(context.filesDir, "offline_routes/t1.json").writeText(
            testJson.encodeToString(
                com.cyvedex.data.api.dto.TrackDto.serializer(),
                track("t1", coords = listOf(listOf(27.50, 53.90), listOf(27.50, 53.91), bend, listOf(27.52, 53.92))),
            ),
        )
        assertTrue(coords(repo.calculateRoute(route, "gravel")).contains(bend))

        File(context.filesDir, "offline_packs").mkdirs()
        // A pack whose box has the two waypoints as its corners takes precedence over the track:
        // the route no longer passes the bend and measures 1.0 km.
        File(context.filesDir, "offline_packs/country_x.pack").writeBytes(PackBinaryReader.encodePoiOnlyPack(27.50, 53.90, 27.52, 53.92, emptyList()))
        val packed = repo.calculateRoute(route, "gravel")
        assertEquals(1.0, packed.stats.distanceKm, 0.01)
        assertTrue(!coords(packed).contains(bend))
    }
}
