/*
 * Exercises the settings and sign-in screens in Compose under Robolectric, with a UiBackend
 * standing in for the server and MapLibre offline storage on the test context. UI tests render
 * screens with showContent, act through the compose rule and then check repository state.
 * View-model tests call SettingsViewModel directly and wait on its flows with awaitMain. Sign-out
 * is observed both through the auth repository's isSignedIn flow and through the signedOut flag
 * set by the screen's sign-out callback.
 */
package com.cyvedex.app.ui.settings

import android.app.Application
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import com.cyvedex.app.ui.UiBackend
import com.cyvedex.app.ui.showContent
import com.cyvedex.app.ui.awaitMain
import com.cyvedex.app.ui.signin.SignInScreen
import com.cyvedex.app.ui.theme.ThemePreference
import com.cyvedex.app.ui.theme.ThemeStore
import com.cyvedex.data.api.dto.CreateBikeRequestDto
import com.cyvedex.data.repo.AccountRepository
import com.cyvedex.data.repo.AuthRepository
import com.cyvedex.data.repo.DevAuthRepository
import com.cyvedex.data.repo.OfflineRegionRepository
import com.cyvedex.map.offline.MapLibreOfflineRegionManager
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInAndSettingsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = UiBackend()
    /**
     * Set to true only by the sign-out callback passed in settings, so a test can tell that the
     * screen itself reported the sign-out.
     */
    private var signedOut = false

    @After
    fun stop() = backend.close()

    /**
     * Renders SettingsScreen with the given auth and optional account repository; the fifth
     * argument is the sign-out callback and the four trailing lambdas are no-ops.
     */
    private fun settings(auth: AuthRepository, account: AccountRepository? = null) {
        val offline = OfflineRegionRepository(context, MapLibreOfflineRegionManager(context), "https://tiles.example/style")
        showContent {
            SettingsScreen(auth, offline, ThemeStore(context), account, { signedOut = true }, {}, {}, {}, {})
        }
    }

    /** Scrolls to the settings row [row], taps it and then [confirm] in its dialog. */
    private fun tapAndConfirm(row: String, confirm: String) {
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(row))
        compose.onNodeWithText(row).performClick()
        // The confirm label can match the row as well, as with "Sign out", so the last matching
        // node is taken as the dialog's button.
        compose.onAllNodesWithText(confirm).onLast().performClick()
    }

    @Test
    fun devSignInThenSignOut() {
        // Signed out first so the sign-in screen starts out usable; its success callback flips
        // screen to "settings".
        val auth = DevAuthRepository("dev-token").apply { signOut() }
        var screen by mutableStateOf("signin")
        val offline = OfflineRegionRepository(context, MapLibreOfflineRegionManager(context), "https://tiles.example/style")
        showContent {
            if (screen == "signin") {
                SignInScreen(auth) { screen = "settings" }
            } else {
                SettingsScreen(auth, offline, ThemeStore(context), null, { screen = "signin" }, {}, {}, {}, {})
            }
        }
        compose.onNodeWithText("Dev build: sign in as developer").performClick()
        compose.waitUntil(5_000) { screen == "settings" }
        assertTrue(auth.isSignedIn.value)

        tapAndConfirm("Sign out", "Sign out")
        compose.waitUntil(5_000) { screen == "signin" }
        assertFalse(auth.isSignedIn.value)
    }

    @Test
    fun themeChoiceIsKept() {
        settings(DevAuthRepository("dev-token"))
        // A fresh ThemeStore on the same context is read back, so each assert checks the stored
        // choice rather than the screen's own state.
        compose.onNodeWithText("Day").performClick()
        assertEquals(ThemePreference.DAY, ThemeStore(context).preference.value)
        compose.onNodeWithText("Auto").performClick()
        assertEquals(ThemePreference.AUTO, ThemeStore(context).preference.value)
    }

    @Test
    fun deleteAccountRemovesServerDataAndSignsOut() {
        val garage = backend.garage
        // Seeds one bike on the backend, so an empty list afterwards shows the server data was
        // removed.
        runBlocking { garage.createBike(CreateBikeRequestDto("Trek", "Trek", "X", "road", 0.0)) }
        val signedIn = MutableStateFlow(true)
        // A non-dev auth whose signOut just clears the flow, so deletion takes the server path and
        // the test can see the sign-out.
        val auth = object : AuthRepository {
            override val isSignedIn = signedIn
            override fun isDevAuth() = false
            override fun getCurrentUserEmail() = "rider@example.org"
            override fun getCurrentDisplayName() = "Rider"
            override suspend fun signInWithGoogle(idToken: String) = Result.success(Unit)
            override suspend fun getIdToken(forceRefresh: Boolean) = "tester"
            override fun signOut() { signedIn.value = false }
        }
        settings(auth, AccountRepository(backend.api))

        tapAndConfirm("Delete account and data", "Delete")
        // Waits for sign-out, then for Compose to go idle, so the screen's callback has run before
        // signedOut is read.
        awaitMain { !signedIn.value }
        compose.waitForIdle()
        assertTrue(signedOut)
        assertTrue(runBlocking { garage.getBikes() }.isEmpty())
    }

    @Test
    fun countryPackIsDownloadedListedAndDeleted() {
        val vm = SettingsViewModel(DevAuthRepository("dev-token"), backend.offline)
        val file = File(context.filesDir, "offline_packs/country_belarus.pack")
        // Downloads the catalog entry with id "belarus"; the download counts as finished once no
        // pack id is left in the downloading set.
        vm.downloadCountryPack(OfflineRegionRepository.COUNTRY_PACK_CATALOG.first { it.id == "belarus" })
        awaitMain { vm.downloadingCountryPackIds.value.isEmpty() }
        assertEquals(listOf("belarus"), vm.countryPacks.value.filter { it.isDownloaded }.map { it.spec.id })
        // The pack file must hold at least 256 bytes.
        assertTrue(file.length() >= 256)

        vm.deleteCountryPack("belarus")
        awaitMain { vm.countryPacks.value.none { it.isDownloaded } }
        assertFalse(file.exists())
    }

    @Test
    fun deleteAccountUnderDevSignInOpensTheSiteDeletionPage() {
        // Under dev sign-in the deletion still signs out, and it opens the site's data-deletion
        // page, seen here as the data URI of the next started activity.
        val auth = DevAuthRepository("dev-token")
        settings(auth, AccountRepository(backend.api))
        tapAndConfirm("Delete account and data", "Delete")
        awaitMain { !auth.isSignedIn.value }
        assertEquals("https://app.example/data-deletion", shadowOf(context as Application).nextStartedActivity?.dataString)
    }
}
