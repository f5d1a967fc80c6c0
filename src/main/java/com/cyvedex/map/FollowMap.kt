/*
 * Shows a MapLibre map that follows a route, and keeps a native location puck and a navigation
 * camera in step with Compose state. FollowMap creates one MapView. The view's async callbacks
 * load the style and, on the first style load, install the annotation managers, the gesture
 * listener and the location component. Keyed LaunchedEffects then redraw the route lines, the
 * maneuver circle, the POIs and the overview framing whenever their inputs change. Camera motion
 * goes through SyncFollowCameraAndPuck, which chooses ease durations and throttles bearing
 * changes, and then applyFollowCamera, which derives zoom and tilt from maneuver distance, speed
 * and travel mode. A user gesture clears the shared tracking flag until a recenter request or a
 * course-up toggle sets it again.
 */
package com.cyvedex.map

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.SystemClock
import android.util.Log
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.cyvedex.core.geo.haversineKm
import com.cyvedex.core.geo.signedBearingDiffDeg
import com.cyvedex.core.poi.Poi
import com.cyvedex.core.routing.TravelMode
import com.cyvedex.data.api.dto.TrackDto
import com.cyvedex.data.api.dto.lineStringCoordinates
import kotlin.math.abs
import org.maplibre.android.MapLibre
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.geometry.LatLngBounds
import org.maplibre.android.location.LocationComponent
import org.maplibre.android.location.LocationComponentActivationOptions
import org.maplibre.android.location.LocationComponentOptions
import org.maplibre.android.location.modes.CameraMode
import org.maplibre.android.location.modes.RenderMode
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.Style
import org.maplibre.android.plugins.annotation.Circle
import org.maplibre.android.plugins.annotation.CircleManager
import org.maplibre.android.plugins.annotation.CircleOptions
import org.maplibre.android.plugins.annotation.Line
import org.maplibre.android.plugins.annotation.LineManager
import org.maplibre.android.plugins.annotation.LineOptions
import org.maplibre.android.plugins.annotation.SymbolManager
import org.maplibre.android.style.layers.Property

/**
 * Vertical camera padding in dp, multiplied by display density in applyFollowCamera. North-up pads
 * top and bottom equally, so the fix stays centred vertically.
 */
private const val NORTH_UP_TOP_PADDING_DP = 150
private const val NORTH_UP_BOTTOM_PADDING_DP = 150
/**
 * Course-up pads 300 dp on top and 120 dp on the bottom, which moves the focal point 90 dp below
 * centre and leaves more screen ahead of the rider.
 */
private const val COURSE_UP_TOP_PADDING_DP = 300
private const val COURSE_UP_BOTTOM_PADDING_DP = 120
/**
 * Ease durations chosen by SyncFollowCameraAndPuck. A position move takes 520 ms, a bearing-only
 * turn takes 420 ms, and a recenter or course-up toggle takes 650 ms (also used by
 * fitRouteOverview).
 */
private const val CAMERA_POSITION_EASE_MS = 520
private const val CAMERA_BEARING_EASE_MS = 420
private const val CAMERA_TRANSITION_MS = 650
/**
 * Course-up bearing throttle: the camera turns only when the bearing moves at least 8° and 450 ms
 * have passed since the last camera ease.
 */
private const val CAMERA_BEARING_MIN_INTERVAL_MS = 450L
private const val CAMERA_BEARING_MIN_DELTA_DEG = 8.0
/**
 * Styling for the circle that createManeuverCircle places at the next maneuver.
 */
private const val MANEUVER_MARKER_COLOR = "#D4FF00"
private const val MANEUVER_STROKE_COLOR = "#11151E"    // dark ring
private const val MANEUVER_MARKER_RADIUS = 8f
private const val MANEUVER_STROKE_WIDTH = 3f
/**
 * Colour and opacity of the full-track background line drawn under the remaining route.
 */
private const val DIMMED_TRACK_OPACITY = 0.45f
private const val DIMMED_TRACK_COLOR = "#64748B"
/**
 * Compass throttle used by rememberDeviceHeadingDeg. Readings closer than 250 ms to the last
 * emitted one are dropped, and so are changes under 5°.
 */
internal const val SENSOR_THROTTLE_MS = 250L
internal const val SENSOR_MIN_DELTA_DEG = 5.0

/**
 * Follow card map: navigation-style camera tracking with a native
 * [LocationComponent] puck, course-up bearing, maneuver-aware zoom/tilt,
 * and a marker at the next maneuver.
 */
