/*
 * Holds the route detail screen state in state flows, which are filled from the track, offline
 * pack and POI repositories. setQuery starts a load that branches on a prefix: "discover:" and
 * "shared:" build a track and POIs from public or shared data, and any other query loads a stored
 * track, its POIs and its offline cache status. updateMapBounds then fetches POIs for the chosen
 * categories inside the loaded route's padded bounding box. Every load and fetch attaches route
 * distances to the POIs, and each new one cancels the previous job of its kind.
 */
package app.route

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repo.DataSource
import app.data.repo.OfflinePackRepository
import app.data.repo.PoiRepository
import app.data.repo.TrackRepository
import app.map.MapDefaults
import app.map.MapStyle
import app.map5.withRouteDistances
import app.mapper.ActivityMapper
import app.poi.Poi
import app.ui.compose.collectLineStringCoords
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Detail route feature state holder. */
internal class RouteViewModel(
    private val tracksRepository: TrackRepository,
    private val offlineRegionRepository: OfflinePackRepository,
    private val remoteSource: PoiRepository?
) : ViewModel() {
    /**
     * Starts as RouteLoading and is replaced only by a completed load for a non-null query.
     */
    private val _routes = MutableStateFlow<RouteResult>(RouteLoading)
    val routes: StateFlow<RouteResult> = _routes

    /**
     * loadRoutes sets it to Success only while it is still Absent and cached offline data exists.
     */
    private val _discovery = MutableStateFlow<DiscoveryStatus>(DiscoveryStatus.Absent)
    val discovery: StateFlow<DiscoveryStatus> = _discovery

    private val _elevation = MutableStateFlow<MapStyle>(MapDefaults.defaultStyle)
    val elevation: StateFlow<MapStyle> = _elevation

    /**
     * Categories whose bounding-box POI fetch is in flight; empty when no fetch is running.
     */
    private val _loading = MutableStateFlow<Set<PoiCategory>>(emptySet())
    val loading: StateFlow<Set<PoiCategory>> = _loading

    private val _routePois = MutableStateFlow<List<Poi>>(emptyList())
    val routePois: StateFlow<List<Poi>> = _routePois

    private val _error = MutableStateFlow<RouteError?>(null)
    val error: StateFlow<RouteError?> = _error

    private val _selection = MutableStateFlow<PoiSelection?>(null)
    val selection: StateFlow<PoiSelection?> = _selection

    private val _busy = MutableStateFlow(false)
    val busy: StateFlow<Boolean> = _busy

    private var query: String? = ""
    private var loadJob: Job? = null
    private var overlayJob: Job? = null

    /**
     * A changed query clears the error, selection, busy flag and POIs. The load restarts even for
     * the same query, and a null query only cancels the pending load.
     */
    fun setQuery(query: String?) {
        if (this.query != query) {
            this.query = query
            _error.value = null
            _selection.value = null
            _busy.value = false
            _routePois.value = emptyList()
        }
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            if (query != null) {
                _routes.value = loadRoutes(query)
            }
        }
    }

    /**
     * POIs are fetched only when there is a remote source, a RouteSuccess and at least one
     * category. Otherwise the list is cleared, except when the track has no coordinates, where the
     * early returns leave it as is.
     */
    fun updateMapBounds(categories: Set<PoiCategory>) {
        overlayJob?.cancel()
        _loading.value = emptySet()
        val routes = _routes.value as? RouteSuccess
        val remoteSource = remoteSource
        if (remoteSource != null && routes != null && categories.isNotEmpty()) {
            val coordinates = collectLineStringCoords(routes.track)
            // Each coordinate is read as [lng, lat]; an entry missing either index is dropped from
            // that axis only.
            val lngs = coordinates.mapNotNull { it.getOrNull(0) }
            val lats = coordinates.mapNotNull { it.getOrNull(1) }
            // The route's bounding box, padded by 0.03 degrees on each side.
            val minLng = lngs.minOrNull() ?: return
            // For longitudes 10.0 to 10.5 this gives west 9.97 and east 10.53; latitudes are
            // padded the same way.
            val west = minLng - 0.03
            val maxLng = lngs.maxOrNull() ?: return
            val east = maxLng + 0.03
            val minLat = lats.minOrNull() ?: return
            val south = minLat - 0.03
            val maxLat = lats.maxOrNull() ?: return
            val north = maxLat + 0.03
            // The cancel above plus the reset of _loading keeps a cancelled fetch from leaving
            // stale categories marked as loading.
            overlayJob = viewModelScope.launch {
                _loading.value = categories
                val pois = remoteSource.loadPoisInBounds(west, south, east, north, categories)
                _routePois.value = withRouteDistances(pois, coordinates)
                _loading.value = emptySet()
            }
            return
        }
        _routePois.value = emptyList()
    }

    private suspend fun loadRoutes(query: String): RouteResult {
        if (query.startsWith("discover:")) {
            return discoverRoute(query.removePrefix("discover:"))
        }
        if (query.startsWith("shared:")) {
            return loadSharedRoute(query.removePrefix("shared:"))
        }
        val trackResult = tracksRepository.getTrack(query)
        val track = trackResult.track
        val coordinates = collectLineStringCoords(track)
        // A failing or absent POI source yields an empty list rather than failing the whole load.
        var pois = runCatching { remoteSource?.loadRoutePois(query) }.getOrNull() ?: emptyList()
        // The region list is fetched only when loadRoute finds nothing, and an error there counts
        // as no cache.
        val hasCache = offlineRegionRepository.loadRoute(query) != null || runCatching {
            offlineRegionRepository.fetchRegions().any { it.trackId == query }
        }.getOrDefault(false)
        if (hasCache && _discovery.value is DiscoveryStatus.Absent) {
            _discovery.value = DiscoveryStatus.Success
        }
        return RouteSuccess(track, trackResult.source, trackResult.cause, withRouteDistances(pois, coordinates))
    }

    private suspend fun discoverRoute(routeId: String): RouteResult {
        val route = tracksRepository.getPublicRoute(routeId)
        val track = ActivityMapper.toPublicTrack(route)
        val coordinates = collectLineStringCoords(track)
        val pois = ArrayList<Poi>()
        // Points with fewer than two values are skipped, and ids keep the source index, so
        // skipping the second point gives pub_0, pub_2.
        route.pois.forEachIndexed { index, p ->
            val coord = p.coordinate
            if (coord.size >= 2) {
                pois.add(
                    Poi(
                        id = "pub_$index",
                        name = p.name,
                        type = p.type,
                        lat = coord[1],
                        lng = coord[0],
                        description = p.description
                    )
                )
            }
        }
        return RouteSuccess(track, DataSource.NETWORK, null, withRouteDistances(pois, coordinates))
    }

    private suspend fun loadSharedRoute(projectId: String): RouteResult {
        val project = tracksRepository.getSharedProject(projectId)
        val track = ActivityMapper.toSharedTrack(project, projectId)
        val coordinates = collectLineStringCoords(track)
        val pois = ArrayList<Poi>()
        // Same conversion as discoverRoute, with a shared_ id prefix and reading the coordinates
        // field.
        project.pois.forEachIndexed { index, p ->
            val coord = p.coordinates
            if (coord.size >= 2) {
                pois.add(
                    Poi(
                        id = "shared_$index",
                        name = p.name,
                        type = p.type,
                        lat = coord[1],
                        lng = coord[0],
                        description = p.description
                    )
                )
            }
        }
        return RouteSuccess(track, DataSource.NETWORK, null, withRouteDistances(pois, coordinates))
    }
}
