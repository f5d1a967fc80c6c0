/*
 * Draws routes on a MapLibre map as a wider dark casing line under a narrower coloured line, each
 * line made through the annotation plugin's LineManager. A track enters through drawTrackRoute,
 * then drawRouteGeometry turns its [lon, lat, …] coordinates into LatLng points and asks
 * computeSegmentColorsForRoute for one colour per segment between neighbouring points. The colour
 * comes from solid, surface or gradient mode. drawColoredSegmentRuns then merges equal
 * neighbouring colours with coalesceColoredRuns. It draws one casing for the whole route and one
 * main line per run, or a single line through drawRouteLine when only one run remains.
 */
package com.cyvedex.map

import com.cyvedex.core.geo.computePointGradientColors
import com.cyvedex.core.geo.precomputeCumulativeDistancesKm
import com.cyvedex.data.api.dto.ElevationProfilePointDto
import com.cyvedex.data.api.dto.RouteGeoJsonDto
import com.cyvedex.data.api.dto.RouteGeoJsonFeatureDto
import com.cyvedex.data.api.dto.SurfaceBreakdownDto
import com.cyvedex.data.api.dto.TrackDto
import com.cyvedex.data.api.dto.lineStringCoordinates

import org.maplibre.android.geometry.LatLng
import org.maplibre.android.plugins.annotation.Line
import org.maplibre.android.plugins.annotation.LineManager
import org.maplibre.android.plugins.annotation.LineOptions

internal const val ROUTE_LINE_WIDTH = 4.2f
/**
 * The extra width is added on both sides, so the casing is 4.2 + 1.25 * 2 = 6.7 wide and shows
 * 1.25 beyond each edge of the main line.
 */
internal const val ROUTE_CASING_EXTRA_WIDTH = 1.25f
internal const val ROUTE_LINE_OPACITY = 0.96f
internal const val ROUTE_CASING_OPACITY = 0.86f
internal const val ROUTE_CASING_COLOR = "#11111B"

/**
 * The cap is set on the manager, not on single lines, and every draw function calls this again
 * before creating lines.
 */
fun configureRoundLineManager(manager: LineManager) {
    manager.apply {
        // Failures while setting the line cap are ignored.
        runCatching { setLineCap("round") }
    }
}

/**
 * Рисует подложку (casing) и основную линию маршрута одним цветом.
 */
fun drawRouteLine(
    casingManager: LineManager,
    lineManager: LineManager,
    latLngs: List<LatLng>,
    colorHex: String,
    casingColorHex: String = ROUTE_CASING_COLOR,
): Pair<Line, Line>? {
    // A single point or an empty list cannot form a line, so null is returned before either
    // manager is touched.
    if (latLngs.size < 2) return null
    configureRoundLineManager(casingManager)
    configureRoundLineManager(lineManager)

    // The casing uses the same points as the main line but is wider, so it forms an outline around
    // it.
    val casingLine = casingManager.create(
        LineOptions()
            .withLatLngs(latLngs)
            .withLineColor(casingColorHex)
            .withLineWidth(ROUTE_LINE_WIDTH + ROUTE_CASING_EXTRA_WIDTH * 2)
            .withLineOpacity(ROUTE_CASING_OPACITY)
            .withLineJoin("round"),
    )
    val mainLine = lineManager.create(
        LineOptions()
            .withLatLngs(latLngs)
            .withLineColor(colorHex)
            .withLineWidth(ROUTE_LINE_WIDTH)
            .withLineOpacity(ROUTE_LINE_OPACITY)
            .withLineJoin("round"),
    )

    // The pair is returned only when both managers created a line.
    return if (casingLine != null && mainLine != null) casingLine to mainLine else null
}

/**
 * Рисует трек с режимом окраски (surface / gradient), сегменты между соседними точками.
 * Surface: предпочитает GeoJSON допфича properties.surface;
 * если нет — [elevation_profile], иначе доминирующая [surface_breakdown], иначе solidColorHex.
 * При одном уникальном цвете — одна полоска.
 */
