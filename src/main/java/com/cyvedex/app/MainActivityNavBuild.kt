/*
 * Shows the route-building screen for one back stack entry. It reads the optional lat and lng
 * arguments as doubles and takes the repositories and stores from the app container. It passes
 * these to BuildScreen along with three navigation callbacks. Each callback is remembered per
 * NavHostController, so recomposition reuses the same lambda instance. Finishing a route swaps the
 * build entry for a route entry that receives the track's saved name.
 */
package com.cyvedex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.cyvedex.app.di.AppContainer
import com.cyvedex.app.ui.build.BuildScreen

class MainActivityNavBuild(
    private val appContainer: AppContainer,
    private val navController: NavHostController,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // A missing argument or text that does not parse, such as "abc", gives null instead of
        // throwing, while "45.2" gives 45.2.
        val initialLat = backStackEntry.arguments?.getString("lat")?.toDoubleOrNull()
        val initialLng = backStackEntry.arguments?.getString("lng")?.toDoubleOrNull()
        val routingRepository = appContainer.routingRepository
        val tracksRepository = appContainer.tracksRepository
        val geocodingRepository = appContainer.geocodingRepository
        val weatherRepository = appContainer.weatherRepository
        val aiRepository = appContainer.aiRepository
        val aiAccessStore = appContainer.aiAccessStore
        val routingProfileStore = appContainer.routingProfileStore
        val activeRouteStore = appContainer.activeRouteStore
        // The name is written only after navigate(), because currentBackStackEntry then refers to
        // the new route entry. The inclusive popUpTo removes the build entry, so back skips it.
        val onRoute: (String, String) -> Unit = remember(navController) {
            { trackId: String, name: String ->
                navController.navigate("route/$trackId") { popUpTo("build?lat={lat}&lng={lng}") { inclusive = true } }
                // hand the saved name to the new route entry
                navController.currentBackStackEntry?.savedStateHandle?.set("trackSavedName", name)
            }
        }
        // Follow is pushed on top, so the build entry stays on the stack.
        val onFollow = remember(navController) {
            { trackId: String -> navController.navigate("follow/$trackId") }
        }
        val onBack: () -> Unit = remember(navController) {
            { navController.popBackStack() }
        }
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
