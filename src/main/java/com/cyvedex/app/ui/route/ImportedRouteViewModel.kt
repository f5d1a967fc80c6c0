/*
 * Shows a route imported from a GPX URI or handed over as an already loaded track, and saves it to
 * the user's tracks. Either loader replaces the `state` flow's content, and each cancels any
 * pending GPX load so only the most recent source is shown. `saveTrack` works from the current
 * `Success` snapshot: it creates the track through `TracksRepository`, then stores its POIs. It
 * reports progress through `isSaving` and failures through `saveError`, which `dismissSaveError`
 * clears.
 */
package com.cyvedex.app.ui.route

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvedex.core.track.updateTrackNameStats
import com.cyvedex.data.api.UserError
import com.cyvedex.data.api.toUserError
import com.cyvedex.data.api.dto.CreateTrackRequestDto
import com.cyvedex.data.api.dto.TrackDto
import com.cyvedex.data.repo.TracksRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ImportedRouteViewModel(
    private val tracksRepository: TracksRepository,
) : ViewModel() {

    private val _state = MutableStateFlow<ImportedRouteUiState>(ImportedRouteUiState.Loading)
    val state: StateFlow<ImportedRouteUiState> = _state

    private val _isSaving = MutableStateFlow(false)
    val isSaving: StateFlow<Boolean> = _isSaving

    private val _saveError = MutableStateFlow<UserError?>(null)
    val saveError: StateFlow<UserError?> = _saveError

    /**
     * These remember which source is shown; each loader clears the other's key, so switching
     * between a URI and a preloaded track always reloads.
     */
    private var loadedPreloadedId: String? = null
    private var loadedUri: String? = null
    private var loadJob: Job? = null

    fun loadPreloaded(track: TrackDto) {
        // A repeat call with the same track id is ignored once it is shown.
        if (loadedPreloadedId == track.id && _state.value is ImportedRouteUiState.Success) return
        loadedPreloadedId = track.id
        loadedUri = null
        // This stops a running GPX load from later overwriting the preloaded track.
        loadJob?.cancel()
        // The track is already available, so it is shown directly without a loading state.
        _state.value =
            ImportedRouteUiState.Success(
                track = track,
                pois = emptyList(),
                isSaved = false,
            )
    }

    fun load(
        context: Context,
        gpxUri: String,
    ) {
        // The same URI is reloaded only after an `Error`, so a failed import can be retried while
        // a loading or loaded one is not restarted.
        if (loadedUri == gpxUri && _state.value !is ImportedRouteUiState.Error) return
        loadedUri = gpxUri
        loadedPreloadedId = null
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _state.value = ImportedRouteUiState.Loading
            // Reading the file runs on the IO dispatcher, and whatever state it returns replaces
            // `Loading`.
            val result = withContext(Dispatchers.IO) { loadImportedTrack(context, gpxUri) }
            _state.value = result
        }
    }

    fun dismissSaveError() {
        _saveError.value = null
    }

    fun saveTrack(
        name: String,
        description: String,
        onSuccess: (trackId: String, trackName: String) -> Unit,
    ) {
        // Saving needs a shown track; in any other state the call does nothing. The snapshot taken
        // here is what gets saved and copied at the end.
        val current = (_state.value as? ImportedRouteUiState.Success) ?: return
        viewModelScope.launch {
            _isSaving.value = true
            _saveError.value = null
            try {
                val track = current.track
                // Keep the stats embedded in the name in line with the track's actual stats.
                val effectiveName =
                    updateTrackNameStats(
                        name = name.trim().ifBlank { track.name },
                        distanceKm = track.stats.distanceKm,
                        elevationUpM = track.stats.elevationUpM,
                    )
                // A name of "  " falls back to the track's own name, and a blank description is
                // sent as null.
                val toSave =
                    CreateTrackRequestDto(
                        name = effectiveName,
                        profile = track.profile,
                        description = description.trim().ifBlank { null },
                        colorHex = track.colorHex,
                        waypoints = track.waypoints,
                        cues = track.cues,
                        geometry = track.geometry,
                        stats = track.stats,
                    )
                // If creating the track fails, the outer catch sets `saveError` and the shown
                // state stays unsaved.
                val saved = withContext(Dispatchers.IO) { tracksRepository.createTrack(toSave) }
                if (current.pois.isNotEmpty()) {
                    withContext(Dispatchers.IO) {
                        // Saving POIs is best-effort; a failure here does not fail the save.
                        try {
                            tracksRepository.saveRoutePois(saved.id, current.pois)
                        } catch (e: CancellationException) {
                            // Cancellation is rethrown so only ordinary failures are swallowed.
                            throw e
                        } catch (e: Exception) {
                        }
                    }
                }
                _isSaving.value = false
                // The server's copy replaces the imported track, keeping the POIs, and is marked
                // saved.
                _state.value = current.copy(track = saved, isSaved = true)
                onSuccess(saved.id, effectiveName)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _isSaving.value = false
                // The failure is turned into a `UserError` for display until dismissed.
                _saveError.value = e.toUserError()
            }
        }
    }
}