fun drawTrackRoute(
    casingManager: LineManager,
    lineManager: LineManager,
    track: TrackDto,
    fallbackColorHex: String,
    casingColorHex: String = ROUTE_CASING_COLOR,
    colorMode: RouteColorMode = RouteColorModeStore.currentMode,
) {
    val coordinates = track.lineStringCoordinates()
    // The track's own colour wins over the caller's fallback and becomes the solid colour for
    // every mode.
    val solidColor = track.colorHex ?: fallbackColorHex
    drawRouteGeometry(
        casingManager = casingManager,
        lineManager = lineManager,
        coordinates = coordinates,
        geometry = track.geometry,
        elevationProfile = track.stats.elevationProfile,
        surfaceBreakdown = track.stats.surfaceBreakdown,
        solidColorHex = solidColor,
        casingColorHex = casingColorHex,
        colorMode = colorMode,
    )
}

/**
 * Per-segment colored renderer for an arbitrary [coordinates] list, used by [drawTrackRoute].
 *
 * Surface mode prefers [geometry]'s per-feature `properties.surface` when present; only when
 * the GeoJSON has no surface data does it fall back to the [elevationProfile] surfaces, and only when
 * that too is absent does it fall back to the dominant [surfaceBreakdown] category / [solidColorHex].
 * Gradient mode uses [elevationProfile] and, when the profile is absent, falls back to the
 * route coordinate Z values; without either it uses the surface mode. Segment colors come from
 * [computeSegmentColorsForRoute].
 */
fun drawRouteGeometry(
    casingManager: LineManager,
    lineManager: LineManager,
    coordinates: List<List<Double>>,
    geometry: RouteGeoJsonDto? = null,
    elevationProfile: List<ElevationProfilePointDto>? = null,
    surfaceBreakdown: List<SurfaceBreakdownDto> = emptyList(),
    solidColorHex: String = "#D97706",
    casingColorHex: String = ROUTE_CASING_COLOR,
    colorMode: RouteColorMode = RouteColorModeStore.currentMode,
) {
    if (coordinates.size < 2) return

    // Coordinates are GeoJSON order: index 0 is longitude, 1 is latitude, and an optional index 2
    // is elevation, which gradient mode reads.
    val allLatLngs = coordinates.map { coord -> LatLng(coord[1], coord[0]) }
    // For two or more coordinates this list always holds exactly coordinates.size - 1 colours,
    // index-aligned with the segments.
    val segmentColors = computeSegmentColorsForRoute(coordinates, geometry, elevationProfile, surfaceBreakdown, solidColorHex, colorMode)
    drawColoredSegmentRuns(
        casingManager,
        lineManager,
        allLatLngs,
        segmentColors,
        solidColorHex = solidColorHex,
        casingColorHex = casingColorHex,
    )
}

/**
 * Рисует подложку и несколько основных линий с per-run цветом (surface/gradient).
 * При одном прогоне рисует одну полоску его цветом (или [solidColorHex]).
 */
fun drawColoredSegmentRuns(
    casingManager: LineManager,
    lineManager: LineManager,
    latLngs: List<LatLng>,
    segmentColors: List<String>,
    solidColorHex: String = "#D97706",
    casingColorHex: String = ROUTE_CASING_COLOR,
) {
    if (latLngs.size < 2) return
    configureRoundLineManager(casingManager)
    configureRoundLineManager(lineManager)
    // With at least two points the result is never empty: missing colours are filled from the
    // fallback or the previous colour.
    val runs = coalesceColoredRuns(latLngs, segmentColors, solidColorHex)
    if (runs.size <= 1) {
        drawRouteLine(casingManager, lineManager, latLngs, runs.firstOrNull()?.colorHex ?: solidColorHex, casingColorHex)
        return
    }

    // One casing spans the whole route while main lines are split per run. Neighbouring runs share
    // their boundary point, so the coloured lines meet without a gap.
    casingManager.create(
        LineOptions()
            .withLatLngs(latLngs)
            .withLineColor(casingColorHex)
            .withLineWidth(ROUTE_LINE_WIDTH + ROUTE_CASING_EXTRA_WIDTH * 2)
            .withLineOpacity(ROUTE_CASING_OPACITY)
            .withLineJoin("round"),
    )
    for (run in runs) {
        lineManager.create(
            LineOptions()
                .withLatLngs(run.latLngs)
                .withLineColor(run.colorHex)
                .withLineWidth(ROUTE_LINE_WIDTH)
                .withLineOpacity(ROUTE_LINE_OPACITY)
                .withLineJoin("round"),
        )
    }
}

