/*
 * Draws routes and saved tracks on a MapLibre map inside Jetpack Compose. Composables such as
 * RouteMap, TrackNavigationMap, NavigationMap and TrackDetailMap each create their map view once.
 * They keep the map, style and annotation managers in remembered holders and launch keyed effects
 * that redraw when their inputs change. The drawing helpers share one coordinate convention, a
 * list per point with longitude at index 0 and latitude at index 1, and they pass line, circle and
 * symbol options to dc.g_2 managers. Per-segment route colors come from segmentColors and are
 * drawn by drawSegmentedLine over a casing line. The icons that symbols refer to by image id are
 * registered on the style as bitmaps by addNavigationIcons and addRouteMarkers.
 */
package app.map;

import app.dto.ElevationProfilePointDto;
import app.dto.RouteFeaturePropertiesDto;
import app.dto.RouteGeoJsonDto;
import app.dto.RouteGeoJsonFeatureDto;
import app.dto.RouteStatsDto;
import app.dto.SurfaceBreakdownDto;
import app.dto.TrackDto;
import app.dto.WaypointDto;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.cyvedex.app.R;

import app.navigation.DefaultsSupplier;
import app.navigation.DelegateLambda;
import app.navigation.MapLocationEffect;
import app.navigation.RecomposeAction;
import app.navigation.SettingsValueSetter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.maplibre.android.MapLibre;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.style.layers.LineLayer;

import app.runtime.i2_2;
import app.runtime.j2_2;

import app.ui.compose.TracksUiKt;
import app.map3.RouteUtils;
import app.routing2.TravelMode;
import routing.geo.GradientPoint;
import routing.geo.SnapResult;
import app.map.MapContextCallback;
import app.mapeffects.MapViewDisposer;
import app.mapeffects.ValueEffect;
import app.trackeffects.TrackEffect;
import app.lifecycle.MapLifecycleRecompose;
import app.disposal.DisposeAction;
import app.padding.ZoomPaddingEffect;
import app.highlight.HighlightEffect;
import app.render.RenderModeEffect;

/**
 * Abstract and made only of static members, so it serves as a holder of functions and constants
 * rather than something that is instantiated.
 */
public abstract class RouteOverlay {
    public static CameraState lastCamera;
    public static final CameraState DEFAULT_CAMERA = new CameraState(53.9022, 27.5615, 12.0);
    /**
     * Despite the name, these are the candidate kilometre intervals for the km labels in
     * addRouteMarkers. That loop takes the first entry at or above minStep and falls back to
     * steps[6], so it relies on this array keeping exactly seven ascending entries.
     */
    public static final int[] ZOOM_STEPS = {1, 2, 5, 10, 20, 50, 100};

