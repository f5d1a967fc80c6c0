/*
 * Hosts a MapLibre map inside Compose and keeps its annotation layers in step with the
 * composable's parameters. The map view is built once and remembered. When the map arrives, it
 * restores the saved camera, applies the style and builds a MapScreenAnnotationState holding line,
 * circle and POI managers plus a map click listener. Effects keyed on that state then redraw track
 * markers, the selected route, the destination marker, POIs and the location puck, so none of them
 * act until the state exists. On disposal the click listener is removed and the managers are
 * destroyed.
 */
package com.cyvedex.map

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.cyvedex.core.poi.Poi
import com.cyvedex.data.api.dto.TrackDto
import com.cyvedex.data.api.dto.TrackMapItemDto
import com.cyvedex.data.api.dto.lineStringCoordinates
import org.maplibre.android.MapLibre
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.geometry.LatLngBounds
import org.maplibre.android.location.LocationComponentActivationOptions
import org.maplibre.android.location.LocationComponentOptions
import org.maplibre.android.location.modes.CameraMode
import org.maplibre.android.location.modes.RenderMode
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.Style
import org.maplibre.android.plugins.annotation.CircleManager
import org.maplibre.android.plugins.annotation.CircleOptions
import org.maplibre.android.plugins.annotation.LineManager
import org.maplibre.android.plugins.annotation.OnCircleClickListener

private const val START_MARKER_RADIUS = 8f
private const val START_MARKER_STROKE_WIDTH = 2.5f

private const val DESTINATION_MARKER_RADIUS = 9f
private const val DESTINATION_MARKER_COLOR = "#D4FF00"
private const val DESTINATION_MARKER_STROKE_COLOR = "#1E1E2E"
private const val DESTINATION_MARKER_STROKE_WIDTH = 3f

/**
 * Converted to pixels with the display density before fitting bounds, e.g. 64 dp at density 2.75
 * gives 176 px on every side.
 */
private const val SELECTION_PADDING_DP = 64

