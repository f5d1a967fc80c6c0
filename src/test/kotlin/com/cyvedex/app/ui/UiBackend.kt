package com.cyvedex.app.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.test.core.app.ApplicationProvider
import com.cyvedex.data.api.ApiClient
import com.cyvedex.data.api.dto.CreateTrackRequestDto
import com.cyvedex.data.api.dto.TrackDto
import com.cyvedex.data.api.dto.WaypointDto
import com.cyvedex.data.repo.GarageRepository
import com.cyvedex.data.repo.GeocodingRepository
import com.cyvedex.data.repo.OfflineRegionRepository
import com.cyvedex.data.repo.PoiRepository
import com.cyvedex.data.repo.RoutingRepository
import com.cyvedex.data.repo.TracksRepository
import com.cyvedex.data.repo.WeatherRepository
import com.cyvedex.map.offline.MapLibreOfflineRegionManager
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/** The backend stand-in on loopback and the repositories on it, built as AppContainer builds them. */
class UiBackend {
    val server = BackendStandIn()
    private val baseUrl = server.start()
    val api = ApiClient(baseUrl = baseUrl, tokenProvider = { "ui2-user" })
    val context: android.content.Context = ApplicationProvider.getApplicationContext()
    val tracks = TracksRepository(apiClient = api, context = context)
    val garage = GarageRepository(apiClient = api, context = context)
    val pois = PoiRepository(apiClient = api, context = context)
    val geocoding = GeocodingRepository(apiClient = api, context = context)
    val weather = WeatherRepository(apiClient = api, context = context)
    val offline by lazy {
        OfflineRegionRepository(context, MapLibreOfflineRegionManager(context), "https://tiles.example/style.json", apiClient = api)
    }
    val routing = RoutingRepository(apiClient = api, offlineEngine = null)

    /** A route stored on the server, routed over the stand-in's roads between two points near the city centre. */
    fun savedRoute(name: String, from: Pair<Double, Double> = 53.8946 to 27.5474, to: Pair<Double, Double> = 53.9086 to 27.5750): TrackDto =
        runBlocking {
            val waypoints = listOf(WaypointDto(lng = from.second, lat = from.first), WaypointDto(lng = to.second, lat = to.first))
            val r = routing.calculateRoute(waypoints, "gravel")
            tracks.createTrack(CreateTrackRequestDto(name = name, profile = r.profile, waypoints = waypoints, geometry = r.geojson, stats = r.stats))
        }

    /** The tracks of another user of the same server. */
    fun tracksAs(user: String) = TracksRepository(apiClient = ApiClient(baseUrl = baseUrl, tokenProvider = { user }))

    fun close() = server.stop()
}

/** Runs the main looper (view model coroutines, their delays on its clock) until [value] gives non-null, for at most 10 s. */
fun <T : Any> awaitValue(timeoutMs: Long = 10_000, value: () -> T?): T {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        value()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** Runs the main looper as [awaitValue] does until [condition] holds. */
fun awaitMain(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    awaitValue(timeoutMs) { condition().takeIf { it } }
}

/** Shows [content] in a started activity, for a test on createEmptyComposeRule(); gives the activity. */
fun showContent(content: @Composable () -> Unit): ComponentActivity =
    Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply { setContent(content = content) }
