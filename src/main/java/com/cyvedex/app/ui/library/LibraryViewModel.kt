/*
 * Keeps the library screen's track list and derives what is shown from the filter mode, search
 * text, selected profile and a near-me toggle. Loads run through loadInternal under a mutex, which
 * fetches either discover routes or the user's tracks (or trash). Every filter or data change ends
 * in emitSuccess, which rebuilds a Success state from the private fields they all share. Favorite
 * and restore change the list at once and put it back if the repository call throws. A new
 * repository cache version triggers a reload, and loadGeneration lets loadMore drop pages that
 * belong to a list that has since been replaced.
 */
package com.cyvedex.app.ui.library

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyvedex.core.geo.haversineKm
import com.cyvedex.core.track.getTrackDisplayName
import com.cyvedex.data.api.toUserError
import com.cyvedex.data.api.dto.TrackMapItemDto
import com.cyvedex.data.api.dto.toTrackMapItemDto
import com.cyvedex.data.repo.OfflineRegionRepository
import com.cyvedex.data.repo.TracksFailureCause
import com.cyvedex.data.repo.TracksRepository
import com.cyvedex.data.repo.TracksSource
import com.cyvedex.map.CameraStateStore

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * By default, distances are measured from the stored camera snapshot, or from the default snapshot
 * when none is stored.
 */