@Composable
fun MapScreen(
    styleUrl: String,
    modifier: Modifier = Modifier,
    topInsetPx: Int = 0,
    bottomInsetPx: Int = 0,
    trackItems: List<TrackMapItemDto> = emptyList(),
    selectedTrack: TrackDto? = null,
    selectedPoint: Pair<Double, Double>? = null,
    pois: List<Poi> = emptyList(),
    showUserLocation: Boolean = false,
    onTrackSelected: ((TrackMapItemDto) -> Unit)? = null,
    onPoiClick: ((Poi) -> Unit)? = null,
    onMapClick: ((Double, Double) -> Unit)? = null,
    onCameraIdle: ((Double, Double, Double) -> Unit)? = null,
    onMapReady: ((CameraController) -> Unit)? = null,
) {
    val context = LocalContext.current
    // Called on every composition, and on the first composition before the remembered MapView
    // below is created, since MapLibre must be initialised before a MapView exists.
    MapLibre.getInstance(context)

    // Listeners are registered only once, in getMapAsync and setupAnnotations, so they read these
    // holders to reach the lambdas from the latest composition rather than the first.
    val currentOnMapClick by rememberUpdatedState(onMapClick)
    val currentOnPoiClick by rememberUpdatedState(onPoiClick)
    val currentOnTrackSelected by rememberUpdatedState(onTrackSelected)
    val currentOnCameraIdle by rememberUpdatedState(onCameraIdle)

    // Held in State so that effects keyed on the map (the style effect and handleLogoMargins)
    // restart once getMapAsync delivers it.
    val maplibreMap = remember { mutableStateOf<MapLibreMap?>(null) }
    var annotationState by remember { mutableStateOf<MapScreenAnnotationState?>(null) }
    // Remembers the URL last passed to applyMapStyle, so the style effect does not load again the
    // style that getMapAsync already applied.
    var appliedStyleUrl by remember { mutableStateOf<String?>(null) }

    val mapView = remember {
        createTextureMapView(context).apply {
            getMapAsync { map ->
                maplibreMap.value = map
                // onMapReady is captured directly, so only the lambda from the first composition
                // receives the CameraController.
                initMapCamera(map, onMapReady) { lat, lng, zoom ->
                    currentOnCameraIdle?.invoke(lat, lng, zoom)
                }
                appliedStyleUrl = styleUrl
                // The first loaded style creates the annotation state. On later loads the existing
                // managers are kept; badge images are registered again in the new style and the
                // POI markers are refreshed.
                applyMapStyle(map, styleUrl) { style ->
                    if (annotationState == null) {
                        annotationState = setupAnnotations(
                            context, this, map, style,
                            { item -> currentOnTrackSelected?.invoke(item) },
                            { currentOnPoiClick },
                            { currentOnMapClick },
                        )
                    } else {
                        registerPoiBadgeImages(context, style)
                        annotationState?.poiMarkerManager?.refresh()
                    }
                }
            }
        }
    }

    // This effect runs when the map first appears and on each styleUrl change. The appliedStyleUrl
    // check skips the first run, because getMapAsync already applied that URL, so only a real
    // change reloads the style.
    LaunchedEffect(maplibreMap.value, styleUrl) {
        val map = maplibreMap.value ?: return@LaunchedEffect
        if (appliedStyleUrl == styleUrl) return@LaunchedEffect
        appliedStyleUrl = styleUrl
        applyMapStyle(map, styleUrl) { style ->
            if (annotationState == null) {
                annotationState = setupAnnotations(
                    context, mapView, map, style,
                    { item -> currentOnTrackSelected?.invoke(item) },
                    { currentOnPoiClick },
                    { currentOnMapClick },
                )
            } else {
                registerPoiBadgeImages(context, style)
                annotationState?.poiMarkerManager?.refresh()
            }
        }
    }

    // Each helper registers its own effects and returns early while the map or annotationState is
    // still null.
    handleLogoMargins(maplibreMap.value, context, topInsetPx, bottomInsetPx)
    handleAnnotationSync(annotationState, context, trackItems, selectedTrack, pois)
    handleDestinationPointSync(annotationState, selectedPoint)
    handleUserLocation(annotationState, context, showUserLocation)

    AndroidView(factory = { mapView }, modifier = modifier.fillMaxSize())
    HandleMapLifecycle(mapView)
    // Keyed on the remembered mapView, so this runs only when MapScreen leaves composition. It
    // reads annotationState at that moment, which lets managers created after the effect started
    // still be destroyed.
    DisposableEffect(mapView) {
        onDispose {
            annotationState?.let { state ->
                state.mapClickListener?.let { state.map.removeOnMapClickListener(it) }
                state.circleManager.onDestroy()
                state.destinationCircleManager.onDestroy()
                state.casingManager.onDestroy()
                state.lineManager.onDestroy()
            }
        }
    }
}

// ── Camera ────────────────────────────────────────────────────────────────────

private fun initMapCamera(
    map: MapLibreMap,
    onMapReady: ((CameraController) -> Unit)?,
    onCameraIdle: ((Double, Double, Double) -> Unit)? = null,
) {
    // The position saved by the idle listener below is used if present, so a recreated screen
    // resumes where the user left off. Bearing and tilt are always reset to zero.
    val initialCamera = CameraStateStore.snapshot ?: CameraStateStore.defaultSnapshot
    map.cameraPosition = CameraPosition.Builder()
        .target(LatLng(initialCamera.lat, initialCamera.lng))
        .zoom(initialCamera.zoom)
        .bearing(0.0)
        .tilt(0.0)
        .build()

    // Each idle event overwrites the shared snapshot that the next initMapCamera reads. The 12.0
    // zoom is used only if the position is null after a target was already read.
    map.addOnCameraIdleListener {
        val target = map.cameraPosition?.target ?: return@addOnCameraIdleListener
        val zoom = map.cameraPosition?.zoom ?: 12.0
        CameraStateStore.snapshot = CameraSnapshot(
            lat = target.latitude,
            lng = target.longitude,
            zoom = zoom,
        )
        onCameraIdle?.invoke(target.latitude, target.longitude, zoom)
    }

    // Each controller call animates to the given point and zoom with the map facing north and no
    // tilt.
    onMapReady?.invoke(CameraController { lat, lng, zoom ->
        val pos = CameraPosition.Builder()
            .target(LatLng(lat, lng))
            .zoom(zoom)
            .bearing(0.0)
            .tilt(0.0)
            .build()
        map.animateCamera(
            CameraUpdateFactory.newCameraPosition(pos),
        )
    })
}

