/*
 * Renders a route-building map in Compose by hosting a MapLibre map view and redrawing route
 * lines, waypoint circles, preview and POI dots, wind overlays and POI markers from the lists it
 * is given. The map's async setup restores the saved camera, registers camera-idle and click
 * listeners that read the latest callbacks, loads the style, and bundles one set of annotation
 * managers into a BuildMapAnnotationState. That state gates all drawing: the AndroidView update
 * block and the style-change effect redraw only once it exists, and disposal destroys it. Each
 * redraw clears every manager and rebuilds all annotations, fitting the camera only when the route
 * geometry changed. Camera idle positions go to CameraStateStore, so a later instance starts where
 * this one stopped.
 */
package com.cyvedex.map

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.cyvedex.core.geo.snapToRoute
import com.cyvedex.core.poi.Poi
import com.cyvedex.data.api.dto.ElevationProfilePointDto
import com.cyvedex.data.api.dto.RouteGeoJsonDto
import com.cyvedex.data.api.dto.SurfaceBreakdownDto
import com.cyvedex.data.api.dto.WaypointDto
import org.maplibre.android.MapLibre
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.geometry.LatLngBounds
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.plugins.annotation.CircleManager
import org.maplibre.android.plugins.annotation.CircleOptions
import org.maplibre.android.plugins.annotation.LineManager
import org.maplibre.android.plugins.annotation.SymbolManager

private const val ANCHOR_DOT_RADIUS = 6f
private const val POI_DOT_RADIUS = 7f
private const val WAYPOINT_RADIUS = 7f
private const val WAYPOINT_STROKE_WIDTH = 2.4f
private const val ANCHOR_DOT_COLOR = "#5B6500"
private const val POI_DOT_COLOR = "#7B61FF"

/**
 * Zoom used both for the POI fly-to and for re-centring on a lone start point.
 */
private const val POI_FOCUS_ZOOM = 14.0

// Top and bottom fit paddings are capped at this fraction of the viewport height.
private const val MAX_FIT_PADDING_FRACTION = 0.45f

/**
 * Every coordinate list here (routeCoordinates, previewPoints, poiPoints, poiFocus) is in [lng,
 * lat] order: index 1 is read as latitude and index 0 as longitude.
 */