    /**
     * Composable that ties two effects to the annotation state: a DisposeAction registered through
     * p0.d_2.c and keyed on annotationState, and a MapLocationEffect registered through p0.d_2.g
     * and keyed on the state and the enabled flag. Each effect object is cached in the composer
     * slot. It is rebuilt only when its inputs differ or when the slot still holds the sentinel
     * p0.l_2.a.
     */
    public static final void SetupMapEffects(MapScreenAnnotationState annotationState, Context context, boolean enabled,
            p0.p_2 composer, int changed) {
        composer.Y(-799874191);
        int dirty;
        // Each parameter owns a bit group in dirty. When the caller's changed mask leaves a group
        // at zero, the group is filled from the composer's comparison: 4 for a true result and 2
        // for a false one.
        if ((changed & 6) == 0) {
            dirty = (composer.i(annotationState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(context) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(enabled) ? 256 : 128;
        }
        // The body is skipped through composer.R() only when all three groups match the tested
        // pattern and composer.D() also holds. The restart lambda at the end is installed in
        // either case.
        if ((dirty & 0x93) == 146 && composer.D()) {
            composer.R();
        } else {
            composer.W(230715303);
            boolean stateChanged = composer.i(annotationState);
            Object remembered = composer.M();
            p0.p0_2 empty = p0.l_2.a;
            // Rebuilding whenever annotationState differs means the cached DisposeAction is always
            // constructed from the current state object, never from an earlier one.
            if (stateChanged || remembered == empty) {
                remembered = new DisposeAction(annotationState, 9);
                composer.g0(remembered);
            }
            aa.c_2 disposeEffect = (aa.c_2) remembered;
            composer.q(false);
            p0.d_2.c(annotationState, disposeEffect, composer);
            Boolean enabledKey = enabled;
            composer.W(230745009);
            // (dirty & 0x380) == 256 reads the enabled group as changed. Toggling enabled
            // therefore rebuilds the location effect, just as a new state or context does.
            boolean effectChanged = (dirty & 0x380) == 256 | composer.i(annotationState) | composer.i(context);
            Object rememberedEffect = composer.M();
            if (effectChanged || rememberedEffect == empty) {
                MapLocationEffect locationEffect = new MapLocationEffect(annotationState, enabled, context, null, 1);
                composer.g0(locationEffect);
                rememberedEffect = locationEffect;
            }
            aa.e_2 locationEffect = (aa.e_2) rememberedEffect;
            composer.q(false);
            p0.d_2.g(annotationState, enabledKey, locationEffect, composer);
        }
        // The restart scope stores a DelegateLambda with the same three arguments and the original
        // changed mask in scope.d.
        p0.m1_2 scope = composer.v();
        if (scope != null) {
            scope.d = new DelegateLambda(annotationState, context, enabled, changed);
        }
    }

    /**
     * Places kilometre labels along a [lng, lat] polyline, followed by start, finish or loop pins.
     * Segment lengths come from approxDistanceKm, and the label interval is the first ZOOM_STEPS
     * entry of at least ceil(totalKm / 6), which gives about six labels. For example, 37.4 km
     * gives ceil(37 / 6) = 7, so the interval is 10 and labels go at 10, 20 and 30. The pin step
     * reads the first and last coordinates; drawRoute calls this only with two or more points.
     */
    public static final void addRouteMarkers(dc.g_2 manager, List coordinates, Context context,
            org.maplibre.android.maps.n0_2 style, boolean showEndpoints) {
        manager.b();
        // Without a context or style no label bitmaps can be drawn, so the km labels are skipped.
        // The pin code after this block still runs.
        if (context != null && style != null) {
            int size = coordinates.size();
            // samples keeps this initial value when there are fewer than two points or when the
            // route is shorter than 1 km.
            Object samples = o9.t_2.a;
            if (size >= 2) {
                int segmentCount = coordinates.size() - 1;
                double[] segmentLengths = new double[segmentCount];
                int last = coordinates.size() - 1;
                double total = 0.0;
                int next;
                for (int index = 0; index < last; index = next) {
                    double lat = ((Number) ((List) coordinates.get(index)).get(1)).doubleValue();
                    double lng = ((Number) ((List) coordinates.get(index)).get(0)).doubleValue();
                    next = index + 1;
                    // Each segment length is stored so the second pass can walk cumulative
                    // distance without recomputing it. total is their sum in km.
                    total += segmentLengths[index] = approxDistanceKm(lat, lng,
                            ((Number) ((List) coordinates.get(next)).get(1)).doubleValue(),
                            ((Number) ((List) coordinates.get(next)).get(0)).doubleValue());
                }
                // Truncation means a 0.9 km route has totalKm 0 and gets no labels at all.
                int totalKm = (int) total;
                if (totalKm >= 1) {
                    // A 5 km route gives ceil(5 / 6) = 1, so the 1 km interval is chosen. The
                    // Math.max keeps minStep at 1 or more.
                    int minStep = Math.max(1, (int) Math.ceil(totalKm / 6.0));
                    int stepIndex = 0;
                    int[] steps;
                    Integer found;
                    while (true) {
                        steps = ZOOM_STEPS;
                        // When no entry reaches minStep, the last entry, 100, is used. An example
                        // is 700 km, where minStep is ceil(116.7) = 117.
                        if (stepIndex >= 7) {
                            found = null;
                            break;
                        }
                        int candidate = steps[stepIndex];
                        if (candidate >= minStep) {
                            found = candidate;
                            break;
                        }
                        stepIndex++;
                    }
                    int step;
                    if (found != null) {
                        step = found;
                    } else {
                        step = steps[6];
                    }
                    ArrayList markers = new ArrayList<>();
                    int nextKm = step;
                    double covered = 0.0;
                    for (int segment = 0; segment < segmentCount; segment++) {
                        double length = segmentLengths[segment];
                        // Zero-length segments from repeated points are skipped, which also keeps
                        // the ratio below from dividing by zero. covered is not advanced for them,
                        // which changes nothing because their length is at most 1e-6 km.
                        if (!(length <= 1e-06)) {
                            List from = (List) coordinates.get(segment);
                            List to = (List) coordinates.get(segment + 1);
                            double end;
                            while (true) {
                                double target = nextKm;
                                end = covered + length;
                                // A label is placed while its distance falls inside this segment
                                // and also stays at least 80 m before the route's end. A 20.05 km
                                // route with interval 10 gets a label at 10 but not at 20, because
                                // 20 > 20.05 − 0.08 = 19.97.
                                if (!(target <= end) || !(target <= total - 0.08)) {
                                    break;
                                }
                                // The loop condition keeps target above covered and at most end,
                                // so the ratio is already within (0, 1]. For covered 8.5, length 3
                                // and target 10 the ratio is 0.5, and the lng and lat
                                // interpolation below puts the label halfway between the segment's
                                // endpoints.
                                double fraction = da.a_2.p((target - covered) / length, 0.0, 1.0);
                                double fromLng = ((Number) from.get(0)).doubleValue();
                                double lng = (((Number) to.get(0)).doubleValue()
                                        - ((Number) from.get(0)).doubleValue()) * fraction + fromLng;
                                double fromLat = ((Number) from.get(1)).doubleValue();
                                double lat = (((Number) to.get(1)).doubleValue()
                                        - ((Number) from.get(1)).doubleValue()) * fraction + fromLat;
                                markers.add(new KmMarkerSample(lat, lng, nextKm));
                                nextKm += step;
                            }
                            // covered moves to this segment's far end. The loop stopped with
                            // target > end, so the next segment starts with target still ahead of
                            // covered.
                            covered = end;
                        }
                    }
                    samples = markers;
                }
            }
            // The image id embeds only the km value. Two routes that both show a 10 km label
            // therefore share one registered bitmap.
            for (KmMarkerSample sample : (Iterable<KmMarkerSample>) samples) {
                String imageId = "nav-km-marker-" + sample.km;
                // The bitmap is drawn only when style.g returns null for this id. Later redraws
                // reuse the image already registered under that id.
                if (style.g(imageId) == null) {
                    int km = sample.km;
                    float density = context.getResources().getDisplayMetrics().density;
                    String label = km + " km";
                    Paint textPaint = new Paint(1);
                    textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
                    textPaint.setTextSize(9.5F * density);
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    float textWidth = textPaint.measureText(label);
                    // Sizes are in dp multiplied by density. The pill is 16 dp high and 9 dp wider
                    // than the text, with a 28 dp minimum width, and the bitmap adds a 4 dp
                    // margin. At density 2 with 40 px of text, the pill is 58 px wide and the
                    // bitmap is 66 by 40 px.
                    float pillHeight = 16.0F * density;
                    float pillWidth = 9.0F * density + textWidth;
                    float minWidth = 28.0F * density;
                    if (pillWidth < minWidth) {
                        pillWidth = minWidth;
                    }
                    float margin = 4.0F * density;
                    int width = (int) (pillWidth + margin);
                    // Bitmap.createBitmap throws for a width or height of zero, so both are kept
                    // at 1 or more.
                    if (width < 1) {
                        width = 1;
                    }
                    int height = (int) (margin + pillHeight);
                    if (height < 1) {
                        height = 1;
                    }
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    Paint paint = new Paint(1);
                    float widthF = width;
                    float heightF = height;
                    // The rect is centered in the bitmap, which leaves half of the margin on each
                    // side of the pill.
                    RectF rect = new RectF((widthF - pillWidth) / 2.0F, (heightF - pillHeight) / 2.0F,
                            (pillWidth + widthF) / 2.0F, (heightF + pillHeight) / 2.0F);
                    float radius = pillHeight / 2.0F;
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.parseColor("#F0FFFFFF"));
                    canvas.drawRoundRect(rect, radius, radius, paint);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(density * 1.0F);
                    paint.setColor(Color.parseColor("#CBD5E1"));
                    canvas.drawRoundRect(rect, radius, radius, paint);
                    textPaint.setColor(Color.parseColor("#374151"));
                    float centerY = rect.centerY();
                    float descent = textPaint.descent();
                    // Paint ascent is negative and descent is positive. Subtracting their average
                    // from the pill's center puts the middle of the glyphs on the center line.
                    canvas.drawText(label, widthF / 2.0F, centerY - (textPaint.ascent() + descent) / 2.0F, textPaint);
                    style.a(imageId, bitmap);
                }
                // A symbol is added for every sample, whether or not its image was drawn on this
                // call. The image id goes in q and "center" goes in t.
                dc.r_2 symbolOptions = new dc.r_2();
                symbolOptions.y0(new LatLng(sample.lat, sample.lng));
                symbolOptions.q = imageId;
                symbolOptions.t = "center";
                manager.a(symbolOptions);
            }
        }
        List first = (List) o9.l_2.q0(coordinates);
        List last = (List) o9.l_2.y0(coordinates);
        // If the two ends lie within 30 m of each other and endpoints are shown, the route counts
        // as a loop. A single "nav-loop-pin" symbol is placed at the last point and the method
        // returns, so no separate start or finish symbol is added.
        if (approxDistanceKm(((Number) first.get(1)).doubleValue(), ((Number) first.get(0)).doubleValue(),
                ((Number) last.get(1)).doubleValue(), ((Number) last.get(0)).doubleValue()) <= 0.03 && showEndpoints) {
            dc.r_2 symbolOptions = new dc.r_2();
            symbolOptions.y0(new LatLng(((Number) last.get(1)).doubleValue(), ((Number) last.get(0)).doubleValue()));
            symbolOptions.q = "nav-loop-pin";
            symbolOptions.t = "bottom";
            dc.p_2 symbol = (dc.p_2) manager.a(symbolOptions);
            return;
        }
        // Otherwise the start symbol is added only with showEndpoints. The finish symbol below is
        // added in every case, including when showEndpoints is false.
        if (showEndpoints) {
            dc.r_2 symbolOptions = new dc.r_2();
            symbolOptions.y0(new LatLng(((Number) first.get(1)).doubleValue(), ((Number) first.get(0)).doubleValue()));
            symbolOptions.q = "nav-start-dot";
            symbolOptions.t = "bottom";
            manager.a(symbolOptions);
        }
        dc.r_2 symbolOptions = new dc.r_2();
        symbolOptions.y0(new LatLng(((Number) last.get(1)).doubleValue(), ((Number) last.get(0)).doubleValue()));
        symbolOptions.t = "bottom";
        symbolOptions.q = "nav-finish-pin";
        dc.p_2 symbol = (dc.p_2) manager.a(symbolOptions);
    }

    /**
     * Registers four images on the style: three pill labels from createLabelBitmap and one small
     * chevron drawn here. Their ids are the ones that addRouteMarkers, updateRoute and drawRoute
     * put into symbol options. buildRouteView calls this before drawRoute, so the ids exist by the
     * time the symbols refer to them.
     */
    public static final void addNavigationIcons(Context context, org.maplibre.android.maps.n0_2 style) {
        style.a("nav-finish-pin", createLabelBitmap(context, "Finish", "#F38BA8", "#F38BA8"));
        style.a("nav-start-dot", createLabelBitmap(context, "Start", "#10B981", "#10B981"));
        style.a("nav-loop-pin", createLabelBitmap(context, "Start / Finish", "#10B981", "#FFFFFF"));
        float f = context.getResources().getDisplayMetrics().density;
        // The chevron canvas is a 14 dp square of at least 1 px. At density 3 it is 42 px with its
        // center at 21.
        int i10 = (int) (14.0f * f);
        if (i10 < 1) {
            i10 = 1;
        }
        float f10 = i10 / 2.0f;
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(i10, i10, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        Path path = new Path();
        float f11 = 3.6f * f;
        float f12 = (2.0f * f) + f10;
        // The path is an open V pointing up, running from (center − 3.6 dp, center + 2 dp) to
        // (center, center − 2.6 dp) to (center + 3.6 dp, center + 2 dp). At density 3 these points
        // are (10.2, 27), (21, 13.2) and (31.8, 27).
        path.moveTo(f10 - f11, f12);
        path.lineTo(f10, f10 - (2.6f * f));
        path.lineTo(f10 + f11, f12);
        // The same path is stroked twice: first 4 dp wide in the dark color, then 1.9 dp wide in
        // white (-1). The thin line therefore sits inside a dark outline, and swapping the two
        // strokes would cover the white line completely.
        paint.setStrokeWidth(4.0f * f);
        paint.setColor(Color.parseColor("#E611111B"));
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(1.9f * f);
        paint.setColor(-1);
        canvas.drawPath(path, paint);
        style.a("nav-direction-chevron", bitmapCreateBitmap);
    }

    /**
     * Returns direction chevron positions along a [lng, lat] polyline, each carrying the bearing
     * of the segment it lies on. Spacing is total / 22 km with an 80 m floor, the first arrow sits
     * at 0.6 × spacing with a 30 m floor, and no arrow falls in the last 30 m. For 11 km the
     * spacing is 0.5 and the arrows run from 0.3, 0.8 up to 10.8, which makes 22 arrows.
     */
    public static final List sampleArrows(List coordinates) {
        if (coordinates.size() >= 2) {
            int segmentCount = coordinates.size() - 1;
            double[] segmentLengths = new double[segmentCount];
            int last = coordinates.size() - 1;
            double total = 0.0;
            int next;
            for (int index = 0; index < last; index = next) {
                double lat = ((Number) ((List) coordinates.get(index)).get(1)).doubleValue();
                double lng = ((Number) ((List) coordinates.get(index)).get(0)).doubleValue();
                next = index + 1;
                total += segmentLengths[index] = approxDistanceKm(lat, lng,
                        ((Number) ((List) coordinates.get(next)).get(1)).doubleValue(),
                        ((Number) ((List) coordinates.get(next)).get(0)).doubleValue());
            }
            // Routes of 60 m or less get no arrows and return o9.t_2.a. For a 1 km route the
            // floors apply: spacing is 0.08, the first arrow is at 0.048, and the last at 0.928,
            // which makes 12 arrows.
            if (!(total <= 0.06)) {
                double spacing = Math.max(0.08, total / 22);
                ArrayList arrows = new ArrayList<>();
                double nextDistance = Math.max(0.03, 0.6 * spacing);
                double covered = 0.0;
                for (int segment = 0; segment < segmentCount; segment++) {
                    double length = segmentLengths[segment];
                    if (!(length <= 1e-06)) {
                        List from = (List) coordinates.get(segment);
                        List to = (List) coordinates.get(segment + 1);
                        // The bearing is computed once per segment, so every arrow on one segment
                        // shares it. Arrows follow direction changes only at vertices.
                        float bearing = bearingDegrees(((Number) from.get(1)).doubleValue(),
                                ((Number) from.get(0)).doubleValue(), ((Number) to.get(1)).doubleValue(),
                                ((Number) to.get(0)).doubleValue());
                        double end;
                        while (true) {
                            end = covered + length;
                            if (!(nextDistance <= end) || !(nextDistance <= total - 0.03)) {
                                break;
                            }
                            // As in addRouteMarkers, the loop condition keeps this ratio within
                            // (0, 1]. lng and lat are interpolated linearly between the segment's
                            // two endpoints.
                            double fraction = da.a_2.p((nextDistance - covered) / length, 0.0, 1.0);
                            double fromLng = ((Number) from.get(0)).doubleValue();
                            double lng = (((Number) to.get(0)).doubleValue() - ((Number) from.get(0)).doubleValue())
                                    * fraction + fromLng;
                            double fromLat = ((Number) from.get(1)).doubleValue();
                            double lat = (((Number) to.get(1)).doubleValue() - ((Number) from.get(1)).doubleValue())
                                    * fraction + fromLat;
                            arrows.add(new ChevronSample(lat, lng, bearing));
                            nextDistance += spacing;
                        }
                        covered = end;
                    }
                }
                return arrows;
            }
        }
        return o9.t_2.a;
    }

    /**
     * Builds the annotation managers for the route planning map and wraps them in a
     * MapScreenAnnotationState. Two managers are constructed with a trailing 1 and two with a
     * trailing 0. POI badges are attached with a click forwarder, and the map click adapter is
     * registered on map before the state is built so the state can hold it. The
     * StyleUpdateCoroutine added to circleManager.g gets the new state together with
     * onAnnotationClick.
     */
    public static final MapScreenAnnotationState createRouteState(Context context, org.maplibre.android.maps.h0_2 mapView,
            org.maplibre.android.maps.w_2 map, org.maplibre.android.maps.n0_2 style, aa.c_2 onAnnotationClick,
            aa.a_2 onPoiClick, aa.a_2 onMapClick) {
        dc.g_2 casingManager = new dc.g_2(mapView, map, style, 1);
        dc.g_2 lineManager = new dc.g_2(mapView, map, style, 1);
        dc.g_2 circleManager = new dc.g_2(mapView, map, style, 0);
        dc.g_2 circleManager2 = new dc.g_2(mapView, map, style, 0);
        NestedScrollDelegate poiBadges = PoiBadges.attach(context, mapView, map, style, new PoiClickForwarder(onPoiClick, 0));
        ClickListenerAdapter clickListenerAdapter = new ClickListenerAdapter(onMapClick, 0);
        map.a(clickListenerAdapter);
        MapScreenAnnotationState annotationState = new MapScreenAnnotationState(map, circleManager, circleManager2,
                casingManager, lineManager, poiBadges, clickListenerAdapter);
        StyleUpdateCoroutine clickListener = new StyleUpdateCoroutine(annotationState, onAnnotationClick);
        circleManager.g.add(clickListener);
        return annotationState;
    }

    /**
     * Turns on the map's location component and, when positionSupplier yields a value, pushes an
     * initial fix built by createFollowLocation. uiSettings.d receives the negation of
     * compassHiddenSupplier's value. The style must be non-null and its f flag true. Otherwise a
     * NullPointerException or an IllegalArgumentException is thrown before the location component
     * is touched.
     */
    public static final void activateLocation(Context context, org.maplibre.android.maps.w_2 map,
            org.maplibre.android.maps.n0_2 style, aa.a_2 positionSupplier, aa.a_2 bearingSupplier,
            aa.a_2 compassHiddenSupplier) {
        map.b.f(false);
        org.maplibre.android.maps.r0_2 uiSettings = map.b;
        uiSettings.h(false);
        uiSettings.d(!(Boolean) compassHiddenSupplier.invoke());
        org.maplibre.android.location.w_2 optionsBuilder = org.maplibre.android.location.x_2.a(context);
        optionsBuilder.G = optionsBuilder.I = Boolean.FALSE;
        optionsBuilder.F = 0.0F;
        org.maplibre.android.location.x_2 options = optionsBuilder.a();
        if (style == null) {
            throw new NullPointerException("Style in LocationComponentActivationOptions is null. Make sure the Style object isn't null. Wait for the map to fully load before passing the Style object to LocationComponentActivationOptions.");
        }
        if (!style.f) {
            throw new IllegalArgumentException("Style in LocationComponentActivationOptions isn't fully loaded. Wait for the map to fully load before passing the Style object to LocationComponentActivationOptions.");
        }
        e8.u_2 activationOptions = new e8.u_2(context, style, options, false);
        org.maplibre.android.location.u_2 locationComponent = map.j;
        locationComponent.b(activationOptions);
        locationComponent.j(true);
        locationComponent.p = true;
        locationComponent.d();
        locationComponent.l(8);
        locationComponent.h(8);
        // position.b is passed as latitude and position.a as longitude, the same pair order used
        // for snap points in updateRoute. bearingSupplier may yield null, in which case the
        // Location gets no bearing.
        n9.k_2 position = (n9.k_2) positionSupplier.invoke();
        if (position != null) {
            Location location = createFollowLocation(((Number) position.b).doubleValue(),
                    ((Number) position.a).doubleValue(), (Float) bearingSupplier.invoke());
            locationComponent.c();
            locationComponent.r(location, false);
        }
    }

    /**
     * Prepares the map for a saved track. It sets the UI padding, registers the icons, creates the
     * casing, line, track, chevron, waypoint, marker and symbol managers, draws the track, marks
     * interior waypoints, adds km labels and arrows, and fits the camera to all points. With an
     * empty coordinate list it returns early with only a circle manager, POI badges, the map and
     * the click adapter. The other eight manager slots are null, so users of that state must
     * handle nulls.
     */
    public static final RouteMapAnnotationState buildRouteView(Context context, org.maplibre.android.maps.h0_2 mapView,
            org.maplibre.android.maps.w_2 map, org.maplibre.android.maps.n0_2 style, TrackDto track, List coordinates,
            List waypoints, String fallbackColorHex, aa.a_2 onPoiClick, aa.a_2 onMapClick) {
        float density = context.getResources().getDisplayMetrics().density;
        org.maplibre.android.maps.r0_2 uiSettings = map.b;
        zb.a_2 compass = uiSettings.d;
        // compass.b is set only when uiSettings.d is non-null.
        if (compass != null) {
            compass.b = true;
        }
        // The sides get 12 dp, the top 112 dp and the bottom 0. At density 2.5 that is 30 px on
        // each side and 280 px at the top.
        int sidePadding = (int) (12 * density);
        uiSettings.g(sidePadding, (int) (112 * density), sidePadding, 0);
        ClickListenerAdapter clickListenerAdapter = new ClickListenerAdapter(onMapClick, 1);
        map.a(clickListenerAdapter);
        addNavigationIcons(context, style);
        if (coordinates.isEmpty()) {
            dc.g_2 circleManager = new dc.g_2(mapView, map, style, 0);
            NestedScrollDelegate poiBadges = PoiBadges.attach(context, mapView, map, style, new PoiClickForwarder(onPoiClick, 1));
            return new RouteMapAnnotationState(circleManager, null, null, null, null, null, null, null, null, poiBadges,
                    map, clickListenerAdapter);
        }
        SystemClock.elapsedRealtime();
        dc.g_2 casingManager = new dc.g_2(mapView, map, style, 1);
        dc.g_2 lineManager = new dc.g_2(mapView, map, style, 1);
        dc.g_2 trackManager = new dc.g_2(mapView, map, style, 1);
        trackLayer(trackManager);
        dc.g_2 chevronManager = createManager(mapView, map, style, "map");
        WindArrows.registerIcons(context, style);
        dc.g_2 waypointManager = new dc.g_2(mapView, map, style, 0);
        NestedScrollDelegate poiBadges = PoiBadges.attach(context, mapView, map, style, new PoiClickForwarder(onPoiClick, 2));
        dc.g_2 markerManager = createManager(mapView, map, style, "viewport");
        dc.g_2 mapSymbolManager = createManager(mapView, map, style, "map");
        dc.g_2 viewportSymbolManager = createManager(mapView, map, style, "viewport");
        dc.g_2 circleManager = new dc.g_2(mapView, map, style, 0);
        // Points are converted from [lng, lat] lists to LatLng only for the bounds used in the
        // camera fit below. Drawing still uses the raw coordinate lists.
        ArrayList points = new ArrayList<>(o9.n_2.f0(coordinates, 10));
        for (List coordinate : (Iterable<List>) coordinates) {
            points.add(new LatLng(((Number) coordinate.get(1)).doubleValue(), ((Number) coordinate.get(0)).doubleValue()));
        }
        // The color mode is read from RouteStyleDefaults.defaultStyleState once, at the time of
        // this call. A later change to that state does not redraw this track.
        drawTrack(casingManager, lineManager, track, fallbackColorHex, (SurfaceStyle) RouteStyleDefaults.defaultStyleState.getValue());
        // Only interior waypoints get circles. The sublist starts at 1, so the first waypoint
        // never gets one, and with two or fewer waypoints none are drawn.
        if (waypoints.size() > 2) {
            for (WaypointDto waypoint : (List<WaypointDto>) waypoints.subList(1, o9.m_2.a0(waypoints))) {
                dc.h circleOptions = new dc.h(0);
                circleOptions.y0(new LatLng(waypoint.lat, waypoint.lng));
                circleOptions.q = 5.5F;
                circleOptions.p = "#FFFFFF";
                circleOptions.r = "#181825";
                circleOptions.s = 2.0F;
                waypointManager.a(circleOptions);
            }
        }
        // The defaults value 960 has the 0x200 bit set, so drawRoute replaces the false passed
        // here with true and shows the start and finish pins.
        drawRoute(chevronManager, markerManager, coordinates, coordinates, context, style, false, 960);
        i2_2 boundsBuilder = new i2_2(1);
        boundsBuilder.a.addAll(points);
        LatLngBounds bounds = boundsBuilder.a();
        // The same padding resource is applied to all four sides of the bounds fit, independent of
        // the UI padding set above.
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.map_route_padding);
        map.b(new pb.c_2(bounds, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize));
        SystemClock.elapsedRealtime();
        return new RouteMapAnnotationState(circleManager, casingManager, lineManager, trackManager, waypointManager,
                chevronManager, markerManager, mapSymbolManager, viewportSymbolManager, poiBadges, map,
                clickListenerAdapter);
    }

    /**
     * Redraws the whole planning overlay from scratch on each call. Every manager in
     * annotationState first gets b() called. Then the cased route line, wind arrows, km labels,
     * chevrons, waypoint circles and marked points are added again. The camera moves only when the
     * coordinate list differs from the one stored by the previous call, so repeating a call with
     * the same route leaves the current view in place.
     */
    public static final void updateRoute(Context context, AnnotationState annotationState, List waypoints,
            List routeCoordinates, RouteGeoJsonDto routeGeoJson, List elevationProfile, List surfaceBreakdown,
            SurfaceStyle colorMode, String solidColorHex, String casingColorHex, String finishColorHex,
            List markedPoints, List poiItems, List windSlices, List windArrows, int viewportHeight, int topInset,
            int bottomInset) {
        Float waypointRadius = 7.0F;
        dc.g_2 casingManager = annotationState.casingManager;
        dc.g_2 windLabelManager = annotationState.windLabelManager;
        dc.g_2 windArrowManager = annotationState.windArrowManager;
        dc.g_2 markerManager = annotationState.markerManager;
        org.maplibre.android.maps.w_2 map = annotationState.map;
        casingManager.b();
        dc.g_2 lineManager = annotationState.lineManager;
        lineManager.b();
        dc.g_2 windSliceManager = annotationState.windSliceManager;
        windSliceManager.b();
        dc.g_2 waypointManager = annotationState.waypointManager;
        waypointManager.b();
        dc.g_2 chevronManager = annotationState.chevronManager;
        chevronManager.b();
        markerManager.b();
        windArrowManager.b();
        windLabelManager.b();
        // POI badges are updated on every call, including calls with no route and no waypoints.
        annotationState.poiBadges.update(poiItems);
        Collection collection = (Collection) routeCoordinates;
        // With no routed geometry, the waypoints themselves become the line. They are turned into
        // [lng, lat] pairs so the rest of the method sees the same order as real route
        // coordinates.
        if (collection.isEmpty()) {
            ArrayList fromWaypoints = new ArrayList<>(o9.n_2.f0(waypoints, 10));
            Iterator iterator = waypoints.iterator();
            while (iterator.hasNext()) {
                Double[] pair = new Double[2];
                WaypointDto waypoint = (WaypointDto) iterator.next();
                pair[0] = waypoint.lng;
                pair[1] = waypoint.lat;
                fromWaypoints.add(o9.m_2.b0(pair));
            }
            collection = fromWaypoints;
        }
        List coordinates = (List) collection;
        // The comparison happens before the new list is stored, so unchanged means equal to the
        // previous call's coordinates. Lists are compared with equals, so a new list with the same
        // values also counts as unchanged.
        boolean unchanged = annotationState.coordinates.equals(coordinates);
        annotationState.coordinates = coordinates;
        // With no route and no waypoints nothing is drawn here and the camera stays as it is.
        // annotationState.coordinates is still set to the empty list.
        if (!coordinates.isEmpty()) {
            ArrayList points = new ArrayList<>(o9.n_2.f0(coordinates, 10));
            for (List coordinate : (Iterable<List>) coordinates) {
                points.add(new LatLng(((Number) coordinate.get(1)).doubleValue(), ((Number) coordinate.get(0)).doubleValue()));
            }
            // Two or more points draw a full route. A single point, for example one waypoint and
            // no route yet, only gets a start symbol.
            if (points.size() >= 2) {
                drawCasedRoute(casingManager, lineManager, coordinates, routeGeoJson, elevationProfile, surfaceBreakdown,
                        solidColorHex, casingColorHex, colorMode);
                windSliceManager.b();
                // map.h() supplies the style to both WindArrows.draw and drawRoute. drawRoute
                // receives 960, so the start and finish pins are shown.
                WindArrows.draw(context, map.h(), windArrowManager, windArrows, windLabelManager);
                drawRoute(chevronManager, markerManager, coordinates, coordinates, context, map.h(), false, 960);
                if (!unchanged) {
                    i2_2 boundsBuilder = new i2_2(1);
                    boundsBuilder.a.addAll(points);
                    LatLngBounds bounds = boundsBuilder.a();
                    int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.map_route_padding);
                    // Top and bottom padding are each capped at 45% of the viewport height, which
                    // keeps their sum at most 90% of it. With a height of 2000 the cap is 900. A
                    // padding resource of 48 plus a bottom inset of 1000 gives 1048, which is cut
                    // to 900, while a top inset of 120 gives 168, which is kept.
                    int maxPadding = (int) (viewportHeight * 0.45F);
                    int topPadding = dimensionPixelSize + topInset;
                    int top = topPadding > maxPadding ? maxPadding : topPadding;
                    int bottomPadding = dimensionPixelSize + bottomInset;
                    int bottom = bottomPadding <= maxPadding ? bottomPadding : maxPadding;
                    map.b(new pb.c_2(bounds, dimensionPixelSize, top, dimensionPixelSize, bottom));
                }
            } else {
                LatLng point = (LatLng) o9.l_2.q0(points);
                double lat = point.b();
                double lng = point.c();
                // The single-point symbol step is wrapped so that a failure goes to j0.e_2.t
                // instead of stopping the waypoint drawing that follows.
                try {
                    markerManager.b();
                    dc.r_2 symbolOptions = new dc.r_2();
                    symbolOptions.y0(new LatLng(lat, lng));
                    symbolOptions.q = "nav-start-dot";
                    symbolOptions.t = "bottom";
                    dc.p_2 symbol = (dc.p_2) markerManager.a(symbolOptions);
                } catch (Throwable th) {
                    j0.e_2.t(th);
                }
                if (!unchanged) {
                    Object visible;
                    try {
                        // If the contains lookup throws, j0.e_2.t's result takes its place. An
                        // n9.m_2 value is then read as false, so the camera moves to the point
                        // just as when contains returns false.
                        visible = map.c.e().e.contains(point);
                    } catch (Throwable th) {
                        visible = j0.e_2.t(th);
                    }
                    Boolean notVisible = Boolean.FALSE;
                    if (!(Boolean) (visible instanceof n9.m_2 ? notVisible : visible)) {
                        double tilt = j0.a_2.z(0.0, 60.0);
                        // The camera centers on the point at zoom 14, with bearing 0.0 and the
                        // tilt from j0.a_2.z(0.0, 60.0).
                        map.b(j0.d_2.H(new CameraPosition(point, 14.0, tilt, 0.0, null)));
                    }
                }
            }
        }
        Iterator iterator = waypoints.iterator();
        int index = 0;
        while (true) {
            boolean hasNext = iterator.hasNext();
            String fillColor = "#FFFFFF";
            if (!hasNext) {
                break;
            }
            Object item = iterator.next();
            int nextIndex = index + 1;
            WaypointDto waypoint = (WaypointDto) item;
            // The first waypoint, at index 0, is never drawn as a circle. When there are at least
            // two waypoints, the index equal to o9.m_2.a0(waypoints) is skipped as well.
            if (index != 0 && (waypoints.size() < 2 || index != o9.m_2.a0(waypoints))) {
                double lat = waypoint.lat;
                double lng = waypoint.lng;
                LatLng position;
                snapped: {
                    if (coordinates.size() >= 2) {
                        // A waypoint within 250 m of the route is drawn at its snapped point, so
                        // the circle sits on the line. A waypoint farther away, a null snap, or a
                        // route of fewer than two points uses the raw position.
                        SnapResult snap = RouteUtils.snapToRoute(lat, lng, coordinates, null, null, null, 248);
                        if (snap != null) {
                            n9.k_2 snapPoint = snap.point;
                            if (snap.distanceKm <= 0.25) {
                                position = new LatLng(((Number) snapPoint.b).doubleValue(), ((Number) snapPoint.a).doubleValue());
                                break snapped;
                            }
                        }
                    }
                    position = new LatLng(lat, lng);
                }
                if (index == o9.m_2.a0(waypoints)) {
                    fillColor = finishColorHex;
                }
                dc.h circleOptions = new dc.h(0);
                circleOptions.y0(position);
                // These circles use radius 7 with a 2.4 stroke, larger than the 5.5 / 2.0 circles
                // that buildRouteView draws for interior waypoints.
                circleOptions.q = waypointRadius;
                circleOptions.p = fillColor;
                circleOptions.r = "#181825";
                circleOptions.s = 2.4F;
                waypointManager.a(circleOptions);
            }
            index = nextIndex;
        }
        ArrayList validMarked = new ArrayList<>();
        // Marked points with fewer than two numbers are dropped first, because index 1 is read as
        // latitude and would not exist.
        for (Object item : (Iterable) markedPoints) {
            if (((List) item).size() >= 2) {
                validMarked.add(item);
            }
        }
        int markedCount = validMarked.size();
        int markedIndex = 0;
        while (markedIndex < markedCount) {
            Object item = validMarked.get(markedIndex);
            markedIndex++;
            List point = (List) item;
            dc.h circleOptions = new dc.h(0);
            circleOptions.y0(new LatLng(((Number) point.get(1)).doubleValue(), ((Number) point.get(0)).doubleValue()));
            // Marked circles have radius 6 and a zero stroke width, and no outline color is
            // assigned to them.
            circleOptions.q = 6.0F;
            circleOptions.p = "#5B6500";
            circleOptions.s = 0.0F;
            waypointManager.a(circleOptions);
        }
        ArrayList validExtra = new ArrayList<>();
        while (true) {
            Iterator emptyIterator = o9.s_2.a;
            if (!emptyIterator.hasNext()) {
                break;
            }
            Object item = emptyIterator.next();
            if (((List) item).size() >= 2) {
                validExtra.add(item);
            }
        }
        int extraCount = validExtra.size();
        int extraIndex = 0;
        while (extraIndex < extraCount) {
            Object item = validExtra.get(extraIndex);
            extraIndex++;
            List point = (List) item;
            dc.h circleOptions = new dc.h(0);
            circleOptions.y0(new LatLng(((Number) point.get(1)).doubleValue(), ((Number) point.get(0)).doubleValue()));
            circleOptions.q = waypointRadius;
            circleOptions.p = "#7B61FF";
            circleOptions.r = "#FFFFFF";
            circleOptions.s = 1.5F;
            waypointManager.a(circleOptions);
        }
    }