@Suppress("LongParameterList")
@Composable
fun FollowMap(
    track: TrackDto,
    styleUrl: String,
    location: Pair<Double, Double>?,
    modifier: Modifier = Modifier,
    bearing: Float? = null,
    isCourseUp: Boolean = false,
    isFollowing: Boolean = location != null,
    isOverviewMode: Boolean = false,
    travelMode: TravelMode = TravelMode.CYCLING,
    remainingCoordinates: List<List<Double>>? = null,
    distanceToNextManeuverM: Int? = null,
    currentSpeedMps: Double = 0.0,
    nextManeuverCoordinate: List<Double>? = null,
    pois: List<Poi> = emptyList(),
    onPoiClick: ((Poi) -> Unit)? = null,
    onMapLongClick: ((Double, Double) -> Unit)? = null,
    onCameraTrackingChanged: ((Boolean) -> Unit)? = null,
    recenterTrigger: Int = 0,
) {
    // Initialises the MapLibre singleton before the MapView below is created. It runs on every
    // recomposition.
    val context = LocalContext.current
    MapLibre.getInstance(context)
    // Recomputed only when the track changes. Each point is [longitude, latitude], which is why
    // every LatLng below is built as LatLng(it[1], it[0]).
    val coordinates = remember(track) { track.lineStringCoordinates() }
    val colorHex = remember(track) {
        // Colour precedence: the track's own colour, then the colour for its profile, then a fixed
        // default.
        track.colorHex ?: PROFILE_COLORS[track.profile] ?: "#D97706"
    }
    // Collected as state, so changing the route colour mode recomposes and recomputes the segment
    // colours.
    val colorMode by RouteColorModeStore.modeFlow.collectAsState()
    // One colour per segment of the full route. The route-line effect slices this list to match
    // the remaining tail.
    val fullSegmentColors = remember(track, coordinates, colorHex, colorMode) {
        computeSegmentColorsForRoute(
            coordinates = coordinates,
            geometry = track.geometry,
            elevationProfile = track.stats.elevationProfile,
            surfaceBreakdown = track.stats.surfaceBreakdown,
            solidColorHex = colorHex,
            colorMode = colorMode,
        )
    }
    // Bearing taken from the start of the remaining route, or from the full route when no
    // remaining route is given. It is recomputed only when either list changes.
    val fallbackBearing = remember(remainingCoordinates, coordinates) {
        computeInitialRouteBearing(remainingCoordinates ?: coordinates)
    }
    // Compass heading, used only when neither a bearing nor a route bearing is available.
    val deviceHeadingDeg = rememberDeviceHeadingDeg(context)
    // Precedence: the explicit bearing, then the route-derived bearing, then the compass. The
    // result is null only when all three are null.
    val effectiveBearing: Float? = bearing ?: fallbackBearing ?: deviceHeadingDeg

    // rememberUpdatedState lets the long-lived map callbacks read the latest
    // location / bearing without recreating them on every GPS fix.
    val currentLocation = rememberUpdatedState(location)
    val currentBearing = rememberUpdatedState(effectiveBearing)
    val currentIsFollowing = rememberUpdatedState(isFollowing)
    val currentOnPoiClick = rememberUpdatedState(onPoiClick)
    val currentOnMapLongClick = rememberUpdatedState(onMapLongClick)

    // Navigation camera only exists while tracking the user. If the rider pans away
    // manually, this flips off until a recenter is requested or course-up is toggled.
    val isTrackingCamera = rememberSaveable { mutableStateOf(true) }

    // Reference time for the Perf:FollowMap log lines measuring map, style and setup readiness.
    val mapInitStart = remember { SystemClock.elapsedRealtime() }
    // Set once getMapAsync delivers the map. The style effect is keyed on it, so that effect runs
    // again once the map exists.
    val mapLibreMapState = remember { mutableStateOf<MapLibreMap?>(null) }
    // URL of the last style requested. It lets the style effect skip the URL that the creation
    // callback already applied.
    val appliedStyleUrl = remember { mutableStateOf<String?>(null) }
    // Stays null until setupFollowMap calls onManagersReady. Drawing effects return early while it
    // is null. The style callback also uses it to tell the first load from a reload.
    val managersState = remember { mutableStateOf<FollowMapAnnotationState?>(null) }
    // The dimmed background line and the coordinates it was built from, so it is rebuilt only when
    // the track changes.
    val backgroundLineState = remember { mutableStateOf<Line?>(null) }
    val backgroundLineCoordinates = remember { mutableStateOf<List<List<Double>>?>(null) }
    // Kept so the maneuver circle can be moved in place instead of being recreated on every
    // change.
    val activeCircle = remember { mutableStateOf<Circle?>(null) }
    // Key of (route coordinates, isFollowing) from the last decoration pass. It keeps chevrons and
    // endpoints from being rebuilt on every remaining-route update.
    val lastDecoratedRouteState = remember {
        mutableStateOf<Pair<List<List<Double>>, Boolean>?>(null)
    }

    // Created once per composition. Its getMapAsync callback stores the map, marks the initial
    // style URL as applied and loads that style.
    val mapView =
        remember {
            Log.d("Perf:FollowMap", "MapView creation start")
            // Texture-backed MapView (see createTextureMapView).
            createTextureMapView(context).also { view ->
                view.getMapAsync { map ->
                    mapLibreMapState.value = map
                    appliedStyleUrl.value = styleUrl
                    Log.d(
                        "Perf:FollowMap",
                        "getMapAsync ready in ${SystemClock.elapsedRealtime() - mapInitStart}ms",
                    )
                    applyMapStyle(map, styleUrl) { style ->
                        Log.d(
                            "Perf:FollowMap",
                            "setStyle ready in ${SystemClock.elapsedRealtime() - mapInitStart}ms",
                        )
                        // A null managers state means the first style load, so gesture handling
                        // and all managers are installed. On later loads, the badge and navigation
                        // images are registered on the new style and the POI markers are
                        // refreshed.
                        if (managersState.value == null) {
                            // Only REASON_API_GESTURE (user pan, pinch or rotate) turns tracking
                            // off. The programmatic eases from applyFollowCamera report a
                            // different reason and leave tracking on.
                            map.addOnCameraMoveStartedListener { reason ->
                                if (reason == MapLibreMap.OnCameraMoveStartedListener.REASON_API_GESTURE) {
                                    isTrackingCamera.value = false
                                    onCameraTrackingChanged?.invoke(false)
                                }
                            }
                            // The lambdas read the rememberUpdatedState holders, so listeners
                            // installed here always see the latest location, bearing and
                            // callbacks.
                            setupFollowMap(
                                context = context,
                                mapView = view,
                                map = map,
                                style = style,
                                coordinates = coordinates,
                                currentLocation = { currentLocation.value },
                                currentBearing = { currentBearing.value },
                                currentIsFollowing = { currentIsFollowing.value },
                                currentOnPoiClick = { currentOnPoiClick.value },
                                currentOnMapLongClick = { currentOnMapLongClick.value },
                                initStart = mapInitStart,
                                onManagersReady = { managersState.value = it },
                            )
                        } else {
                            registerPoiBadgeImages(context, style)
                            registerFollowNavigationImages(context, style)
                            managersState.value?.poiMarkerManager?.refresh()
                        }
                    }
                }
            }
        }

    // Runs when the map first becomes available and whenever styleUrl changes.
    LaunchedEffect(mapLibreMapState.value, styleUrl) {
        val map = mapLibreMapState.value ?: return@LaunchedEffect
        // On the first run, the creation callback has already applied this URL, so the effect
        // exits without loading the style twice.
        if (appliedStyleUrl.value == styleUrl) return@LaunchedEffect
        appliedStyleUrl.value = styleUrl
        applyMapStyle(map, styleUrl) { style ->
            registerPoiBadgeImages(context, style)
            registerFollowNavigationImages(context, style)
            managersState.value?.poiMarkerManager?.refresh()
            // Route decorations are rebuilt against the new style, with endpoints included.
            managersState.value?.let { state ->
                updateFollowRouteDecorations(
                    chevronManager = state.chevronSymbolManager,
                    endpointManager = state.endpointSymbolManager,
                    routeCoordinates = coordinates,
                    styleCoordinates = coordinates,
                    context = context,
                    style = style,
                    includeEndpoints = true,
                    useNavigationArrows = isFollowing.not(),
                )
            }
            // The location component is reactivated on the new style. Any exception is swallowed,
            // so a failed activation leaves the map without a puck instead of crashing.
            runCatching {
                setupFollowLocationComponent(
                    context = context,
                    map = map,
                    style = style,
                    currentLocation = { currentLocation.value },
                    currentBearing = { currentBearing.value },
                    currentIsFollowing = { currentIsFollowing.value },
                )
            }
        }
    }

    // Pushes the POI list once the managers exist and again whenever the list changes.
    LaunchedEffect(managersState.value, pois) {
        val managers = managersState.value ?: return@LaunchedEffect
        managers.poiMarkerManager?.setPois(pois)
    }

    // Attribution is hidden while following and shown otherwise. This runs again on every change
    // of isFollowing.
    LaunchedEffect(mapView, isFollowing) {
        mapView.getMapAsync { map ->
            map.uiSettings.isAttributionEnabled = !isFollowing
        }
    }

    // Route line sync: dimmed full track behind the remaining route, colored
    // remaining segments, and the route decorations.
    LaunchedEffect(
        managersState.value,
        remainingCoordinates,
        coordinates,
        colorHex,
        fullSegmentColors,
        isFollowing,
    ) {
        // Waits for the managers. A track with fewer than two points draws nothing and leaves any
        // existing lines untouched.
        val managers = managersState.value ?: return@LaunchedEffect
        if (coordinates.size < 2) return@LaunchedEffect

        // The background appears only when the remaining route is shorter than the full track. For
        // example, with 100 full points and 40 remaining, the whole track is drawn dimmed beneath
        // the coloured tail.
        if (remainingCoordinates != null && remainingCoordinates.size < coordinates.size) {
            // Muted full-track background is created once per track and kept while a remaining route is shown.
            if (backgroundLineState.value == null || backgroundLineCoordinates.value != coordinates) {
                backgroundLineCoordinates.value = coordinates
                val fullLatLngs = coordinates.map { LatLng(it[1], it[0]) }
                // The old background is cleared before a new one is created, so at most one
                // background line exists.
                managers.backgroundLineManager.deleteAll()
                configureRoundLineManager(managers.backgroundLineManager)
                backgroundLineState.value = managers.backgroundLineManager.create(
                    LineOptions()
                        .withLatLngs(fullLatLngs)
                        .withLineColor(DIMMED_TRACK_COLOR)
                        .withLineWidth(4f)
                        .withLineOpacity(DIMMED_TRACK_OPACITY)
                        .withLineJoin(Property.LINE_JOIN_ROUND),
                )
            }
        } else if (backgroundLineState.value != null) {
            // When the remaining route is absent or not shorter than the track, the background is
            // removed.
            managers.backgroundLineManager.deleteAll()
            backgroundLineState.value = null
        }

        val lineCoords = remainingCoordinates ?: coordinates
        // The casing and main lines are cleared and rebuilt from scratch on every run.
        managers.casingManager.deleteAll()
        managers.lineManager.deleteAll()
        // If the remaining route has fewer than two points, the route lines stay empty after
        // clearing. The background line may still be shown.
        if (lineCoords.size < 2) return@LaunchedEffect

        val activeCoordinates = lineCoords.map { LatLng(it[1], it[0]) }
        // Slice the precomputed full-route segment colors to the remaining tail,
        // so each remaining segment keeps its own color; missing leading segments
        // take the first tail color.
        val segCount = (lineCoords.size - 1).coerceAtLeast(0)
        // Example: a full route of 11 points has 10 segment colours, and a remaining route of 4
        // points has 3 segments, so it takes the last 3 colours.
        val tailColors = fullSegmentColors.takeLast(segCount)
        val colors =
            if (segCount > tailColors.size) {
                val pad = tailColors.firstOrNull() ?: colorHex
                // If only 1 colour exists for 3 segments, two copies of that colour are prepended.
                // An empty list pads with colorHex.
                List(segCount - tailColors.size) { pad } + tailColors
            } else {
                tailColors
            }
        drawColoredSegmentRuns(
            casingManager = managers.casingManager,
            lineManager = managers.lineManager,
            latLngs = activeCoordinates,
            segmentColors = colors,
            solidColorHex = colorHex,
        )
        // Decorations use the full coordinates, not the remaining tail. They are rebuilt only when
        // the track or the following flag changes.
        val symbolDecorationKey = coordinates to isFollowing
        if (lastDecoratedRouteState.value != symbolDecorationKey) {
            lastDecoratedRouteState.value = symbolDecorationKey
            updateFollowRouteDecorations(
                chevronManager = managers.chevronSymbolManager,
                endpointManager = managers.endpointSymbolManager,
                routeCoordinates = coordinates,
                styleCoordinates = coordinates,
                context = context,
                style = mapLibreMapState.value?.style,
                includeEndpoints = true,
                useNavigationArrows = isFollowing.not(),
            )
        }
    }

    // Maneuver waypoint marker — hidden when approaching the final point (finish
    // badge already marks it) or when no maneuver is queued.
    LaunchedEffect(managersState.value, nextManeuverCoordinate, coordinates) {
        // Waits for the managers. The effect re-runs whenever the maneuver point or the track
        // changes.
        val managers = managersState.value ?: return@LaunchedEffect
        val mc = nextManeuverCoordinate
        // The finish is the last route point. It is null for an empty track, which disables the
        // finish check.
        val destination = coordinates.lastOrNull()

        // Don't show maneuver circle when approaching the final point (finish badge already marks it).
        val isAtFinish =
            mc != null &&
                destination != null &&
                mc.size >= 2 &&
                destination.size >= 2 &&
                haversineKm(mc[1], mc[0], destination[1], destination[0]) < 0.015

        // The finish check compares the maneuver with the last point (latitude first) against
        // 0.015 km. For example, a maneuver 10 m from the finish counts as at the finish, while
        // one 20 m away still gets a circle.
        if (mc != null && mc.size >= 2 && !isAtFinish) {
            val pos = LatLng(mc[1], mc[0])
            val existing = activeCircle.value
            if (existing != null) {
                // Mutate the existing circle in place instead of deleteAll + recreate.
                try {
                    existing.latLng = pos
                    managers.circleManager.update(existing)
                } catch (_: Exception) {
                    // Fall back to recreating the circle.
                    managers.circleManager.deleteAll()
                    // If the in-place update throws, all circles are cleared and a fresh one is
                    // stored, so the state still points at a live circle.
                    activeCircle.value = createManeuverCircle(managers.circleManager, pos)
                }
            } else {
                managers.circleManager.deleteAll()
                activeCircle.value = createManeuverCircle(managers.circleManager, pos)
            }
        } else if (activeCircle.value != null) {
            // With no queued maneuver, or when it sits at the finish, the circle is removed and
            // the stored reference is dropped.
            managers.circleManager.deleteAll()
            activeCircle.value = null
        }
    }

    // The factory returns the remembered view, so the same MapView survives recomposition.
    AndroidView(
        factory = { mapView },
        modifier = modifier.fillMaxSize(),
    )

    // Release the annotation state when the map view leaves composition.
    DisposableEffect(mapView) {
        // disposeFollowMap receives the view and the state holders when the view leaves
        // composition.
        onDispose { disposeFollowMap(mapView, managersState, backgroundLineState, activeCircle) }
    }

    // Fits the remaining route, or the full route, plus the user location when overview mode is
    // on. Location is not a key, so a new fix alone does not refit.
    LaunchedEffect(mapView, managersState.value, isOverviewMode, remainingCoordinates, coordinates) {
        if (!isOverviewMode) return@LaunchedEffect
        val fitRouteCoordinates = remainingCoordinates ?: coordinates
        if (fitRouteCoordinates.size < 2) return@LaunchedEffect
        mapView.getMapAsync { map ->
            fitRouteOverview(
                context = context,
                map = map,
                coordinates = fitRouteCoordinates,
                userLocation = location,
            )
        }
    }

    // All puck updates and follow-camera motion go through here. It shares isTrackingCamera with
    // the gesture listener above.
    SyncFollowCameraAndPuck(
        context = context,
        mapView = mapView,
        managersReady = managersState.value != null,
        location = location,
        coordinates = coordinates,
        effectiveBearing = effectiveBearing,
        isCourseUp = isCourseUp,
        isOverviewMode = isOverviewMode,
        distanceToNextManeuverM = distanceToNextManeuverM,
        currentSpeedMps = currentSpeedMps,
        travelMode = travelMode,
        recenterTrigger = recenterTrigger,
        isTrackingCamera = isTrackingCamera,
        onCameraTrackingChanged = onCameraTrackingChanged,
    )

    HandleMapLifecycle(mapView)
}

