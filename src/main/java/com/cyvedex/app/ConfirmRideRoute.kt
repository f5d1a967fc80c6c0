/*
 * Reads the bike id and an optional distance from the back-stack entry and passes them, with the
 * garage and tracks repositories, to ConfirmRideScreen. The screen's apply outcome becomes a value
 * on the previous entry's SavedStateHandle, followed by a pop. Both callbacks are remembered, so
 * recomposition reuses the same lambdas while their keys stay unchanged.
 */
package com.cyvedex.app

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.cyvedex.app.R
import com.cyvedex.app.di.AppContainer
import com.cyvedex.app.ui.garage.ConfirmRideScreen
import com.cyvedex.app.ui.garage.formatKm

/** Full-screen Confirm-Ride route: the screen plus the Applied/Already-applied navigate-up. */
@Suppress("FunctionNaming")
@Composable
internal fun ConfirmRideRoute(
    appContainer: AppContainer,
    navController: NavHostController,
    context: Context,
    backStackEntry: NavBackStackEntry,
) {
    // Returning early leaves the destination blank when the bikeId argument is absent.
    val bikeId = backStackEntry.arguments?.getString("bikeId") ?: return
    // A missing or non-numeric distance, such as "abc", becomes null instead of throwing, so the
    // screen starts with no preset distance.
    val distance = backStackEntry.arguments?.getString("distance")?.toDoubleOrNull()
    val garageRepository = appContainer.garageRepository
    val tracksRepository = appContainer.tracksRepository
    // Context is a key as well because the toasts use it; a new context yields a new callback.
    val onApplyResult = remember(navController, context) {
        { applyResult: com.cyvedex.app.ui.garage.ApplyWearOutcome ->
            // Hand the outcome back to the previous entry via its SavedStateHandle, then pop
            // the full-screen modal. A toast is shown only when that entry is not the Garage.
            val previous = navController.previousBackStackEntry
            // With no previous entry this is false, so a toast still appears even though no result
            // can be stored.
            val fromGarage = previous?.destination?.route == "garage"
            when (applyResult) {
                is com.cyvedex.app.ui.garage.ApplyWearOutcome.Applied -> {
                    // The previous destination must read this same "rideLoggedKm" key to receive
                    // the applied distance.
                    previous?.savedStateHandle?.set("rideLoggedKm", applyResult.wearKm)
                    if (!fromGarage) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.ride_applied, applyResult.wearKm.formatKm()),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }

                com.cyvedex.app.ui.garage.ApplyWearOutcome.AlreadyApplied -> {
                    // This uses a separate boolean key, so a receiver can tell this case apart
                    // from a logged distance.
                    previous?.savedStateHandle?.set("rideAlreadyApplied", true)
                    if (!fromGarage) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.ride_already_applied),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }
            }
            // The previous entry is captured before this pop; reading previousBackStackEntry
            // afterwards would refer to a different entry.
            navController.popBackStack()
            Unit
        }
    }
    val onBack = remember(navController) { { navController.popBackStack(); Unit } }
    ConfirmRideScreen(
        bikeId = bikeId,
        initialDistanceKm = distance,
        garageRepository = garageRepository,
        onApplied = onApplyResult,
        onNavigateUp = onBack,
        tracksRepository = tracksRepository,
    )
}
