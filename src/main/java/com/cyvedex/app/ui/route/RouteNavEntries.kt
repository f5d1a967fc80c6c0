package com.cyvedex.app.ui.route

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.cyvedex.app.ImportedRouteDestination
import com.cyvedex.app.ImportedRouteFallbackDestination
import com.cyvedex.app.RouteDestination
import com.cyvedex.app.di.AppContainer
import com.cyvedex.data.api.dto.TrackDto

// The NavHost graph entries of the route screens: each hands its destination the back stack entry
// that the NavHost composes it in (the entry is the view model store owner there).

/** `route/{trackId}`. */
@Composable
fun AnimatedContentScope.RouteScreen(appContainer: AppContainer, navController: NavHostController) {
    val entry = LocalViewModelStoreOwner.current as NavBackStackEntry
    remember(appContainer, navController) { RouteDestination(appContainer, navController) }.invoke(this, entry)
}

/** `imported/{gpxUri}`: a GPX file opened or shared with the app, or picked in the library. */
@Composable
fun AnimatedContentScope.ImportedGpxScreen(appContainer: AppContainer, navController: NavHostController) {
    val entry = LocalViewModelStoreOwner.current as NavBackStackEntry
    remember(appContainer, navController) { ImportedRouteDestination(appContainer, navController) }.invoke(this, entry)
}

/** `imported_route`: a shared or public route link, loaded into [importedTrackHolder]. */
@Composable
fun AnimatedContentScope.ImportedRouteScreen(
    importedTrackHolder: MutableState<TrackDto?>,
    appContainer: AppContainer,
    navController: NavHostController,
) {
    val entry = LocalViewModelStoreOwner.current as NavBackStackEntry
    remember(importedTrackHolder, appContainer, navController) {
        ImportedRouteFallbackDestination(importedTrackHolder, appContainer, navController)
    }.invoke(this, entry)
}