fun computeSegmentColorsForRoute(
    coordinates: List<List<Double>>,
    geometry: RouteGeoJsonDto? = null,
    elevationProfile: List<ElevationProfilePointDto>? = null,
    surfaceBreakdown: List<SurfaceBreakdownDto> = emptyList(),
    solidColorHex: String = "#D97706",
    colorMode: RouteColorMode = RouteColorMode.SURFACE,
): List<String> {
    val segCount = coordinates.size - 1
    if (segCount <= 0) return emptyList()
    // Gradient mode falls back to surface colours when neither a profile of two or more points nor
    // coordinate elevations exist.
    return when (colorMode) {
        RouteColorMode.SOLID -> List(segCount) { solidColorHex }
        RouteColorMode.SURFACE -> computeSurfaceSegmentColors(coordinates, geometry, elevationProfile, surfaceBreakdown, solidColorHex)
        RouteColorMode.GRADIENT ->
            computeGradientSegmentColors(coordinates, elevationProfile)
                ?: computeSurfaceSegmentColors(coordinates, geometry, elevationProfile, surfaceBreakdown, solidColorHex)
    }
}

/**
 * Example with 4 points and colours [A, A, B]: segment 2 changes colour, so run one is points 0..2
 * in A and run two is points 2..3 in B. A missing colour at index 0 takes the fallback, a later
 * missing colour repeats the current one, and extra colours are ignored.
 */
fun coalesceColoredRuns(
    latLngs: List<LatLng>,
    segmentColors: List<String>,
    fallbackColorHex: String = "#D97706",
): List<ColoredRouteRun> {
    val segCount = latLngs.size - 1
    if (segCount <= 0) return emptyList()
    val runs = mutableListOf<ColoredRouteRun>()
    var runStart = 0
    var currentColor = segmentColors.getOrElse(0) { fallbackColorHex }
    for (segIdx in 1 until segCount) {
        val nextColor = segmentColors.getOrElse(segIdx) { currentColor }
        if (nextColor != currentColor) {
            runs.add(ColoredRouteRun(latLngs.subList(runStart, segIdx + 1), currentColor))
            runStart = segIdx
            currentColor = nextColor
        }
    }
    runs.add(ColoredRouteRun(latLngs.subList(runStart, latLngs.size), currentColor))
    return runs
}

private fun computeSurfaceSegmentColors(
    coordinates: List<List<Double>>,
    geometry: RouteGeoJsonDto?,
    elevationProfile: List<ElevationProfilePointDto>?,
    surfaceBreakdown: List<SurfaceBreakdownDto>,
    solidColorHex: String,
): List<String> {
    val segCount = coordinates.size - 1
    // Only LineString features are considered for per-feature surfaces.
    val surfaceFeatures = geometry?.features.orEmpty().filter { it.geometry.type == "LineString" }
    // Feature colours are used only if some feature has a surface and the feature point count
    // lines up with the segment count. Otherwise the profile and then the breakdown are tried.
    if (surfaceFeatures.any { !it.properties?.surface.isNullOrBlank() }) {
        buildFeatureSurfaceColors(surfaceFeatures, segCount)?.let { return it }
    }
    if (!elevationProfile.isNullOrEmpty() && elevationProfile.any { !it.surface.isNullOrBlank() }) {
        val cumDist = precomputeCumulativeDistancesKm(coordinates)
        val totalCoordDist = cumDist.lastOrNull() ?: 0.0
        val totalProfDist = elevationProfile.lastOrNull()?.distanceKm ?: 0.0
        // The scale maps route distance onto profile distance. For example, with a 10 km route and
        // a 10.4 km profile the scale is 1.04, so a segment midpoint at 5 km is looked up at 5.2
        // km.
        val scale = if (totalCoordDist > 1e-6 && totalProfDist > 1e-6) totalProfDist / totalCoordDist else 1.0
        var profIdx = 0
        return List(segCount) { segIdx ->
            val midKm = (cumDist[segIdx] + cumDist[segIdx + 1]) / 2.0 * scale
            // profIdx carries over between segments, so this is one forward pass that relies on
            // the profile being sorted by distance. It picks the last profile point at or before
            // the midpoint, or point 0 if the midpoint lies before it.
            while (profIdx + 1 < elevationProfile.size && elevationProfile[profIdx + 1].distanceKm <= midKm) profIdx++
            surfaceCategoryColorHex(elevationProfile[profIdx].surface, defaultColorHex = "#9CA3AF")
        }
    }
    // "unknown" is skipped in any letter case, and on a tie in pct the first entry wins.
    val dominantSurface = surfaceBreakdown
        .filter { it.type.lowercase() != "unknown" }
        .maxByOrNull { it.pct }
        ?.type
    // An unrecognised category maps to the solid colour through the default.
    val fallback = dominantSurface
        ?.let { surfaceCategoryColorHex(it, defaultColorHex = solidColorHex) }
        ?: solidColorHex
    return List(segCount) { fallback }
}