/**
 * Compass heading in degrees from the rotation-vector sensor (geomagnetic
 * rotation vector as fallback). Updates are throttled and small changes ignored.
 * Returns null until the first reading or when no sensor is available.
 */
@Composable
private fun rememberDeviceHeadingDeg(context: Context): Float? {
    // Null until the first accepted reading. It stays null when no sensor exists.
    val headingState = remember { mutableStateOf<Float?>(null) }
    // Keyed on context. The listener is registered once per context and unregistered when
    // disposed.
    DisposableEffect(context) {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        // Prefers the rotation-vector sensor and falls back to the geomagnetic rotation vector.
        val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
            ?: sensorManager?.getDefaultSensor(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR)
        // With no sensor manager or sensor, disposal does nothing and the heading stays null.
        if (sensorManager == null || sensor == null) {
            return@DisposableEffect onDispose { }
        }
        // Buffers are allocated once and reused for every event.
        val rotationMatrix = FloatArray(9)
        val orientationAngles = FloatArray(3)
        // Starting at 0 lets the first event pass the throttle, since elapsedRealtime counts from
        // boot.
        var lastEmitElapsedMs = 0L
        var smoothedHeading: Float? = null
        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                val nowMs = SystemClock.elapsedRealtime()
                // Events within 250 ms of the last emitted heading are dropped before any matrix
                // work.
                if (nowMs - lastEmitElapsedMs < SENSOR_THROTTLE_MS) return
                SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
                // Azimuth comes out in orientationAngles[0] as radians in the range −π to π.
                SensorManager.getOrientation(rotationMatrix, orientationAngles)
                // Normalised to 0–360. For example, −π/2 becomes −90°, then 270° after adding 360.
                // A value of 10° gives 370, which modulo 360 is 10.
                val heading = ((Math.toDegrees(orientationAngles[0].toDouble()) + 360.0) % 360.0).toFloat()
                val previous = smoothedHeading
                // A reading within 5° of the last emitted heading is dropped without resetting the
                // throttle clock, so the next event is checked immediately.
                if (previous != null &&
                    abs(signedBearingDiffDeg(previous.toDouble(), heading.toDouble())) < SENSOR_MIN_DELTA_DEG
                ) {
                    return
                }
                // Only accepted readings update the stored heading, the emit time and the state.
                // The stored heading is the last emitted value and is not averaged.
                smoothedHeading = heading
                lastEmitElapsedMs = nowMs
                headingState.value = heading
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
        }
        // If registration throws, the listener is simply not registered, and the heading stays
        // null.
        runCatching {
            sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI)
        }
        onDispose { sensorManager.unregisterListener(listener) }
    }
    // Reading the state here makes the caller recompose on each accepted heading.
    return headingState.value
}

