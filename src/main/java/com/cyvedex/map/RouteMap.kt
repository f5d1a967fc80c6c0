/*
 * Shows a track on a MapLibre map inside Compose, with route colouring, waypoints, wind overlays,
 * POIs, a chart-position circle and optional user location. One MapView is created and kept for
 * the life of the composable. The first style load builds every annotation manager through
 * setupRouteOnMap and publishes them in routeManagersState, while later basemap swaps only
 * re-register images and refresh POIs. Every style load bumps styleReadyNonce, which reruns the
 * camera-fit, user-location and wind-arrow logic. The AndroidView update block redraws overlays
 * from the current inputs, and remembered "drawn" keys skip redraws whose manager and input have
 * not changed.
 */
package com.cyvedex.map

import android.content.Context
import android.os.SystemClock
import android.util.Log
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.cyvedex.core.poi.Poi
import com.cyvedex.data.api.dto.TrackDto
import com.cyvedex.data.api.dto.WaypointDto
import com.cyvedex.data.api.dto.lineStringCoordinates
import org.maplibre.android.MapLibre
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
import org.maplibre.android.plugins.annotation.SymbolManager

private const val CHART_MARKER_COLOR = "#D4FF00"
private const val CHART_MARKER_RADIUS = 8.5f
private const val WAYPOINT_STROKE_COLOR = "#181825"
private const val WAYPOINT_CIRCLE_RADIUS = 5.5f
/**
 * Floor for the recenter zoom: from zoom 12 the camera goes to 15.0, while from zoom 17 it stays
 * at 17.
 */
private const val USER_LOCATION_MIN_ZOOM = 15.0

/**
 * Map showing the given [track] as a route line (casing + coloured fill).
 *
 * Renders the base map, the route line, intermediate waypoint markers,
 * wind overlays, POI markers and the interactive chart-position marker.
 *
 * ## Interactive chart-position circle
 * When [chartMarker] is non-null it carries the `(lat, lng)` of a point that
 * is drawn as a circle on the route.
 */