@Composable
fun BuildMap(
    waypoints: List<WaypointDto>,
    routeCoordinates: List<List<Double>>,
    styleUrl: String,
    routeGeoJson: RouteGeoJsonDto? = null,
    elevationProfile: List<ElevationProfilePointDto> = emptyList(),
    surfaceBreakdown: List<SurfaceBreakdownDto> = emptyList(),
    colorMode: RouteColorMode = RouteColorModeStore.modeFlow.collectAsState().value,
    routeColor: String = "#D97706",
    routeCasingColor: String = "#11111B",
    routeEndColor: String = "#F38BA8",
    topInsetPx: Int = 0,
    bottomInsetPx: Int = 0,
    previewPoints: List<List<Double>> = emptyList(),
    poiPoints: List<List<Double>> = emptyList(),
    pois: List<Poi> = emptyList(),
    onPoiClick: ((Poi) -> Unit)? = null,
    windSlices: List<WindPaintSlice> = emptyList(),
    windArrows: List<WindArrowMarker> = emptyList(),
    poiFocus: List<Double>? = null,
    poiFocusNonce: Int = 0,
    onCameraIdle: (lat: Double, lng: Double) -> Unit = { _, _ -> },
    onMapClick: (lat: Double, lng: Double) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // MapLibre is initialised on every composition, before the remembered map view below is first
    // created.
    MapLibre.getInstance(context)

    // Callbacks must read the latest values — the map listeners are registered once in getMapAsync
    val currentOnCameraIdle = rememberUpdatedState(onCameraIdle)
    val currentOnMapClick = rememberUpdatedState(onMapClick)
    val currentOnPoiClick = rememberUpdatedState(onPoiClick)
    // Stays null until the style callback has built the managers; while it is null, the update
    // block draws nothing and the logo-margin effects do nothing.
    val annotationState = remember { mutableStateOf<BuildMapAnnotationState?>(null) }
    // Holds the style URL last handed to applyMapStyle, so the style effect below can skip a URL
    // that the initial setup already applied.
    val appliedStyleUrl = remember { mutableStateOf<String?>(null) }
    // The map view is created once and handed to AndroidView's factory
    val mapView = remember { createTextureMapView(context) }

    // Starts at 0, so a focus passed with the default nonce 0 never flies; each new fly-to needs a
    // nonce different from the last handled one.
    val lastHandledPoiFocusNonce = remember { mutableIntStateOf(0) }

    AndroidView(
        modifier = modifier.fillMaxSize(),
        factory = { mapView },
        update = {
            annotationState.value?.let { state ->
                updateAnnotations(
                    context = context,
                    state = state,
                    waypoints = waypoints,
                    routeCoordinates = routeCoordinates,
                    routeGeoJson = routeGeoJson,
                    elevationProfile = elevationProfile,
                    surfaceBreakdown = surfaceBreakdown,
                    colorMode = colorMode,
                    routeColor = routeColor,
                    routeCasingColor = routeCasingColor,
                    routeEndColor = routeEndColor,
                    previewPoints = previewPoints,
                    poiPoints = poiPoints,
                    pois = pois,
                    windSlices = windSlices,
                    windArrows = windArrows,
                    viewportHeightPx = it.height,
                    topInsetPx = topInsetPx,
                    bottomInsetPx = bottomInsetPx,
                )
                // poiFocusNonce lets the same POI focus trigger a second fly-to
                if (poiFocus != null && poiFocusNonce != lastHandledPoiFocusNonce.intValue && poiFocus.size >= 2) {
                    // The nonce is recorded before animating, so later recompositions with the
                    // same nonce skip the fly-to. For example, after nonce 3 is handled, another
                    // update with 3 does nothing, while 4 flies again even to the same point.
                    lastHandledPoiFocusNonce.intValue = poiFocusNonce
                    // poiFocus is [lng, lat], so index 1 becomes the latitude; bearing and tilt
                    // are reset like the restored camera.
                    val focus = CameraPosition.Builder()
                        .target(LatLng(poiFocus[1], poiFocus[0]))
                        .zoom(POI_FOCUS_ZOOM)
                        .bearing(0.0)
                        .tilt(0.0)
                        .build()
                    state.map.animateCamera(CameraUpdateFactory.newCameraPosition(focus))
                }
            }
        },
    )

    DisposableEffect(mapView) {
        // The callback receives the map asynchronously. mapView is remembered, so this setup runs
        // once for the map view's lifetime.
        mapView.getMapAsync { map ->
            // Restore the previous viewport with tilt and bearing reset to 0
            val snapshot = CameraStateStore.snapshot ?: CameraStateStore.defaultSnapshot
            // With no saved snapshot, the default snapshot supplies the starting target and zoom.
            map.cameraPosition = CameraPosition.Builder()
                .target(LatLng(snapshot.lat, snapshot.lng))
                .zoom(snapshot.zoom)
                .bearing(0.0)
                .tilt(0.0)
                .build()

            val idleListener = MapLibreMap.OnCameraIdleListener {
                val pos = map.cameraPosition
                // Idle positions without a target are ignored. Otherwise the snapshot is saved
                // first, so a later BuildMap restores this view, and then the latest idle callback
                // is told the centre.
                pos.target?.let { target ->
                    CameraStateStore.snapshot =
                        CameraSnapshot(target.latitude, target.longitude, pos.zoom)
                    currentOnCameraIdle.value(target.latitude, target.longitude)
                }
            }
            map.addOnCameraIdleListener(idleListener)

            // Marked as applied before the style loads, so the style effect that fires once
            // annotationState is set finds the URL equal and does not load the style a second
            // time.
            appliedStyleUrl.value = styleUrl
            applyMapStyle(map, styleUrl) { style ->
                // Register the navigation and wind arrow icons on the loaded style
                registerFollowNavigationImages(context, style)
                // Only after these images exist on the style can the decorations and wind arrows
                // that use them be drawn.
                registerWindArrowImages(context, style)
                val casingManager = LineManager(mapView, map, style)
                val lineManager = LineManager(mapView, map, style)
                val windLineManager = LineManager(mapView, map, style)
                configureRoundLineManager(windLineManager)
                val chevronSymbolManager = SymbolManager(mapView, map, style)
                chevronSymbolManager.setIconAllowOverlap(true)
                chevronSymbolManager.setIconIgnorePlacement(true)
                // Chevrons turn with the map, while symbolManager below keeps its icons upright in
                // the viewport; symbolManager receives the endpoint decorations and the single
                // start pill.
                chevronSymbolManager.iconRotationAlignment = "map"
                val circleManager = CircleManager(mapView, map, style)
                // The POI click goes through the remembered state, so a callback replaced later,
                // or set to null, is the one used.
                val poiMarkerManager = setupPoiMarkers(context, mapView, map, style) { poi ->
                    currentOnPoiClick.value?.invoke(poi)
                }
                val symbolManager = SymbolManager(mapView, map, style)
                symbolManager.setIconAllowOverlap(true)
                symbolManager.setIconIgnorePlacement(true)
                symbolManager.iconRotationAlignment = "viewport"
                // Wind arrows, rotated with the map
                val windArrowSymbolManager = SymbolManager(mapView, map, style).apply {
                    setIconAllowOverlap(true)
                    setIconIgnorePlacement(true)
                    iconRotationAlignment = "map"
                }
                // Wind labels, kept upright in the viewport
                val windLabelSymbolManager = SymbolManager(mapView, map, style).apply {
                    setIconAllowOverlap(true)
                    setIconIgnorePlacement(true)
                    iconRotationAlignment = "viewport"
                }
                // Returning true marks the map click as handled after the latest click callback
                // gets the coordinates.
                val clickListener = MapLibreMap.OnMapClickListener { point ->
                    currentOnMapClick.value(point.latitude, point.longitude)
                    true
                }
                map.addOnMapClickListener(clickListener)
                val previousState = annotationState.value
                // Any state left from an earlier run of this callback is destroyed before being
                // replaced.
                previousState?.onDestroy()
                annotationState.value = BuildMapAnnotationState(
                    map = map,
                    casingManager = casingManager,
                    lineManager = lineManager,
                    windLineManager = windLineManager,
                    circleManager = circleManager,
                    chevronSymbolManager = chevronSymbolManager,
                    symbolManager = symbolManager,
                    windArrowSymbolManager = windArrowSymbolManager,
                    windLabelSymbolManager = windLabelSymbolManager,
                    poiMarkerManager = poiMarkerManager,
                    mapClickListener = clickListener,
                    cameraIdleListener = idleListener,
                )
                // This first full draw uses the parameter values captured when the effect started.
                // Later changes arrive through the AndroidView update block, now that
                // annotationState is set.
                updateAnnotations(
                    context = context,
                    state = annotationState.value!!,
                    waypoints = waypoints,
                    routeCoordinates = routeCoordinates,
                    routeGeoJson = routeGeoJson,
                    elevationProfile = elevationProfile,
                    surfaceBreakdown = surfaceBreakdown,
                    colorMode = colorMode,
                    routeColor = routeColor,
                    routeCasingColor = routeCasingColor,
                    routeEndColor = routeEndColor,
                    previewPoints = previewPoints,
                    poiPoints = poiPoints,
                    pois = pois,
                    windSlices = windSlices,
                    windArrows = windArrows,
                    viewportHeightPx = mapView.height,
                    topInsetPx = topInsetPx,
                    bottomInsetPx = bottomInsetPx,
                )
            }
        }

        onDispose {
            // Clearing the state afterwards stops the update block and the style effect from
            // drawing with destroyed managers.
            annotationState.value?.onDestroy()
            annotationState.value = null
        }
    }

    // Re-apply the style when styleUrl changes after the map is ready
    LaunchedEffect(annotationState.value?.map, styleUrl) {
        // Without built managers there is nothing to restyle; the initial style is applied in the
        // getMapAsync setup.
        val state = annotationState.value ?: return@LaunchedEffect
        if (appliedStyleUrl.value == styleUrl) return@LaunchedEffect
        // The new URL is recorded before loading, so recomposing with the same URL does not start
        // the load again.
        appliedStyleUrl.value = styleUrl
        applyMapStyle(state.map, styleUrl) { style ->
            // The new style has none of the registered images — register them again and redraw
            registerPoiBadgeImages(context, style)
            registerFollowNavigationImages(context, style)
            registerWindArrowImages(context, style)
            // The existing managers are reused; only the images and annotations are rebuilt on the
            // new style.
            updateAnnotations(
                context = context,
                state = state,
                waypoints = waypoints,
                routeCoordinates = routeCoordinates,
                routeGeoJson = routeGeoJson,
                elevationProfile = elevationProfile,
                surfaceBreakdown = surfaceBreakdown,
                colorMode = colorMode,
                routeColor = routeColor,
                routeCasingColor = routeCasingColor,
                routeEndColor = routeEndColor,
                previewPoints = previewPoints,
                poiPoints = poiPoints,
                pois = pois,
                windSlices = windSlices,
                windArrows = windArrows,
                viewportHeightPx = mapView.height,
                topInsetPx = topInsetPx,
                bottomInsetPx = bottomInsetPx,
            )
        }
    }

    HandleLogoMargins(
        map = annotationState.value?.map,
        context = context,
        topInsetPx = topInsetPx,
        bottomInsetPx = bottomInsetPx,
    )

    HandleMapLifecycle(mapView)
}

