/*
 * Drives the garage screen against an in-process backend. It adds a bike and then a component
 * through their dialogs, records wear through the repository directly, then taps Service and
 * checks the component's counters. The screen and the assertions share one repository, so whatever
 * the UI saves is read back with runBlocking calls. awaitText moves the compose clock one frame on
 * each poll, so dialogs and loads can progress while the main thread waits.
 */
package com.cyvedex.app.ui.garage

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.cyvedex.app.ui.UiBackend
import com.cyvedex.app.ui.awaitMain
import com.cyvedex.app.ui.showContent
import com.cyvedex.data.api.dto.ApplyWearRequestDto
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GarageScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val backend = UiBackend()
    private val repo = backend.garage

    @After
    fun stop() = backend.close()

    /**
     * Each poll advances the rule's clock by one frame before it queries the tree. awaitMain keeps
     * repeating the check until some node shows the text.
     */
    private fun awaitText(text: String) = awaitMain {
        compose.mainClock.advanceTimeByFrame()
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /** Types [name] into the dialog's first field (the name) and saves. */
    private fun saveForm(name: String) {
        // Matching on an editable node that holds "Name" keeps the typing out of any other field
        // in the dialog.
        compose.onNode(hasSetTextAction() and hasText("Name")).performTextInput(name)
        compose.onNodeWithText("Save").performClick()
    }

    @Test
    fun addBikeAndComponentThenServiceIt() {
        showContent { GarageScreen(repo, null, null, false, {}, {}, {}, {}) }
        awaitText("No bikes yet")

        compose.onNodeWithContentDescription("Add bike").performClick()
        saveForm("Commuter")
        awaitText("Commuter")

        compose.onNodeWithText("Add component").performClick()
        saveForm("Chain")
        awaitText("Chain · CHAIN")
        // The bike created through the UI is the only one, so single() also fails if the dialog
        // saved it twice.
        val bikeId = runBlocking { repo.getBikes() }.single().id
        // Adds 600 km of wear outside the UI, so the Service action has a non-zero distance to
        // reset.
        runBlocking { repo.applyWear(ApplyWearRequestDto(bikeId, "manual_1", 600.0, "2026-01-01T00:00Z")) }

        compose.onNodeWithText("Service").performClick()
        // Waits until the service distance drops to 0. The next line checks that the lifespan
        // distance still holds all 600 km, so servicing resets only the service counter.
        awaitMain { runBlocking { repo.getComponents(status = "MOUNTED") }.single().currentServiceKm == 0.0 }
        assertEquals(600.0, runBlocking { repo.getComponents(status = "MOUNTED") }.single().currentLifespanKm, 0.0)
    }
}