class LibraryViewModel(
    private val tracksRepository: TracksRepository,
    private val offlineRegionRepository: OfflineRegionRepository? = null,
    private val userReferenceProvider: () -> Pair<Double, Double> = {
        val snap = CameraStateStore.snapshot ?: CameraStateStore.defaultSnapshot
        snap.lat to snap.lng
    },
) : ViewModel() {

    private val _state = MutableStateFlow<LibraryUiState>(LibraryUiState.Loading)
    val state: StateFlow<LibraryUiState> = _state

    // Holds the user's tracks, or the trash folder after a TRASH load, with loadMore pages
    // appended; COMMUNITY mode reads communityItems instead.
    private var allItems: List<TrackMapItemDto> = emptyList()
    /** The search text; Compose state, so the search field shows it across tabs and keeps up with typing. */
    var activeQuery: String by mutableStateOf("")
        private set
    private var activeProfile: String? = null
    private var activeFilterMode: LibraryFilterMode = LibraryFilterMode.ALL
    private var nearMeOnly: Boolean = false
    // Built from both offline regions and locally stored tracks, so a track counts as offline if
    // either source lists it.
    private var offlineTrackIds: Set<String> = emptySet()
    private var offlineFallbackItems: List<TrackMapItemDto> = emptyList()
    // Null means there are no further pages, and loadMore then returns without fetching.
    private var nextOffset: Int? = null
    private var loadingMore = false
    // Raised on each successful load; loadMore compares it with the value it captured to spot a
    // reload that happened mid-request.
    private var loadGeneration = 0
    private var loading = false
    private var failureCause: TracksFailureCause? = null
    private var dataSource: TracksSource = TracksSource.NETWORK

    private val loadMutex = Mutex()

    init {
        viewModelScope.launch {
            // Only a version that differs from the one read here causes a reload, so the value
            // already present at start does not trigger an extra load.
            var previousVersion = tracksRepository.cacheVersion.value
            tracksRepository.cacheVersion.collect { version ->
                if (version != previousVersion) {
                    previousVersion = version
                    loadInternal()
                }
            }
        }
    }

    private var communityItems: List<TrackMapItemDto> = emptyList()

    internal fun distanceFromUserKm(item: TrackMapItemDto): Double? {
        // startCoordinate is read as [lon, lat]; with fewer than two entries there is no distance.
        if (item.startCoordinate.size < 2) return null
        val (userLat, userLon) = userReferenceProvider()
        val lon = item.startCoordinate[0]
        val lat = item.startCoordinate[1]
        // A NaN or infinite coordinate yields null, so the item is left out of near-me results and
        // sorts last in community mode.
        if (lat.isInfinite() || lat.isNaN() || lon.isInfinite() || lon.isNaN()) return null
        return haversineKm(userLat, userLon, lat, lon)
    }

    /** Tracks visible for the active library mode before text search. */
    private fun modeFilteredItems(): List<TrackMapItemDto> = when (activeFilterMode) {
        LibraryFilterMode.ALL -> allItems
        LibraryFilterMode.COMMUNITY -> communityItems
        LibraryFilterMode.FAVORITES -> allItems.filter { it.isFavorite }
        LibraryFilterMode.OFFLINE -> {
            // Server items win; local items are added only when their id is missing there.
            // Example: server has A, local has A and B, so the result is server A followed by
            // local B.
            val fromServer = allItems.filter { it.id in offlineTrackIds }
            fromServer + offlineFallbackItems.filter { local ->
                fromServer.none { it.id == local.id }
            }
        }
        // TRASH shows allItems unchanged because loadInternal fetched the trash folder into it.
        LibraryFilterMode.TRASH -> allItems
    }

    private fun queryFilteredItems(): List<TrackMapItemDto> {
        val modeFiltered = modeFilteredItems()
        if (activeQuery.isBlank()) return modeFiltered
        // A query matches either the raw name or its display name, case-insensitively.
        return modeFiltered.filter { item ->
            item.name.contains(activeQuery, ignoreCase = true) ||
                getTrackDisplayName(item.name).contains(activeQuery, ignoreCase = true)
        }
    }

    private fun filteredItems(): List<TrackMapItemDto> {
        val queryFiltered = queryFilteredItems()

        val profileFiltered = if (activeProfile == null) {
            queryFiltered
        } else {
            queryFiltered.filter { it.profile == activeProfile }
        }

        // Near-me keeps tracks within 50 km, nearest first, and drops tracks with no distance.
        // Example: 12, 60 and 3 km give the 3 km track, then the 12 km one.
        if (nearMeOnly) {
            return profileFiltered
                .mapNotNull { item ->
                    val distance = distanceFromUserKm(item)
                    if (distance != null && distance <= 50.0) item to distance else null
                }
                .sortedBy { it.second }
                .map { it.first }
        }

        if (activeFilterMode == LibraryFilterMode.COMMUNITY) {
            // Unknown distances count as Double.MAX_VALUE and so go last; sortedWith is stable, so
            // ties keep their loaded order.
            return profileFiltered.sortedWith(
                Comparator { a, b ->
                    val da = distanceFromUserKm(a) ?: Double.MAX_VALUE
                    val db = distanceFromUserKm(b) ?: Double.MAX_VALUE
                    da.compareTo(db)
                },
            )
        }

        return profileFiltered
    }

    fun selectProfile(profile: String?) {
        activeProfile = profile
        // Outside Success the choice is only stored and takes effect at the next emitSuccess.
        if (_state.value is LibraryUiState.Success) {
            emitSuccess()
        }
    }

    fun toggleNearMe() {
        setNearMeOnly(!nearMeOnly)
    }

    fun setNearMeOnly(enabled: Boolean) {
        if (nearMeOnly == enabled) return
        nearMeOnly = enabled
        if (_state.value is LibraryUiState.Success) {
            emitSuccess()
        }
    }

    fun selectFilterMode(
        mode: LibraryFilterMode,
        autoLoad: Boolean = true,
    ) {
        val wasTrash = activeFilterMode == LibraryFilterMode.TRASH
        val nowTrash = mode == LibraryFilterMode.TRASH
        val wasCommunity = activeFilterMode == LibraryFilterMode.COMMUNITY
        val nowCommunity = mode == LibraryFilterMode.COMMUNITY
        // Modes in the same TRASH/COMMUNITY group share the same fetched data, so only a re-filter
        // is needed. Example: ALL to FAVORITES re-emits, while ALL to TRASH or COMMUNITY to ALL
        // reloads unless autoLoad is false.
        if (wasTrash == nowTrash && wasCommunity == nowCommunity) {
            if (activeFilterMode == mode) return
            activeFilterMode = mode
            if (_state.value is LibraryUiState.Success) emitSuccess()
            return
        }
        activeFilterMode = mode
        if (autoLoad) {
            load()
        } else if (_state.value is LibraryUiState.Success) {
            emitSuccess()
        }
    }

    private fun emitSuccess() {
        val currentItems = filteredItems()
        // Distances are computed only for the displayed items; items without a usable coordinate
        // have no entry.
        val distances = currentItems
            .mapNotNull { item -> distanceFromUserKm(item)?.let { item.id to it } }
            .toMap()
        // Profiles come from the list before the profile and near-me filters, so choosing a
        // profile does not hide the other choices.
        val profiles = queryFilteredItems()
            .map { it.profile }
            .distinct()
        _state.value = LibraryUiState.Success(
            items = currentItems,
            profiles = profiles,
            selectedProfile = activeProfile,
            filterMode = activeFilterMode,
            nearMeOnly = nearMeOnly,
            distancesKm = distances,
            source = dataSource,
            nextOffset = nextOffset,
            cause = failureCause,
            isLoading = loading,
        )
    }

    fun toggleFavorite(item: TrackMapItemDto) {
        // The target is derived from the passed item, not from allItems, so a stale item flips
        // relative to its own value.
        val targetValue = !item.isFavorite

        // The list changes before the network call, so the UI responds immediately.
        applyFavorite(item.id, targetValue)

        viewModelScope.launch {
            setFavoriteInternal(item, targetValue)
        }
    }

    internal fun applyFavorite(id: String, isFavorite: Boolean) {
        allItems = allItems.map { current ->
            if (current.id == id) current.copy(isFavorite = isFavorite) else current
        }
        emitSuccess()
    }

    internal suspend fun setFavoriteInternal(item: TrackMapItemDto, targetValue: Boolean) {
        try {
            tracksRepository.setFavorite(item.id, targetValue)
        } catch (e: Exception) {
            android.util.Log.e("LibraryViewModel", "Favorite toggle failed: ${e.message}")
            // On failure the item's original favorite value is written back.
            allItems = allItems.map { current ->
                if (current.id == item.id) current.copy(isFavorite = item.isFavorite) else current
            }
            emitSuccess()
        }
    }

    fun restoreTrack(item: TrackMapItemDto) {
        // The track leaves the current list at once; restoreTrackInternal puts it back if the call
        // fails.
        allItems = allItems.filter { it.id != item.id }
        emitSuccess()

        viewModelScope.launch {
            restoreTrackInternal(item)
        }
    }

    internal suspend fun restoreTrackInternal(item: TrackMapItemDto) {
        try {
            tracksRepository.restoreTrack(item.id)
        } catch (e: Exception) {
            android.util.Log.e("LibraryViewModel", "Restore track failed: ${e.message}")
            // A failed restore reinserts the track at the front, not at its former position.
            allItems = listOf(item) + allItems
            emitSuccess()
        }
    }

    fun load(onComplete: (() -> Unit)? = null) {
        viewModelScope.launch {
            loadInternal(onComplete = onComplete)
        }
    }

    private suspend fun refreshOfflineSnapshots() {
        // A throwing call or a null repository both give empty lists, so offline data can never
        // make a load fail.
        val offlineRegions = runCatching {
            offlineRegionRepository?.listRegions().orEmpty()
        }.getOrDefault(emptyList())
        val localOfflineItems = runCatching {
            offlineRegionRepository?.listOfflineTracksAsMapItems().orEmpty()
        }.getOrDefault(emptyList())
        offlineTrackIds = (offlineRegions.map { it.trackId } + localOfflineItems.map { it.id }).toSet()
        offlineFallbackItems = localOfflineItems
    }

    internal suspend fun loadInternal(onComplete: (() -> Unit)? = null) {
        // The mutex serializes loads, so a cache-version reload and a user-triggered load cannot
        // interleave their writes to the shared fields.
        loadMutex.withLock {
            loading = true
            // With a list already shown, the list stays up with isLoading set, rather than
            // switching to Loading.
            if (_state.value is LibraryUiState.Success) {
                emitSuccess()
            } else {
                _state.value = LibraryUiState.Loading
            }
            val startTime = android.os.SystemClock.elapsedRealtime()
            try {
                refreshOfflineSnapshots()
                if (activeFilterMode == LibraryFilterMode.COMMUNITY) {
                    // Discover routes come as one fetch of up to 50; a null nextOffset turns
                    // paging off.
                    val discover = tracksRepository.getDiscoverRoutes(limit = 50)
                    communityItems = discover.map { it.toTrackMapItemDto() }
                    nextOffset = null
                    dataSource = TracksSource.NETWORK
                    failureCause = null
                } else {
                    val folder = if (activeFilterMode == LibraryFilterMode.TRASH) "trash" else null
                    val result = tracksRepository.getTracksMap(folder = folder)
                    allItems = result.items
                    nextOffset = result.nextOffset
                    dataSource = result.source
                    failureCause = result.cause
                }
                // A page requested before this list replaced the old one belongs to the old one.
                loadGeneration++
                loading = false
                emitSuccess()
                android.util.Log.d(
                    "Perf:LibraryViewModel",
                    "load done in ${android.os.SystemClock.elapsedRealtime() - startTime}ms",
                )
            } catch (e: Exception) {
                // An error state appears only when there is no list yet; otherwise the old list
                // stays and just drops its loading flag.
                loading = false
                if (_state.value !is LibraryUiState.Success) {
                    _state.value = LibraryUiState.Error(e.toUserError())
                } else {
                    emitSuccess()
                }
                android.util.Log.e(
                    "Perf:LibraryViewModel",
                    "load failed in ${android.os.SystemClock.elapsedRealtime() - startTime}ms: ${e.message}",
                )
            } finally {
                // Runs whether the load succeeded or threw.
                onComplete?.invoke()
            }
        }
    }

    fun loadMore() {
        val offset = nextOffset ?: return
        // A page request already in flight makes further calls return without fetching.
        if (loadingMore) return
        loadingMore = true
        val folder = if (activeFilterMode == LibraryFilterMode.TRASH) "trash" else null
        // Captured before launch, so a reload that finishes during the fetch makes the result be
        // dropped.
        val generation = loadGeneration
        viewModelScope.launch {
            try {
                val result = tracksRepository.getTracksMap(offset = offset, folder = folder)
                // A page requested before the latest reload belongs to an older list.
                if (generation != loadGeneration) return@launch
                // distinctBy keeps the first copy of each id, so overlap between pages adds no
                // duplicates.
                allItems = (allItems + result.items).distinctBy { it.id }
                nextOffset = result.nextOffset
                emitSuccess()
            } catch (e: Exception) {
                android.util.Log.e("LibraryViewModel", "loadMore failed: ${e.message}")
            } finally {
                loadingMore = false
            }
        }
    }

    fun search(query: String) {
        // The query is stored even outside Success and is applied at the next emit.
        activeQuery = query
        if (_state.value is LibraryUiState.Success) {
            emitSuccess()
        }
    }
}
