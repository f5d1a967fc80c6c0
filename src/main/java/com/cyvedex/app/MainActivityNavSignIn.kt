/*
 * Shows sign-in using the container's auth repository. Once sign-in succeeds, it navigates to the
 * map and pops the signin entry inclusively, so pressing back from the map cannot return to
 * sign-in.
 */
package com.cyvedex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.cyvedex.app.di.AppContainer
import com.cyvedex.app.ui.signin.SignInScreen

class MainActivityNavSignIn(
    private val appContainer: AppContainer,
    private val navController: NavHostController,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        val authRepository = appContainer.authRepository
        val onSignedIn = remember(navController) {
            {
                navController.navigate("map") { popUpTo("signin") { inclusive = true } }
            }
        }
        SignInScreen(
            authRepository = authRepository, 
            onSignedIn = onSignedIn, 
        )
    }
}
