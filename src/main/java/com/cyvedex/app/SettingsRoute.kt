/*
 * Wires SettingsScreen to the container's dependencies and maps its callbacks to navigation.
 * Sign-out clears the whole back stack, while map and library go through navigateTab.
 */
package com.cyvedex.app

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.cyvedex.app.di.AppContainer
import com.cyvedex.app.ui.settings.SettingsScreen

/** Full-screen settings destination. */
@Suppress("FunctionNaming")
@Composable
internal fun SettingsRoute(
    appContainer: AppContainer,
    navController: NavHostController,
) {
    SettingsScreen(
        authRepository = appContainer.authRepository,
        offlineRegionRepository = appContainer.offlineRegionRepository,
        themeStore = appContainer.themeStore,
        accountRepository = appContainer.accountRepository,
        onSignOut = {
            navController.navigate("signin") {
                // With inclusive set, popUpTo(0) removes every entry, so back from sign-in cannot
                // return to settings.
                popUpTo(0) { inclusive = true }
            }
        },
        onAddBike = { navController.navigate("garage") },
        onOpenMap = { navController.navigateTab("map") },
        onOpenLibrary = { navController.navigateTab("library") },
        onPlanRoute = { trackId -> navController.navigate("route/$trackId") },
    )
}