// ── Annotation setup ──────────────────────────────────────────────────────────

private fun setupAnnotations(
    context: Context,
    mapView: MapView,
    map: MapLibreMap,
    style: Style,
    onTrackSelected: ((TrackMapItemDto) -> Unit)?,
    currentOnPoiClick: () -> ((Poi) -> Unit)?,
    currentOnMapClick: () -> ((Double, Double) -> Unit)?,
): MapScreenAnnotationState {
    // The casing manager and the line manager are separate, so drawTrackRoute can draw an outline
    // and a fill for the same route. Two CircleManagers are created so that clearing track markers
    // never removes the destination marker.
    val casingLineMgr = LineManager(mapView, map, style)
    val lineMgr = LineManager(mapView, map, style)
    val circleMgr = CircleManager(mapView, map, style)
    val destinationCircleMgr = CircleManager(mapView, map, style)

    // The POI callback is fetched at tap time through the getter, so it reaches the latest
    // onPoiClick.
    val poiMarkerMgr = setupPoiMarkers(context, mapView, map, style) { poi ->
        currentOnPoiClick()?.invoke(poi)
    }

    // Forwards map taps to the latest onMapClick callback and consumes the event.
    val mapClickListener = MapLibreMap.OnMapClickListener { latLng ->
        currentOnMapClick()?.invoke(latLng.latitude, latLng.longitude)
        true
    }
    map.addOnMapClickListener(mapClickListener)

    val state = MapScreenAnnotationState(
        map = map,
        circleManager = circleMgr,
        destinationCircleManager = destinationCircleMgr,
        casingManager = casingLineMgr,
        lineManager = lineMgr,
        poiMarkerManager = poiMarkerMgr,
        mapClickListener = mapClickListener,
    )

    // Registered after the state exists because it looks up circle ids in state.circleMap, which
    // updateTrackMarkers fills. A circle with no entry returns false, leaving the click unhandled.
    circleMgr.addClickListener(OnCircleClickListener { circle ->
        val item = state.circleMap[circle.id]
        if (item != null) { onTrackSelected?.invoke(item); true } else false
    })

    return state
}

// ── LaunchedEffects ───────────────────────────────────────────────────────────

@Composable
private fun handleDestinationPointSync(
    state: MapScreenAnnotationState?,
    selectedPoint: Pair<Double, Double>?,
) {
    // deleteAll runs before create, so there is at most one destination marker; a null point only
    // clears it. first is used as latitude and second as longitude.
    LaunchedEffect(state, selectedPoint) {
        val s = state ?: return@LaunchedEffect
        s.destinationCircleManager.deleteAll()
        if (selectedPoint != null) {
            s.destinationCircleManager.create(
                CircleOptions()
                    .withLatLng(LatLng(selectedPoint.first, selectedPoint.second))
                    .withCircleRadius(DESTINATION_MARKER_RADIUS)
                    .withCircleColor(DESTINATION_MARKER_COLOR)
                    .withCircleStrokeColor(DESTINATION_MARKER_STROKE_COLOR)
                    .withCircleStrokeWidth(DESTINATION_MARKER_STROKE_WIDTH),
            )
        }
    }
}

