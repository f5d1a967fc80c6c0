/*
 * Shows the library destination by passing LibraryScreen its repositories from the app container.
 * Each screen callback becomes a navigation call or a sign-out: map and settings go through
 * navigateTab, and track actions push new routes.
 */
package com.cyvedex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.cyvedex.app.di.AppContainer
import com.cyvedex.app.ui.library.LibraryScreen

class LibraryRouteContent(
    private val appContainer: AppContainer,
    private val navController: NavHostController,
) {
    @Composable
    fun AnimatedContentScope.invoke(
        entry: NavBackStackEntry,
    ) {
        // A track id is put straight into route/{id}, while an imported file's URI string is first
        // passed through UriEncoder before being added after imported/.
        LibraryScreen(
            tracksRepository = appContainer.tracksRepository,
            onRouteTrack = { trackId -> navController.navigate("route/$trackId") },
            onBuildRoute = { navController.navigate("build") },
            onMapClick = { navController.navigateTab("map") },
            onSettingsClick = { navController.navigateTab("settings") },
            onImportTrack = { uri ->
                navController.navigate(
                    "imported/" + UriEncoder.encode(uri.toString())
                )
            },
            onSignOut = { appContainer.authRepository.signOut() },
            offlineRegionRepository = appContainer.offlineRegionRepository,
        )
    }
}
