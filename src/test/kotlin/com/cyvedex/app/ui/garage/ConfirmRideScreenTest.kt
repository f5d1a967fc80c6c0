package com.cyvedex.app.ui.garage

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.cyvedex.app.ui.UiBackend
import com.cyvedex.app.ui.awaitMain
import com.cyvedex.app.ui.showContent
import com.cyvedex.data.api.dto.CreateBikeRequestDto
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfirmRideScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val backend = UiBackend()
    private val repo = backend.garage
    /**
     * Created when the test instance is built, so each test starts with one bike at 100.0 km.
     */
    private val bike = runBlocking { repo.createBike(CreateBikeRequestDto("Trek", "Trek", "X", "road", 100.0)) }
    private var outcome: ApplyWearOutcome? = null

    @After
    fun stop() = backend.close()

    private fun open(distanceKm: Double?) {
        showContent { ConfirmRideScreen(bike.id, distanceKm, repo, { outcome = it }) }
        // Waits until a text input exists, the distance field the tests read and edit.
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun longRideNeedsAcknowledgementThenLogsWear() {
        // 350 km brings up the long-ride warning and keeps Apply wear disabled until confirmed.
        open(350.0)
        compose.onNodeWithText("Unusually long ride, please confirm").assertExists()
        compose.onNodeWithText("Apply wear").assertIsNotEnabled()

        compose.onNodeWithText("I confirm this distance").assertExists()
        compose.onNode(isToggleable()).performClick()
        // Chooses the Wet condition before applying.
        compose.onNodeWithText("Wet").performClick()
        compose.onNodeWithText("Apply wear").performScrollTo().assertIsEnabled().performClick()
        // Keeps running the looper and letting compose go idle until the callback has given an
        // outcome.
        awaitMain { compose.waitForIdle(); outcome != null }
        // 525.0 is 1.5 times the 350 km entered, and the server total rises by that amount, from
        // 100 to 625.
        assertEquals(ApplyWearOutcome.Applied(525.0), outcome)
        assertEquals(625.0, runBlocking { repo.getBikes() }.single().totalKm, 0.001)
    }

    @Test
    fun emptyDistanceCannotBeApplied() {
        open(12.5)
        compose.onNodeWithText("Apply wear").assertIsEnabled()
        // An empty field disables Apply wear, and clicking it then does nothing.
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNodeWithText("Apply wear").assertIsNotEnabled().performClick()
        // Text that is not a number keeps the button disabled too.
        compose.onNode(hasSetTextAction()).performTextInput("abc")
        compose.onNodeWithText("Apply wear").assertIsNotEnabled()
        compose.waitForIdle()
        assertEquals(null, outcome)
        // Neither attempt reached the server: the total stays at 100 km.
        assertEquals(100.0, runBlocking { repo.getBikes() }.single().totalKm, 0.001)
    }
}