@Composable
fun RouteMap(
    track: TrackDto,
    styleUrl: String,
    modifier: Modifier = Modifier,
    chartMarker: Pair<Double, Double>? = null,
    windSlices: List<WindPaintSlice> = emptyList(),
    windArrows: List<WindArrowMarker> = emptyList(),
    pois: List<Poi> = emptyList(),
    onPoiClick: ((Poi) -> Unit)? = null,
    onMapClick: (() -> Unit)? = null,
    topInsetPx: Int = 0,
    bottomInsetPx: Int = 0,
    showUserLocation: Boolean = false,
    centerOnUserTrigger: Int = 0,
    colorMode: com.cyvedex.map.RouteColorMode = com.cyvedex.map.RouteColorModeStore.modeFlow.collectAsState().value,
) {
    val context = LocalContext.current
    // MapLibre is initialised before the MapView below is created, and this call runs again on
    // every recomposition.
    MapLibre.getInstance(context)
    // The listeners registered once in setupRouteOnMap read these through getter lambdas, so a
    // click always reaches the latest callback passed to RouteMap, not the one from the first
    // composition.
    val currentOnPoiClick by rememberUpdatedState(onPoiClick)
    val currentOnMapClick by rememberUpdatedState(onMapClick)

    // Each entry is ordered longitude first, then latitude, because later code builds
    // LatLng(it[1], it[0]).
    val coordinates = remember(track) { track.lineStringCoordinates() }
    val waypoints = remember(track) { track.waypoints }
    // Fallback chain: the track's own colour, then the colour for its profile, then a fixed
    // default.
    val colorHex = remember(track) {
        track.colorHex ?: PROFILE_COLORS[track.profile] ?: "#D97706"
    }

    // Stays null until getMapAsync delivers the map, and every effect keyed on it returns early
    // until then.
    val maplibreMap = remember { mutableStateOf<MapLibreMap?>(null) }
    // Last URL handed to applyMapStyle. It lets the style-swap effect skip the URL that the
    // initial load already applied.
    val appliedStyleUrl = remember { mutableStateOf<String?>(null) }
    // null → setupRouteOnMap hasn't run yet (initial style not yet ready).
    // Non-null → all managers are ready, chart marker can be applied via update {}.
    val routeManagersState = remember { mutableStateOf<RouteMapAnnotationState?>(null) }
    // Incremented each time a style finishes loading — triggers the user-
    // location LaunchedEffect to (re)activate LocationComponent on the new
    // style instance after a basemap swap.
    val styleReadyNonce = remember { mutableIntStateOf(0) }
    // Style-load keys force update{} to (re)install overlay data after async style load.
    val drawnWindSlices = remember { mutableStateOf<Pair<LineManager?, List<WindPaintSlice>>?>(null) }
    val drawnWindArrows = remember {
        mutableStateOf<Triple<SymbolManager?, Int, List<WindArrowMarker>>?>(null)
    }
    val drawnPois = remember { mutableStateOf<Pair<PoiMarkerManager?, List<Poi>>?>(null) }
    // The track is part of the key, so a new track redraws the route even when the colour mode and
    // manager are unchanged.
    val drawnColorMode = remember { mutableStateOf<Triple<LineManager?, RouteColorMode, TrackDto>?>(null) }

    // Start time shared by the perf logs of this composable and setupRouteOnMap.
    val mapInitStart = remember { SystemClock.elapsedRealtime() }
    // Remembered without keys, so the first styleUrl, track, coordinates and waypoints are
    // captured in this closure. Later changes to styleUrl are handled by the LaunchedEffect below.
    val mapView = remember {
        Log.d("Perf:RouteMap", "MapView creation start")
        createTextureMapView(context).apply {
            getMapAsync { map ->
                maplibreMap.value = map
                // This is recorded before the style is applied, so when the LaunchedEffect fires
                // for the now non-null map it sees the same URL and does not load the style a
                // second time.
                appliedStyleUrl.value = styleUrl
                Log.d("Perf:RouteMap", "getMapAsync ready in ${SystemClock.elapsedRealtime() - mapInitStart}ms")
                applyMapStyle(map, styleUrl) { style ->
                    Log.d("Perf:RouteMap", "setStyle ready in ${SystemClock.elapsedRealtime() - mapInitStart}ms")
                    // First style load builds all managers; later style swaps only
                    // re-register images and refresh the POI markers.
                    if (routeManagersState.value == null) {
                        // The managers are built only when none exist yet. This branch and the one
                        // in the LaunchedEffect share the same check, so whichever style load
                        // finishes first while the state is null builds them.
                        routeManagersState.value = setupRouteOnMap(
                            context,
                            this@apply,
                            map,
                            style,
                            track,
                            coordinates,
                            waypoints,
                            colorHex,
                            mapInitStart,
                            currentOnPoiClick = { currentOnPoiClick },
                            currentOnMapClick = { currentOnMapClick },
                        )
                    } else {
                        registerPoiBadgeImages(context, style)
                        registerFollowNavigationImages(context, style)
                        registerWindArrowImages(context, style)
                        routeManagersState.value?.poiMarkerManager?.refresh()
                    }
                    // Incremented after either branch, so the camera-fit, user-location and
                    // wind-arrow logic keyed on the nonce runs again against the new style.
                    styleReadyNonce.intValue++
                }
            }
        }
    }

    // Handles basemap swaps. On the first run after the map arrives, it returns at the URL check
    // because the getMapAsync path already recorded the URL.
    LaunchedEffect(maplibreMap.value, styleUrl) {
        val map = maplibreMap.value ?: return@LaunchedEffect
        if (appliedStyleUrl.value == styleUrl) return@LaunchedEffect
        appliedStyleUrl.value = styleUrl
        applyMapStyle(map, styleUrl) { style ->
            if (routeManagersState.value == null) {
                routeManagersState.value = setupRouteOnMap(
                    context,
                    mapView,
                    map,
                    style,
                    track,
                    coordinates,
                    waypoints,
                    colorHex,
                    mapInitStart,
                    currentOnPoiClick = { currentOnPoiClick },
                    currentOnMapClick = { currentOnMapClick },
                )
            } else {
                registerPoiBadgeImages(context, style)
                registerFollowNavigationImages(context, style)
                registerWindArrowImages(context, style)
                routeManagersState.value?.poiMarkerManager?.refresh()
            }
            styleReadyNonce.intValue++
        }
    }

    // Called on every recomposition with the current nonce, so its effects restart after each
    // style load.
    handleRouteMapUserLocation(
        map = maplibreMap.value,
        styleReadyNonce = styleReadyNonce.intValue,
        context = context,
        showUserLocation = showUserLocation,
        centerOnUserTrigger = centerOnUserTrigger,
    )

    // Refit the camera to the route whenever the insets change (reset per track).
    val id = track.id
    // Keyed on the track id, so a new track clears the record, and the next run refits even if the
    // insets are the same.
    val lastFittedInsets = remember(id) { mutableStateOf<Pair<Int, Int>?>(null) }
    LaunchedEffect(maplibreMap.value, styleReadyNonce.intValue, topInsetPx, bottomInsetPx) {
        val map = maplibreMap.value ?: return@LaunchedEffect
        // A nonce of 0 means no style has loaded yet. Fewer than two points give no bounds to fit.
        if (styleReadyNonce.intValue == 0 || coordinates.size < 2) return@LaunchedEffect

        val currentInsets = topInsetPx to bottomInsetPx
        // A style swap bumps the nonce without changing the insets, and this check stops it from
        // refitting the camera.
        if (lastFittedInsets.value == currentInsets) return@LaunchedEffect

        lastFittedInsets.value = currentInsets
        val latLngs = coordinates.map { LatLng(it[1], it[0]) }
        val bounds = LatLngBounds.Builder().includes(latLngs).build()
        val basePad = context.resources.getDimensionPixelSize(R.dimen.map_route_padding)
        // Before layout the view height is 0, so a fixed fallback height is used to derive the
        // clamps.
        val canvasHeight = if (mapView.height > 0) mapView.height else 1600
        // Insets are clamped to 0 or more and capped by a share of the height. With height 2000, a
        // top inset of 600 is capped at 500 and a bottom inset of 1200 at 900, and then basePad is
        // added to each.
        val topPad = topInsetPx.coerceAtLeast(0).coerceAtMost((canvasHeight * 0.25f).toInt()) + basePad
        val bottomPad = bottomInsetPx.coerceAtLeast(0).coerceAtMost((canvasHeight * 0.45f).toInt()) + basePad
        // Any exception from animateCamera is discarded, and lastFittedInsets has already been set
        // to the current insets.
        runCatching {
            map.animateCamera(
                CameraUpdateFactory.newLatLngBounds(bounds, basePad, topPad, basePad, bottomPad),
            )
        }
    }

    // Re-apply route colour, chart marker, wind overlays and POIs when their inputs or managers change.
    AndroidView(
        factory = { mapView },
        modifier = modifier.fillMaxSize(),
        update = {
            val managers = routeManagersState.value
            val viewColorMode = Triple(managers?.lineManager, colorMode, track)
            if (managers?.lineManager != null && managers.casingManager != null && viewColorMode != drawnColorMode.value) {
                drawnColorMode.value = viewColorMode
                // Both route layers are cleared before the redraw, so segments from the previous
                // mode or track do not stack up.
                managers.casingManager.deleteAll()
                managers.lineManager.deleteAll()
                drawTrackRoute(managers.casingManager, managers.lineManager, track, colorHex, colorMode = colorMode)
                // Waypoint circles are redrawn with the route. When the track has no coordinates,
                // no line managers exist and this whole block is skipped.
                managers.circleManager?.let {
                    it.deleteAll()
                    drawRouteViaWaypoints(it, waypoints)
                }
            }
            updateChartMarker(managers?.chartMarkerManager, chartMarker)
            val windSliceKey = Pair(managers?.windLineManager, windSlices)
            if (windSliceKey != drawnWindSlices.value) {
                drawnWindSlices.value = windSliceKey
                updateWindSlices(managers?.windLineManager, windSlices)
            }
            val windArrowKey = Triple(managers?.windArrowSymbolManager, styleReadyNonce.intValue, windArrows)
            if (windArrowKey != drawnWindArrows.value) {
                drawnWindArrows.value = windArrowKey
                // This can be null before the map or its style is ready.
                val style = maplibreMap.value?.style
                drawWindArrows(context, style, managers?.windArrowSymbolManager, windArrows, managers?.windLabelSymbolManager)
            }
            val poiKey = Pair(managers?.poiMarkerManager, pois)
            if (poiKey != drawnPois.value) {
                drawnPois.value = poiKey
                // While the managers are absent, the key is still recorded with a null manager.
                // Once the managers are published the key differs, and the POIs are set.
                managers?.poiMarkerManager?.setPois(pois)
            }
        },
    )

    HandleMapLifecycle(mapView)

    DisposableEffect(mapView) {
        onDispose {
            // Dropping the state on disposal releases the references that RouteMapAnnotationState
            // holds to the map, its listener and the managers.
            routeManagersState.value = null
        }
    }
}

