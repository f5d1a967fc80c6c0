/*
 * Shows a destination with no UI of its own that only sends the user on to the map tab through
 * navigateTab.
 */
package com.cyvedex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class MapLaunchEffectContent(
    private val navController: NavHostController,
) {
    @Composable
    fun AnimatedContentScope.invoke(
        entry: NavBackStackEntry,
    ) {
        // Redirects to the map tab once when this destination is shown.
        LaunchedEffect(Unit) {
                                    // Keying the effect on Unit stops recomposition from starting
                                    // the redirect again.
                                    navController.navigateTab("map")
        }
    }
}