@Composable
private fun HandleLogoMargins(
    map: MapLibreMap?,
    context: Context,
    topInsetPx: Int,
    bottomInsetPx: Int,
) {
    // Logo and attribution sit above the bottom inset; the compass sits below the top inset,
    // but never higher than 188dp from the top.
    LaunchedEffect(map, bottomInsetPx) {
        // Keyed on the map as well, so the margins are applied as soon as the map first becomes
        // available.
        if (map == null) return@LaunchedEffect
        val density = context.resources.displayMetrics.density
        val extraBottomPx = (8 * density).toInt()
        val startPx = (8 * density).toInt()
        // Example: at density 3, start is 24 px and the logo sits bottomInsetPx + 24 px above the
        // bottom edge; attribution mirrors this at the end side.
        map.uiSettings.setLogoMargins(startPx, 0, 0, bottomInsetPx + extraBottomPx)
        map.uiSettings.setAttributionMargins(0, 0, startPx, bottomInsetPx + extraBottomPx)
    }

    LaunchedEffect(map, topInsetPx) {
        if (map == null) return@LaunchedEffect
        val density = context.resources.displayMetrics.density
        val edgePx = (16 * density).toInt()
        val extraTopPx = (8 * density).toInt()
        val searchSheetPx = (188 * density).toInt()
        map.uiSettings.setCompassFadeFacingNorth(true)
        // Example at density 2.75: edge 44 px, extra 22 px, floor 517 px. A top inset of 100 px
        // gives max(122, 517) = 517, so the floor wins until the inset exceeds 495 px.
        map.uiSettings.setCompassMargins(
            edgePx,
            maxOf(topInsetPx + extraTopPx, searchSheetPx),
            edgePx,
            0,
        )
    }
}

