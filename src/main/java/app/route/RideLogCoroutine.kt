/*
 * Asks the user, through a snackbar with a log-ride action, whether to log a finished route's
 * distance as a ride. run prefers the profile of the loaded route state over the route details. It
 * skips walking or foot profiles and distances under 0.05 km, and otherwise suspends until the
 * snackbar ends. onComplete runs on both of these paths.
 */
package app.route

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.routing.RouteDetails
import com.cyvedex.app.R

internal class RideLogCoroutine(
    private val distanceKm: Double?,
    private val route: RouteDetails?,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val onLogRide: (Double) -> Unit,
    private val onComplete: () -> Unit,
    private val operationInProgress: MutableState<Boolean>,
    private val routeState: State<RouteLoadState>,
) {
    suspend fun run() {
        // A null distance returns early, leaving the in-progress flag untouched and onComplete
        // uncalled.
        val distanceKm = distanceKm ?: return
        operationInProgress.value = true
        val loaded = routeState.value as? RouteLoaded
        val profile = loaded?.ride?.profile ?: route?.profile
        // Walking routes and very short distances are not offered for logging.
        if (profile.equals("walking", ignoreCase = true) ||
            profile.equals("foot", ignoreCase = true) ||
            !(distanceKm >= 0.05)
        ) {
            // The negated comparison also skips a NaN distance, since NaN >= 0.05 is false.
            onComplete()
            return
        }
        val message = context.getString(R.string.route_log_ride_prompt, distanceKm)
        val actionLabel = context.getString(R.string.garage_log_ride)
        val result = snackbarHostState.showSnackbar(
            message,
            actionLabel,
            duration = SnackbarDuration.Long,
        )
        if (result == SnackbarResult.ActionPerformed) {
            onLogRide(distanceKm)
        }
        onComplete()
    }
}