private fun buildFeatureSurfaceColors(
    features: List<RouteGeoJsonFeatureDto>,
    expectedSegCount: Int,
): List<String>? {
    // Features are treated as laid end to end, with one bridging segment between each feature and
    // the next. Features of 3 and 2 points give 5 - 1 = 4 segments: 2 inner segments plus a bridge
    // in the first colour, then 1.
    if (features.sumOf { it.geometry.coordinates.size } - 1 != expectedSegCount) return null
    return buildList(expectedSegCount) {
        features.forEachIndexed { index, feature ->
            val coordCount = feature.geometry.coordinates.size
            val featureColor = surfaceCategoryColorHex(feature.properties?.surface, defaultColorHex = "#9CA3AF")
            repeat((coordCount - 1).coerceAtLeast(0)) { add(featureColor) }
            // Ein zusätzliches Segment verbindet dieses Feature mit dem nächsten.
            if (index < features.lastIndex && coordCount > 0) add(featureColor)
        }
    }.takeIf { it.size == expectedSegCount }
}

private fun computeGradientSegmentColors(
    coordinates: List<List<Double>>,
    elevationProfile: List<ElevationProfilePointDto>?,
): List<String>? {
    val segCount = coordinates.size - 1
    if (segCount <= 0) return null
    val cumDist = precomputeCumulativeDistancesKm(coordinates)
    val rawPoints =
        when {
            // A profile of two or more points gives (distanceKm, elevationM) pairs. Otherwise
            // elevations come from coordinate index 2, with a missing value read as 0.0.
            elevationProfile != null && elevationProfile.size >= 2 ->
                elevationProfile.map { it.distanceKm to it.elevationM }
            coordinates.any { it.size >= 3 } ->
                coordinates.mapIndexed { i, c -> cumDist[i] to (c.getOrNull(2) ?: 0.0) }
            else -> return null
        }
    if (rawPoints.size < 2) return null
    // pointColors is indexed by profile position below, so it needs one colour per entry of
    // rawPoints.
    val pointColors = computePointGradientColors(rawPoints, GRADIENT_WINDOW_KM)
    val totalCoordDist = cumDist.lastOrNull() ?: 0.0
    val totalProfDist = rawPoints.lastOrNull()?.first ?: 0.0
    // Same distance scaling as in surface mode; when the points come from the coordinates
    // themselves the totals match and the scale is 1.
    val scale = if (totalCoordDist > 1e-6 && totalProfDist > 1e-6) totalProfDist / totalCoordDist else 1.0
    var profIdx = 0
    return List(segCount) { segIdx ->
        val midKm = (cumDist[segIdx] + cumDist[segIdx + 1]) / 2.0 * scale
        while (profIdx + 1 < rawPoints.size && rawPoints[profIdx + 1].first <= midKm) profIdx++
        pointColors[profIdx]
    }
}

/**
 * Window in kilometres handed to computePointGradientColors.
 */
private const val GRADIENT_WINDOW_KM = 0.1
