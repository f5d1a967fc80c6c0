/*
 * Draws a route's elevation profile on a Canvas from a list of distance/elevation points, and lets
 * the user scrub along it by touch. The composable computes value bounds once per points list.
 * Each draw then computes a pixel plot area, rebuilds the cached line and fill paths only when
 * that area changes, and layers the grid, fill, surface strip, line and scrub marker in that
 * order. Touch input goes through distanceAtX into the selectedDistanceKm state, which triggers a
 * redraw where drawScrubIndicator snaps to the nearest point and draws a readout pill. The padding
 * constants are shared by the plot-area Rects and distanceAtX, so touch positions and drawn
 * positions stay aligned only while both use the same values.
 */
package com.cyvedex.app.ui.route

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvedex.app.R
import com.cyvedex.data.api.dto.ElevationProfilePointDto
import com.cyvedex.data.api.dto.SurfaceBreakdownDto
import kotlin.math.abs
import kotlin.math.roundToInt

private const val CHART_HEIGHT_DP = 180
private const val COMPACT_CHART_HEIGHT_DP = 68

private const val LABEL_FONT_SIZE_SP = 10

/**
 * These paddings are raw pixel values, not dp, used directly as Canvas coordinates. Changing one
 * means the plot Rect in ElevationChart and the bounds in distanceAtX move together, since both
 * read these constants.
 */
private const val PADDING_LEFT = 56f
private const val PADDING_RIGHT = 16f
private const val PADDING_TOP = 24f
private const val PADDING_BOTTOM = 32f

private const val COMPACT_PADDING_HORIZONTAL = 4f
private const val COMPACT_PADDING_TOP = 18f
private const val COMPACT_PADDING_BOTTOM = 6f

// pct may arrive either as a fraction (0..1) or as a percentage; both map to 0..100.
fun SurfaceBreakdownDto.percentInt(): Int {
    // Example: 0.42 becomes 42, and 37.5 is left as is and rounds to 38. A value of exactly 1.0
    // falls in the fraction range and becomes 100. Anything below 0 or above 100 is clamped.
    val normalized = if (pct in 0.0..1.0) pct * 100.0 else pct
    return normalized.roundToInt().coerceIn(0, 100)
}

/**
 * With fewer than two points, nothing is emitted. onDistanceSelected fires on touch down and on
 * every drag move with the distance in km; it is not called on release.
 */
