/*
 * Hands the repository, snapshot and callbacks to RideComposables.saveRecordedRide with today's
 * local date.
 */
package app.garage

import app.data.repo.TrackRepository
import app.navigation.ActiveRideSnapshot
import java.time.LocalDate

private suspend fun scheduleSync(
    source: TrackRepository,
    target: ActiveRideSnapshot,
    onSuccess: () -> Unit,
    onFailure: () -> Unit
) {
    RideComposables.saveRecordedRide(source, target, LocalDate.now(), onSuccess, onFailure)
}
