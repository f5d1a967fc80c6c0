/*
 * Hosts the map tab by passing MapTabScreen the tracks, geocoding, routing, POI and active-route
 * dependencies from the app container, plus a fixed map style URL. Its callbacks turn user actions
 * into navigation: tab switches go through navigateTab, while routing, following and building push
 * destination routes.
 */
package com.cyvedex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.cyvedex.app.di.AppContainer
import com.cyvedex.app.ui.map.MapTabScreen

class MapRouteContent(
    private val appContainer: AppContainer,
    private val navController: NavHostController,
) {
    @Composable
    fun AnimatedContentScope.invoke(
        entry: NavBackStackEntry,
    ) {
        // A build tap sends the chosen point as lat and lng query parameters, so 52.5 and 13.4
        // give build?lat=52.5&lng=13.4, while the library's build action navigates to plain build.
        MapTabScreen(
                tracksRepository = appContainer.tracksRepository,
            geocodingRepository = appContainer.geocodingRepository,
            routingRepository = appContainer.routingRepository,
            routingProfileStore = appContainer.routingProfileStore,
            activeRouteStore = appContainer.activeRouteStore,
                styleUrl = "https://tiles.openfreemap.org/styles/liberty",
                    poiRepository = appContainer.poiRepository,
                    onLibraryClick = {
                navController.navigateTab("library")
            },
            onSettingsClick = { navController.navigateTab("settings") },
            onRouteTrack = { trackId -> navController.navigate("route/$trackId") },
            onFollowTrack = { trackId -> navController.navigate("follow/$trackId") },
            onBuildRoute = { latitude, longitude ->
                navController.navigate(
                    "build?lat=$latitude&lng=$longitude"
                )
            },
        )
    }
}