/**
 * Native puck + navigation camera: updates the puck on every run and eases the
 * camera to the current fix when tracking, on recenter, or on a course-up toggle.
 */
@Suppress("LongParameterList")
@Composable
private fun SyncFollowCameraAndPuck(
    context: Context,
    mapView: MapView,
    managersReady: Boolean,
    location: Pair<Double, Double>?,
    coordinates: List<List<Double>>,
    effectiveBearing: Float?,
    isCourseUp: Boolean,
    isOverviewMode: Boolean,
    distanceToNextManeuverM: Int?,
    currentSpeedMps: Double,
    travelMode: TravelMode,
    recenterTrigger: Int,
    isTrackingCamera: MutableState<Boolean>,
    onCameraTrackingChanged: ((Boolean) -> Unit)?,
) {
    // Starts at the current trigger, so the initial value does not count as a recenter. Only later
    // changes do.
    var lastHandledRecenter by remember { mutableStateOf(recenterTrigger) }
    // Same for course-up: only a change after the first composition counts as a toggle.
    var lastHandledCourseUp by remember { mutableStateOf(isCourseUp) }
    // Last fix the camera eased to.
    var lastCameraFix by remember { mutableStateOf<Pair<Double, Double>?>(null) }
    // Last camera bearing actually applied (course-up). Throttles heading jitter:
    // deltas under CAMERA_BEARING_MIN_DELTA_DEG are ignored; at most one bearing
    // ease per CAMERA_BEARING_MIN_INTERVAL_MS.
    var lastCameraBearing by remember { mutableStateOf<Double?>(null) }
    // Time of the last camera ease of any kind. It gates bearing-only eases.
    var lastCameraBearingEaseMs by remember { mutableStateOf(0L) }
    // Runs again on any listed input, including every new location and speed value.
    LaunchedEffect(
        mapView,
        managersReady,
        location,
        effectiveBearing,
        isCourseUp,
        isOverviewMode,
        distanceToNextManeuverM,
        currentSpeedMps,
        travelMode,
        recenterTrigger,
    ) {
        // A recenter needs a changed trigger above zero. For example, 0 to 1 recenters, while
        // resetting to 0 does not.
        val recentered = recenterTrigger != lastHandledRecenter && recenterTrigger > 0
        val courseUpChanged = isCourseUp != lastHandledCourseUp
        // Handled values are recorded before any early return, so one trigger change fires once.
        lastHandledRecenter = recenterTrigger
        lastHandledCourseUp = isCourseUp
        // A recenter or toggle turns tracking back on and tells the caller.
        if (recentered || courseUpChanged) {
            isTrackingCamera.value = true
            onCameraTrackingChanged?.invoke(true)
        }
        // Without a location, the camera falls back to the first route point. The fix is
        // (longitude, latitude). With no usable point, nothing happens.
        val fix = location
            ?: coordinates.firstOrNull()?.takeIf { it.size >= 2 }?.let { it[0] to it[1] }
            ?: return@LaunchedEffect
        // Compared with the last fix the camera eased to, not with the previous location.
        val fixChanged = lastCameraFix != fix
        // North-up, or a null bearing, targets 0°.
        val targetBearing = if (isCourseUp) effectiveBearing?.toDouble() ?: 0.0 else 0.0
        val prevBearing = lastCameraBearing
        val nowMs = SystemClock.elapsedRealtime()
        // Example with the previous bearing at 90°: a target of 95° (5° change) is ignored, while
        // 100° (10° change) turns the camera if 450 ms have passed. A null previous bearing counts
        // as a jump.
        val bearingJump = isCourseUp && (
            prevBearing == null ||
                abs(signedBearingDiffDeg(prevBearing, targetBearing)) >= CAMERA_BEARING_MIN_DELTA_DEG
            ) &&
            (nowMs - lastCameraBearingEaseMs) >= CAMERA_BEARING_MIN_INTERVAL_MS
        // Ease the camera when the fix moved or the bearing turned enough while
        // tracking, and always on recenter or course-up toggle.
        val shouldFollowMotion = isTrackingCamera.value && !isOverviewMode &&
            (fixChanged || bearingJump) || recentered || courseUpChanged
        // The puck updates on every run that has a location, whether or not the camera moves.
        mapView.getMapAsync { map ->
            if (location != null) updateLocationPuck(map, location, effectiveBearing)
            if (shouldFollowMotion) {
                // Example: a recenter together with a new fix uses 650 ms, because the first
                // matching case wins.
                val easeMs = when {
                    recentered || courseUpChanged -> CAMERA_TRANSITION_MS
                    fixChanged -> CAMERA_POSITION_EASE_MS
                    else -> CAMERA_BEARING_EASE_MS
                }
                // Written inside the callback, so the last-fix, bearing and time state changes
                // only when an ease is actually issued.
                lastCameraFix = fix
                lastCameraBearing = targetBearing
                lastCameraBearingEaseMs = nowMs
                // Passes effectiveBearing rather than targetBearing. applyFollowCamera itself
                // forces 0° when not in course-up.
                applyFollowCamera(
                    context = context,
                    map = map,
                    fix = fix,
                    bearing = effectiveBearing,
                    isCourseUp = isCourseUp,
                    distanceToNextManeuverM = distanceToNextManeuverM,
                    currentSpeedMps = currentSpeedMps,
                    travelMode = travelMode,
                    easeDurationMs = easeMs,
                )
            }
        }
    }
}

