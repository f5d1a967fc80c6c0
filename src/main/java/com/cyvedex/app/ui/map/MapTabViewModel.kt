/*
 * Serves the map tab's screen state as one MapTabUiState flow. It fills that state with the track
 * list and global POIs, a selected track's details with its route POIs, OSM and community POIs in
 * a box around a search center, and discover routes. Each change copies the current state and
 * replaces it, so fields that are not named keep their values. The track reload, the OSM and
 * community POI refreshes and the discover load are serialized by loadMutex. Cache-version
 * collectors started in init trigger reloads, and camera moves trigger POI refreshes once the
 * camera has moved far enough.
 */
package com.cyvedex.app.ui.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvedex.core.poi.OsmOverlayCategory
import com.cyvedex.core.poi.Poi
import com.cyvedex.data.api.dto.TrackMapItemDto
import com.cyvedex.data.api.dto.toPreviewTrackDto
import com.cyvedex.data.repo.PoiConfig
import com.cyvedex.data.repo.PoiRepository
import com.cyvedex.data.repo.TracksRepository
import com.cyvedex.map.BasemapStyle
import com.cyvedex.map.BasemapStyleStore
import com.cyvedex.map.CameraStateStore
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * When poiRepository is null, every POI fetch yields an empty list, savePoiToMyPlaces does nothing
 * and no POI cache observer starts. The initial category set and community flag seed the state,
 * and init fetches for them.
 */