private fun setupRouteOnMap(
    context: Context,
    mapView: MapView,
    map: MapLibreMap,
    style: Style,
    track: TrackDto,
    coordinates: List<List<Double>>,
    waypoints: List<WaypointDto>,
    colorHex: String,
    initStart: Long,
    currentOnPoiClick: () -> ((Poi) -> Unit)?,
    currentOnMapClick: () -> (() -> Unit)? = { null },
): RouteMapAnnotationState {
    // Converts the dp margins to pixels. At density 3.0, the top margin of 112 becomes 336 px.
    val density = context.resources.displayMetrics.density
    // Fade the compass when facing north and offset it from the top edge.
    map.uiSettings.setCompassFadeFacingNorth(true)
    map.uiSettings.setCompassMargins(
        (12f * density).toInt(),
        (112f * density).toInt(),
        (12f * density).toInt(),
        0,
    )
    // Returning false leaves the click unconsumed, so other click listeners on the map still
    // receive it.
    val mapClickListener = MapLibreMap.OnMapClickListener {
        currentOnMapClick()?.invoke()
        false
    }
    map.addOnMapClickListener(mapClickListener)

    // Registered before the early return, so both the empty and the full setup have these images.
    registerFollowNavigationImages(context, style)

    // With no coordinates, only the chart-marker and POI managers are built. No route is drawn and
    // the camera is not moved.
    if (coordinates.isEmpty()) {
        val chartMarkerManager = CircleManager(mapView, map, style)
        val poiMarkerManager = setupPoiMarkers(context, mapView, map, style) { poi ->
            currentOnPoiClick()?.invoke(poi)
        }
        return RouteMapAnnotationState(
            chartMarkerManager = chartMarkerManager,
            map = map,
            mapClickListener = mapClickListener,
            poiMarkerManager = poiMarkerManager,
        )
    }

    val t0 = SystemClock.elapsedRealtime()
    // Each annotation manager adds its own layer when it is created, so the creation order sets
    // the stacking: the casing sits under the route line, and the chart marker, created last, sits
    // above the others.
    val casingManager = LineManager(mapView, map, style)
    val lineManager = LineManager(mapView, map, style)
    val windLineManager = LineManager(mapView, map, style)
    configureRoundLineManager(windLineManager)
    // With "map" alignment, chevrons and wind arrows rotate with the map bearing. The endpoint and
    // label managers use "viewport" and stay aligned to the screen.
    val followChevronSymbolManager = createOverlaySymbolManager(mapView, map, style, "map")
    registerWindArrowImages(context, style)
    val waypointCircleManager = CircleManager(mapView, map, style)
    val poiMarkerManager = setupPoiMarkers(context, mapView, map, style) { poi ->
        currentOnPoiClick()?.invoke(poi)
    }
    val followEndpointSymbolManager = createOverlaySymbolManager(mapView, map, style, "viewport")
    val windArrowSymbolManager = createOverlaySymbolManager(mapView, map, style, "map")
    val windLabelSymbolManager = createOverlaySymbolManager(mapView, map, style, "viewport")
    val chartMarkerManager = CircleManager(mapView, map, style)
    val latLngs = coordinates.map { LatLng(it[1], it[0]) }

    // This reads the store directly rather than the composable's colorMode. Once these managers
    // are published, the update block redraws the route with the parameter's mode, because its key
    // now contains a non-null line manager.
    val colorMode = RouteColorModeStore.currentMode
    drawTrackRoute(casingManager, lineManager, track, colorHex, colorMode = colorMode)
    drawRouteViaWaypoints(waypointCircleManager, waypoints)
    // The same coordinate list is passed as both the route coordinates and the style coordinates.
    updateFollowRouteDecorations(
        chevronManager = followChevronSymbolManager,
        endpointManager = followEndpointSymbolManager,
        routeCoordinates = coordinates,
        styleCoordinates = coordinates,
        context = context,
        style = style,
    )

    // A single point cannot form bounds. This first fit uses uniform padding, and RouteMap's
    // inset-aware refit follows once the nonce is bumped.
    if (latLngs.size >= 2) {
        val bounds = LatLngBounds.Builder().includes(latLngs).build()
        val padding = context.resources.getDimensionPixelSize(R.dimen.map_route_padding)
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
    }

    Log.d("Perf:RouteMap", "setupRouteOnMap done in ${SystemClock.elapsedRealtime() - t0}ms")

    return RouteMapAnnotationState(
        chartMarkerManager = chartMarkerManager,
        casingManager = casingManager,
        lineManager = lineManager,
        windLineManager = windLineManager,
        circleManager = waypointCircleManager,
        chevronSymbolManager = followChevronSymbolManager,
        symbolManager = followEndpointSymbolManager,
        windArrowSymbolManager = windArrowSymbolManager,
        windLabelSymbolManager = windLabelSymbolManager,
        poiMarkerManager = poiMarkerManager,
        map = map,
        mapClickListener = mapClickListener,
    )
}

