/*
 * Keeps one MapViewState in a StateFlow and updates it only by copying the current value and
 * writing the copy back. The init block starts separate coroutines that load discover routes,
 * regular routes with POIs, merged route POIs, and, if already switched on, OSM and community
 * POIs. fetchTracks, discoverTracks, loadNearbyTracks and loadFilteredTracks hold fetchMutex, so
 * their read-copy-write steps don't overlap. The cached allTracks list is refilled by mergeTracks
 * and discoverTracks, and publishTracks and loadTrack read it back. Most repository failures turn
 * into empty lists through runCatching.
 */
package app.map4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repo.PoiRepository
import app.data.repo.TrackRepository
import app.map.RouteOverlay
import app.poi.Poi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Владеет состоянием MapViewState.
class MapViewModel(
    private val tracksRepository: TrackRepository,
    private val tracksApi: PoiRepository?,
    activeOsmCategories: Set<String>,
    showCommunityPois: Boolean,
) : ViewModel() {

    var lastCenter: Pair<Double, Double>? = null

    /**
     * Only the two constructor flags are set here; all other fields keep MapViewState's defaults
     * until the loaders fill them.
     */
    private val _state = MutableStateFlow(
        MapViewState(
            activeOsmCategories = activeOsmCategories,
            showCommunityPois = showCommunityPois,
        )
    )
    val state: StateFlow<MapViewState> = _state.asStateFlow()

    // Полный список треков (для merge route-POI), не входящий в state.
    private var allTracks: List<Poi> = emptyList()

    // Текущий зум карты: от него зависит радиус OSM-запроса.
    var zoom: Double = 14.0

    /**
     * Shared by the four loaders only; mergeTracks and loadTrack write state without taking it.
     */
    private val fetchMutex = Mutex()

    init {
        // Both of these take fetchMutex, so their bodies run one after the other, even though they
        // are launched side by side.
        viewModelScope.launch { fetchTracks() }
        viewModelScope.launch { discoverTracks() }

        if (tracksApi != null) {
            viewModelScope.launch { mergeTracks() }
        }

        // Загружаем OSM/community POI, если пользователь их уже включил.
        if (activeOsmCategories.isNotEmpty()) {
            viewModelScope.launch { loadFilteredTracks() }
        }
        if (showCommunityPois) {
            viewModelScope.launch { loadNearbyTracks() }
        }
    }

    /** Подмешать route-POI к списку обычных треков и опубликовать в state. */
    suspend fun mergeTracks() {
        // Passing null for all four bounds gives the unbounded request; a failure or a missing
        // tracksApi sets allTracks to empty.
        allTracks = runCatching { tracksApi?.fetchPoisInBounds(null, null, null, null) }.getOrNull().orEmpty()
        // Route-POI не запрашиваются для discover:* маршрутов.
        var routePois: List<Poi> = emptyList()
        val selectedId = _state.value.selectedItem?.id
        // Route POIs are requested only for a selected item whose id does not start with
        // "discover:".
        if (selectedId != null && !selectedId.startsWith("discover:")) {
            routePois = runCatching { tracksApi?.loadRoutePois(selectedId) }.getOrNull().orEmpty()
        }
        val current = _state.value
        // distinctBy keeps the first item for each id, so allTracks wins: [a,b] plus route [b,c]
        // gives [a,b,c], with b taken from allTracks.
        _state.value = current.copy(pois = (allTracks + routePois).distinctBy { it.id })
    }

    /** Сбросить выбор и показать обычные треки. */
    fun publishTracks() {
        val current = _state.value
        _state.value = current.copy(
            pois = allTracks,
            selectedTrack = null,
            selectedItem = null,
            selectedPoi = null,
            isLoadingTrack = false,
            destinationLatLng = null,
            destinationName = null,
        )
    }

    suspend fun fetchTracks() = fetchMutex.withLock {
        // A failed request gives an empty list, which replaces the previous discoverRoutes.
        val discovered = runCatching { tracksRepository.discoverRoutes(30) }
            .getOrNull()
            .orEmpty()
        val current = _state.value
        _state.value = current.copy(discoverRoutes = discovered)
    }

    suspend fun discoverTracks() = fetchMutex.withLock {
        // The catch block below clears this flag again, so a failed fetchRoutes does not leave the
        // spinner on.
        _state.value = _state.value.copy(isLoading = true)

        try {
            val result = tracksRepository.fetchRoutes()

            val rawPois = runCatching { tracksApi?.fetchPoisInBounds(null, null, null, null) }.getOrNull().orEmpty()
            allTracks = rawPois

            // Если текущий выбранный трек пропал из нового списка — отпустить его.
            val current = _state.value
            val selectedItem = current.selectedItem
            // The selection is kept if its id is still in the new items or it is a "discover:"
            // route; with no selection both branches below give null anyway.
            val stillThere = selectedItem?.id in result.items.map { it.id } ||
                    selectedItem?.id?.startsWith("discover:") == true
            _state.value = current.copy(
                items = result.items,
                pois = rawPois,
                selectedTrack = if (stillThere) current.selectedTrack else null,
                selectedItem = if (stillThere) current.selectedItem else null,
                dataSource = result.source,
                dataCause = result.cause,
                isLoading = false,
            )
        } catch (e: Exception) {
            _state.value = _state.value.copy(isLoading = false)
        }
    }

    /** Community POI загружаются только если пользователь включил их. */
    suspend fun loadNearbyTracks(): Unit = fetchMutex.withLock {
        // When turned off, the list is cleared before any request is made.
        if (!_state.value.showCommunityPois) {
            _state.value = _state.value.copy(showMySavedPlaces = emptyList())
            return
        }
        val (lat, lng) = currentBounds()
        // This is a fixed half-width in degrees, so the box around the centre is 0.32° on each
        // side, whatever the zoom.
        val d = 0.16
        val nearby = runCatching {
            tracksApi?.fetchCommunityPois(lng - d, lat - d, lng + d, lat + d, zoom = 12, limit = 200)
        }.getOrNull().orEmpty()
        // The flag is checked again after the request, so a result that arrives late cannot bring
        // the list back.
        if (!_state.value.showCommunityPois) return  // выключили, пока шёл запрос
        _state.value = _state.value.copy(showMySavedPlaces = nearby)
    }

    /** OSM POI-фильтры только если включены. */
    suspend fun loadFilteredTracks(): Unit = fetchMutex.withLock {
        if (_state.value.activeOsmCategories.isEmpty()) {
            _state.value = _state.value.copy(osmPois = emptyList())
            return
        }
        val (lat, lng) = currentBounds()
        // The box gets narrower as zoom rises: zoom 14 gives 0.16 and zoom 10 gives 0.45.
        val d = when { zoom >= 15.0 -> 0.08; zoom >= 13.0 -> 0.16; zoom >= 11.0 -> 0.28; else -> 0.45 }
        val qMinLng = lng - d; val qMinLat = lat - d
        val qMaxLng = lng + d; val qMaxLat = lat + d
        val fetched = runCatching {
            // The zoom is truncated and then clamped, so 12.7 gives 14 and 21.3 gives 20.
            val osmZoom = zoom.toInt().coerceIn(14, 20)
            tracksApi?.fetchOsmPois(
                qMinLng, qMinLat, qMaxLng, qMaxLat,
                _state.value.activeOsmCategories.toList(), zoom = osmZoom, limit = 500,
            )
        }.getOrNull().orEmpty()
        // The categories may have been cleared while the request was running, and then the fetched
        // result is dropped.
        if (_state.value.activeOsmCategories.isEmpty()) {
            _state.value = _state.value.copy(osmPois = emptyList())
        } else {
            _state.value = _state.value.copy(osmPois = fetched)
        }
    }

    /** Текущие координаты центра для POI-запроса: камера → трек → старт маршрута → пункт назначения → дефолт. */
    private fun currentBounds(): Pair<Double, Double> =
        RouteOverlay.cameraCache?.let { it.lat to it.lng }
        ?: _state.value.selectedTrack?.waypoints?.firstOrNull()
            ?.let { it.lat to it.lng }
        ?: _state.value.selectedItem?.startCoordinate?.takeIf { it.size >= 2 }?.let { it[1] to it[0] }
        ?: _state.value.destinationLatLng
        ?: (53.9 to 27.56)

    fun selectPoi(poi: Poi?) {
        _state.value = _state.value.copy(selectedPoi = poi)
    }

    /** Загрузить трек и его route-POI; применяется, только если маршрут всё ещё выбран. */
    suspend fun loadTrack(trackId: String) {
        // If getTrack throws, the catch below runs; if only loadRoutePois fails, the result is
        // just an empty route list.
        try {
            val loaded = tracksRepository.getTrack(trackId)
            val routePois = runCatching { tracksApi?.loadRoutePois(trackId) }.getOrNull().orEmpty()
            // A result is applied only if the user has not switched to another route while the
            // load was running.
            if (_state.value.selectedItem?.id == trackId) {
                val current = _state.value
                _state.value = current.copy(
                    selectedTrack = loaded.track,
                    pois = (allTracks + routePois).distinctBy { it.id },
                    isLoadingTrack = false,
                )
            }
        } catch (e: Exception) {
            // Even on failure, isLoadingTrack is cleared only for the route that is still
            // selected.
            if (_state.value.selectedItem?.id == trackId) {
                _state.value = _state.value.copy(isLoadingTrack = false)
            }
        }
    }
}
