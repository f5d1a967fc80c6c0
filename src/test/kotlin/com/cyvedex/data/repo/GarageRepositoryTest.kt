/*
 * Tests GarageRepository's bike cache and its offline wear outbox against a TestServer. Each
 * repo() call builds a fresh repository on the same application context, so what one instance sees
 * of another's work is kept in local storage, not memory. Wear applied while offline is queued and
 * reflected locally. It is sent before the next successful fetch or on flushPendingWear.
 */
package com.cyvedex.data.repo

import androidx.test.core.app.ApplicationProvider
import com.cyvedex.data.TestServer
import com.cyvedex.data.json
import com.cyvedex.data.api.dto.ApplyWearRequestDto
import io.ktor.http.HttpMethod
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GarageRepositoryTest {
    private val server = TestServer()
    private fun repo() = GarageRepository(apiClient = server.api, context = ApplicationProvider.getApplicationContext())

    @Test
    fun bikesAreCachedAndWearIsQueuedOffline() = runBlocking {
        server.handler = { req ->
            json(
                if (req.method == HttpMethod.Post) """{"success":true}"""
                else """{"items":[{"id":"b1","name":"Gravel","brand":"X","model":"Y","type":"gravel","totalKm":100.0}]}""",
            )
        }
        // An online fetch fills the cache that is read later while offline.
        assertEquals(listOf("b1"), repo().getBikes().map { it.id })

        server.offline = true
        val r = repo()
        // Offline wear still reports success; 10 km with multiplier 2 adds 20 to the cached 100,
        // giving 120.
        assertTrue(r.applyWear(ApplyWearRequestDto("b1", "t1", 10.0, "2026-06-01", multiplier = 2.0)).success)
        assertEquals(120.0, r.getBikes().single().totalKm, 0.0)

        server.offline = false
        repo().getBikes()
        // Back online, the queued POST goes out before the GET; drop(1) skips the first fetch.
        assertEquals(listOf("POST", "GET"), server.requests.drop(1).map { it.substringBefore(' ') })
        assertTrue(server.requests[1].contains("\"trackId\":\"t1\""))
        assertEquals(emptyList<ApplyWearRequestDto>(), repo().getPendingWearOutbox())
    }

    @Test
    fun wearQueuedTwiceForOneTrackIsSentOnce() = runBlocking {
        server.handler = { json("""{"success":true}""") }
        server.offline = true
        val r = repo()
        r.applyWear(ApplyWearRequestDto("b1", "t1", 10.0, "2026-06-01"))
        r.applyWear(ApplyWearRequestDto("b1", "t1", 10.0, "2026-06-01"))
        // Both copies are queued, yet only one is posted for track t1 on flush.
        assertEquals(2, r.getPendingWearOutbox().size)

        server.offline = false
        r.flushPendingWear()
        assertEquals(1, server.requests.count { it.startsWith("POST /api/garage/wear/apply") })
        assertEquals(emptyList<ApplyWearRequestDto>(), r.getPendingWearOutbox())
    }

    @Test
    fun wearQueuedWhileTheOutboxIsSentIsKept() = runBlocking {
        server.offline = true
        val r = repo()
        r.applyWear(ApplyWearRequestDto("b1", "t1", 10.0, "2026-06-01"))
        val queuedMeanwhile = ApplyWearRequestDto("b1", "t2", 5.0, "2026-06-02")
        server.offline = false
        server.handler = { req ->
            // A second ride is logged offline while the first queued one is being sent.
            if (req.url.encodedPath == "/api/garage/wear/apply" && r.getPendingWearOutbox().size == 1) {
                server.offline = true
                runBlocking { r.applyWear(queuedMeanwhile) }
                server.offline = false
            }
            json("""{"success":true}""")
        }

        r.flushPendingWear()
        // Only the entry that arrived during sending is left, both in memory and for a new
        // instance.
        assertEquals(listOf(queuedMeanwhile), r.getPendingWearOutbox())
        assertEquals(listOf(queuedMeanwhile), repo().getPendingWearOutbox())
    }
}