    /**
     * Adds km labels and pins through addRouteMarkers on fullCoordinates, and direction chevrons
     * from sampleArrows on activeCoordinates. Nothing happens when fullCoordinates has fewer than
     * two points, even if activeCoordinates has more. The two steps sit in separate try blocks, so
     * a label failure reported to j0.e_2.t still lets the chevrons be drawn.
     */
    public static void drawRoute(dc.g_2 chevronManager, dc.g_2 markerManager, List fullCoordinates,
            List activeCoordinates, Context context, org.maplibre.android.maps.n0_2 style, boolean showEndpoints,
            int defaults) {
        // bit 0x200 marks the endpoint flag as defaulted
        if ((defaults & 0x200) != 0) {
            showEndpoints = true;
        }
        if (fullCoordinates.size() >= 2) {
            try {
                addRouteMarkers(markerManager, fullCoordinates, context, style, showEndpoints);
            } catch (Throwable th) {
                j0.e_2.t(th);
            }
            try {
                // chevronManager.b() runs before the new chevrons are added, mirroring the
                // manager.b() call at the start of addRouteMarkers for the label manager.
                chevronManager.b();
                for (ChevronSample sample : (List<ChevronSample>) sampleArrows(activeCoordinates)) {
                    dc.r_2 symbolOptions = new dc.r_2();
                    symbolOptions.y0(new LatLng(sample.lat, sample.lng));
                    symbolOptions.q = "nav-direction-chevron";
                    // The segment bearing from sampleArrows goes in r, next to the chevron image
                    // id in q.
                    symbolOptions.r = sample.bearing;
                    symbolOptions.t = "center";
                    chevronManager.a(symbolOptions);
                }
            } catch (Throwable th) {
                j0.e_2.t(th);
            }
        }
    }

    /**
     * Composable for the route planning map. It remembers one map view from createMapView, holders
     * for the annotation state and style, and a counter. It hosts the view through
     * androidx.compose.ui.viewinterop.a_2.b with a MapViewFactory and a RouteMapUpdate rebuilt
     * when route inputs change. A RouteMapDisposable is tied to the map view, a RouteStyleEffect
     * is keyed on the map and styleUrl, drawMapView handles inset padding, and MapViewLifecycle
     * registers the view's context and lifecycle-owner effects.
     */
    public static final void RouteMap(List waypoints, List routeCoordinates, String styleUrl, RouteGeoJsonDto routeGeoJson,
            List elevationProfile, List surfaceBreakdown, SurfaceStyle colorMode, String solidColorHex,
            String casingColorHex, String finishColorHex, int topInset, int bottomInset, List markedPoints,
            List poiItems, aa.c_2 onPoiClick, List windSlices, List windArrows, List lastTrackCoordinates,
            int fitRequest, aa.e_2 onMapLongClick, aa.e_2 onMapClick, b1.o_2 modifier, p0.p_2 composer, int changed) {
        p0.p0_2 policy = p0.p0_2.f;
        composer.Y(-1233444005);
        // Each compared input sets 4 in its own bit group when composer.i or composer.g reports it
        // as different, and 2 otherwise. Later checks such as topInsetBits == 4 read those groups
        // back.
        int dirty = changed | (composer.i(waypoints) ? 4 : 2);
        int dirty1 = dirty | (composer.i(routeCoordinates) ? 32 : 16);
        int dirty2 = dirty1 | (composer.g(styleUrl) ? 256 : 128) | (composer.i(routeGeoJson) ? 2048 : 1024)
                | (composer.i(elevationProfile) ? 16384 : 8192) | (composer.i(surfaceBreakdown) ? 131072 : 65536)
                | 0x36c80000;
        int dirty3 = 0x30c00 | (composer.e(topInset) ? 4 : 2) | (composer.e(bottomInset) ? 32 : 16)
                | (composer.i(markedPoints) ? 256 : 128) | (composer.i(poiItems) ? 16384 : 8192)
                | (composer.i(windSlices) ? 1048576 : 524288) | (composer.i(windArrows) ? 8388608 : 4194304)
                | (composer.i(lastTrackCoordinates) ? 67108864 : 33554432)
                | (composer.e(fitRequest) ? 536870912 : 268435456);
        int dirty4 = 0x186 | (composer.i(onMapClick) ? 32 : 16);
        SurfaceStyle resolvedColorMode;
        String resolvedSolid;
        String resolvedCasing;
        String resolvedFinish;
        if ((dirty2 & 0x12492493) == 306783378 && (dirty3 & 0x12492493) == 306783378 && (dirty4 & 0x93) == 146
                && composer.D()) {
            composer.R();
            resolvedColorMode = colorMode;
            resolvedSolid = solidColorHex;
            resolvedCasing = casingColorHex;
            resolvedFinish = finishColorHex;
        } else {
            composer.T();
            int dirtyDefaults;
            // Unless the (changed & 1) test and composer.B() send control into the first branch,
            // the caller's color mode and three color strings are replaced. The mode comes from
            // RouteStyleDefaults.localColorMode, and the colors become solid "#D97706", casing
            // "#11111B" and finish "#F38BA8".
            if ((changed & 1) != 0 && !composer.B()) {
                composer.R();
                resolvedSolid = solidColorHex;
                resolvedCasing = casingColorHex;
                resolvedFinish = finishColorHex;
                dirtyDefaults = dirty2 & ~0x380000;
                resolvedColorMode = colorMode;
            } else {
                resolvedColorMode = (SurfaceStyle) p0.d_2.y(RouteStyleDefaults.localColorMode, composer).getValue();
                resolvedSolid = "#D97706";
                resolvedFinish = "#F38BA8";
                dirtyDefaults = dirty2 & ~0x380000;
                resolvedCasing = "#11111B";
            }
            composer.r();
            Context context = (Context) composer.l(AndroidCompositionLocals_androidKt.b);
            // MapLibre.getInstance(context) runs before any map view is created, which MapLibre
            // requires before its views can be constructed.
            MapLibre.getInstance(context);
            p0.v0_2 longClickState = p0.d_2.S(onMapLongClick, composer);
            p0.v0_2 mapClickState = p0.d_2.S(onMapClick, composer);
            p0.v0_2 poiClickState = p0.d_2.S(onPoiClick, composer);
            composer.W(330278917);
            Object remembered = composer.M();
            p0.p0_2 empty = p0.l_2.a;
            // These holders are created only while the slot still holds the sentinel, so the same
            // annotation and style holders survive every recomposition. Both start out holding
            // null.
            if (remembered == empty) {
                remembered = p0.d_2.O(null, policy);
                composer.g0(remembered);
            }
            p0.v0_2 annotationStateHolder = (p0.v0_2) remembered;
            composer.q(false);
            composer.W(330281652);
            Object rememberedStyle = composer.M();
            if (rememberedStyle == empty) {
                rememberedStyle = p0.d_2.O(null, policy);
                composer.g0(rememberedStyle);
            }
            p0.v0_2 styleHolder = (p0.v0_2) rememberedStyle;
            composer.q(false);
            composer.W(330283604);
            Object rememberedView = composer.M();
            // The map view is created on the first pass only; every later pass gets the same
            // instance. The factory, disposable and style effect are therefore keyed on this one
            // view.
            if (rememberedView == empty) {
                rememberedView = createMapView(context);
                composer.g0(rememberedView);
            }
            org.maplibre.android.maps.h0_2 mapView = (org.maplibre.android.maps.h0_2) rememberedView;
            composer.q(false);
            composer.W(330285803);
            Object rememberedCounter = composer.M();
            if (rememberedCounter == empty) {
                rememberedCounter = p0.d_2.N(0);
                composer.g0(rememberedCounter);
            }
            p0.a1_2 renderCounter = (p0.a1_2) rememberedCounter;
            composer.q(false);
            b1.o_2 fillModifier = modifier.f(androidx.compose.foundation.layout.c_2.c);
            composer.W(330288021);
            boolean viewChanged = composer.i(mapView);
            Object rememberedFactory = composer.M();
            if (viewChanged || rememberedFactory == empty) {
                rememberedFactory = new MapViewFactory(mapView, 0);
                composer.g0(rememberedFactory);
            }
            aa.c_2 factory = (aa.c_2) rememberedFactory;
            composer.q(false);
            composer.W(330290377);
            boolean inputsChanged = composer.i(context) | composer.i(waypoints) | composer.i(routeCoordinates)
                    | composer.i(routeGeoJson) | composer.i(elevationProfile) | composer.i(surfaceBreakdown)
                    | composer.g(resolvedColorMode) | composer.i(markedPoints);
            o9.t_2 emptyList = o9.t_2.a;
            boolean inputsChanged1 = inputsChanged | composer.i(emptyList) | composer.i(poiItems)
                    | composer.i(windSlices) | composer.i(windArrows);
            // topInsetBits and bottomInsetBits isolate the two inset groups. The cached objects
            // below test them against 4 and 32, the values set when composer.e reported a
            // difference.
            int topInsetBits = dirty3 & 0xe;
            int bottomInsetBits = dirty3 & 0x70;
            // The update callback is rebuilt when the fitRequest group reads as changed, or when
            // any route input, either inset, or lastTrackCoordinates differs. A new fitRequest
            // value alone is enough to produce a new RouteMapUpdate.
            boolean updateChanged = (dirty3 & 0x70000000) == 536870912 | (inputsChanged1 | topInsetBits == 4
                    | bottomInsetBits == 32 | composer.i(lastTrackCoordinates));
            Object rememberedUpdate = composer.M();
            if (updateChanged || rememberedUpdate == empty) {
                RouteMapUpdate update = new RouteMapUpdate(annotationStateHolder, context, waypoints, routeCoordinates,
                        routeGeoJson, elevationProfile, surfaceBreakdown, resolvedColorMode, resolvedSolid,
                        resolvedCasing, resolvedFinish, markedPoints, poiItems, windSlices, windArrows, topInset,
                        bottomInset, lastTrackCoordinates, fitRequest, renderCounter);
                composer.g0(update);
                rememberedUpdate = update;
            }
            aa.c_2 update = (aa.c_2) rememberedUpdate;
            composer.q(false);
            androidx.compose.ui.viewinterop.a_2.b(factory, fillModifier, update, composer, 0, 0);
            composer.W(330342545);
            // The disposable is rebuilt when the map view, any click-callback holder, the styleUrl
            // group, or any drawn input changes. Its constructor receives every current value and
            // holder from this pass.
            boolean disposeChanged = composer.i(mapView) | composer.g(longClickState);
            int styleUrlBits = dirtyDefaults & 0x380;
            boolean disposableChanged = disposeChanged | styleUrlBits == 256 | composer.i(context)
                    | composer.g(poiClickState) | composer.g(mapClickState) | composer.i(waypoints)
                    | composer.i(routeCoordinates) | composer.i(routeGeoJson) | composer.i(elevationProfile)
                    | composer.i(surfaceBreakdown) | composer.g(resolvedColorMode) | composer.i(markedPoints)
                    | composer.i(emptyList) | composer.i(poiItems) | composer.i(windSlices) | composer.i(windArrows)
                    | topInsetBits == 4 | bottomInsetBits == 32;
            Object rememberedDisposable = composer.M();
            if (disposableChanged || rememberedDisposable == empty) {
                rememberedDisposable = new RouteMapDisposable(topInset, bottomInset, routeGeoJson, context,
                        resolvedColorMode, styleUrl, resolvedSolid, resolvedCasing, resolvedFinish, waypoints,
                        routeCoordinates, elevationProfile, surfaceBreakdown, markedPoints, poiItems, windSlices,
                        windArrows, mapView, styleHolder, longClickState, annotationStateHolder, poiClickState,
                        mapClickState);
                composer.g0(rememberedDisposable);
            }
            aa.c_2 disposable = (aa.c_2) rememberedDisposable;
            composer.q(false);
            p0.d_2.c(mapView, disposable, composer);
            // map stays null until the annotation holder has a value. The style effect is keyed on
            // that map and styleUrl, so it is registered again once the map appears and again
            // whenever the style URL changes.
            AnnotationState annotationState = (AnnotationState) annotationStateHolder.getValue();
            org.maplibre.android.maps.w_2 map = annotationState != null ? annotationState.map : null;
            composer.W(330529227);
            boolean styleChanged = topInsetBits == 4 | (styleUrlBits == 256 | composer.i(context)
                    | composer.i(waypoints) | composer.i(routeCoordinates) | composer.i(routeGeoJson)
                    | composer.i(elevationProfile) | composer.i(surfaceBreakdown) | composer.g(resolvedColorMode)
                    | composer.i(markedPoints) | composer.i(emptyList) | composer.i(poiItems) | composer.i(windSlices)
                    | composer.i(windArrows) | composer.i(mapView)) | bottomInsetBits == 32;
            Object rememberedStyleEffect = composer.M();
            if (styleChanged || rememberedStyleEffect == empty) {
                rememberedStyleEffect = new RouteStyleEffect(annotationStateHolder, styleHolder, styleUrl, context,
                        waypoints, routeCoordinates, routeGeoJson, elevationProfile, surfaceBreakdown,
                        resolvedColorMode, resolvedSolid, resolvedCasing, resolvedFinish, markedPoints, poiItems,
                        windSlices, windArrows, mapView, topInset, bottomInset, null);
                composer.g0(rememberedStyleEffect);
            }
            aa.e_2 styleEffect = (aa.e_2) rememberedStyleEffect;
            composer.q(false);
            p0.d_2.g(map, styleUrl, styleEffect, composer);
            AnnotationState currentState = (AnnotationState) annotationStateHolder.getValue();
            // drawMapView gets the two inset groups shifted from dirty3 into the positions of its
            // own parameters.
            drawMapView(currentState != null ? currentState.map : null, context, topInset, bottomInset, composer,
                    dirty3 << 6 & 0x1f80);
            MapViewLifecycle(mapView, composer, 0);
        }
        // RouteMapRecompose receives the resolved color mode and colors rather than the raw
        // arguments, so a restart reuses the values chosen in this pass.
        p0.m1_2 scope = composer.v();
        if (scope != null) {
            scope.d = new RouteMapRecompose(waypoints, routeCoordinates, styleUrl, routeGeoJson, elevationProfile,
                    surfaceBreakdown, resolvedColorMode, resolvedSolid, resolvedCasing, resolvedFinish, topInset,
                    bottomInset, markedPoints, poiItems, onPoiClick, windSlices, windArrows, lastTrackCoordinates,
                    fitRequest, onMapLongClick, onMapClick, modifier, changed);
        }
    }

