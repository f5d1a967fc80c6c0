/*
 * Checks that geocoding search answers are stored for offline use, and that an offline pack file
 * on disk can be searched by POI name. Both tests run under Robolectric against a TestServer whose
 * offline flag cuts the network. Any answer given while offline must therefore come from data
 * written earlier.
 */
package com.cyvedex.data.repo

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.cyvedex.data.TestServer
import com.cyvedex.data.json
import com.cyvedex.data.api.dto.MapContentOsmPoiItemDto
import com.cyvedex.data.offline.PackBinaryReader
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GeocodingRepositoryTest {
    private val server = TestServer()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun searchResultsAreCachedForOfflineUse() = runBlocking {
        server.handler = {
            json("""{"features":[{"geometry":{"coordinates":[27.56,53.9]},"properties":{"name":"Minsk","country":"Belarus"}}]}""")
        }
        // A fresh repository is used offline below, so the stored answer must outlive this
        // instance.
        assertEquals("Minsk", GeocodingRepository(server.api, context).search("Minsk").features.single().properties.name)
        assertEquals(1, server.requests.size)

        server.offline = true
        val repo = GeocodingRepository(server.api, context)
        // The query differs in case and surrounding spaces, so the test expects the cache lookup
        // to trim it and ignore case.
        assertEquals("Belarus", repo.search(" minsk ").features.single().properties.country)
        // A query never searched online has nothing stored, and the call is expected to fail
        // rather than return an empty result.
        assertTrue(runCatching { repo.search("Vilnius") }.isFailure)
    }

    @Test
    fun offlinePackTextSearchFindsPoisByName() {
        File(context.filesDir, "offline_packs").mkdirs()
        File(context.filesDir, "offline_packs/country_x.pack").writeBytes(
            PackBinaryReader.encodePoiOnlyPack(
                27.0, 53.0, 28.0, 54.0,
                listOf(
                    MapContentOsmPoiItemDto(1, "water", "drinking_water", "Old Spring", listOf(27.5, 53.9)),
                    MapContentOsmPoiItemDto(2, "food", "cafe", "Cafe Minsk", listOf(27.6, 53.8)),
                ),
            ),
        )
        // Ignoring case, only "Old Spring" contains "spring"; "Cafe Minsk" must not match.
        val found = PoiRepository(apiClient = server.api, context = context).searchOfflinePois("spring")
        assertEquals(listOf("Old Spring"), found.map { it.name })
    }
}