class MapTabViewModel(
    private val tracksRepository: TracksRepository,
    private val poiRepository: PoiRepository? = null,
    initialOsmCategories: Set<String> = emptySet(),
    initialShowCommunityPois: Boolean = false,
) : ViewModel() {

    private val _uiState = MutableStateFlow(
        MapTabUiState(
            activeOsmCategories = initialOsmCategories,
            showCommunityPois = initialShowCommunityPois,
        ),
    )
    val uiState: StateFlow<MapTabUiState> = _uiState.asStateFlow()

    /**
     * Keeps the last global POI list so that selections can rebuild pois as global plus route POIs
     * without refetching, and clearSelection can restore it.
     */
    private var globalPois: List<Poi> = emptyList()
    /**
     * Read by the OSM refresh for the box size and the zoom argument. It stays 14.0 until the
     * first camera move, which gives a 0.16-degree half-width.
     */
    private var currentCameraZoom = 14.0
    /**
     * kotlinx Mutex is not reentrant, so a method holding it must not call another method that
     * locks it. refreshGlobalPois and selectTrackInternal run without it.
     */
    private val loadMutex = Mutex()

    /**
     * Stays null until the first onCameraMoved, so the first camera move always refreshes.
     */
    private var lastPoiRefreshCenter: Pair<Double, Double>? = null

    init {
        loadTracks()
        observeCacheVersion()
        if (initialOsmCategories.isNotEmpty()) {
            viewModelScope.launch { refreshOsmPoisInternal() }
        }
        if (initialShowCommunityPois) {
            viewModelScope.launch { refreshCommunityPoisInternal() }
        }
    }

    private fun observeCacheVersion() {
        viewModelScope.launch {
            // Reading the current version first means the value StateFlow replays on collect is
            // equal and ignored, so no second load happens right after init.
            var lastVer = tracksRepository.cacheVersion.value
            tracksRepository.cacheVersion.collect { ver ->
                if (ver != lastVer) {
                    lastVer = ver
                    val wasSelected = _uiState.value.selectedItem
                    loadTracksInternal()
                    // A reload drops a vanished selection, and it stays dropped. A selection that
                    // is still listed but null at this point is selected again, which reloads its details.
                    if (wasSelected != null && _uiState.value.selectedItem == null &&
                        _uiState.value.tracks.any { it.id == wasSelected.id }
                    ) {
                        // selectedItem is null here, so prepareSelectTrack does not short-circuit:
                        // it marks the details as loading and a fresh getTrack is launched.
                        selectTrack(wasSelected)
                    }
                }
            }
        }
        // Without a POI repository there is no POI cache to watch.
        val poiRepo = poiRepository ?: return
        viewModelScope.launch {
            var lastPoiVer = poiRepo.cacheVersion.value
            poiRepo.cacheVersion.collect { ver ->
                if (ver != lastPoiVer) {
                    lastPoiVer = ver
                    refreshGlobalPois()
                }
            }
        }
    }

    fun loadTracks() {
        viewModelScope.launch {
            loadTracksInternal()
        }
    }

    /**
     * A failed global POI fetch becomes an empty list without failing the reload. A failed
     * getTracksMap reaches the catch, which only clears isLoading and leaves the tracks and
     * selection as they were. On success, pois is reset to the global POIs only, which drops the
     * route POIs of a kept selection.
     */
    internal suspend fun loadTracksInternal() {
        loadMutex.withLock {
            _uiState.value = _uiState.value.copy(isLoading = true)
            try {
                val result = tracksRepository.getTracksMap()
                globalPois = runCatching { poiRepository?.getGlobalPois() }.getOrNull() ?: emptyList()
                val selected = _uiState.value.selectedItem
                // A selected track that vanished from the map result is dropped; discover previews are kept
                val selectionGone = selected != null &&
                    !selected.id.startsWith("discover:") &&
                    result.items.none { it.id == selected.id }

                _uiState.value = _uiState.value.copy(
                    tracks = result.items,
                    selectedItem = if (selectionGone) null else _uiState.value.selectedItem,
                    selectedTrack = if (selectionGone) null else _uiState.value.selectedTrack,
                    pois = globalPois,
                    source = result.source,
                    cause = result.cause,
                    isLoading = false,
                )
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(isLoading = false)
            }
        }
    }

    fun selectBasemap(style: BasemapStyle) {
        // Also written to the shared store, so other map code that reads BasemapStyleStore sees
        // the same style.
        BasemapStyleStore.currentStyle = style
        _uiState.value = _uiState.value.copy(basemap = style)
    }

    fun toggleOsmCategory(category: String) {
        val newCategories = _uiState.value.activeOsmCategories.toMutableSet().apply {
            // add returns false when the slug is already present, so the set toggles membership.
            if (!add(category)) remove(category)
        }
        _uiState.value = _uiState.value.copy(activeOsmCategories = newCategories)
        viewModelScope.launch { refreshOsmPoisInternal() }
    }

    fun toggleAllOsmCategories() {
        val allSlugs = OsmOverlayCategory.entries.map { it.slug }.toSet()
        // Only the sizes are compared. With 3 categories and 3 active, the set is cleared; with 0
        // to 2 active, every slug is enabled.
        val newCategories = if (_uiState.value.activeOsmCategories.size == allSlugs.size) emptySet() else allSlugs
        _uiState.value = _uiState.value.copy(activeOsmCategories = newCategories)
        viewModelScope.launch { refreshOsmPoisInternal() }
    }

    fun toggleCommunityPois() {
        val next = !_uiState.value.showCommunityPois
        _uiState.value = _uiState.value.copy(
            showCommunityPois = next,
            communityPois = if (next) _uiState.value.communityPois else emptyList(),
        )
        if (next) {
            viewModelScope.launch { refreshCommunityPoisInternal() }
        }
    }

    fun toggleMySavedPlaces() {
        val next = !_uiState.value.showMySavedPlaces
        // The shared PoiConfig flag is set before the refresh is launched; refreshGlobalPois
        // itself never reads showMySavedPlaces.
        PoiConfig.showGlobalPoisOnMap = next
        _uiState.value = _uiState.value.copy(showMySavedPlaces = next)
        viewModelScope.launch { refreshGlobalPois() }
    }

    fun savePoiToMyPlaces(poi: Poi, onSaved: (() -> Unit)? = null) {
        val repo = poiRepository ?: return
        viewModelScope.launch {
            repo.savePoiToMyPlaces(poi, onSaved)
        }
    }

    /**
     * The box has a fixed 0.16-degree half-width whatever the zoom, and its arguments go in lng,
     * lat, lng, lat order. For example, a center of (48.0, 11.0) gives lng 10.84–11.16 and lat
     * 47.84–48.16. Because the flag is checked again after the fetch, a result that arrives after
     * the overlay was turned off is discarded.
     */
    internal suspend fun refreshCommunityPoisInternal() {
        loadMutex.withLock {
            if (!_uiState.value.showCommunityPois) {
                _uiState.value = _uiState.value.copy(communityPois = emptyList())
                return
            }
            val (centerLat, centerLng) = resolveSearchCenter()
            val pois = runCatching {
                poiRepository?.getCommunityPoisInBbox(
                    centerLng - 0.16,
                    centerLat - 0.16,
                    centerLng + 0.16,
                    centerLat + 0.16,
                )
            }.getOrNull() ?: emptyList()
            if (_uiState.value.showCommunityPois) {
                _uiState.value = _uiState.value.copy(communityPois = pois)
            }
        }
    }

    /**
     * Each toggle launches its own refresh, which waits on the mutex, so the last one to run sets
     * osmPois for the latest categories. The check after the fetch keeps an overlay that was
     * emptied meanwhile empty.
     */
    internal suspend fun refreshOsmPoisInternal() {
        loadMutex.withLock {
            val categories = _uiState.value.activeOsmCategories
            if (categories.isEmpty()) {
                _uiState.value = _uiState.value.copy(osmPois = emptyList())
                return
            }
            val (centerLat, centerLng) = resolveSearchCenter()
            val deltaDeg = computeBboxDeltaDeg(currentCameraZoom)
            val minLng = centerLng - deltaDeg
            val minLat = centerLat - deltaDeg
            val maxLng = centerLng + deltaDeg
            val maxLat = centerLat + deltaDeg
            val pois = runCatching {
                poiRepository?.getOsmPoisInBbox(
                    minLng = minLng,
                    minLat = minLat,
                    maxLng = maxLng,
                    maxLat = maxLat,
                    categories = categories.toList(),
                    zoom = currentCameraZoom.toInt().coerceIn(14, 20),
                    limit = 500,
                )
            }.getOrNull() ?: emptyList()
            if (_uiState.value.activeOsmCategories.isEmpty()) {
                _uiState.value = _uiState.value.copy(osmPois = emptyList())
            } else {
                _uiState.value = _uiState.value.copy(osmPois = pois)
            }
        }
    }

    /**
     * The zoom is stored even when the move is too small to refresh, so a zoom-only change takes
     * effect on the next refresh. A refresh happens once either coordinate has moved by at least
     * the threshold.
     */
    fun onCameraMoved(lat: Double, lng: Double, zoom: Double) {
        currentCameraZoom = zoom
        val last = lastPoiRefreshCenter
        if (last != null && abs(lat - last.first) < CAMERA_MOVE_REFRESH_THRESHOLD_DEG && abs(lng - last.second) < CAMERA_MOVE_REFRESH_THRESHOLD_DEG) return
        lastPoiRefreshCenter = lat to lng
        if (_uiState.value.activeOsmCategories.isNotEmpty()) {
            viewModelScope.launch { refreshOsmPoisInternal() }
        }
        if (_uiState.value.showCommunityPois) {
            viewModelScope.launch { refreshCommunityPoisInternal() }
        }
    }

    /**
     * Half-width of the OSM box in degrees. For example, zoom 15.5 gives 0.08, 13.0 gives 0.16, 12
     * gives 0.28 and 10 gives 0.45.
     */
    private fun computeBboxDeltaDeg(zoom: Double): Double = when {
        zoom >= 15 -> 0.08
        zoom >= 13 -> 0.16
        zoom >= 11 -> 0.28
        else -> 0.45
    }

    /**
     * Tries each source in order: the camera snapshot, the selected track's first waypoint, the
     * selected item's start, the destination, then the default center. A start of [11.5, 48.1]
     * gives (48.1, 11.5).
     */
    private fun resolveSearchCenter(): Pair<Double, Double> {
        CameraStateStore.snapshot?.let { snap ->
            return snap.lat to snap.lng
        }
        val s = _uiState.value
        s.selectedTrack?.waypoints?.firstOrNull()?.let { wp -> return wp.lat to wp.lng }
        // startCoordinate is stored as [lng, lat]
        s.selectedItem?.startCoordinate?.takeIf { it.size >= 2 }?.let { c ->
            return c[1] to c[0]
        }
        s.destinationLatLng?.let { return it }
        return DEFAULT_CENTER_LAT to DEFAULT_CENTER_LNG
    }

    /**
     * Discover previews have no route POIs. distinctBy keeps the first occurrence, so a global POI
     * wins over a route POI with the same id.
     */
    internal suspend fun refreshGlobalPois() {
        globalPois = runCatching { poiRepository?.getGlobalPois() }.getOrNull() ?: emptyList()
        val selectedTrackId = _uiState.value.selectedItem?.id
        val routePois = if (selectedTrackId == null || selectedTrackId.startsWith("discover:")) {
            emptyList()
        } else {
            runCatching { poiRepository?.getRoutePois(selectedTrackId) }.getOrNull() ?: emptyList()
        }
        _uiState.value = _uiState.value.copy(
            pois = (globalPois + routePois).distinctBy { it.id },
        )
    }

    /**
     * The selection is cleared both when entering and when leaving discover mode. discoverItems is
     * left as it was when the mode is disabled.
     */
    fun setDiscoverMode(enabled: Boolean) {
        _uiState.value = _uiState.value.copy(
            selectedItem = null,
            selectedTrack = null,
            isDetailLoading = false,
            discoverMode = enabled,
        )
        if (enabled) {
            viewModelScope.launch { loadDiscoverRoutesInternal() }
        }
    }

    internal suspend fun loadDiscoverRoutesInternal() {
        loadMutex.withLock {
            // A failed fetch replaces any earlier items with an empty list.
            val items = runCatching { tracksRepository.getDiscoverRoutes(limit = DISCOVER_ROUTES_LIMIT) }.getOrNull() ?: emptyList()
            _uiState.value = _uiState.value.copy(discoverItems = items)
        }
    }

    fun selectTrack(item: TrackMapItemDto) {
        // Discover items skip prepareSelectTrack's same-id check, so selecting the same preview
        // again re-resolves it. The preview comes from the loaded discoverItems by slug; if the
        // slug is not loaded, selectedTrack is null and nothing is fetched.
        if (item.id.startsWith("discover:")) {
            val selectedItem = item
            val discoverSlug = selectedItem.id.removePrefix("discover:")
            val discoverItem = _uiState.value.discoverItems.find { it.slug == discoverSlug }
            _uiState.value = _uiState.value.copy(
                selectedItem = selectedItem,
                selectedTrack = discoverItem?.toPreviewTrackDto(),
                selectedPoi = null,
                isDetailLoading = false,
            )
            return
        }
        val proceed = prepareSelectTrack(item)
        if (!proceed) return
        viewModelScope.launch {
            selectTrackInternal(item.id)
        }
    }

    /** Updates the selection state; returns true when the track details still have to be loaded. */
    internal fun prepareSelectTrack(item: TrackMapItemDto): Boolean {
        // Reselecting the current item neither reloads nor clears anything.
        if (_uiState.value.selectedItem?.id == item.id) return false
        if (item.id.startsWith("discover:")) {
            val discoverSlug = item.id.removePrefix("discover:")
            val discoverItem = _uiState.value.discoverItems.find { it.slug == discoverSlug }
            _uiState.value = _uiState.value.copy(
                selectedItem = item,
                selectedTrack = discoverItem?.toPreviewTrackDto(),
                selectedPoi = null,
                isDetailLoading = false,
            )
            return false
        }
        // The previous track and POI are cleared so the details panel shows loading rather than
        // stale data.
        _uiState.value = _uiState.value.copy(
            selectedItem = item,
            isDetailLoading = true,
            selectedTrack = null,
            selectedPoi = null,
        )
        return true
    }

    /**
     * This method does not take the mutex, so results can arrive after the selection has changed.
     * The id checks drop them; for example, if track A is selected and then B, A's late result or
     * failure leaves B's state untouched. A failed route POI fetch becomes an empty list; a failed
     * getTrack only clears isDetailLoading.
     */
    internal suspend fun selectTrackInternal(trackId: String) {
        try {
            val result = tracksRepository.getTrack(trackId)
            val routePois = runCatching { poiRepository?.getRoutePois(trackId) }.getOrNull() ?: emptyList()
            if (_uiState.value.selectedItem?.id != trackId) return

            _uiState.value = _uiState.value.copy(
                isDetailLoading = false,
                selectedTrack = result.track,
                pois = (globalPois + routePois).distinctBy { it.id },
            )
        } catch (e: Exception) {
            if (_uiState.value.selectedItem?.id != trackId) return
            _uiState.value = _uiState.value.copy(
                isDetailLoading = false,
            )
        }
    }

    fun saveAndOpenDiscoverTrack(slug: String, onSaved: (String) -> Unit) {
        // While one save is in flight, further calls are ignored. The prefix is stripped, so both
        // "discover:x" and "x" save slug x. onSaved gets the new track id only on success; a
        // failure just clears the flag.
        if (_uiState.value.isSavingDiscoverRoute) return
        val cleanSlug = slug.removePrefix("discover:")
        _uiState.value = _uiState.value.copy(isSavingDiscoverRoute = true)
        viewModelScope.launch {
            try {
                val res = tracksRepository.savePublicRouteCopy(cleanSlug)
                _uiState.value = _uiState.value.copy(isSavingDiscoverRoute = false)
                onSaved(res.trackId)
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(isSavingDiscoverRoute = false)
            }
        }
    }

    fun selectPoi(poi: Poi?) {
        _uiState.value = _uiState.value.copy(selectedPoi = poi)
    }

    /**
     * pois is left as it was. resolveSearchCenter uses this destination only when there is no
     * camera snapshot and no usable selected track or selected item.
     */
    fun selectDestination(lat: Double, lng: Double, name: String? = null) {
        _uiState.value = _uiState.value.copy(
            selectedItem = null,
            selectedTrack = null,
            selectedPoi = null,
            destinationLatLng = lat to lng,
            destinationName = name,
        )
    }

    /**
     * pois goes back to the cached global list, which drops route POIs. isLoading and discoverMode
     * are not touched.
     */
    fun clearSelection() {
        _uiState.value = _uiState.value.copy(
            selectedItem = null,
            selectedTrack = null,
            pois = globalPois,
            selectedPoi = null,
            isDetailLoading = false,
            destinationLatLng = null,
            destinationName = null,
        )
    }
}
