/*
 * Drives the route screen: it loads one track (a regular track, a public "discover:" route or a
 * "shared:" route), exposes it with its snapped POIs as RouteUiState, and runs the offline
 * download, OSM POI overlay, basemap choice, cloning and share-link actions against it. Each
 * action is exposed as StateFlows backed by private MutableStateFlows and runs in viewModelScope.
 * load sets currentTrackId, which cloneTrack, createOrLoadShareLink and revokeShareLink use as
 * their target. A successful load also re-triggers the OSM POI fetch, because refreshOsmPois reads
 * the track from the current Success state. Switching to a different track id resets the share,
 * OSM and offline state that belonged to the previous track.
 */
package com.cyvedex.app.ui.route

import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvedex.core.poi.Poi
import com.cyvedex.core.poi.snappedAndSortedAlongRoute
import com.cyvedex.data.api.UserError
import com.cyvedex.data.api.dto.TrackDto
import com.cyvedex.data.api.dto.lineStringCoordinates
import com.cyvedex.data.api.dto.toTrackDto
import com.cyvedex.data.api.toUserError
import com.cyvedex.data.offline.OfflineDownloadResult
import com.cyvedex.data.repo.OfflineRegionRepository
import com.cyvedex.data.repo.PoiRepository
import com.cyvedex.data.repo.TracksRepository
import com.cyvedex.data.repo.TracksSource
import com.cyvedex.map.BasemapStyle
import com.cyvedex.map.BasemapStyleStore
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class RouteViewModel(
    internal val tracksRepository: TracksRepository,
    private val offlineRegionRepository: OfflineRegionRepository,
    private val poiRepository: PoiRepository? = null,
) : ViewModel() {
    /**
     * Starts as Loading until the first load finishes. Other methods, such as refreshOsmPois and
     * reverseCurrentTrack, only act when it holds Success.
     */
    internal val _state = MutableStateFlow<RouteUiState>(RouteUiState.Loading)
    val state: StateFlow<RouteUiState> = _state
    private val _offlineState =
        MutableStateFlow<OfflineDownloadUiState>(OfflineDownloadUiState.Idle)
    /**
     * Kept so that cancelDownload and a track switch in load can cancel the running download.
     */
    private var downloadJob: Job? = null
    /**
     * Holds the running load; load cancels it before starting another, so a slower earlier request
     * cannot overwrite the newer state.
     */
    private var loadJob: Job? = null

    val offlineState: StateFlow<OfflineDownloadUiState> = _offlineState

    private val _basemapStyle =
        MutableStateFlow(BasemapStyleStore.currentStyle)
    val basemapStyle: StateFlow<BasemapStyle> = _basemapStyle

    fun selectBasemap(style: BasemapStyle) {
        // Writes the choice back to the shared store as well as the local flow, so a later
        // ViewModel starts from the same style.
        BasemapStyleStore.currentStyle = style
        _basemapStyle.value = style
    }

    private val _activeOsmCategories = MutableStateFlow<Set<String>>(emptySet())
    val activeOsmCategories: StateFlow<Set<String>> = _activeOsmCategories

    private val _osmPois = MutableStateFlow<List<Poi>>(emptyList())
    val osmPois: StateFlow<List<Poi>> = _osmPois

    private var osmPoisJob: Job? = null

    fun toggleOsmCategory(category: String) {
        val current = _activeOsmCategories.value
        // Adds the category if it is absent and removes it if present; for example {"peak"}
        // toggled with "peak" becomes the empty set, which clears the overlay without fetching.
        val next = if (category in current) current - category else current + category
        _activeOsmCategories.value = next
        refreshOsmPois(next)
    }

    /**
     * Fetches OSM POIs for the loaded track's bbox with the active category
     * filter. Bbox is derived from the track's coordinates with a small pad
     * so peaks/POIs slightly outside the line still show. No filter, no
     * repository or no loaded track → empty list (no fetch). Cancelled and
     * replaced on filter change so rapid toggling doesn't stack requests.
     */
    private fun refreshOsmPois(categories: Set<String>) {
        // Cancelled before the checks, so even a request that ends in an empty list stops an older
        // fetch from publishing stale pins.
        osmPoisJob?.cancel()
        val repo = poiRepository
        // While load has set Loading, this is null and the overlay is cleared; load calls back in
        // after Success.
        val track = (_state.value as? RouteUiState.Success)?.track
        if (repo == null || track == null || categories.isEmpty()) {
            _osmPois.value = emptyList()
            return
        }
        val coords = lineStringCoordinates(track)
        // With no usable coordinates these return early without launching a fetch, so the current
        // list stays as it was.
        val minLng = coords.mapNotNull { it.getOrNull(0) }.minOrNull() ?: return
        val maxLng = coords.mapNotNull { it.getOrNull(0) }.maxOrNull() ?: return
        val minLat = coords.mapNotNull { it.getOrNull(1) }.minOrNull() ?: return
        val maxLat = coords.mapNotNull { it.getOrNull(1) }.maxOrNull() ?: return
        // ~0.03° pad ≈ 3 km — enough to surface peaks just off the line.
        val pad = 0.03
        osmPoisJob = viewModelScope.launch {
            // A failed OSM request becomes an empty list rather than an error, so the overlay
            // simply shows nothing.
            val osm = runCatching {
                repo.getOsmPoisInBbox(
                    minLng = minLng - pad,
                    minLat = minLat - pad,
                    maxLng = maxLng + pad,
                    maxLat = maxLat + pad,
                    categories = categories.toList(),
                )
            }.getOrDefault(emptyList())
            // Community POIs nearby, fetched after the OSM ones via the bbox
            // path (no filter list needed).
            val community = runCatching {
                // Uses the same padded box; a failure here only drops the photo merge and leaves
                // the OSM pins intact.
                repo.getCommunityPoisInBbox(
                    minLng = minLng - pad,
                    minLat = minLat - pad,
                    maxLng = maxLng + pad,
                    maxLat = maxLat + pad,
                )
            }.getOrDefault(emptyList())
            // Match community POIs to OSM pins within 0.0006°; for each match,
            // merge the community photos into the OSM card's photos list
            // (distinct, at most 5).
            val merged = if (community.isEmpty()) osm else osm.map { osmPoi ->
                val matchingPhotos = community
                    .filter { abs(it.lng - osmPoi.lng) < 0.0006 && abs(it.lat - osmPoi.lat) < 0.0006 }
                    .flatMap { it.photos }
                // Example: an OSM pin at lng 10.0000 matches a community POI at 10.0004
                // (difference 0.0004 < 0.0006), but not one at 10.0007. If the pin has 3 photos
                // and 4 match, the combined 7 are de-duplicated, then cut to 5.
                if (matchingPhotos.isEmpty()) osmPoi
                else osmPoi.copy(photos = (osmPoi.photos + matchingPhotos).distinct().take(5))
            }
            // Snap pins to the route line and sort by track index, so list,
            // map and highlight all line up to the polyline.
            _osmPois.value = snappedAndSortedAlongRoute(merged, coords)
        }
    }

    fun load(trackId: String) {
        Log.d("RouteViewModel", "load started: $trackId")
        // On the first call currentTrackId is "", so any non-empty id counts as a change.
        // Reloading the same id keeps the share link and offline status.
        val trackChanged = currentTrackId != trackId
        currentTrackId = trackId
        // Reset share link when switching to a different track.
        if (trackChanged) {
            _shareUrl.value = null
            _shareId.value = null
            _isSharingLink.value = false
            osmPoisJob?.cancel()
            _osmPois.value = emptyList()
            // The offline state belongs to the previous track.
            downloadJob?.cancel()
            downloadJob = null
            _offlineState.value = OfflineDownloadUiState.Idle
        }
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val startedAt = SystemClock.elapsedRealtime()
            // Set inside the coroutine, after the previous job was cancelled, so the screen shows
            // Loading for every reload, including a retry of the same id.
            _state.value = RouteUiState.Loading
            try {
                val success = loadTrackState(trackId)
                val elapsed = SystemClock.elapsedRealtime() - startedAt
                Log.d("Perf:RouteViewModel", "load success in ${elapsed}ms: ${success.track.id}")
                _state.value = success
                // Re-run the OSM POI fetch with the current filter for the
                // newly loaded track.
                if (_activeOsmCategories.value.isNotEmpty()) {
                    // Needed because refreshOsmPois bails out while the state is Loading; an empty
                    // filter needs no fetch.
                    refreshOsmPois(_activeOsmCategories.value)
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                // Rethrown because CancellationException is an Exception subclass and would
                // otherwise be shown as an Error when a newer load replaces this one.
                throw e
            } catch (e: Exception) {
                val elapsed = SystemClock.elapsedRealtime() - startedAt
                Log.e("Perf:RouteViewModel", "load failed in ${elapsed}ms: ${e.message}", e)
                _state.value = RouteUiState.Error(e.toUserError())
            }
        }
    }

    /**
     * Ids prefixed with "discover:{slug}" load a public route and ids prefixed
     * with "shared:{token}" load a shared route; anything else is a regular track.
     */
    private suspend fun loadTrackState(trackId: String): RouteUiState.Success {
        // The prefix check runs before the regular lookup, so a "discover:" or "shared:" id never
        // reaches tracksRepository.getTrack.
        if (trackId.startsWith("discover:")) {
            val slug = trackId.removePrefix("discover:")
            return loadDiscoverTrackState(slug)
        }
        if (trackId.startsWith("shared:")) {
            val token = trackId.removePrefix("shared:")
            return loadSharedTrackState(token)
        }
        val result = tracksRepository.getTrack(trackId)
        val coordinates = lineStringCoordinates(result.track)
        // A missing repository (null) or a failing POI call both yield an empty list, so POI
        // trouble never fails the track load.
        val rawPois = runCatching { poiRepository?.getRoutePois(trackId) }.getOrNull() ?: emptyList()
        val pois = snappedAndSortedAlongRoute(rawPois, coordinates)
        // Counts as downloaded if either store knows the track; a failure to list regions counts
        // as not downloaded.
        val isDownloaded = offlineRegionRepository.getOfflineTrack(trackId) != null ||
            runCatching { offlineRegionRepository.listRegions().any { it.trackId == trackId } }.getOrDefault(false)
        // Only Idle is promoted, so an in-progress download or a result message that has not been
        // dismissed is not overwritten.
        if (isDownloaded && _offlineState.value is OfflineDownloadUiState.Idle) {
            _offlineState.value = OfflineDownloadUiState.Completed
        }
        return RouteUiState.Success(
            track = result.track,
            source = result.source,
            cause = result.cause,
            pois = pois,
        )
    }

    private suspend fun loadDiscoverTrackState(slug: String): RouteUiState.Success {
        val detail = tracksRepository.getPublicRouteDetail(slug)
        val track = detail.toTrackDto()
        val coordinates = lineStringCoordinates(track)
        // mapIndexedNotNull numbers entries by their position in the original list, so skipped
        // entries leave gaps. If the second entry has fewer than two coordinates, the ids are
        // pub_0 and pub_2.
        val pois = detail.pois.mapIndexedNotNull { index, dto ->
            // dto.coordinate is GeoJSON [lng, lat]
            dto.coordinate.takeIf { it.size >= 2 }?.let { coord ->
                Poi(
                    id = "pub_${index}",
                    name = dto.name,
                    type = dto.type,
                    lat = coord[1],
                    lng = coord[0],
                    description = dto.description,
                )
            }
        }
        // Public routes are always reported as network-sourced with no cause, as they come
        // straight from getPublicRouteDetail.
        return RouteUiState.Success(
            track = track,
            source = TracksSource.NETWORK,
            cause = null,
            pois = snappedAndSortedAlongRoute(pois, coordinates),
        )
    }

    private suspend fun loadSharedTrackState(token: String): RouteUiState.Success {
        val route = tracksRepository.getSharedRoute(token)
        val track = route.toTrackDto(token)
        val coordinates = lineStringCoordinates(track)
        // Same mapping as the discover path, but reading dto.coordinates and prefixing ids with
        // shared_; indexes again count skipped entries.
        val pois = route.pois.mapIndexedNotNull { index, dto ->
            // dto.coordinates is GeoJSON [lng, lat]
            dto.coordinates.takeIf { it.size >= 2 }?.let { coord ->
                Poi(
                    id = "shared_${index}",
                    name = dto.name,
                    type = dto.type,
                    lat = coord[1],
                    lng = coord[0],
                    description = dto.description,
                )
            }
        }
        return RouteUiState.Success(
            track = track,
            source = TracksSource.NETWORK,
            cause = null,
            pois = snappedAndSortedAlongRoute(pois, coordinates),
        )
    }

    /**
     * Adds a POI to the track.
     * No-op if the repository isn't bound or the name is blank.
     */
    fun addPoi(trackId: String, name: String, type: String, description: String?, lat: Double, lng: Double) {
        // Only the name is trimmed and checked; type and description are passed on as given.
        val repo = poiRepository ?: return
        val trimmedName = name.trim()
        if (trimmedName.isEmpty()) return
        viewModelScope.launch {
            // A failure is only logged (in addPoiAndRefresh); no state changes and the caller is not told.
            addPoiAndRefresh(
                repository = repo,
                trimmedName = trimmedName,
                type = type,
                lng = lng,
                lat = lat,
                description = description,
                trackId = trackId,
            )
        }
    }

    fun deletePoi(trackId: String, poiId: String) {
        val repo = poiRepository ?: return
        // Returns silently when there is no POI repository; the outcome of the deletion is handled
        // inside deletePoiAndRefresh.
        viewModelScope.launch { deletePoiAndRefresh(repo, poiId, trackId) }
    }

    fun delete(trackId: String, onDeleted: () -> Unit) {
        viewModelScope.launch {
            try {
                tracksRepository.deleteTrack(trackId)
                // Called only after the repository call returns without throwing.
                onDeleted()
            } catch (e: Exception) {
                // A failed deletion replaces even a loaded Success with Error, so the route screen
                // shows the error instead of the track.
                _state.value = RouteUiState.Error(e.toUserError())
            }
        }
    }

    fun downloadOffline(track: TrackDto) {
        if (_offlineState.value is OfflineDownloadUiState.Downloading) {
            // Ignores a second request while one is running, so two downloads never share the
            // progress state.
            return
        }
        Log.d("RouteViewModel", "downloadOffline started: ${track.id}")
        downloadJob = viewModelScope.launch {
            _offlineState.value = OfflineDownloadUiState.Downloading(0)
            try {
                val result = offlineRegionRepository.downloadTrack(track) { progress ->
                    if (_offlineState.value is OfflineDownloadUiState.Downloading) {
                        _offlineState.value = OfflineDownloadUiState.Downloading(progress)
                    }
                }
                Log.d("RouteViewModel", "downloadOffline result: $result")
                _offlineState.value = when (result) {
                    is OfflineDownloadResult.Success -> OfflineDownloadUiState.Success
                    is OfflineDownloadResult.BudgetExceeded -> {
                        // Carries the estimated tile count so the UI can explain why the download
                        // was refused.
                        OfflineDownloadUiState.BudgetExceeded(result.estimatedTiles)
                    }
                    is OfflineDownloadResult.Error -> {
                        OfflineDownloadUiState.Error(result.message)
                    }
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                // Download cancelled — return to Idle.
                _offlineState.value = OfflineDownloadUiState.Idle
                throw e
            }
        }
    }

    /**
     * Cancels the in-flight download Job; downloadOffline catches the
     * CancellationException and resets state to Idle.
     */
    fun cancelDownload() {
        downloadJob?.cancel()
        // Cleared so a later cancel call has nothing to act on.
        downloadJob = null
    }

    fun dismissOfflineMessage() {
        // A dismissed Success becomes Completed, so the track still reads as downloaded; every
        // other state, including BudgetExceeded and Error, returns to Idle.
        _offlineState.value = if (_offlineState.value is OfflineDownloadUiState.Success) {
            OfflineDownloadUiState.Completed
        } else {
            OfflineDownloadUiState.Idle
        }
    }

    fun reverseCurrentTrack() {
        // Does nothing unless a track is loaded.
        val current = _state.value as? RouteUiState.Success ?: return
        val reversed = reverseTrackDto(current.track)
        val coordinates = lineStringCoordinates(reversed)
        // Re-snapping sorts the POIs by their index on the reversed line, so the list order
        // follows the new direction.
        val pois = snappedAndSortedAlongRoute(current.pois, coordinates)
        _state.value = current.copy(track = reversed, pois = pois)
        // The OSM pins are only re-ordered, not fetched again, because reversing keeps the same
        // bounding box.
        if (_osmPois.value.isNotEmpty()) {
            _osmPois.value = snappedAndSortedAlongRoute(_osmPois.value, coordinates)
        }
    }

    private val _shareUrl = MutableStateFlow<String?>(null)
    val shareUrl: StateFlow<String?> = _shareUrl

    private val _shareId = MutableStateFlow<String?>(null)
    val shareId: StateFlow<String?> = _shareId

    private val _isSharingLink = MutableStateFlow(false)
    val isSharingLink: StateFlow<Boolean> = _isSharingLink

    /**
     * Stays "" until load runs; the share and clone methods then fall back to the id of the loaded
     * Success track.
     */
    private var currentTrackId: String = ""

    /**
     * Clone the current track as a personal (cloned) route.
     * [onCloned] receives the new track ID; [onError] receives a [UserError] on failure.
     */
    fun cloneTrack(
        onCloned: (String) -> Unit,
        onError: (UserError) -> Unit = {},
    ) {
        val targetId = currentTrackId.ifBlank {
            (_state.value as? RouteUiState.Success)?.track?.id ?: ""
        }
        // Nothing is launched and no callback fires when no track id is known.
        if (targetId.isBlank()) return
        viewModelScope.launch {
            cloneTrackAndReport(targetId, onCloned, onError)
        }
    }

    /**
     * If an active share already exists for the current track, reuses it and
     * returns the existing URL immediately. Otherwise creates a new one.
     * Discovery and shared routes get their public URL derived from the id.
     */
    fun createOrLoadShareLink(
        onReady: (String) -> Unit = {},
        onError: (UserError) -> Unit = {},
    ) {
        val targetId = currentTrackId.ifBlank {
            (_state.value as? RouteUiState.Success)?.track?.id ?: ""
        }
        if (targetId.isBlank()) return
        // Guards against a second request while a lookup, creation or revocation is in flight.
        if (_isSharingLink.value) return
        // trimEnd ensures the paths below are joined with a single slash.
        val baseUrl = "https://routes.example".trimEnd('/')
        if (targetId.startsWith("discover:")) {
            val slug = targetId.removePrefix("discover:")
            val derivedUrl = "$baseUrl/r/$slug"
            // shareId stays null for derived links, so revokeShareLink returns early for these
            // routes.
            _shareId.value = null
            _shareUrl.value = derivedUrl
            // Discover and shared links are built from the id alone, without a network call or the
            // busy flag.
            onReady(derivedUrl)
            return
        }
        if (targetId.startsWith("shared:")) {
            val token = targetId.removePrefix("shared:")
            val derivedUrl = "$baseUrl/shared/$token"
            _shareId.value = null
            _shareUrl.value = derivedUrl
            onReady(derivedUrl)
            return
        }
        viewModelScope.launch {
            _isSharingLink.value = true
            try {
                // A failing lookup is treated as "no active share", so the code goes on to create
                // a new one.
                val activeShares = runCatching { tracksRepository.getActiveTrackShare(targetId) }
                    .getOrNull()
                // A blank URL counts as no existing share.
                val existingUrl = activeShares?.url?.takeIf { it.isNotBlank() }
                if (activeShares != null && existingUrl != null) {
                    _shareId.value = activeShares.shareId
                    _shareUrl.value = existingUrl
                    _isSharingLink.value = false
                    onReady(existingUrl)
                    return@launch
                }
                // Unlike the lookup, a failure here reaches the catch below and is reported
                // through onError.
                val share = tracksRepository.createTrackShare(targetId)
                _shareId.value = share.shareId
                _shareUrl.value = share.url
                _isSharingLink.value = false
                onReady(share.url)
            } catch (e: kotlinx.coroutines.CancellationException) {
                // The busy flag is cleared on every exit path, so later share or revoke calls are
                // not blocked.
                _isSharingLink.value = false
                throw e
            } catch (e: Exception) {
                _isSharingLink.value = false
                onError(e.toUserError())
            }
        }
    }

    /**
     * Revokes the active share link of the current track and clears
     * shareId/shareUrl. Does nothing when no share link is active.
     */
    fun revokeShareLink(
        onRevoked: () -> Unit = {},
        onError: (UserError) -> Unit = {},
    ) {
        val targetId = currentTrackId.ifBlank {
            (_state.value as? RouteUiState.Success)?.track?.id ?: ""
        }
        // Checked before the track id: with no active share nothing happens and no callback fires.
        val currentShareId = _shareId.value ?: return
        if (targetId.isBlank()) return
        if (_isSharingLink.value) return
        viewModelScope.launch {
            _isSharingLink.value = true
            try {
                tracksRepository.revokeTrackShare(targetId, currentShareId)
                // Cleared only after the server call returns without throwing. On failure the
                // existing link stays visible and onError receives the mapped error.
                _shareId.value = null
                _shareUrl.value = null
                _isSharingLink.value = false
                onRevoked()
            } catch (e: kotlinx.coroutines.CancellationException) {
                _isSharingLink.value = false
                throw e
            } catch (e: Exception) {
                _isSharingLink.value = false
                onError(e.toUserError())
            }
        }
    }
}