/**
 * Creates the maneuver circle with the styling constants and returns it, so the caller can move it
 * later.
 */
private fun createManeuverCircle(
    circleManager: CircleManager,
    latLng: LatLng,
): Circle =
    circleManager.create(
        CircleOptions()
            .withLatLng(latLng)
            .withCircleRadius(MANEUVER_MARKER_RADIUS)
            .withCircleColor(MANEUVER_MARKER_COLOR)
            .withCircleStrokeColor(MANEUVER_STROKE_COLOR)
            .withCircleStrokeWidth(MANEUVER_STROKE_WIDTH),
    )

/**
 * Pushes a new puck location to the map's [LocationComponent]. Called from the
 * camera sync effect whenever a location is available.
 */
private fun updateLocationPuck(
    map: MapLibreMap,
    fix: Pair<Double, Double>,
    bearing: Float?,
) {
    // Every failure is logged instead of thrown, so a bad fix never crashes the camera effect.
    try {
        val loadedStyle = map.style ?: return
        // Nothing happens until the style is fully loaded and the component is activated. The
        // effect's next run tries again.
        if (!loadedStyle.isFullyLoaded) return
        val locationComponent = map.locationComponent
        if (!locationComponent.isLocationComponentActivated) return

        // Re-apply GPS render mode and disable component camera tracking if they changed.
        if (locationComponent.renderMode != RenderMode.GPS) {
            locationComponent.renderMode = RenderMode.GPS
        }
        if (locationComponent.cameraMode != CameraMode.NONE) {
            locationComponent.cameraMode = CameraMode.NONE
        }

        // The fix is stored as (longitude, latitude), so its parts are swapped into latitude and
        // longitude order.
        val loc = buildAndroidLocation(fix.second, fix.first, bearing)
        locationComponent.forceLocationUpdate(loc)
    } catch (e: Exception) {
        Log.w("FollowMap", "Failed to update location puck: ${e.message}")
    }
}

