/*
 * Shows the garage screen and passes ride results through this entry's SavedStateHandle. Three
 * keys are collected as Compose state, so any write to them on this entry recomposes the screen.
 * Choosing a bike stores it as the last bike, drops the pending distance key and opens the confirm
 * route. Clearing the ride resets the two result keys.
 */
package com.cyvedex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.cyvedex.app.di.AppContainer
import com.cyvedex.app.ui.garage.GarageScreen

class MainActivityNavGarage(
    private val appContainer: AppContainer,
    private val navController: NavHostController,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // Each key reads as null, or false for the boolean key, until something sets it.
        val pendingLogKm by backStackEntry.savedStateHandle.getStateFlow<Double?>("pendingLogDistanceKm", null).collectAsState()
        val rideLoggedKm by backStackEntry.savedStateHandle.getStateFlow<Double?>("rideLoggedKm", null).collectAsState()
        val rideAlreadyApplied by backStackEntry.savedStateHandle.getStateFlow<Boolean>("rideAlreadyApplied", false).collectAsState()
        val garageRepository = appContainer.garageRepository
        val tracksRepository = appContainer.tracksRepository
        val onClearRide: () -> Unit = remember(backStackEntry) {
            {
                // Setting both keys to null and false sends the flows above back to null and
                // false, which clears the ride result.
                backStackEntry.savedStateHandle.set<Double?>("rideLoggedKm", null)
                backStackEntry.savedStateHandle.set<Boolean>("rideAlreadyApplied", false)
            }
        }
        // pendingLogKm is a remember key, so the lambda is rebuilt whenever the distance changes
        // and never captures a stale value. For example, bike "b1" with 12.5 pending navigates to
        // "confirm/b1?distance=12.5", and with nothing pending it navigates to "confirm/b1".
        val onBikeSelected = remember(appContainer, backStackEntry, navController, pendingLogKm) {
            { bikeId: String ->
                appContainer.rideLogStore.setLastBikeId(bikeId)
                // The key is removed before navigating, but the route still uses pendingLogKm as
                // captured when the lambda was built.
                backStackEntry.savedStateHandle.remove<Any?>("pendingLogDistanceKm")
                // Forward the pending distance only when present.
                val suffix = pendingLogKm?.let { "?distance=$it" } ?: ""
                navController.navigate("confirm/$bikeId$suffix")
            }
        }
        val onBack: () -> Unit = remember(navController) {
            { navController.popBackStack() }
        }
        // Only the repository is told to sign out. This callback does not navigate anywhere.
        val onSignOut: () -> Unit = remember(appContainer) {
            { appContainer.authRepository.signOut() }
        }
        GarageScreen(
            garageRepository, 
            pendingLogKm, 
            rideLoggedKm, 
            rideAlreadyApplied, 
            onClearRide, 
            onBikeSelected, 
            onBack, 
            onSignOut, 
            tracksRepository, 
        )
    }
}
