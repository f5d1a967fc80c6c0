package com.cyvedex.app.ui.build

import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvedex.app.FieldLogRecorder
import com.cyvedex.core.geo.GeoPoint
import com.cyvedex.core.geo.generateLoopWaypoints
import com.cyvedex.core.routing.calculateETA
import com.cyvedex.core.routing.normalizeRoutingProfile
import com.cyvedex.core.track.generateDefaultTrackName
import com.cyvedex.core.track.updateTrackNameStats
import com.cyvedex.data.api.UserError
import com.cyvedex.data.api.dto.CreateTrackRequestDto
import com.cyvedex.data.api.dto.RouteGeoJsonDto
import com.cyvedex.data.api.dto.RouteStatsDto
import com.cyvedex.data.api.dto.RoutingResponseDto
import com.cyvedex.data.api.dto.WaypointDto
import com.cyvedex.data.api.toUserError
import com.cyvedex.data.repo.RoutingRepository
import com.cyvedex.data.repo.TracksRepository
import java.time.LocalTime
import java.util.concurrent.CancellationException
import kotlin.collections.ArrayDeque
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

private const val ROUTING_DEBOUNCE_MS = 500L

const val MAX_WAYPOINTS = 25

const val MAP_TAP_GUARD_MS = 300L

/**
 * Strict comparison: a tap at exactly guardUntilMs is no longer guarded.
 */
fun isMapTapGuarded(guardUntilMs: Long, nowMs: Long): Boolean = nowMs < guardUntilMs

/**
 * Сводка для отображения из ответа маршрутизации; без ETA от сервера время считается локально.
 */
fun RoutingResponseDto.toRouteDisplayStats(): RouteDisplayStats {
    // The server ETA wins whenever present; the local estimate is only a fallback.
    val totalMin = stats.estimatedTime?.totalMin
        ?: calculateETA(
            stats.distanceKm,
            stats.elevationUpM,
            profile,
        ).totalMin.toDouble()
    return RouteDisplayStats(
        distanceKm = stats.distanceKm,
        elevationUpM = stats.elevationUpM,
        elevationDownM = stats.elevationDownM,
        estimatedTimeMin = totalMin,
        elevationProfile = stats.elevationProfile ?: emptyList(),
        coordinates = geojson.features.flatMap { it.geometry.coordinates },
        surfaceBreakdown = stats.surfaceBreakdown,
    )
}

