/*
 * Holds the state of an interactive route planner: an ordered list of at most MAX_WAYPOINTS
 * waypoints, optional names keyed by waypoint index, a routing profile and the computed route.
 * Editing methods save the current waypoints and names on an undo stack and then publish a new
 * BuildUiState. A collector started in init watches that state and calls fetchRoute when there are
 * at least two waypoints and the waypoints or profile differ from the last request. fetchRoute's
 * result, loading flag and error go to separate flows, buildState combines them into a
 * save-readiness flag, and saveRoute turns the current route into a stored track.
 */
package app.search

import activity.format.ActivityTitles
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.FileLog
import app.data.repo.RoutingRepository
import app.data.repo.TrackRepository
import app.dto.CreateTrackRequestDto
import app.dto.RouteGeoJsonDto
import app.dto.RouteStatsDto
import app.dto.RoutingResponseDto
import app.dto.WaypointDto
import app.errors.ErrorState
import app.map5.toErrorState
import app.routing2.RoutingProfiles
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * The constructor is internal, so only code in this module can create instances; onProfileChanged
 * runs on every setProfile call, even when the normalized profile is unchanged.
 */
class RoutePlannerViewModel internal constructor(
    private val routingRepository: RoutingRepository,
    private val tracksRepository: TrackRepository,
    initialProfile: String,
    private val onProfileChanged: (String) -> Unit,
) : ViewModel() {
    /**
     * Supplies the zoom argument to ActivityTitles.buildTitle in saveRoute and getRouteSummary; as
     * defined it always yields 0.
     */
    private val zoomProvider: () -> Int = { 0 }
    private val onRouteChanged: () -> Unit = {}
    private val onRouteReset: () -> Unit = {}

    /**
     * The initial profile goes through the same normalizeProfile call with "road" as setProfile
     * uses, so both paths store the same form.
     */
    private val _uiState = MutableStateFlow(
        BuildUiState(
            waypoints = emptyList(),
            waypointNames = emptyMap(),
            profile = RoutingProfiles.normalizeProfile(initialProfile, "road"),
        ),
    )
    val uiState: StateFlow<BuildUiState> = _uiState

    private val _routeResult = MutableStateFlow<RoutingResponseDto?>(null)
    val routeResult: StateFlow<RoutingResponseDto?> = _routeResult

    private val _routeLoading = MutableStateFlow(false)
    val routeLoading: StateFlow<Boolean> = _routeLoading

    private val _routePending = MutableStateFlow(false)
    val routePending: StateFlow<Boolean> = _routePending

    private val _routeError = MutableStateFlow<ErrorState?>(null)
    val routeError: StateFlow<ErrorState?> = _routeError

    /**
     * Set by fetchRoute on failure, and cleared by a successful fetch, by onRouteBuilt and by
     * setProfile when a profile change will trigger a refetch.
     */
    private val _buildRouteError = MutableStateFlow<ErrorState?>(null)
    val buildRouteError: StateFlow<ErrorState?> = _buildRouteError

    private val _saving = MutableStateFlow(false)
    /**
     * Each snapshot holds waypoints and names only, not the profile; publishRoute and
     * reverseWaypoints derive canUndo and canRedo from whether these stacks are empty.
     */
    private val undoStack = ArrayDeque<WaypointSnapshot>()
    private val redoStack = ArrayDeque<WaypointSnapshot>()
    /**
     * True only with two or more waypoints, a non-null route and no save recorded; Eagerly starts
     * it at once, so it has a value before anyone collects it.
     */
    val buildState: StateFlow<Boolean> = combine(uiState, routeResult, _saving) { ui, route, saving ->
        ui.waypoints.size >= 2 && route != null && !saving
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private var lastUpdateMs: Long = 0L
    /**
     * Together with lastRequestedProfile this records the request the collector last made. Editing
     * methods set both to null to force a refetch, or set them to the new values so that the
     * collector skips the fetch.
     */
    private var lastRequestedWaypoints: List<WaypointDto>? = null
    private var lastRequestedProfile: String? = null

    init {
        // Recompute the route whenever the waypoints or the profile change.
        viewModelScope.launch {
            // collectLatest cancels a running fetchRoute when a newer state arrives, so only the
            // newest request's result is applied. A change to names alone leaves waypoints and
            // profile equal and fetches nothing.
            uiState.collectLatest { state ->
                if (state.waypoints.size < 2) return@collectLatest
                if (state.waypoints == lastRequestedWaypoints && state.profile == lastRequestedProfile) {
                    return@collectLatest
                }
                lastRequestedWaypoints = state.waypoints
                lastRequestedProfile = state.profile
                try {
                    fetchRoute(state.profile, state.waypoints)
                } catch (error: CancellationException) {
                    // The recorded request is forgotten only if no editing method has replaced it
                    // in the meantime. Clearing it lets the same waypoints be fetched again
                    // instead of being skipped as a duplicate, and rethrowing keeps the
                    // cancellation going.
                    if (lastRequestedWaypoints == state.waypoints && lastRequestedProfile == state.profile) {
                        lastRequestedWaypoints = null
                        lastRequestedProfile = null
                    }
                    throw error
                }
            }
        }
    }

    /**
     * Replaces waypoints, names and profile in one copy so that collectors never see them out of
     * step; cacheBust is left unchanged here.
     */
    private fun publishRoute(profile: String, waypoints: List<WaypointDto>, names: Map<Int, String>) {
        _uiState.value = _uiState.value.copy(
            waypoints = waypoints,
            waypointNames = names,
            profile = profile,
            canUndo = undoStack.isNotEmpty(),
            canRedo = redoStack.isNotEmpty(),
        )
    }

    /**
     * Returns false and changes nothing when the list is full. The new point takes index
     * waypoints.size, so a name for the third point of a two-point list is stored under key 2.
     * WaypointDto is built with longitude first.
     */
    fun addWaypoint(lat: Double, lng: Double, name: String?): Boolean {
        val current = _uiState.value
        val waypoints = current.waypoints
        val names = current.waypointNames
        if (waypoints.size >= MAX_WAYPOINTS) return false
        pushHistory(current)
        val newIdx = waypoints.size
        val updatedNames = if (name.isNullOrBlank()) names else names + (newIdx to name.trim())
        reroute(waypoints + WaypointDto(lng, lat), updatedNames)
        return true
    }

    /**
     * If the normalized profile is unchanged, only the callback runs. Otherwise the cleared
     * request forces a refetch, loading is raised early when a route can be computed, and
     * cacheBust is incremented.
     */
    fun setProfile(profile: String) {
        val normalized = RoutingProfiles.normalizeProfile(profile, "road")
        val current = _uiState.value
        if (current.profile == normalized) {
            onProfileChanged(normalized)
            return
        }
        lastRequestedWaypoints = null
        lastRequestedProfile = null
        if (current.waypoints.size >= 2) {
            _routeLoading.value = true
            _buildRouteError.value = null
        }
        _uiState.value = current.copy(profile = normalized, cacheBust = current.cacheBust + 1)
        onProfileChanged(normalized)
    }

    /**
     * An index outside the list, including a negative one, appends the point through addWaypoint
     * instead. A blank name removes any name stored at that index, and a non-blank name replaces
     * it after trimming.
     */
    fun updateWaypoint(lat: Double, lng: Double, index: Int, name: String?) {
        val current = _uiState.value
        val updated = current.waypoints
        val names = current.waypointNames
        if (index !in updated.indices) {
            addWaypoint(lat, lng, name)
            return
        }
        pushHistory(current)
        val newWp = WaypointDto(lng, lat)
        val newNames = if (name.isNullOrBlank()) {
            names.toMutableMap().apply { remove(index) }.let { normalized ->
                when (normalized.size) {
                    0 -> emptyMap()
                    1 -> normalized.toMap()
                    else -> normalized
                }
            }
        } else {
            names + (index to name.trim())
        }
        reroute(updated.mapIndexed { i, wp -> if (i == index) newWp else wp }, newNames)
    }

    /**
     * Keeps the current profile; the route itself is recomputed later by the init collector, not
     * here.
     */
    private fun reroute(waypoints: List<WaypointDto>, names: Map<Int, String>) {
        val current = _uiState.value
        publishRoute(current.profile, waypoints, names)
    }

    /**
     * Inserts before the last waypoint so the destination stays last; with fewer than two points
     * it just appends. Example: for [A,B,C], insertAt is 2, giving [A,B,N,C]; C's name moves from
     * key 2 to key 3 and N's name takes key 2.
     */
    fun appendWaypoint(lat: Double, lng: Double, name: String?) {
        val current = _uiState.value
        val wps = current.waypoints
        val trimmed = wps
        if (trimmed.size >= MAX_WAYPOINTS) return
        if (trimmed.size < 2) {
            addWaypoint(lat, lng, name)
            return
        }
        pushHistory(current)

        lastRequestedWaypoints = null
        lastRequestedProfile = null

        val insertAt = trimmed.lastIndex
        val newWp = WaypointDto(lng, lat)
        val updatedTrimmed = trimmed.subList(0, insertAt) + listOf(newWp) + trimmed.subList(insertAt, trimmed.size)
        val newNames = buildMap {
            current.waypointNames.forEach { (i, v) -> put(if (i < insertAt) i else i + 1, v) }
            if (!name.isNullOrBlank()) put(insertAt, name.trim())
        }
        reroute(updatedTrimmed, newNames)
    }

    /**
     * Records the given list and profile as already requested, so the collector does not fetch a
     * route for them. With no names given, each new waypoint takes the name of the first old
     * waypoint within 0.0001 degrees on both axes; e.g. old index 1 named "Cafe" at (10.0, 50.0)
     * gives key 3 to a new point at (10.00005, 50.00002).
     */
    fun updateWaypoints(profile: String, waypoints: List<WaypointDto>, names: Map<Int, String>) {
        val current = _uiState.value
        pushHistory(current)
        lastRequestedWaypoints = waypoints
        lastRequestedProfile = profile
        val newNames = if (names.isNotEmpty()) {
            names
        } else {
            buildMap {
                waypoints.forEachIndexed { index, waypoint ->
                    val existingIdx = current.waypoints.indexOfFirst { wp ->
                        kotlin.math.abs(wp.lng - waypoint.lng) < 0.0001 && kotlin.math.abs(wp.lat - waypoint.lat) < 0.0001
                    }
                    if (existingIdx >= 0) current.waypointNames[existingIdx]?.let { put(index, it) }
                }
            }
        }
        publishRoute(profile, waypoints, newNames)
    }

    /**
     * Names are mirrored to index last - i, so with four points the name at 0 moves to 3. The
     * state is written directly so that cacheBust can be incremented, and the cleared request
     * forces a refetch.
     */
    fun reverseWaypoints() {
        val current = _uiState.value
        val wps = current.waypoints
        if (wps.size < 2) return
        pushHistory(current)

        lastRequestedWaypoints = null
        lastRequestedProfile = null

        val last = wps.lastIndex
        val reversed = wps.reversed()
        val newNames = buildMap {
            current.waypointNames.forEach { (i, v) -> put(last - i, v) }
        }
        _uiState.value = current.copy(
            waypoints = reversed,
            waypointNames = newNames,
            canUndo = undoStack.isNotEmpty(),
            canRedo = redoStack.isNotEmpty(),
            cacheBust = current.cacheBust + 1,
        )
    }

    /**
     * Accepts a route computed elsewhere. History is saved only if waypoints existed, and a round
     * trip with exactly two points becomes [A,B,A]. The request is recorded before publishing, so
     * the collector keeps the supplied result and does not refetch; names are cleared.
     */
    fun onRouteBuilt(
        profile: String,
        waypoints: List<WaypointDto>,
        roundTrip: Boolean,
        geometry: RouteGeoJsonDto,
        stats: RouteStatsDto,
        provenanceReceipt: String? = null,
    ) {
        val current = _uiState.value
        if (current.waypoints.isNotEmpty()) {
            pushHistory(current)
        }

        val newWaypoints = if (roundTrip && waypoints.size == 2) {
            listOf(waypoints.first(), waypoints[1], waypoints.first())
        } else {
            waypoints
        }
        lastRequestedWaypoints = newWaypoints
        lastRequestedProfile = profile
        publishRoute(
            profile = profile,
            waypoints = newWaypoints,
            names = emptyMap(),
        )
        _routeResult.value = RoutingResponseDto(
            geojson = geometry,
            stats = stats,
            profile = profile,
            provenanceReceipt = provenanceReceipt,
        )
        _buildRouteError.value = null
    }

    /**
     * A cancellation is rethrown without touching the result or error, while finally still lowers
     * the loading flag. Any other exception clears the previous route and publishes an ErrorState.
     */
    suspend fun fetchRoute(profile: String, waypoints: List<WaypointDto>) {
        _routeLoading.value = true
        try {
            val result = routingRepository.calculate(
                profile = profile,
                waypoints = waypoints,
            )
            _routeResult.value = result
            _buildRouteError.value = null
            FileLog.logEvent("BuildRouting", "success waypoints=${waypoints.size} profile=$profile distKm=${result.stats.distanceKm}")
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            FileLog.logEvent("BuildRouting", "failed waypoints=${waypoints.size} profile=$profile err=${error.message}")
            _routeResult.value = null
            _buildRouteError.value = error.toErrorState()
        } finally {
            _routeLoading.value = false
        }
    }

    /**
     * Throws IllegalStateException when there is no route. A non-blank name is used as a template
     * for replaceDistance with the route stats; otherwise a title is built from zoom, profile and
     * stats. The track takes the route's own profile, which can differ from the current uiState
     * profile. _saving is set only after createTrack returns, so a failed save leaves buildState
     * unchanged.
     */
    suspend fun saveRoute(name: String, description: String): Pair<String, String> {
        val route = _routeResult.value ?: error("No route to save")
        val stats = route.stats
        val rawName = name.trim()
        val baseTitle = if (rawName.isNotBlank()) {
            ActivityTitles.replaceDistance(
                template = rawName,
                distanceKm = stats.distanceKm,
                elevationUpM = stats.elevationUpM,
            )
        } else {
            val profile = uiState.value.profile
            ActivityTitles.buildTitle(
                zoom = zoomProvider(),
                profile = profile,
                distanceKm = stats.distanceKm,
                elevationUpM = stats.elevationUpM,
            )
        }
        val trackDto = tracksRepository.createTrack(
            CreateTrackRequestDto(
                name = baseTitle,
                profile = route.profile,
                description = description.trim().takeIf { it.isNotBlank() },
                colorHex = null,
                waypoints = uiState.value.waypoints,
                geometry = route.geojson,
                stats = route.stats,
                provenanceReceipt = route.provenanceReceipt,
            )
        )
        _saving.value = true
        return trackDto.id to baseTitle
    }


    /**
     * Any new edit discards the redo history.
     */
    private fun pushHistory(state: BuildUiState) {
        undoStack.addLast(WaypointSnapshot(state.waypoints, state.waypointNames))
        redoStack.clear()
    }

    /**
     * Joins the coordinates of LineString features in feature order, skips other geometry types
     * and returns an empty list when there is no route.
     */
    fun getRouteCoordinates(): List<List<Double>> {
        return routeResult.value?.geojson?.features
            ?.filter { it.geometry.type == "LineString" }
            ?.flatMap { it.geometry.coordinates }
            ?: emptyList()
    }

    /**
     * Works without a route as well; null stats are passed on to buildTitle.
     */
    fun getRouteSummary(): String {
        val stats = routeResult.value?.stats
        return ActivityTitles.buildTitle(
            zoom = zoomProvider(),
            profile = uiState.value.profile,
            distanceKm = stats?.distanceKm,
            elevationUpM = stats?.elevationUpM,
        )
    }

    companion object {
        /**
         * Only addWaypoint and appendWaypoint check this limit.
         */
        const val MAX_WAYPOINTS: Int = 25
    }
}
