/*
 * Covers the tracks repository's paged listing with its disk-cache, offline and demo fallbacks,
 * its offline queues for created tracks and favourites, and trash and restore. Tests build
 * repositories through repo(), which passes a fixed list of offline map items and records every
 * local-to-server id remap in remaps. Offline work happens while server.offline is set; a later
 * flushPendingCreateTracks or flushPendingFavorites call, made with the server back, replays it.
 * Several tests flush twice to show a sent entry is not sent again, and two re-enter the
 * repository from inside the request handler to queue work while a flush is running.
 */
package com.cyvedex.data.repo

import androidx.test.core.app.ApplicationProvider
import com.cyvedex.data.TestServer
import com.cyvedex.data.json
import com.cyvedex.data.api.dto.CreateTrackRequestDto
import com.cyvedex.data.api.dto.TrackDto
import com.cyvedex.data.api.dto.TrackMapItemDto
import com.cyvedex.data.track
import com.cyvedex.data.trackJson
import io.ktor.http.HttpMethod
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TracksRepositoryTest {
    private val server = TestServer()
    /**
     * Each (old, new) id pair passed to onTrackIdRemapped, in call order.
     */
    private val remaps = mutableListOf<Pair<String, String>>()
    private fun repo(offlineItems: List<TrackMapItemDto> = emptyList()) = TracksRepository(
        apiClient = server.api,
        context = ApplicationProvider.getApplicationContext(),
        offlineMapItemsProvider = { offlineItems },
        onTrackIdRemapped = { old, new -> remaps += old to new },
    )

    /**
     * One list item as the server sends it; fav sets isFavorite.
     */
    private fun item(id: String, fav: Boolean = false) =
        """{"id":"$id","name":"Ride $id","profile":"gravel","startCoordinate":[27.5,53.9],"distanceKm":7.0,""" +
            """"isFavorite":$fav,"createdAt":"2026-01-01","updatedAt":"2026-01-01"}"""

    /**
     * One list page; with next left null the JSON carries "nextOffset":null, which marks the last
     * page.
     */
    private fun page(vararg ids: String, next: Int? = null) =
        """{"items":[${ids.joinToString(",") { item(it) }}],"nextOffset":$next}"""

    @Test
    fun listPagesAndFallsBackToDiskCache() = runBlocking {
        // Offset 0 answers a and b with nextOffset 2; any other offset answers only c.
        server.handler = { req -> json(if (req.url.parameters["offset"] == "0") page("a", "b", next = 2) else page("c")) }
        val first = repo().getTracksMap(limit = 2)
        assertEquals(TracksSource.NETWORK, first.source)
        assertEquals(2, first.nextOffset)
        // The second page is fetched only so that c is cached as well.
        repo().getTracksMap(limit = 2, offset = 2)

        server.offline = true
        val cached = repo().getTracksMap()
        assertEquals(TracksSource.CACHE, cached.source)
        assertEquals(TracksFailureCause.OFFLINE, cached.cause)
        // Read offline, the cache joins both pages in order: a and b from offset 0, then c from
        // offset 2.
        assertEquals(listOf("a", "b", "c"), cached.items.map { it.id })
    }

    @Test
    fun offlineWithoutCacheUsesOfflineTracksElseTheDemoTrack() = runBlocking {
        server.offline = true
        val offlineItem = TrackMapItemDto("o", "Offline", "gravel", listOf(27.5, 53.9), 3.0, createdAt = "x", updatedAt = "x")
        // With no cached list, offline map items from the provider are the next source.
        assertEquals(TracksSource.OFFLINE, repo(listOf(offlineItem)).getTracksMap().source)
        val demo = repo().getTracksMap()
        assertEquals(TracksSource.DEMO, demo.source)
        // The demo item's id also resolves to a full track offline.
        assertEquals("Demo loop", repo().getTrack(demo.items.single().id).track.name)
    }

    @Test
    fun createOfflineThenFlushReplacesLocalTrack() = runBlocking {
        val r = repo()
        val local = createEveningOffline(r)
        assertTrue(local.id.startsWith("local_"))
        assertEquals(local.id, r.getTracksMap().items.first().id)

        server.offline = false
        server.handler = { req -> json(if (req.method == HttpMethod.Post) trackJson("srv1", "Evening") else page()) }
        r.flushPendingCreateTracks()
        r.flushPendingCreateTracks()
        // Two flushes but a single POST, so a sent entry leaves the queue; the trailing space in
        // the prefix limits the match to the create endpoint.
        assertEquals(1, server.requests.count { it.startsWith("POST /api/tracks ") })
        // The local id is reported as remapped to srv1 exactly once.
        assertEquals(listOf(local.id to "srv1"), remaps)
        server.offline = true
        // The old local id still resolves offline, now to the server's track.
        assertEquals("srv1", r.getTrack(local.id).track.id)
        // The local entry no longer shows in the list.
        assertEquals(listOf("srv1"), r.getTracksMap().items.map { it.id })
    }

    @Test
    fun aFavouriteOfATrackCreatedOfflineIsSentAfterItsCreate() = runBlocking {
        val r = repo()
        val local = createEveningOffline(r)
        r.setFavorite(local.id, true)

        server.offline = false
        server.handler = { req -> json(if (req.method == HttpMethod.Post) trackJson("srv1", "Evening") else "{}") }
        r.flushPendingCreateTracks()
        r.flushPendingFavorites()
        // The favourite was set on the local id, yet with creates flushed first it goes out
        // against srv1, the remapped id.
        assertEquals(listOf("""PATCH /api/tracks/srv1/favorite {"isFavorite":true}"""), server.requests.filter { it.startsWith("PATCH") })
    }

    /** Creates the track "Evening" on [r] while the server is offline, and leaves it offline. */
    private suspend fun createEveningOffline(r: TracksRepository): TrackDto {
        server.offline = true
        val t = track("x", "Evening")
        return r.createTrack(CreateTrackRequestDto(name = "Evening", profile = "gravel", geometry = t.geometry, stats = t.stats))
    }

    /** A repository that listed [ids] online, then favourited the first of them offline. */
    private suspend fun favoriteOfAQueuedOffline(vararg ids: String): TracksRepository {
        // Lists the ids online so they are cached before a is favourited offline.
        server.handler = { json(page(*ids)) }
        val r = repo()
        r.getTracksMap()
        server.offline = true
        r.setFavorite("a", true)
        return r
    }

    @Test
    fun favoriteIsQueuedOfflineAndFlushedLater() = runBlocking {
        val r = favoriteOfAQueuedOffline("a")
        // The queued favourite already shows in the list before it is sent.
        assertTrue(r.getTracksMap().items.single().isFavorite)

        server.offline = false
        server.handler = { json("{}") }
        r.flushPendingFavorites()
        r.flushPendingFavorites()
        // The second flush sends nothing, so exactly one PATCH goes out.
        assertEquals(listOf("""PATCH /api/tracks/a/favorite {"isFavorite":true}"""), server.requests.filter { it.startsWith("PATCH") })
    }

    @Test
    fun aFavoriteQueuedWhileTheFlushRunsIsSentLater() = runBlocking {
        val r = favoriteOfAQueuedOffline("a", "b")
        server.offline = false
        server.handler = { req ->
            // While the queued favorite of a is sent, b is favourited offline.
            if (req.url.encodedPath == "/api/tracks/a/favorite") {
                // Going offline inside the handler makes setFavorite queue b instead of sending
                // it, while the flush for a still waits on this response.
                server.offline = true
                runBlocking { r.setFavorite("b", true) }
                server.offline = false
            }
            json("{}")
        }
        r.flushPendingFavorites()
        // b was queued during the first flush and must survive it; the second flush sends it,
        // giving a then b.
        r.flushPendingFavorites()
        assertEquals(
            listOf("""PATCH /api/tracks/a/favorite {"isFavorite":true}""", """PATCH /api/tracks/b/favorite {"isFavorite":true}"""),
            server.requests.filter { it.startsWith("PATCH") },
        )
    }

    @Test
    fun anOnlineFavoriteIsNotUndoneByAnOlderQueuedOne() = runBlocking {
        val r = favoriteOfAQueuedOffline("a")
        server.offline = false
        server.handler = { json("{}") }
        // This online change is newer than the queued true, and the flush is expected not to
        // resend the stale value.
        r.setFavorite("a", false)
        r.flushPendingFavorites()
        assertEquals(listOf("""PATCH /api/tracks/a/favorite {"isFavorite":false}"""), server.requests.filter { it.startsWith("PATCH") })
    }

    @Test
    fun aTrackCreatedOfflineWhileTheFlushRunsIsSentLater() = runBlocking {
        val r = repo()
        val t = track("x")
        fun request(name: String) = CreateTrackRequestDto(name = name, profile = "gravel", geometry = t.geometry, stats = t.stats)
        server.offline = true
        r.createTrack(request("First"))
        server.offline = false
        server.handler = { req ->
            val posts = server.requests.count { it.startsWith("POST /api/tracks ") }
            // While the queued track is sent, another one is created offline.
            if (posts == 1) {
                server.offline = true
                // Second is queued offline while First is still being posted.
                runBlocking { r.createTrack(request("Second")) }
                server.offline = false
            }
            json(if (req.method == HttpMethod.Post) trackJson("srv$posts") else page())
        }
        r.flushPendingCreateTracks()
        r.flushPendingCreateTracks()
        assertEquals(2, server.requests.count { it.startsWith("POST /api/tracks ") })
        // Each create is posted once, and the remaps come in the order the server answered.
        assertEquals(listOf("srv1", "srv2"), remaps.map { it.second })
    }

    @Test
    fun trashAndRestore() = runBlocking {
        server.handler = { req ->
            when {
                // The trash listing shows a, any other GET lists a and b, restore answers a, and
                // everything else, such as the DELETE, gets an empty object.
                req.url.parameters["folder"] == "trash" -> json(page("a"))
                req.method == HttpMethod.Get -> json(page("a", "b"))
                req.url.encodedPath.endsWith("/restore") -> json(trackJson("a"))
                else -> json("{}")
            }
        }
        val r = repo()
        r.getTracksMap()
        // Read before the delete so the next assertion can show that the delete raises
        // cacheVersion.
        val version = r.cacheVersion.value
        r.deleteTrack("a")
        assertTrue(server.requests.contains("DELETE /api/tracks/a"))
        assertTrue(r.cacheVersion.value > version)
        assertEquals(listOf("a"), r.getTracksMap(folder = "trash").items.map { it.id })

        assertEquals("a", r.restoreTrack("a").id)
        server.offline = true
        // The main list still comes from the cache offline, while the trash listing is expected to
        // have no offline fallback and fail.
        assertEquals(listOf("a", "b"), r.getTracksMap().items.map { it.id })
        assertTrue(runCatching { r.getTracksMap(folder = "trash") }.isFailure)
    }
}