@Composable
private fun handleLogoMargins(
    map: MapLibreMap?,
    context: Context,
    topInsetPx: Int,
    bottomInsetPx: Int,
) {
    // Logo and attribution sit 8 dp above the bottom inset. For example, a 120 px inset at density
    // 2 gives 120 + 16 = 136 px; the values are pixels despite the names.
    LaunchedEffect(map, bottomInsetPx) {
        if (map == null) return@LaunchedEffect
        val density = context.resources.displayMetrics.density
        val bottomDp = bottomInsetPx + (8f * density).toInt()
        val leftDp = (8f * density).toInt()
        map.uiSettings.setLogoMargins(leftDp, 0, 0, bottomDp)
        map.uiSettings.setAttributionMargins(0, 0, leftDp, bottomDp)
    }
    // The compass sits 8 dp below the top inset but never higher than 188 dp. At density 2, a 100
    // px inset gives max(116, 376) = 376 px, while a 400 px inset gives 416 px.
    LaunchedEffect(map, topInsetPx) {
        if (map == null) return@LaunchedEffect
        val density = context.resources.displayMetrics.density
        val sidePx = (16 * density).toInt()
        val minTopPx = (188 * density).toInt()
        val desiredTop = topInsetPx + (8 * density).toInt()
        val topDp = maxOf(desiredTop, minTopPx)
        map.uiSettings.setCompassFadeFacingNorth(true)
        map.uiSettings.setCompassMargins(sidePx, topDp, sidePx, 0)
    }
}

@Composable
private fun handleAnnotationSync(
    state: MapScreenAnnotationState?,
    context: Context,
    trackItems: List<TrackMapItemDto>,
    selectedTrack: TrackDto?,
    pois: List<Poi>,
) {
    // Collected as state, so changing the mode in RouteColorModeStore restarts the route effect
    // below and redraws the line in the new colours.
    val routeColorMode by RouteColorModeStore.modeFlow.collectAsState()

    // Each input has its own effect, so a change to one list redraws only its own layer.
    LaunchedEffect(state, trackItems) {
        val s = state ?: return@LaunchedEffect
        updateTrackMarkers(s.circleManager, trackItems, s.circleMap)
    }
    LaunchedEffect(state, selectedTrack, routeColorMode) {
        val s = state ?: return@LaunchedEffect
        updateSelectedTrackLine(s.casingManager, s.lineManager, selectedTrack, routeColorMode)
    }
    // Kept apart from the redraw effect so that a colour-mode change does not move the camera
    // again.
    LaunchedEffect(state, selectedTrack) {
        val s = state ?: return@LaunchedEffect
        if (selectedTrack != null) {
            val padding = (SELECTION_PADDING_DP * context.resources.displayMetrics.density).toInt()
            fitTrackBounds(s.map, selectedTrack, padding)
        }
    }
    LaunchedEffect(state, pois) {
        val s = state ?: return@LaunchedEffect
        s.poiMarkerManager?.setPois(pois)
    }
}

/**
 * Circles and circleMap are cleared and rebuilt together, so each circle id maps to exactly one
 * item. Items with fewer than two start coordinates get no marker and cannot be clicked.
 * Coordinates are [lng, lat], so index 1 is the latitude.
 */
private fun updateTrackMarkers(
    circleManager: CircleManager,
    items: List<TrackMapItemDto>,
    circleMap: MutableMap<Long, TrackMapItemDto>,
) {
    circleManager.deleteAll()
    circleMap.clear()
    items.forEach { item ->
        if (item.startCoordinate.size >= 2) {
            // The colour falls back from the item's own hex, to the colour for its profile, to a
            // fixed default.
            val hex = item.colorHex ?: PROFILE_COLORS[item.profile] ?: "#D97706"
            val circle = circleManager.create(
                CircleOptions()
                    .withLatLng(LatLng(item.startCoordinate[1], item.startCoordinate[0]))
                    .withCircleRadius(START_MARKER_RADIUS)
                    .withCircleColor(hex)
                    .withCircleStrokeColor("#FFFFFF")
                    .withCircleStrokeWidth(START_MARKER_STROKE_WIDTH),
            )
            circleMap[circle.id] = item
        }
    }
}