@Composable
fun ElevationChart(
    points: List<ElevationProfilePointDto>,
    modifier: Modifier = Modifier,
    compact: Boolean = false,
    onDistanceSelected: ((distanceKm: Double) -> Unit)? = null,
) {
    if (points.size < 2) return

    // Both floors keep the later divisions finite. A flat route with every point at 250 m gets a
    // range of 1, so every point maps to the plot bottom. maxDistanceKm keeps the unclamped Double
    // for touch mapping.
    val bounds = remember(points) {
        val minEle = points.minOf { it.elevationM }.toFloat()
        val maxEle = points.maxOf { it.elevationM }.toFloat()
        val maxDist = points.maxOf { it.distanceKm }
        ElevationBounds(
            minElevation = minEle,
            maxElevation = maxEle,
            elevationRange = (maxEle - minEle).coerceAtLeast(1f),
            maxDistance = maxDist.toFloat().coerceAtLeast(0.001f),
            maxDistanceKm = maxDist,
        )
    }

    // A fresh cache object per points/compact pair forces a full path rebuild when either changes.
    // Within one key, updateCachedPaths decides reuse by plot area alone.
    val cachedPaths = remember(points, compact) { CachedChartPaths() }

    // The selection is reset to null whenever points change. Because it is Compose state, writing
    // it from the gesture handler triggers a redraw of the Canvas.
    var selectedDistanceKm by remember(points) { mutableStateOf<Double?>(null) }

    val lineColor = MaterialTheme.colorScheme.tertiary
    val fillColor = lineColor.copy(alpha = 0.15f)
    val gridColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)
    val textColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f)
    val scrubTextColor = MaterialTheme.colorScheme.onSurface
    val surfaceColor = MaterialTheme.colorScheme.surface
    val textMeasurer = rememberTextMeasurer()

    // The templates are resolved during composition because stringResource cannot be called inside
    // the DrawScope. The draw helpers apply them with String.format.
    val elevationLabelTemplate = stringResource(R.string.chart_elevation_m)
    val distanceLabelTemplate = stringResource(R.string.chart_distance_km)
    val scrubReadoutTemplate = stringResource(R.string.chart_scrub_readout)

    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(if (compact) COMPACT_CHART_HEIGHT_DP.dp else CHART_HEIGHT_DP.dp)
            .pointerInput(points, compact, onDistanceSelected) {
                awaitEachGesture {
                    val down = awaitFirstDown()
                    // The down event alone sets the selection, so a tap without a drag still moves
                    // the marker and fires the callback.
                    val startKm = distanceAtX(down.position.x, bounds.maxDistanceKm, compact)
                    selectedDistanceKm = startKm
                    onDistanceSelected?.invoke(startKm)

                    // Each move is consumed so enclosing scrollables do not also act on it. The
                    // selection is not cleared on release; it stays until points change.
                    drag(down.id) { change ->
                        change.consume()
                        val km = distanceAtX(change.position.x, bounds.maxDistanceKm, compact)
                        selectedDistanceKm = km
                        onDistanceSelected?.invoke(km)
                    }
                }
            },
    ) {
        // The plot area is recomputed on every draw from the current size. The compact layout
        // reserves no room for axis labels.
        val plotArea = if (compact) {
            Rect(
                left = COMPACT_PADDING_HORIZONTAL,
                top = COMPACT_PADDING_TOP,
                right = size.width - COMPACT_PADDING_HORIZONTAL,
                bottom = size.height - COMPACT_PADDING_BOTTOM,
            )
        } else {
            Rect(
                left = PADDING_LEFT,
                top = PADDING_TOP,
                right = size.width - PADDING_RIGHT,
                bottom = size.height - PADDING_BOTTOM,
            )
        }

        if (!compact) {
            drawGrid(
                plotArea = plotArea,
                gridColor = gridColor,
                textColor = textColor,
                textMeasurer = textMeasurer,
                minElevation = bounds.minElevation,
                maxElevation = bounds.maxElevation,
                maxDistance = bounds.maxDistance,
                elevationLabelTemplate = elevationLabelTemplate,
                distanceLabelTemplate = distanceLabelTemplate,
            )
        }

        // Draw order matters: each later call paints over the earlier ones. The grid comes first,
        // then the fill, surface strip and line, and the scrub marker last.
        updateCachedPaths(
            cachedPaths = cachedPaths,
            plotArea = plotArea,
            points = points,
            bounds = bounds,
            compact = compact,
        )

        if (!compact) {
            drawPath(path = cachedPaths.fillPath, color = fillColor)
        }

        drawSurfaceStrip(plotArea, points, bounds)

        drawPath(
            path = cachedPaths.linePath,
            color = lineColor,
            style = Stroke(width = 3f),
        )

        selectedDistanceKm?.let { km ->
            drawScrubIndicator(
                plotArea = plotArea,
                points = points,
                bounds = bounds,
                targetDistanceKm = km,
                lineColor = lineColor,
                surfaceColor = surfaceColor,
                textColor = scrubTextColor,
                textMeasurer = textMeasurer,
                readoutTemplate = scrubReadoutTemplate,
            )
        }
    }
}

// Rebuilds the line/fill paths only when the plot area changes.
private fun updateCachedPaths(
    cachedPaths: CachedChartPaths,
    plotArea: Rect,
    points: List<ElevationProfilePointDto>,
    bounds: ElevationBounds,
    compact: Boolean,
) {
    // Rect compares by value, so a redraw caused only by scrubbing reuses both paths, while a size
    // change rebuilds them.
    if (cachedPaths.lastPlotArea == plotArea) return
    cachedPaths.lastPlotArea = plotArea

    cachedPaths.linePath.reset()
    points.forEachIndexed { index, point ->
        val x = plotArea.left + (point.distanceKm / bounds.maxDistance) * plotArea.width
        val y = plotArea.bottom -
            ((point.elevationM - bounds.minElevation) / bounds.elevationRange) * plotArea.height

        if (index == 0) {
            cachedPaths.linePath.moveTo(x.toFloat(), y.toFloat())
        } else {
            cachedPaths.linePath.lineTo(x.toFloat(), y.toFloat())
        }
    }

    // The fill is the line continued down to the bottom-right corner, across to the bottom-left,
    // then closed back to the line's start. Compact mode never draws it, so it is not rebuilt
    // there.
    if (!compact) {
        cachedPaths.fillPath.reset()
        cachedPaths.fillPath.addPath(cachedPaths.linePath)
        cachedPaths.fillPath.lineTo(plotArea.right, plotArea.bottom)
        cachedPaths.fillPath.lineTo(plotArea.left, plotArea.bottom)
        cachedPaths.fillPath.close()
    }
}

