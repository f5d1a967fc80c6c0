/*
 * Renders the imported-route screen for a back-stack entry carrying a "gpxUri" argument, and
 * passes it the tracks repository, a fixed map style URL and three navigation callbacks. Importing
 * replaces this entry with "route/{trackId}" and hands the saved name over through that new
 * entry's saved state under "trackSavedName".
 */
package com.cyvedex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.cyvedex.app.di.AppContainer
import com.cyvedex.app.ui.route.ImportedRouteScreen

class ImportedRouteDestination(
    private val appContainer: AppContainer,
    private val navController: NavHostController,
) {

    @Composable
    fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Without a "gpxUri" argument nothing is drawn for this entry.
        val gpxUri = backStackEntry.arguments?.getString("gpxUri") ?: return

        val tracksRepository = appContainer.tracksRepository
        // popUpTo with inclusive removes the imported entry itself, so going back from the new
        // route skips the import screen; navigate runs first so that currentBackStackEntry is the
        // route entry.
        val onImport: (String, String) -> Unit = remember(navController) { { trackId: String, name: String ->
            navController.navigate("route/$trackId") { popUpTo("imported/{gpxUri}") { inclusive = true } }
            // Set on the newly created route entry (fresh handle → observed as new value in the flow).
            navController.currentBackStackEntry?.savedStateHandle?.set("trackSavedName", name)
        } }
        val onFollow = remember(navController) { { tid: String ->
            navController.navigate("follow/$tid")
        } }
        val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }
        ImportedRouteScreen(
            gpxUri = gpxUri,
            tracksRepository = tracksRepository,
            styleUrl = "https://tiles.openfreemap.org/styles/liberty",
            onImport = onImport,
            onFollow = onFollow,
            onBack = onBack,
        )
    }
}