// Route planner state: waypoints with optional names, the routing profile, the computed route,
// undo/redo history and saving the result as a track.
class BuildViewModel(
    private val routingRepository: RoutingRepository,
    private val tracksRepository: TracksRepository,
    initialProfile: String = "road",
    private val onProfileSelected: (String) -> Unit = {},
    private val currentHour: () -> Int = { LocalTime.now().hour },
    // Monotonic clock used for the map-tap guard.
    private val nowMs: () -> Long = { SystemClock.elapsedRealtime() },
    // Loop seed — wall-clock based so consecutive generations differ.
    private val loopSeed: () -> Int = { (System.currentTimeMillis() % Int.MAX_VALUE).toInt() },
) : ViewModel() {

    private val _uiState = MutableStateFlow(
        BuildUiState(
            profile = normalizeRoutingProfile(initialProfile),
        ),
    )
    val uiState: StateFlow<BuildUiState> = _uiState

    private val _routeResult = MutableStateFlow<RoutingResponseDto?>(null)
    val routeResult: StateFlow<RoutingResponseDto?> = _routeResult

    private val _isRouting = MutableStateFlow(false)
    val isRouting: StateFlow<Boolean> = _isRouting

    private val _isSaving = MutableStateFlow(false)
    val isSaving: StateFlow<Boolean> = _isSaving

    private val _saveError = MutableStateFlow<UserError?>(null)
    val saveError: StateFlow<UserError?> = _saveError

    // Routing error; cleared on a successful route.
    private val _routingError = MutableStateFlow<UserError?>(null)
    val routingError: StateFlow<UserError?> = _routingError

    // Waypoints + profile of a route adopted from outside; the auto-routing pipeline skips
    // the network call while the state still matches them.
    internal var adoptedWaypoints: List<WaypointDto>? = null
    internal var adoptedProfile: String? = null

    // hasUnsavedBuild: route exists OR ≥2 waypoints, and no track has been saved yet.
    // buildSaved is set only after a successful track creation.
    private val buildSaved = MutableStateFlow(false)
    // Eagerly started, so the value is kept current even with no collectors. The initial value is
    // false.
    val hasUnsavedBuild: StateFlow<Boolean> = combine(_uiState, _routeResult, buildSaved) { state, route, saved ->
        !saved && (state.waypoints.size >= 2 || route != null)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // Undo/redo history of full (waypoints, waypointNames) snapshots.
    private val undoStack = ArrayDeque<WaypointSnapshot>()
    private val redoStack = ArrayDeque<WaypointSnapshot>()

    init {
        // Debounced auto-routing: 500 ms settle window; collectLatest cancels an in-flight
        // request when a newer state arrives.
        viewModelScope.launch {
            // StateFlow drops a value equal to the current one, so changes that leave waypoints
            // and profile unchanged must bump routingNonce to reach this collector. collectLatest
            // cancels a running performRouting when a newer state passes the debounce.
            _uiState
                .debounce(ROUTING_DEBOUNCE_MS)
                .collectLatest { s ->
                    if (s.waypoints.size >= 2) {
                        // State identical to an adopted route — it is already routed.
                        val matchesAdopted = s.waypoints == adoptedWaypoints &&
                            s.profile == adoptedProfile
                        // The adopted route was already written to routeResult, so no request is
                        // made and routeResult is left as is.
                        if (matchesAdopted) {
                            _isRouting.value = false
                        } else {
                            // A new route replaces the adopted one in routeResult.
                            adoptedWaypoints = null
                            adoptedProfile = null
                            performRouting(s.waypoints, s.profile)
                        }
                    } else {
                        // Below two waypoints there is nothing to route, so any old route and
                        // error are dropped.
                        _isRouting.value = false
                        _routeResult.value = null
                        _routingError.value = null
                        adoptedWaypoints = null
                        adoptedProfile = null
                    }
                }
        }
    }

    // Saves the current state on the undo stack; a new edit wipes the redo stack.
    private fun pushUndoSnapshot(current: BuildUiState) {
        undoStack.addLast(WaypointSnapshot(current.waypoints, current.waypointNames))
        // A new edit makes the redo entries stale, so they are dropped.
        redoStack.clear()
    }

    // Single place for writing waypoints state together with undo/redo availability.
    private fun updateWaypointsState(
        waypoints: List<WaypointDto>,
        waypointNames: Map<Int, String>,
        profile: String = _uiState.value.profile,
    ) {
        // routingNonce is carried over unchanged, so only a real change in waypoints, names or
        // profile starts routing.
        _uiState.value = _uiState.value.copy(
            waypoints = waypoints,
            waypointNames = waypointNames,
            profile = profile,
            canUndo = undoStack.isNotEmpty(),
            canRedo = redoStack.isNotEmpty(),
            routingNonce = _uiState.value.routingNonce,
        )
    }

    // A search selection arms a 300 ms guard against a map tap passing through.
    fun onSearchResultSelected() {
        // Example: selected at 10_000 ms, taps are guarded until 10_299 ms.
        mapTapGuardUntilMs = nowMs() + MAP_TAP_GUARD_MS
    }

    fun isMapTapGuarded(): Boolean = nowMs() < mapTapGuardUntilMs

    // Starts at 0, and elapsedRealtime is never negative, so no tap is guarded before the first
    // selection.
    private var mapTapGuardUntilMs: Long = 0L

    internal suspend fun createTrackInternal(name: String, description: String): Pair<String, String> {
        // saveRoute checks for a route first, but it can be cleared before this runs. The
        // exception then reaches saveRoute's catch and becomes saveError.
        val result = _routeResult.value ?: throw IllegalStateException("No route to save")
        val trimmed = name.trim()
        val effectiveName =
            if (trimmed.isBlank()) generateDefaultTrackName(
                hour = currentHour(),
                profile = _uiState.value.profile,
                distanceKm = result.stats.distanceKm,
                elevationUpM = result.stats.elevationUpM,
            )
            else updateTrackNameStats(trimmed, result.stats.distanceKm, result.stats.elevationUpM)
        // Blank-after-trim description is sent as null.
        val trimmedDesc = description.trim().ifBlank { null }
        val req = CreateTrackRequestDto(
            name = effectiveName,
            profile = result.profile,
            description = trimmedDesc,
            null,
            waypoints = _uiState.value.waypoints,
            geometry = result.geojson,
            stats = result.stats,
            provenanceReceipt = result.provenanceReceipt,
        )
        val track = tracksRepository.createTrack(req)
        // Set only after createTrack returns without throwing. Nothing here resets it, so
        // hasUnsavedBuild stays false afterwards.
        buildSaved.value = true
        return track.id to effectiveName
    }

    fun adoptExternalRoute(
        profile: String,
        waypoints: List<WaypointDto>,
        isOutAndBack: Boolean,
        geometry: RouteGeoJsonDto,
        stats: RouteStatsDto,
        provenanceReceipt: String?,
    ) {
        val cur = _uiState.value
        // An empty planner is not pushed, so adopting into it adds no undo entry.
        if (cur.waypoints.isNotEmpty()) pushUndoSnapshot(cur)

        // Out-and-back: return to the start after the turnaround point.
        val finalWaypoints =
            if (isOutAndBack && waypoints.size == 2) {
                // Example: [A, B] becomes [A, B, A]. With any other count the flag is ignored.
                listOf(waypoints.first(), waypoints[1], waypoints.first())
            } else waypoints
        // Set before the state update so the debounced collector finds a match and skips the
        // request.
        adoptedWaypoints = finalWaypoints
        adoptedProfile = profile
        updateWaypointsState(
            waypoints = finalWaypoints,
            waypointNames = emptyMap(),
            profile = profile,
        )
        _routeResult.value = RoutingResponseDto(
            geojson = geometry,
            stats = stats,
            profile = profile,
            provenanceReceipt = provenanceReceipt,
        )
        _routingError.value = null
    }

    // Replaces waypoints and profile with an edited route. Without explicit names, names are
    // carried over from current waypoints at (nearly) the same coordinates.
    fun applyAiEditedRoute(
        waypoints: List<WaypointDto>,
        profile: String,
        waypointNames: Map<Int, String> = emptyMap(),
    ) {
        val cur = _uiState.value
        pushUndoSnapshot(cur)

        // No route comes with these waypoints, so any adoption is cleared and the collector
        // routes them.
        adoptedWaypoints = null
        adoptedProfile = null
        val nextNames = if (waypointNames.isNotEmpty()) waypointNames
        else buildMap {
            waypoints.forEachIndexed { idx, wp ->
                val matchIdx = cur.waypoints.indexOfFirst {
                    // A tolerance of 0.0001 degrees is about 11 m of latitude. The first close
                    // match wins, so a loop whose start and finish coincide takes the start's
                    // name.
                    kotlin.math.abs(it.lng - wp.lng) < 0.0001 &&
                        kotlin.math.abs(it.lat - wp.lat) < 0.0001
                }
                if (matchIdx >= 0) cur.waypointNames[matchIdx]?.let { put(idx, it) }
            }
        }
        updateWaypointsState(
            waypoints = waypoints,
            waypointNames = nextNames,
            profile = profile,
        )
    }

    // Coordinates of all LineString features of the current route, or an empty list.
    fun currentRouteCoordinates(): List<List<Double>> =
        _routeResult.value?.geojson?.features
            ?.filter { it.geometry.type == "LineString" }
            ?.flatMap { it.geometry.coordinates }
            ?: emptyList()

    // Requests a route for the given waypoints and profile. _isRouting is true for the whole call;
    // on failure the route is cleared and the error is exposed via routingError.
    internal suspend fun performRouting(
        waypoints: List<WaypointDto> = _uiState.value.waypoints,
        profile: String = _uiState.value.profile,
    ) {
        // performRouting can also be called directly, so it manages its own flag. The finally
        // block always clears it, even on cancellation.
        _isRouting.value = true
        try {
            val result = routingRepository.calculateRoute(
                waypoints = waypoints,
                profile = profile,
            )
            _routeResult.value = result
            _routingError.value = null
            FieldLogRecorder.event(
                "BuildRouting",
                "success waypoints=${waypoints.size} profile=$profile distKm=${result.stats.distanceKm}",
            )
        } catch (e: CancellationException) {
            // Rethrown so a cancellation by collectLatest is not reported as a routing error; on
            // the JVM coroutine cancellation uses this exception type.
            throw e
        } catch (e: Exception) {
            Log.e("BuildViewModel", "Routing failed", e)
            FieldLogRecorder.event(
                "BuildRouting",
                "failed waypoints=${waypoints.size} profile=$profile err=${e.message}",
            )
            // The old route belongs to other waypoints, so it is dropped rather than shown or
            // saved with these.
            _routeResult.value = null
            _routingError.value = e.toUserError()
        } finally {
            _isRouting.value = false
        }
    }

    fun dismissSaveError() {
        _saveError.value = null
    }

    fun defaultRouteName(): String {
        val result = _routeResult.value
        return generateDefaultTrackName(
            hour = currentHour(),
            profile = _uiState.value.profile,
            distanceKm = result?.stats?.distanceKm,
            elevationUpM = result?.stats?.elevationUpM,
        )
    }

    fun saveRoute(name: String, description: String, onSaved: (trackId: String, trackName: String) -> Unit) {
        if (_routeResult.value == null) return

        viewModelScope.launch {
            _isSaving.value = true
            _saveError.value = null
            try {
                // Both branches reset _isSaving, and onSaved runs only after it is cleared.
                val (id, savedName) = createTrackInternal(name, description)
                _isSaving.value = false
                onSaved(id, savedName)
            } catch (e: CancellationException) {
                _isSaving.value = false
                throw e
            } catch (e: Exception) {
                _isSaving.value = false
                _saveError.value = e.toUserError()
            }
        }
    }

    fun addWaypoint(lat: Double, lng: Double, name: String? = null): Boolean {
        val cur = _uiState.value
        // At the 25-waypoint cap the call returns false without adding an undo entry.
        if (cur.waypoints.size >= MAX_WAYPOINTS) return false
        pushUndoSnapshot(cur)
        // Index the new waypoint will have once it is appended.
        val newIndex = cur.waypoints.size
        val nextNames = if (name.isNullOrBlank()) cur.waypointNames
        else cur.waypointNames + (newIndex to name.trim())
        updateWaypointsState(waypoints = cur.waypoints + WaypointDto(lat = lat, lng = lng), waypointNames = nextNames)
        return true
    }

    fun setStartPoint(lat: Double, lng: Double, name: String? = null) = setWaypointAt(0, lat, lng, name)

    fun setFinishPoint(lat: Double, lng: Double, name: String? = null) {
        // On an empty list lastIndex is -1, and setWaypointAt then falls back to appending.
        val lastIndex = _uiState.value.waypoints.lastIndex
        setWaypointAt(lastIndex, lat, lng, name)
    }

    // Insert a via-point BEFORE the finish, preserving start + finish.
    fun insertStopBeforeFinish(lat: Double, lng: Double, name: String? = null): Boolean {
        val cur = _uiState.value
        if (cur.waypoints.size >= MAX_WAYPOINTS) return false
        if (cur.waypoints.size < 2) return addWaypoint(lat, lng, name) // no finish → plain append
        pushUndoSnapshot(cur)
        adoptedWaypoints = null
        adoptedProfile = null
        // Example: [S, A, F] gives insertAt = 2 and [S, A, X, F]. Names at index 2 or higher move
        // up by one.
        val insertAt = cur.waypoints.lastIndex // finish index; old finish shifts to +1
        val stop = WaypointDto(lat = lat, lng = lng)
        val newWaypoints = cur.waypoints.subList(0, insertAt) + listOf(stop) +
            cur.waypoints.subList(insertAt, cur.waypoints.size)
        val newNames = cur.waypointNames.mapKeys { (idx, _) -> if (idx >= insertAt) idx + 1 else idx } +
            if (name.isNullOrBlank()) emptyMap() else mapOf(insertAt to name.trim())
        updateWaypointsState(waypoints = newWaypoints, waypointNames = newNames)
        return true
    }

    // Round trip: close the loop by appending the first waypoint as the new finish.
    fun makeRoundTrip(): Boolean {
        val cur = _uiState.value
        // Guards run before pushUndoSnapshot so a no-op doesn't add an undo entry.
        if (cur.waypoints.size < 2 || cur.waypoints.size >= MAX_WAYPOINTS) return false
        val start = cur.waypoints.first()
        val finish = cur.waypoints.last()
        // This tolerance of 0.0002 degrees is twice the one used to carry names over in
        // applyAiEditedRoute.
        val alreadyLoop = kotlin.math.abs(start.lat - finish.lat) < 0.0002 &&
            kotlin.math.abs(start.lng - finish.lng) < 0.0002
        if (alreadyLoop) return false // already a round trip
        pushUndoSnapshot(cur)
        adoptedWaypoints = null
        adoptedProfile = null
        val newIndex = cur.waypoints.size
        // The new finish is the start place, so it inherits the start's name.
        val inheritedName = cur.waypointNames[0]
        // Names are keyed by index, so the appended finish gets its own entry at newIndex.
        val nextNames = if (inheritedName.isNullOrBlank()) cur.waypointNames else cur.waypointNames + (newIndex to inheritedName)
        updateWaypointsState(waypoints = cur.waypoints + start, waypointNames = nextNames)
        return true
    }

    // Replaces the waypoint at the given index; the name at that index is set or removed.
    fun setWaypointAt(index: Int, lat: Double, lng: Double, name: String? = null) {
        val cur = _uiState.value
        // An invalid index appends instead, which still respects the 25 cap.
        if (index < 0 || index > cur.waypoints.lastIndex) {
            addWaypoint(lat, lng, name) // fallback: append when the index is invalid
            return
        }
        pushUndoSnapshot(cur)
        val newWp = WaypointDto(lat = lat, lng = lng)
        // A blank name removes any existing name at this index.
        val nextNames = if (!name.isNullOrBlank()) cur.waypointNames + (index to name.trim())
        else cur.waypointNames - index
        updateWaypointsState(waypoints = cur.waypoints.mapIndexed { i, w -> if (i == index) newWp else w }, waypointNames = nextNames)
    }

    fun removeWaypointAt(index: Int) {
        val cur = _uiState.value
        if (index < 0 || index >= cur.waypoints.size) return
        pushUndoSnapshot(cur)
        // Drop the name at index and shift subsequent names down so they stay aligned with waypoints.
        updateWaypointsState(
            waypoints = cur.waypoints.filterIndexed { i, _ -> i != index },
            waypointNames = buildMap { cur.waypointNames.forEach { (k, v) -> when { k < index -> put(k, v); k > index -> put(k - 1, v) } } },
        )
    }

    fun removeLastWaypoint() {
        val cur = _uiState.value
        if (cur.waypoints.isEmpty()) return
        pushUndoSnapshot(cur)
        // Only the last key is dropped. No other index changes.
        val lastIdx = cur.waypoints.lastIndex
        updateWaypointsState(
            waypoints = cur.waypoints.dropLast(1),
            waypointNames = cur.waypointNames - lastIdx,
        )
    }

    // Undo/redo swap the current state with a stored snapshot; the route is cleared when
    // fewer than two waypoints remain.
    fun undo() {
        // Popping before updateWaypointsState lets canUndo reflect the stack after this step. Only
        // waypoints and names are restored, not the profile.
        val previous = undoStack.removeLastOrNull() ?: return
        val cur = _uiState.value
        redoStack.addLast(WaypointSnapshot(cur.waypoints, cur.waypointNames))
        updateWaypointsState(previous.waypoints, previous.waypointNames)
        // Clears the route at once rather than after the 500 ms debounce, so a stale line is not
        // shown.
        if (previous.waypoints.size < 2) {
            _routeResult.value = null
            _routingError.value = null
        }
    }

    fun redo() {
        // Mirror of undo: the current state goes back on the undo stack.
        val next = redoStack.removeLastOrNull() ?: return
        val cur = _uiState.value
        undoStack.addLast(WaypointSnapshot(cur.waypoints, cur.waypointNames))
        updateWaypointsState(next.waypoints, next.waypointNames)
        if (next.waypoints.size < 2) {
            _routeResult.value = null
            _routingError.value = null
        }
    }

    // Closed-loop route: start, generated via-points, back to start.
    fun generateLoop(targetDistanceKm: Double) {
        val cur = _uiState.value
        // Without a start point nothing is generated and no undo entry is pushed.
        val start = cur.waypoints.firstOrNull() ?: return
        pushUndoSnapshot(cur)
        val startPoint = GeoPoint(lat = start.lat, lng = start.lng)
        // A fresh seed each call gives a different loop for the same start and distance.
        val viaPoints = generateLoopWaypoints(
            start = startPoint,
            targetDistanceKm = targetDistanceKm,
            seed = loopSeed(),
        )
        val newWaypoints = listOf(start) + viaPoints.map { WaypointDto(lat = it.lat, lng = it.lng) } + listOf(start)
        // The loop finish inherits the start's name.
        val startName = cur.waypointNames[0]
        // Names of all other old waypoints are dropped because those waypoints are replaced.
        val newNames = if (startName == null) emptyMap() else mapOf(0 to startName, newWaypoints.lastIndex to startName)
        updateWaypointsState(waypoints = newWaypoints, waypointNames = newNames)
    }

    fun clearWaypoints() {
        val cur = _uiState.value
        if (cur.waypoints.isNotEmpty()) pushUndoSnapshot(cur)
        adoptedWaypoints = null
        adoptedProfile = null
        updateWaypointsState(waypoints = emptyList(), waypointNames = emptyMap())
        _routeResult.value = null
        _routingError.value = null
    }

    // Reverses waypoint order; names move with their waypoints.
    fun reverseRoute() {
        val cur = _uiState.value
        if (cur.waypoints.size < 2) return
        pushUndoSnapshot(cur)
        adoptedWaypoints = null
        adoptedProfile = null
        val lastIdx = cur.waypoints.lastIndex
        val reversedNames = buildMap {
            // Example: with four waypoints, the name at 0 moves to 3 and the name at 1 moves to 2.
            cur.waypointNames.forEach { (idx, name) -> put(lastIdx - idx, name) }
        }
        // routingNonce bump makes the emitted state distinct so routing runs again.
        _uiState.value = _uiState.value.copy(
            waypoints = cur.waypoints.reversed(),
            waypointNames = reversedNames,
            profile = cur.profile,
            canUndo = undoStack.isNotEmpty(),
            canRedo = redoStack.isNotEmpty(),
            routingNonce = cur.routingNonce + 1,
        )
    }

    fun swapEndpoints() = reverseRoute()

    // Sets the routing profile and forwards it to onProfileSelected.
    fun selectProfile(profile: String) {
        val normalized = normalizeRoutingProfile(profile)
        val cur = _uiState.value
        // Same profile: no state change, only forward.
        if (cur.profile == normalized) {
            onProfileSelected(normalized)
            return
        }
        // New profile — always reroute, so the adopted route no longer applies.
        adoptedWaypoints = null
        adoptedProfile = null
        if (cur.waypoints.size >= 2) {
            // Set now so progress shows during the 500 ms debounce.
            _isRouting.value = true
            _routingError.value = null
        }
        // The profile change is not pushed onto the undo stack.
        _uiState.value = cur.copy(
            profile = normalized,
            routingNonce = cur.routingNonce + 1,
        )
        onProfileSelected(normalized)
    }

    // Re-runs routing for the current state by bumping routingNonce.
    fun retryRouting() {
        adoptedWaypoints = null
        adoptedProfile = null
        // As in selectProfile, routing is shown at once. With fewer than two waypoints the bump
        // triggers no request.
        if (_uiState.value.waypoints.size >= 2) _isRouting.value = true
        _uiState.value = _uiState.value.copy(
            routingNonce = _uiState.value.routingNonce + 1,
        )
    }
}