    /**
     * Composable for the navigation map that follows a track. It derives the track's coordinates,
     * color, per-segment colors and a heading, then creates the map view once with a
     * TrackMapReadyCallback. Separate keyed effects handle the style, annotations, render mode,
     * route drawing, highlight, disposal and camera fit. FollowCamera gets the position, heading,
     * zoom inputs and saved state, and runs its own keyed task.
     */
    public static final void TrackNavigationMap(TrackDto track, String styleUrl, n9.k_2 position, b1.o_2 modifier,
            Float bearing, boolean overviewMode, boolean followMode, boolean fitRoute, TravelMode travelMode,
            List coordinatesOverride, Integer speed, double zoomBias, List highlightCoordinates, List annotations,
            aa.c_2 onCameraChange, aa.e_2 onMapClick, aa.c_2 onFollowChange, int cameraRequest, p0.p_2 composer,
            int changed) {
        List bearingSource = coordinatesOverride;
        p0.p0_2 policy = p0.p0_2.f;
        composer.Y(959704392);
        int dirty = changed | (composer.i(track) ? 4 : 2) | (composer.g(styleUrl) ? 32 : 16)
                | (composer.g(position) ? 256 : 128) | (composer.g(bearing) ? 16384 : 8192)
                | (composer.h(overviewMode) ? 131072 : 65536);
        int dirty1 = dirty | (composer.h(followMode) ? 1048576 : 524288);
        int dirty2 = dirty1 | (composer.h(fitRoute) ? 8388608 : 4194304) | (composer.g(travelMode) ? 67108864 : 33554432)
                | (composer.i(coordinatesOverride) ? 536870912 : 268435456);
        int dirty3 = 0x6000 | (composer.g(speed) ? 4 : 2) | (composer.c(zoomBias) ? 32 : 16)
                | (composer.i(highlightCoordinates) ? 256 : 128) | (composer.i(annotations) ? 2048 : 1024)
                | (composer.i(onMapClick) ? 131072 : 65536) | (composer.i(onFollowChange) ? 1048576 : 524288)
                | (composer.e(cameraRequest) ? 8388608 : 4194304);
        if ((dirty2 & 0x12492493) == 306783378 && (dirty3 & 0x492493) == 4793490 && composer.D()) {
            composer.R();
        } else {
            composer.T();
            if ((changed & 1) != 0 && !composer.B()) {
                composer.R();
            }
            composer.r();
            Context context = (Context) composer.l(AndroidCompositionLocals_androidKt.b);
            MapLibre.getInstance(context);
            composer.W(1156865664);
            boolean trackChanged = composer.g(track);
            Object rememberedCoordinates = composer.M();
            p0.p0_2 empty = p0.l_2.a;
            if (trackChanged || rememberedCoordinates == empty) {
                rememberedCoordinates = TracksUiKt.trackCoordinates(track);
                composer.g0(rememberedCoordinates);
            }
            List trackCoordinates = (List) rememberedCoordinates;
            composer.q(false);
            composer.W(1156867913);
            boolean colorChanged = composer.g(track);
            Object rememberedColor = composer.M();
            if (colorChanged || rememberedColor == empty) {
                // The color precedence is the track's own color, then the TrackColors.TYPE_COLORS
                // entry for track.type, then "#D97706". A track with no color and a type missing
                // from the map gets the last value.
                rememberedColor = track.color;
                if (rememberedColor == null) {
                    rememberedColor = (String) ((Map) TrackColors.TYPE_COLORS).get(track.type);
                    if (rememberedColor == null) {
                        rememberedColor = "#D97706";
                    }
                }
                composer.g0(rememberedColor);
            }
            String trackColor = (String) rememberedColor;
            composer.q(false);
            j2_2 colorModeState = p0.d_2.y(RouteStyleDefaults.localColorMode, composer);
            SurfaceStyle colorMode = (SurfaceStyle) colorModeState.getValue();
            composer.W(1156874445);
            boolean segmentInputsChanged = composer.g(track) | composer.g(trackCoordinates) | composer.g(trackColor);
            boolean segmentsChanged = composer.g(colorMode) | segmentInputsChanged;
            Object rememberedSegments = composer.M();
            // Segment colors are recomputed only when the track, its coordinates, its color or the
            // color mode changes. track.stats must be non-null here because its fields are read
            // directly.
            if (segmentsChanged || rememberedSegments == empty) {
                RouteGeoJsonDto routeGeoJson = track.routeGeoJson;
                RouteStatsDto stats = track.stats;
                rememberedSegments = segmentColors(trackCoordinates, routeGeoJson, stats.elevationProfile,
                        stats.surfaceBreakdown, trackColor, (SurfaceStyle) colorModeState.getValue());
                composer.g0(rememberedSegments);
            }
            List segmentColors = (List) rememberedSegments;
            composer.q(false);
            composer.W(1156888530);
            boolean bearingChanged = composer.g(coordinatesOverride) | composer.g(trackCoordinates);
            Object rememberedBearing = composer.M();
            if (bearingChanged || rememberedBearing == empty) {
                // A non-null coordinatesOverride is used as the bearing source; otherwise the
                // track's own coordinates are.
                if (coordinatesOverride == null) {
                    bearingSource = trackCoordinates;
                }
                // bearing of the first segment longer than 3 m
                Float initialBearing = null;
                // Points within 3 m of the first one are passed over, so a near-duplicate second
                // point does not decide the direction. If every point is that close, or there are
                // fewer than two points, the bearing stays null.
                if (bearingSource.size() >= 2) {
                    List first = (List) o9.l_2.q0(bearingSource);
                    int size = bearingSource.size();
                    for (int index = 1; index < size; index++) {
                        List candidate = (List) bearingSource.get(index);
                        if (approxDistanceKm(((Number) first.get(1)).doubleValue(), ((Number) first.get(0)).doubleValue(),
                                ((Number) candidate.get(1)).doubleValue(), ((Number) candidate.get(0)).doubleValue())
                                > 0.003) {
                            initialBearing = bearingDegrees(((Number) first.get(1)).doubleValue(),
                                    ((Number) first.get(0)).doubleValue(), ((Number) candidate.get(1)).doubleValue(),
                                    ((Number) candidate.get(0)).doubleValue());
                            break;
                        }
                    }
                }
                rememberedBearing = initialBearing;
                composer.g0(rememberedBearing);
            }
            Float routeBearing = (Float) rememberedBearing;
            composer.q(false);
            composer.W(1810688321);
            composer.W(1019343276);
            Object rememberedHeading = composer.M();
            if (rememberedHeading == empty) {
                rememberedHeading = p0.d_2.O(null, policy);
                composer.g0(rememberedHeading);
            }
            j2_2 headingState = (p0.v0_2) rememberedHeading;
            composer.q(false);
            composer.W(1019347686);
            boolean contextChanged = composer.i(context);
            Object rememberedHeadingEffect = composer.M();
            if (contextChanged || rememberedHeadingEffect == empty) {
                rememberedHeadingEffect = new MapContextCallback(context, headingState, 4);
                composer.g0(rememberedHeadingEffect);
            }
            aa.c_2 headingEffect = (aa.c_2) rememberedHeadingEffect;
            composer.q(false);
            p0.d_2.c(context, headingEffect, composer);
            Float heading = (Float) headingState.getValue();
            composer.q(false);
            // The heading precedence is the explicit bearing argument, then the route's initial
            // bearing, then the value in headingState. For a null bearing and a routeBearing of
            // 42.0, the heading is 42.0 even when headingState holds a value.
            if (bearing == null) {
                if (routeBearing != null) {
                    heading = routeBearing;
                }
            } else {
                heading = bearing;
            }
            p0.v0_2 positionState = p0.d_2.S(position, composer);
            p0.v0_2 headingValueState = p0.d_2.S(heading, composer);
            p0.v0_2 followState = p0.d_2.S(followMode, composer);
            p0.v0_2 cameraChangeState = p0.d_2.S(onCameraChange, composer);
            p0.v0_2 mapClickState = p0.d_2.S(onMapClick, composer);
            Object[] noInputs = new Object[0];
            composer.W(1156908615);
            Object rememberedInitial = composer.M();
            if (rememberedInitial == empty) {
                rememberedInitial = new DefaultsSupplier(15);
                composer.g0(rememberedInitial);
            }
            aa.a_2 initialValue = (aa.a_2) rememberedInitial;
            composer.q(false);
            // savedState comes from u3.b_2.C with no keys and a DefaultsSupplier(15) as its
            // initial value. The same object is passed to both the ready callback and
            // FollowCamera.
            p0.v0_2 savedState = (p0.v0_2) u3.b_2.C(noInputs, null, initialValue, composer, 3072, 6);
            composer.W(1156910201);
            Object rememberedTime = composer.M();
            if (rememberedTime == empty) {
                // createdAt is read once, on the first pass, and reused afterwards. It is handed
                // to TrackMapReadyCallback.
                rememberedTime = SystemClock.elapsedRealtime();
                composer.g0(rememberedTime);
            }
            long createdAt = ((Number) rememberedTime).longValue();
            composer.q(false);
            composer.W(1156912286);
            Object rememberedMap = composer.M();
            if (rememberedMap == empty) {
                rememberedMap = p0.d_2.O(null, policy);
                composer.g0(rememberedMap);
            }
            p0.v0_2 mapHolder = (p0.v0_2) rememberedMap;
            composer.q(false);
            composer.W(1156914649);
            Object rememberedStyle = composer.M();
            if (rememberedStyle == empty) {
                rememberedStyle = p0.d_2.O(null, policy);
                composer.g0(rememberedStyle);
            }
            p0.v0_2 styleHolder = (p0.v0_2) rememberedStyle;
            composer.q(false);
            composer.W(1156916811);
            Object rememberedAnnotations = composer.M();
            if (rememberedAnnotations == empty) {
                rememberedAnnotations = p0.d_2.O(null, policy);
                composer.g0(rememberedAnnotations);
            }
            p0.v0_2 annotationHolder = (p0.v0_2) rememberedAnnotations;
            composer.q(false);
            composer.W(1156919703);
            Object rememberedRoute = composer.M();
            if (rememberedRoute == empty) {
                rememberedRoute = p0.d_2.O(null, policy);
                composer.g0(rememberedRoute);
            }
            p0.v0_2 routeLayerHolder = (p0.v0_2) rememberedRoute;
            composer.q(false);
            composer.W(1156921753);
            Object rememberedHighlight = composer.M();
            if (rememberedHighlight == empty) {
                rememberedHighlight = p0.d_2.O(null, policy);
                composer.g0(rememberedHighlight);
            }
            p0.v0_2 highlightHolder = (p0.v0_2) rememberedHighlight;
            composer.q(false);
            composer.W(1156924020);
            Object rememberedMarkers = composer.M();
            if (rememberedMarkers == empty) {
                rememberedMarkers = p0.d_2.O(null, policy);
                composer.g0(rememberedMarkers);
            }
            p0.v0_2 markerHolder = (p0.v0_2) rememberedMarkers;
            composer.q(false);
            composer.W(1156929269);
            Object rememberedView = composer.M();
            // The view and its ready callback are built only once. The callback captures holders
            // and p0.d_2.S results for values that change later, and captures the styleUrl and
            // trackCoordinates exactly as they were on this first pass.
            if (rememberedView == empty) {
                RouteMapView routeMapView = createMapView(context);
                TrackMapReadyCallback readyCallback = new TrackMapReadyCallback(mapHolder, styleHolder, styleUrl,
                        createdAt, annotationHolder, context, routeMapView, trackCoordinates, savedState,
                        onFollowChange, positionState, headingValueState, followState, cameraChangeState,
                        mapClickState);
                routeMapView.a(readyCallback);
                composer.g0(routeMapView);
                rememberedView = routeMapView;
            }
            org.maplibre.android.maps.h0_2 mapView = (org.maplibre.android.maps.h0_2) rememberedView;
            composer.q(false);
            Object mapValue = mapHolder.getValue();
            composer.W(1157001819);
            boolean styleInputsChanged = (dirty2 & 0x70) == 32 | composer.i(context) | composer.i(trackCoordinates);
            int followBits = dirty2 & 0x380000 ^ 0x180000;
            boolean followChanged;
            if ((followBits <= 1048576 || !composer.h(followMode)) && (dirty2 & 0x180000) != 1048576) {
                followChanged = false;
            } else {
                followChanged = true;
            }
            boolean styleChanged = styleInputsChanged | followChanged | composer.g(positionState)
                    | composer.g(headingValueState) | composer.g(followState);
            Object rememberedStyleEffect = composer.M();
            if (styleChanged || rememberedStyleEffect == empty) {
                rememberedStyleEffect = new TrackStyleEffect(mapHolder, styleHolder, styleUrl, context,
                        annotationHolder, trackCoordinates, followMode, positionState, headingValueState, followState,
                        null);
                composer.g0(rememberedStyleEffect);
            }
            aa.e_2 styleEffect = (aa.e_2) rememberedStyleEffect;
            composer.q(false);
            // The style effect is keyed on mapHolder's current value and styleUrl. It is first
            // registered with a null map and registered again once the map arrives.
            p0.d_2.g(mapValue, styleUrl, styleEffect, composer);
            Object annotationValue = annotationHolder.getValue();
            composer.W(1157044515);
            boolean annotationsChanged = composer.i(annotations);
            Object rememberedAnnotationEffect = composer.M();
            if (annotationsChanged || rememberedAnnotationEffect == empty) {
                rememberedAnnotationEffect = new ValueEffect(annotationHolder, annotations, null);
                composer.g0(rememberedAnnotationEffect);
            }
            aa.e_2 annotationEffect = (aa.e_2) rememberedAnnotationEffect;
            composer.q(false);
            // Annotation changes reach the map through a ValueEffect keyed on the annotation
            // holder's value and the annotations list.
            p0.d_2.g(annotationValue, annotations, annotationEffect, composer);
            Boolean followKey = followMode;
            composer.W(1157049604);
            boolean renderModeChanged = composer.i(mapView)
                    | (followBits > 1048576 && composer.h(followMode) || (dirty2 & 0x180000) == 1048576);
            Object rememberedRenderMode = composer.M();
            if (renderModeChanged || rememberedRenderMode == empty) {
                rememberedRenderMode = new RenderModeEffect(mapView, followMode, null, 2);
                composer.g0(rememberedRenderMode);
            }
            aa.e_2 renderModeEffect = (aa.e_2) rememberedRenderMode;
            composer.q(false);
            // RenderModeEffect is keyed on the map view and followMode, so switching follow mode
            // on or off registers it again.
            p0.d_2.g(mapView, followKey, renderModeEffect, composer);
            // The render effect is keyed on these six values, including the annotation holder's
            // value. The route is therefore first drawn once annotations exist, and redrawn after
            // a change to the coordinates, colors or follow mode.
            Object[] renderKeys = new Object[6];
            renderKeys[0] = annotationHolder.getValue();
            renderKeys[1] = coordinatesOverride;
            Boolean followValue = followMode;
            renderKeys[2] = trackCoordinates;
            renderKeys[3] = trackColor;
            renderKeys[4] = segmentColors;
            renderKeys[5] = followValue;
            composer.W(1157059726);
            boolean renderInputsChanged = composer.i(trackCoordinates) | composer.i(coordinatesOverride)
                    | composer.i(segmentColors) | composer.g(trackColor);
            boolean renderChanged = (followBits > 1048576 && composer.h(followMode) || (dirty2 & 0x180000) == 1048576)
                    | renderInputsChanged | composer.i(context);
            Object rememberedRender = composer.M();
            if (renderChanged || rememberedRender == empty) {
                rememberedRender = new TrackRenderEffect(annotationHolder, trackCoordinates, coordinatesOverride,
                        routeLayerHolder, segmentColors, trackColor, followMode, markerHolder, context, mapHolder, null);
                composer.g0(rememberedRender);
            }
            aa.e_2 renderEffect = (aa.e_2) rememberedRender;
            composer.q(false);
            p0.d_2.i(renderKeys, renderEffect, composer);
            Object annotationValue1 = annotationHolder.getValue();
            composer.W(1157146729);
            boolean highlightChanged = composer.i(highlightCoordinates) | composer.i(trackCoordinates);
            Object rememberedHighlightEffect = composer.M();
            if (highlightChanged || rememberedHighlightEffect == empty) {
                HighlightEffect highlightEffect = new HighlightEffect(annotationHolder, highlightCoordinates,
                        trackCoordinates, highlightHolder, null, 6);
                composer.g0(highlightEffect);
                rememberedHighlightEffect = highlightEffect;
            }
            aa.e_2 highlightEffect = (aa.e_2) rememberedHighlightEffect;
            composer.q(false);
            // The highlight effect is keyed on the annotation value, the highlight coordinates and
            // the track coordinates. It receives highlightHolder for what it draws.
            p0.d_2.h(annotationValue1, highlightCoordinates, trackCoordinates, highlightEffect, composer);
            composer.W(1157184442);
            boolean viewChanged = composer.i(mapView);
            Object rememberedFactory = composer.M();
            if (viewChanged || rememberedFactory == empty) {
                rememberedFactory = new MapViewFactory(mapView, 1);
                composer.g0(rememberedFactory);
            }
            aa.c_2 factory = (aa.c_2) rememberedFactory;
            composer.q(false);
            androidx.compose.ui.viewinterop.a_2.b(factory, modifier.f(androidx.compose.foundation.layout.c_2.c), null,
                    composer, 0, 4);
            composer.W(1157188459);
            boolean viewChanged1 = composer.i(mapView);
            Object rememberedDisposer = composer.M();
            if (viewChanged1 || rememberedDisposer == empty) {
                // MapViewDisposer receives the view together with the annotation, route-layer and
                // highlight holders, and is tied to mapView through p0.d_2.c.
                rememberedDisposer = new MapViewDisposer(mapView, annotationHolder, routeLayerHolder, highlightHolder);
                composer.g0(rememberedDisposer);
            }
            aa.c_2 disposer = (aa.c_2) rememberedDisposer;
            composer.q(false);
            p0.d_2.c(mapView, disposer, composer);
            // The camera effect is keyed on the view, the annotation value, fitRoute and both
            // coordinate lists. It captures position only as of the pass in which it was created.
            Object[] cameraKeys = {mapView, annotationHolder.getValue(), fitRoute, coordinatesOverride, trackCoordinates};
            composer.W(1157226131);
            int fitRouteBits = dirty2 & 0x1c00000;
            boolean cameraChanged = fitRouteBits == 8388608 | composer.i(coordinatesOverride) | composer.i(trackCoordinates)
                    | composer.i(mapView) | composer.i(context) | (dirty2 & 0x380) == 256;
            Object rememberedCamera = composer.M();
            if (cameraChanged || rememberedCamera == empty) {
                rememberedCamera = new TrackCameraEffect(fitRoute, coordinatesOverride, trackCoordinates, mapView,
                        context, position, null);
                composer.g0(rememberedCamera);
            }
            aa.e_2 cameraEffect = (aa.e_2) rememberedCamera;
            composer.q(false);
            p0.d_2.i(cameraKeys, cameraEffect, composer);
            // mapReady is true once annotationHolder has a value. FollowCamera includes it in its
            // task keys, so the camera task is registered again when annotations first appear.
            boolean mapReady = annotationHolder.getValue() != null;
            int shifted = dirty3 << 24;
            FollowCamera(context, mapView, mapReady, position, trackCoordinates, heading, overviewMode, fitRoute, speed,
                    zoomBias, travelMode, cameraRequest, savedState, onFollowChange, composer,
                    dirty2 << 3 & 0x381c00 | fitRouteBits | 0xe000000 & shifted | shifted & 0x70000000,
                    dirty2 >> 24 & 0xe | dirty3 >> 18 & 0x70 | dirty3 >> 9 & 0x1c00);
            MapViewLifecycle(mapView, composer, 0);
        }
        p0.m1_2 scope = composer.v();
        if (scope != null) {
            scope.d = new TrackNavigationMapRecompose(track, styleUrl, position, modifier, bearing, overviewMode,
                    followMode, fitRoute, travelMode, coordinatesOverride, speed, zoomBias, highlightCoordinates,
                    annotations, onCameraChange, onMapClick, onFollowChange, cameraRequest, changed);
        }
    }