/**
 * Pushes a new camera pose to the [MapLibreMap] instance. The zoom + tilt are
 * driven by the distance-to-next-maneuver value so the camera visually approaches
 * the turn vertex. The map bearing runs only in **course-up** mode; in
 * **north-up** mode the map stays at 0° while [updateLocationPuck] still rotates
 * the puck arrow to [bearing].
 */
@Suppress("LongParameterList")
private fun applyFollowCamera(
    context: Context,
    map: MapLibreMap,
    fix: Pair<Double, Double>,
    bearing: Float?,
    isCourseUp: Boolean,
    distanceToNextManeuverM: Int?,
    currentSpeedMps: Double,
    travelMode: TravelMode,
    easeDurationMs: Int = CAMERA_TRANSITION_MS,
) {
    try {
        val loadedStyle = map.style ?: return
        if (!loadedStyle.isFullyLoaded) return

        // Example: at density 2.75 in course-up, the top padding is 825 px and the bottom padding
        // is 330 px.
        val density = context.resources.displayMetrics.density
        val topPx = ((if (isCourseUp) COURSE_UP_TOP_PADDING_DP else NORTH_UP_TOP_PADDING_DP) * density).toDouble()
        val bottomPx = ((if (isCourseUp) COURSE_UP_BOTTOM_PADDING_DP else NORTH_UP_BOTTOM_PADDING_DP) * density).toDouble()

        val targetZoom = computeTargetZoom(
            distanceToManeuverM = distanceToNextManeuverM,
            speedMps = currentSpeedMps,
            travelMode = travelMode,
        )
        val targetTilt = computeTargetTilt(isCourseUp, distanceToNextManeuverM, travelMode)

        // A null bearing in course-up also yields 0°, matching the target used by the throttle.
        val mapBearing = if (isCourseUp && bearing != null) bearing.toDouble() else 0.0
        val camera = CameraPosition.Builder()
            .target(LatLng(fix.second, fix.first))
            .zoom(targetZoom)
            .tilt(targetTilt)
            .bearing(mapBearing)
            .padding(0.0, topPx, 0.0, bottomPx)
            .build()
        // The camera eases over the duration chosen by SyncFollowCameraAndPuck, or 650 ms by
        // default.
        map.easeCamera(CameraUpdateFactory.newCameraPosition(camera), easeDurationMs)
    } catch (e: Exception) {
        Log.w("FollowMap", "Failed to apply follow camera: ${e.message}")
    }
}

