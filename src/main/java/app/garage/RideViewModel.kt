/*
 * Backs a screen that records ride distance against one bike. findGarage loads that bike into
 * rideState as a Form, or sets NotFound or Error. The screen edits distanceText, distanceIndex,
 * abnormalAllowed and startDate, and checks them with validateDistance. applyDistance then sends
 * one wear request under confirmTrackId and sets appliedResult, or puts an inline error on the
 * form. The form's submitting flag and inline error change only while rideState is a Form, so
 * findGarage should finish before applyDistance.
 */
package app.garage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data.repo.GarageRepository
import app.data.repo.TrackRepository
import app.dto.ApplyWearRequestDto
import app.map5.toErrorState
import kotlinx.coroutines.flow.MutableStateFlow
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.UUID

class RideViewModel(
    private val garageId: String,
    distance: Double?,
    private val garageRepository: GarageRepository,
    savedStateHandle: SavedStateHandle,
    private val tracker: TrackRepository
) : ViewModel() {
    val rideState = MutableStateFlow<RideState>(RideState.Loading)
    val distanceText = MutableStateFlow(distance?.toString().orEmpty())
    val distanceIndex = MutableStateFlow(0)
    val abnormalAllowed = MutableStateFlow(false)
    val startDate = MutableStateFlow(LocalDate.now())
    val appliedResult = MutableStateFlow<RideOutcome?>(null)

    // Stored in the saved state so a recreated view model reuses the same track id.
    val confirmTrackId = savedStateHandle.get<String>("confirm_ride_track_id")
        ?: "manual_${UUID.randomUUID()}".also {
            savedStateHandle["confirm_ride_track_id"] = it
        }

    /**
     * Returns null when the text is usable. For example, "abc" or "0" gives INVALID, "1200" gives
     * TOO_LONG, and "450" gives ABNORMAL unless abnormalAllowed is set. Exactly 300 already counts
     * as abnormal, while exactly 1000 still passes.
     */
    fun validateDistance(): RideComposables.ValidationError? {
        val parsed = distanceText.value.toDoubleOrNull()
            ?: return RideComposables.ValidationError.INVALID
        if (parsed <= 0.0) return RideComposables.ValidationError.INVALID
        if (parsed > 1000.0) return RideComposables.ValidationError.TOO_LONG
        if (parsed >= 300.0 && !abnormalAllowed.value) {
            return RideComposables.ValidationError.ABNORMAL
        }
        return null
    }

    suspend fun findGarage() {
        rideState.value = RideState.Loading
        rideState.value = try {
            // Loads the whole bike list and matches on garageId, so an unknown id gives NotFound
            // rather than an error.
            val bike = garageRepository.fetchBikes().firstOrNull { it.id == garageId }
            if (bike == null) RideState.NotFound else RideState.Form(bike = bike)
        } catch (error: Exception) {
            RideState.Error(error = error.toErrorState())
        }
    }

    suspend fun applyDistance(distance: Double) {
        val activeRideState = rideState.value
        // In any state other than Form the request is still sent, just without the submitting
        // flag.
        if (activeRideState is RideState.Form) {
            rideState.value = activeRideState.copy(isSubmitting = true, inlineError = null)
        }
        try {
            // Scales the entered distance by the factor chosen with distanceIndex.
            val scale = RideComposables.scaleFactors[distanceIndex.value]
            val response = garageRepository.applyWear(
                ApplyWearRequestDto(
                    bikeId = garageId,
                    trackId = confirmTrackId,
                    distanceKm = distance,
                    date = startDate.value.atStartOfDay(ZoneOffset.UTC).toString(),
                    multiplier = scale.toDouble()
                )
            )
            // The server answers "Already applied" when this track was counted before.
            appliedResult.value = if (response.message == "Already applied") {
                RideOutcome.Applied.AlreadyApplied
            } else {
                // For example, 10.0 km with a factor of 1.5 gives WearDistance(15.0).
                RideOutcome.Applied.WearDistance(distance * scale)
            }
        } catch (error: Exception) {
            // Reads the state again because it may have changed while the request was suspended.
            val failedRideState = rideState.value
            if (failedRideState is RideState.Form) {
                rideState.value = failedRideState.copy(
                    isSubmitting = false,
                    inlineError = error.toErrorState()
                )
            }
        }
    }
}
