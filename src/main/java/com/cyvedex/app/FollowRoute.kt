/*
 * Reads the trackId argument and builds FollowScreen from the container's tracks, routing,
 * active-route and POI dependencies. Its exit callback clears the active route. It then either
 * returns the covered distance to a preceding route screen, or pops and, for a positive distance,
 * opens ride logging. Its back callback only pops and does not touch the active route store.
 */
package com.cyvedex.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.cyvedex.app.di.AppContainer
import com.cyvedex.app.follow.FollowScreen

/** Full-screen Follow route for a saved track. */
@Suppress("FunctionNaming")
@Composable
internal fun FollowRoute(
    appContainer: AppContainer,
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    // Without a trackId nothing is drawn.
    val trackId = backStackEntry.arguments?.getString("trackId") ?: return
    val tracksRepository = appContainer.tracksRepository
    val routingRepository = appContainer.routingRepository
    val activeRouteStore = appContainer.activeRouteStore
    val poiRepository = appContainer.poiRepository
    // Drop the active route on every exit. Coming from the route screen, the ridden distance
    // is handed back to it; from anywhere else a positive distance is offered for logging.
    val onExit = remember(appContainer, navController) {
        { coveredKm: Double? ->
            appContainer.activeRouteStore.clear()
            val previousRoute = navController.previousBackStackEntry?.destination?.route
            // destination.route holds the unexpanded pattern for a parameterised destination, so
            // the comparison uses "route/{trackId}" literally.
            if (previousRoute == "route/{trackId}") {
                navController.previousBackStackEntry?.savedStateHandle
                    ?.set("followedDistanceKm", coveredKm)
                navController.popBackStack()
            } else {
                // The pop comes first, so the follow screen is off the stack before the log-ride
                // destination is pushed.
                navController.popBackStack()
                // A null or 0.0 distance skips logging; 3.2 would open the log-ride flow with 3.2
                // km.
                if (coveredKm != null && coveredKm > 0.0) {
                    navigateToLogRide(appContainer, navController, coveredKm)
                }
            }
            Unit
        }
    }
    val onBack = remember(navController) { { navController.popBackStack(); Unit } }
    FollowScreen(
        trackId = trackId,
        tracksRepository = tracksRepository,
        routingRepository = routingRepository,
        activeRouteStore = activeRouteStore,
        poiRepository = poiRepository,
        styleUrl = "https://tiles.openfreemap.org/styles/liberty",
        onExit = onExit,
        onBack = onBack,
    )
}
