/*
 * Draws an elevation profile into a Canvas draw scope. A plot rectangle is inset from the canvas
 * size, and outside compact mode five horizontal and five vertical grid lines with elevation and
 * distance labels are drawn around it. Point coordinates become a profile line path, plus a closed
 * area path when not compact. Both paths are held in the RouteState and rebuilt only when the
 * rectangle changes. The area, a colored surface strip along the baseline, the line and, for a
 * selected distance, a marker with a tooltip are then drawn in that order, each painting over the
 * earlier ones.
 */
package app.route;

import app.build.screen.BuildProfileScreens;
import app.dto.ElevationProfilePointDto;
import app.map3.MapScreens;
import app.core.AppUtils;

import android.graphics.Path;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class ElevationChartPainter implements Function1 {
    /**
     * When true, the margins shrink, no grid or labels are drawn, and the area path is neither
     * built nor drawn.
     */
    public final boolean compact;
    public final long gridColor;
    public final long labelColor;
    public final j2.l0_2 textMeasurer;
    /**
     * Supplies minElevation and maxElevation for the labels, elevationRange for point heights, and
     * maxDistance for every x position.
     */
    public final ElevationBounds range;
    public final String yLabelFormat;
    public final String distanceFormat;
    /**
     * Its mapHolder holds the bounds the paths were last built for. Its poiState receives the
     * closed area and its trackState the profile line.
     */
    public final RouteState pathCache;
    public final List points;
    public final long strokeColor;
    public final long markerColor;
    /**
     * Holds the selected distance in km as a Double, or null when nothing is selected, in which
     * case no marker is drawn.
     */
    public final MutableState selectedPoint;
    public final long labelBackground;
    public final long statsTextColor;
    /**
     * Formatted with the point's distance, its elevation truncated to int, and the slope
     * percentage.
     */
    public final String statsFormat;

    public ElevationChartPainter(boolean compact, long gridColor, long labelColor, j2.l0_2 textMeasurer,
                                 ElevationBounds range, String yLabelFormat, String distanceFormat,
                                 RouteState pathCache, List points, long strokeColor, long markerColor,
                                 MutableState selectedPoint, long labelBackground, long statsTextColor,
                                 String statsFormat) {
        this.compact = compact;
        this.gridColor = gridColor;
        this.labelColor = labelColor;
        this.textMeasurer = textMeasurer;
        this.range = range;
        this.yLabelFormat = yLabelFormat;
        this.distanceFormat = distanceFormat;
        this.pathCache = pathCache;
        this.points = points;
        this.strokeColor = strokeColor;
        this.markerColor = markerColor;
        this.selectedPoint = selectedPoint;
        this.labelBackground = labelBackground;
        this.statsTextColor = statsTextColor;
        this.statsFormat = statsFormat;
    }

    @Override
    public Object invoke(Object p) {
        k1.d_2 scope = (k1.d_2) p;
        Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
        boolean compactLocal = compact;
        h1.d_2 rectDp;
        // The compact rectangle leaves 4 units at the sides, 18 at the top and 6 at the bottom.
        // The default rectangle leaves 56 on the left and 32 at the bottom for the axis labels.
        // For example, a 400 by 200 canvas gives left 56, top 24, right 384 and bottom 168.
        if (compactLocal) {
            rectDp = new h1.d_2(4.0f, 18.0f, h1.f_2.d(scope.d()) - 4.0f, h1.f_2.b(scope.d()) - 6.0f);
        } else {
            rectDp = new h1.d_2(56.0f, 24.0f, h1.f_2.d(scope.d()) - 16.0f, h1.f_2.b(scope.d()) - 32.0f);
        }
        h1.d_2 bounds = rectDp;
        boolean showLabels = !compactLocal;
        j2.l0_2 tm = textMeasurer;
        ElevationBounds currentRange = range;
        float left = bounds.a;
        float right = bounds.c;
        float bottom = bounds.d;
        float top = bounds.b;
        if (showLabels) {
            // Each step i from 0 to 4 places a line at fraction i/4 of the height above the
            // bottom. With bottom 168 and height 144, i = 2 gives y 96, labelled min plus half the
            // min-to-max span, so 100 to 300 m gives 200.
            for (int i = 0; i <= 4; i++) {
                float ratio = i / 4.0f;
                float height = rectDp.b();
                float centerY = (bottom - (height * ratio));
                long start = BuildProfileScreens.packFloats(left, centerY);
                long end = BuildProfileScreens.packFloats(right, centerY);
                long gridColorLocal = gridColor;
                k1.d_2.E(scope, gridColorLocal, start, end, 1.0f, 0, 496);
                float minElev = currentRange.minElevation;
                float maxElev = currentRange.maxElevation;
                float delta = (maxElev - minElev) * ratio + minElev;
                float label = delta;
                // The label is cast to int first, so yLabelFormat must take an integer, and the
                // fraction is truncated toward zero.
                String text = String.format(yLabelFormat, new Object[]{(int) label});
                Object defaultStyle = j2.n0_2.d;
                j2.l0_2 measurer = tm;
                j2.n0_2 style = new j2.n0_2(labelColor, u3.c_2.o(10), null, null, 0L, 0, 0L, 16777212);
                j2.j0_2 layout = j2.l0_2.a(measurer, text, style);
                long size = layout.c;
                // The measured size packs width in the high 32 bits and height in the low ones.
                // The label ends 8 units left of the plot and is centred on its line. For example,
                // width 30 and height 12 at left 56 and y 96 give offset (18, 90).
                long offset = BuildProfileScreens.packFloats(left - (int)(size >> 32) - 8.0f, centerY - (int)(size & 0xFFFFFFFFL) / 2.0f);
                MapScreens.drawLayer(scope, layout, offset);
                if (i == 4) break;
            }
            // The vertical lines split the width into quarters. Each is labelled with the matching
            // share of maxDistance, centred under the line and 8 units below the baseline.
            for (int j = 0; j <= 4; j++) {
                float cx = j / 4.0f;
                float width = rectDp.c();
                float xPos = (cx * width + left);
                k1.d_2.E(scope, gridColor, BuildProfileScreens.packFloats(xPos, top),
                        BuildProfileScreens.packFloats(xPos, bottom), 1.0f, 0, 496);
                // label
                float maxDist = currentRange.maxDistance;
                float distance = cx * maxDist;
                Object[] args2 = new Object[]{Float.valueOf(distance)};
                String label2 = String.format(distanceFormat, args2);
                j2.n0_2 st2 = new j2.n0_2(labelColor, u3.c_2.o(10), null, null, 0L, 0, 0L, 16777212);
                j2.j0_2 layout2 = j2.l0_2.a(tm, label2, st2);
                long size2 = layout2.c;
                float halfWidth = (int)(size2 >> 32) / 2.0f;
                long offset2 = BuildProfileScreens.packFloats((xPos - halfWidth), bottom + 8.0f);
                MapScreens.drawLayer(scope, layout2, offset2);
                if (j == 4) break;
            }
        }
        RouteState cache = pathCache;
        h1.d_2 cachedBounds = cache.mapHolder;
        i1.k_2 strokePath = cache.poiState;
        i1.k_2 fillPath = cache.trackState;
        // The paths are keyed only on bounds. With an unchanged rectangle they are reused as they
        // are, whatever the points now hold.
        if (!Intrinsics.areEqual(cachedBounds, bounds)) {
            cache.mapHolder = bounds;
            fillPath.e();
            List pts = points;
            int idx = 0;
            for (Object item : pts) {
                int index = idx + 1;
                // idx can only go negative by overflowing past Integer.MAX_VALUE items, and that
                // case throws instead of wrapping.
                if (idx < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null; // unreachable
                }
                ElevationProfilePointDto point = (ElevationProfilePointDto) item;
                double maxDistance = currentRange.maxDistance;
                // x grows with distance from the left edge, and y rises from the baseline with
                // elevation above minElevation. For example, 5 km of a 10 km range on a 200 wide
                // plot starting at 56 gives x 156. The division runs in double, so a zero
                // maxDistance or elevationRange yields infinite or NaN coordinates rather than an
                // exception.
                double frac = point.distanceKm / maxDistance;
                float width = rectDp.c();
                double xDouble = left + frac * width;
                float minElev = currentRange.minElevation;
                double elevDelta = point.elevationM - minElev;
                float rangeElev = currentRange.elevationRange;
                double ratio = elevDelta / rangeElev;
                float height = rectDp.b();
                double yDouble = bottom - (ratio * height);
                if (idx == 0) {
                    fillPath.a.moveTo((float) xDouble, (float) yDouble);
                } else {
                    fillPath.c((float) xDouble, (float) yDouble);
                }
                idx = index;
            }
            // showLabels is reused here and now equals compact, so the area path is built only
            // outside compact mode.
            showLabels = compactLocal;
            if (!showLabels) {
                strokePath.e();
                Path fillHolder = fillPath.a;
                Path strokeHolder = strokePath.a;
                if (fillPath == null) throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
                float dx = h1.c_2.d(0L);
                float dy = h1.c_2.e(0L);
                // The area starts as a copy of the profile line, is given the bottom-right and
                // bottom-left corner points, and is closed, so its lower edge lies on the
                // baseline.
                strokeHolder.addPath(fillHolder, dx, dy);
                strokePath.c(right, bottom);
                strokePath.c(left, bottom);
                strokePath.a.close();
            }
        }
        if (!compactLocal) {
            k1.d_2.N(scope, strokePath, strokeColor, 0.0f, null, 60);
        }
        List pts3 = points;
        boolean showSurface = true;
        // showSurface ends true only if some point has a non-null, non-blank surface. An empty
        // list, or one where every surface is null or blank, skips the strip.
        if (pts3 instanceof Collection && ((Collection) pts3).isEmpty()) {
            showSurface = false;
        } else {
            Iterator iterator = pts3.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    showSurface = false;
                    break;
                }
                Object obj = iterator.next();
                ElevationProfilePointDto point = (ElevationProfilePointDto) obj;
                String s = point.surface;
                if (s != null) {
                    String trimmed = StringsKt.isBlank(s) ? null : s;
                    if (trimmed != null) {
                        showSurface = true;
                        break;
                    }
                }
            }
        }
        if (showSurface) {
            int last = CollectionsKt.getLastIndex(pts3);
            // Each segment between point i and i + 1 uses the current point's surface, or the next
            // point's when the current one is null. A blank value is not skipped here and gets the
            // fallback color.
            for (int i = 0; i < last; i++) {
                ElevationProfilePointDto current = (ElevationProfilePointDto) pts3.get(i);
                int nextIndex = i + 1;
                ElevationProfilePointDto next = (ElevationProfilePointDto) pts3.get(nextIndex);
                String surface = current.surface;
                if (surface == null && (surface = next.surface) == null) continue;
                double maxDistance = currentRange.maxDistance;
                double startRatio = current.distanceKm / maxDistance;
                float width = rectDp.c();
                double startX = left + startRatio * width;
                double maxDistance2 = currentRange.maxDistance;
                double endRatio = next.distanceKm / maxDistance2;
                float width2 = rectDp.c();
                double endX = left + endRatio * width2;
                // Lowercasing with Locale.ROOT and trimming makes " Asphalt " match asphalt
                // regardless of device locale. Paved names share one color, unpaved and track
                // names another, and anything else gets a third.
                String key = surface.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(key, "toLowerCase(...)");
                String normalized = StringsKt.trim(key).toString();
                long color;
                switch (normalized) {
                    case "asphalt":
                    case "concrete":
                    case "paving_stones":
                    case "sett":
                    case "paved":
                        color = i1.p0_2.d(0xFF22C55EL);
                        break;
                    case "ground":
                    case "compacted":
                    case "dirt":
                    case "fine_gravel":
                    case "earth":
                    case "sand":
                    case "unpaved":
                    case "path":
                    case "gravel":
                    case "trail":
                        color = i1.p0_2.d(0xFFF59E0BL);
                        break;
                    default:
                        color = i1.p0_2.d(0xFF9CA3AFL);
                        break;
                }
                // Each segment lies on the baseline, from the start point's x to the next point's
                // x.
                k1.d_2.E(scope, color, BuildProfileScreens.packFloats((float) startX, bottom),
                        BuildProfileScreens.packFloats((float) endX, bottom), 4.0f, 0, 496);
            }
        }
        k1.h style = new k1.h(3.0f, 0.0f, 0, 0, null, 30);
        long markerColorLocal = markerColor;
        // The profile line is drawn after the area and the surface strip, so it sits over both.
        k1.d_2.N(scope, fillPath, markerColorLocal, 0.0f, style, 52);
        MutableState selectedState = selectedPoint;
        Object current2 = selectedState.getValue();
        Double selectedDistance = (Double) current2;
        if (selectedDistance != null) {
            double targetDistance = selectedDistance.doubleValue();
            // A linear scan finds the index whose distanceKm is closest to the selected distance.
            // The strict comparison keeps the earlier index on ties. A single point is chosen
            // without comparing, and an empty list leaves no index, so nothing is drawn.
            IntIterator iter = CollectionsKt.getIndices((Collection) pts3).iterator();
            Object bestPair = null;
            if (iter.hasNext()) {
                bestPair = iter.next();
                if (iter.hasNext()) {
                    double distanceVal = targetDistance;
                    Object pairItem = bestPair;
                    ElevationProfilePointDto pt = (ElevationProfilePointDto) pts3.get(((Number) pairItem).intValue());
                    double currentDistance = Math.abs(pt.distanceKm - distanceVal);
                    while (true) {
                        Object candidate = iter.next();
                        ElevationProfilePointDto pt2 = (ElevationProfilePointDto) pts3.get(((Number) candidate).intValue());
                        double candidateDistance = Math.abs(pt2.distanceKm - distanceVal);
                        if (Double.compare(currentDistance, candidateDistance) > 0) {
                            bestPair = candidate;
                            currentDistance = candidateDistance;
                        }
                        if (!iter.hasNext()) break;
                    }
                }
            }
            Integer bestIndex = (Integer) bestPair;
            if (bestIndex != null) {
                int index = bestIndex;
                ElevationProfilePointDto activePoint = (ElevationProfilePointDto) pts3.get(index);
                // The neighbours are clamped to the list ends, so at the first or last point the
                // slope uses a one-sided difference.
                int prevIdx = Math.max(0, index - 1);
                int nextIdx = Math.min(CollectionsKt.getLastIndex(pts3), index + 1);
                ElevationProfilePointDto prevPoint = (ElevationProfilePointDto) pts3.get(prevIdx);
                ElevationProfilePointDto nextPoint = (ElevationProfilePointDto) pts3.get(nextIdx);
                double dDelta = nextPoint.distanceKm - prevPoint.distanceKm;
                dDelta *= 1000.0;
                double slope = 0.0;
                // The slope is a percentage over the neighbours' span in metres and is computed
                // only when that span exceeds 1 m; otherwise it stays 0. For example, 1.0 km at
                // 100 m to 1.2 km at 110 m gives 10 / 200 * 100 = 5 %.
                if (dDelta > 1.0) {
                    double eDelta = nextPoint.elevationM - prevPoint.elevationM;
                    slope = (eDelta / dDelta) * 100.0;
                }
                double distKm = activePoint.distanceKm;
                float width = rectDp.c();
                double px = (distKm / currentRange.maxDistance) * width + left;
                double elevLocal = activePoint.elevationM;
                float minElev = currentRange.minElevation;
                // The marker uses the same mapping as the path points, so it lies on the drawn
                // line at that point.
                float skew = (float)(bottom - ((elevLocal - minElev) / currentRange.elevationRange) * rectDp.b());
                double py = skew;
                // guide line
                long fg65 = i1.y_2.b(0.65f, markerColorLocal);
                float fPx = (float) px;
                k1.d_2.E(scope, fg65, BuildProfileScreens.packFloats(fPx, top),
                        BuildProfileScreens.packFloats(fPx, bottom), 2.0f, 0, 496);
                float fPy = (float) py;
                k1.d_2.s0(scope, labelBackground, 7.0f, BuildProfileScreens.packFloats(fPx, fPy), 0, 120);
                k1.d_2.s0(scope, markerColorLocal, 5.0f, BuildProfileScreens.packFloats(fPx, fPy), 0, 120);
                String tooltip = String.format(statsFormat, new Object[]{activePoint.distanceKm, (int) elevLocal, slope});
                Object defaultStyle = j2.n0_2.d;
                j2.n0_2 tooltipStyle = new j2.n0_2(statsTextColor, u3.c_2.o(10), o2.t_2.k, null, 0L, 0, 0L, 16777208);
                j2.j0_2 tooltipLayout = j2.l0_2.a(tm, tooltip, tooltipStyle);
                long tooltipSize = tooltipLayout.c;
                float widthTooltip = (int)(tooltipSize >> 32);
                // The tooltip is centred on the marker but kept 6 units inside the plot sides.
                // When it is wider than that space, the upper bound is raised to the lower one,
                // which pins the tooltip to the left.
                double minTooltipX = left + 6.0f;
                double maxTooltipX = right - widthTooltip - 6.0f;
                if (maxTooltipX < minTooltipX) maxTooltipX = minTooltipX;
                float tooltipX = AppUtils.coerceInFloat(fPx - widthTooltip / 2.0f,
                        (float) minTooltipX, (float) maxTooltipX);
                float heightTooltip = (int)(tooltipSize & 0xFFFFFFFFL);
                float minTooltipY = 2.0f;
                // The tooltip always sits above the plot's top edge with 4 units clear, but never
                // above y 2. For example, top 24 and height 12 give y 8, while top 18 and height
                // 14 would give 0, which is raised to 2.
                float maxTooltipY = top - heightTooltip - 4.0f;
                if (maxTooltipY < minTooltipY) maxTooltipY = minTooltipY;
                float tooltipY = maxTooltipY;
                // The box pads the text by 6 units on each side and 2 above and below. It
                // therefore starts at (x - 6, y - 2) with size (width + 12, height + 4).
                long ttSize = AppUtils.packFloatPair(widthTooltip + 12.0f, heightTooltip + 4.0f);
                long backgroundColor = i1.y_2.b(0.92f, labelBackground);
                float left2 = tooltipX - 6.0f;
                float top2 = tooltipY - 2.0f;
                long radius = AppUtils.packFloats(6.0f, 6.0f);
                long leftTop = BuildProfileScreens.packFloats(left2, top2);
                k1.d_2.r0(scope, backgroundColor, leftTop, ttSize, radius, null, 240);
                long border = i1.y_2.b(0.45f, markerColorLocal);
                k1.h borderStyle = new k1.h(1.0f, 0.0f, 0, 0, null, 30);
                long leftTopBorder = BuildProfileScreens.packFloats(left2, top2);
                // The same box is drawn again with its own style and a marker-based color before
                // the text goes on top.
                k1.d_2.r0(scope, border, leftTopBorder, ttSize, radius, borderStyle, 224);
                MapScreens.drawLayer(scope, tooltipLayout, BuildProfileScreens.packFloats(tooltipX, tooltipY));
            }
        }
        return Unit.INSTANCE;
    }
}
