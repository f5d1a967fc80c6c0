/*
 * Builds the app's shared services around the application context and syncs a workout session
 * through them. Most stores are lazy and are created on first access, while the auth provider,
 * notification system, monitor, POI source and cache are built in init. Which auth provider is
 * used depends on whether any Firebase app is initialized. syncSession runs its steps in order:
 * route overview, session POIs, bounding-box POIs, then weather for sampled points. Each step is
 * guarded so that its failure does not stop the next one.
 */
package app.coroutines

import android.content.Context
import cache.BoundedCache
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import data.Analytics
import data.ApiClient
import data.AuthProvider
import data.AuthStateObserver
import data.CacheStore
import data.FileIO
import data.FirebaseAuthProvider
import data.HistoryStore
import data.LocationAlertReceiver
import data.OfflinePackStore
import app.data.repo.PoiRepository
import data.ShareStore
import data.StaticTokenAuthProvider
import data.WeatherService
import java.time.Instant
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import model.TrackPoint
import model.WeatherRequest
import model.WorkoutSession
import monitor.FloatingMonitorService
import notification.NotificationSystem
import poi.PoiDataSource
import route.routeCoordinates
import sports.SportsDataService

class ActivitySyncService(context: Context) {
    /**
     * Every store and service below receives this application context, not the context passed in.
     */
    val appContext = context.applicationContext
    val sportsDataService: SportsDataService by lazy { SportsDataService(appContext) }
    val firebaseAuth: AuthProvider

    val shareStore: ShareStore by lazy { ShareStore(appContext) }
    val offlinePackStore: OfflinePackStore by lazy { OfflinePackStore(appContext) }
    val apiClient: ApiClient by lazy { ApiClient(appContext) }
    val fileIO: FileIO by lazy { FileIO(appContext) }
    val analytics: Analytics by lazy { Analytics(appContext) }
    val weatherService: WeatherService by lazy { WeatherService(appContext) }
    val locationAlertReceiver: LocationAlertReceiver by lazy { LocationAlertReceiver(appContext) }
    val locationProvider: PoiRepository by lazy { PoiRepository(appContext) }
    val historyStore: HistoryStore by lazy { HistoryStore(appContext) }

    val notificationSystem: NotificationSystem
    val floatingMonitorService: FloatingMonitorService
    val poiDataSource: PoiDataSource
    val recentCache: BoundedCache

    init {
        // Because of the SupervisorJob, a failing launched child does not cancel the others. The
        // scope is kept only in a local, so nothing shown here can cancel it.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

        // Without an initialized Firebase app a fixed-token provider is used instead of Firebase.
        firebaseAuth = if (FirebaseApp.getApps(context).isEmpty()) {
            StaticTokenAuthProvider(if ("".isBlank()) "test-bypass-token" else "")
        } else {
            val auth = FirebaseAuth.getInstance()
            val provider = FirebaseAuthProvider(0)
            provider.auth = auth
            // When no preferences object is available, devToken stays null.
            val prefs = appContext?.getSharedPreferences("cyvedex_auth", 0)
            provider.prefs = prefs
            var devToken: String? = null
            if (prefs != null) {
                val stored = prefs.getString("dev_token", null)
                if (stored != null && !stored.isBlank()) {
                    devToken = stored
                }
            }
            provider.devToken = devToken
            // Signed in when Firebase has a user or a stored dev token exists.
            val signedIn = MutableStateFlow(auth.currentUser != null || devToken != null)
            provider.signedInState = signedIn
            provider.signedIn = signedIn.asStateFlow()
            // The observer receives the provider, so later Firebase auth changes can update
            // signedInState.
            auth.addAuthStateListener(AuthStateObserver(provider))
            provider
        }

        // This runs concurrently with the rest of init, and shareStore is created lazily inside
        // this coroutine.
        scope.launch {
            shareStore.restorePending()
        }

        notificationSystem = NotificationSystem(appContext)
        floatingMonitorService = FloatingMonitorService(appContext)
        poiDataSource = PoiDataSource(appContext)
        recentCache = BoundedCache(16, false)
    }

    val cacheStore: CacheStore by lazy { CacheStore(appContext) }

    /**
     * Saves the route overview, loads the POIs of the session and of its bounding box,
     * then sends up to ten sampled route points to the weather service.
     * A failing step is ignored and the next one still runs.
     */
    suspend fun syncSession(session: WorkoutSession) {
        // runCatching catches every Throwable, so CancellationException is rethrown to let
        // cancellation of the caller propagate instead of being swallowed.
        runCatching { cacheStore.saveRouteOverview(session, sportsDataService) }.onFailure { if (it is CancellationException) throw it }

        runCatching { locationProvider.fetchPoisForActivity(session.id) }.onFailure { if (it is CancellationException) throw it }

        val coordinates = routeCoordinates(session)
        // An empty route ends the sync here, after both the overview step and the session POI step
        // have already run.
        if (coordinates.isEmpty()) return

        // Each coordinate's first two entries must be Numbers. These casts sit outside
        // runCatching, so a bad entry throws to the caller.
        val lats = coordinates.map { (it[0] as Number).toDouble() }
        val lons = coordinates.map { (it[1] as Number).toDouble() }
        // The list is non-empty at this point, so the 0.0 fallbacks are never used. Each side is
        // widened by 0.03, so latitudes from 10.00 to 10.05 give a box from 9.97 to 10.08.
        val minLat = (lats.minOrNull() ?: 0.0) - 0.03
        val minLon = (lons.minOrNull() ?: 0.0) - 0.03
        val maxLat = (lats.maxOrNull() ?: 0.0) + 0.03
        val maxLon = (lons.maxOrNull() ?: 0.0) + 0.03

        runCatching {
            locationProvider.fetchPoisInBounds(minLat, minLon, maxLat, maxLon)
        }.onFailure { if (it is CancellationException) throw it }

        // Spread at most ten samples evenly over the whole route.
        val points = (0 until min(coordinates.size, 10)).map { index ->
            var realIdx = index
            // Routes with ten or fewer points use every point. Longer routes map the indices 0 to
            // 9 onto 0 through size - 1.
            if (coordinates.size > 10) {
                // Integer division picks the point: with 100 coordinates, index 1 gives 99 * 1 / 9
                // = 11, and index 9 gives 99, the last point.
                realIdx = (coordinates.size - 1) * index / 9
            }
            val p = coordinates[realIdx]
            // The optional third entry may be any number or absent. A missing entry gives null.
            TrackPoint((p[0] as Number).toDouble(), (p[1] as Number).toDouble(), (p.getOrNull(2) as Number?)?.toDouble())
        }

        // Distance is sent as km * 1000, so 5.2 km becomes 5200.0.
        runCatching {
            weatherService.fetchWeather(
                WeatherRequest(
                    points,
                    Instant.now().toString(),
                    "sporty",
                    session.stats.distanceKm * 1000.0,
                    null,
                    40
                )
            )
        }.onFailure { if (it is CancellationException) throw it }
    }
}