/**
 * Builds a symbol manager whose icons are drawn even when they collide, and which does not block
 * other symbols from being placed over them.
 */
private fun createOverlaySymbolManager(
    mapView: MapView,
    map: MapLibreMap,
    style: Style,
    rotationAlignment: String,
): SymbolManager =
    SymbolManager(mapView, map, style).apply {
        setIconAllowOverlap(true)
        setIconIgnorePlacement(true)
        iconRotationAlignment = rotationAlignment
    }

/** Intermediate waypoints only; the first and last waypoints are skipped. */
private fun drawRouteViaWaypoints(
    circleManager: CircleManager,
    waypoints: List<WaypointDto>,
) {
    // With five waypoints, subList(1, 4) draws indices 1, 2 and 3. Two or fewer waypoints have no
    // intermediate point, so nothing is drawn.
    if (waypoints.size <= 2) return
    waypoints.subList(1, waypoints.lastIndex).forEach { wp ->
        circleManager.create(
            CircleOptions()
                .withLatLng(LatLng(wp.lat, wp.lng))
                .withCircleRadius(WAYPOINT_CIRCLE_RADIUS)
                .withCircleColor("#FFFFFF")
                .withCircleStrokeColor(WAYPOINT_STROKE_COLOR)
                .withCircleStrokeWidth(2f),
        )
    }
}