// Maps a touch x coordinate to a distance along the route, clamped to the plot area.
private fun PointerInputScope.distanceAtX(
    x: Float,
    maxDistanceKm: Double,
    compact: Boolean,
): Double {
    // PointerInputScope.size is the Canvas size in pixels. Example: a width of 1000 in full mode
    // gives left 56 and right 984, so x = 520 yields ratio 464/928 = 0.5, that is half of
    // maxDistanceKm. Touching at x = 10 clamps to 56, which is 0 km.
    val left = if (compact) COMPACT_PADDING_HORIZONTAL else PADDING_LEFT
    val right = if (compact) {
        size.width - COMPACT_PADDING_HORIZONTAL
    } else {
        size.width - PADDING_RIGHT
    }
    // The upper bound is floored at left so coerceIn cannot throw when the canvas is narrower than
    // the paddings. The divisor is floored at 1 for the same width case.
    val clampedX = x.coerceIn(left, right.coerceAtLeast(left))
    val ratio = (clampedX - left) / (right - left).coerceAtLeast(1f)
    return ratio * maxDistanceKm
}

// Draws a colored strip along the bottom edge showing the surface type of each segment.
private fun DrawScope.drawSurfaceStrip(
    plotArea: Rect,
    points: List<ElevationProfilePointDto>,
    bounds: ElevationBounds,
) {
    // A blank but non-null surface still passes the per-segment check below and gets the fallback
    // color.
    if (points.all { it.surface.isNullOrBlank() }) return

    val y = plotArea.bottom
    for (i in 0 until points.lastIndex) {
        val start = points[i]
        val end = points[i + 1]
        // Each segment uses its start point's surface, falling back to the end point's. It is
        // skipped only when both are null.
        val surface = start.surface ?: end.surface ?: continue
        val x0 = plotArea.left + (start.distanceKm / bounds.maxDistance) * plotArea.width
        val x1 = plotArea.left + (end.distanceKm / bounds.maxDistance) * plotArea.width
        drawLine(
            color = surfaceSegmentColor(surface),
            start = Offset(x0.toFloat(), y),
            end = Offset(x1.toFloat(), y),
            strokeWidth = 4f,
        )
    }
}

/**
 * Matching ignores case and surrounding whitespace. It yields one fixed color for the paved group,
 * one for the loose-surface group and a fallback for any other value.
 */
private fun surfaceSegmentColor(surface: String): Color {
    val key = surface.lowercase().trim()
    return when (key) {
        "asphalt", "concrete", "sett", "paving_stones", "paved" -> Color(0xFF22C55E)
        "gravel", "unpaved", "ground", "dirt", "sand", "path", "trail", "earth", "compacted", "fine_gravel" ->
            Color(0xFFF59E0B)
        else -> Color(0xFF9CA3AF)
    }
}

private fun DrawScope.drawGrid(
    plotArea: Rect,
    gridColor: Color,
    textColor: Color,
    textMeasurer: TextMeasurer,
    minElevation: Float,
    maxElevation: Float,
    maxDistance: Float,
    elevationLabelTemplate: String,
    distanceLabelTemplate: String,
) {
    // The inclusive range yields five lines, at 0, 25, 50, 75 and 100% of the height. Example: min
    // 200 and max 600 label them 200, 300, 400, 500 and 600; toInt truncates any fraction.
    val horizontalLines = 4
    for (i in 0..horizontalLines) {
        val ratio = i.toFloat() / horizontalLines
        val y = plotArea.bottom - ratio * plotArea.height

        drawLine(
            color = gridColor,
            start = Offset(plotArea.left, y),
            end = Offset(plotArea.right, y),
            strokeWidth = 1f,
        )

        val value = minElevation + (maxElevation - minElevation) * ratio
        val text = elevationLabelTemplate.format(value.toInt())
        val textLayout = textMeasurer.measure(
            text = text,
            style = TextStyle(color = textColor, fontSize = LABEL_FONT_SIZE_SP.sp),
        )
        // The label is right-aligned 8 px left of the plot, inside the left padding, and
        // vertically centered on its line.
        drawText(
            textLayoutResult = textLayout,
            topLeft = Offset(
                x = plotArea.left - textLayout.size.width - 8f,
                y = y - textLayout.size.height / 2f,
            ),
        )
    }

    val verticalLines = 4
    for (i in 0..verticalLines) {
        val ratio = i.toFloat() / verticalLines
        val x = plotArea.left + ratio * plotArea.width

        drawLine(
            color = gridColor,
            start = Offset(x, plotArea.top),
            end = Offset(x, plotArea.bottom),
            strokeWidth = 1f,
        )

        // Distance labels use the clamped Float maxDistance and are centered under each line, 8 px
        // below the plot bottom.
        val value = ratio * maxDistance
        val text = distanceLabelTemplate.format(value)
        val textLayout = textMeasurer.measure(
            text = text,
            style = TextStyle(color = textColor, fontSize = LABEL_FONT_SIZE_SP.sp),
        )
        drawText(
            textLayoutResult = textLayout,
            topLeft = Offset(
                x = x - textLayout.size.width / 2f,
                y = plotArea.bottom + 8f,
            ),
        )
    }
}

