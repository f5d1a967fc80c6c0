/*
 * Turns a loaded route plus a stream of GPS fixes into turn-by-turn following state, published as
 * FollowUiState through one StateFlow. A track is resolved from its id prefix. Each fix then runs
 * through speed filtering, snapping and snap stabilising, odometer and leg bookkeeping, off-route
 * timing, maneuver lookup and bearing smoothing before a Navigating state is built. The followed
 * track, its precomputed cumulative distances, the last snapped segment and the last stable snap
 * are shared by all of these steps, so every path that replaces the track resets them together.
 * Approaches, reroutes and detours replace the track in coroutines and then replay a fix through
 * onLocationUpdate. Ride distance is kept per leg and banked across legs, so the reported total
 * never drops when the track changes.
 */
package com.cyvedex.app.follow

import android.content.Context
import android.location.Location
import android.os.SystemClock
import android.util.Log
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.cyvedex.app.ui.route.reverseTrackDto
import com.cyvedex.core.geo.SnapResult
import com.cyvedex.core.geo.bearingDeg
import com.cyvedex.core.geo.findNextCue
import com.cyvedex.core.geo.findUpcomingCues
import com.cyvedex.core.geo.haversineKm
import com.cyvedex.core.geo.precomputeCumulativeDistancesKm
import com.cyvedex.core.geo.remainingDistanceKm
import com.cyvedex.core.geo.rollingAverageSpeedMps
import com.cyvedex.core.geo.signedBearingDiffDeg
import com.cyvedex.core.geo.smoothBearingDeg
import com.cyvedex.core.geo.snapToRoute
import com.cyvedex.core.poi.Poi
import com.cyvedex.core.routing.CYCLING_STATIONARY_SPEED_THRESHOLD_MPS
import com.cyvedex.core.routing.TravelMode
import com.cyvedex.core.routing.WALKING_STATIONARY_SPEED_THRESHOLD_MPS
import com.cyvedex.core.routing.travelModeForProfile
import com.cyvedex.data.api.dto.CuePointDto
import com.cyvedex.data.api.dto.LineStringGeometryDto
import com.cyvedex.data.api.dto.ManeuverDto
import com.cyvedex.data.api.dto.RouteGeoJsonDto
import com.cyvedex.data.api.dto.RouteGeoJsonFeatureDto
import com.cyvedex.data.api.dto.RouteStatsDto
import com.cyvedex.data.api.dto.RoutingResponseDto
import com.cyvedex.data.api.dto.TrackDto
import com.cyvedex.data.api.dto.WaypointDto
import com.cyvedex.data.api.dto.lineStringCoordinates
import com.cyvedex.data.api.dto.toTrackDto
import com.cyvedex.data.api.toUserError
import com.cyvedex.data.repo.ActiveRouteStore
import com.cyvedex.data.repo.PoiRepository
import com.cyvedex.data.repo.RoutingRepository
import com.cyvedex.data.repo.TracksFailureCause
import com.cyvedex.data.repo.TracksRepository
import com.cyvedex.data.repo.TracksSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.ceil

/**
 * Optional collaborators may be null, and each use is guarded by a safe call or an early return.
 * An instance built with only the tracks repository can load and follow a route, but it cannot
 * approach, reroute, detour, record or log.
 */