private fun updateWindSlices(
    manager: LineManager?,
    windSlices: List<WindPaintSlice>,
) {
    manager ?: return
    manager.deleteAll()
}

/**
 * Each call leaves at most one circle, and a null marker just clears it. The pair is read as
 * latitude first, then longitude.
 */
private fun updateChartMarker(
    manager: CircleManager?,
    chartMarker: Pair<Double, Double>?,
) {
    manager ?: return
    manager.deleteAll()
    if (chartMarker != null) {
        manager.create(
            CircleOptions()
                .withLatLng(LatLng(chartMarker.first, chartMarker.second))
                .withCircleRadius(CHART_MARKER_RADIUS)
                .withCircleColor(CHART_MARKER_COLOR)
                .withCircleStrokeColor("#11111B")
                .withCircleStrokeWidth(3f),
        )
    }
}

/**
 * Its effects are keyed on the map and the style nonce, so the location component is set up again
 * on each newly loaded style.
 */
@Composable
private fun handleRouteMapUserLocation(
    map: MapLibreMap?,
    styleReadyNonce: Int,
    context: Context,
    showUserLocation: Boolean,
    centerOnUserTrigger: Int,
) {
    // Runs when the map instance changes or the composable leaves, and stops location updates only
    // when a style is attached.
    DisposableEffect(map) {
        onDispose {
            if (map?.style == null) return@onDispose
            runCatching { map.locationComponent.onStop() }
        }
    }

    LaunchedEffect(map, styleReadyNonce, showUserLocation) {
        val m = map ?: return@LaunchedEffect
        val style = m.style ?: return@LaunchedEffect
        // A style that is not fully loaded is skipped, and the nonce bump after loading reruns
        // this effect.
        if (!style.isFullyLoaded) return@LaunchedEffect
        val lc = m.locationComponent

        if (showUserLocation) {
            runCatching {
                // Activation happens once per component. Later runs only re-enable and restart it.
                if (!lc.isLocationComponentActivated) {
                    val options = LocationComponentOptions.builder(context)
                        .pulseEnabled(false)
                        .build()
                    val activationOptions = LocationComponentActivationOptions
                        .builder(context, style)
                        .locationComponentOptions(options)
                        .useDefaultLocationEngine(true)
                        .build()
                    lc.activateLocationComponent(activationOptions)
                }
                lc.isLocationComponentEnabled = true
                lc.onStart()
                // COMPASS rendering shows the heading, while CameraMode.NONE keeps the camera from
                // following the user.
                lc.renderMode = RenderMode.COMPASS
                lc.cameraMode = CameraMode.NONE
            }.onFailure { Log.w("RouteMap", "Failed to activate locationComponent: ${it.message}") }
        } else {
            // Only disable the component while a fully loaded style is attached.
            if (lc.isLocationComponentActivated) {
                // These are separate runCatching blocks, so a failing onStop does not prevent the
                // disable step.
                runCatching { lc.onStop() }
                runCatching {
                    val s = m.style
                    if (s != null && s.isFullyLoaded) lc.isLocationComponentEnabled = false
                }
            }
        }
    }

    // One-shot center: fly to last-known location without flipping the persistent toggle.
    LaunchedEffect(map, styleReadyNonce, centerOnUserTrigger) {
        // Zero or less means no recenter has been requested. Because the effect is also keyed on
        // the map and the nonce, a positive trigger recenters again after each style load.
        if (centerOnUserTrigger <= 0) return@LaunchedEffect
        val m = map ?: return@LaunchedEffect
        // Pull from the activated LocationComponent if available, else fall back to
        // the platform LocationManager's last known location. A null result leaves
        // the camera untouched.
        val loc = runCatching {
            // The activated component's location is preferred, and any exception here falls
            // through to the platform lookup.
            if (m.locationComponent.isLocationComponentActivated) {
                m.locationComponent.lastKnownLocation
            } else null
        }.getOrNull() ?: runCatching {
            // Tries the GPS, network and passive providers in that order. A SecurityException, for
            // example when permission is missing, becomes null through getOrNull.
            val lm = context.getSystemService(android.content.Context.LOCATION_SERVICE) as? android.location.LocationManager
            lm?.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER)
                ?: lm?.getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER)
                ?: lm?.getLastKnownLocation(android.location.LocationManager.PASSIVE_PROVIDER)
        }.getOrNull()
        if (loc != null) {
            val currentZoom = m.cameraPosition.zoom
            // Only zooms in, never out: the result is the larger of the current zoom and the
            // floor.
            val zoom = maxOf(currentZoom, USER_LOCATION_MIN_ZOOM)
            m.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(loc.latitude, loc.longitude),
                    zoom,
                ),
            )
        }
    }
}
