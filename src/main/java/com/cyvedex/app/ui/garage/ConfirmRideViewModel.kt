/*
 * Drives the ride-confirmation screen for one bike. loadBike finds the bike in the garage list and
 * shows it as a Form state. Distance, wear option, acknowledgement and date each live in their own
 * flow, and applyWear sends them together as one wear request. The result goes to applyOutcome,
 * and the screen clears it with consumeApplyOutcome. The trackId is kept in SavedStateHandle and
 * sent with every request, so repeated submits from one screen instance carry the same id.
 * Recorded tracks are saved separately through the optional tracks repository.
 */
package com.cyvedex.app.ui.garage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvedex.app.follow.ActiveRideSnapshot
import com.cyvedex.data.api.toUserError
import com.cyvedex.data.api.dto.ApplyWearRequestDto
import com.cyvedex.data.repo.GarageRepository
import com.cyvedex.data.repo.TracksRepository
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ConfirmRideViewModel(
    private val bikeId: String,
    private val initialDistance: Double?,
    private val garageRepository: GarageRepository,
    private val savedStateHandle: SavedStateHandle,
    private val tracksRepository: TracksRepository? = null,
) : ViewModel() {

    private val _state = MutableStateFlow<ConfirmRideUiState>(ConfirmRideUiState.Loading)
    val state: StateFlow<ConfirmRideUiState> = _state

    /**
     * A null initial distance gives empty text; 12.5 gives "12.5".
     */
    private val _distanceText = MutableStateFlow(initialDistance?.toString().orEmpty())
    val distanceText: StateFlow<String> = _distanceText

    /**
     * Used as an index into WEAR_MULTIPLIERS when the request is built in applyWearInternal.
     */
    private val _selectedWearIndex = MutableStateFlow(0)
    val selectedWearIndex: StateFlow<Int> = _selectedWearIndex

    private val _abnormalDistanceAcknowledged = MutableStateFlow(false)
    val abnormalDistanceAcknowledged: StateFlow<Boolean> = _abnormalDistanceAcknowledged

    /**
     * Starts as today's date in the system default zone.
     */
    private val _rideDate = MutableStateFlow(LocalDate.now())
    val rideDate: StateFlow<LocalDate> = _rideDate

    private val _applyOutcome = MutableStateFlow<ApplyWearOutcome?>(null)
    val applyOutcome: StateFlow<ApplyWearOutcome?> = _applyOutcome

    /** Один раз на инстанс экрана. В savedStateHandle — переживает пересоздание Activity. */
    val trackId: String = savedStateHandle[KEY_TRACK_ID]
        ?: ("manual_" + UUID.randomUUID())
            .also { savedStateHandle[KEY_TRACK_ID] = it }

    fun loadBike() {
        viewModelScope.launch { loadBikeInternal() }
    }

    /** Оставляем только цифры и точки. */
    fun onDistanceChange(value: String) {
        _distanceText.value = value.filter { it.isDigit() || it == '.' }
    }

    fun onWearOptionSelected(index: Int) {
        _selectedWearIndex.value = index
    }

    fun onAbnormalDistanceAcknowledged(acknowledged: Boolean) {
        _abnormalDistanceAcknowledged.value = acknowledged
    }

    fun onRideDateChange(date: LocalDate) {
        _rideDate.value = date
    }

    fun validationError(): RideDistanceError? =
        validateRideDistanceKm(_distanceText.value, _abnormalDistanceAcknowledged.value)

    fun applyWear() {
        // Empty or unparsable text returns silently, with no state change.
        val distance = _distanceText.value.toDoubleOrNull() ?: return
        if (validationError() != null) return
        // Checks the same rule the screen shows, so a blocked submit never sets the submitting
        // flag.
        viewModelScope.launch { applyWearInternal(distance) }
    }

    internal suspend fun loadBikeInternal() {
        // Resets to Loading on every call, including retries from an Error state.
        _state.value = ConfirmRideUiState.Loading
        try {
            // Fetches the whole bike list and matches by id; no match gives BikeNotFound instead
            // of an error.
            val bike = garageRepository.getBikes().firstOrNull { it.id == bikeId }
                ?: run {
                    _state.value = ConfirmRideUiState.BikeNotFound
                    return
                }
            _state.value = ConfirmRideUiState.Form(bike)
        } catch (e: Exception) {
            _state.value = ConfirmRideUiState.Error(e.toUserError())
        }
    }

    internal suspend fun applyWearInternal(distance: Double) {
        // Only has an effect while in Form state; otherwise the request is still sent but no
        // spinner or inline error is shown.
        updateForm { it.copy(submitting = true, inlineError = null) }
        try {
            val wearMultiplier = WEAR_MULTIPLIERS[_selectedWearIndex.value]
            // The picked day is sent as its midnight in UTC, written with a Z offset.
            val isoDate = _rideDate.value.atStartOfDay(ZoneOffset.UTC).toString()
            val response = garageRepository.applyWear(
                ApplyWearRequestDto(
                    bikeId = bikeId,
                    trackId = trackId,
                    distanceKm = distance,
                    date = isoDate,
                    multiplier = wearMultiplier,
                )
            )
            // A response with this exact message becomes AlreadyApplied. Any other message counts
            // as a fresh application.
            val outcome = if (response.message == ALREADY_APPLIED_MESSAGE) {
                ApplyWearOutcome.AlreadyApplied
            } else {
                // The reported wear is distance times multiplier, e.g. 20 km with 1.5 gives
                // Applied(30.0).
                ApplyWearOutcome.Applied(distance * wearMultiplier)
            }
            // On success submitting stays true; the screen reacts to the outcome instead.
            _applyOutcome.value = outcome
        } catch (e: Exception) {
            // Only the failure path clears submitting, so the form can be sent again.
            updateForm { it.copy(submitting = false, inlineError = e.toUserError()) }
        }
    }

    /** Сбрасывает результат применения износа, чтобы он не обработался повторно. */
    fun consumeApplyOutcome() { _applyOutcome.value = null }

    /**
     * Сохраняет записанный трек; по результату вызывает onSaved или onError.
     */
    fun saveRecordedTrack(
        snapshot: ActiveRideSnapshot,
        onSaved: () -> Unit,
        onError: () -> Unit,
    ) {
        viewModelScope.launch { saveRecordedTrackInternal(snapshot, onSaved, onError) }
    }

    internal suspend fun saveRecordedTrackInternal(
        snapshot: ActiveRideSnapshot,
        onSaved: () -> Unit,
        onError: () -> Unit,
    ) {
        // Without a tracks repository, onError runs at once.
        val repo = tracksRepository ?: return onError()
        saveRecordedTrackSnapshot(repo, snapshot, _rideDate.value, onSaved, onError)
    }

    /**
     * Does nothing when the state is Loading, BikeNotFound or Error.
     */
    private fun updateForm(transform: (ConfirmRideUiState.Form) -> ConfirmRideUiState.Form) {
        val current = _state.value
        if (current is ConfirmRideUiState.Form) _state.value = transform(current)
    }

    private companion object {
        /**
         * Key under which trackId survives Activity recreation.
         */
        const val KEY_TRACK_ID = "confirm_ride_track_id"
        const val ALREADY_APPLIED_MESSAGE = "Already applied"
    }
}
