/*
 * Turns a route's coordinate list and its wind forecast into map decorations. buildArrows places
 * direction markers at set distances along the line, interpolating wind speed and direction
 * between forecast samples and tinting each marker by speed. buildSegments turns forecast distance
 * spans into colored polylines keyed by wind type. Coordinates are [longitude, latitude] lists
 * throughout, and both builders measure the line themselves and reconcile that length with the
 * reported route distance. drawArrows then puts the markers onto two layers, registering a vane
 * bitmap per color and a speed pill bitmap per speed and color with the style once each, under
 * derived image ids.
 */
package app.map;

import app.dto.RouteForecastSampleDto;
import app.dto.RouteForecastSegmentDto;
import app.map3.ResultUtils;
import app.map3.RouteUtils;
import app.offline.OrderComparator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.maplibre.android.geometry.LatLng;
import routing.geo.ColorSpan;
import routing.geo.ColoredLine;

/**
 * Stateless holder: the two tables below are the only shared data, and they are only read.
 */
public abstract class WindArrows {
    /**
     * Wind-type keys to hex colors; buildSegments casts this to a Map and looks each span's type
     * up in it, so the keys must match the windType strings the forecast segments carry.
     */
    public static final Object windColors = o9.z_2.U(new n9.k_2("tailwind", "#22c55e"), new n9.k_2("headwind", "#ef4444"), new n9.k_2("crosswind", "#a855f7"), new n9.k_2("calm", "#d97706"));
    /**
     * Color stops in ascending speed order; windColorForSpeed treats the first as the minimum and
     * the last as the maximum, and scans adjacent pairs, so adding a stop out of order would break
     * the lookup.
     */
    public static final List speedStops = o9.m_2.b0(new WindColorStop[]{new WindColorStop(0.0, 127, 132, 156), new WindColorStop(3.0, 148, 226, 213), new WindColorStop(5.0, 166, 227, 161), new WindColorStop(10.0, 249, 226, 175), new WindColorStop(15.0, 250, 179, 135), new WindColorStop(20.0, 243, 139, 168), new WindColorStop(30.0, 203, 166, 247)});

