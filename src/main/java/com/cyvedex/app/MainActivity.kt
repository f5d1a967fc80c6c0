package com.cyvedex.app

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.cyvedex.app.di.AppContainer
import com.cyvedex.app.ui.garage.LogRideTarget
import com.cyvedex.app.ui.garage.resolveLogRideTarget
import com.cyvedex.app.ui.theme.CyvedexTheme
import com.cyvedex.app.ui.theme.SystemBarIconEffect
import com.cyvedex.app.ui.theme.ThemePreference
import com.cyvedex.data.api.dto.TrackDto
import com.cyvedex.data.api.dto.toTrackDto
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

private const val KEY_PENDING_LOG_KM = "pendingLogDistanceKm"
private const val KEY_RIDE_ALREADY_APPLIED = "rideAlreadyApplied"
private const val KEY_RIDE_LOGGED_KM = "rideLoggedKm"
private const val KEY_FOLLOWED_DISTANCE_KM = "followedDistanceKm"
private const val KEY_TRACK_SAVED_NAME = "trackSavedName"

/** The one activity: it keeps the incoming intent as state and hosts [CyvedexApp]. */
class MainActivity : ComponentActivity() {
    private val intentState = mutableStateOf<Intent?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        intentState.value = intent
        val appContainer = (application as CyvedexApplication).container.value
        // Following a route needs the location, and its foreground notification needs the
        // notification permission from Android 13 on.
        val needed = listOfNotNull(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU },
        ).filter { checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
        if (needed.isNotEmpty()) {
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }
                .launch(needed.toTypedArray())
        }
        setContent {
            val preference by appContainer.themeStore.preference.collectAsState()
            val darkTheme = when (preference) {
                ThemePreference.DAY -> false
                ThemePreference.NIGHT -> true
                ThemePreference.AUTO -> isSystemInDarkTheme()
            }
            CyvedexTheme(darkTheme) {
                CyvedexApp(appContainer, darkTheme, intentState, onIntentConsumed = { intentState.value = null })
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intentState.value = intent
    }
}

@Composable
fun CyvedexApp(
    appContainer: AppContainer,
    darkTheme: Boolean,
    incomingIntent: State<Intent?>,
    onIntentConsumed: () -> Unit,
) {
    val navController = rememberNavController()
    val context = LocalContext.current

    // Start at map if we have a session; else sign-in.
    val signedIn by appContainer.authRepository.isSignedIn.collectAsState()
    // Read once, on first composition, so the graph's start never changes afterwards; later
    // sign-in or sign-out is handled by the auth-wall effect below.
    val startDestination = remember {
        if (appContainer.authRepository.isSignedIn.value) "map" else "signin"
    }
    // Held across navigation — the route loaded from a deep link, shown on the imported-route screen.
    val importedTrack = remember { mutableStateOf<TrackDto?>(null) }

    val backStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = backStackEntry?.destination?.route
    // destination.route is the declared pattern, not the filled-in route, so MAP_SCREEN_ROUTES
    // must list patterns such as the build query template.
    SystemBarIconEffect(darkTheme = darkTheme, overMap = currentRoute in MAP_SCREEN_ROUTES)

    // Auth-wall: whenever the user is signed out, send them back to the sign-in screen so they
    // aren't left on an authenticated screen unable to act.
    LaunchedEffect(signedIn) {
        if (!signedIn && navController.currentBackStackEntry?.destination?.route != "signin") {
            // popUpTo(0) inclusive empties the whole back stack, so Back cannot return to a screen
            // that needs a session.
            navController.navigate("signin") { popUpTo(0) { inclusive = true } }
        }
    }

    NavHost(navController = navController, startDestination = startDestination) {
        composable("signin") { with(MainActivityNavSignIn(appContainer, navController)) { invoke(it) } }
        composable("map") { with(MapRouteContent(appContainer, navController)) { invoke(it) } }
        composable("search") { with(MapLaunchEffectContent(navController)) { invoke(it) } }
        composable("library") { with(LibraryRouteContent(appContainer, navController)) { invoke(it) } }
        composable("route/{trackId}") { RouteDestination(appContainer, navController).invoke(this, it) }
        composable("imported/{gpxUri}") { ImportedRouteDestination(appContainer, navController).invoke(this, it) }
        composable("imported_route") {
            ImportedRouteFallbackDestination(importedTrack, appContainer, navController).invoke(this, it)
        }
        composable(
            "build?lat={lat}&lng={lng}",
            // lat/lng default to null so they can be omitted.
            arguments = listOf(
                navArgument("lat") {
                    nullable = true
                    defaultValue = null
                },
                navArgument("lng") {
                    nullable = true
                    defaultValue = null
                },
            ),
        ) { with(MainActivityNavBuild(appContainer, navController)) { invoke(it) } }

        composable("garage") { with(MainActivityNavGarage(appContainer, navController)) { invoke(it) } }
        // The "this is my bike" confirm screen, opened after logging a ride.
        composable("confirm/{bikeId}?distance={distance}") {
            ConfirmRideRoute(appContainer, navController, context, it)
        }
        composable("follow/{trackId}") { FollowRoute(appContainer, navController, it) }
        composable("settings") { SettingsRoute(appContainer, navController) }
    }

    // A shared or opened GPX arrives as an intent — hand it to the imported-GPX preview.
    val pendingGpxUri = incomingIntent.value
        ?.takeIf(::isGpxIntent)
        ?.let(::gpxIntentUri)
        ?.toString()
    // Keyed on signedIn as well, so a GPX intent that arrives while signed out waits and fires
    // after sign-in. The intent is consumed only once navigation has happened.
    LaunchedEffect(pendingGpxUri, signedIn) {
        val uri = pendingGpxUri
        if (signedIn && uri != null) {
            // The URI is encoded because its own slashes would otherwise break matching against
            // "imported/{gpxUri}".
            navController.navigate("imported/${UriEncoder.encode(uri)}")
            onIntentConsumed()
        }
    }

    // Open-follow intent — open FollowScreen for the given track. launchSingleTop reuses an
    // in-flight FollowScreen instead of stacking a new one; onIntentConsumed is called so a
    // recomposition cannot re-fire the navigation.
    val pendingFollowTrackId = incomingIntent.value
        ?.takeIf { it.action == "com.cyvedex.app.action.OPEN_FOLLOW" }
        ?.getStringExtra("com.cyvedex.app.extra.TRACK_ID")
    LaunchedEffect(pendingFollowTrackId, signedIn) {
        val trackId = pendingFollowTrackId
        if (signedIn && trackId != null) {
            navController.navigate("follow/$trackId") {
                launchSingleTop = true
            }
            onIntentConsumed()
        }
    }

    // A shared/public route https link (also ACTION_VIEW, but a web URL, not a GPX file) — load it
    // and show it on the imported-route screen.
    val pendingDeepLink = incomingIntent.value?.let(::parseRouteDeepLink)
    LaunchedEffect(pendingDeepLink, signedIn) {
        val deepLink = pendingDeepLink
        if (!signedIn || deepLink == null) return@LaunchedEffect
        try {
            val track = when (deepLink) {
                is RouteDeepLink.Shared ->
                    appContainer.tracksRepository.getSharedRoute(deepLink.token).toTrackDto(deepLink.token)
                is RouteDeepLink.PublicRoute ->
                    appContainer.tracksRepository.getPublicRouteDetail(deepLink.slug).toTrackDto()
            }
            importedTrack.value = track
            navController.navigate("imported_route")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("MainActivity", "Failed to load deep link route", e)
            Toast.makeText(context, "Failed to load route link", Toast.LENGTH_SHORT).show()
        }
        // Consumed once loaded: consuming changes this effect's key, which would cancel the load.
        onIntentConsumed()
    }
}