private fun DrawScope.drawScrubIndicator(
    plotArea: Rect,
    points: List<ElevationProfilePointDto>,
    bounds: ElevationBounds,
    targetDistanceKm: Double,
    lineColor: Color,
    surfaceColor: Color,
    textColor: Color,
    textMeasurer: TextMeasurer,
    readoutTemplate: String,
) {
    // This is a linear scan; on a tie the first index wins. The elvis return covers an empty list.
    val nearestIndex = points.indices.minByOrNull { index ->
        abs(points[index].distanceKm - targetDistanceKm)
    } ?: return

    // Grade is estimated from the neighbouring points on both sides.
    val point = points[nearestIndex]
    // At either end the clamped index makes prev or next the point itself, giving a one-sided
    // difference. Example: prev at 1.2 km and 400 m, next at 1.4 km and 410 m give 200 m and a
    // grade of 5%. Neighbours 1 m apart or less, including duplicate distances, show 0.
    val prev = points[(nearestIndex - 1).coerceAtLeast(0)]
    val next = points[(nearestIndex + 1).coerceAtMost(points.lastIndex)]
    val deltaDistM = (next.distanceKm - prev.distanceKm) * 1000.0
    val gradePct = if (deltaDistM > 1.0) {
        ((next.elevationM - prev.elevationM) / deltaDistM) * 100.0
    } else {
        0.0
    }

    // The marker snaps to the nearest sample rather than the raw touch x, so the readout always
    // matches a real point.
    val x = plotArea.left + (point.distanceKm / bounds.maxDistance) * plotArea.width
    val y = plotArea.bottom -
        ((point.elevationM - bounds.minElevation) / bounds.elevationRange) * plotArea.height
    val cx = x.toFloat()
    val cy = y.toFloat()

    drawLine(
        color = lineColor.copy(alpha = 0.65f),
        start = Offset(cx, plotArea.top),
        end = Offset(cx, plotArea.bottom),
        strokeWidth = 2f,
    )
    // The larger circle in the surface color forms a 2 px halo that separates the dot from the
    // line beneath it.
    drawCircle(color = surfaceColor, radius = 7f, center = Offset(cx, cy))
    drawCircle(color = lineColor, radius = 5f, center = Offset(cx, cy))

    // The arguments are distance as Double, elevation as Int and grade as Double, in that order.
    // The template's conversions must accept them, or String.format throws.
    val readout = readoutTemplate.format(
        point.distanceKm,
        point.elevationM.toInt(),
        gradePct,
    )
    drawScrubReadoutPill(
        plotArea = plotArea,
        anchorX = cx,
        label = readout,
        lineColor = lineColor,
        surfaceColor = surfaceColor,
        textColor = textColor,
        textMeasurer = textMeasurer,
    )
}

private fun DrawScope.drawScrubReadoutPill(
    plotArea: Rect,
    anchorX: Float,
    label: String,
    lineColor: Color,
    surfaceColor: Color,
    textColor: Color,
    textMeasurer: TextMeasurer,
) {
    val textLayout = textMeasurer.measure(
        text = label,
        style = TextStyle(
            color = textColor,
            fontSize = LABEL_FONT_SIZE_SP.sp,
            fontWeight = FontWeight.SemiBold,
        ),
    )
    val paddingH = 6f
    val paddingV = 2f
    // The pill is centered on the marker, then clamped inside the plot horizontally. The upper
    // bound is floored so coerceIn stays valid when the text is wider than the plot.
    var labelX = anchorX - textLayout.size.width / 2f
    labelX = labelX.coerceIn(
        plotArea.left + paddingH,
        (plotArea.right - textLayout.size.width - paddingH).coerceAtLeast(plotArea.left + paddingH),
    )
    // The pill sits above the plot, in the top padding, and never starts less than 2 px from the
    // canvas top.
    val labelY = (plotArea.top - textLayout.size.height - 4f).coerceAtLeast(2f)

    val pillSize = Size(
        width = textLayout.size.width + paddingH * 2f,
        height = textLayout.size.height + paddingV * 2f,
    )
    // The translucent fill and the 1 px outline share one rectangle. The text is drawn last so it
    // stays on top of both.
    drawRoundRect(
        color = surfaceColor.copy(alpha = 0.92f),
        topLeft = Offset(labelX - paddingH, labelY - paddingV),
        size = pillSize,
        cornerRadius = androidx.compose.ui.geometry.CornerRadius(6f, 6f),
    )
    drawRoundRect(
        color = lineColor.copy(alpha = 0.45f),
        topLeft = Offset(labelX - paddingH, labelY - paddingV),
        size = pillSize,
        cornerRadius = androidx.compose.ui.geometry.CornerRadius(6f, 6f),
        style = Stroke(width = 1f),
    )
    drawText(textLayoutResult = textLayout, topLeft = Offset(labelX, labelY))
}