    /**
     * Returns one marker per sampling distance, or an empty result when there are fewer than two
     * coordinates, no samples, or a line of zero measured length.
     */
    public static final List buildArrows(List coordinates, List routeForecastSamples, double routeDistanceMeters) {
        if (coordinates.size() < 2 || routeForecastSamples.isEmpty()) {
            return o9.t_2.a;
        }
        // Samples are ordered before use because maybeInterpolateForecast reads the first and last
        // entries as the route's ends and walks adjacent pairs.
        List sortedSamples = o9.l_2.J0(new SortKeyComparator(1), routeForecastSamples);
        double[] segmentLengthsMeters = new double[coordinates.size() - 1];
        double dSum = 0.0;
        for (int i = 0; i < coordinates.size() - 1; i++) {
            List list = (List) coordinates.get(i);
            List list2 = (List) coordinates.get(i + 1);
            // Each entry is a [lon, lat] list, so index 1 is passed as latitude; the assignment
            // stores the segment length and adds it to the running total in one step.
            dSum += segmentLengthsMeters[i] = RouteUiState.approxDistanceKm(((Number) list.get(1)).doubleValue(), ((Number) list.get(0)).doubleValue(), ((Number) list2.get(1)).doubleValue(), ((Number) list2.get(0)).doubleValue()) * 1000.0;
        }
        if (dSum <= 0.0) {
            return o9.t_2.a;
        }
        // Placement uses the larger of the reported and measured lengths; distances past the
        // measured end fall back to the last coordinate below, while the forecast is still read at
        // the full distance.
        double max = Math.max(routeDistanceMeters, dSum);
        // Arrows every 3 km starting at 1.5 km, or a single one halfway on short routes
        ArrayList arrayList = new ArrayList();
        // Worked example: max 10000 gives 9650 as the limit, so arrows sit at 1500, 4500 and 7500
        // m; max 1200 gives one arrow at 600 m; max 300 gives none.
        if (max - 350.0 < 1500.0) {
            if (max >= 400.0) {
                arrayList.add(Double.valueOf(max * 0.5d));
            }
        } else {
            double d = 1500.0;
            while (d <= max - 350.0) {
                arrayList.add(Double.valueOf(d));
                d += 3000.0;
            }
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            double distance = ((Number) it.next()).doubleValue();
            List list3;
            if (coordinates.isEmpty()) {
                list3 = null;
            } else if (distance <= 0.0) {
                list3 = (List) o9.l_2.q0(coordinates);
            } else if (distance >= dSum) {
                list3 = (List) o9.l_2.y0(coordinates);
            } else {
                list3 = null;
                int size = coordinates.size() - 1;
                double d2 = 0.0;
                for (int i2 = 0; i2 < size; i2++) {
                    double d4 = segmentLengthsMeters[i2];
                    double d5 = d2 + d4;
                    if (distance <= d5) {
                        // (distance - d2) / d4 is the fraction of segment i2 already covered; a
                        // segment shorter than 1e-6 m uses 0 so the division never runs on a
                        // near-zero length.
                        double coerceInDouble = d4 > 1.0E-6d ? da.a_2.p((distance - d2) / d4, 0.0, 1.0) : 0.0;
                        List list5 = (List) coordinates.get(i2);
                        List list6 = (List) coordinates.get(i2 + 1);
                        double longitude = (((Number) list6.get(0)).doubleValue() - ((Number) list5.get(0)).doubleValue()) * coerceInDouble + ((Number) list5.get(0)).doubleValue();
                        double latitude = (((Number) list6.get(1)).doubleValue() - ((Number) list5.get(1)).doubleValue()) * coerceInDouble + ((Number) list5.get(1)).doubleValue();
                        // Longitude and latitude are interpolated linearly, which is close enough
                        // for the short segments of a route line.
                        list3 = o9.m_2.b0(new Double[]{longitude, latitude});
                        break;
                    }
                    d2 = d5;
                }
                // Covers the case where rounding leaves distance just above the last cumulative
                // sum, so no segment matched.
                if (list3 == null) {
                    list3 = (List) o9.l_2.y0(coordinates);
                }
            }
            if (list3 != null) {
                // Speed and direction come from the sorted samples at the same distance used to
                // place the arrow.
                n9.k_2 forecast = maybeInterpolateForecast(sortedSamples, distance);
                double dDoubleValue = ((Number) forecast.a).doubleValue();
                // The arrow points downwind
                float fDoubleValue = (float) ((((Number) forecast.b).doubleValue() + 180.0) % 360.0);
                // Speed is passed through da.a_2.N before storage, and that stored value later
                // names and labels the speed pill; the color comes from the speed gradient, not
                // from the wind type.
                arrayList2.add(new WindArrowMarker(((Number) list3.get(1)).doubleValue(), ((Number) list3.get(0)).doubleValue(), fDoubleValue, da.a_2.N(dDoubleValue), windColorForSpeed(dDoubleValue)));
            }
        }
        return arrayList2;
    }

    /**
     * Returns the first sample's values at or before its distance, the last sample's at or after
     * its distance, and otherwise interpolates between the adjacent pair that brackets d.
     */
    private static final n9.k_2 maybeInterpolateForecast(List list, double d) {
        n9.k_2 pair;
        // A single sample is used as is, so the pair loop below always has at least two entries.
        if (list.size() == 1 || d <= ((RouteForecastSampleDto) o9.l_2.q0(list)).distanceMeters) {
            RouteForecastSampleDto routeForecastSampleDto = (RouteForecastSampleDto) o9.l_2.q0(list);
            return new n9.k_2(routeForecastSampleDto.windSpeed, routeForecastSampleDto.windDirection);
        }
        if (d >= ((RouteForecastSampleDto) o9.l_2.y0(list)).distanceMeters) {
            RouteForecastSampleDto routeForecastSampleDto2 = (RouteForecastSampleDto) o9.l_2.y0(list);
            return new n9.k_2(routeForecastSampleDto2.windSpeed, routeForecastSampleDto2.windDirection);
        }
        int size = list.size() - 1;
        int i = 0;
        while (true) {
            if (i >= size) {
                pair = null;
                break;
            }
            RouteForecastSampleDto routeForecastSampleDto3 = (RouteForecastSampleDto) list.get(i);
            i++;
            RouteForecastSampleDto routeForecastSampleDto4 = (RouteForecastSampleDto) list.get(i);
            double d2 = routeForecastSampleDto3.distanceMeters;
            if (d <= routeForecastSampleDto4.distanceMeters && d2 <= d) {
                // Fraction of the gap between the two samples; samples at the same distance give
                // 0, so the earlier sample's values are used.
                double d3 = routeForecastSampleDto4.distanceMeters - d2;
                double dCoerceInDouble = d3 > 1.0E-6d ? da.a_2.p((d - d2) / d3, 0.0, 1.0) : 0.0;
                double speed = ((routeForecastSampleDto4.windSpeed - routeForecastSampleDto3.windSpeed) * dCoerceInDouble) + routeForecastSampleDto3.windSpeed;
                // Interpolate the direction along the shorter way around the circle
                double direction = ((((routeForecastSampleDto4.windDirection - routeForecastSampleDto3.windDirection + 540.0) % 360.0 - 180.0) * dCoerceInDouble) + routeForecastSampleDto3.windDirection + 360.0) % 360.0;
                pair = new n9.k_2(Double.valueOf(speed), Double.valueOf(direction));
                break;
            }
        }
        if (pair != null) {
            return pair;
        }
        // Reached only if no pair brackets d, which the earlier end checks make unlikely with
        // sorted samples.
        RouteForecastSampleDto routeForecastSampleDto5 = (RouteForecastSampleDto) o9.l_2.y0(list);
        return new n9.k_2(routeForecastSampleDto5.windSpeed, routeForecastSampleDto5.windDirection);
    }