private fun fitRouteOverview(
    context: Context,
    map: MapLibreMap,
    coordinates: List<List<Double>>,
    userLocation: Pair<Double, Double>?,
) {
    try {
        val loadedStyle = map.style ?: return
        if (!loadedStyle.isFullyLoaded || coordinates.isEmpty()) return
        // Route overview shows the entire route on screen. The puck may not be visible,
        // that is acceptable because the goal is a complete route preview.
        val density = context.resources.displayMetrics.density
        // Sets map padding of 140 dp on top and 160 dp on the bottom. The 64 dp bounds padding
        // below applies within it.
        map.setPadding(0, (140 * density).toInt(), 0, (160 * density).toInt())
        val bounds = LatLngBounds.Builder().apply {
            // Points with fewer than two values are skipped. The user location is added so both
            // the rider and the route fit.
            coordinates.forEach { point ->
                if (point.size >= 2) include(LatLng(point[1], point[0]))
            }
            if (userLocation != null) {
                include(LatLng(userLocation.second, userLocation.first))
            }
        }.build()
        val padding = (64 * density).toInt()
        map.easeCamera(
            CameraUpdateFactory.newLatLngBounds(bounds, padding),
            CAMERA_TRANSITION_MS,
        )
    } catch (e: Exception) {
        // Any exception, including one from building the bounds, is logged and the camera stays
        // where it is.
        Log.w("FollowMap", "Failed to fit route overview: ${e.message}")
    }
}

/**
 * Zoom and tilt endpoints per travel mode. Any mode other than WALKING uses the cycling values.
 */
private const val CRUISE_ZOOM_CYCLING = 16.2
private const val CRUISE_ZOOM_WALKING = 17.5
private const val MANEUVER_ZOOM_CYCLING = 18.0
private const val MANEUVER_ZOOM_WALKING = 18.5
private const val CRUISE_TILT_CYCLING = 48.0
private const val CRUISE_TILT_WALKING = 35.0
private const val MANEUVER_TILT_CYCLING = 32.0
private const val MANEUVER_TILT_WALKING = 25.0

// Zoom/tilt roll in between 250 m and 30 m before a maneuver.
private const val MANEUVER_APPROACH_START_M = 250.0
/**
 * The approach ends 30 m before the maneuver. Closer distances hold the full maneuver zoom and
 * tilt.
 */
private const val MANEUVER_APPROACH_END_M = 30.0
/**
 * Speed window in m/s, about 5.4 to 30.6 km/h, across which the zoom adjustment slides from +0.2
 * to −0.3.
 */
private const val FAST_SPEED_THRESHOLD_MPS = 8.5
private const val SLOW_SPEED_THRESHOLD_MPS = 1.5

/**
 * Maneuver-aware zoom matched to travel mode:
 * - **Cycling** — pulls in from ~16.2 to ~18 on the approach.
 * - **Walking** — close follow ~17.5 to ~18.5 near the turn.
 * Speed adds +0.2 when slow and −0.3 when fast.
 */
private fun computeTargetZoom(
    distanceToManeuverM: Int?,
    speedMps: Double,
    travelMode: TravelMode = TravelMode.CYCLING,
): Double {
    // Example for cycling at 140 m and 5 m/s: progress is (250−140)/220 = 0.5, so the base is 16.2
    // + 1.8×0.5 = 17.1. The speed factor is (5−1.5)/7 = 0.5, so the delta is 0.2 − 0.25 = −0.05,
    // giving a zoom of 17.05.
    val cruise = if (travelMode == TravelMode.WALKING) CRUISE_ZOOM_WALKING else CRUISE_ZOOM_CYCLING
    val maneuver = if (travelMode == TravelMode.WALKING) MANEUVER_ZOOM_WALKING else MANEUVER_ZOOM_CYCLING
    val base = if (distanceToManeuverM != null) {
        // Distances beyond 250 m give a progress of 0, and distances under 30 m give a progress of
        // 1. A null distance keeps cruise zoom.
        val clamped = distanceToManeuverM.toDouble().coerceIn(MANEUVER_APPROACH_END_M, MANEUVER_APPROACH_START_M)
        val progress = (MANEUVER_APPROACH_START_M - clamped) / (MANEUVER_APPROACH_START_M - MANEUVER_APPROACH_END_M)
        cruise + (maneuver - cruise) * progress
    } else {
        cruise
    }
    val speedFactor = (speedMps.coerceIn(SLOW_SPEED_THRESHOLD_MPS, FAST_SPEED_THRESHOLD_MPS) - SLOW_SPEED_THRESHOLD_MPS) /
        (FAST_SPEED_THRESHOLD_MPS - SLOW_SPEED_THRESHOLD_MPS)
    val speedDelta = 0.2 - 0.5 * speedFactor
    // With the current constants, results stay within 15.9–18.7, inside this clamp.
    return (base + speedDelta).coerceIn(15.5, 19.0)
}

// Pitch eases from the cruise tilt to a shallower maneuver tilt on approach; flat in north-up.
private fun computeTargetTilt(
    isCourseUp: Boolean,
    distanceToManeuverM: Int?,
    travelMode: TravelMode = TravelMode.CYCLING,
): Double {
    // Example for cycling at 140 m in course-up: 48 − (48 − 32)×0.5 = 40°. North-up is always
    // flat.
    if (!isCourseUp) return 0.0
    val cruise = if (travelMode == TravelMode.WALKING) CRUISE_TILT_WALKING else CRUISE_TILT_CYCLING
    val onApproach = if (travelMode == TravelMode.WALKING) MANEUVER_TILT_WALKING else MANEUVER_TILT_CYCLING
    if (distanceToManeuverM == null) return cruise
    val clamped = distanceToManeuverM.toDouble().coerceIn(MANEUVER_APPROACH_END_M, MANEUVER_APPROACH_START_M)
    val progress = (MANEUVER_APPROACH_START_M - clamped) / (MANEUVER_APPROACH_START_M - MANEUVER_APPROACH_END_M)
    return cruise - (cruise - onApproach) * progress
}

