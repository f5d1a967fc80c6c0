package com.cyvedex.app.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import com.cyvedex.data.api.ApiClient
import io.ktor.client.engine.okhttp.OkHttp
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/** The backend stand-in started in process, and the app's API client pointed at it as [user]. */
class UiTestBackend(user: String = "tester") {
    private val server = BackendStandIn().also { it.start() }
    val api = ApiClient.createForTest(server.baseUrl, { user }, OkHttp.create())

    fun stop() = server.stop()
}

/** Runs the main looper, where view-model work resumes under Robolectric, until [condition] holds. */
fun awaitMain(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "Timed out waiting" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Shows [content] in a started activity, for a test on createEmptyComposeRule(). */
fun showContent(content: @Composable () -> Unit) {
    Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)
}