    /**
     * Maps a speed onto the stop gradient as a "#rrggbb" string; speeds at or below the first
     * stop, or at or above the last, return that stop's color written out directly.
     */
    private static final String windColorForSpeed(double d) {
        WindColorStop windColorStop = (WindColorStop) o9.l_2.q0(speedStops);
        if (d <= windColorStop.speed) {
            return "#7f849c";
        }
        WindColorStop windColorStop2 = (WindColorStop) o9.l_2.y0(speedStops);
        if (d >= windColorStop2.speed) {
            return "#cba6f7";
        }
        int size = speedStops.size() - 1;
        int i = 0;
        while (i < size) {
            WindColorStop windColorStop3 = (WindColorStop) speedStops.get(i);
            i++;
            WindColorStop windColorStop4 = (WindColorStop) speedStops.get(i);
            double d2 = windColorStop3.speed;
            if (d >= d2) {
                double d3 = windColorStop4.speed;
                if (d <= d3) {
                    // Example: 7.5 lies between the stops at 5 and 10, so d4 is 0.5 and red
                    // becomes 166 + (249 - 166) * 0.5 = 207.5 before conversion to an integer and
                    // formatting as two hex digits.
                    double d4 = (d - d2) / (d3 - d2);
                    return String.format(Locale.US, "#%02x%02x%02x", Arrays.copyOf(new Object[]{Integer.valueOf(da.a_2.r(da.a_2.N(((windColorStop4.red - windColorStop3.red) * d4) + windColorStop3.red), 0, 255)), Integer.valueOf(da.a_2.r(da.a_2.N(((windColorStop4.green - windColorStop3.green) * d4) + windColorStop3.green), 0, 255)), Integer.valueOf(da.a_2.r(da.a_2.N(((windColorStop4.blue - windColorStop3.blue) * d4) + windColorStop3.blue), 0, 255))}, 3));
                }
            }
        }
        return "#7f849c";
    }