    /**
     * Composable that keeps the map padding in step with the insets through two PaddingEffect
     * objects. The bottom inset uses a trailing 0 and the top inset a trailing 1, and each is
     * keyed on the map and its own inset. A null map still registers both, and because map is a
     * key, they are registered again when the map becomes available.
     */
    public static final void drawMapView(org.maplibre.android.maps.w_2 map, Context context, int topInset,
            int bottomInset, p0.p_2 composer, int changed) {
        composer.Y(-1964393043);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(map) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(context) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.e(topInset) ? 256 : 128;
        }
        int dirty1 = (changed & 0xc00) == 0 ? dirty | (composer.e(bottomInset) ? 2048 : 1024) : dirty;
        if ((dirty1 & 0x493) == 1170 && composer.D()) {
            composer.R();
        } else {
            Integer bottomKey = bottomInset;
            composer.W(-1544607424);
            boolean inputsChanged = composer.i(map) | composer.i(context);
            boolean bottomChanged = inputsChanged | (dirty1 & 0x1c00) == 2048;
            Object remembered = composer.M();
            p0.p0_2 empty = p0.l_2.a;
            if (bottomChanged || remembered == empty) {
                remembered = new PaddingEffect(map, context, bottomInset, null, 0);
                composer.g0(remembered);
            }
            aa.e_2 bottomEffect = (aa.e_2) remembered;
            composer.q(false);
            p0.d_2.g(map, bottomKey, bottomEffect, composer);
            Integer topKey = topInset;
            composer.W(-1544595593);
            boolean topChanged = composer.i(map) | composer.i(context) | (dirty1 & 0x380) == 256;
            Object remembered1 = composer.M();
            if (topChanged || remembered1 == empty) {
                PaddingEffect topEffect = new PaddingEffect(map, context, topInset, null, 1);
                composer.g0(topEffect);
                remembered1 = topEffect;
            }
            aa.e_2 topEffect = (aa.e_2) remembered1;
            composer.q(false);
            p0.d_2.g(map, topKey, topEffect, composer);
        }
        p0.m1_2 scope = composer.v();
        if (scope != null) {
            scope.d = new PaddingRecompose(map, context, topInset, bottomInset, changed, 0);
        }
    }

    /**
     * Composable that attaches two MapContextCallback effects to a map view. One is keyed on the
     * view and the current Context. The other is keyed on the view and the lifecycle owner read
     * from j4.b_2.a. Replacing the context or the owner rebuilds the matching callback.
     */
    public static final void MapViewLifecycle(org.maplibre.android.maps.h0_2 mapView, p0.p_2 composer, int changed) {
        composer.Y(1972108186);
        if ((((composer.i(mapView) ? 4 : 2) | changed) & 3) == 2 && composer.D()) {
            composer.R();
        } else {
            androidx.lifecycle.u_2 lifecycleOwner = (androidx.lifecycle.u_2) composer.l(j4.b_2.a);
            Context context = (Context) composer.l(AndroidCompositionLocals_androidKt.b);
            composer.W(934545885);
            boolean contextChanged = composer.i(mapView) | composer.i(context);
            Object remembered = composer.M();
            p0.p0_2 empty = p0.l_2.a;
            if (contextChanged || remembered == empty) {
                remembered = new MapContextCallback(context, mapView, 5);
                composer.g0(remembered);
            }
            aa.c_2 contextEffect = (aa.c_2) remembered;
            composer.q(false);
            p0.d_2.d(mapView, context, contextEffect, composer);
            composer.W(934578834);
            boolean ownerChanged = composer.i(mapView) | composer.i(lifecycleOwner);
            Object remembered1 = composer.M();
            if (ownerChanged || remembered1 == empty) {
                remembered1 = new MapContextCallback(6, lifecycleOwner, mapView);
                composer.g0(remembered1);
            }
            aa.c_2 lifecycleEffect = (aa.c_2) remembered1;
            composer.q(false);
            p0.d_2.d(mapView, lifecycleOwner, lifecycleEffect, composer);
        }
        p0.m1_2 scope = composer.v();
        if (scope != null) {
            scope.d = new MapLifecycleRecompose(mapView, changed, 4);
        }
    }

    /**
     * Composable for the main navigation screen's map. It creates the map view once with a
     * NavigationMapReadyCallback that holds the map, annotation and style holders and the click
     * callbacks, and keys a NavigationStyleEffect on the map and styleUrl. Padding, route and
     * track drawing, the selected point and location setup are handed to updateMapPadding,
     * TrackRouteEffects, SelectedPointEffect and SetupMapEffects with the current annotation
     * state. A SettingsValueSetter is tied to the view's disposal.
     */
    public static final void NavigationMap(String styleUrl, b1.o_2 modifier, int topInset, int bottomInset,
            List routePoints, TrackDto track, n9.k_2 selectedPoint, List markers, boolean locationEnabled,
            aa.c_2 onPoiClick, aa.c_2 onMapClick, aa.e_2 onMapLongClick, aa.f_2 onStyleReady, aa.c_2 onMapCreated,
            p0.p_2 composer, int changed) {
        p0.p0_2 policy = p0.p0_2.f;
        composer.Y(726673290);
        int dirty = changed | (composer.g(styleUrl) ? 4 : 2) | 0x30;
        int dirty1 = dirty | (composer.e(topInset) ? 256 : 128) | (composer.e(bottomInset) ? 2048 : 1024)
                | (composer.i(routePoints) ? 16384 : 8192) | (composer.i(track) ? 131072 : 65536)
                | (composer.g(selectedPoint) ? 1048576 : 524288) | (composer.i(markers) ? 8388608 : 4194304)
                | (composer.h(locationEnabled) ? 67108864 : 33554432) | (composer.i(onPoiClick) ? 536870912 : 268435456);
        int dirty2 = 0xc00 | (composer.i(onMapClick) ? 4 : 2) | (composer.i(onMapLongClick) ? 32 : 16)
                | (composer.i(onStyleReady) ? 256 : 128);
        b1.o_2 resolvedModifier;
        if ((0x12492493 & dirty1) == 306783378 && (dirty2 & 0x493) == 1170 && composer.D()) {
            composer.R();
            resolvedModifier = modifier;
        } else {
            Context context = (Context) composer.l(AndroidCompositionLocals_androidKt.b);
            MapLibre.getInstance(context);
            p0.v0_2 longClickState = p0.d_2.S(onMapLongClick, composer);
            p0.v0_2 mapClickState = p0.d_2.S(onMapClick, composer);
            p0.v0_2 poiClickState = p0.d_2.S(onPoiClick, composer);
            p0.v0_2 styleReadyState = p0.d_2.S(onStyleReady, composer);
            composer.W(-1522171333);
            Object remembered = composer.M();
            p0.p0_2 empty = p0.l_2.a;
            if (remembered == empty) {
                remembered = p0.d_2.O(null, policy);
                composer.g0(remembered);
            }
            p0.v0_2 mapHolder = (p0.v0_2) remembered;
            composer.q(false);
            composer.W(-1522168952);
            Object remembered1 = composer.M();
            if (remembered1 == empty) {
                remembered1 = p0.d_2.O(null, policy);
                composer.g0(remembered1);
            }
            p0.v0_2 annotationHolder = (p0.v0_2) remembered1;
            composer.q(false);
            composer.W(-1522166186);
            Object remembered2 = composer.M();
            if (remembered2 == empty) {
                remembered2 = p0.d_2.O(null, policy);
                composer.g0(remembered2);
            }
            p0.v0_2 styleHolder = (p0.v0_2) remembered2;
            composer.q(false);
            composer.W(-1522162698);
            Object rememberedView = composer.M();
            if (rememberedView == empty) {
                RouteMapView routeMapView = createMapView(context);
                NavigationMapReadyCallback readyCallback = new NavigationMapReadyCallback(mapHolder, onMapCreated,
                        styleHolder, styleUrl, styleReadyState, annotationHolder, context, routeMapView, poiClickState,
                        mapClickState, longClickState);
                routeMapView.a(readyCallback);
                composer.g0(routeMapView);
                rememberedView = routeMapView;
            }
            org.maplibre.android.maps.h0_2 mapView = (org.maplibre.android.maps.h0_2) rememberedView;
            composer.q(false);
            Object mapValue = mapHolder.getValue();
            composer.W(-1522118944);
            boolean styleChanged = (dirty1 & 0xe) == 4 | composer.i(context) | composer.i(mapView)
                    | composer.g(poiClickState) | composer.g(mapClickState) | composer.g(longClickState);
            Object rememberedStyleEffect = composer.M();
            if (styleChanged || rememberedStyleEffect == empty) {
                NavigationStyleEffect styleEffect = new NavigationStyleEffect(mapHolder, styleHolder, styleUrl,
                        annotationHolder, context, mapView, poiClickState, mapClickState, longClickState, null);
                composer.g0(styleEffect);
                rememberedStyleEffect = styleEffect;
            }
            aa.e_2 styleEffect = (aa.e_2) rememberedStyleEffect;
            composer.q(false);
            p0.d_2.g(mapValue, styleUrl, styleEffect, composer);
            updateMapPadding((org.maplibre.android.maps.w_2) mapHolder.getValue(), context, topInset, bottomInset,
                    composer, dirty1 & 0x1f80);
            // The annotation state is read from the holder on each pass and cast to
            // MapScreenAnnotationState. It is null while the holder is empty, and the child
            // composables key their effects on it.
            TrackRouteEffects((MapScreenAnnotationState) annotationHolder.getValue(), context, routePoints, track, markers,
                    composer, dirty1 >> 6 & 0x1f80 | dirty1 >> 9 & 0xe000);
            SelectedPointEffect((MapScreenAnnotationState) annotationHolder.getValue(), selectedPoint, composer,
                    dirty1 >> 15 & 0x70);
            SetupMapEffects((MapScreenAnnotationState) annotationHolder.getValue(), context, locationEnabled, composer,
                    dirty1 >> 18 & 0x380);
            composer.W(-1522071785);
            boolean viewChanged = composer.i(mapView);
            Object rememberedFactory = composer.M();
            if (viewChanged || rememberedFactory == empty) {
                rememberedFactory = new MapViewFactory(mapView, 2);
                composer.g0(rememberedFactory);
            }
            aa.c_2 factory = (aa.c_2) rememberedFactory;
            composer.q(false);
            // The hosted view is given androidx.compose.foundation.layout.c_2.c as its modifier,
            // not the modifier argument.
            androidx.compose.ui.viewinterop.a_2.b(factory, androidx.compose.foundation.layout.c_2.c, null, composer, 0, 4);
            MapViewLifecycle(mapView, composer, 0);
            composer.W(-1522068103);
            Object rememberedDispose = composer.M();
            if (rememberedDispose == empty) {
                rememberedDispose = new SettingsValueSetter(annotationHolder, 9);
                composer.g0(rememberedDispose);
            }
            aa.c_2 disposeEffect = (aa.c_2) rememberedDispose;
            composer.q(false);
            p0.d_2.c(mapView, disposeEffect, composer);
            // Whenever the body runs, resolvedModifier becomes b1.l_2.a. That value, not the
            // caller's modifier, is what NavigationMapRecompose stores.
            resolvedModifier = b1.l_2.a;
        }
        p0.m1_2 scope = composer.v();
        if (scope != null) {
            scope.d = new NavigationMapRecompose(styleUrl, resolvedModifier, topInset, bottomInset, routePoints, track,
                    selectedPoint, markers, locationEnabled, onPoiClick, onMapClick, onMapLongClick, onStyleReady,
                    onMapCreated, changed);
        }
    }

    /**
     * Composable for the track detail screen. It derives the track's coordinates, waypoints and
     * color, keeps holders for the map, style, annotations, highlight, marked and selected points
     * and the annotation layer, and creates the map view once with a DetailMapReadyCallback. A
     * DetailStyleEffect follows style changes, LocationPuckEffects gets the location flags,
     * DetailCameraEffect fits the track, and DetailMapUpdate applies the color mode, selection,
     * highlight and marks through the hosted view.
     */
    public static final void TrackDetailMap(TrackDto track, String styleUrl, b1.o_2 modifier, n9.k_2 selectedPoint,
            List highlightCoordinates, List markedPoints, List annotations, aa.c_2 onMapClick, aa.a_2 onMapReady,
            int topInset, int bottomInset, boolean locationEnabled, int locationMode, SurfaceStyle colorMode,
            p0.p_2 composer, int changed) {
        p0.p0_2 policy = p0.p0_2.f;
        composer.Y(-1534577561);
        int dirty = (changed & 6) == 0 ? (composer.i(track) ? 4 : 2) | changed : changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(styleUrl) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(selectedPoint) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.i(highlightCoordinates) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.i(markedPoints) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.i(annotations) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.i(onMapClick) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.i(onMapReady) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= composer.e(topInset) ? 536870912 : 268435456;
        }
        int dirty1 = 0x400 | ((composer.e(bottomInset) ? 4 : 2) | (composer.h(locationEnabled) ? 32 : 16)
                | (composer.e(locationMode) ? 256 : 128));
        SurfaceStyle resolvedColorMode;
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x493) == 1170 && composer.D()) {
            composer.R();
            resolvedColorMode = colorMode;
        } else {
            composer.T();
            int dirtyDefaults;
            // As in RouteMap, when the first branch is not taken, the passed colorMode is replaced
            // by the RouteStyleDefaults.localColorMode value.
            if ((changed & 1) != 0 && !composer.B()) {
                composer.R();
                dirtyDefaults = dirty1 & ~0x1c00;
                resolvedColorMode = colorMode;
            } else {
                resolvedColorMode = (SurfaceStyle) p0.d_2.y(RouteStyleDefaults.localColorMode, composer).getValue();
                dirtyDefaults = dirty1 & ~0x1c00;
            }
            composer.r();
            Context context = (Context) composer.l(AndroidCompositionLocals_androidKt.b);
            MapLibre.getInstance(context);
            p0.v0_2 mapClickState = p0.d_2.S(onMapClick, composer);
            p0.v0_2 mapReadyState = p0.d_2.S(onMapReady, composer);
            composer.W(1713303808);
            boolean trackChanged = composer.g(track);
            Object rememberedCoordinates = composer.M();
            p0.p0_2 empty = p0.l_2.a;
            if (trackChanged || rememberedCoordinates == empty) {
                rememberedCoordinates = TracksUiKt.trackCoordinates(track);
                composer.g0(rememberedCoordinates);
            }
            List trackCoordinates = (List) rememberedCoordinates;
            composer.q(false);
            composer.W(1713306034);
            boolean trackChanged1 = composer.g(track);
            Object rememberedWaypoints = composer.M();
            if (trackChanged1 || rememberedWaypoints == empty) {
                rememberedWaypoints = track.waypoints;
                composer.g0(rememberedWaypoints);
            }
            List trackWaypoints = (List) rememberedWaypoints;
            composer.q(false);
            composer.W(1713308125);
            boolean trackChanged2 = composer.g(track);
            Object rememberedColor = composer.M();
            if (trackChanged2 || rememberedColor == empty) {
                rememberedColor = track.color;
                if (rememberedColor == null) {
                    rememberedColor = (String) ((Map) TrackColors.TYPE_COLORS).get(track.type);
                    if (rememberedColor == null) {
                        rememberedColor = "#D97706";
                    }
                }
                composer.g0(rememberedColor);
            }
            String trackColor = (String) rememberedColor;
            composer.q(false);
            composer.W(1713312350);
            Object rememberedMap = composer.M();
            if (rememberedMap == empty) {
                rememberedMap = p0.d_2.O(null, policy);
                composer.g0(rememberedMap);
            }
            p0.v0_2 mapHolder = (p0.v0_2) rememberedMap;
            composer.q(false);
            composer.W(1713314713);
            Object rememberedStyle = composer.M();
            if (rememberedStyle == empty) {
                rememberedStyle = p0.d_2.O(null, policy);
                composer.g0(rememberedStyle);
            }
            p0.v0_2 styleHolder = (p0.v0_2) rememberedStyle;
            composer.q(false);
            composer.W(1713317034);
            Object rememberedAnnotations = composer.M();
            if (rememberedAnnotations == empty) {
                rememberedAnnotations = p0.d_2.O(null, policy);
                composer.g0(rememberedAnnotations);
            }
            p0.v0_2 annotationHolder = (p0.v0_2) rememberedAnnotations;
            composer.q(false);
            composer.W(1713319792);
            Object rememberedCounter = composer.M();
            if (rememberedCounter == empty) {
                rememberedCounter = p0.d_2.N(0);
                composer.g0(rememberedCounter);
            }
            // renderCounter is shared by the ready callback, the style effect, the camera effect
            // and the update. Its h() value is passed to LocationPuckEffects and also used as a
            // camera key, so a new value registers those effects again.
            p0.a1_2 renderCounter = (p0.a1_2) rememberedCounter;
            composer.q(false);
            composer.W(1713331547);
            Object rememberedHighlight = composer.M();
            if (rememberedHighlight == empty) {
                rememberedHighlight = p0.d_2.O(null, policy);
                composer.g0(rememberedHighlight);
            }
            p0.v0_2 highlightHolder = (p0.v0_2) rememberedHighlight;
            composer.q(false);
            composer.W(1713334885);
            Object rememberedMarked = composer.M();
            if (rememberedMarked == empty) {
                rememberedMarked = p0.d_2.O(null, policy);
                composer.g0(rememberedMarked);
            }
            p0.v0_2 markedHolder = (p0.v0_2) rememberedMarked;
            composer.q(false);
            composer.W(1713338325);
            Object rememberedSelected = composer.M();
            if (rememberedSelected == empty) {
                rememberedSelected = p0.d_2.O(null, policy);
                composer.g0(rememberedSelected);
            }
            p0.v0_2 selectedHolder = (p0.v0_2) rememberedSelected;
            composer.q(false);
            composer.W(1713341429);
            Object rememberedAnnotationLayer = composer.M();
            if (rememberedAnnotationLayer == empty) {
                rememberedAnnotationLayer = p0.d_2.O(null, policy);
                composer.g0(rememberedAnnotationLayer);
            }
            p0.v0_2 annotationLayerHolder = (p0.v0_2) rememberedAnnotationLayer;
            composer.q(false);
            composer.W(1713344441);
            Object rememberedTime = composer.M();
            if (rememberedTime == empty) {
                rememberedTime = SystemClock.elapsedRealtime();
                composer.g0(rememberedTime);
            }
            long createdAt = ((Number) rememberedTime).longValue();
            composer.q(false);
            composer.W(1713348471);
            Object rememberedView = composer.M();
            if (rememberedView == empty) {
                RouteMapView routeMapView = createMapView(context);
                routeMapView.a(new DetailMapReadyCallback(mapHolder, styleHolder, styleUrl, createdAt, annotationHolder,
                        context, routeMapView, track, trackCoordinates, trackWaypoints, trackColor, mapClickState,
                        mapReadyState, renderCounter));
                composer.g0(routeMapView);
                rememberedView = routeMapView;
            }
            org.maplibre.android.maps.h0_2 mapView = (org.maplibre.android.maps.h0_2) rememberedView;
            composer.q(false);
            Object mapValue = mapHolder.getValue();
            composer.W(1713409256);
            boolean styleChanged = (dirty & 0x70) == 32 | composer.i(context) | composer.i(mapView) | composer.i(track)
                    | composer.i(trackCoordinates) | composer.i(trackWaypoints) | composer.g(trackColor)
                    | composer.g(mapClickState) | composer.g(mapReadyState);
            Object rememberedStyleEffect = composer.M();
            if (styleChanged || rememberedStyleEffect == empty) {
                rememberedStyleEffect = new DetailStyleEffect(mapHolder, styleHolder, styleUrl, annotationHolder, context,
                        mapView, track, trackCoordinates, trackWaypoints, trackColor, createdAt, mapClickState,
                        mapReadyState, renderCounter, null);
                composer.g0(rememberedStyleEffect);
            }
            aa.e_2 styleEffect = (aa.e_2) rememberedStyleEffect;
            composer.q(false);
            p0.d_2.g(mapValue, styleUrl, styleEffect, composer);
            // The style revision passed here is renderCounter.h(), which ties the location effects
            // to the same counter the style code receives.
            LocationPuckEffects((org.maplibre.android.maps.w_2) mapHolder.getValue(), renderCounter.h(), context,
                    locationEnabled, locationMode, composer, dirtyDefaults << 6 & 0xfc00);
            String trackId = track.id;
            composer.W(1713461323);
            boolean idChanged = composer.g(trackId);
            Object rememberedFitted = composer.M();
            // fittedHolder is recreated when track.id changes, so a different track starts with a
            // fresh holder, which DetailCameraEffect receives.
            if (idChanged || rememberedFitted == empty) {
                rememberedFitted = p0.d_2.O(null, policy);
                composer.g0(rememberedFitted);
            }
            p0.v0_2 fittedHolder = (p0.v0_2) rememberedFitted;
            composer.q(false);
            Object[] cameraKeys = {mapHolder.getValue(), renderCounter.h(), topInset, bottomInset};
            composer.W(1713466806);
            // The camera effect object is rebuilt when the coordinates, the top or bottom inset
            // groups, the fitted holder, the context or the view change. It is keyed on the map,
            // the render counter and both insets.
            boolean cameraChanged = composer.i(trackCoordinates) | (0x70000000 & dirty) == 536870912
                    | (dirtyDefaults & 0xe) == 4 | composer.g(fittedHolder) | composer.i(context) | composer.i(mapView);
            Object rememberedCamera = composer.M();
            if (cameraChanged || rememberedCamera == empty) {
                rememberedCamera = new DetailCameraEffect(mapHolder, trackCoordinates, topInset, bottomInset, context,
                        mapView, renderCounter, fittedHolder, null);
                composer.g0(rememberedCamera);
            }
            aa.e_2 cameraEffect = (aa.e_2) rememberedCamera;
            composer.q(false);
            p0.d_2.i(cameraKeys, cameraEffect, composer);
            b1.o_2 fillModifier = modifier.f(androidx.compose.foundation.layout.c_2.c);
            composer.W(1713497978);
            boolean viewChanged = composer.i(mapView);
            Object rememberedFactory = composer.M();
            if (viewChanged || rememberedFactory == empty) {
                rememberedFactory = new MapViewFactory(mapView, 3);
                composer.g0(rememberedFactory);
            }
            aa.c_2 factory = (aa.c_2) rememberedFactory;
            composer.q(false);
            composer.W(1713500744);
            // The update callback is rebuilt on a change to the color mode, the track, its color,
            // the selected point's group, the highlight, the marks, the context or the
            // annotations. Each rebuild captures the current values of all of these.
            boolean updateChanged = composer.g(resolvedColorMode) | composer.i(track) | composer.g(trackColor)
                    | (dirty & 0x1c00) == 2048 | composer.i(highlightCoordinates) | composer.i(markedPoints)
                    | composer.i(context) | composer.i(annotations);
            Object rememberedUpdate = composer.M();
            if (updateChanged || rememberedUpdate == empty) {
                DetailMapUpdate update = new DetailMapUpdate(annotationHolder, resolvedColorMode, track, trackColor,
                        selectedPoint, highlightCoordinates, markedPoints, context, mapHolder, annotations,
                        annotationLayerHolder, highlightHolder, renderCounter, markedHolder, selectedHolder);
                composer.g0(update);
                rememberedUpdate = update;
            }
            aa.c_2 update = (aa.c_2) rememberedUpdate;
            composer.q(false);
            androidx.compose.ui.viewinterop.a_2.b(factory, fillModifier, update, composer, 0, 0);
            MapViewLifecycle(mapView, composer, 0);
            composer.W(1713560898);
            Object rememberedDispose = composer.M();
            if (rememberedDispose == empty) {
                rememberedDispose = new SettingsValueSetter(annotationHolder, 10);
                composer.g0(rememberedDispose);
            }
            aa.c_2 disposeEffect = (aa.c_2) rememberedDispose;
            composer.q(false);
            p0.d_2.c(mapView, disposeEffect, composer);
        }
        p0.m1_2 scope = composer.v();
        if (scope != null) {
            scope.d = new DetailMapRecompose(track, styleUrl, modifier, selectedPoint, highlightCoordinates, markedPoints,
                    annotations, onMapClick, onMapReady, topInset, bottomInset, locationEnabled, locationMode,
                    resolvedColorMode, changed);
        }
    }

    /**
     * Composable that holds the follow-camera state: the camera request, the overview flag, the
     * last position, the last bearing and the last update time. Each is kept in a holder created
     * once from the first values passed. A FollowCameraTask receives these holders together with
     * the current inputs and is keyed on ten values. Any change in view, readiness, position,
     * bearing, modes, speed, zoom bias, travel mode or camera request registers it again.
     */
    public static final void FollowCamera(Context context, org.maplibre.android.maps.h0_2 mapView, boolean mapReady,
            n9.k_2 position, List coordinates, Float bearing, boolean overviewMode, boolean fitRoute, Integer speed,
            double zoomBias, TravelMode travelMode, int cameraRequest, p0.v0_2 savedState, aa.c_2 onFollowChange,
            p0.p_2 composer, int changed, int changed1) {
        p0.p0_2 policy = p0.p0_2.f;
        composer.Y(573650508);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(context) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(mapView) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(mapReady) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(position) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.i(coordinates) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.g(bearing) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.h(overviewMode) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.h(fitRoute) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.g(speed) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.c(zoomBias) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.g(travelMode) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.e(cameraRequest) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.g(savedState) ? 256 : 128;
        }
        int dirty2 = (changed1 & 0xc00) == 0 ? dirty1 | (composer.i(onFollowChange) ? 2048 : 1024) : dirty1;
        if ((dirty & 0x12492493) == 306783378 && (dirty2 & 0x493) == 1170 && composer.D()) {
            composer.R();
        } else {
            composer.W(1141606083);
            Object remembered = composer.M();
            p0.p0_2 empty = p0.l_2.a;
            if (remembered == empty) {
                // requestState and overviewState take only the first cameraRequest and
                // overviewMode values. Later values reach the task through its constructor
                // arguments, next to these holders.
                remembered = p0.d_2.O(cameraRequest, policy);
                composer.g0(remembered);
            }
            p0.v0_2 requestState = (p0.v0_2) remembered;
            composer.q(false);
            composer.W(1141608478);
            Object remembered1 = composer.M();
            if (remembered1 == empty) {
                remembered1 = p0.d_2.O(overviewMode, policy);
                composer.g0(remembered1);
            }
            p0.v0_2 overviewState = (p0.v0_2) remembered1;
            composer.q(false);
            composer.W(1141610543);
            Object remembered2 = composer.M();
            if (remembered2 == empty) {
                remembered2 = p0.d_2.O(null, policy);
                composer.g0(remembered2);
            }
            p0.v0_2 lastPositionState = (p0.v0_2) remembered2;
            composer.q(false);
            composer.W(1141613249);
            Object remembered3 = composer.M();
            if (remembered3 == empty) {
                remembered3 = p0.d_2.O(null, policy);
                composer.g0(remembered3);
            }
            p0.v0_2 lastBearingState = (p0.v0_2) remembered3;
            composer.q(false);
            composer.W(1141615478);
            Object remembered4 = composer.M();
            if (remembered4 == empty) {
                remembered4 = p0.d_2.O(0L, policy);
                composer.g0(remembered4);
            }
            p0.v0_2 lastUpdateState = (p0.v0_2) remembered4;
            composer.q(false);
            // These ten keys decide when the task is registered again. The coordinates list is
            // passed to the task but is not among the keys.
            Object[] keys = {mapView, mapReady, position, bearing, overviewMode, fitRoute, speed, zoomBias, travelMode,
                    cameraRequest};
            composer.W(1141627204);
            boolean inputsChanged = (dirty2 & 0x70) == 32 | (0x380000 & dirty) == 1048576 | (dirty2 & 0x380) == 256
                    | (dirty2 & 0x1c00) == 2048 | (dirty & 0x1c00) == 2048 | composer.i(coordinates)
                    | (0x70000 & dirty) == 131072 | (0x1c00000 & dirty) == 8388608 | composer.i(mapView)
                    | composer.i(context) | (0xe000000 & dirty) == 67108864 | (0x70000000 & dirty) == 536870912
                    | (dirty2 & 0xe) == 4;
            Object rememberedTask = composer.M();
            if (inputsChanged || rememberedTask == empty) {
                FollowCameraTask task = new FollowCameraTask(cameraRequest, requestState, overviewMode, overviewState,
                        savedState, onFollowChange, position, coordinates, lastPositionState, bearing, lastBearingState,
                        lastUpdateState, fitRoute, mapView, context, speed, zoomBias, travelMode, null);
                composer.g0(task);
                rememberedTask = task;
            }
            aa.e_2 task = (aa.e_2) rememberedTask;
            composer.q(false);
            p0.d_2.i(keys, task, composer);
        }
        p0.m1_2 scope = composer.v();
        if (scope != null) {
            scope.d = new FollowCameraRecompose(context, mapView, mapReady, position, coordinates, bearing, overviewMode,
                    fitRoute, speed, zoomBias, travelMode, cameraRequest, savedState, onFollowChange, changed, changed1);
        }
    }

    /**
     * Adds one highlight circle of radius 8 with a 3-wide outline at position. The created
     * annotation is returned cast to dc.e_2.
     */
    public static final dc.e_2 addHighlightCircle(dc.g_2 manager, LatLng position) {
        dc.h circleOptions = new dc.h(0);
        circleOptions.y0(position);
        circleOptions.q = 8.0F;
        circleOptions.p = "#D4FF00";
        circleOptions.r = "#11151E";
        circleOptions.s = 3.0F;
        return (dc.e_2) manager.a(circleOptions);
    }

    /**
     * Loads a style into the map from either inline JSON or a URL. Leading characters that
     * j0.a_2.O flags are skipped by hand, while trailing ones stay in the string. onLoaded is
     * wrapped in a StyleLoadedCallback and passed to map.n with the builder.
     */
    public static final void setMapStyle(org.maplibre.android.maps.w_2 map, String styleUrlOrJson, aa.c_2 onLoaded) {
        int length = styleUrlOrJson.length();
        int index = 0;
        CharSequence trimmed;
        while (true) {
            if (index >= length) {
                trimmed = "";
                break;
            }
            if (!j0.a_2.O(styleUrlOrJson.charAt(index))) {
                trimmed = styleUrlOrJson.subSequence(index, styleUrlOrJson.length());
                break;
            }
            index++;
        }
        String style = trimmed.toString();
        e8.n_2 builder;
        // inline JSON styles start with "{", anything else is treated as a URL
        if (ja.v_2.b0(style, "{", false)) {
            // Inline JSON goes into the builder's e field and anything else into c. For input such
            // as "  {...}" the leading spaces are skipped first, so the brace is still detected.
            builder = new e8.n_2();
            builder.e = style;
        } else {
            builder = new e8.n_2();
            builder.c = style;
        }
        map.n(builder, new StyleLoadedCallback(onLoaded));
    }

    /**
     * Flat-earth approximation in km. The longitude difference is scaled by 111.32 km per degree
     * times the cosine of the mean latitude, the latitude difference by 110.57 km per degree, and
     * the two are combined with hypot. 0.01° of longitude is 1.113 km at the equator and 0.557 km
     * at 60°. Its callers use it on gaps between nearby points.
     */
    public static final double approxDistanceKm(double lat1, double lng1, double lat2, double lng2) {
        return Math.hypot(Math.cos(Math.toRadians((lat1 + lat2) * 0.5)) * ((lng2 - lng1) * 111.32), (lat2 - lat1) * 110.57);
    }

    /**
     * Builds a synthetic Location with provider "follow" at the given point, stamped with the
     * current wall time, elapsed-realtime nanos and a 3 m accuracy. The bearing is set only when
     * non-null, so otherwise the Location has none.
     */
    public static final Location createFollowLocation(double lat, double lng, Float bearing) {
        Location location = new Location("follow");
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        if (bearing != null) {
            location.setBearing(bearing.floatValue());
        }
        location.setAccuracy(3.0F);
        return location;
    }

    /**
     * Initial great-circle bearing from the first point to the second, in degrees clockwise from
     * north. It is the atan2 of cos φ2·sin Δλ over cos φ1·sin φ2 − sin φ1·cos φ2·cos Δλ, shifted
     * by 360 and reduced mod 360 into [0, 360). Due north gives 0, due east along the equator
     * gives 90, due west gives −90 returned as 270, and identical points give 0.
     */
    public static final float bearingDegrees(double lat1, double lng1, double lat2, double lng2) {
        double phi1 = Math.toRadians(lat1);
        double phi2 = Math.toRadians(lat2);
        double deltaLambda = Math.toRadians(lng2 - lng1);
        double sinDelta = Math.sin(deltaLambda);
        double y = Math.cos(phi2) * sinDelta;
        double cosPhi1 = Math.cos(phi1);
        double x1 = Math.sin(phi2) * cosPhi1;
        double sinPhi1 = Math.sin(phi1);
        double x2 = Math.cos(phi2) * sinPhi1;
        return (float) ((Math.toDegrees(Math.atan2(y, x1 - Math.cos(deltaLambda) * x2)) + 360.0) % 360.0);
    }

    /**
     * Returns one hex color per segment, coordinates.size() − 1 of them, for the chosen
     * SurfaceStyle. SOLID repeats solidColorHex, SURFACE delegates to surfaceSegmentColors, and
     * GRADIENT colors by smoothed slope, falling back to surfaceSegmentColors when no usable
     * elevation exists. With one or no coordinates it returns o9.t_2.a before the mode is looked
     * at.
     */
    public static final List segmentColors(List coordinates, RouteGeoJsonDto routeGeoJson, List elevationProfile,
            List surfaceBreakdown, String solidColorHex, SurfaceStyle colorMode) {
        int segmentCount = coordinates.size() - 1;
        List colors = o9.t_2.a;
        if (segmentCount <= 0) {
            return colors;
        }
        switch (colorMode) {
            case SOLID:
                {
                    ArrayList solid = new ArrayList<>(segmentCount);
                    for (int index = 0; index < segmentCount; index++) {
                        solid.add(solidColorHex);
                    }
                    return solid;
                }
            case GRADIENT:
                {
                    int gradientSegments = coordinates.size() - 1;
                    ArrayList result;
                    computed: {
                        noData: {
                            if (gradientSegments > 0) {
                                double[] distances = RouteUtils.cumulativeDistances(coordinates);
                                double profileLength = 0.0;
                                ArrayList profile;
                                // The elevation source is the supplied profile when it has at
                                // least two points. Otherwise it is the third number stored in
                                // each coordinate. The do-while looks for any coordinate with
                                // three or more numbers; if none has one, control breaks to noData
                                // and the surface colors are used instead.
                                if (elevationProfile == null || elevationProfile.size() < 2) {
                                    Iterable iterable = (Iterable) coordinates;
                                    if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                                        break noData;
                                    }
                                    Iterator iterator = iterable.iterator();
                                    do {
                                        if (!iterator.hasNext()) {
                                            break noData;
                                        }
                                    } while (((List) iterator.next()).size() < 3);
                                    profile = new ArrayList<>(o9.n_2.f0(iterable, 10));
                                    int index = 0;
                                    for (Object item : iterable) {
                                        int nextIndex = index + 1;
                                        List coordinate = (List) item;
                                        // distances comes from RouteUtils.cumulativeDistances and
                                        // is indexed in step with coordinates. A coordinate for
                                        // which o9.l_2.t0 yields null gets elevation 0.0.
                                        Double distance = distances[index];
                                        Double altitude = (Double) o9.l_2.t0(2, coordinate);
                                        Double elevation = altitude != null ? altitude.doubleValue() : 0.0;
                                        profile.add(new n9.k_2(distance, elevation));
                                        index = nextIndex;
                                    }
                                } else {
                                    profile = new ArrayList<>(o9.n_2.f0(elevationProfile, 10));
                                    for (ElevationProfilePointDto point : (Iterable<ElevationProfilePointDto>) elevationProfile) {
                                        Double distance = point.distanceKm;
                                        Double elevation = point.elevation;
                                        profile.add(new n9.k_2(distance, elevation));
                                    }
                                }
                                if (profile.size() < 2) {
                                    result = null;
                                    break computed;
                                }
                                if (!profile.isEmpty()) {
                                    ArrayList points = new ArrayList<>(o9.n_2.f0(profile, 10));
                                    int size = profile.size();
                                    for (int index = 0; index < size; index++) {
                                        n9.k_2 pair = (n9.k_2) profile.get(index);
                                        double distance = ((Number) pair.a).doubleValue();
                                        double elevation = ((Number) pair.b).doubleValue();
                                        points.add(new GradientPoint(distance, elevation, colors, null));
                                    }
                                    // smooth elevations over a 100 m window
                                    if (points.size() >= 2) {
                                        double totalDistance = ((GradientPoint) o9.l_2.y0(points)).distanceKm;
                                        double averageStep;
                                        if (points.size() > 1) {
                                            averageStep = totalDistance / (points.size() - 1);
                                        } else {
                                            averageStep = 0.005;
                                        }
                                        int window;
                                        if (averageStep > 0.0) {
                                            // The window counts points on each side, enough to
                                            // cover 50 m at the average spacing plus five spare
                                            // points. 20 km over 1001 points gives a step of 0.02
                                            // km, so ceil(0.05 / 0.02) + 5 = 8 points. With zero
                                            // total distance the window is 50.
                                            window = (int) Math.ceil(0.1 / 2 / averageStep) + 5;
                                        } else {
                                            window = 50;
                                        }
                                        ArrayList smoothed = new ArrayList<>(o9.n_2.f0(points, 10));
                                        int pointCount = points.size();
                                        int index = 0;
                                        int cursor = 0;
                                        while (cursor < pointCount) {
                                            Object item = points.get(cursor);
                                            cursor++;
                                            int nextIndex = index + 1;
                                            GradientPoint point = (GradientPoint) item;
                                            int from = Math.max(0, index - window);
                                            int to = Math.min(points.size(), index + window);
                                            double sum = 0.0;
                                            int count = 0;
                                            for (; from < to; from++) {
                                                GradientPoint neighbour = (GradientPoint) points.get(from);
                                                // Only neighbours within 50 m of this point's
                                                // distance are averaged, and the raw elevation is
                                                // kept next to the average. The window always
                                                // includes the point itself, so count is at least 1.
                                                if (Math.abs(neighbour.distanceKm - point.distanceKm) <= 0.1 / 2) {
                                                    sum += neighbour.elevation;
                                                    count++;
                                                }
                                            }
                                            Double average = count > 0 ? sum / count : point.elevation;
                                            double distance = point.distanceKm;
                                            double elevation = point.elevation;
                                            List pointCoordinates = point.coordinates;
                                            smoothed.add(new GradientPoint(distance, elevation, pointCoordinates, average));
                                            index = nextIndex;
                                        }
                                        points = smoothed;
                                    }
                                    ga.e_2 indices = o9.m_2.Z(points);
                                    ArrayList gradientColors = new ArrayList<>(o9.n_2.f0(indices, 10));
                                    colors = gradientColors;
                                    ga.f_2 indexIterator = indices.iterator();
                                    while (indexIterator.c) {
                                        int pointIndex = indexIterator.nextInt();
                                        GradientPoint end = (GradientPoint) o9.l_2.t0(pointIndex, points);
                                        n9.k_2 span;
                                        if (end != null) {
                                            double center = end.distanceKm;
                                            double half = 0.1 / 2;
                                            double lower = center - half;
                                            double upper = center + half;
                                            GradientPoint start = end;
                                            // For each point, the span runs back to the last
                                            // earlier point at or beyond 50 m behind it (or to the
                                            // first point), and forward to the first later point
                                            // at or beyond 50 m ahead (or to the last point). This
                                            // measures slope over roughly 100 m. At the two ends
                                            // the span collapses onto the point itself.
                                            for (int back = pointIndex - 1; -1 < back; back--) {
                                                start = (GradientPoint) points.get(back);
                                                if (start.distanceKm <= lower) {
                                                    break;
                                                }
                                            }
                                            pointIndex++;
                                            int pointCount = points.size();
                                            while (pointIndex < pointCount) {
                                                end = (GradientPoint) points.get(pointIndex);
                                                if (end.distanceKm >= upper) {
                                                    break;
                                                }
                                                pointIndex++;
                                                colors = gradientColors;
                                            }
                                            span = new n9.k_2(start, end);
                                        } else {
                                            span = new n9.k_2(null, null);
                                        }
                                        GradientPoint spanStart = (GradientPoint) span.a;
                                        GradientPoint spanEnd = (GradientPoint) span.b;
                                        double runMeters;
                                        if (spanStart != null && spanEnd != null) {
                                            runMeters = (spanEnd.distanceKm - spanStart.distanceKm) * 1000.0;
                                        } else {
                                            runMeters = 0.0;
                                        }
                                        double grade;
                                        // Grade is the change in smoothed elevation over the run,
                                        // as a percent; runs of 0.5 m or less give 0. A 100 m run
                                        // rising 5 m is 5%, which lands in the ≤ 7 band. The bands
                                        // split at −10, −2, 3, 7, 12 and 17, and each chosen hex
                                        // is uppercased with Locale.ROOT.
                                        if (spanStart != null && spanEnd != null && runMeters > 0.5) {
                                            Double endSmoothed = spanEnd.smoothedElevation;
                                            double endElevation = endSmoothed != null ? endSmoothed.doubleValue() : spanEnd.elevation;
                                            Double startSmoothed = spanStart.smoothedElevation;
                                            grade = (endElevation - (startSmoothed != null ? startSmoothed.doubleValue()
                                                    : spanStart.elevation)) / runMeters * 100.0;
                                        } else {
                                            grade = 0.0;
                                        }
                                        String gradeColor = (grade < -10.0 ? "#f5c2e7"
                                                : grade < -2.0 ? "#89b4fa"
                                                : grade <= 3.0 ? "#a6e3a1"
                                                : grade <= 7.0 ? "#f9e2af"
                                                : grade <= 12.0 ? "#fab387" : grade <= 17.0 ? "#f38ba8" : "#cba6f7")
                                                .toUpperCase(Locale.ROOT);
                                        gradientColors.add(gradeColor);
                                        colors = gradientColors;
                                    }
                                }
                                Double lastDistance = o9.k_2.I0(distances);
                                double routeLength;
                                if (lastDistance != null) {
                                    routeLength = lastDistance;
                                } else {
                                    routeLength = 0.0;
                                }
                                n9.k_2 lastProfile = (n9.k_2) o9.l_2.z0(profile);
                                if (lastProfile != null) {
                                    profileLength = ((Number) lastProfile.a).doubleValue();
                                }
                                // Profile distances may differ from coordinate distances, so
                                // segment midpoints are scaled by profileLength / routeLength
                                // before the lookup. With a 10 km route and a 10.5 km profile the
                                // scale is 1.05, so a segment from 4.0 to 4.2 km looks up 4.305
                                // km. If either length is about zero the scale is 1.
                                double scale = routeLength > 1e-06 && profileLength > 1e-06 ? profileLength / routeLength : 1.0;
                                result = new ArrayList<>(gradientSegments);
                                int profileIndex = 0;
                                int segment = 0;
                                while (segment < gradientSegments) {
                                    double startDistance = distances[segment];
                                    segment++;
                                    double midpoint = (startDistance + distances[segment]) * 0.5 * scale;
                                    // profileIndex only moves forward, to the last profile point
                                    // at or before the midpoint, which works because midpoints
                                    // increase along the route. A midpoint before the second
                                    // profile point uses index 0, and the color taken is the one
                                    // computed for that profile point.
                                    while (true) {
                                        int nextIndex = profileIndex + 1;
                                        if (nextIndex >= profile.size()
                                                || !(((Number) ((n9.k_2) profile.get(nextIndex)).a).doubleValue() <= midpoint)) {
                                            break;
                                        }
                                        profileIndex = nextIndex;
                                    }
                                    result.add((String) colors.get(profileIndex));
                                }
                                break computed;
                            }
                        }
                        result = null;
                    }
                    if (result == null) {
                        return surfaceSegmentColors(coordinates, routeGeoJson, elevationProfile, surfaceBreakdown, solidColorHex);
                    }
                    return result;
                }
            case SURFACE:
                return surfaceSegmentColors(coordinates, routeGeoJson, elevationProfile, surfaceBreakdown, solidColorHex);
            default:
                // Any SurfaceStyle constant other than these three ends up at this throw.
                throw new f2.e_2();
        }
    }

    /**
     * Picks per-segment surface colors from the best available source, in this order. First,
     * GeoJSON LineString features whose point counts line up with the coordinates; next, the
     * elevation profile's per-point surface; last, one color for the whole route from the
     * surface-breakdown entry with the highest percent. The first two tiers resolve with "#9CA3AF"
     * as the default, the last with fallbackColorHex. The result has segmentCount entries and is
     * empty for a single coordinate.
     */
    public static final ArrayList surfaceSegmentColors(List coordinates, RouteGeoJsonDto routeGeoJson,
            List elevationProfile, List surfaceBreakdown, String fallbackColorHex) {
        int segmentCount = coordinates.size() - 1;
        String dominantSurface = null;
        List features;
        List lineFeatures;
        if (routeGeoJson != null && (features = routeGeoJson.features) != null) {
            ArrayList filtered = new ArrayList<>();
            lineFeatures = filtered;
            for (Object item : (Iterable) features) {
                if (Objects.equals(((RouteGeoJsonFeatureDto) item).geometry.type, "LineString")) {
                    filtered.add(item);
                }
            }
        } else {
            lineFeatures = null;
        }
        if (lineFeatures == null) {
            lineFeatures = o9.t_2.a;
        }
        Iterable iterable = (Iterable) lineFeatures;
        boolean isCollection = iterable instanceof Collection;
        int segment = 0;
        fromFeatures: {
            // The features tier is tried only when at least one LineString feature has a surface
            // that ja.o_2.p0 does not reject. Features with null or rejected surfaces still count
            // toward the point total and are still colored.
            if (!isCollection || !((Collection) iterable).isEmpty()) {
                Iterator iterator = iterable.iterator();
                String surface;
                do {
                    if (!iterator.hasNext()) {
                        break fromFeatures;
                    }
                    RouteFeaturePropertiesDto properties = ((RouteGeoJsonFeatureDto) iterator.next()).properties;
                    if (properties != null) {
                        surface = properties.surface;
                    } else {
                        surface = null;
                    }
                } while (surface == null || ja.o_2.p0(surface));
                int pointCount = 0;
                for (RouteGeoJsonFeatureDto feature : (Iterable<RouteGeoJsonFeatureDto>) iterable) {
                    pointCount += feature.geometry.coordinates.size();
                }
                ArrayList featureColors;
                // The points across all features, minus one, must equal segmentCount, which holds
                // when the features lie end to end as one polyline. Each feature adds size − 1
                // colors, plus one bridging color when the a0 check passes: features of 4 and 3
                // points against 7 coordinates give 3 + 1 + 2 = 6. A final size check returns null
                // instead of a mismatched list.
                if (--pointCount == segmentCount) {
                    featureColors = new ArrayList<>(segmentCount);
                    int featureIndex = 0;
                    for (Object item : iterable) {
                        int nextIndex = featureIndex + 1;
                        RouteGeoJsonFeatureDto feature = (RouteGeoJsonFeatureDto) item;
                        int size = feature.geometry.coordinates.size();
                        RouteFeaturePropertiesDto properties = feature.properties;
                        String color = TrackColors.resolve(properties != null ? properties.surface : null, "#9CA3AF");
                        int featureSegments = size - 1;
                        if (featureSegments < 0) {
                            featureSegments = 0;
                        }
                        for (int index = 0; index < featureSegments; index++) {
                            featureColors.add(color);
                        }
                        if (featureIndex < o9.m_2.a0(lineFeatures) && size > 0) {
                            featureColors.add(color);
                        }
                        featureIndex = nextIndex;
                    }
                    if (featureColors.size() != segmentCount) {
                        featureColors = null;
                    }
                } else {
                    featureColors = null;
                }
                if (featureColors != null) {
                    return featureColors;
                }
            }
        }
        // Second tier: if any profile point has a surface, each segment takes the surface of the
        // last profile point at or before its scaled midpoint, using the same lookup as the
        // GRADIENT path in segmentColors.
        if (elevationProfile != null) {
            Iterable profileIterable = (Iterable) elevationProfile;
            if (!(profileIterable instanceof Collection) || !((Collection) profileIterable).isEmpty()) {
                for (ElevationProfilePointDto point : (Iterable<ElevationProfilePointDto>) profileIterable) {
                    String surface = point.surface;
                    if (surface != null && !ja.o_2.p0(surface)) {
                        double[] distances = RouteUtils.cumulativeDistances(coordinates);
                        Double lastDistance = o9.k_2.I0(distances);
                        double profileLength = 0.0;
                        double routeLength;
                        if (lastDistance != null) {
                            routeLength = lastDistance;
                        } else {
                            routeLength = 0.0;
                        }
                        ElevationProfilePointDto lastPoint = (ElevationProfilePointDto) o9.l_2.z0(elevationProfile);
                        if (lastPoint != null) {
                            profileLength = lastPoint.distanceKm;
                        }
                        double scale = routeLength > 1e-06 && profileLength > 1e-06 ? profileLength / routeLength : 1.0;
                        ArrayList profileColors = new ArrayList<>(segmentCount);
                        int profileIndex = 0;
                        // segment is still 0 here because the features tier never advances it, so
                        // this loop covers every segment.
                        while (segment < segmentCount) {
                            double startDistance = distances[segment];
                            segment++;
                            double midpoint = (startDistance + distances[segment]) * 0.5 * scale;
                            while (true) {
                                int nextIndex = profileIndex + 1;
                                if (nextIndex >= elevationProfile.size()
                                        || !(((ElevationProfilePointDto) elevationProfile.get(nextIndex)).distanceKm <= midpoint)) {
                                    break;
                                }
                                profileIndex = nextIndex;
                            }
                            profileColors.add(TrackColors.resolve(((ElevationProfilePointDto) elevationProfile.get(profileIndex)).surface,
                                    "#9CA3AF"));
                        }
                        return profileColors;
                    }
                }
            }
        }
        ArrayList knownSurfaces = new ArrayList<>();
        for (Object item : (Iterable) surfaceBreakdown) {
            String surface = ((SurfaceBreakdownDto) item).surface.toLowerCase(Locale.ROOT);
            // Breakdown entries whose surface is "unknown" in any letter case are ignored. surface
            // must be non-null, because toLowerCase is called on it.
            if (!surface.equals("unknown")) {
                knownSurfaces.add(item);
            }
        }
        Iterator iterator = knownSurfaces.iterator();
        Object dominant;
        if (!iterator.hasNext()) {
            dominant = null;
        } else {
            dominant = iterator.next();
            if (iterator.hasNext()) {
                double maxPercent = ((SurfaceBreakdownDto) dominant).percent;
                do {
                    Object candidate = iterator.next();
                    double percent = ((SurfaceBreakdownDto) candidate).percent;
                    // Only a strictly larger percent replaces the current leader, so on a tie the
                    // earlier entry stays dominant. For percents 40, 35 and 40, the first entry is
                    // picked.
                    if (Double.compare(maxPercent, percent) < 0) {
                        dominant = candidate;
                        maxPercent = percent;
                    }
                } while (iterator.hasNext());
            }
        }
        SurfaceBreakdownDto dominantBreakdown = (SurfaceBreakdownDto) dominant;
        if (dominantBreakdown != null) {
            dominantSurface = dominantBreakdown.surface;
        }
        // With no known surface, every segment gets fallbackColorHex unchanged.
        String color = dominantSurface != null ? TrackColors.resolve(dominantSurface, fallbackColorHex) : fallbackColorHex;
        ArrayList uniform = new ArrayList<>(segmentCount);
        for (; segment < segmentCount; segment++) {
            uniform.add(color);
        }
        return uniform;
    }

    /**
     * Zoom for follow mode from speed, a user bias and the travel mode. Walking starts at 17.5 and
     * may rise to 18.5, while other modes start at 16.2 and may rise to 18.0; lower speeds move
     * the zoom toward the upper value. Speed passes through da.a_2.p with 30 and 250, and the bias
     * with 1.5 and 8.5, adding 0.2 at 1.5 down to −0.3 at 8.5. Speed 140, a non-walking mode and
     * bias 5 give 16.2 + 1.8 × 0.5 = 17.1, then 17.1 + 0.2 − 0.25 = 17.05.
     */
    public static final double followZoom(Integer speed, double zoomBias, TravelMode travelMode) {
        TravelMode walking = TravelMode.WALKING;
        double baseZoom;
        if (travelMode == walking) {
            baseZoom = 17.5;
        } else {
            baseZoom = 16.2;
        }
        double zoom = speed != null
                ? baseZoom + ((travelMode == walking ? 18.5 : 18.0) - baseZoom)
                        * ((250.0 - da.a_2.p(speed.intValue(), 30.0, 250.0)) / 220.0)
                : baseZoom;
        return da.a_2.p(0.2 - (da.a_2.p(zoomBias, 1.5, 8.5) - 1.5) / 7.0 * 0.5 + zoom, 15.5, 19.0);
    }

    /**
     * Sets "line-cap" to "round" both in the manager's e map and on its layer, which is manager.j
     * cast to LineLayer. Any failure, including a failed cast, goes to j0.e_2.t, so the caller
     * keeps drawing.
     */
    public static final void trackLayer(dc.g_2 manager) {
        try {
            hc.a_2 lineCap = new hc.a_2("round", "line-cap");
            manager.e.put("line-cap", lineCap);
            ((LineLayer) manager.j).d(lineCap);
            return;
        } catch (Throwable th) {
            j0.e_2.t(th);
            return;
        }
    }

    /**
     * Draws a pill label with a dot below it. The text is bold at 11 dp inside a 23 dp high pill
     * with 9 dp padding per side and a 46 dp minimum width, with a 1 dp shadow ring, a dark fill
     * and an accent outline. The bitmap is 6 dp wider than the pill and 34 dp high. At density 2
     * the pill runs from y 4 to 50, and the 8 px dot is centered at y 60, touching the bottom
     * edge.
     */
    public static final Bitmap createLabelBitmap(Context context, String label, String accentColorHex, String textColorHex) {
        float density = context.getResources().getDisplayMetrics().density;
        Paint textPaint = new Paint(1);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
        float textSize = 11.0F * density;
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float textWidth = textPaint.measureText(label);
        float pillHeight = 23.0F * density;
        float pillWidth = 9.0F * density * 2.0F + textWidth;
        float minWidth = 46.0F * density;
        if (pillWidth < minWidth) {
            pillWidth = minWidth;
        }
        int width = (int) (6.0F * density + pillWidth);
        if (width < 1) {
            width = 1;
        }
        int height = (int) (textSize + pillHeight);
        if (height < 1) {
            height = 1;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(1);
        float widthF = width;
        float centerX = widthF / 2.0F;
        float left = (widthF - pillWidth) / 2.0F;
        float top = density * 2.0F;
        RectF pill = new RectF(left, top, pillWidth + left, top + pillHeight);
        float radius = pillHeight / 2.0F;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // accentColorHex and textColorHex must be valid color strings.
        int accentColor = Color.parseColor(accentColorHex);
        Paint.Style fill = Paint.Style.FILL;
        paint.setStyle(fill);
        paint.setColor(Color.parseColor("#800A0A0E"));
        float shadow = 1.0F * density;
        RectF shadowRect = new RectF(pill.left - shadow, pill.top - shadow, pill.right + shadow, pill.bottom + shadow);
        float shadowRadius = shadow + radius;
        canvas.drawRoundRect(shadowRect, shadowRadius, shadowRadius, paint);
        paint.setColor(Color.parseColor("#F0181825"));
        canvas.drawRoundRect(pill, radius, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.8F * density);
        paint.setColor(accentColor);
        canvas.drawRoundRect(pill, radius, radius, paint);
        textPaint.setColor(Color.parseColor(textColorHex));
        float centerY = pill.centerY();
        float descent = textPaint.descent();
        canvas.drawText(label, centerX, centerY - (textPaint.ascent() + descent) / 2.0F, textPaint);
        float dotRadius = 4.0F * density;
        float dotY = height - dotRadius;
        paint.setStyle(fill);
        paint.setColor(Color.parseColor("#181825"));
        canvas.drawCircle(centerX, dotY, dotRadius, paint);
        paint.setColor(accentColor);
        canvas.drawCircle(centerX, dotY, 2.7F * density, paint);
        return bitmap;
    }

    /**
     * Builds a dc.g_2 manager with a trailing 2, then calls g(), h() and i(alignment) on it in
     * that order. buildRouteView passes "map" or "viewport" as the alignment.
     */
    public static final dc.g_2 createManager(org.maplibre.android.maps.h0_2 mapView, org.maplibre.android.maps.w_2 map,
            org.maplibre.android.maps.n0_2 style, String alignment) {
        dc.g_2 manager = new dc.g_2(mapView, map, style, 2);
        manager.g();
        manager.h();
        manager.i(alignment);
        return manager;
    }

    /**
     * Creates the RouteMapView with options set in three layers. First come hard-coded defaults,
     * then values read from the theme attributes in mb.d_2.c (each getter given a default that
     * mostly matches the first layer), then seven flags forced to true. The TypedArray is recycled
     * in finally, so it is released even when a read throws.
     */
    public static final RouteMapView createMapView(Context context) {
        TypedArray array = context.obtainStyledAttributes(null, mb.d_2.c, 0, 0);
        org.maplibre.android.maps.x_2 options = new org.maplibre.android.maps.x_2();
        options.c = true;
        options.d = true;
        options.e = 8388661;
        options.l = true;
        options.m = 8388691;
        options.o = -1;
        options.p = true;
        options.q = 8388691;
        options.s = 0.0;
        options.t = 25.5;
        options.u = 0.0;
        options.v = 60.0;
        options.w = true;
        options.x = true;
        options.y = true;
        options.z = true;
        options.A = true;
        options.B = true;
        options.C = true;
        options.D = true;
        options.E = 4;
        options.F = false;
        options.G = true;
        options.O = true;
        float density = context.getResources().getDisplayMetrics().density;
        try {
            pb.a_2 cameraBuilder = new pb.a_2(array);
            options.a = new CameraPosition(cameraBuilder.b, cameraBuilder.d, cameraBuilder.c, cameraBuilder.a, null);
            options.J = array.getString(1);
            String string = array.getString(0);
            // A non-empty string read at index 0 replaces the one read just before it for J.
            if (!TextUtils.isEmpty(string)) {
                options.J = string;
            }
            options.A = array.getBoolean(49, true);
            options.x = array.getBoolean(47, true);
            options.y = array.getBoolean(38, true);
            options.w = array.getBoolean(46, true);
            options.z = array.getBoolean(48, true);
            options.B = array.getBoolean(37, true);
            options.C = array.getBoolean(45, true);
            options.t = array.getFloat(9, 25.5F);
            options.s = array.getFloat(10, 0.0F);
            options.v = array.getFloat(3, 60.0F);
            options.u = array.getFloat(4, 0.0F);
            options.c = array.getBoolean(29, true);
            options.e = array.getInt(32, 8388661);
            int[] compassMargins = new int[4];
            float margin = 4.0F * density;
            // Each margin defaults to 4 dp when its attribute is absent. In the r array the first
            // default is 92 dp instead.
            compassMargins[0] = (int) array.getDimension(34, margin);
            compassMargins[1] = (int) array.getDimension(36, margin);
            compassMargins[2] = (int) array.getDimension(35, margin);
            compassMargins[3] = (int) array.getDimension(33, margin);
            options.f = compassMargins;
            options.d = array.getBoolean(31, true);
            Drawable drawable = array.getDrawable(30);
            // When the theme supplies no drawable, the bundled R.drawable.maplibre_compass_icon is
            // loaded into k.
            if (drawable == null) {
                Resources resources = context.getResources();
                ThreadLocal typedValueCache = e3.l_2.a;
                drawable = resources.getDrawable(R.drawable.maplibre_compass_icon, null);
            }
            options.k = drawable;
            options.l = array.getBoolean(39, true);
            options.m = array.getInt(40, 8388691);
            options.n = new int[]{(int) array.getDimension(42, margin), (int) array.getDimension(44, margin),
                    (int) array.getDimension(43, margin), (int) array.getDimension(41, margin)};
            options.o = array.getColor(28, -1);
            options.p = array.getBoolean(22, true);
            options.q = array.getInt(23, 8388691);
            options.r = new int[]{(int) array.getDimension(25, density * 92.0F), (int) array.getDimension(27, margin),
                    (int) array.getDimension(26, margin), (int) array.getDimension(24, margin)};
            options.K = array.getBoolean(20, false);
            options.L = array.getBoolean(21, false);
            options.D = array.getBoolean(12, true);
            options.E = array.getInt(19, 4);
            options.F = array.getBoolean(13, false);
            options.G = array.getBoolean(15, true);
            int resourceId = array.getResourceId(16, 0);
            // H is taken from a string-array resource when the resource id attribute is non-zero.
            // Otherwise it is taken from the font string, or from "sans-serif" when that string is
            // null.
            if (resourceId != 0) {
                options.H = org.maplibre.android.utils.a_2.a(context.getResources().getStringArray(resourceId));
            } else {
                String fontFamily = array.getString(17);
                options.H = org.maplibre.android.utils.a_2.a(fontFamily == null ? "sans-serif" : fontFamily);
            }
            options.N = array.getFloat(18, 0.0F);
            options.M = array.getInt(14, -988703);
            options.O = array.getBoolean(11, true);
        } finally {
            array.recycle();
        }
        // These assignments come after the finally block, so the theme cannot turn these seven
        // flags off; K is forced even though it defaults to false above.
        options.K = true;
        options.x = true;
        options.A = true;
        options.w = true;
        options.z = true;
        options.B = true;
        options.C = true;
        return new RouteMapView(context, options);
    }

    /**
     * The casing is one 6.7-wide line at 0.86 opacity beneath the whole route, and the colored
     * line is 4.2 wide at 0.96 with round joins. Colors index segments, so colors.get(i) belongs
     * to the segment from points i to i + 1. A null color on a single run falls back to
     * solidColorHex.
     */
    public static final void drawSegmentedLine(dc.g_2 casingManager, dc.g_2 lineManager, ArrayList points, List colors,
            String solidColorHex, String casingColorHex) {
        Float lineOpacity = 0.96F;
        Float lineWidth = 4.2F;
        Float casingOpacity = 0.86F;
        Float casingWidth = 6.7F;
        String lineColor = solidColorHex;
        if (points.size() >= 2) {
            trackLayer(casingManager);
            trackLayer(lineManager);
            int segmentCount = points.size() - 1;
            List segments;
            if (segmentCount <= 0) {
                segments = o9.t_2.a;
            } else {
                // merge consecutive segments of the same color into one line
                ArrayList runs = new ArrayList<>();
                int size = colors.size();
                int start = 0;
                Object current;
                if (size > 0) {
                    current = colors.get(0);
                } else {
                    current = lineColor;
                }
                // For colors [A, A, B, B, A] on six points, the runs are A over points 0–2, B over
                // 2–4 and A over 4–5. Neighbouring runs share their boundary point, so the line
                // has no gaps. A segment past the end of colors keeps the current color, and an
                // empty colors list makes the whole route solidColorHex.
                for (int index = 1; index < segmentCount; index++) {
                    String segmentColor = (String) (index >= 0 && index < colors.size() ? colors.get(index) : (String) current);
                    if (!Objects.equals(segmentColor, current)) {
                        List part = points.subList(start, index + 1);
                        String runColor = (String) current;
                        runs.add(new ColorSegment(runColor, part));
                        start = index;
                        current = segmentColor;
                    }
                }
                List part = points.subList(start, points.size());
                String runColor = (String) current;
                runs.add(new ColorSegment(runColor, part));
                segments = runs;
            }
            // A single run also covers routes whose colors never change, so such routes add
            // exactly one casing and one line annotation.
            if (segments.size() <= 1) {
                ColorSegment single = (ColorSegment) o9.l_2.s0(segments);
                if (single != null) {
                    String color = single.color;
                    if (color != null) {
                        lineColor = color;
                    }
                }
                if (points.size() >= 2) {
                    trackLayer(casingManager);
                    trackLayer(lineManager);
                    dc.h casingOptions = new dc.h(1);
                    casingOptions.z0(points);
                    casingOptions.r = casingColorHex;
                    casingOptions.s = casingWidth;
                    casingOptions.q = casingOpacity;
                    casingOptions.p = "round";
                    dc.m_2 casing = (dc.m_2) casingManager.a(casingOptions);
                    dc.h lineOptions = new dc.h(1);
                    lineOptions.z0(points);
                    lineOptions.r = lineColor;
                    lineOptions.s = lineWidth;
                    lineOptions.q = lineOpacity;
                    lineOptions.p = "round";
                    dc.m_2 line = (dc.m_2) lineManager.a(lineOptions);
                    return;
                }
            } else {
                // With several runs the casing is still laid once under the full point list, so
                // the outline stays one continuous line beneath all runs.
                dc.h casingOptions = new dc.h(1);
                casingOptions.z0(points);
                casingOptions.r = casingColorHex;
                casingOptions.s = casingWidth;
                casingOptions.q = casingOpacity;
                casingOptions.p = "round";
                casingManager.a(casingOptions);
                for (ColorSegment segment : (List<ColorSegment>) segments) {
                    dc.h lineOptions = new dc.h(1);
                    lineOptions.z0(segment.points);
                    lineOptions.r = segment.color;
                    lineOptions.s = lineWidth;
                    lineOptions.q = lineOpacity;
                    lineOptions.p = "round";
                    lineManager.a(lineOptions);
                }
            }
        }
    }

    /**
     * Converts [lng, lat] lists to LatLng, computes per-segment colors with segmentColors, and
     * hands both to drawSegmentedLine. Routes with fewer than two coordinates are not drawn.
     */
    public static final void drawCasedRoute(dc.g_2 casingManager, dc.g_2 lineManager, List coordinates,
            RouteGeoJsonDto routeGeoJson, List elevationProfile, List surfaceBreakdown, String solidColorHex,
            String casingColorHex, SurfaceStyle colorMode) {
        if (coordinates.size() < 2) {
            return;
        }
        ArrayList points = new ArrayList<>(o9.n_2.f0(coordinates, 10));
        for (List coordinate : (Iterable<List>) coordinates) {
            points.add(new LatLng(((Number) coordinate.get(1)).doubleValue(), ((Number) coordinate.get(0)).doubleValue()));
        }
        drawSegmentedLine(casingManager, lineManager, points,
                segmentColors(coordinates, routeGeoJson, elevationProfile, surfaceBreakdown, solidColorHex, colorMode),
                solidColorHex, casingColorHex);
    }

    /**
     * Draws a saved track in its own color, or in fallbackColorHex when it has none, always over a
     * "#11111B" casing. track.stats must be non-null, because its profile and breakdown are read
     * without a check.
     */
    public static void drawTrack(dc.g_2 casingManager, dc.g_2 lineManager, TrackDto track, String fallbackColorHex,
            SurfaceStyle colorMode) {
        ArrayList coordinates = TracksUiKt.trackCoordinates(track);
        String color = track.color;
        String solidColorHex = color == null ? fallbackColorHex : color;
        RouteGeoJsonDto routeGeoJson = track.routeGeoJson;
        RouteStatsDto stats = track.stats;
        drawCasedRoute(casingManager, lineManager, coordinates, routeGeoJson, stats.elevationProfile,
                stats.surfaceBreakdown, solidColorHex, "#11111B", colorMode);
    }

    /**
     * Composable that keeps four effects on the annotation state. They are an AnnotationListEffect
     * for routePoints, a TrackEffect keyed on the track and the color mode from
     * RouteStyleDefaults.localColorMode, a second TrackEffect built with the track and context,
     * and an AnnotationListEffect for markers. Each effect object is rebuilt when the state or its
     * own inputs change, and each registration includes the state among its keys.
     */
    public static final void TrackRouteEffects(MapScreenAnnotationState annotationState, Context context,
            List routePoints, TrackDto track, List markers, p0.p_2 composer, int changed) {
        composer.Y(-973402795);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(annotationState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(context) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(routePoints) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.i(track) ? 2048 : 1024;
        }
        if ((((changed & 0x6000) == 0 ? dirty | (composer.i(markers) ? 16384 : 8192) : dirty) & 0x2493) == 9362
                && composer.D()) {
            composer.R();
        } else {
            j2_2 colorModeState = p0.d_2.y(RouteStyleDefaults.localColorMode, composer);
            composer.W(56072521);
            boolean pointsChanged = composer.i(annotationState) | composer.i(routePoints);
            Object remembered = composer.M();
            p0.p0_2 empty = p0.l_2.a;
            if (pointsChanged || remembered == empty) {
                remembered = new AnnotationListEffect(annotationState, routePoints, null, 0);
                composer.g0(remembered);
            }
            aa.e_2 pointsEffect = (aa.e_2) remembered;
            composer.q(false);
            p0.d_2.g(annotationState, routePoints, pointsEffect, composer);
            SurfaceStyle colorMode = (SurfaceStyle) colorModeState.getValue();
            composer.W(56078206);
            boolean styleChanged = composer.i(annotationState) | composer.i(track) | composer.g(colorModeState);
            Object remembered1 = composer.M();
            if (styleChanged || remembered1 == empty) {
                remembered1 = new TrackEffect(annotationState, track, colorModeState, null, 14);
                composer.g0(remembered1);
            }
            aa.e_2 styleEffect = (aa.e_2) remembered1;
            composer.q(false);
            p0.d_2.h(annotationState, track, colorMode, styleEffect, composer);
            composer.W(56084301);
            boolean trackChanged = composer.i(annotationState) | composer.i(track) | composer.i(context);
            Object remembered2 = composer.M();
            if (trackChanged || remembered2 == empty) {
                TrackEffect trackEffect = new TrackEffect(annotationState, track, context, null, 15);
                composer.g0(trackEffect);
                remembered2 = trackEffect;
            }
            aa.e_2 trackEffect = (aa.e_2) remembered2;
            composer.q(false);
            p0.d_2.g(annotationState, track, trackEffect, composer);
            composer.W(56093386);
            boolean markersChanged = composer.i(annotationState) | composer.i(markers);
            Object remembered3 = composer.M();
            if (markersChanged || remembered3 == empty) {
                remembered3 = new AnnotationListEffect(annotationState, markers, null, 1);
                composer.g0(remembered3);
            }
            aa.e_2 markersEffect = (aa.e_2) remembered3;
            composer.q(false);
            p0.d_2.g(annotationState, markers, markersEffect, composer);
        }
        p0.m1_2 scope = composer.v();
        if (scope != null) {
            scope.d = new TrackRouteEffectsRecompose(annotationState, context, routePoints, track, markers, changed);
        }
    }

    /**
     * Composable that passes the selected point to a ValueEffect keyed on the annotation state and
     * the point. The effect object is rebuilt when the point's group reads as changed or when the
     * state differs.
     */
    public static final void SelectedPointEffect(MapScreenAnnotationState annotationState, n9.k_2 selectedPoint,
            p0.p_2 composer, int changed) {
        composer.Y(-542767107);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(annotationState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(selectedPoint) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.D()) {
            composer.R();
        } else {
            composer.W(1601489406);
            boolean pointChanged = (dirty & 0x70) == 32 | composer.i(annotationState);
            Object remembered = composer.M();
            if (pointChanged || remembered == p0.l_2.a) {
                remembered = new ValueEffect(annotationState, selectedPoint, null, 22);
                composer.g0(remembered);
            }
            aa.e_2 pointEffect = (aa.e_2) remembered;
            composer.q(false);
            p0.d_2.g(annotationState, selectedPoint, pointEffect, composer);
        }
        p0.m1_2 scope = composer.v();
        if (scope != null) {
            scope.d = new RecomposeAction(annotationState, changed, 1, selectedPoint);
        }
    }

    /**
     * Composable with the same structure as drawMapView, but using PaddingEffect with a trailing 2
     * for the bottom inset and 3 for the top. Each effect is keyed on the map and its own inset,
     * and a null map is still registered.
     */
    public static final void updateMapPadding(org.maplibre.android.maps.w_2 map, Context context, int topInset,
            int bottomInset, p0.p_2 composer, int changed) {
        composer.Y(488108651);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(map) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(context) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.e(topInset) ? 256 : 128;
        }
        int dirty1 = (changed & 0xc00) == 0 ? dirty | (composer.e(bottomInset) ? 2048 : 1024) : dirty;
        if ((dirty1 & 0x493) == 1170 && composer.D()) {
            composer.R();
        } else {
            Integer bottomKey = bottomInset;
            composer.W(1496926912);
            boolean inputsChanged = composer.i(map) | composer.i(context);
            boolean bottomChanged = inputsChanged | (dirty1 & 0x1c00) == 2048;
            Object remembered = composer.M();
            p0.p0_2 empty = p0.l_2.a;
            if (bottomChanged || remembered == empty) {
                remembered = new PaddingEffect(map, context, bottomInset, null, 2);
                composer.g0(remembered);
            }
            aa.e_2 bottomEffect = (aa.e_2) remembered;
            composer.q(false);
            p0.d_2.g(map, bottomKey, bottomEffect, composer);
            Integer topKey = topInset;
            composer.W(1496938743);
            boolean topChanged = composer.i(map) | composer.i(context) | (dirty1 & 0x380) == 256;
            Object remembered1 = composer.M();
            if (topChanged || remembered1 == empty) {
                PaddingEffect topEffect = new PaddingEffect(map, context, topInset, null, 3);
                composer.g0(topEffect);
                remembered1 = topEffect;
            }
            aa.e_2 topEffect = (aa.e_2) remembered1;
            composer.q(false);
            p0.d_2.g(map, topKey, topEffect, composer);
        }
        p0.m1_2 scope = composer.v();
        if (scope != null) {
            scope.d = new PaddingRecompose(map, context, topInset, bottomInset, changed, 1);
        }
    }

    /**
     * Composable that wires location-related effects to the map. It registers a DisposeAction
     * keyed on the map, a LocationPuckEffect keyed on map, styleRevision and locationEnabled, and
     * a ZoomPaddingEffect keyed on map, styleRevision and locationMode. Because styleRevision
     * appears in both key sets, a new revision registers both effects again even when the flags
     * are unchanged.
     */
    public static final void LocationPuckEffects(org.maplibre.android.maps.w_2 map, int styleRevision, Context context,
            boolean locationEnabled, int locationMode, p0.p_2 composer, int changed) {
        composer.Y(81078919);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(map) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.e(styleRevision) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(context) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(locationEnabled) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.e(locationMode) ? 16384 : 8192;
        }
        if ((dirty & 0x2493) == 9362 && composer.D()) {
            composer.R();
        } else {
            composer.W(-1518287636);
            boolean mapChanged = composer.i(map);
            Object remembered = composer.M();
            p0.p0_2 empty = p0.l_2.a;
            if (mapChanged || remembered == empty) {
                remembered = new DisposeAction(map, 10);
                composer.g0(remembered);
            }
            aa.c_2 disposeEffect = (aa.c_2) remembered;
            composer.q(false);
            p0.d_2.c(map, disposeEffect, composer);
            Integer revisionKey = styleRevision;
            Boolean enabledKey = locationEnabled;
            composer.W(-1518268636);
            boolean mapChanged1 = composer.i(map);
            boolean enabledChanged = (dirty & 0x1c00) == 2048 | mapChanged1 | composer.i(context);
            Object remembered1 = composer.M();
            if (enabledChanged || remembered1 == empty) {
                remembered1 = new LocationPuckEffect(map, locationEnabled, context, null);
                composer.g0(remembered1);
            }
            aa.e_2 puckEffect = (aa.e_2) remembered1;
            composer.q(false);
            p0.d_2.h(map, revisionKey, enabledKey, puckEffect, composer);
            Integer revisionKey1 = styleRevision;
            Integer modeKey = locationMode;
            composer.W(-1518218430);
            boolean modeChanged = (dirty & 0xe000) == 16384 | composer.i(map) | composer.i(context);
            Object remembered2 = composer.M();
            if (modeChanged || remembered2 == empty) {
                remembered2 = new ZoomPaddingEffect(locationMode, map, context, null);
                composer.g0(remembered2);
            }
            aa.e_2 modeEffect = (aa.e_2) remembered2;
            composer.q(false);
            p0.d_2.h(map, revisionKey1, modeKey, modeEffect, composer);
        }
        p0.m1_2 scope = composer.v();
        if (scope != null) {
            scope.d = new LocationPuckRecompose(map, styleRevision, context, locationEnabled, locationMode, changed);
        }
    }
}
