/*
 * Builds and holds the app's shared services: one ApiClient, an auth repository, the feature
 * repositories and a few small stores, with the repositories created lazily on first access.
 * Repositories reach each other through lambdas that resolve their target only when called. For
 * example, the tracks repository reads offline tracks from the offline region repository and
 * reports ID remaps and deletions to the POI repository. An init coroutine reacts to every sign-in
 * state change, and callers start the outbox flush with startUpSync. When a pending track syncs or
 * a track bundle downloads, prefetchOfflineCompanions warms the map subpack, POIs and weather for
 * that route.
 */
package com.cyvedex.app.di

import android.content.Context
import com.cyvedex.app.BuildConfig
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.cyvedex.app.ui.build.RoutingProfileStore
import com.cyvedex.app.ui.build.ai.AiAccessStore
import com.cyvedex.app.ui.garage.RideLogStore
import com.cyvedex.app.ui.theme.ThemeStore
import com.cyvedex.data.api.ApiClient
import com.cyvedex.data.api.dto.RouteForecastPointDto
import com.cyvedex.data.api.dto.RouteForecastRequestDto
import com.cyvedex.data.api.dto.TrackDto
import com.cyvedex.data.api.dto.lineStringCoordinates
import com.cyvedex.data.repo.AccountRepository
import com.cyvedex.data.repo.ActiveRouteStore
import com.cyvedex.data.repo.AiRepository
import com.cyvedex.data.repo.AuthRepository
import com.cyvedex.data.repo.AuthRepositoryImpl
import com.cyvedex.data.repo.DevAuthRepository
import com.cyvedex.data.repo.GarageRepository
import com.cyvedex.data.repo.GeocodingRepository
import com.cyvedex.data.repo.OfflineRegionRepository
import com.cyvedex.data.repo.PoiRepository
import com.cyvedex.data.repo.RoutingRepository
import com.cyvedex.data.repo.TracksRepository
import com.cyvedex.data.repo.TrailNetworkOfflineRouteEngine
import com.cyvedex.data.repo.WeatherRepository
import com.cyvedex.map.offline.MapLibreOfflineRegionManager
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class AppContainer(context: Context) {

    /**
     * Only the application context is kept, so an Activity passed in is not retained by these
     * long-lived services.
     */
    private val appContext = context.applicationContext
    /**
     * SupervisorJob keeps one failing coroutine launched here from cancelling the others.
     */
    private val containerScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * The tokenProvider lambda reads authRepository each time a token is needed, so it always uses
     * whichever auth implementation was chosen below.
     */
    private val apiClient: ApiClient by lazy {
        ApiClient(
            // The system property points the app at another server, e.g. the backend stand-in here.
            baseUrl = System.getProperty("cyvedex.api.base.url") ?: BuildConfig.API_BASE_URL,
            tokenProvider = { authRepository.getCachedIdToken() },
            onUnauthorized = { }
        )
    }

    // Fall back to dev auth when Firebase is not initialised.
    val authRepository: AuthRepository = if (FirebaseApp.getApps(appContext).isEmpty()) {
        DevAuthRepository(
            "dev-token".ifBlank { "test-bypass-token" }
        )
    } else {
        AuthRepositoryImpl(
            firebaseAuth = FirebaseAuth.getInstance(),
            devAuthToken = "dev-token",
            context = appContext
        )
    }

    /**
     * The callbacks resolve offlineRegionRepository and poiRepository only when invoked, so
     * building this repository does not create them. A pending track that finishes syncing is
     * handed to prefetchOfflineCompanions.
     */
    val tracksRepository: TracksRepository by lazy {
        TracksRepository(
            apiClient = apiClient,
            context = appContext,
            offlineTrackProvider = { id -> offlineRegionRepository.getOfflineTrack(id)?.track },
            offlineMapItemsProvider = { offlineRegionRepository.listOfflineTracksAsMapItems() },
            onTrackIdRemapped = { oldId, newId -> poiRepository.remapRouteId(oldId, newId) },
            onLocalTrackDeleted = { routeId -> poiRepository.purgeLocalRoutePois(routeId) },
            onSaveRoutePoisOffline = { routeId, pois -> poiRepository.enqueueRouteWaypointsOffline(routeId, pois) },
            onPendingTracksSynced = { _, track -> prefetchOfflineCompanions(track) }
        )
    }

    val garageRepository: GarageRepository by lazy {
        GarageRepository(
            apiClient = apiClient,
            context = appContext
        )
    }

    val accountRepository: AccountRepository by lazy {
        AccountRepository(apiClient = apiClient)
    }

    /**
     * The offline engine gets its local tracks and pack paths through the offline region
     * repository, which is created on the first call of either provider.
     */
    val routingRepository: RoutingRepository by lazy {
        RoutingRepository(
            apiClient = apiClient,
            offlineEngine = TrailNetworkOfflineRouteEngine(
                localTracksProvider = { offlineRegionRepository.listOfflineTrackDtos() },
                packPathProvider = { waypoints -> offlineRegionRepository.findPackPathForWaypoints(waypoints) }
            )
        )
    }

    val geocodingRepository: GeocodingRepository by lazy {
        GeocodingRepository(
            apiClient = apiClient,
            context = appContext
        )
    }

    val weatherRepository: WeatherRepository by lazy {
        WeatherRepository(
            apiClient = apiClient,
            context = appContext
        )
    }

    val aiRepository: AiRepository by lazy {
        AiRepository(apiClient = apiClient)
    }

    val poiRepository: PoiRepository by lazy {
        PoiRepository(
            apiClient = apiClient,
            context = appContext
        )
    }

    val aiAccessStore: AiAccessStore by lazy {
        AiAccessStore(aiRepository = aiRepository)
    }

    /**
     * Handles each emission of the sign-in state for as long as containerScope lives. True fetches
     * the ID token without forcing a refresh, and false calls signOut.
     */
    init {
        containerScope.launch {
            authRepository.isSignedIn.collect { signedIn ->
                if (signedIn) {
                    authRepository.getIdToken(forceRefresh = false)
                } else {
                    authRepository.signOut()
                }
            }
        }
    }

    /**
     * Unlike the repositories, these stores are built eagerly when the container is constructed.
     */
    val themeStore = ThemeStore(appContext)

    val rideLogStore = RideLogStore(appContext)

    val routingProfileStore = RoutingProfileStore(appContext)

    val activeRouteStore = ActiveRouteStore()

    /**
     * A downloaded track bundle triggers the same companion prefetch as a synced pending track.
     */
    val offlineRegionRepository: OfflineRegionRepository by lazy {
        OfflineRegionRepository(
            context = appContext,
            regionManager = MapLibreOfflineRegionManager(appContext),
            styleUrl = "https://tiles.openfreemap.org/styles/liberty",
            onTrackBundleDownloaded = { track -> prefetchOfflineCompanions(track) },
            apiClient = apiClient,
        )
    }

    /**
     * The start-up sync: once signed in, sends what the track, favourite, POI and wear outboxes
     * hold. Each flush is wrapped so that one failing never stops the ones after it.
     */
    fun startUpSync(scope: CoroutineScope) {
        scope.launch {
            // Suspends until the first true value, so nothing is flushed for a user who never
            // signs in.
            authRepository.isSignedIn.first { it }
            runCatching { tracksRepository.flushPendingCreateTracks() }
            runCatching { tracksRepository.flushPendingFavorites() }
            runCatching { poiRepository.flushPendingPois() }
            runCatching { garageRepository.flushPendingWear() }
        }
    }

    private suspend fun prefetchOfflineCompanions(track: TrackDto) {
        // Route companions are best-effort; failures are ignored.
        runCatching { offlineRegionRepository.downloadTrackSubpack(track, apiClient) }
        runCatching {
            // The returned POIs are not used here.
            poiRepository.getRoutePois(track.id)
        }
        // Best-effort global POI precache along the route bounds.
        val pts = lineStringCoordinates(track)
        // A track with no coordinates still gets the subpack and route POI attempts above but
        // skips the bounding box and weather steps.
        if (pts.isEmpty()) return
        // Each point is read as [lng, lat, optional elevation], and the box is padded by 0.03
        // degrees on every side. For example, longitudes 10.00 to 10.20 give a query from 9.97 to
        // 10.23.
        val minLng = (pts.minOf { it[0] }) - 0.03
        val minLat = (pts.minOf { it[1] }) - 0.03
        val maxLng = (pts.maxOf { it[0] }) + 0.03
        val maxLat = (pts.maxOf { it[1] }) + 0.03
        runCatching {
            poiRepository.getGlobalPois(minLng, minLat, maxLng, maxLat)
        }
        // Pre-warm a small route-bound weather forecast (≤10 points spread evenly along the route).
        val sampled = (0 until minOf(pts.size, 10)).map { i ->
            val index = if (pts.size > 10) (pts.size - 1) * i / 9 else i
            val p = pts[index]
            // Elevation is the optional third element and is null when a point has only two.
            RouteForecastPointDto(lng = p[0], lat = p[1], elevationM = p.getOrNull(2))
        }
        runCatching {
            // startTime is the current instant as an ISO-8601 string. The distance is converted
            // from km to metres, so 42.5 km is sent as 42500.0.
            weatherRepository.routeForecast(
                RouteForecastRequestDto(
                    points = sampled,
                    startTime = Instant.now().toString(),
                    persona = "sporty",
                    totalDistanceM = track.stats.distanceKm * 1000.0,
                )
            )
        }
    }
}