@Suppress("LongParameterList")
private fun setupFollowMap(
    context: Context,
    mapView: MapView,
    map: MapLibreMap,
    style: Style,
    coordinates: List<List<Double>>,
    currentLocation: () -> Pair<Double, Double>?,
    currentBearing: () -> Float?,
    currentIsFollowing: () -> Boolean,
    currentOnPoiClick: () -> ((Poi) -> Unit)?,
    currentOnMapLongClick: () -> ((Double, Double) -> Unit)?,
    initStart: Long,
    onManagersReady: (FollowMapAnnotationState) -> Unit,
) {
    // An empty route installs nothing, so managersState stays null. The drawing effects stay idle,
    // and a later style load runs setup again.
    if (coordinates.isEmpty()) return
    val setupStart = SystemClock.elapsedRealtime()

    registerFollowNavigationImages(context, style)

    // Chevrons use map rotation alignment, so they turn with the map.
    val symbolManager = SymbolManager(mapView, map, style).apply {
        iconAllowOverlap = true
        iconIgnorePlacement = true
        iconRotationAlignment = Property.ICON_ROTATION_ALIGNMENT_MAP
    }
    // POI clicks go through a lambda, so the latest onPoiClick is called.
    val poiMarkerManager =
        setupPoiMarkers(
            context = context,
            mapView = mapView,
            map = map,
            style = style,
        ) { poi -> currentOnPoiClick()?.invoke(poi) }

    // The long press is consumed only when a handler exists. Otherwise false lets other listeners
    // see it.
    val longClickListener = MapLibreMap.OnMapLongClickListener { point ->
        val handler = currentOnMapLongClick()
        if (handler != null) {
            handler.invoke(point.latitude, point.longitude)
            true
        } else {
            false
        }
    }
    map.addOnMapLongClickListener(longClickListener)

    // Endpoint icons use viewport alignment, so they stay upright however the map rotates.
    val endpointSymbolManager = SymbolManager(mapView, map, style).apply {
        iconAllowOverlap = true
        iconIgnorePlacement = true
        iconRotationAlignment = Property.ICON_ROTATION_ALIGNMENT_VIEWPORT
    }
    onManagersReady(
        FollowMapAnnotationState(
            lineManager = LineManager(mapView, map, style),
            casingManager = LineManager(mapView, map, style),
            backgroundLineManager = LineManager(mapView, map, style),
            circleManager = CircleManager(mapView, map, style),
            chevronSymbolManager = symbolManager,
            endpointSymbolManager = endpointSymbolManager,
            poiMarkerManager = poiMarkerManager,
            map = map,
            mapLongClickListener = longClickListener,
        ),
    )

    // Initial camera: go zoomed-in (close-follow zoom) on the puck immediately if we
    // already have a GPS fix; otherwise fit the full route while waiting for the first fix.
    val fix = currentLocation()
    // Example: with a fix, the camera jumps without animation to computeTargetZoom(null, 0.0). For
    // cycling that is 16.2 + 0.2 = 16.4.
    if (fix != null) {
        map.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(fix.second, fix.first),
                computeTargetZoom(null, 0.0),
            ),
        )
    } else {
        // With no fix yet, the whole route is framed, using padding from the dimension resource.
        val bounds = LatLngBounds.Builder()
            .includes(coordinates.map { LatLng(it[1], it[0]) })
            .build()
        val padding = context.resources.getDimensionPixelSize(R.dimen.map_route_padding)
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
    }

    // The location component is activated after the initial camera is placed, and the puck is
    // seeded from the current fix.
    setupFollowLocationComponent(
        context = context,
        map = map,
        style = style,
        currentLocation = currentLocation,
        currentBearing = currentBearing,
        currentIsFollowing = currentIsFollowing,
    )
    Log.d(
        "Perf:FollowMap",
        "setupFollowMap done in ${SystemClock.elapsedRealtime() - setupStart}ms" +
            " (total ${SystemClock.elapsedRealtime() - initStart}ms)",
    )
}

@Suppress("LongParameterList")
private fun setupFollowLocationComponent(
    context: Context,
    map: MapLibreMap,
    style: Style,
    currentLocation: () -> Pair<Double, Double>?,
    currentBearing: () -> Float?,
    currentIsFollowing: () -> Boolean,
) {
    // Called on the first setup and again after each style change, so these settings are reapplied
    // every time.
    map.uiSettings.isCompassEnabled = false
    map.uiSettings.isLogoEnabled = false
    map.uiSettings.isAttributionEnabled = !currentIsFollowing()

    val locationOptions = LocationComponentOptions.builder(context)
        .pulseEnabled(false)
        .compassAnimationEnabled(false)
        .trackingAnimationDurationMultiplier(0f)
        .build()

    // With the default location engine off, the puck moves only through forceLocationUpdate.
    val activationOptions = LocationComponentActivationOptions.builder(context, style)
        .locationComponentOptions(locationOptions)
        .useDefaultLocationEngine(false)
        .build()
    val locationComponent = map.locationComponent
    locationComponent.activateLocationComponent(activationOptions)
    locationComponent.isLocationComponentEnabled = true
    locationComponent.onStart()
    // These are the same modes that updateLocationPuck reasserts on every update.
    locationComponent.renderMode = RenderMode.GPS
    locationComponent.cameraMode = CameraMode.NONE

    val fix = currentLocation()
    if (fix != null) {
        // Seed the puck so it appears without waiting for the camera sync effect.
        val seed = buildAndroidLocation(fix.second, fix.first, currentBearing())
        locationComponent.forceLocationUpdate(seed)
    }
}

/**
 * Builds an Android [Location] for [LocationComponent.forceLocationUpdate] with
 * latitude, longitude, time, elapsedRealtimeNanos, optional bearing and accuracy.
 */
private fun buildAndroidLocation(
    lat: Double,
    lng: Double,
    bearing: Float?,
): Location = Location("follow").apply {
    // Both timestamps are set to now: wall-clock time and the monotonic elapsedRealtimeNanos.
    latitude = lat
    longitude = lng
    time = System.currentTimeMillis()
    elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    // A null bearing leaves the Location without a bearing.
    if (bearing != null) this.bearing = bearing
    // A fixed accuracy of 3 m is reported for every forced update.
    accuracy = 3f
}
