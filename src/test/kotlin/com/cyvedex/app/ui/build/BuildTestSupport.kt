package com.cyvedex.app.ui.build

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.cyvedex.data.api.ApiClient
import com.cyvedex.data.repo.RoutingRepository
import com.cyvedex.data.repo.TracksRepository
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/** Runs the main looper (and its clock) until [cond] holds; network replies arrive on real threads. */
fun awaitTrue(timeoutMs: Long = 20_000, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!cond()) {
        check(System.currentTimeMillis() < end) { "condition not met in time" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
}

/** The builder as the navigation creates it, on the backend stand-in. */
class BuildFixture(val backend: BackendStandIn = BackendStandIn()) {
    val api = ApiClient(backend.start(), { "build-test" })
    val tracks = TracksRepository(api, ApplicationProvider.getApplicationContext())
    val vm = BuildViewModel(RoutingRepository(api), tracks)

    fun routed(): Boolean = vm.routeResult.value != null && !vm.isRouting.value
}