/**
 * Both layers are cleared first, so a null track removes the route and a new track never overlaps
 * the old one. The default colorMode is used only when a caller omits it; handleAnnotationSync
 * passes the collected value.
 */
private fun updateSelectedTrackLine(
    casingLineManager: LineManager,
    lineManager: LineManager,
    track: TrackDto?,
    colorMode: RouteColorMode = RouteColorModeStore.currentMode,
) {
    casingLineManager.deleteAll()
    lineManager.deleteAll()
    if (track == null) return
    val hex = track.colorHex ?: PROFILE_COLORS[track.profile] ?: "#D97706"
    drawTrackRoute(casingLineManager, lineManager, track, hex, colorMode = colorMode)
}

/**
 * A route needs at least two points to form bounds; shorter routes leave the camera where it is.
 * Coordinates are [lng, lat] pairs.
 */
private fun fitTrackBounds(map: MapLibreMap, track: TrackDto, padding: Int) {
    val coords = track.lineStringCoordinates()
    if (coords.size < 2) return
    val latLngs = coords.map { LatLng(it[1], it[0]) }
    val bounds = LatLngBounds.Builder().includes(latLngs).build()
    map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
}

@SuppressLint("MissingPermission")
@Composable
private fun handleUserLocation(
    annotationState: MapScreenAnnotationState?,
    context: Context,
    showUserLocation: Boolean,
) {
    // Runs whenever annotationState changes or the screen leaves composition, and stops the
    // location component only if it was activated. Errors are logged so disposal continues.
    DisposableEffect(annotationState) {
        onDispose {
            try {
                val locationComponent = annotationState?.map?.locationComponent
                if (locationComponent?.isLocationComponentActivated == true) {
                    locationComponent.onStop()
                }
            } catch (e: Exception) {
                Log.w("MapScreen", "Failed to stop locationComponent: ${e.message}")
            }
        }
    }

    // Activation needs a fully loaded style. If the style is not ready, the effect returns and
    // runs again only when annotationState or showUserLocation changes.
    LaunchedEffect(annotationState, showUserLocation) {
        val state = annotationState ?: return@LaunchedEffect
        val style = state.map.style ?: return@LaunchedEffect
        if (!style.isFullyLoaded) return@LaunchedEffect

        val locationComponent = state.map.locationComponent

        if (showUserLocation) {
            try {
                // Activation happens once per component. Later toggles only enable it again,
                // restart it and set its modes.
                if (!locationComponent.isLocationComponentActivated) {
                    val opts = LocationComponentOptions.builder(context)
                        .pulseEnabled(false)
                        .build()
                    val activationOptions = LocationComponentActivationOptions
                        .builder(context, style)
                        .locationComponentOptions(opts)
                        .useDefaultLocationEngine(true)
                        .build()
                    locationComponent.activateLocationComponent(activationOptions)
                }
                locationComponent.isLocationComponentEnabled = true
                locationComponent.onStart()
                // COMPASS rendering shows the device heading, and CameraMode.NONE keeps the camera
                // from following the user.
                locationComponent.setRenderMode(RenderMode.COMPASS)
                locationComponent.setCameraMode(CameraMode.NONE)
            } catch (e: SecurityException) {
                Log.w("MapScreen", "Location permission not granted: ${e.message}")
            } catch (e: Exception) {
                Log.w("MapScreen", "Failed to activate locationComponent: ${e.message}")
            }
        } else {
            // An inactive component needs no stopping. It is disabled only while the style is
            // fully loaded, and each step has its own try, so a failed stop still lets the disable
            // run.
            if (locationComponent.isLocationComponentActivated) {
                try {
                    locationComponent.onStop()
                } catch (e: Exception) {
                    Log.w("MapScreen", "Failed to stop locationComponent: ${e.message}")
                }
                try {
                    if (state.map.style?.isFullyLoaded == true) {
                        locationComponent.isLocationComponentEnabled = false
                    }
                } catch (e: Exception) {
                    Log.w("MapScreen", "Failed to disable locationComponent: ${e.message}")
                }
            }
        }
    }
}
