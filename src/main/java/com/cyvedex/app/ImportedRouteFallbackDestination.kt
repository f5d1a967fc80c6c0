/*
 * Renders the imported-route screen from a track held in a shared MutableState rather than from a
 * route argument. Both ways out, importing and going back, set the holder to null before
 * navigating, so the held track does not outlive this screen. Importing replaces the
 * "imported_route" entry with "route/{trackId}" and writes "trackSavedName" onto the new entry.
 */
package com.cyvedex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.cyvedex.app.di.AppContainer
import com.cyvedex.app.ui.route.ImportedRouteScreen
import com.cyvedex.data.api.dto.TrackDto

class ImportedRouteFallbackDestination(
    private val importedTrackHolder: MutableState<TrackDto?>,
    private val appContainer: AppContainer,
    private val navController: NavHostController,
) {

    @Composable
    fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Reading the MutableState here recomposes this destination when the holder changes; a
        // null value is passed on to the screen as is.
        val track = importedTrackHolder.value

        val tracksRepository = appContainer.tracksRepository
        val onImport: (String, String) -> Unit = remember(navController) { { trackId: String, name: String ->
            importedTrackHolder.value = null
            // Popping up to and including "imported_route" leaves the route screen in its place on
            // the back stack.
            navController.navigate("route/$trackId") { popUpTo("imported_route") { inclusive = true } }
            // Set on the newly created route entry (fresh handle → observed as new value in the flow).
            navController.currentBackStackEntry?.savedStateHandle?.set("trackSavedName", name)
        } }
        val onFollow = remember(navController) { { tid: String ->
            navController.navigate("follow/$tid")
        } }
        val onBack: () -> Unit = remember(navController) {
            {
                importedTrackHolder.value = null
                navController.popBackStack()
            }
        }
        ImportedRouteScreen(
            tracksRepository = tracksRepository,
            styleUrl = "https://tiles.openfreemap.org/styles/liberty",
            importedTrack = track,
            onImport = onImport,
            onFollow = onFollow,
            onBack = onBack,
        )
    }
}
