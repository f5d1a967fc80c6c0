/*
 * Holds two suspend helpers. One reports a ride result in a snackbar and then calls preview. The
 * other builds an ElevationCollector from its arguments and runs it in the given input scope.
 */
package app.garage

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.pointer.InputScope
import app.route.ElevationBounds
import app.route.ElevationCollector
import com.cyvedex.app.R

internal suspend fun applyRideResult(snackbarHost: SnackbarHostState, context: Context, totalKm: Double?, preview: () -> Unit, alreadyApplied: Boolean) {
    if (alreadyApplied) {
        snackbarHost.showSnackbar(context.getString(R.string.ride_already_applied))
        preview()
    } else {
        // When the ride is not already applied and totalKm is null, no snackbar is shown and
        // preview is not called.
        totalKm?.let { distance ->
            snackbarHost.showSnackbar(context.getString(R.string.ride_applied, formatDistance(distance)))
            preview()
        }
    }
}

internal suspend fun collectElevation(scope: InputScope, filter: ElevationBounds, elevationSumm: Boolean, fn: (Double) -> Unit, elevationGain: MutableState<Double?>) {
    val collector = ElevationCollector(scope, filter, elevationSumm, fn, elevationGain, null)
    runCollector(scope, collector)
}