/**
 * Every redraw starts here. The nullable symbol managers are skipped when absent; the line and
 * circle managers are always cleared.
 */
private fun clearBuildAnnotationManagers(state: BuildMapAnnotationState) {
    state.casingManager.deleteAll()
    state.lineManager.deleteAll()
    state.windLineManager.deleteAll()
    state.circleManager.deleteAll()
    state.chevronSymbolManager?.deleteAll()
    state.symbolManager?.deleteAll()
    state.windArrowSymbolManager?.deleteAll()
    state.windLabelSymbolManager?.deleteAll()
}

private fun updateAnnotations(
    context: Context,
    state: BuildMapAnnotationState,
    waypoints: List<WaypointDto>,
    routeCoordinates: List<List<Double>>,
    routeGeoJson: RouteGeoJsonDto?,
    elevationProfile: List<ElevationProfilePointDto>,
    surfaceBreakdown: List<SurfaceBreakdownDto>,
    colorMode: RouteColorMode,
    routeColor: String,
    routeCasingColor: String,
    routeEndColor: String,
    previewPoints: List<List<Double>>,
    poiPoints: List<List<Double>>,
    pois: List<Poi>,
    windSlices: List<WindPaintSlice>,
    windArrows: List<WindArrowMarker> = emptyList(),
    viewportHeightPx: Int,
    topInsetPx: Int,
    bottomInsetPx: Int,
) {
    // Annotations are never updated in place; every call deletes everything and recreates it from
    // the current lists.
    clearBuildAnnotationManagers(state)

    // POI markers are set regardless of whether any route geometry exists.
    state.poiMarkerManager?.setPois(pois)

    // With no routed geometry yet, waypoints stand in as straight segments, converted to the same
    // [lng, lat] order as the route.
    val lineCoordinates =
        if (routeCoordinates.isEmpty()) waypoints.map { listOf(it.lng, it.lat) } else routeCoordinates
    // Fit the camera only when the geometry changed, so the user's own pan/zoom is not undone on every update
    val shouldFitCamera = state.lastFittedCoordinates != lineCoordinates
    // Stored even when empty. Clearing the route and then restoring the same one makes the
    // comparison differ again, so the camera refits.
    state.lastFittedCoordinates = lineCoordinates
    if (lineCoordinates.isNotEmpty()) {
        val boundsPoints = lineCoordinates.map { LatLng(it[1], it[0]) }
        // Two or more points draw the full route with wind and decorations; exactly one point
        // shows only a start pill.
        if (boundsPoints.size >= 2) {
            drawRouteGeometry(
                casingManager = state.casingManager,
                lineManager = state.lineManager,
                coordinates = lineCoordinates,
                geometry = routeGeoJson,
                elevationProfile = elevationProfile,
                surfaceBreakdown = surfaceBreakdown,
                solidColorHex = routeColor,
                casingColorHex = routeCasingColor,
                colorMode = colorMode,
            )
            // Wind slices and arrows are drawn only alongside a route of at least two points;
            // otherwise they stay cleared.
            drawWindSlices(state.windLineManager, windSlices)
            drawWindArrows(
                context,
                state.map.style,
                state.windArrowSymbolManager,
                windArrows,
                state.windLabelSymbolManager,
            )
            // The same coordinate list serves as both the route and the style coordinates for the
            // chevrons and endpoint icons.
            updateFollowRouteDecorations(
                chevronManager = state.chevronSymbolManager,
                endpointManager = state.symbolManager,
                routeCoordinates = lineCoordinates,
                styleCoordinates = lineCoordinates,
                context = context,
                style = state.map.style,
            )
            if (shouldFitCamera) {
                fitBuildMapBounds(context, state.map, boundsPoints, viewportHeightPx, topInsetPx, bottomInsetPx)
            }
        } else {
            val startPoint = boundsPoints.first()
            renderSingleStartPill(state.symbolManager, startPoint.latitude, startPoint.longitude)
            if (shouldFitCamera) {
                // Re-centre only when the point is outside the visible region
                val singlePoint = startPoint
                // If the visible region cannot be read, the point counts as not visible, so the
                // camera re-centres on it.
                val isVisible = runCatching {
                    state.map.projection.visibleRegion.latLngBounds.contains(singlePoint)
                }.getOrDefault(false)
                if (!isVisible) {
                    state.map.animateCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition.Builder()
                                .target(singlePoint)
                                .zoom(POI_FOCUS_ZOOM)
                                .bearing(0.0)
                                .tilt(0.0)
                                .build(),
                        ),
                    )
                }
            }
        }
    }

    // Example: with four waypoints, only indices 1 and 2 get circles. With one waypoint, index 0
    // is skipped, so no circle is drawn.
    waypoints.forEachIndexed { index, waypoint ->
        // Only middle waypoints get a circle; each is snapped onto the route when within 0.25 km
        val isFinish = waypoints.size >= 2 && index == waypoints.lastIndex
        if (index == 0 || isFinish) {
            return@forEachIndexed
        }
        val coordinate =
            if (lineCoordinates.size >= 2) {
                val snap = snapToRoute(waypoint.lat, waypoint.lng, lineCoordinates)
                // The snap is used only within 0.25 km of the line. A waypoint 0.1 km off is drawn
                // on the route; one 0.3 km off, or one with no snap result, stays at its own
                // position.
                if (snap != null && snap.offRouteKm <= 0.25) LatLng(snap.coordinate.second, snap.coordinate.first) else LatLng(waypoint.lat, waypoint.lng)
            } else {
                LatLng(waypoint.lat, waypoint.lng)
            }
        val circleColor = if (index == waypoints.lastIndex) {
            routeEndColor
        } else {
            "#FFFFFF"
        }
        state.circleManager.create(
            CircleOptions()
                .withLatLng(coordinate)
                .withCircleRadius(WAYPOINT_RADIUS)
                .withCircleColor(circleColor)
                .withCircleStrokeColor("#181825")
                .withCircleStrokeWidth(WAYPOINT_STROKE_WIDTH),
        )
    }
    // Preview anchors are plain dots without a stroke; entries with fewer than two numbers are
    // skipped.
    previewPoints.forEach { point ->
        if (point.size < 2) return@forEach
        state.circleManager.create(
            CircleOptions()
                .withLatLng(LatLng(point[1], point[0]))
                .withCircleRadius(ANCHOR_DOT_RADIUS)
                .withCircleColor(ANCHOR_DOT_COLOR)
                .withCircleStrokeWidth(0f),
        )
    }
    // POI dots carry a white stroke to set them apart from the anchor dots; malformed entries are
    // skipped as above.
    poiPoints.forEach { point ->
        if (point.size < 2) return@forEach
        state.circleManager.create(
            CircleOptions()
                .withLatLng(LatLng(point[1], point[0]))
                .withCircleRadius(POI_DOT_RADIUS)
                .withCircleColor(POI_DOT_COLOR)
                .withCircleStrokeColor("#FFFFFF")
                .withCircleStrokeWidth(1.5f),
        )
    }
}

