/*
 * Exercises the library screen and its view model in several ways: favouriting and filtering, a
 * search that survives the screen leaving and re-entering composition, a pull to refresh on an
 * empty list, the community tab, and a paging race. The first two tests work through the composed
 * screen and use waitUntil with fixed timeouts. The third test drives LibraryViewModel directly
 * against a TestServer whose handler holds one page back on a latch. Tracks are created through a
 * repository with runBlocking before or during composition, so the screen only shows them after it
 * loads or refreshes.
 */
package com.cyvedex.app.ui.library

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.swipeDown
import com.cyvedex.data.repo.TracksRepository
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.cyvedex.app.ScreenDriver
import com.cyvedex.app.ui.UiBackend
import com.cyvedex.app.ui.awaitMain
import com.cyvedex.data.TestServer
import com.cyvedex.data.json
import com.cyvedex.app.ui.showContent
import com.cyvedex.data.api.dto.CreateTrackRequestDto
import com.cyvedex.data.api.dto.RouteStatsDto
import com.cyvedex.data.lineGeometry
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val backend = UiBackend()
    private val repo = backend.tracks

    @After
    fun stop() = backend.close()

    /**
     * Creates a two-point gravel route with stats of 4.2 km, 10 m up and 8 m down. on defaults to
     * the screen's repository; passing another repository creates the track without going through
     * the one the screen holds.
     */
    private fun create(name: String, on: TracksRepository = repo) = runBlocking {
        on.createTrack(
            CreateTrackRequestDto(
                name = name,
                profile = "gravel",
                geometry = lineGeometry(listOf(listOf(27.55, 53.90), listOf(27.60, 53.92))),
                stats = RouteStatsDto(distanceKm = 4.2, elevationUpM = 10.0, elevationDownM = 8.0),
            ),
        )
    }

    @Test
    fun favouriteThenFilterAndSearch() {
        create("Lakeside loop")
        create("Forest climb")
        // Setting shown to false removes LibraryScreen from composition, and setting it to true
        // brings it back. This checks that the search text outlives the composable.
        var shown by mutableStateOf(true)
        showContent { if (shown) LibraryScreen(repo, {}, {}, {}, {}, {}, {}) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Forest climb").fetchSemanticsNodes().isNotEmpty() }

        // Favourite the first card, then keep only favourites.
        compose.onAllNodesWithContentDescription("Add to favourites").onFirst().performClick()
        // Exactly one "Remove from favourites" button means the toggle changed only the first
        // card.
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Remove from favourites").fetchSemanticsNodes().size == 1 }
        compose.onNodeWithText("Favourites").performClick()
        // Once no "Add to favourites" button is left, the Favourites filter has hidden the card
        // that was not starred.
        compose.waitUntil(5_000) { compose.onAllNodesWithContentDescription("Add to favourites").fetchSemanticsNodes().isEmpty() }
        compose.onAllNodesWithContentDescription("Remove from favourites").assertCountEquals(1)
        // Asks the repository which track became the favourite, since which card comes first
        // depends on the screen's ordering.
        val favourite = runBlocking { repo.getTracksMap().items.filter { it.isFavorite } }
        assertEquals(1, favourite.size)
        compose.onNodeWithText(favourite.single().name).assertExists()

        // Back to all routes, a search keeps only the match.
        compose.onNodeWithText("All").performClick()
        // The only editable node on the screen is the search field.
        compose.onNode(hasSetTextAction()).performTextInput("lake")
        // "lake" matches "Lakeside loop" but not "Forest climb", so the filter has applied once
        // "Forest climb" is gone.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Forest climb").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Lakeside loop").assertExists()

        // Away to another tab and back, the field still shows the search that filters the list.
        shown = false
        // waitForIdle lets the removal be composed before shown flips back. Without it, both
        // changes could land in the same frame and the screen would never leave composition.
        compose.waitForIdle()
        shown = true
        // After the screen comes back, both the field text and the filtered list must still
        // reflect "lake".
        compose.onNode(hasSetTextAction()).assertTextEquals("lake")
        compose.onNodeWithText("Forest climb").assertDoesNotExist()
    }

    @Test
    fun anEmptyLibraryRefreshesOnAPullAndCommunityRoutesHaveNoStar() {
        showContent { LibraryScreen(repo, {}, {}, {}, {}, {}, {}) }
        // The library starts empty, so the empty-state text is the first thing to wait for.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("No routes yet").fetchSemanticsNodes().isNotEmpty() }
        // Saved elsewhere (another repository on the same account), it shows after a pull.
        create("Saved elsewhere", TracksRepository(apiClient = backend.api))
        // The swipe is sent to the parent of the empty-state text. The track created through the
        // other repository only appears after this refresh.
        compose.onNodeWithText("No routes yet").onParent().performTouchInput { swipeDown() }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Saved elsewhere").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Community").performClick()
        compose.waitUntil(10_000) {
            // Waits until the user's own route is gone and some card shows a distance line
            // containing " km · ". Together these mean the community list has replaced the user's
            // list.
            compose.onAllNodesWithText("Saved elsewhere").fetchSemanticsNodes().isEmpty() &&
                compose.onAllNodesWithText(" km · ", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        // Community cards carry no favourite button at all.
        compose.onAllNodesWithContentDescription("Add to favourites").assertCountEquals(0)
    }

    @Test
    fun aPageRequestedBeforeSwitchingToTrashStaysOutOfTheTrash() {
        val server = TestServer()
        // The latch holds the offset-50 request until it is released, so the second page is still
        // pending when the filter changes.
        val release = CountDownLatch(1)
        fun page(id: String, next: Int?) =
            """{"items":[{"id":"$id","name":"Ride $id","profile":"gravel","startCoordinate":[27.5,53.9],"distanceKm":7.0,""" +
                """"createdAt":"2026-01-01","updatedAt":"2026-01-01"}],"nextOffset":$next}"""
        // A trash request returns page "t" with no next offset. Offset 50 blocks for up to 10
        // seconds and then returns "b". Anything else returns "a" with nextOffset 50.
        server.handler = { req ->
            when {
                req.url.parameters["folder"] == "trash" -> json(page("t", null))
                req.url.parameters["offset"] == "50" -> { release.await(10, TimeUnit.SECONDS); json(page("b", null)) }
                else -> json(page("a", 50))
            }
        }
        val vm = LibraryViewModel(TracksRepository(apiClient = server.api))
        vm.load()
        // A Success state with nextOffset 50 means page "a" has loaded and a second page is
        // available.
        awaitMain { (vm.state.value as? LibraryUiState.Success)?.nextOffset == 50 }
        // The second page of all routes is still on its way when the trash is opened.
        vm.loadMore()
        vm.selectFilterMode(LibraryFilterMode.TRASH)
        // After the switch to trash, the list must be exactly ["t"].
        awaitMain { (vm.state.value as? LibraryUiState.Success)?.items?.map { it.id } == listOf("t") }
        // Releasing the latch lets the stale offset-50 response arrive, and settle then gives it
        // up to a second to be applied.
        release.countDown()
        ScreenDriver.settle(1_000)
        // Page "b" belongs to the all-routes list, so appending it would make ["t", "b"]. The
        // trash state must stay ["t"].
        assertEquals(listOf("t"), (vm.state.value as LibraryUiState.Success).items.map { it.id })
    }
}