class FollowViewModel(
    private val trackId: String,
    private val tracksRepository: TracksRepository,
    private val routingRepository: RoutingRepository? = null,
    private val activeRouteStore: ActiveRouteStore? = null,
    private val rideRecorder: FollowRideRecorder? = null,
    private val poiRepository: PoiRepository? = null,
    private val navLogger: NavDiagnosticLogger? = null,
) : ViewModel() {
    /**
     * Starts as Loading. Every toggle, and the ETA update in setTravelMode, first checks for
     * Navigating, so they change nothing until a track has loaded.
     */
    private val _state = MutableStateFlow<FollowUiState>(FollowUiState.Loading)
    val state: StateFlow<FollowUiState> = _state

    /**
     * The geometry being followed now, which is not always the one loaded: an approach stitch,
     * reroute, detour or reversal replaces it. While it is null, location updates return at once.
     */
    private var track: TrackDto? = null
    /**
     * Source and cause of the last load are copied into every Navigating state built later.
     */
    private var source: TracksSource = TracksSource.NETWORK
    private var cause: TracksFailureCause? = null
    /**
     * Fixes are compared by identity, so the same Location object delivered twice counts as a
     * duplicate. Its predecessor is then previousDistinctLocation rather than itself.
     */
    private var lastLocation: Location? = null
    private var previousDistinctLocation: Location? = null
    /**
     * Snap hint passed to snapToRoute. It indexes segments of the current geometry, so every track
     * replacement sets it back to null.
     */
    private var lastSnappedSegmentIndex: Int? = null
    /**
     * Cumulative distances that match the current track's coordinates. They are recomputed
     * wherever the track is replaced, so they stay paired with lastSnappedSegmentIndex.
     */
    private var precomputedDistancesKm: DoubleArray? = null
    /**
     * Holds at most SPEED_SAMPLE_COUNT non-zero speeds. Any zero speed clears it, so the rolling
     * average starts again after a stop.
     */
    private val speedSamples = ArrayDeque<Float>(SPEED_SAMPLE_COUNT)
    /**
     * Wall-clock time (System.currentTimeMillis) of the first fix in the current off-route run. It
     * is null while on route and after a successful reroute.
     */
    private var offRouteSince: Long? = null
    /**
     * Stored in SystemClock.elapsedRealtime units. The initial value of minus 10 s means the 10 s
     * cooldown test passes on the first off-route check for any non-negative clock value.
     */
    private var lastRerouteAttemptMs: Long = -10_000L
    /**
     * Chosen from the track profile on every load and changed by setTravelMode. It picks the
     * stationary thresholds, the ETA fallback cruise speed and the "walking" routing profile.
     */
    private var travelMode: TravelMode = TravelMode.CYCLING
    /**
     * Length of the stitched approach prefix. While the snapped coveredKm is below it, the state
     * reports isApproachingStart.
     */
    private var approachDistanceKm: Double? = null
    /**
     * Furthest on-track progress in the current leg, measured from legOriginCoveredKm. It only
     * grows within a leg and is banked when a reroute or detour starts a new leg.
     */
    private var maxCoveredKm: Double = 0.0
    /**
     * GPS odometer: the sum of accepted step distances between fixes, independent of the route
     * geometry. It survives reroutes, and only finishRide clears it.
     */
    private var actualRiddenKm: Double = 0.0
    // Distance banked from legs that were finished before a reroute replaced the track.
    private var priorRerouteCoveredKm: Double = 0.0
    // coveredKm at which the current leg started; this leg's progress is
    // measured relative to it. Null until it is known or seeded by a fix.
    private var legOriginCoveredKm: Double? = null
    /**
     * Called after a successful reroute has published its new state and before the triggering fix
     * is replayed.
     */
    var onRerouteCompleted: (() -> Unit)? = null
    /**
     * Result of the last stabilizeSnap call. It is the reference for holding position through
     * stops and small backward jitter, and it is cleared with the snap hint on any track change.
     */
    private var lastStableSnap: SnapResult? = null

    fun getTravelMode(): TravelMode = travelMode

    /**
     * The field is set even when not navigating, so a mode picked before loading is kept until
     * loadTrackInternal overwrites it from the profile.
     */
    fun setTravelMode(mode: TravelMode) {
        travelMode = mode
        val currentState = _state.value as? FollowUiState.Navigating ?: return
        // Only travelMode and the ETA change: remaining distance and average speed are reused, so
        // the new mode only matters through the fallback cruise speed when the average is below
        // 0.8 m/s.
        _state.value =
            currentState.copy(
                travelMode = mode,
                etaMinutes = computeEtaMinutes(currentState.remainingKm, currentState.avgSpeedMps, mode),
            )
    }

    fun loadTrack(forceReload: Boolean = false) {
        // A repeated call, for example after a configuration change, keeps the live navigation and
        // its progress unless a reload is forced.
        if (!forceReload && _state.value is FollowUiState.Navigating) {
            return
        }
        viewModelScope.launch { loadTrackInternal() }
    }

    /**
     * Resolves the track, resets all per-track state, restores saved ride progress, then publishes
     * the first Navigating state. Any exception on the way ends in Error instead.
     */
    internal suspend fun loadTrackInternal() {
        Log.d("FollowViewModel", "loadTrack started: $trackId")
        val start = SystemClock.elapsedRealtime()
        // Emitting Loading first means a forced reload hides the current navigation until the new
        // result or error arrives.
        _state.value = FollowUiState.Loading
        try {
            // Throws when there is no active route or when a repository call fails. Both cases
            // reach the catch below.
            val loadResult: TrackLoadBundle = resolveTrackLoad()

            val loadedTrack = loadResult.track
            track = loadedTrack
            source = loadResult.source
            cause = loadResult.cause
            // Set before the state is built, because both this state and every later state built
            // per fix read routePois.
            routePois = loadResult.pois
            val coordinates = lineStringCoordinates(loadedTrack)
            precomputedDistancesKm = precomputeCumulativeDistancesKm(coordinates)
            // The old snap history refers to the previous geometry, so it is cleared before any
            // fix can be snapped.
            lastSnappedSegmentIndex = null
            lastStableSnap = null
            val durationMs = SystemClock.elapsedRealtime() - start
            Log.d("Perf:FollowViewModel", "loadTrack success in ${durationMs}ms: ${loadedTrack.id} ($source)")

            // Saved progress belongs to this trackId. A missing snapshot or a non-positive value
            // both start from 0.
            val savedState = rideRecorder?.loadProgress(trackId)
            val savedCoveredKm = savedState?.coveredKm ?: 0.0
            val initialCoveredKm = if (savedCoveredKm > 0.0) savedCoveredKm else 0.0

            // Leg progress is clamped to the track length while the odometer keeps the full saved
            // value. For example, 52.3 km saved on a 50 km track gives maxCoveredKm 50, remaining
            // 0 and a reported total of 52.3.
            maxCoveredKm = initialCoveredKm.coerceAtMost(loadedTrack.stats.distanceKm)
            actualRiddenKm = initialCoveredKm
            // A fresh load drops any distance banked from earlier reroutes in this instance.
            priorRerouteCoveredKm = 0.0
            // A saved snapshot belongs to this track, so its leg starts at the route
            // start. Otherwise the origin is set later (approach stitch or first fix).
            legOriginCoveredKm = if (initialCoveredKm > 0.0) 0.0 else null
            val emittedRemainingKm =
                (loadedTrack.stats.distanceKm - maxCoveredKm).coerceAtLeast(0.0)
            // Stored maneuvers are used when present; otherwise turns are synthesised from the
            // geometry. The same lookup runs again for every fix through resolveUpcomingManeuvers.
            val initialManeuvers = getOrSynthesizeManeuvers(loadedTrack)
            val upcomingCues =
                findUpcomingCues(
                    coveredKm = maxCoveredKm,
                    items = initialManeuvers,
                    distanceExtractor = { it.distanceFromStartKm },
                )
            // Overrides any mode set earlier with setTravelMode, so the profile decides the mode
            // after each load.
            travelMode = travelModeForProfile(loadedTrack.profile)
            approachDistanceKm = null
            navLogger?.startSession(trackId, loadedTrack.name, loadedTrack.profile, travelMode, loadedTrack.stats.distanceKm, coordinates.size)
            // The first state has no user or snapped position and no bearing. Its ETA uses an
            // average speed of 0, so the mode's default cruise speed applies.
            _state.value =
                FollowUiState.Navigating(
                    track = loadedTrack,
                    coveredKm =
                        finishedRideDistanceKm(),
                    remainingKm = emittedRemainingKm,
                    isOffRoute = false,
                    source = source,
                    cause = cause,
                    isCourseUp = true,
                    travelMode = travelMode,
                    approachDistanceKm = null,
                    isApproachingStart = false,
                    nextManeuver = upcomingCues.primary,
                    distanceToNextManeuverM = computeDistanceToManeuver(upcomingCues.primary, maxCoveredKm),
                    secondaryManeuver = upcomingCues.secondary,
                    distanceToSecondaryManeuverM = computeDistanceToManeuver(upcomingCues.secondary, maxCoveredKm),
                    etaMinutes = computeEtaMinutes(emittedRemainingKm, 0.0, travelMode),
                    remainingCoordinates = coordinates,
                    pois = routePois,
                )
        } catch (e: Exception) {
            val failDurationMs = SystemClock.elapsedRealtime() - start
            Log.e("Perf:FollowViewModel", "loadTrack failed in ${failDurationMs}ms: ${e.message}", e)
            // Every failure, including the missing active route, is mapped to a user-facing error.
            // State is left as Error, and the track fields keep whatever was assigned before the
            // throw.
            _state.value = FollowUiState.Error(e.toUserError())
        }
    }

    /**
     * Picks the load path from the id: exactly "active" reads the in-memory active route,
     * "discover:" loads a public route by slug, "shared:" loads a shared route by token, and any
     * other id goes to the tracks repository.
     */
    private suspend fun resolveTrackLoad(): TrackLoadBundle =
        when {
            trackId == "active" -> {
                val activeTrack =
                    activeRouteStore?.activeTrack
                        ?: throw IllegalStateException("No active route available")
                val activePois =
                    if (activeTrack.id == "active" || activeTrack.id == "imported") {
                        emptyList<Poi>()
                    } else {
                        runCatching { poiRepository?.getRoutePois(activeTrack.id) }.getOrNull().orEmpty()
                    }
                TrackLoadBundle(
                    track = activeTrack,
                    source = TracksSource.NETWORK,
                    cause = null,
                    pois = activePois,
                )
            }

            trackId.startsWith("discover:") -> {
                val slug = trackId.removePrefix("discover:")
                val detail = tracksRepository.getPublicRouteDetail(slug)
                // POI coordinates are in GeoJSON order, so index 0 is longitude and index 1
                // latitude. Entries with fewer than two numbers are dropped. Ids keep the original
                // index, so a dropped entry leaves a gap, for example pub_0 then pub_2.
                val pois =
                    detail.pois.mapIndexedNotNull { index, poi ->
                        val coordinate = poi.coordinate.takeIf { entry -> entry.size >= 2 } ?: return@mapIndexedNotNull null
                        Poi(
                            id = "pub_$index",
                            name = poi.name,
                            type = poi.type,
                            lat = coordinate[1],
                            lng = coordinate[0],
                            description = poi.description,
                        )
                    }
                TrackLoadBundle(
                    track = detail.toTrackDto(),
                    source = TracksSource.NETWORK,
                    cause = null,
                    pois = pois,
                )
            }

            trackId.startsWith("shared:") -> {
                val token = trackId.removePrefix("shared:")
                val detail = tracksRepository.getSharedRoute(token)
                val pois =
                    detail.pois.mapIndexedNotNull { index, poi ->
                        val coordinates = poi.coordinates.takeIf { entry -> entry.size >= 2 } ?: return@mapIndexedNotNull null
                        Poi(
                            id = "shared_$index",
                            name = poi.name,
                            type = poi.type,
                            lat = coordinates[1],
                            lng = coordinates[0],
                            description = poi.description,
                        )
                    }
                TrackLoadBundle(
                    track = detail.toTrackDto(token),
                    source = TracksSource.NETWORK,
                    cause = null,
                    pois = pois,
                )
            }

            else -> {
                // Only this branch takes source and cause from the repository result. The other
                // three always report NETWORK with no cause.
                val repositoryResult = tracksRepository.getTrack(trackId)
                TrackLoadBundle(
                    track = repositoryResult.track,
                    source = repositoryResult.source,
                    cause = repositoryResult.cause,
                    pois = runCatching { poiRepository?.getRoutePois(trackId) }.getOrNull().orEmpty(),
                )
            }
        }

    fun toggleCourseUp() {
        val currentState: FollowUiState = _state.value
        if (currentState !is FollowUiState.Navigating) return
        // Flags flipped here survive later fixes, because buildNavigatingState copies them from
        // the previous state.
        _state.value = currentState.copy(isCourseUp = !currentState.isCourseUp)
    }

    fun toggleOledHud() {
        val currentState: FollowUiState = _state.value
        if (currentState !is FollowUiState.Navigating) return
        _state.value = currentState.copy(isOledHud = !currentState.isOledHud)
    }

    fun toggleWakeOnTurn() {
        val currentState: FollowUiState = _state.value
        if (currentState !is FollowUiState.Navigating) return
        _state.value = currentState.copy(isWakeOnTurn = !currentState.isWakeOnTurn)
    }

    /**
     * Every fix except the last only advances history, the snap and the odometer. Only the last
     * one goes through onLocationUpdate, which alone emits state, times off-route and may reroute.
     * A batch of five fixes thus gives four silent steps and one full step.
     */
    fun onLocationBatchUpdate(locations: List<Location>) {
        if (locations.isEmpty()) return
        if (locations.size == 1) {
            onLocationUpdate(locations[0])
            return
        }

        val t = track ?: return
        val coordinates = lineStringCoordinates(t)
        if (coordinates.size < 2) return

        for (i in 0 until locations.size - 1) {
            val location = locations[i]
            // Coarse fixes are skipped here without the log entry the single-fix path writes.
            if (location.hasAccuracy() && location.accuracy > MAX_NAV_ACCURACY_THRESHOLD_M) continue

            // History advances for each fix in order, so each step's distance and speed are
            // measured against the fix before it in the batch.
            val (prevLoc, isDuplicateLocation) = advanceLocationHistory(location)
            val filteredSpeed = filterLocationSpeed(location, prevLoc)

            // A heading is given to the snapper only when filtering found movement or the fix has
            // no hardware speed. This is the same rule snapAndStabilize applies.
            val hasBearing = location.hasBearing() && (filteredSpeed > 0f || !location.hasSpeed())
            val bearing = if (hasBearing) location.bearing else null

            val snapped =
                snapToRoute(
                    lat = location.latitude,
                    lng = location.longitude,
                    coordinates = coordinates,
                    lastSegmentIndex = lastSnappedSegmentIndex,
                    precomputedDistancesKm = precomputedDistancesKm,
                    headingDeg = bearing,
                )
            if (snapped != null) {
                val stableSnapped = stabilizeSnap(snapped, filteredSpeed, location, coordinates)
                // The hint is updated from the stabilised snap, which can be the held previous
                // snap rather than the raw one.
                lastSnappedSegmentIndex = stableSnapped.segmentIndex

                recordLocationProgress(prevLoc, location, trackId, stableSnapped, filteredSpeed, isDuplicateLocation)

                // A repeated Location object adds no speed sample, so one fix is never counted
                // twice in the average.
                if (!isDuplicateLocation) {
                    recordSpeedSample(filteredSpeed)
                }
            }
        }

        onLocationUpdate(locations.last())
    }

    /**
     * Single-fix pipeline: discard coarse fixes, advance history, filter speed, snap and
     * stabilise, book progress, update the speed average, time off-route, maybe reroute, resolve
     * the bearing, then publish and log. A fix that fails to snap emits nothing.
     */
    fun onLocationUpdate(location: Location) {
        val t = track ?: return
        val coordinates = lineStringCoordinates(t)
        if (coordinates.size < 2) return
        // Discard very coarse fixes (> 40 m) so they don't corrupt the snap
        // history or inflate the odometer.
        if (location.hasAccuracy() && location.accuracy > MAX_NAV_ACCURACY_THRESHOLD_M) {
            Log.d("FollowViewModel", "Discarding coarse fix: acc=${location.accuracy}m")
            navLogger?.logDiscardedFix(trackId, location, "accuracy ${location.accuracy} m > 40 m")
            return
        }
        // History advances before the snap, so a fix that cannot be snapped still becomes the
        // predecessor of the next one.
        val (prevLoc, isDuplicateLocation) = advanceLocationHistory(location)
        Log.d("FollowViewModel", formatLocationTelemetry(location, lastSnappedSegmentIndex))

        val filteredSpeed = filterLocationSpeed(location, prevLoc)
        val snap = snapAndStabilize(location, filteredSpeed, coordinates) ?: return
        lastSnappedSegmentIndex = snap.segmentIndex

        recordLocationProgress(prevLoc, location, trackId, snap, filteredSpeed, isDuplicateLocation)

        // A duplicate reuses the current average without touching the samples. A new fix adds its
        // sample; a zero speed clears them and gives 0.
        val avgSpeed =
            if (isDuplicateLocation) {
                rollingAverageSpeedMps(speedSamples.toList())
            } else {
                recordSpeedSample(filteredSpeed)
            }

        // Remaining distance uses this fix's snapped coveredKm against the track length, not the
        // leg maximum, so it can grow again when a snap moves back past the jitter limit.
        val remainingKm = remainingDistanceKm(t.stats.distanceKm, snap.coveredKm)
        // Off-route timing uses wall-clock time, while the reroute cooldown uses elapsedRealtime.
        // Each field is compared only with its own clock.
        val isOffRoute = updateOffRoute(snap.offRouteKm, System.currentTimeMillis())

        val maneuvers = resolveUpcomingManeuvers(t, snap.coveredKm)
        // The next cue comes from the track's own cue list, separate from the turn maneuvers.
        val nextCue = findNextCue(snap.coveredKm, t.cues, { it.distanceKm })

        // Snapshot taken before the reroute check, so the bearing fallback still comes from the
        // last published state.
        val currentNav = _state.value as? FollowUiState.Navigating

        checkAutoReroute(isOffRoute, location, currentNav)
        // A reroute answered at once has already shown this fix on its new track.
        if (track !== t) return

        val bearing =
            resolveBearing(
                location = location,
                previousLocation = prevLoc,
                segmentIndex = snap.segmentIndex,
                coordinates = coordinates,
                offRouteMeters = snap.offRouteKm * 1000.0,
                fallbackBearing = currentNav?.bearing,
                currentSpeedMps = filteredSpeed,
                mode = travelMode,
            )

        // The line drawn ahead of the user starts at the snapped point, not at the previous
        // vertex.
        val remainingCoords = computeRemainingCoordinates(coordinates, snap)

        _state.value =
            buildNavigatingState(
                t = t,
                snap = snap,
                userCoordinate = location.longitude to location.latitude,
                remainingKm = remainingKm,
                isOffRoute = isOffRoute,
                // As the reroute check left it: a reroute it started stays marked as in flight.
                currentNav = _state.value as? FollowUiState.Navigating,
                bearing = bearing,
                maneuvers = maneuvers,
                nextCue = nextCue,
                avgSpeed = avgSpeed,
                remainingCoords = remainingCoords,
            )
        // The cast holds, because buildNavigatingState always returns a Navigating state and it
        // was assigned just above.
        val nav = _state.value as FollowUiState.Navigating
        navLogger?.logLocationStep(
            trackId, travelMode, location, prevLoc, filteredSpeed, avgSpeed, null, snap, snap.coveredKm,
            finishedRideDistanceKm(), remainingKm, isOffRoute, bearing, nav.displayCoordinate, remainingCoords.size,
            nav.tetheredToUser, nav.nextManeuver?.type, nav.distanceToNextManeuverM, nav.etaMinutes,
        )
    }

    private fun snapAndStabilize(
        location: Location,
        filteredSpeed: Float,
        coordinates: List<List<Double>>,
    ): SnapResult? {
        // No heading is passed when filtering judged the device stationary even though it reports
        // a speed. A fix without hardware speed still passes its bearing.
        val hasBearing = location.hasBearing() && (filteredSpeed > 0f || !location.hasSpeed())
        val bearing = if (hasBearing) location.bearing else null
        val rawSnapped =
            snapToRoute(
                lat = location.latitude,
                lng = location.longitude,
                coordinates = coordinates,
                lastSegmentIndex = lastSnappedSegmentIndex,
                precomputedDistancesKm = precomputedDistancesKm,
                headingDeg = bearing,
            ) ?: return null
        // A failed raw snap returns null before stabilisation, so lastStableSnap is left as it
        // was.
        return stabilizeSnap(rawSnapped, filteredSpeed, location, coordinates)
    }

    private fun advanceLocationHistory(location: Location): Pair<Location?, Boolean> {
        // For the sequence A, B, B, the second B is a duplicate. Its predecessor is A, and history
        // stays unchanged.
        val isDuplicateLocation = location === lastLocation
        val prevLoc = if (isDuplicateLocation) previousDistinctLocation else lastLocation
        if (!isDuplicateLocation) {
            previousDistinctLocation = lastLocation
            lastLocation = location
        }
        return prevLoc to isDuplicateLocation
    }

    /**
     * Decides which snap to trust, in this order: the first snap is taken as is; a fix more than 8
     * m off the line or heading against the segment takes the raw snap; a stationary fix holds the
     * previous position but updates the off-route distance; a small backward jump holds; anything
     * else takes the raw snap.
     */
    private fun stabilizeSnap(
        rawSnap: SnapResult,
        filteredSpeed: Float,
        location: Location,
        coordinates: List<List<Double>>,
    ): SnapResult {
        val prevSnap = lastStableSnap
        // A fix well off the line accepts the raw snap even when it lies behind, so leaving and
        // rejoining the route is not held back.
        val offRouteBypass = rawSnap.offRouteKm * 1000.0 > 8.0

        // Bypass jump-back lock detection if we are physically moving in the OPPOSITE
        // direction of the route (e.g., riding in the opposite direction on an out-and-back track).
        val movingAgainstRoute =
            if (filteredSpeed > 0f && location.hasBearing()) {
                val coordCount = coordinates.size
                // Guards the segment index, because the segment needs both of its end points in
                // the list.
                if (rawSnap.segmentIndex >= 0 && rawSnap.segmentIndex < coordCount - 1) {
                    val p1 = coordinates[rawSnap.segmentIndex]
                    val p2 = coordinates[rawSnap.segmentIndex + 1]
                    // Coordinates are stored as [lng, lat], so latitude is read from index 1.
                    val segBearing = bearingDeg(p1[1], p1[0], p2[1], p2[0])
                    val diff = abs(signedBearingDiffDeg(location.bearing.toDouble(), segBearing))
                    diff > OPPOSED_HEADING_THRESHOLD_DEG
                } else {
                    false
                }
            } else {
                false
            }

        val stable =
            when {
                prevSnap == null -> {
                    rawSnap
                }

                offRouteBypass || movingAgainstRoute -> {
                    rawSnap
                }

                filteredSpeed == 0f -> {
                    // Holding the previous along-route position stops a standing rider from
                    // creeping along the line, while the off-route distance still follows the
                    // current fix.
                    prevSnap.copy(offRouteKm = rawSnap.offRouteKm)
                }

                // Ignore small backward jumps (up to 15 m) caused by GPS jitter.
                rawSnap.coveredKm < prevSnap.coveredKm && prevSnap.coveredKm - rawSnap.coveredKm <= MAX_BACKWARD_JITTER_KM -> {
                    // With a previous snap at 3.200 km and a raw snap at 3.190 km while moving,
                    // the 10 m backward step is within MAX_BACKWARD_JITTER_KM, so the position
                    // stays at 3.200.
                    prevSnap.copy(offRouteKm = rawSnap.offRouteKm)
                }

                else -> {
                    rawSnap
                }
            }
        // Stored in every branch, including the bypasses, so the next fix compares against what
        // was actually used.
        lastStableSnap = stable
        return stable
    }

    /**
     * Does three pieces of bookkeeping per fix: the GPS odometer, the current leg's on-track
     * maximum, and the mid-ride recorder tick.
     */
    private fun recordLocationProgress(
        prevLoc: Location?,
        location: Location,
        trackId: String,
        snap: SnapResult,
        filteredSpeed: Float,
        isDuplicateLocation: Boolean,
    ) {
        // The first fix and any duplicate contribute no distance.
        val stepKm =
            if (!isDuplicateLocation && prevLoc != null) {
                haversineKm(prevLoc.latitude, prevLoc.longitude, location.latitude, location.longitude)
            } else {
                0.0
            }

        // Timestamps count only when both are non-zero and strictly increasing.
        val hasValidTimestamps = prevLoc != null && location.time > prevLoc.time && prevLoc.time > 0L
        // A step must exceed a share of the reported accuracy to count as movement.
        val minAccuracyStepKm =
            if (location.hasAccuracy() && location.accuracy > 0f) {
                // With an accuracy of 12 m, a step must be at least 9 m (12 × 0.75) to count. With
                // 4 m the share is 3 m, so the 4 m floor applies.
                maxOf(0.004, location.accuracy * 0.75 / 1000.0)
            } else {
                0.004
            }
        val hasSensibleMovement = hasValidTimestamps && stepKm >= minAccuracyStepKm && stepKm <= 0.5

        // A step counts if the filtered speed is non-zero or the displacement is sensible. Either
        // way it must lie between 2 m and 500 m, so larger jumps never reach the odometer.
        if (!isDuplicateLocation && prevLoc != null && (filteredSpeed > 0f || hasSensibleMovement)) {
            if (stepKm >= 0.002 && stepKm <= 0.5) {
                actualRiddenKm += stepKm
            }
        }

        // Seed the leg origin on the first fix when it is not known yet: a fix far
        // along the route (or a stationary one) anchors the origin at its coveredKm,
        // otherwise the leg starts at 0.
        val legOrigin =
            legOriginCoveredKm ?: run {
                // A first fix snapped at 12.4 km gives origin 12.4, so progress starts there. A
                // moving first fix at 0.3 km gives origin 0, so those 0.3 km count.
                val seeded = if (snap.coveredKm > 0.5 || filteredSpeed == 0f) snap.coveredKm else 0.0
                legOriginCoveredKm = seeded
                seeded
            }
        // This leg's on-track progress only ever grows.
        if (prevLoc != null || filteredSpeed > 0f) {
            // Clamped at zero: with origin 12.4 and a snap at 12.1, this leg's progress stays 0
            // rather than going negative.
            maxCoveredKm = maxOf(maxCoveredKm, (snap.coveredKm - legOrigin).coerceAtLeast(0.0))
        }

        // Account every real hardware movement segment into the active mid-ride recorder buffer.
        val canAccountRecorderTick =
            !isDuplicateLocation && finishedRideDistanceKm() >= 0.0 &&
                (
                    prevLoc == null || filteredSpeed > 0f || hasSensibleMovement
                )

        if (canAccountRecorderTick) {
            // The recorder is given the session total, not the current leg's progress, so restored
            // snapshots resume the full ride distance.
            val currentRidden = finishedRideDistanceKm()
            val hasAltitude = location.hasAltitude() && location.altitude.isFinite()
            val gpsPt =
                if (hasAltitude) {
                    listOf(location.longitude, location.latitude, location.altitude)
                } else {
                    listOf(location.longitude, location.latitude)
                }

            // Determine profile: if in walking mode, always use walking profile
            val currentProfile = if (travelMode == TravelMode.WALKING) "walking" else track?.profile ?: "gravel"

            rideRecorder?.recordProgress(
                trackId = trackId,
                coveredKm = currentRidden,
                coordinate = gpsPt,
                profile = currentProfile,
            )
        }
    }

    /**
     * Builds the per-fix state. UI toggles, reroute flags and the detour stop name are carried
     * over from the previous state; with no previous state the defaults are course-up on, OLED HUD
     * off and wake-on-turn on.
     */
    private fun buildNavigatingState(
        t: TrackDto,
        snap: SnapResult,
        userCoordinate: Pair<Double, Double>,
        remainingKm: Double,
        isOffRoute: Boolean,
        currentNav: FollowUiState.Navigating?,
        bearing: Float?,
        maneuvers: ManeuverState,
        nextCue: CuePointDto?,
        avgSpeed: Double,
        remainingCoords: List<List<Double>>,
    ): FollowUiState.Navigating {
        val etaMinutes = computeEtaMinutes(remainingKm, avgSpeed, travelMode)
        // With a 1.2 km approach, a snap at 0.8 km reports approaching the start, and one at 1.3
        // km does not.
        val isApproaching = approachDistanceKm != null && snap.coveredKm < (approachDistanceKm ?: 0.0)

        return FollowUiState.Navigating(
            track = t,
            coveredKm =
                finishedRideDistanceKm(),
            remainingKm = remainingKm,
            isOffRoute = isOffRoute,
            offRouteMeters = snap.offRouteKm * 1000.0,
            isRerouting = currentNav?.isRerouting ?: false,
            rerouteFailed = currentNav?.rerouteFailed ?: false,
            source = source,
            cause = cause,
            snappedCoordinate = snap.coordinate,
            userCoordinate = userCoordinate,
            bearing = bearing,
            isCourseUp = currentNav?.isCourseUp ?: true,
            isOledHud = currentNav?.isOledHud ?: false,
            isWakeOnTurn = currentNav?.isWakeOnTurn ?: true,
            travelMode = travelMode,
            approachDistanceKm = approachDistanceKm,
            isApproachingStart = isApproaching,
            nextManeuver = maneuvers.nextManeuver,
            distanceToNextManeuverM = maneuvers.distanceToNextManeuverM,
            secondaryManeuver = maneuvers.secondaryManeuver,
            distanceToSecondaryManeuverM = maneuvers.distanceToSecondaryManeuverM,
            nextCue = nextCue,
            avgSpeedMps = avgSpeed,
            etaMinutes = etaMinutes,
            detourStopName = currentNav?.detourStopName,
            remainingCoordinates = remainingCoords,
            pois = routePois,
        )
    }

    /**
     * Starts a reroute only when off route, none is in flight, the last one did not fail, and 10 s
     * have passed since the last attempt. A failure therefore stops automatic reroutes until
     * requestReroute runs again, because that clears the flag when it starts.
     */
    private fun checkAutoReroute(
        isOffRoute: Boolean,
        location: Location,
        currentNav: FollowUiState.Navigating?,
    ) {
        val nowMs = SystemClock.elapsedRealtime()
        if (isOffRoute &&
            currentNav?.isRerouting != true &&
            (currentNav == null || !currentNav.rerouteFailed) &&
            nowMs - lastRerouteAttemptMs >= 10_000L
        ) {
            // The attempt is stamped before the reroute is launched, so fixes arriving within the
            // next 10 s do not start another.
            lastRerouteAttemptMs = nowMs
            requestReroute(location)
        }
    }

    /**
     * Recomputes the maneuver list from the track, then picks the primary and secondary cues ahead
     * of coveredKm with their distances in metres.
     */
    private fun resolveUpcomingManeuvers(
        track: TrackDto,
        coveredKm: Double,
    ): ManeuverState {
        val allManeuvers = getOrSynthesizeManeuvers(track)
        val upcomingCues =
            findUpcomingCues(
                coveredKm = coveredKm,
                items = allManeuvers,
                distanceExtractor = { it.distanceFromStartKm },
            )

        return ManeuverState(
            nextManeuver = upcomingCues.primary,
            distanceToNextManeuverM = computeDistanceToManeuver(upcomingCues.primary, coveredKm),
            secondaryManeuver = upcomingCues.secondary,
            distanceToSecondaryManeuverM = computeDistanceToManeuver(upcomingCues.secondary, coveredKm),
        )
    }

    /**
     * Builds the line still to ride: the snapped point followed by every vertex after the snapped
     * segment. For 5 coordinates and segment 1 the result is [snap, c2, c3, c4]. An out-of-range
     * index or a line of fewer than 2 points returns the whole line.
     */
    private fun computeRemainingCoordinates(
        coordinates: List<List<Double>>,
        snap: SnapResult,
    ): List<List<Double>> {
        val count = coordinates.size
        if (count < 2 || snap.segmentIndex < 0 || snap.segmentIndex >= count) {
            return coordinates
        }

        val remaining = mutableListOf<List<Double>>()
        // The snapped coordinate is a (lng, lat) pair, kept in the same [lng, lat] order as the
        // track.
        remaining.add(listOf(snap.coordinate.first, snap.coordinate.second))
        for (i in (snap.segmentIndex + 1) until count) {
            remaining.add(coordinates[i])
        }
        return remaining
    }

    /**
     * Replaced on every load and copied into every Navigating state, including those built after
     * reroutes and detours.
     */
    private var routePois: List<Poi> = emptyList()

    /**
     * Returns the speed used for movement decisions, or 0 when the fix is judged stationary. A fix
     * whose accuracy is worse than MAX_ACCURACY_THRESHOLD_M always gives 0.
     */
    @VisibleForTesting
    internal fun filterLocationSpeed(
        location: Location,
        previousLocation: Location?,
        mode: TravelMode = travelMode,
    ): Float {
        if (location.hasAccuracy() && location.accuracy > MAX_ACCURACY_THRESHOLD_M) return 0f

        val hasRealTimestamps = previousLocation != null && location.time > previousLocation.time && previousLocation.time > 0L
        val stepDistM =
            if (previousLocation != null) {
                // Distance to the predecessor in metres. The first fix has none, which gives 0.
                haversineKm(location.latitude, location.longitude, previousLocation.latitude, previousLocation.longitude) * 1000.0
            } else {
                0.0
            }
        // A step of at least 1.2 m between fixes with increasing timestamps selects the walking
        // thresholds even in cycling mode.
        val isRealTimestampedWalkStep = hasRealTimestamps && stepDistM >= 1.2

        // Walking (or a real timestamped walk-sized step) uses a lower 0.3 m/s threshold.
        val stationaryThreshold = if (mode == TravelMode.WALKING || isRealTimestampedWalkStep) WALKING_STATIONARY_SPEED_THRESHOLD_MPS else CYCLING_STATIONARY_SPEED_THRESHOLD_MPS
        // Minimum credible displacement per update to count as real movement.
        val minDisplacementMeters = if (mode == TravelMode.WALKING || isRealTimestampedWalkStep) MIN_WALKING_DISPLACEMENT_THRESHOLD_M else MIN_DISPLACEMENT_THRESHOLD_M

        val rawDopplerSpeed = extractRawDopplerSpeed(location, mode, hasRealTimestamps)

        // The Doppler speed is kept when it already clears the threshold, when there is no
        // predecessor, or when a non-walking fix lacks real timestamps. Otherwise a
        // displacement-based speed is tried, falling back to Doppler when it is rejected.
        val rawSpeed =
            if (rawDopplerSpeed >= stationaryThreshold || previousLocation == null ||
                (!hasRealTimestamps && mode != TravelMode.WALKING)
            ) {
                rawDopplerSpeed
            } else {
                deriveDisplacementSpeedMps(location, previousLocation, minDisplacementMeters, stationaryThreshold, hasRealTimestamps)
                    ?: rawDopplerSpeed
            }

        // Check whether the device is physically stationary although a speed is reported.
        val isDisplacementStationary =
            previousLocation != null && isDisplacementStationary(
                location,
                previousLocation,
                minDisplacementMeters,
                stationaryThreshold,
                rawSpeed,
            )

        // Low speed or a stationary displacement forces the speed to 0 so the odometer doesn't leak.
        return if (isDisplacementStationary || rawSpeed < stationaryThreshold) 0f else rawSpeed
    }

    private fun extractRawDopplerSpeed(
        location: Location,
        mode: TravelMode,
        hasRealTimestamps: Boolean,
    ): Float {
        // Hardware-reported Doppler speed, if present.
        return if (location.hasSpeed()) {
            // The speed-accuracy check applies only when the fix reports it. Without it, the
            // hardware speed is taken as is.
            if (location.hasSpeedAccuracy()) {
                val speedAcc = location.speedAccuracyMetersPerSecond
                val speed = location.speed
                val maxSpeedAcc = if (mode == TravelMode.WALKING) WALKING_MAX_SPEED_ACCURACY_MPS else MAX_SPEED_ACCURACY_THRESHOLD_MPS

                // Discard if speedAccuracy is unusually poor for the profile. For
                // non-walking modes without real timestamps, also discard when the
                // speed accuracy exceeds the speed itself.
                val rejectSpeed =
                    speedAcc > maxSpeedAcc ||
                        (
                            mode != TravelMode.WALKING &&
                                !hasRealTimestamps &&
                                speedAcc > speed
                        )

                // For example, in cycling mode without real timestamps, a speed of 1.0 m/s with an
                // accuracy of 1.5 m/s is rejected because the accuracy exceeds the speed.
                if (rejectSpeed) 0f else speed
            } else {
                location.speed
            }
        } else {
            0f
        }
    }

    /**
     * Derives speed from displacement over time, or returns null when the displacement is too
     * small or the speed is implausible. Without real timestamps it assumes 10 s between fixes,
     * which only happens in walking mode given the caller's condition.
     */
    private fun deriveDisplacementSpeedMps(
        location: Location,
        previousLocation: Location,
        minDisplacementMeters: Double,
        stationaryThreshold: Float,
        hasRealTimestamps: Boolean,
    ): Float? {
        val distM =
            haversineKm(location.latitude, location.longitude, previousLocation.latitude, previousLocation.longitude) * 1000.0
        val timeDiffSeconds = if (hasRealTimestamps) (location.time - previousLocation.time) / 1000.0 else 10.0
        val withinUpdateWindow = hasRealTimestamps && timeDiffSeconds <= 3.0
        // The displacement floor is only lowered within a short (≤ 3 s) update window;
        // otherwise it is bounded by the configured floor and half the reported accuracy.
        val allowWalkingFloor = withinUpdateWindow
        val minValidDistM =
            if (allowWalkingFloor) {
                // Within the short window the floor is the smaller of minDisplacementMeters and
                // the larger of 0.8 m and threshold × seconds, so a 1 s update can need no more
                // than 0.8 m when the threshold is small.
                minDisplacementMeters.coerceAtMost(maxOf(0.8, stationaryThreshold * timeDiffSeconds))
            } else if (location.hasAccuracy() && location.accuracy > 0f) {
                maxOf(minDisplacementMeters, location.accuracy * 0.5)
            } else {
                minDisplacementMeters
            }
        // A non-positive time difference also returns null, which avoids dividing by zero below.
        if (distM < minValidDistM || timeDiffSeconds <= 0.0) return null

        val speedMps = (distM / timeDiffSeconds).toFloat()
        // Speeds above 20 m/s are rejected here, so the caller falls back to the Doppler reading.
        return if (speedMps < stationaryThreshold || speedMps > 20f) null else speedMps
    }

    /**
     * Applies three tests, and any one of them judges the device still: displacement below an
     * effective floor, a distance speed below 80% of the threshold, or a reported speed far above
     * the distance speed.
     */
    private fun isDisplacementStationary(
        location: Location,
        previousLocation: Location,
        minDisplacementMeters: Double,
        stationaryThreshold: Float,
        rawSpeed: Float,
    ): Boolean {
        val distM =
            haversineKm(location.latitude, location.longitude, previousLocation.latitude, previousLocation.longitude) * 1000.0
        // This check also requires the current fix's time to be positive. Without real timestamps
        // it assumes 1 s, not the 10 s used by deriveDisplacementSpeedMps.
        val hasRealTimestamps = location.time > 0 && previousLocation.time > 0 && location.time > previousLocation.time
        val timeDiffSeconds = if (hasRealTimestamps) (location.time - previousLocation.time) / 1000.0 else 1.0

        // For fresh fixes, scale the minimum displacement by the time difference,
        // but never exceed minDisplacementMeters.
        val effectiveMinDisplacement =
            if (hasRealTimestamps && timeDiffSeconds <= 3.0) {
                val scaledMinDisplacement = stationaryThreshold * timeDiffSeconds * 0.9
                minDisplacementMeters.coerceAtMost(maxOf(0.8, scaledMinDisplacement))
            } else if (location.hasAccuracy()) {
                // Otherwise base the minimum on horizontal accuracy too
                location.accuracy.toDouble().times(0.5).coerceAtLeast(minDisplacementMeters)
            } else {
                minDisplacementMeters
            }

        if (distM < effectiveMinDisplacement) return true

        // Speed derived from distance traveled over time
        val distanceBasedSpeed = distM / timeDiffSeconds

        // Distance-derived speed far below the stationary threshold: treat as jitter
        if (distanceBasedSpeed < stationaryThreshold * 0.8f) {
            return true
        }

        // If raw speed claims movement but distance shows near-zero movement (ratio > 2.5)
        if (rawSpeed > distanceBasedSpeed * 2.5 + 2.0) {
            return true
        }

        return false
    }

    /**
     * Keeps a bounded window of non-zero speeds and returns their rolling average. Any zero speed
     * empties the window and returns 0.
     */
    @VisibleForTesting
    internal fun recordSpeedSample(speed: Float): Double {
        if (speed == 0f) {
            speedSamples.clear()
            return 0.0
        }
        speedSamples.addLast(speed)
        // Once the window holds SPEED_SAMPLE_COUNT + 1 samples, the oldest one is dropped.
        if (speedSamples.size > SPEED_SAMPLE_COUNT) speedSamples.removeFirst()
        return rollingAverageSpeedMps(speedSamples.toList())
    }

    /**
     * A maneuver at 2.3456 km seen from 2.1 km gives 245.6 m, truncated to 245. A maneuver already
     * passed gives 0, and no maneuver gives null.
     */
    private fun computeDistanceToManeuver(
        nextManeuver: ManeuverDto?,
        coveredKm: Double,
    ): Int? =
        nextManeuver?.let { maneuver ->
            ((maneuver.distanceFromStartKm - coveredKm).coerceAtLeast(0.0) * 1000.0).toInt()
        }

    /**
     * Straight-line distance to the first coordinate of the followed track. After a stitch or
     * reroute that point is the start of the new line, not the original route start.
     */
    fun getDistanceToStartKm(userLocation: Location): Double? {
        val t = track ?: return null
        val coords = lineStringCoordinates(t)
        if (coords.isEmpty()) return null
        val startCoord = coords.first()
        return haversineKm(userLocation.latitude, userLocation.longitude, startCoord[1], startCoord[0])
    }

    fun startWithApproach(
        userLocation: Location,
        mode: TravelMode,
        onSuccess: () -> Unit,
        onError: (String) -> Unit,
    ) {
        viewModelScope.launch {
            startWithApproachInternal(userLocation, mode, onSuccess, onError)
        }
    }

    /**
     * Each precondition failure is reported through onError rather than thrown. The state is not
     * touched until the guards pass.
     */
    internal suspend fun startWithApproachInternal(
        userLocation: Location,
        mode: TravelMode,
        onSuccess: () -> Unit,
        onError: (String) -> Unit,
    ) {
        val repo: RoutingRepository = routingRepository ?: run {
            onError("Routing repository not configured")
            return
        }
        val currentTrack: TrackDto = track ?: run {
            onError("No track loaded")
            return
        }
        val coords: List<List<Double>> = lineStringCoordinates(currentTrack)
        if (coords.isEmpty()) {
            onError("Track coordinates empty")
            return
        }
        val startCoord: List<Double> = coords.first()

        // The mode switch, and its ETA update, happen before the state is marked as rerouting.
        setTravelMode(mode)
        val profile = if (mode == TravelMode.WALKING) "walking" else currentTrack.profile
        val currentNav = _state.value as? FollowUiState.Navigating
        // Without a Navigating state there is nothing to mark as in flight, so Loading is shown
        // instead.
        _state.value = currentNav?.copy(isRerouting = true) ?: FollowUiState.Loading

        try {
            val waypoints = listOf(
                WaypointDto(lng = userLocation.longitude, lat = userLocation.latitude),
                WaypointDto(lng = startCoord[0], lat = startCoord[1]),
            )

            val approachResponse: RoutingResponseDto = repo.calculateRoute(waypoints, profile)

            // The approach features come first, so coveredKm on the stitched line counts from the
            // user's position, through the approach, into the route.
            val stitchedTrack = stitchApproachTrack(currentTrack, approachResponse)
            val stitchedDistance = approachResponse.stats.distanceKm

            track = stitchedTrack
            // The approach length comes from the routing stats rather than from measuring the
            // returned geometry.
            approachDistanceKm = stitchedDistance
            // The stitched track is a new leg that starts at the user's position.
            legOriginCoveredKm = 0.0

            val newCoords = lineStringCoordinates(stitchedTrack)
            precomputedDistancesKm = precomputeCumulativeDistancesKm(newCoords)
            // The stitched geometry invalidates the old snap history, exactly as a load does.
            lastSnappedSegmentIndex = null
            lastStableSnap = null

            _state.value = createApproachingNavState(stitchedTrack, newCoords, _state.value as? FollowUiState.Navigating ?: currentNav, mode, stitchedDistance)
            // Replaying the user's fix fills in the position, snap, bearing and maneuvers for the
            // new line at once.
            onLocationUpdate(userLocation)
            onSuccess()
        } catch (e: Exception) {
            Log.w("FollowViewModel", "Approach calculation failed: ${e.message}", e)
            // On failure only the in-flight flag is cleared. If the state was Loading because
            // nothing was navigating, it stays Loading.
            val nav = _state.value as? FollowUiState.Navigating
            if (nav != null) {
                _state.value = nav.copy(isRerouting = false)
            }
            onError(e.message ?: "Failed to calculate approach route")
        }
    }

    /**
     * Builds the first state for a stitched approach. Progress starts at 0 and isApproachingStart
     * is set without waiting for a fix, while the UI toggles are carried over from currentNav.
     */
    private fun createApproachingNavState(
        stitchedTrack: TrackDto,
        coordinates: List<List<Double>>,
        currentNav: FollowUiState.Navigating?,
        mode: TravelMode,
        stitchedDistance: Double,
    ): FollowUiState.Navigating {
        val allManeuvers = getOrSynthesizeManeuvers(stitchedTrack)
        val upcomingCues =
            findUpcomingCues(
                coveredKm = 0.0,
                items = allManeuvers,
                distanceExtractor = { it.distanceFromStartKm },
            )

        return FollowUiState.Navigating(
            track = stitchedTrack,
            coveredKm =
                0.0,
            remainingKm = stitchedTrack.stats.distanceKm,
            isOffRoute = false,
            source = source,
            cause = cause,
            isCourseUp = currentNav?.isCourseUp ?: true,
            isOledHud = currentNav?.isOledHud ?: false,
            isWakeOnTurn = currentNav?.isWakeOnTurn ?: true,
            travelMode = mode,
            approachDistanceKm = stitchedDistance,
            isApproachingStart = true,
            nextManeuver = upcomingCues.primary,
            distanceToNextManeuverM = computeDistanceToManeuver(upcomingCues.primary, 0.0),
            secondaryManeuver = upcomingCues.secondary,
            distanceToSecondaryManeuverM = computeDistanceToManeuver(upcomingCues.secondary, 0.0),
            etaMinutes = computeEtaMinutes(stitchedTrack.stats.distanceKm, 0.0, mode),
            remainingCoordinates = coordinates,
            pois = routePois,
        )
    }

    /**
     * Prepends the approach to the route as extra GeoJSON features and adds up distance, climb and
     * descent. The surface breakdown is the route's alone. Stats fields not listed take their
     * declared defaults, while copy keeps every other TrackDto field.
     */
    private fun stitchApproachTrack(
        currentTrack: TrackDto,
        approachResponse: RoutingResponseDto,
    ): TrackDto {
        val combinedFeatures = approachResponse.geojson.features + currentTrack.geometry.features
        val combinedGeojson =
            RouteGeoJsonDto(
                type = "FeatureCollection",
                features = combinedFeatures,
            )
        val stitchedDistance = approachResponse.stats.distanceKm + currentTrack.stats.distanceKm
        val stitchedElevationUp = approachResponse.stats.elevationUpM + currentTrack.stats.elevationUpM
        val stitchedElevationDown = approachResponse.stats.elevationDownM + currentTrack.stats.elevationDownM

        val stitchedStats =
            RouteStatsDto(
                distanceKm = stitchedDistance,
                elevationUpM = stitchedElevationUp,
                elevationDownM = stitchedElevationDown,
                surfaceBreakdown = currentTrack.stats.surfaceBreakdown,
            )

        return currentTrack.copy(
            geometry = combinedGeojson,
            stats = stitchedStats,
        )
    }

    /**
     * The default is read when the call is made. With no argument and no fix seen yet, nothing is
     * launched.
     */
    fun requestReroute(currentLocation: Location? = lastLocation) {
        val loc = currentLocation ?: lastLocation ?: return
        viewModelScope.launch { requestRerouteInternal(loc) }
    }

    /**
     * Every missing precondition returns silently, without flagging a failure.
     */
    internal suspend fun requestRerouteInternal(currentLocation: Location? = lastLocation) {
        val currentTrack = track ?: return
        val loc = currentLocation ?: lastLocation ?: return
        val repo = routingRepository ?: return

        val coordinates = lineStringCoordinates(currentTrack)
        if (coordinates.isEmpty()) return
        // The reroute always aims at the last point of the current track, which after a detour or
        // earlier reroute is still the route's end.
        val finishCoord = coordinates.last()

        val currentNav = _state.value as? FollowUiState.Navigating ?: return
        // Starting a reroute clears any earlier failure, which is what lets automatic reroutes
        // resume after a manual retry.
        _state.value = currentNav.copy(isRerouting = true, rerouteFailed = false)
        navLogger?.logRerouteEvent(trackId, "reroute_start", travelMode, loc)

        try {
            val waypoints =
                listOf(
                    WaypointDto(lng = loc.longitude, lat = loc.latitude),
                    WaypointDto(lng = finishCoord[0], lat = finishCoord[1]),
                )

            // Walking mode always routes with the "walking" profile, whatever the track's profile
            // is.
            val profiledResponse =
                repo.calculateRoute(
                    waypoints = waypoints,
                    profile = if (travelMode == TravelMode.WALKING) "walking" else currentTrack.profile,
                )

            // When the reroute came from the offline fallback, it is only a
            // compass line (user -> destination). Build the reroute locally from
            // the current route instead: keep the unridden stretch starting at
            // the snapped point, and prepend a straight rejoin line from here.
            val newTrack: TrackDto =
                if (profiledResponse.provenanceReceipt == "offline_compass" && coordinates.size > 2) {
                    // Snapped without a heading, using the existing hint on the old geometry.
                    val snapped =
                        snapToRoute(
                            lat = loc.latitude,
                            lng = loc.longitude,
                            coordinates = coordinates,
                            lastSegmentIndex = lastSnappedSegmentIndex,
                            precomputedDistancesKm = precomputedDistancesKm,
                        )
                    if (snapped != null) {
                        val remainingCoords = computeRemainingCoordinates(coordinates, snapped)
                        // For example, a 0.15 km rejoin plus 7.234 km of route left gives 7.384
                        // km, rounded to 7.38.
                        val rejoinKm =
                            haversineKm(
                                loc.latitude,
                                loc.longitude,
                                snapped.coordinate.second,
                                snapped.coordinate.first,
                            )
                        val remainingRouteKm = remainingDistanceKm(currentTrack.stats.distanceKm, snapped.coveredKm)
                        // The user's position is written as [lng, lat] to match the GeoJSON
                        // coordinate order.
                        val coords = listOf(listOf(loc.longitude, loc.latitude)) + remainingCoords
                        val rejoinFeature =
                            RouteGeoJsonFeatureDto(
                                type = "Feature",
                                geometry = LineStringGeometryDto(type = "LineString", coordinates = coords),
                            )
                        currentTrack.copy(
                            geometry = RouteGeoJsonDto(type = "FeatureCollection", features = listOf(rejoinFeature)),
                            stats = currentTrack.stats.copy(distanceKm = Math.rint((rejoinKm + remainingRouteKm) * 100.0) / 100.0),
                        )
                    } else {
                        // When the user cannot be snapped, the compass line from the response is
                        // used as the new track.
                        currentTrack.copy(geometry = profiledResponse.geojson, stats = profiledResponse.stats)
                    }
                } else {
                    currentTrack.copy(
                        geometry = profiledResponse.geojson,
                        stats = profiledResponse.stats,
                    )
                }

            // Banks the finished leg, resets leg and snap state, and publishes the track to the
            // active store before the state below is built.
            val newCoords = switchToNewLeg(newTrack)
            // Clearing the timer means the new track is not judged off route until a fresh
            // off-route run lasts the full duration.
            offRouteSince = null
            // Zero lets the next off-route check reroute as soon as elapsed time since boot passes
            // 10 s, so no cooldown follows a success. A failure instead stamps the current time.
            lastRerouteAttemptMs = 0L

            // The most recent state is preferred over the snapshot taken before the network call,
            // so toggles flipped meanwhile are kept. The ETA still uses the average speed from
            // before the reroute.
            _state.value =
                (_state.value as? FollowUiState.Navigating ?: currentNav).copy(
                    track = newTrack,
                    coveredKm =
                        finishedRideDistanceKm(),
                    remainingKm = newTrack.stats.distanceKm,
                    isOffRoute = false,
                    offRouteMeters = 0.0,
                    isRerouting = false,
                    rerouteFailed = false,
                    etaMinutes =
                        computeEtaMinutes(
                            newTrack.stats.distanceKm,
                            currentNav.avgSpeedMps,
                            travelMode,
                        ),
                    remainingCoordinates = newCoords,
                )
            navLogger?.logRerouteEvent(trackId, "reroute_done", travelMode, loc, newTrack.stats.distanceKm)
            onRerouteCompleted?.invoke()
            // Replays the fix that triggered the reroute, which may be older than the newest fix,
            // to place the user on the new line.
            onLocationUpdate(loc)
        } catch (e: Exception) {
            Log.w("FollowViewModel", "Reroute failed: ${e.message}", e)
            navLogger?.logRerouteEvent(trackId, "reroute_failed", travelMode, loc, note = e.message)
            // Stamping the cooldown and setting rerouteFailed together stop automatic retries
            // until a manual reroute.
            lastRerouteAttemptMs = SystemClock.elapsedRealtime()
            val nav = _state.value as? FollowUiState.Navigating
            if (nav != null) {
                _state.value = nav.copy(isRerouting = false, rerouteFailed = true)
            }
        }
    }

    /**
     * Stored maneuvers are used whenever the list is non-empty. Otherwise turns are synthesised
     * again from the geometry on each call.
     */
    internal fun getOrSynthesizeManeuvers(track: TrackDto): List<ManeuverDto> {
        val stored = track.stats.maneuvers
        if (!stored.isNullOrEmpty()) return stored

        val coordinates = lineStringCoordinates(track)
        return synthesizeManeuvers(coordinates)
    }

    @VisibleForTesting
    internal fun synthesizeManeuvers(coordinates: List<List<Double>>): List<ManeuverDto> {
        // With fewer than 3 points there is no interior vertex and no destination entry either.
        if (coordinates.size < 3) return emptyList()

        val cumDistKm = precomputeCumulativeDistancesKm(coordinates)
        val maneuvers = mutableListOf<ManeuverDto>()
        // Parallel list of signed deflection angles so close turns can be
        // compared without parsing display strings.
        val maneuverAngles = mutableListOf<Double>()

        val cornerTurnThresholdDeg = MIN_TURN_ANGLE_DEG

        // Only interior vertices can turn, because each one needs a neighbour on both sides.
        for (i in 1 until coordinates.size - 1) {
            val pCurr = coordinates[i]
            val d = cumDistKm[i]
            val vertexTurnDeg = computeVertexTurnAngle(coordinates, cumDistKm, i)

            val turnSeverityDeg = abs(vertexTurnDeg)
            if (turnSeverityDeg >= cornerTurnThresholdDeg) {
                val type = resolveManeuverType(vertexTurnDeg, turnSeverityDeg)
                val candidate = ManeuverDto(type, maneuverTypeToInstruction(type), d, listOf(pCurr[0], pCurr[1]))

                // A new turn is only compared with the last kept maneuver, so a merge never
                // reaches further back.
                val shouldCoalesce =
                    maneuvers.isNotEmpty() &&
                        shouldCoalesceManeuver(
                            d - maneuvers.last().distanceFromStartKm,
                            vertexTurnDeg,
                            maneuverAngles.last(),
                        )

                if (shouldCoalesce) {
                    // Keeps the sharper turn: a 40° turn followed closely by a 70° turn the same
                    // way becomes one 70° maneuver at the second vertex's distance.
                    if (turnSeverityDeg > abs(maneuverAngles.last())) {
                        maneuvers[maneuvers.lastIndex] = candidate
                        maneuverAngles[maneuverAngles.lastIndex] = vertexTurnDeg
                    }
                } else {
                    maneuvers.add(candidate)
                    maneuverAngles.add(vertexTurnDeg)
                }
            }
        }

        // With 3 or more points a destination entry is always added, even when no turns were
        // found.
        val lastCoord = coordinates.last()
        maneuvers.add(
            ManeuverDto(
                type = "destination",
                instruction = "Destination",
                distanceFromStartKm = cumDistKm.last(),
                coordinate = listOf(lastCoord[0], lastCoord[1]),
            ),
        )
        return maneuvers
    }

    // Turns closer than 25 m merge when they bend the same way; turns closer than
    // 8 m always merge, and a pair of hairpins (both ≥ 135°) is kept apart.
    private fun shouldCoalesceManeuver(
        separationKm: Double,
        angle: Double,
        lastSignedAngle: Double,
    ): Boolean {
        if (separationKm >= MIN_MANEUVER_SPACING_KM) return false
        if (separationKm < 0.008) return true
        val isSwitchbackPair = abs(angle) >= 135.0 && abs(lastSignedAngle) >= 135.0
        if (isSwitchbackPair) return false
        // Same sign means the same bend: +40° and -50° give a negative product and stay two
        // maneuvers.
        return angle * lastSignedAngle > 0.0
    }

    /**
     * Measures a vertex's turn over a window of nearby vertices, so a bend drawn as several small
     * deflections shows its full angle. The window angle replaces the single-vertex angle only
     * when it is larger and either that angle is below MIN_TURN_ANGLE_DEG or both bend the same
     * way.
     */
    private fun computeVertexTurnAngle(
        coordinates: List<List<Double>>,
        cumDistKm: DoubleArray,
        i: Int,
    ): Double {
        val pCurr = coordinates[i]
        val d = cumDistKm[i]
        val turnWindowKm = MANEUVER_WINDOW_KM
        val cornerTurnThresholdDeg = MIN_TURN_ANGLE_DEG

        val immDev = immediateDeflectionDeg(coordinates, i)

        // Widen the window over nearby vertices (within 15 m) that belong to the same turn.
        var prevIdx = i - 1
        // The loop stops at index 1 so immediateDeflectionDeg always has a previous point. The
        // first vertex that fails the test still serves as the window's end point.
        while (prevIdx > 0 &&
            (d - cumDistKm[prevIdx]) < turnWindowKm &&
            canExtendTurnWindow(immDev, immediateDeflectionDeg(coordinates, prevIdx))
        ) {
            prevIdx--
        }

        var nextIdx = i + 1
        // The upper bound stops one short of the last point for the same reason on the following
        // side.
        while (nextIdx < coordinates.size - 1 &&
            (cumDistKm[nextIdx] - d) < turnWindowKm &&
            canExtendTurnWindow(immDev, immediateDeflectionDeg(coordinates, nextIdx))
        ) {
            nextIdx++
        }

        val pWinPrev = coordinates[prevIdx]
        val pWinNext = coordinates[nextIdx]
        val windowTurnDeg =
            signedBearingDiffDeg(
                bearingDeg(pWinPrev[1], pWinPrev[0], pCurr[1], pCurr[0]),
                bearingDeg(pCurr[1], pCurr[0], pWinNext[1], pWinNext[0]),
            )

        return if (
            abs(windowTurnDeg) > abs(immDev) &&
            (abs(immDev) < cornerTurnThresholdDeg || windowTurnDeg * immDev > 0.0)
        ) {
            windowTurnDeg
        } else {
            immDev
        }
    }

    private fun canExtendTurnWindow(
        immDev: Double,
        neighborDeflection: Double,
    ): Boolean {
        val neighborAbs = abs(neighborDeflection)
        // A neighbour deflecting 75° or more is its own turn, so it closes the window.
        if (neighborAbs >= 75.0) return false
        // A neighbour bending the other way by at least MIN_TURN_ANGLE_DEG also closes it, so an
        // S-bend is not summed into one turn.
        if (neighborDeflection * immDev < 0.0 && neighborAbs >= MIN_TURN_ANGLE_DEG) return false
        return true
    }

    /**
     * Needs 1 ≤ i ≤ size − 2, which every caller keeps.
     */
    private fun immediateDeflectionDeg(
        coordinates: List<List<Double>>,
        i: Int,
    ): Double {
        val pPrev = coordinates[i - 1]
        val pCurr = coordinates[i]
        val pNext = coordinates[i + 1]
        return signedBearingDiffDeg(
            bearingDeg(pPrev[1], pPrev[0], pCurr[1], pCurr[0]),
            bearingDeg(pCurr[1], pCurr[0], pNext[1], pNext[0]),
        )
    }

    private fun resolveManeuverType(
        vertexTurnDeg: Double,
        turnSeverityDeg: Double,
    ): String =
        when {
            // U-turn is tested first, so 160° in either direction becomes "u-turn" before any
            // direction check runs.
            turnSeverityDeg > 150.0 -> "u-turn"
            vertexTurnDeg in -65.0..-28.0 -> "slight-left"
            // The ranges share their end points, and the first match wins: -65 gives slight-left
            // and -115 gives turn-left.
            vertexTurnDeg in -115.0..-65.0 -> "turn-left"
            vertexTurnDeg < -115.0 -> "sharp-left"
            vertexTurnDeg in 28.0..65.0 -> "slight-right"
            vertexTurnDeg in 65.0..115.0 -> "turn-right"
            else -> "sharp-right"
        }

    /**
     * Maps each type to its display text. Unknown types, including "destination", fall back to
     * "Continue".
     */
    private fun maneuverTypeToInstruction(type: String): String =
        when (type) {
            "slight-right" -> "Slight right"
            "sharp-right" -> "Sharp right"
            "slight-left" -> "Slight left"
            "turn-left" -> "Turn left"
            "sharp-left" -> "Sharp left"
            "turn-right" -> "Turn right"
            "u-turn" -> "Make a U-turn"
            else -> "Continue"
        }

    /**
     * Off route only counts after a sustained run. The first fix beyond the threshold starts the
     * timer and returns true only once OFF_ROUTE_DURATION_MS has passed. Any fix within the
     * threshold resets the timer.
     */
    @VisibleForTesting
    internal fun updateOffRoute(
        offRouteKm: Double,
        now: Long,
    ): Boolean {
        val offRouteMeters = offRouteKm * 1000.0
        if (offRouteMeters > OFF_ROUTE_THRESHOLD_METERS) {
            if (offRouteSince == null) offRouteSince = now
            return (now - (offRouteSince ?: now)) >= OFF_ROUTE_DURATION_MS
        } else {
            offRouteSince = null
            return false
        }
    }

    /**
     * Picks a target heading by priority: the hardware bearing while moving, then the bearing from
     * the previous fix after at least 1.2 m, then the snapped segment's direction when near the
     * route or when there is nothing to fall back on. Otherwise the previous bearing is kept. The
     * target is then smoothed against the previous bearing.
     */
    private fun resolveBearing(
        location: Location,
        previousLocation: Location?,
        segmentIndex: Int,
        coordinates: List<List<Double>>,
        offRouteMeters: Double,
        fallbackBearing: Float?,
        currentSpeedMps: Float,
        mode: TravelMode = travelMode,
    ): Float? {
        val bearingThreshold = 0.35f

        // A duplicate fix gives no distance, so it cannot count as moving through displacement.
        val distSinceLast = if (previousLocation != null && previousLocation !== location) {
            haversineKm(previousLocation.latitude, previousLocation.longitude, location.latitude, location.longitude) * 1000.0
        } else {
            0.0
        }

        // Treat movement as either reporting decent speed, or some speed together
        // with a coordinate displacement of at least 1.2 m.
        val isMoving = currentSpeedMps > bearingThreshold || (currentSpeedMps > 0f && distSinceLast >= 1.2)

        // The freeze only applies once some bearing has been shown. A first stationary fix still
        // takes its heading from the route segment.
        if (!isMoving && fallbackBearing != null) {
            // Not moving: freeze rotation.
            return fallbackBearing
        }

        val rawTargetBearing = when {
            location.hasBearing() && isMoving -> {
                location.bearing
            }
            isMoving && previousLocation != null && distSinceLast >= 1.2 -> {
                bearingDeg(
                    previousLocation.latitude,
                    previousLocation.longitude,
                    location.latitude,
                    location.longitude,
                ).toFloat()
            }
            offRouteMeters <= OFF_ROUTE_THRESHOLD_METERS || fallbackBearing == null -> {
                // A segment index outside the line returns the fallback, which can be null.
                if (segmentIndex < 0 || segmentIndex >= coordinates.size - 1) {
                    return fallbackBearing
                }
                val p1 = coordinates[segmentIndex]
                val p2 = coordinates[segmentIndex + 1]
                bearingDeg(p1[1], p1[0], p2[1], p2[0]).toFloat()
            }
            else -> return fallbackBearing
        }

        // smoothBearingDeg gets the previous bearing, possibly null, and the target. The weight
        // passed is 0.7 more than 8 m off the line and 0.35 otherwise.
        val alpha = if (offRouteMeters > 8.0) 0.7f else 0.35f
        return smoothBearingDeg(fallbackBearing, rawTargetBearing, alpha)
    }

    /**
     * With 12 km left at an average of 5 m/s, the ETA is 2400 s, which is 40 minutes. Below 0.8
     * m/s the cycling default of 4.44 m/s gives 45.04, rounded up to 46. At 10 m or less it
     * returns 0; otherwise at least 1.
     */
    private fun computeEtaMinutes(
        remainingKm: Double,
        avgSpeedMps: Double,
        mode: TravelMode = travelMode,
    ): Int {
        if (remainingKm <= 0.01) return 0
        val defaultCruiseMps = if (mode == TravelMode.WALKING) 1.39 else 4.44
        val speed = if (avgSpeedMps >= 0.8) avgSpeedMps else defaultCruiseMps
        return ceil((1000.0 * remainingKm / speed) / 60.0).toInt().coerceAtLeast(1)
    }

    @VisibleForTesting
    internal fun formatLocationTelemetry(
        location: Location,
        lastSnapped: Int?,
    ): String =
        "RAW LOCATION: provider=${location.provider}, speed=${location.speed}, acc=${location.accuracy}, lastSnapped=$lastSnapped"

    /**
     * With an odometer of 10.2 km, 6.0 km banked and a current leg of 4.5 km, the total is 10.5.
     * The odometer wins whenever riding off the line adds more.
     */
    fun finishedRideDistanceKm(): Double = maxOf(actualRiddenKm, priorRerouteCoveredKm + maxCoveredKm)

    fun isWalkingSession(): Boolean {
        val currentState = _state.value as? FollowUiState.Navigating
        // The published state is preferred over the fields, so while navigating the displayed mode
        // and track decide the result.
        val activeTravelMode = currentState?.travelMode ?: travelMode
        val activeProfile = currentState?.track?.profile ?: track?.profile

        return activeTravelMode == TravelMode.WALKING ||
            activeProfile.equals("walking", ignoreCase = true) ||
            activeProfile.equals("foot", ignoreCase = true)
    }

    /** The diagnostic log of this session as text to share; built at tap time. */
    fun buildDiagnosticShareReport(): String =
        navLogger?.buildShareReport(trackId) ?: "No navigation log for $trackId."

    /**
     * Before following starts, the route is taken the other way: line, cues and profile from the
     * end, and the turns synthesised again for the new direction.
     */
    fun reverseNavigationDirection() {
        // Only a Navigating state can be reversed. Leg progress restarts, while banked distance
        // and the odometer are kept.
        val current = _state.value as? FollowUiState.Navigating ?: return
        val reversed = reverseTrackDto(current.track)
        track = reversed
        val coordinates = lineStringCoordinates(reversed)
        precomputedDistancesKm = precomputeCumulativeDistancesKm(coordinates)
        lastSnappedSegmentIndex = null
        lastStableSnap = null
        maxCoveredKm = 0.0
        // A null origin lets the next fix seed the leg again on the reversed line.
        legOriginCoveredKm = null
        val maneuvers = resolveUpcomingManeuvers(reversed, 0.0)
        _state.value =
            current.copy(
                track = reversed,
                remainingKm = reversed.stats.distanceKm,
                nextManeuver = maneuvers.nextManeuver,
                distanceToNextManeuverM = maneuvers.distanceToNextManeuverM,
                secondaryManeuver = maneuvers.secondaryManeuver,
                distanceToSecondaryManeuverM = maneuvers.distanceToSecondaryManeuverM,
                etaMinutes = computeEtaMinutes(reversed.stats.distanceKm, current.avgSpeedMps, travelMode),
                remainingCoordinates = coordinates,
            )
        // Replays the latest fix, if any, so the reversed line shows the user's snap and bearing
        // at once.
        lastLocation?.let { onLocationUpdate(it) }
    }

    /**
     * Detour to a stop and rejoin the route after it: the routed leg (or a straight line when
     * routing fails) plus the remaining tail becomes the new track, as after a reroute.
     */
    fun startDetour(stop: Poi) {
        // Needs a known fix, a track, a routing repository and a Navigating state. Otherwise
        // nothing happens and no flag is set.
        val loc = lastLocation ?: return
        val currentTrack = track ?: return
        val repo = routingRepository ?: return
        val currentNav = _state.value as? FollowUiState.Navigating ?: return
        _state.value = currentNav.copy(isRerouting = true)
        viewModelScope.launch {
            val coordinates = lineStringCoordinates(currentTrack)
            // The rejoin point is searched on the line still ahead, or on the whole line when that
            // list is empty.
            val tail = findDetourRejoinTail(currentNav.remainingCoordinates.ifEmpty { coordinates }, stop.lat, stop.lng)
            val profile = if (travelMode == TravelMode.WALKING) "walking" else currentTrack.profile
            val waypoints = buildDetourWaypoints(loc.longitude, loc.latitude, stop.lng, stop.lat, tail, coordinates.last())
            // A routing failure becomes null, which stitchDetourTrack receives in place of a
            // response.
            val response = runCatching { repo.calculateRoute(waypoints, profile) }.getOrNull()
            val detour = stitchDetourTrack(currentTrack, response, loc.longitude, loc.latitude, stop.lng, stop.lat, tail, profile)
            val newCoords = switchToNewLeg(detour)
            val nav = _state.value as? FollowUiState.Navigating ?: currentNav
            // The stop name set here is carried through later states by buildNavigatingState.
            _state.value = nav.copy(
                track = detour,
                remainingKm = detour.stats.distanceKm,
                isRerouting = false,
                remainingCoordinates = newCoords,
                detourStopName = stop.name,
            )
            onLocationUpdate(loc)
        }
    }

    /**
     * Makes [newTrack], from a reroute or a detour, the followed track as a new leg and returns its
     * coordinates.
     */
    private fun switchToNewLeg(newTrack: TrackDto): List<List<Double>> {
        // Bank the ride distance the just-finished track had covered
        // BEFORE replacing it, so finishedRideDistanceKm() stays monotonic.
        priorRerouteCoveredKm += maxCoveredKm

        // The new track is a new leg, so its progress restarts from 0;
        // priorRerouteCoveredKm already banked the old leg for the session total.
        maxCoveredKm = 0.0
        // A leg that had reached 3.4 km with 2.0 km already banked leaves 5.4 km banked, and the
        // new leg counts from 0.
        legOriginCoveredKm = 0.0
        // Any approach belonged to the replaced track.
        approachDistanceKm = null

        // Assigning a new object here is what the identity check in onLocationUpdate detects after
        // a reroute.
        track = newTrack
        val newCoords = lineStringCoordinates(newTrack)
        precomputedDistancesKm = precomputeCumulativeDistancesKm(newCoords)
        lastSnappedSegmentIndex = null
        lastStableSnap = null

        // Other screens reading the active store see the new track.
        activeRouteStore?.activeTrack = newTrack
        return newCoords
    }

    /**
     * Clears the progress counters and the saved snapshot. The track and the published state are
     * left as they are.
     */
    fun finishRide() {
        maxCoveredKm = 0.0
        actualRiddenKm = 0.0
        priorRerouteCoveredKm = 0.0
        legOriginCoveredKm = null
        lastStableSnap = null
        rideRecorder?.clearProgress(trackId)
    }

    /**
     * Creates the view model. The ride recorder and diagnostic logger exist only when a context is
     * given, and both are built on the application context.
     */
    class Factory(
        private val trackId: String,
        private val tracksRepository: TracksRepository,
        private val routingRepository: RoutingRepository? = null,
        private val activeRouteStore: ActiveRouteStore? = null,
        private val context: Context? = null,
        private val poiRepository: PoiRepository? = null,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // A null context leaves the view model without a recorder, so progress is neither
            // saved nor restored.
            val recorder = context?.let { FollowRideRecorder(it.applicationContext) }

            return FollowViewModel(
                trackId = trackId,
                tracksRepository = tracksRepository,
                routingRepository = routingRepository,
                activeRouteStore = activeRouteStore,
                rideRecorder = recorder,
                poiRepository = poiRepository,
                navLogger = context?.let { NavDiagnosticLogger(it.applicationContext) },
            ) as T
        }
    }
}
