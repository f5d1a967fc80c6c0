/*
 * Holds the track list screen's state. It loads tracks from a repository, merges in offline data,
 * filters and sorts them in memory, and publishes one TracksState to observers. refreshTracks runs
 * under a mutex and, depending on filterMode, fetches either discovered routes or the track list,
 * then calls publishTracks. publishTracks reads the private fields to build a SuccessState.
 * Refresh, setMode and the favorite and download failure paths all write those fields, so a change
 * only becomes visible after publishTracks runs.
 */
package app.tracks

import activity.format.ActivityTitles
import app.data.repo.DataSource
import app.data.repo.FailureCause
import app.data.repo.OfflinePackRepository
import app.data.repo.TrackRepository
import app.dto.TrackMapItemDto
import app.map3.RouteUtils
import app.map5.toErrorState
import app.mapper.ActivityMapper
import app.navigation.DefaultsSupplier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TracksViewModel(
    private val tracksRepository: TrackRepository,
    private val remoteDataSource : OfflinePackRepository?,
) : ViewModel() {

    /**
     * Starts as LoadingState. The refresh and error paths check whether it is already a
     * SuccessState, so an existing list stays on screen instead of being replaced.
     */
    private val recordTrackingState         : MutableStateFlow<TracksState> = MutableStateFlow( LoadingState)
    val state               : StateFlow<TracksState>         = recordTrackingState

    private var nextPage: Int? = null
    private var loadError: FailureCause? = null
    private var loading: Boolean = false
    private var refreshing: Boolean = false
    private var searchText: String = ""
    private var artistFilter: String? = null
    private var nearbyOnly: Boolean = false
    private var filterMode: TrackFilter = TrackFilter.ALL
    private var dataSource: DataSource = DataSource.NETWORK
    private var allTracks: List<TrackMapItemDto> = emptyList()
    private var communityTracks: List<TrackMapItemDto> = emptyList()
    private var offlineIds: Set<String> = emptySet()
    private var offlineTracks: List<TrackMapItemDto> = emptyList()
    /**
     * Reads the lagoon location from the active config on every call.
     */
    private val userLocation: () -> Pair<Double, Double> = {
        DefaultsSupplier.activeConfig.locations.lagoon
    }

    private val refreshMutex = Mutex()

    /**
     * startCoordinate is read as longitude then latitude, so [10.0, 45.0] gives sLng 10 and sLat
     * 45. The result is null when there are fewer than two values or either value is NaN or
     * infinite.
     */
    fun distanceFromUser(item: TrackMapItemDto): Double? {
        val start = item.startCoordinate
        if (start.size < 2) return null
        val (uLat, uLng) = userLocation()
        val sLng = start[0]; val sLat = start[1]
        if (sLat.isInfinite() || sLat.isNaN() || sLng.isInfinite() || sLng.isNaN()) return null
        return RouteUtils.haversineDistance(uLat, uLng, sLat, sLng)
    }

    private fun publishTracks() {
        var filtered = selectTracks()
        artistFilter?.let { filtered = filtered.filter { t -> t.profile == it } }

        // Nearby mode keeps only tracks with a distance of at most 50.0 and orders them nearest
        // first, dropping tracks whose distance is null. Community mode keeps every track, and
        // compareBy places tracks with a null distance first.
        if (nearbyOnly) {
            filtered = filtered
                .mapNotNull { t -> distanceFromUser(t)?.takeIf { it <= 50.0 }?.let { t to it } }
                .sortedWith(compareBy { it.second })
                .map { it.first }
        } else if (filterMode == TrackFilter.COMMUNITY) {
            filtered = filtered.sortedWith(compareBy { distanceFromUser(it) })
        }

        // Only tracks with a computable distance get an entry, keyed by track id.
        val distances = filtered.mapNotNull { t ->
            distanceFromUser(t)?.let { t.id to it }
        }.toMap()

        // Profiles come from the selection before the artist filter, so the picker still offers
        // every profile once one is chosen. Search text does narrow them, and toSet keeps
        // first-seen order.
        val allProfiles = selectTracks().map { it.profile }.toSet().toList()

        recordTrackingState.value = SuccessState(
            tracks           = filtered,
            profiles         = allProfiles,
            selectedProfile  = artistFilter,
            filterMode       = filterMode,
            nearbyOnly       = nearbyOnly,
            trackDistances   = distances,
            dataSource       = dataSource,
            nextPage         = nextPage,
            loadMoreError    = loadError,
            isLoadingMore    = loading,
        )
    }


    private suspend fun refreshTracks(onRefreshed: (() -> Unit)?) {
        // The mutex makes a second refresh wait for the first one to finish. Publishing with
        // loading set to true keeps the current list visible while marking it as loading.
        refreshMutex.withLock {
            loading = true
            if (recordTrackingState.value is SuccessState) publishTracks() else recordTrackingState.value = LoadingState

            val start = android.os.SystemClock.elapsedRealtime()
            try {
                refreshOfflineState()
                when (filterMode) {
                    TrackFilter.COMMUNITY -> {
                        // Discovered routes have no paging, so nextPage and loadError are cleared.
                        val discover = tracksRepository.discoverRoutes(50)
                        communityTracks = discover.map { ActivityMapper.toTrackMapItem(it) }
                        nextPage = null; dataSource = DataSource.NETWORK; loadError = null
                    }
                    else -> {
                        // Only TRASH asks for a scoped list. ALL, FAVORITES and OFFLINE share the
                        // same unscoped allTracks and filter it locally.
                        val scope = if (filterMode == TrackFilter.TRASH) "trash" else null
                        tracksRepository.fetchTracks(scope = scope).also {
                            allTracks = it.items; nextPage = it.nextOffset
                            dataSource = it.source; loadError = it.cause
                        }
                    }
                }
                loading = false
                publishTracks()
                val totalMs = android.os.SystemClock.elapsedRealtime() - start
            } catch (e: Exception) {
                loading = false
                // An ErrorState is shown only when no list was displayed yet. Otherwise the old
                // list is republished with loading cleared. The finally block runs the callback in
                // both cases.
                if (recordTrackingState.value !is SuccessState) recordTrackingState.value = ErrorState(e.toErrorState())
                else publishTracks()
                val totalMs = android.os.SystemClock.elapsedRealtime() - start
            } finally { onRefreshed?.invoke() }
        }
    }

    private fun selectTracks(): List<TrackMapItemDto> {
        val source = when (filterMode) {
            TrackFilter.ALL -> allTracks
            TrackFilter.COMMUNITY -> communityTracks
            TrackFilter.FAVORITES -> allTracks.filter { it.isFavorite }
            TrackFilter.OFFLINE -> {
                val local = allTracks.filter { it.id in offlineIds }
                // Example: with allTracks ids a and b, offlineIds {b, c} and server summary c, the
                // result is b then c. Server entries whose ids already appear locally are skipped.
                local + offlineTracks.filter { off -> local.none { it.id == off.id } }
            }
            TrackFilter.TRASH -> allTracks
        }
        // Matching is a case-insensitive prefix test on either the raw name or the name after
        // ActivityTitles.stripSuffixes. Blank search text skips filtering.
        return if (searchText.isNotBlank()) source.filter {
            it.name.startsWith(searchText, ignoreCase = true) ||
                ActivityTitles.stripSuffixes(it.name).startsWith(searchText, ignoreCase = true) } else source
    }

    // Any failure while reading offline data falls back to an empty list.
    private suspend fun refreshOfflineState() {
        // Region entries contribute only track ids, while route summaries supply both ids and the
        // offline items themselves.
        val local = runCatching { remoteDataSource?.fetchRegions()?.map { it.trackId } ?: emptyList() }.getOrDefault(emptyList())
        val server = runCatching { remoteDataSource?.routeSummaries() ?: emptyList() }.getOrDefault(emptyList())
        offlineIds = (local + server.map { it.id }).toSet()
        offlineTracks = server
    }

    private suspend fun downloadTrack(item: TrackMapItemDto) {
        try {
            tracksRepository.fetchTrack(item.id)
        } catch (_: Exception) {
            // Put the item back at the front of the list when the request fails
            allTracks = RouteUtils.singletonListOf(item) + allTracks
            publishTracks()
        }
    }

    fun setMode(mode: TrackFilter, shouldRefresh: Boolean) {
        if (filterMode == mode) return
        val prev = filterMode
        filterMode = mode
        // A refetch is needed only when crossing into or out of TRASH or COMMUNITY, because the
        // other modes reuse allTracks. ALL to FAVORITES just republishes, while ALL to TRASH
        // refetches. When shouldRefresh is false, the view is only republished if a list is
        // already shown.
        val needsNetworkFetch = (prev == TrackFilter.TRASH) != (mode == TrackFilter.TRASH)
        val needsDiscoverFetch = (prev == TrackFilter.COMMUNITY) != (mode == TrackFilter.COMMUNITY)
        if ((needsNetworkFetch || needsDiscoverFetch) && shouldRefresh) viewModelScope.launch { refreshTracks(null) }
        else if (recordTrackingState.value is SuccessState) publishTracks()
    }

    private suspend fun setFavorite(item: TrackMapItemDto, value: Boolean) {
        try {
            tracksRepository.setFavorite(item.id, value)
        } catch (e: Exception) {
            // On failure, the entry gets back the favorite flag carried by the passed item, which
            // is its value before the change.
            allTracks = allTracks.map { if (it.id == item.id) it.withFavorite(item.isFavorite) else it }
            publishTracks()
        }
    }

    /**
     * The initial load starts as soon as the view model is created, with no completion callback.
     */
    init { viewModelScope.launch { refreshTracks(null) } }

}
