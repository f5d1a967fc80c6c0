/*
 * Exercises the POI repository's network-first reads with cache fallback, its offline queue of
 * created POIs, and its use of offline pack files for OSM POIs. Each test fills caches or queues
 * while TestServer is online, flips its offline flag, then reads again to see what was kept. Reads
 * often go through a newly built repository, which shows the data outlived the instance that
 * fetched it.
 */
package com.cyvedex.data.repo

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.cyvedex.data.TestServer
import com.cyvedex.data.json
import com.cyvedex.data.api.dto.CreatePoiRequestDto
import com.cyvedex.data.api.dto.LngLatDto
import com.cyvedex.data.api.dto.MapContentOsmPoiItemDto
import com.cyvedex.data.offline.PackBinaryReader
import io.ktor.client.engine.mock.respondError
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PoiRepositoryTest {
    private val server = TestServer()
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Builds a new instance on each call, so the offline reads below cannot rely on state held by
     * the instance that fetched the data.
     */
    private fun repo() = PoiRepository(apiClient = server.api, context = context)

    /**
     * Builds one POI as the server sends it, with coordinates in [lng, lat] order.
     */
    private fun poi(id: String, lng: Double, lat: Double) =
        """{"id":"$id","name":"P $id","type":"water","coordinates":[$lng,$lat]}"""

    @Test
    fun routeAndGlobalPoisFallBackToTheirCaches() = runBlocking {
        server.handler = { req ->
            if (req.url.encodedPath == "/api/pois/route/r1") json("""{"items":[${poi("a", 27.5, 53.9)}]}""")
            else json("""{"items":[${poi("g1", 27.5, 53.9)},${poi("g2", 30.0, 50.0)}]}""")
        }
        assertEquals(listOf("a"), repo().getRoutePois("r1").map { it.id })
        assertEquals(2, repo().getGlobalPois(27.0, 53.0, 28.0, 54.0).size)
        // TestServer records each request as method, path and query, so this checks that the box
        // is sent as minLng, minLat, maxLng, maxLat.
        assertTrue(server.requests.contains("GET /api/pois?minLng=27.0&minLat=53.0&maxLng=28.0&maxLat=54.0"))

        server.offline = true
        val r = repo()
        assertEquals(listOf(27.5 to 53.9), r.getRoutePois("r1").map { it.lng to it.lat })
        // g2 at (30.0, 50.0) lies outside the box of 27–28 by 53–54, so the cached global list is
        // expected to be filtered to the requested bounds, leaving only g1.
        assertEquals(listOf("g1"), r.getGlobalPois(27.0, 53.0, 28.0, 54.0).map { it.id })
    }

    @Test
    fun poiCreatedOfflineIsSentByTheNextFlush() = runBlocking {
        val r = repo()
        server.offline = true
        val local = r.createPoi(CreatePoiRequestDto("Spring", "water", LngLatDto(27.5, 53.9), routeId = "r1"))
        // A POI created offline gets a local_ id and appears at once in its route's list.
        assertTrue(local.id.startsWith("local_"))
        assertEquals(listOf(local.id), r.getRoutePois("r1").map { it.id })

        server.offline = false
        server.handler = { req -> json(if (req.method == HttpMethod.Post) poi("p1", 27.5, 53.9) else """{"items":[]}""") }
        r.flushPendingPois()
        // The queued POI must be posted exactly once, with its routeId in the request body.
        assertEquals(1, server.requests.count { it.startsWith("POST /api/pois") && it.contains("\"routeId\":\"r1\"") })
        server.offline = true
        // After the flush, the route cache holds the server's p1 in place of the local entry.
        assertEquals(listOf("p1"), r.getRoutePois("r1").map { it.id })
    }

    @Test
    fun osmPoisComeFromTheServerElseFromOfflinePacks() = runBlocking {
        server.handler = { json("""{"items":[{"osmId":2,"category":"food","subcategory":"cafe","name":"Cafe","coordinates":[27.5,53.9]}]}""") }
        assertEquals(listOf("Cafe"), repo().getOsmPoisInBbox(27.0, 53.0, 28.0, 54.0, listOf("food")).map { it.name })

        server.offline = true
        // Offline with no pack on disk gives an empty list, not an error.
        assertEquals(emptyList<Any>(), repo().getOsmPoisInBbox(27.0, 53.0, 28.0, 54.0, listOf("water")))
        File(context.filesDir, "offline_packs").mkdirs()
        File(context.filesDir, "offline_packs/country_x.pack").writeBytes(
            PackBinaryReader.encodePoiOnlyPack(27.0, 53.0, 28.0, 54.0, listOf(MapContentOsmPoiItemDto(1, "water", "drinking_water", "Spring", listOf(27.5, 53.9)))),
        )
        // The pack's box, 27–28 by 53–54, covers the requested box, and its only POI is in the
        // requested water category.
        val offline = repo().getOsmPoisInBbox(27.0, 53.0, 28.0, 54.0, listOf("water"))
        assertEquals(listOf("Spring"), offline.map { it.name })
        // Coordinates read back from the pack are compared with a 1e-6 tolerance.
        assertEquals(53.9, offline.single().lat, 1e-6)
    }

    @Test
    fun aSecondSameNamedPlaceStillQueuedStaysOnTheMapAfterTheFirstIsSent() = runBlocking {
        val r = repo()
        server.offline = true
        r.createPoi(CreatePoiRequestDto("Spring", "water", LngLatDto(27.5, 53.9), routeId = "r1"))
        val second = r.createPoi(CreatePoiRequestDto("Spring", "water", LngLatDto(27.6, 53.95), routeId = "r1"))

        // The first is sent, the second meets a passing server error and stays queued.
        server.offline = false
        server.handler = { req ->
            if (server.requests.count { it.startsWith("POST") } == 1) json(poi("p1", 27.5, 53.9))
            else respondError(HttpStatusCode.ServiceUnavailable)
        }
        r.flushPendingPois()
        server.offline = true
        // The queued second POI shares the first's name and route, yet it is expected to stay
        // listed next to p1, ahead of it.
        assertEquals(listOf(second.id, "p1"), r.getRoutePois("r1").map { it.id })
    }
}