/**
 * Clears the wind line manager; wind slices are currently not painted.
 */
fun drawWindSlices(windLineManager: LineManager, windSlices: List<WindPaintSlice>) {
    windLineManager.deleteAll()
}

/**
 * Example: viewport 2000 px gives a cap of 900 px. With base padding 48, a top inset of 100 gives
 * 148, and a bottom inset of 1000 gives 1048, capped to 900. Left and right use the uncapped base
 * padding.
 */
private fun fitBuildMapBounds(
    context: Context,
    map: MapLibreMap,
    boundsPoints: List<LatLng>,
    viewportHeightPx: Int,
    topInsetPx: Int,
    bottomInsetPx: Int,
) {
    // Fit the route between the top and bottom insets; each inset padding is capped at a fraction of the viewport
    val bounds = LatLngBounds.Builder().includes(boundsPoints).build()
    val basePadding = context.resources.getDimensionPixelSize(R.dimen.map_route_padding)
    val maxOverlayPadding = (viewportHeightPx * MAX_FIT_PADDING_FRACTION).toInt()
    val topPadding = (basePadding + topInsetPx).coerceAtMost(maxOverlayPadding)
    val bottomPadding = (basePadding + bottomInsetPx).coerceAtMost(maxOverlayPadding)
    map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, basePadding, topPadding, basePadding, bottomPadding))
}
