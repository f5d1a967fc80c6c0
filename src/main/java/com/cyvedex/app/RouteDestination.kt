/*
 * Shows a stored track chosen by the "trackId" argument and wires RouteScreen to the
 * AppContainer's repositories and to navigation. Two values arrive from other screens through this
 * entry's saved state: "followedDistanceKm" and "trackSavedName". The import destinations write
 * the second right after they navigate here. Each is collected as Compose state and paired with a
 * callback that removes its key, so RouteScreen can clear a value once it has used it.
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
import com.cyvedex.app.ui.route.RouteScreen
import com.cyvedex.data.api.dto.TrackDto

class RouteDestination(
    private val appContainer: AppContainer,
    private val navController: NavHostController,
) {

    @Composable
    fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // An entry without "trackId" renders nothing.
        val trackId = backStackEntry.arguments?.getString("trackId") ?: return

        // Both flows default to null until a value is written to the key, and collectAsState
        // recomposes the screen when one is.
        val followedDistanceKm by backStackEntry.savedStateHandle
            .getStateFlow<Double?>("followedDistanceKm", null)
            .collectAsState()
        val savedTrackName by backStackEntry.savedStateHandle
            .getStateFlow<String?>("trackSavedName", null)
            .collectAsState()

        val tracksRepository = appContainer.tracksRepository
        val offlineRegionRepository = appContainer.offlineRegionRepository
        val weatherRepository = appContainer.weatherRepository
        val poiRepository = appContainer.poiRepository
        val activeRouteStore = appContainer.activeRouteStore
        // Keyed on backStackEntry so the removal always targets the entry these flows were read
        // from.
        val onFollowedDistanceCleared: () -> Unit = remember(backStackEntry) {
            {
                backStackEntry.savedStateHandle.remove<Double>("followedDistanceKm")
            }
        }
        val onSavedTrackNameCleared: () -> Unit = remember(backStackEntry) {
            {
                backStackEntry.savedStateHandle.remove<String>("trackSavedName")
            }
        }
        // Hands the ridden distance in km on to navigateToLogRide together with the container and
        // the controller.
        val onLogRide = remember(appContainer, navController) {
            {
                km: Double ->
                navigateToLogRide(
                    appContainer,
                    navController,
                    km,
                )
            }
        }
        val onFollow = remember(navController) { { tid: String ->
            navController.navigate("follow/$tid")
        } }
        // The track to edit is passed through activeRouteStore.pendingEditTrack rather than the
        // route, and it is stored before navigating to "build".
        val onEdit = remember(appContainer, navController) {
            {
                track: TrackDto ->
                appContainer.activeRouteStore.pendingEditTrack = track
                navController.navigate("build")
            }
        }
        // The clone opens as a new route entry on top of this one, so back returns to the original
        // track.
        val onClone = remember(navController) { { clonedId: String ->
            navController.navigate("route/$clonedId")
        } }
        // onBack and onClose both just pop this entry.
        val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }
        val onClose: () -> Unit = remember(navController) { { navController.popBackStack() } }
        // Signing out goes through authRepository only; no navigation happens here.
        val onSignOut: () -> Unit = remember(appContainer) { { appContainer.authRepository.signOut() } }
        RouteScreen(
            trackId = trackId,
            tracksRepository = tracksRepository,
            offlineRegionRepository = offlineRegionRepository,
            weatherRepository = weatherRepository,
            styleUrl = "https://tiles.openfreemap.org/styles/liberty",
            followedDistanceKm = followedDistanceKm,
            onFollowedDistanceCleared = onFollowedDistanceCleared,
            savedTrackName = savedTrackName,
            onSavedTrackNameCleared = onSavedTrackNameCleared,
            onLogRide = onLogRide,
            poiRepository = poiRepository,
            activeRouteStore = activeRouteStore,
            onFollow = onFollow,
            onEdit = onEdit,
            onClone = onClone,
            onBack = onBack,
            onClose = onClose,
            onSignOut = onSignOut,
        )
    }
}
