/*
 * Runs one of four suspend bodies, chosen by an integer, and takes their inputs from eight untyped
 * slots that are cast to concrete types when the body is picked. Branch 0 fetches a shared route
 * or project through the API store, turns it into a Track, stores it in Compose state and
 * navigates. Branch 1 starts or stops the follow location service and collects its state. Branch 2
 * debounces a geocoding search and writes the results to state, and any other value runs a
 * pointer-input handler. The first three rethrow cancellation and turn other errors into UI state
 * or a toast.
 */
package app.actions

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.api.ApiHolder
import app.data.repo.GeocodingCache
import app.dto.GeocodingFeatureDto
import app.dto.Track
import app.mapping.projectToTrack
import app.mapping.routeToTrack
import app.navigation.FollowController
import app.navigation.FollowServiceConnection
import app.navigation.StateCollector
import app.util.formatAddress
import app.ui.z0_2
import com.cyvedex.app.follow.FollowLocationService
import app.track2.o1_2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import t.i0

// switchId selects which of the captured coroutine bodies runs.
class RouteCoroutine(
    private val switchId: Int,
    private val state0: Any?,
    private val state1: Any?,
    private val state2: Any?,
    private val state3: Any?,
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
) {
    /**
     * Each branch reads fixed slot positions, so a caller that puts a value of the wrong type in a
     * slot gets a ClassCastException here before any work starts.
     */
    suspend fun run(scope: CoroutineScope): Any? = when (switchId) {
        0 -> loadSharedRoute(
            context = state0 as Context,
            token = state2 as SharedToken?,
            imported = state3 as MutableState<Track?>,
            onLoadStart = arg0 as () -> Unit,
            apiHolder = arg1 as ApiHolder,
            loadEnabled = arg2 as State<Boolean>,
            navController = arg3 as NavController,
        )
        1 -> followRoute(
            context = state0 as Context,
            trackId = state1 as String?,
            connection = state2 as FollowServiceConnection,
            following = state3 as State<Boolean>,
            controller = arg0 as FollowController,
            onError = arg1 as (String?) -> Unit,
            bound = arg2 as MutableState<Boolean>,
            boundService = arg3 as MutableState<Any?>,
        )
        2 -> searchPlaces(
            failed = state0 as MutableState<Boolean>,
            cache = state2 as GeocodingCache,
            query = state3 as State<String>,
            centerLat = arg0 as Double?,
            centerLon = arg1 as Double?,
            results = arg2 as MutableState<List<GeocodingFeatureDto>>,
            loading = arg3 as MutableState<Boolean>,
        )
        else -> handlePointerInput(
            scope = scope,
            tracker = state0 as z0_2,
            node = state2 as i0,
            config = state3 as o2.k_2,
            pointerScope = arg0 as u1.d0_2,
            holder = arg1 as o1_2,
            firstCallback = arg2 as t.d0_2,
            secondCallback = arg3 as t.d0_2,
        )
    }

    private suspend fun loadSharedRoute(
        context: Context,
        token: SharedToken?,
        imported: MutableState<Track?>,
        onLoadStart: () -> Unit,
        apiHolder: ApiHolder,
        loadEnabled: State<Boolean>,
        navController: NavController,
    ) {
        // When loading is disabled or there is no token, nothing happens, not even the onLoadStart
        // callback.
        if (!loadEnabled.value || token == null) {
            return
        }
        onLoadStart()
        try {
            // The when is used as a value, so the compiler requires it to cover every kind of
            // SharedToken; a route link and a project link reach different endpoints and mappers.
            val track = when (token) {
                is SharedRouteLink -> {
                    val detail = apiHolder.store().getPublicRoute(token.token)
                    routeToTrack(detail, token.token)
                }
                is SharedProjectLink -> {
                    val detail = apiHolder.store().getSharedProject(token.token)
                    projectToTrack(detail)
                }
            }
            // The converted Track is stored before navigation to the imported_route destination is
            // requested.
            imported.value = track
            navController.navigate("imported_route")
        } catch (e: CancellationException) {
            // Without this rethrow, the generic catch below would swallow a cancelled coroutine
            // and show the failure toast.
            throw e
        } catch (e: Exception) {
            // Any other failure, such as a request or mapping error, only shows a short toast and
            // leaves imported and the navigation state as they were.
            Toast.makeText(context, "Failed to load route link", Toast.LENGTH_SHORT).show()
        }
    }

    private suspend fun followRoute(
        context: Context,
        trackId: String?,
        connection: FollowServiceConnection,
        following: State<Boolean>,
        controller: FollowController,
        onError: (String?) -> Unit,
        bound: MutableState<Boolean>,
        boundService: MutableState<Any?>,
    ) {
        if (!following.value) {
            // Unbinding a connection that is not bound throws on Android, so the bound flag guards
            // the call and is reset together with the stored service.
            if (bound.value) {
                context.unbindService(connection)
                bound.value = false
                boundService.value = null
            }
            FollowLocationService.stop(context)
            return
        }
        // The shared running flag is set before the service is started or bound.
        FollowLocationService.running.value = true
        val intent = Intent(context, FollowLocationService::class.java)
        intent.putExtra("com.example.app.extra.TRACK_ID", trackId)
        context.startForegroundService(intent)
        // The service is started in the foreground and then bound with BIND_AUTO_CREATE, using the
        // same connection object that the stop path unbinds.
        context.bindService(Intent(context, FollowLocationService::class.java), connection, Context.BIND_AUTO_CREATE)
        // The coroutine suspends here while collecting follow state, so this branch does not
        // return until the collection ends or is cancelled.
        FollowLocationService.followState.collect(StateCollector(controller, onError, following, 0))
    }

    private suspend fun searchPlaces(
        failed: MutableState<Boolean>,
        cache: GeocodingCache,
        query: State<String>,
        centerLat: Double?,
        centerLon: Double?,
        results: MutableState<List<GeocodingFeatureDto>>,
        loading: MutableState<Boolean>,
    ) {
        val text = query.value.trim()
        // Trimming makes a query of only spaces count as empty: results are cleared and both flags
        // are reset with no request.
        if (text.isEmpty()) {
            results.value = emptyList()
            loading.value = false
            failed.value = false
            return
        }
        // Loading is raised before the delay, so it is already true during the debounce wait.
        loading.value = true
        failed.value = false
        // Debounce typing before querying the geocoder.
        delay(400L)
        try {
            val response = cache.search(text, 8, centerLat, centerLon)
            // Only the first feature of each name and formatted address pair is kept; for example,
            // two features named Main St with the same city, state and country become one result.
            results.value = response.features.distinctBy {
                val properties = it.properties
                Pair(properties.name, formatAddress(properties.city, properties.state, properties.country))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            results.value = emptyList()
            failed.value = true
        }
        // Loading is cleared after success or failure, but not on cancellation, because the
        // rethrow skips this line.
        loading.value = false
    }

    private suspend fun handlePointerInput(
        scope: CoroutineScope,
        tracker: z0_2,
        node: i0,
        config: o2.k_2,
        pointerScope: u1.d0_2,
        holder: o1_2,
        firstCallback: t.d0_2,
        secondCallback: t.d0_2,
    ) {
        try {
            j0.b_2.P(
                pointerScope,
                t.z_2(secondCallback, ba.v_2(), node.t_3, holder, tracker, firstCallback, config, null),
            )
        } catch (e: CancellationException) {
            // Notify the node's channel; rethrow only when the scope itself was cancelled.
            node.x?.g(t.o_2.a)
            if (!scope.isActive) {
                throw e
            }
        }
    }
}