    /**
     * Each forecast segment becomes a ColorSpan carrying its wind type where a color would go; the
     * wind type is only swapped for a hex color at the end, after merging and cutting.
     */
    public static final ArrayList buildSegments(List coordinates, List segments, double routeDistanceMeters) {
        Iterable<RouteForecastSegmentDto> iterable = segments;
        ArrayList arrayList = new ArrayList(o9.n_2.f0(iterable, 10));
        for (RouteForecastSegmentDto routeForecastSegmentDto : iterable) {
            arrayList.add(new ColorSpan(routeForecastSegmentDto.startMeters, routeForecastSegmentDto.endMeters, routeForecastSegmentDto.windType));
        }
        // The span list is built first so this check sees whether there are any segments at all.
        if (coordinates.size() < 2 || arrayList.isEmpty()) {
            return new ArrayList();
        }
        ArrayList arrayList2 = new ArrayList(coordinates.size());
        for (int i = 0; i < coordinates.size(); i++) {
            arrayList2.add(Double.valueOf(0.0));
        }
        int size = coordinates.size();
        // Builds cumulative distance in meters per vertex, with index 0 at 0; a point with fewer
        // than two values adds no distance.
        for (int i2 = 1; i2 < size; i2++) {
            int i3 = i2 - 1;
            List list = (List) coordinates.get(i3);
            List list2 = (List) coordinates.get(i2);
            double dHaversineDistance = 0.0;
            if (list.size() >= 2 && list2.size() >= 2) {
                dHaversineDistance = RouteUtils.haversineDistance(((Number) list.get(1)).doubleValue(), ((Number) list.get(0)).doubleValue(), ((Number) list2.get(1)).doubleValue(), ((Number) list2.get(0)).doubleValue()) * 1000.0;
            }
            arrayList2.set(i2, Double.valueOf(((Number) arrayList2.get(i3)).doubleValue() + dHaversineDistance));
        }
        double dDoubleValue = ((Number) o9.l_2.y0(arrayList2)).doubleValue();
        if (dDoubleValue <= 0.0) {
            return new ArrayList();
        }
        // Spans are in route meters and the line is measured with haversine, so d rescales them;
        // with a 9800 m line and a 10000 m route, d is 0.98 and a span from 5000 to 6000 becomes
        // 4900 to 5880.
        double d = routeDistanceMeters > 0.0 ? dDoubleValue / routeDistanceMeters : 1.0;
        // Merge overlapping spans of the same kind
        ArrayList arrayList3 = new ArrayList();
        // Spans are ordered with OrderComparator(7) before the merge, which only compares each
        // span with the last one kept.
        for (ColorSpan span : (List<ColorSpan>) o9.l_2.J0(new OrderComparator(7), arrayList)) {
            ColorSpan lastSpan = (ColorSpan) o9.l_2.z0(arrayList3);
            boolean z = false;
            if (lastSpan != null && ba.l_2.b(lastSpan.color, span.color)) {
                // A span of the same type that starts at or before the last one's end is folded
                // into it, so tailwind 0 to 2000 and tailwind 1500 to 3000 become 0 to 3000;
                // touching ends also merge.
                if (span.start <= lastSpan.end) {
                    z = true;
                }
            }
            if (z) {
                int lastIndex = o9.m_2.a0(arrayList3);
                double dMax = Math.max(lastSpan.end, span.end);
                double d2 = lastSpan.start;
                String str = lastSpan.color;
                arrayList3.set(lastIndex, new ColorSpan(d2, dMax, str));
            } else {
                arrayList3.add(span);
            }
        }
        ArrayList arrayList4 = new ArrayList();
        for (ColorSpan span2 : (List<ColorSpan>) arrayList3) {
            // Bounds are scaled into geometry meters; the end's lower bound is the start, so a
            // span can shrink to zero length but never reverse.
            double dCoerceInDouble = da.a_2.p(span2.start * d, 0.0, dDoubleValue);
            double dCoerceInDouble2 = da.a_2.p(span2.end * d, dCoerceInDouble, dDoubleValue);
            // Spans with no positive length after scaling produce no line.
            if (dCoerceInDouble2 - dCoerceInDouble > 0.0) {
                ArrayList arrayList5 = new ArrayList();
                // A line is the interpolated point at the span start, every vertex strictly inside
                // the span, then the interpolated point at the span end.
                List pointAtDistance = RouteUtils.pointAtDistance(coordinates, arrayList2, dCoerceInDouble);
                if (pointAtDistance != null) {
                    arrayList5.add(pointAtDistance);
                }
                int size2 = coordinates.size();
                for (int i4 = 1; i4 < size2; i4++) {
                    double dDoubleValue2 = ((Number) arrayList2.get(i4)).doubleValue();
                    if (dDoubleValue2 > dCoerceInDouble && dDoubleValue2 < dCoerceInDouble2 && ((List) coordinates.get(i4)).size() >= 2) {
                        arrayList5.add(o9.m_2.b0(new Double[]{(Double) ((List) coordinates.get(i4)).get(0), (Double) ((List) coordinates.get(i4)).get(1)}));
                    }
                }
                List pointAtDistance2 = RouteUtils.pointAtDistance(coordinates, arrayList2, dCoerceInDouble2);
                if (pointAtDistance2 != null) {
                    arrayList5.add(pointAtDistance2);
                }
                // Drop consecutive duplicate points
                ArrayList arrayList6 = new ArrayList();
                int size5 = arrayList5.size();
                for (int i5 = 0; i5 < size5; i5++) {
                    Object point = arrayList5.get(i5);
                    // Points are compared with ba.l_2.b against only the previous one, so a span
                    // ending exactly on a vertex does not repeat that point.
                    if (i5 == 0 || !ba.l_2.b(point, arrayList5.get(i5 - 1))) {
                        arrayList6.add(point);
                    }
                }
                // A polyline needs two distinct points; spans that collapse to one are dropped.
                if (arrayList6.size() >= 2) {
                    arrayList4.add(new ColoredLine(span2.color, arrayList6));
                }
            }
        }
        ArrayList arrayList7 = new ArrayList(o9.n_2.f0(arrayList4, 10));
        for (ColoredLine line : (List<ColoredLine>) arrayList4) {
            String strA = line.color;
            Map colorMap = (Map) windColors;
            Object obj = colorMap.get(strA);
            // A wind type with no entry in windColors is resolved through the "calm" key instead.
            if (obj == null) {
                obj = o9.z_2.R("calm", colorMap);
            }
            arrayList7.add(new WindSegment((String) obj, line.points));
        }
        return arrayList7;
    }

