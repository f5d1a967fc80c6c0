package com.cyvedex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.cyvedex.app.di.AppContainer
import com.cyvedex.app.ui.build.BuildScreen

/**
 * Holds the container and controller so the build destination's callbacks are remembered per
 * controller and rebuilt only when it changes.
 */
class MainActivityNavBuild(
    private val appContainer: AppContainer,
    private val navController: NavHostController,
) {
    /**
     * Missing or non-numeric lat/lng arguments become null. onRoute must navigate before writing
     * trackSavedName, since only then is currentBackStackEntry the new route entry. Its popUpTo
     * names the build route pattern as registered, removing the build screen so Back skips it.
     */
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // lat
        val initialLat = backStackEntry.arguments?.getString("lat")?.toDoubleOrNull()
        // lng
        val initialLng = backStackEntry.arguments?.getString("lng")?.toDoubleOrNull()
        // routing_repo
        val routingRepository = appContainer.routingRepository
        // tracks_repo
        val tracksRepository = appContainer.tracksRepository
        // geocoding_repo
        val geocodingRepository = appContainer.geocodingRepository
        // weather_repo
        val weatherRepository = appContainer.weatherRepository
        // ai_repo + ai_access_store
        val aiRepository = appContainer.aiRepository
        val aiAccessStore = appContainer.aiAccessStore
        // routing_profile_store
        val routingProfileStore = appContainer.routingProfileStore
        // active_route_store
        val activeRouteStore = appContainer.activeRouteStore
        // on_route
        val onRoute: (String, String) -> Unit = remember(navController) {
            { trackId: String, name: String ->
                navController.navigate("route/$trackId") { popUpTo("build?lat={lat}&lng={lng}") { inclusive = true } }
                // hand the saved name to the new route entry
                navController.currentBackStackEntry?.savedStateHandle?.set("trackSavedName", name)
            }
        }
        // on_follow
        val onFollow = remember(navController) {
            { trackId: String -> navController.navigate("follow/$trackId") }
        }
        // on_back
        val onBack: () -> Unit = remember(navController) {
            { navController.popBackStack() }
        }
        // build_screen
        BuildScreen(
            routingRepository, 
            tracksRepository, 
            geocodingRepository, 
            weatherRepository, 
            aiRepository, 
            aiAccessStore, 
            routingProfileStore, 
            activeRouteStore, 
            "https://tiles.openfreemap.org/styles/liberty", 
            initialLat, 
            initialLng, 
            onRoute, 
            onFollow, 
            onBack, 
        )
    }
}