// Opens the confirm screen for the last bike, or the garage to pick one with the distance pending.
internal fun navigateToLogRide(
    appContainer: AppContainer,
    navController: NavHostController,
    coveredKm: Double,
) {
    when (val target = resolveLogRideTarget(appContainer.rideLogStore.getLastBikeId(), coveredKm)) {
        is LogRideTarget.Confirm ->
            navController.navigate("confirm/${target.bikeId}?distance=${target.distanceKm}")
        is LogRideTarget.PickBike -> {
            navController.navigateTab("garage")
            // Must run after navigateTab: currentBackStackEntry is then the garage entry,
            // which reads the pending distance. Set before it, the value would land on the
            // screen being left.
            navController.currentBackStackEntry?.savedStateHandle?.set(
                KEY_PENDING_LOG_KM,
                target.distanceKm,
            )
        }
    }
}

internal fun NavHostController.navigateTab(route: String) {
    navigate(route) {
        // Pops back to the map tab and saves the popped tabs' state; restoreState brings back the
        // target tab's saved state, and launchSingleTop avoids a second copy of it.
        popUpTo("map") { saveState = true }
        launchSingleTop = true
        restoreState = true
    }
}

private fun isGpxIntent(intent: Intent): Boolean {
    if (intent.action != Intent.ACTION_SEND && intent.action != Intent.ACTION_VIEW) return false
    return when (intent.type) {
        "application/gpx+xml", "application/octet-stream" -> true
        "*/*", null -> gpxUriPath(intent)?.endsWith(".gpx", ignoreCase = true) == true
        else -> intent.type?.endsWith("+xml") == true
    }
}

private fun gpxIntentUri(intent: Intent): Uri? =
    intent.data ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
    } else {
        @Suppress("DEPRECATION")
        intent.getParcelableExtra(Intent.EXTRA_STREAM)
    }

private fun gpxUriPath(intent: Intent): String? = gpxIntentUri(intent)?.path

/**
 * Recognises a shared/public route https link — `/shared/{token}` (shared route) and `/r/{slug}`
 * (a published public route) — alongside the GPX `ACTION_VIEW` import this activity already
 * handles. Returns null for anything else (a `.gpx` file, an unrelated link).
 */
private fun parseRouteDeepLink(intent: Intent): RouteDeepLink? {
    if (intent.action != Intent.ACTION_VIEW) return null
    val data = intent.data
    // Require https + a known host and a second path segment holding the token/slug; the first
    // segment says which kind of link (`shared` shared, `r` public route). Host/scheme are case-insensitive.
    val scheme = data?.scheme?.lowercase(Locale.US)
    val host = data?.host?.lowercase(Locale.US)
    val segments = data?.pathSegments ?: emptyList()
    val isVeloToolsHost = scheme == "https" && (host == "routes.example" || host == "www.routes.example")
    val identifier = segments.getOrNull(1)?.trim()?.takeIf { isVeloToolsHost && it.isNotEmpty() }
        ?: return null
    // Unlike scheme and host, the first path segment is compared case-sensitively, so "/Shared/x"
    // yields null.
    return when (segments.firstOrNull()) {
        "shared" -> RouteDeepLink.Shared(identifier)
        "r" -> RouteDeepLink.PublicRoute(identifier)
        else -> null
    }
}

/** Routes of the screens that show the map behind the system bars. */
private val MAP_SCREEN_ROUTES: Set<String> = setOf(
    "map",
    "build?lat={lat}&lng={lng}",
)