    /**
     * Draws a 28 dp upward arrowhead: a dark outline, the accent fill and a white chevron, scaled
     * by screen density; callers rotate it on the map.
     */
    public static final Bitmap createVaneIcon(Context context, String accentHex) {
        float f = context.getResources().getDisplayMetrics().density;
        int iconSize = (int) (28.0f * f);
        if (iconSize < 1) {
            iconSize = 1;
        }
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        float f2 = iconSize / 2.0f;
        Object parsedColor;
        try {
            parsedColor = Color.parseColor(accentHex);
        } catch (Throwable th) {
            parsedColor = ResultUtils.createFailure(th);
        }
        // If Color.parseColor throws, the catch wraps the error and the instanceof check turns it
        // into -1, so an unreadable color yields a white vane.
        int iIntValue = ((Number) (parsedColor instanceof n9.m_2 ? Integer.valueOf(-1) : parsedColor)).intValue();
        Path path = new Path();
        // Tip 10.2 dp above center, rear corners 7.8 dp below and 7.2 dp to each side, with a
        // notch 2.6 dp below center.
        path.moveTo(f2, f2 - (10.2f * f));
        float f3 = 7.8f * f;
        float f4 = 7.2f * f;
        path.lineTo(f2 + f4, f2 + f3);
        path.lineTo(f2, f2 + (2.6f * f));
        path.lineTo(f2 - f4, f2 + f3);
        path.close();
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3.2f * f);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#F211111B"));
        // The stroke is drawn before the fill, so the fill covers its inner half and only the
        // outer half shows as a border.
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(iIntValue);
        canvas.drawPath(path, paint);
        // Open chevron stroked in white at alpha 220 to mark the heading inside the fill.
        Path path2 = new Path();
        float f5 = 3.6f * f;
        path2.moveTo(f2 - f5, f2 + f5);
        path2.lineTo(f2, f2 - (5.4f * f));
        path2.lineTo(f2 + f5, f2 + f5);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.6f * f);
        paint.setColor(-1);
        paint.setAlpha(220);
        canvas.drawPath(path2, paint);
        return bitmapCreateBitmap;
    }

    /**
     * Both layers get b() called first, even when there is no style or no marker, so an empty
     * marker list leaves nothing of the previous drawing to add.
     */
    public static final void drawArrows(Context context, org.maplibre.android.maps.n0_2 style, dc.g_2 layer, List markers, dc.g_2 layer2) {
        if (layer != null) {
            layer.b();
        }
        if (layer2 != null) {
            layer2.b();
        }
        if (style == null || markers.isEmpty()) {
            return;
        }
        // Registers the white default vane as well as the per-color ones below.
        addVaneImage(context, style);
        Iterator it = markers.iterator();
        while (it.hasNext()) {
            WindArrowMarker windArrowMarker = (WindArrowMarker) it.next();
            LatLng latLng = new LatLng(windArrowMarker.latitude, windArrowMarker.longitude);
            float f = 2;
            // Vane images are keyed by color, so markers that share a color reuse one bitmap.
            String str = "wind-direction-arrow-vane-".concat(windArrowMarker.color);
            if (style.g(str) == null) {
                style.a(str, createVaneIcon(context, windArrowMarker.color));
            }
            if (layer != null) {
                dc.r_2 options = new dc.r_2();
                options.y0(latLng);
                options.q = str;
                // The vane turns by the marker's rotation, which buildArrows set to point
                // downwind.
                options.r = windArrowMarker.rotation;
                options.t = "center";
                layer.a(options);
            }
            if (layer2 != null) {
                // Pills are keyed by both speed and color, so each distinct label is drawn once
                // per style.
                String str2 = "wind-speed-pill-" + windArrowMarker.speed + "-" + windArrowMarker.color;
                if (style.g(str2) == null) {
                    float f2 = context.getResources().getDisplayMetrics().density;
                    String string = String.valueOf(windArrowMarker.speed);
                    Paint paint = new Paint(1);
                    paint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
                    paint.setTextSize(9.5f * f2);
                    paint.setTextAlign(Paint.Align.CENTER);
                    float fMeasureText = paint.measureText(string);
                    float f3 = 14.5f * f2;
                    // The pill is 14.5 dp tall and as wide as the text plus 8.5 dp, but never
                    // under 18 dp.
                    float f4 = (8.5f * f2) + fMeasureText;
                    float f5 = 18.0f * f2;
                    if (f4 < f5) {
                        f4 = f5;
                    }
                    // The canvas is 36 by 56 dp and placed at the same point as the vane, so the
                    // pill's offset below, not the anchor, puts it under the arrow.
                    int width = (int) (36.0f * f2);
                    if (width < 1) {
                        width = 1;
                    }
                    int height = (int) (56.0f * f2);
                    if (height < 1) {
                        height = 1;
                    }
                    Bitmap bitmapCreateBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmapCreateBitmap);
                    Paint paint2 = new Paint(1);
                    Object parsedColor;
                    try {
                        parsedColor = Color.parseColor(windArrowMarker.color);
                    } catch (Throwable th) {
                        parsedColor = ResultUtils.createFailure(th);
                    }
                    if (parsedColor instanceof n9.m_2) {
                        parsedColor = Integer.valueOf(-1);
                    }
                    int accentColor = ((Number) parsedColor).intValue();
                    // The pill sits below the icon's center, under the arrow
                    float f6 = (width - f4) / 2.0f;
                    float f7 = (height / 2.0f) + (11.5f * f2);
                    RectF rectF = new RectF(f6, f7, f6 + f4, f3 + f7);
                    // f is 2 here, so the corner radius is half the pill height, giving fully
                    // round ends.
                    float f8 = f3 / f;
                    paint2.setStyle(Paint.Style.FILL);
                    paint2.setColor(Color.parseColor("#F2181825"));
                    canvas.drawRoundRect(rectF, f8, f8, paint2);
                    paint2.setStyle(Paint.Style.STROKE);
                    paint2.setStrokeWidth(1.4f * f2);
                    paint2.setColor(accentColor);
                    canvas.drawRoundRect(rectF, f8, f8, paint2);
                    paint.setColor(-1);
                    // Subtracting half of ascent plus descent from the center moves the baseline
                    // so the text sits centered vertically.
                    canvas.drawText(string, rectF.centerX(), rectF.centerY() - ((paint.ascent() + paint.descent()) / f), paint);
                    style.a(str2, bitmapCreateBitmap);
                }
                dc.r_2 options2 = new dc.r_2();
                options2.y0(latLng);
                options2.q = str2;
                // No rotation is set on the pill, so its text stays upright whatever the wind
                // direction.
                options2.s = new Float[]{Float.valueOf(0.0f), Float.valueOf(0.0f)};
                options2.t = "center";
                layer2.a(options2);
            }
        }
    }

    /**
     * Registers the white vane under a fixed id, separate from the color-keyed ids, and only when
     * the style has none yet.
     */
    public static final void addVaneImage(Context context, org.maplibre.android.maps.n0_2 style) {
        if (style.g("wind-direction-arrow-vane") == null) {
            style.a("wind-direction-arrow-vane", createVaneIcon(context, "#FFFFFF"));
        }
    }
}
