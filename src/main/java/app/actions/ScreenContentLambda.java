/*
 * Draws one of fourteen screen fragments from a single two-argument function object. The index
 * fixed at construction picks a branch of invoke, and payload and extra are cast to whatever that
 * branch needs. Each branch first applies the skip test on the low two bits of the change flags.
 * Otherwise it opens layout nodes, fills each with measure policy, local map, key hash and
 * modifier in the same order, and draws text, chips, icons or buttons before closing them in
 * matching pairs. Click actions are kept in composer slots and rebuilt only when the inputs a
 * branch checks report a change. The theme picker's vector icons are built once and kept in static
 * fields of other classes.
 */
package app.actions;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.i0;

import com.cyvedex.app.MainActivity;
import com.cyvedex.app.R;

import app.navigation.ButtonLabel;
import app.navigation.ResetFlagsLambda;

import app.search.SearchComposables;
import app.search.RouteDisplayStats;
import app.search.StateResetAction;
import app.search.RouteStepAction;
import app.search.PresetAction;

import app.data.repo.RegionInfo;

import app.ai.route.RoutePlannerViewModel;

import app.main.AppState;

import app.compose.ComposeLogs;

import app.core.AppUtils;

import app.map2.MoreComposables;
import app.map2.SectionHeader;

import app.map3.BearingMath;
import app.map3.RouteUtils;
import app.map3.ResultUtils;

import app.map4.PoiCategoryKeys;

import app.offline.regions.BooleanToggleAction;
import app.offline.regions.ComposableSingletons;
import app.offline.regions.OfflineSyncViewModel;

import app.route.ui.TaggedDecoder;

import app.routing2.TravelMode;

import app.tracks.TrackFilter;

import app.forecast.viewmodel.ForecastViewModel;

import app.build.screen.BuildProfileScreens;

import app.results.ResultItem;

import app.chips.FilterChips;

import app.mapper.ActivityMapper;

import app.theme.AppColors;
import app.theme.AppThemeKt;
import app.theme.ThemeMode;

import i1.w0_2;

import j2.n0_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import l0.q1_2;
import l0.t1_2;
import l0.u6_2;
import l0.wa_2;
import l0.x9_2;
import l0.ya_2;

import o1.h0_2;

import app.runtime.g1_2;
import app.runtime.j2_2;
import app.runtime.k2_2;
import app.runtime.v0_2;

import w.k0_2;
import w.o0_2;
import w.r0_2;

/**
 * Invoke takes the composer as its first argument and a Number of change flags as its second. The
 * index field alone decides what is drawn. Instances only hold the three values, and all drawing
 * happens inside invoke or in the four private helpers it hands indices 9 to 12 to.
 */
public final class ScreenContentLambda implements aa.e_2 {
    /**
     * Branch selector read by the switch in invoke. Values 0 to 12 pick a dedicated branch, and
     * any other value, negative ones included, falls to the theme mode picker in the default
     * branch.
     */
    public final int index;
    /**
     * First input of the chosen branch, cast to the type that branch expects, for example AppState
     * for index 0 or RegionInfo for index 10. A mismatched type fails with ClassCastException
     * where the branch reads it. Indices 0, 11 and 12 read payload before the skip test, so for
     * them this happens even on a skipped pass.
     */
    public final Object payload;
    /**
     * Second input of the chosen branch, usually a callback or state object paired with payload,
     * such as the MainActivity for index 0 or the Context for index 11. Some branches accept null
     * here: index 1 treats a null RouteDisplayStats as no stats, and index 4 hides its icon button
     * when the callback is null.
     */
    public final Object extra;

    /**
     * Stores the three values without checks. The caller must pair each index with payload and
     * extra of the types that branch casts to, because nothing here verifies the pairing.
     */
    public ScreenContentLambda(int index, Object payload, Object extra) {
        this.index = index;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Index 9: a column with a label above a value, both taken as Strings from payload and extra.
     * It opens one node with a0(), writes measure policy, local map, key hash and modifier, draws
     * the two texts, and closes the node with the matching q(true). It returns n9.a0_2.a like
     * every other branch.
     */
    private final Object drawTitleAndSubtitle(p0.p_2 composer, int changed) {
        // Nothing changed and the composer may skip: reuse the previous output
        if ((changed & 3) == 2 && composer.D()) {
            composer.R();
        } else {
            // Both padding values are passed to b_2.i in this order together with the empty
            // modifier b1.l_2.a. The column's children are then spaced by w.j_2.h(2).
            float horizontalPadding = 10;
            float verticalPadding = 8;
            b1.o_2 modifier = androidx.compose.foundation.layout.b_2.i(b1.l_2.a, horizontalPadding, verticalPadding);
            w.g_2 arrangement = w.j_2.h(2);
            // Both casts run only on a pass that is not skipped, and a null String is passed on to
            // x9_2.b as it is.
            String label = (String) payload;
            String value = (String) this.extra;
            w.q_2 columnPolicy = w.p_2.a(arrangement, b1.b_2.q, composer, 6);
            // The key hash P and the local map from n() are read before a0() is called, and they
            // are written into the node in the steps that follow.
            int keyHash = composer.P;
            g1_2 localMap = composer.n();
            b1.o_2 materialized = b1.a_2.c(modifier, composer);
            a2.l_2.g.getClass();
            a2.j_2 factory = a2.k_2.b;
            // When O is set, m is called with the factory a2.k_2.b; otherwise j0() is called.
            // Either way, the writes that follow go through a2.k_2.f, a2.k_2.e, a2.k_2.g and
            // a2.k_2.d in that order, and every layout block in this class repeats that order.
            composer.a0();
            if (composer.O) {
                composer.m(factory);
            } else {
                composer.j0();
            }
            p0.d_2.W(a2.k_2.f, columnPolicy, composer);
            p0.d_2.W(a2.k_2.e, localMap, composer);
            a2.i_2 setKeyHash = a2.k_2.g;
            // The key hash write is guarded. It runs when O is set, or when ba.l_2.b does not
            // accept the value from M() against keyHash, so otherwise no update is made.
            if (composer.O || !ba.l_2.b(composer.M(), keyHash)) {
                ComposeLogs.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            p0.d_2.W(a2.k_2.d, materialized, composer);
            k2_2 typographyLocal = ya_2.a;
            n0_2 labelStyle = ((wa_2) composer.l(typographyLocal)).o;
            long baseColor = i1.y_2.c;
            // The label uses typography slot o at 0.68 alpha of the base color i1.y_2.c. The value
            // below uses slot n, the full base color and font weight o2.t_2.l.
            x9_2.b(label, null, i1.y_2.b(0.68F, baseColor), 0L, null, 0L, null, 0L, 2, false, 1, 0, labelStyle, composer, 384, 3120, 55290);
            n0_2 valueStyle = ((wa_2) composer.l(typographyLocal)).n;
            x9_2.b(value, null, baseColor, 0L, o2.t_2.l, 0L, null, 0L, 2, false, 1, 0, valueStyle, composer, 196992, 3120, 55258);
            // Pairs with the a0() call above, after both texts are drawn.
            composer.q(true);
        }
        return n9.a0_2.a;
    }

    /**
     * Index 10: one region row. An outer row holds a weighted inner column with the region name
     * and a details line, then a toggle button built from BooleanToggleAction. Two a0() calls open
     * the row and then the column. The first q(true) after the details text pairs with the
     * column's call and the last one with the row's, so the button is emitted between the two
     * closings.
     */
    private final Object drawRegionRow(p0.p_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.D()) {
            composer.R();
        } else {
            float horizontalPadding = 16;
            float verticalPadding = 4;
            b1.o_2 modifier = androidx.compose.foundation.layout.b_2.i(b1.l_2.a, horizontalPadding, verticalPadding);
            b1.f_2 verticalAlignment = b1.b_2.o;
            // RegionInfo supplies name, size, sizeEstimated and timestamp. The state from extra is
            // only handed to the toggle action.
            RegionInfo region = (RegionInfo) payload;
            v0_2 state = (v0_2) this.extra;
            w.p0_2 rowPolicy = o0_2.a(w.j_2.a, verticalAlignment, composer, 48);
            int keyHash = composer.P;
            g1_2 localMap = composer.n();
            b1.o_2 materialized = b1.a_2.c(modifier, composer);
            a2.l_2.g.getClass();
            a2.j_2 factory = a2.k_2.b;
            composer.a0();
            if (composer.O) {
                composer.m(factory);
            } else {
                composer.j0();
            }
            a2.i_2 setMeasurePolicy = a2.k_2.f;
            p0.d_2.W(setMeasurePolicy, rowPolicy, composer);
            a2.i_2 setLocalMap = a2.k_2.e;
            p0.d_2.W(setLocalMap, localMap, composer);
            a2.i_2 setKeyHash = a2.k_2.g;
            if (composer.O || !ba.l_2.b(composer.M(), keyHash)) {
                ComposeLogs.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            a2.i_2 setModifier = a2.k_2.d;
            p0.d_2.W(setModifier, materialized, composer);
            float weight = 1.0F;
            // A weight must be greater than zero; otherwise an IllegalArgumentException with the
            // message from ComposeLogs.concat is thrown. With the literal 1.0 the test passes, and
            // the clamp below caps values above Float.MAX_VALUE, so 1.0 goes through unchanged.
            if (!(1.0F > 0.0)) {
                String message = ComposeLogs.concat("invalid weight ", 1.0F, "; must be greater than zero");
                throw new IllegalArgumentException(message.toString());
            }
            LayoutWeightElement element = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
            // The inner column reuses the factory and the setter objects fetched for the row. It
            // reads its own key hash and local map, and does so after the row's a0() call.
            w.q_2 columnPolicy = w.p_2.a(w.j_2.c, b1.b_2.q, composer, 0);
            int columnKeyHash = composer.P;
            g1_2 columnLocalMap = composer.n();
            b1.o_2 columnModifier = b1.a_2.c(element, composer);
            composer.a0();
            if (composer.O) {
                composer.m(factory);
            } else {
                composer.j0();
            }
            p0.d_2.W(setMeasurePolicy, columnPolicy, composer);
            p0.d_2.W(setLocalMap, columnLocalMap, composer);
            if (composer.O || !ba.l_2.b(composer.M(), columnKeyHash)) {
                ComposeLogs.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            p0.d_2.W(setModifier, columnModifier, composer);
            String name = region.name;
            k2_2 typographyLocal = ya_2.a;
            n0_2 nameStyle = ((wa_2) composer.l(typographyLocal)).j;
            k2_2 colorSchemeLocal = t1_2.a;
            x9_2.b(name, null, ((q1_2) composer.l(colorSchemeLocal)).q, 0L, null, 0L, null, 0L, 0, false, 0, 0, nameStyle, composer, 0, 0, 65530);
            // This W call with a constant key pairs with the q(false) after the details string is
            // built. The size and resource lookups run inside that pair.
            composer.W(-1019827268);
            String sizeText = BearingMath.formatSize(region.size, composer);
            // For an estimated size, the formatted size becomes the only format argument of
            // R.string.settings_region_estimated, so the resource decides where it appears.
            // Otherwise the text from BearingMath.formatSize is shown as it is.
            if (region.sizeEstimated) {
                sizeText = BuildProfileScreens.stringResourceFormatted(R.string.settings_region_estimated, new Object[]{sizeText}, composer);
            }
            long timestamp = region.timestamp;
            String dateText;
            // A timestamp of zero or below means no date, and an em dash is shown instead.
            // Example: a size text S with timestamp 0 gives the details "S · —".
            if (timestamp <= 0L) {
                dateText = "\u2014";
            } else {
                // A positive timestamp is read by java.util.Date as milliseconds since the epoch.
                // It is printed as year-month-day hour:minute in the default locale and time zone.
                // A new SimpleDateFormat is built on each pass, so no formatter instance is shared
                // between calls.
                dateText = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(timestamp));
                ba.l_2.f(dateText, "format(...)");
            }
            // Size and date are joined by a middle dot with a space on each side.
            String details = sizeText + " \u00b7 " + dateText;
            composer.q(false);
            n0_2 detailsStyle = ((wa_2) composer.l(typographyLocal)).o;
            x9_2.b(details, null, ((q1_2) composer.l(colorSchemeLocal)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, detailsStyle, composer, 0, 0, 65530);
            composer.q(true);
            // The toggle action comes through ComposeLogs.startGroupRemembered with a constant
            // key. When that returns p0.l_2.a, a new BooleanToggleAction over the row's state is
            // created and stored with g0. No input is checked, so a later pass with a different
            // state object keeps the first action.
            Object remembered = ComposeLogs.startGroupRemembered(-281478058, composer, true);
            if (remembered == p0.l_2.a) {
                remembered = new BooleanToggleAction(state, 2);
                composer.g0(remembered);
            }
            aa.a_2 onClick = (aa.a_2) remembered;
            composer.q(false);
            // The toggle button's content is ComposableSingletons.regionButtonContent, and the
            // q(true) after it pairs with the row's a0() call.
            u6_2.g(onClick, null, false, null, ComposableSingletons.regionButtonContent, composer, 196614, 30);
            composer.q(true);
        }
        return n9.a0_2.a;
    }

    /**
     * Index 11: a single button whose click action is a ButtonActionLambda holding the
     * OfflineSyncViewModel and the Context. Both fields are cast before the skip test, so a wrong
     * type fails even on a skipped pass.
     */
    private final Object drawOpenButton(p0.p_2 composer, int changed) {
        Context context = (Context) this.extra;
        OfflineSyncViewModel viewModel = (OfflineSyncViewModel) payload;
        if ((changed & 3) == 2 && composer.D()) {
            composer.R();
        } else {
            composer.W(-1267562683);
            // The non-short-circuit | makes both i() checks run on each non-skipped pass. A change
            // reported for either the view model or the context rebuilds the action.
            boolean inputsChanged = composer.i(viewModel) | composer.i(context);
            Object remembered = composer.M();
            if (inputsChanged || remembered == p0.l_2.a) {
                // This constructor takes the variant number first. The one in drawSettingsButton
                // takes it last, after the view model and the state.
                remembered = new ButtonActionLambda(25, viewModel, context);
                composer.g0(remembered);
            }
            aa.a_2 onClick = (aa.a_2) remembered;
            composer.q(false);
            float size = 48;
            // The value 48 is passed twice to c_2.q, with 12 as the trailing argument. The button
            // colors come from l0.c0_2.g using slot w of the color scheme read through t1_2.a.
            b1.o_2 modifier = androidx.compose.foundation.layout.c_2.q(b1.l_2.a, size, size, 12);
            k0_2 defaults = l0.c0_2.a;
            u6_2.k(onClick, modifier, false, null, l0.c0_2.g(0L, ((q1_2) composer.l(t1_2.a)).w, composer, 13), null, ComposableSingletons.openButtonContent, composer, 805306416,
                    492);
        }
        return n9.a0_2.a;
    }

    /**
     * Index 12: a button whose click action wraps the OfflineSyncViewModel and a state object from
     * extra. It is drawn with ComposableSingletons.settingsButtonContent.
     */
    private final Object drawSettingsButton(p0.p_2 composer, int changed) {
        OfflineSyncViewModel viewModel = (OfflineSyncViewModel) payload;
        if ((changed & 3) == 2 && composer.D()) {
            composer.R();
        } else {
            composer.W(-916690228);
            boolean inputChanged = composer.i(viewModel);
            v0_2 state = (v0_2) this.extra;
            Object remembered = composer.M();
            // Only the view model is checked for changes. The state cast from extra is captured
            // when the action is first built, so a later pass with a different state but the same
            // view model keeps the old action.
            if (inputChanged || remembered == p0.l_2.a) {
                remembered = new ButtonActionLambda(viewModel, state, 28);
                composer.g0(remembered);
            }
            aa.a_2 onClick = (aa.a_2) remembered;
            composer.q(false);
            k0_2 defaults = l0.c0_2.a;
            u6_2.k(onClick, null, false, null, l0.c0_2.g(0L, ((q1_2) composer.l(t1_2.a)).w, composer, 13), null, ComposableSingletons.settingsButtonContent, composer, 805306368,
                    494);
        }
        return n9.a0_2.a;
    }

    /**
     * Entry point, called with the composer and the change flags. Each numbered case reads payload
     * and extra as its own types, applies the skip test, and returns n9.a0_2.a. Cases 9 to 12 hand
     * off to the private helpers with the flags already unboxed through Number.intValue.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Locals shared by several cases. noDistance is the null distance for case 1, empty is the
        // p0.l_2.a value that M() results are compared with, and modifierCompanion is the empty
        // modifier each modifier chain starts from.
        int index = this.index;
        Double noDistance = null;
        p0.p0_2 empty = p0.l_2.a;
        b1.l_2 modifierCompanion = b1.l_2.a;
        n9.a0_2 unit = n9.a0_2.a;
        Object extra = this.extra;
        Object payload = this.payload;
        switch (index) {
            case 0:
                {
                    p0.p_2 composer = (p0.p_2) obj;
                    int changed = ((Number) obj2).intValue();
                    // Index 0: app root. The AppState's settings supply the theme mode, and extra
                    // is the MainActivity handed to ThemedContentLambda.
                    AppState appState = (AppState) payload;
                    if ((changed & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // The theme mode from settings goes through p0.d_2.y, and the resulting
                        // object is read below with getValue.
                        j2_2 themeState = p0.d_2.y(appState.settings.themeMode, composer);
                        boolean darkTheme;
                        // Night bit of the system UI mode
                        if ((((Configuration) composer.l(AndroidCompositionLocals_androidKt.a)).uiMode & 0x30) == 32) {
                            darkTheme = true;
                        } else {
                            darkTheme = false;
                        }
                        // The stored mode overrides the system setting: DAY forces light, NIGHT
                        // forces dark, and AUTO keeps the system result. Example: uiMode 0x21
                        // masks to 0x20, which equals 32, so AUTO yields dark while DAY still
                        // yields light.
                        ThemeMode themeMode = (ThemeMode) themeState.getValue();
                        switch (themeMode) {
                            case DAY:
                                darkTheme = false;
                                break;
                            case NIGHT:
                                darkTheme = true;
                                break;
                            case AUTO:
                                break;
                            default:
                                // Any enum constant other than the three handled ones throws
                                // f2.e_2, so a new ThemeMode value needs its own case here.
                                throw new f2.e_2();
                        }
                        // The content lambda is wrapped by x0.f_2.b with a constant key and handed
                        // to AppThemeKt.appTheme. The chosen darkTheme flag goes to both appTheme
                        // and ThemedContentLambda.
                        AppThemeKt.appTheme(darkTheme, x0.f_2.b(-404679919, new ThemedContentLambda(appState, darkTheme, (MainActivity) extra), composer), composer, 48);
                    }
                    return unit;
                }
            case 1:
                {
                    // Index 1: forecast panel. The stats flag is true exactly when a
                    // RouteDisplayStats is present, and the distance is its distanceKm boxed as a
                    // Double, or null otherwise. Example: stats with distanceKm 12.5 pass true and
                    // 12.5, while no stats pass false and null.
                    boolean hasStats = false;
                    p0.p_2 composer = (p0.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        ForecastViewModel forecastViewModel = (ForecastViewModel) payload;
                        RouteDisplayStats routeDisplayStats = (RouteDisplayStats) extra;
                        BearingMath.forecastPanel(forecastViewModel, routeDisplayStats != null ? true : hasStats,
                                routeDisplayStats != null ? Double.valueOf(routeDisplayStats.distanceKm) : noDistance, null, composer, 8);
                    }
                    return unit;
                }
            case 2:
                {
                    p0.p_2 composer = (p0.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // Index 2: a banner row on the panel background with padding arguments 16
                        // and 6. It holds a banner text with weight 1.0 and then a button.
                        b1.o_2 modifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.a_2.a(modifierCompanion,
                                AppColors.panelBackground, null, 6), 16, 6);
                        b1.f_2 verticalAlignment = b1.b_2.o;
                        w.e_2 horizontalArrangement = w.j_2.g;
                        RoutePlannerViewModel routePlannerViewModel = (RoutePlannerViewModel) payload;
                        // extra is read as a state object whose value is cast to String.
                        j2_2 pickTarget = (v0_2) extra;
                        w.p0_2 rowPolicy = o0_2.a(horizontalArrangement, verticalAlignment, composer, 54);
                        int keyHash = composer.P;
                        g1_2 localMap = composer.n();
                        b1.o_2 materialized = b1.a_2.c(modifier, composer);
                        a2.l_2.g.getClass();
                        a2.j_2 factory = a2.k_2.b;
                        composer.a0();
                        if (composer.O) {
                            composer.m(factory);
                        } else {
                            composer.j0();
                        }
                        p0.d_2.W(a2.k_2.f, rowPolicy, composer);
                        p0.d_2.W(a2.k_2.e, localMap, composer);
                        a2.i_2 setKeyHash = a2.k_2.g;
                        if (composer.O || !ba.l_2.b(composer.M(), keyHash)) {
                            ComposeLogs.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        p0.d_2.W(a2.k_2.d, materialized, composer);
                        // ba.l_2.b is applied to the current value and "start". When it returns
                        // true the start banner resource is used, and every other outcome gets the
                        // finish banner.
                        String banner = BuildProfileScreens.stringResource(ba.l_2.b((String) pickTarget.getValue(), "start") ? R.string.ai_pick_banner_start
                                : R.string.ai_pick_banner_finish, composer);
                        n0_2 bannerStyle = ((wa_2) composer.l(ya_2.a)).k;
                        long bannerColor = AppColors.bannerText;
                        o2.t_2 fontWeight = o2.t_2.k;
                        if (!(1.0F > 0.0)) {
                            String message = ComposeLogs.concat("invalid weight ", 1.0F, "; must be greater than zero");
                            throw new IllegalArgumentException(message.toString());
                        }
                        // The same positive-weight guard as in drawRegionRow comes before this
                        // weighted text. It is drawn in AppColors.bannerText with font weight
                        // o2.t_2.k.
                        x9_2.b(banner, new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), bannerColor,
                                0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, bannerStyle, composer, 196608, 0, 65496);
                        composer.W(-1874848462);
                        boolean inputChanged = composer.i(routePlannerViewModel);
                        Object remembered = composer.M();
                        // The RouteStepAction is rebuilt when the check on the planner view model
                        // reports a change or M() returns the empty value; otherwise the stored
                        // action is reused.
                        if (inputChanged || remembered == empty) {
                            remembered = new RouteStepAction(routePlannerViewModel, 0);
                            composer.g0(remembered);
                        }
                        aa.a_2 onClick = (aa.a_2) remembered;
                        composer.q(false);
                        k0_2 defaults = l0.c0_2.a;
                        // Button colors come from l0.c0_2.g with the base color i1.y_2.c, and its
                        // content is SearchComposables.bannerButtonContent.
                        u6_2.k(onClick, null, false, null, l0.c0_2.g(0L, i1.y_2.c, composer, 13), null, SearchComposables.bannerButtonContent, composer, 805306368, 494);
                        composer.q(true);
                    }
                    return unit;
                }
            case 3:
                {
                    p0.p_2 composer = (p0.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // Index 3: travel mode chips in a row on the panel background, padded by 3
                        // and spaced by w.j_2.h(2). payload is the current TravelMode and extra
                        // the callback both chips wrap.
                        b1.o_2 modifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.a_2.a(modifierCompanion,
                                AppColors.panelBackground, null, 6), 3);
                        w.g_2 arrangement = w.j_2.h(2);
                        b1.f_2 verticalAlignment = b1.b_2.o;
                        TravelMode travelMode = (TravelMode) payload;
                        aa.c_2 onModeSelected = (aa.c_2) extra;
                        w.p0_2 rowPolicy = o0_2.a(arrangement, verticalAlignment, composer, 54);
                        int keyHash = composer.P;
                        g1_2 localMap = composer.n();
                        b1.o_2 materialized = b1.a_2.c(modifier, composer);
                        a2.l_2.g.getClass();
                        a2.j_2 factory = a2.k_2.b;
                        composer.a0();
                        if (composer.O) {
                            composer.m(factory);
                        } else {
                            composer.j0();
                        }
                        p0.d_2.W(a2.k_2.f, rowPolicy, composer);
                        p0.d_2.W(a2.k_2.e, localMap, composer);
                        a2.i_2 setKeyHash = a2.k_2.g;
                        if (composer.O || !ba.l_2.b(composer.M(), keyHash)) {
                            ComposeLogs.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        p0.d_2.W(a2.k_2.d, materialized, composer);
                        String cyclingLabel = BuildProfileScreens.stringResource(R.string.travel_mode_cycling, composer);
                        o1.f_2 cyclingIcon = AppUtils.cyclingIcon();
                        // A chip is selected by identity with the current mode, so a mode that is
                        // neither CYCLING nor WALKING leaves both chips unselected.
                        boolean cyclingSelected = travelMode == TravelMode.CYCLING;
                        composer.W(-2002202174);
                        // Each chip has its own W/q(false) pair with a distinct key. Its
                        // PresetAction is rebuilt only when the check on the callback reports a
                        // change or M() returns the empty value. Variant 0 is used for cycling and
                        // variant 1 for walking.
                        boolean cyclingChanged = composer.g(onModeSelected);
                        Object cyclingRemembered = composer.M();
                        if (cyclingChanged || cyclingRemembered == empty) {
                            cyclingRemembered = new PresetAction(0, onModeSelected);
                            composer.g0(cyclingRemembered);
                        }
                        aa.a_2 onCyclingClick = (aa.a_2) cyclingRemembered;
                        composer.q(false);
                        TaggedDecoder.modeChip(0, onCyclingClick, cyclingLabel, cyclingIcon, composer, cyclingSelected);
                        String walkingLabel = BuildProfileScreens.stringResource(R.string.travel_mode_walking, composer);
                        o1.f_2 walkingIcon = TaggedDecoder.walkingIcon();
                        boolean walkingSelected = travelMode == TravelMode.WALKING;
                        composer.W(-2002191550);
                        boolean walkingChanged = composer.g(onModeSelected);
                        Object walkingRemembered = composer.M();
                        if (walkingChanged || walkingRemembered == empty) {
                            walkingRemembered = new PresetAction(1, onModeSelected);
                            composer.g0(walkingRemembered);
                        }
                        aa.a_2 onWalkingClick = (aa.a_2) walkingRemembered;
                        composer.q(false);
                        TaggedDecoder.modeChip(0, onWalkingClick, walkingLabel, walkingIcon, composer, walkingSelected);
                        composer.q(true);
                    }
                    return unit;
                }
            case 4:
                {
                    p0.p_2 composer = (p0.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // Index 4: section header row. The padding arguments 16, 10, 8 and 10 go
                        // to b_2.k in this order, and the title text carries weight 1.0.
                        b1.f_2 verticalAlignment = b1.b_2.o;
                        float verticalPadding = 10;
                        b1.o_2 modifier = androidx.compose.foundation.layout.b_2.k(modifierCompanion, 16, verticalPadding, 8, verticalPadding);
                        SectionHeader header = (SectionHeader) payload;
                        aa.a_2 onIconClick = (aa.a_2) extra;
                        w.p0_2 rowPolicy = o0_2.a(w.j_2.a, verticalAlignment, composer, 48);
                        int keyHash = composer.P;
                        g1_2 localMap = composer.n();
                        b1.o_2 materialized = b1.a_2.c(modifier, composer);
                        a2.l_2.g.getClass();
                        a2.j_2 factory = a2.k_2.b;
                        composer.a0();
                        if (composer.O) {
                            composer.m(factory);
                        } else {
                            composer.j0();
                        }
                        p0.d_2.W(a2.k_2.f, rowPolicy, composer);
                        p0.d_2.W(a2.k_2.e, localMap, composer);
                        a2.i_2 setKeyHash = a2.k_2.g;
                        if (composer.O || !ba.l_2.b(composer.M(), keyHash)) {
                            ComposeLogs.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        p0.d_2.W(a2.k_2.d, materialized, composer);
                        // The title is the string resource named by the header's titleRes, drawn
                        // in typography slot m and color slot s.
                        String title = BuildProfileScreens.stringResource(header.titleRes, composer);
                        n0_2 titleStyle = ((wa_2) composer.l(ya_2.a)).m;
                        long titleColor = ((q1_2) composer.l(t1_2.a)).s;
                        if (!(1.0F > 0.0)) {
                            String message = ComposeLogs.concat("invalid weight ", 1.0F, "; must be greater than zero");
                            throw new IllegalArgumentException(message.toString());
                        }
                        x9_2.b(title, new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), titleColor,
                                0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65528);
                        Integer icon = header.icon;
                        composer.W(-1301474791);
                        // The icon button is drawn only when both the header's icon and the
                        // callback are non-null. If either is null, only the title is shown, and
                        // the surrounding W/q(false) pair still runs.
                        if (icon != null && onIconClick != null) {
                            u6_2.k(onIconClick, null, false, null, null, null, x0.f_2.b(599438425, new ButtonLabel(icon, 2), composer), composer,
                                    805306368, 510);
                        }
                        composer.q(false);
                        composer.q(true);
                    }
                    return unit;
                }
            case 5:
                {
                    p0.p_2 composer = (p0.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // Index 5: image preview in a box filled by c_2.c. The box has a
                        // background of i1.y_2.b at 0.9 alpha with shape i1.p0_2.a and is aligned
                        // by b1.b_2.e.
                        FillElement fillModifier = androidx.compose.foundation.layout.c_2.c;
                        long scrimBase = i1.y_2.b;
                        b1.o_2 modifier = androidx.compose.foundation.a_2.b(fillModifier, i1.y_2.b(0.9F, scrimBase), i1.p0_2.a);
                        b1.g_2 boxAlignment = b1.b_2.e;
                        Bitmap bitmap = (Bitmap) payload;
                        v0_2 previewState = (v0_2) extra;
                        y1.f0_2 boxPolicy = w.n_2.e(boxAlignment, false);
                        int keyHash = composer.P;
                        g1_2 localMap = composer.n();
                        b1.o_2 materialized = b1.a_2.c(modifier, composer);
                        a2.l_2.g.getClass();
                        a2.j_2 factory = a2.k_2.b;
                        composer.a0();
                        if (composer.O) {
                            composer.m(factory);
                        } else {
                            composer.j0();
                        }
                        p0.d_2.W(a2.k_2.f, boxPolicy, composer);
                        p0.d_2.W(a2.k_2.e, localMap, composer);
                        a2.i_2 setKeyHash = a2.k_2.g;
                        if (composer.O || !ba.l_2.b(composer.M(), keyHash)) {
                            ComposeLogs.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        p0.d_2.W(a2.k_2.d, materialized, composer);
                        // The Bitmap is wrapped in i1.h and drawn by BearingMath.bitmapImage
                        // inside the fill modifier padded by 16, using y1.i_2.b.
                        i1.h image = new i1.h(bitmap);
                        float padding = 16;
                        BearingMath.bitmapImage(image, androidx.compose.foundation.layout.b_2.h(fillModifier, padding), y1.i_2.b, composer);
                        composer.W(1232502390);
                        Object remembered = composer.M();
                        // The dismiss action is built only on the first pass, when M() returns the
                        // empty value. It captures the state object from extra at that time and is
                        // not rebuilt later.
                        if (remembered == empty) {
                            remembered = new StateResetAction(previewState, 22);
                            composer.g0(remembered);
                        }
                        aa.a_2 onDismiss = (aa.a_2) remembered;
                        composer.q(false);
                        b1.g_2 buttonAlignment = b1.b_2.c;
                        // The dismiss button is aligned by b1.b_2.c in the box and padded by 16.
                        // Its background is the scrim base color at 0.5 alpha in the shape from
                        // c0.e_2.a(20).
                        u6_2.g(onDismiss,
                                androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.a_2.a.a(modifierCompanion,
                                buttonAlignment), padding), i1.y_2.b(0.5F, scrimBase), c0.e_2.a(20)), false, null, MoreComposables.dismissButtonContent, composer, 196614, 28);
                        composer.q(true);
                    }
                    return unit;
                }
            case 6:
                {
                    p0.p_2 composer = (p0.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // Index 6: track filter chips in a row made scrollable with the state from
                        // RouteUtils.rememberScrollState. The row is padded by 4 and spaces its
                        // chips by 4.
                        b1.o_2 scrollable = RouteUtils.scrollModifier(androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F), RouteUtils.rememberScrollState(composer));
                        float spacing = 4;
                        b1.o_2 modifier = androidx.compose.foundation.layout.b_2.h(scrollable, spacing);
                        w.g_2 arrangement = w.j_2.h(spacing);
                        // payload is the selected TrackFilter and extra the callback each chip
                        // wraps.
                        TrackFilter selectedFilter = (TrackFilter) payload;
                        aa.c_2 onFilterSelected = (aa.c_2) extra;
                        w.p0_2 rowPolicy = o0_2.a(arrangement, b1.b_2.n, composer, 6);
                        int keyHash = composer.P;
                        g1_2 localMap = composer.n();
                        b1.o_2 materialized = b1.a_2.c(modifier, composer);
                        a2.l_2.g.getClass();
                        a2.j_2 factory = a2.k_2.b;
                        composer.a0();
                        if (composer.O) {
                            composer.m(factory);
                        } else {
                            composer.j0();
                        }
                        p0.d_2.W(a2.k_2.f, rowPolicy, composer);
                        p0.d_2.W(a2.k_2.e, localMap, composer);
                        a2.i_2 setKeyHash = a2.k_2.g;
                        if (composer.O || !ba.l_2.b(composer.M(), keyHash)) {
                            ComposeLogs.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        p0.d_2.W(a2.k_2.d, materialized, composer);
                        String allLabel = BuildProfileScreens.stringResource(R.string.tracks_filter_all, composer);
                        // Five chips follow in a fixed order: All, Community, Favorites, Offline
                        // and Trash. Each is selected when the filter is that constant. Each wraps
                        // the callback in a PresetAction whose variant runs from 2 to 6 in the
                        // same order, inside its own W/q(false) pair with a distinct key.
                        boolean allSelected = selectedFilter == TrackFilter.ALL;
                        composer.W(-253962574);
                        boolean allChanged = composer.g(onFilterSelected);
                        Object allRemembered = composer.M();
                        if (allChanged || allRemembered == empty) {
                            // As with every chip in this row, the action is rebuilt only when the
                            // check on the callback reports a change or M() returns the empty
                            // value.
                            allRemembered = new PresetAction(2, onFilterSelected);
                            composer.g0(allRemembered);
                        }
                        aa.a_2 onAllClick = (aa.a_2) allRemembered;
                        composer.q(false);
                        FilterChips.filterChip(allLabel, allSelected, onAllClick, composer, 0);
                        String communityLabel = BuildProfileScreens.stringResource(R.string.tracks_filter_community, composer);
                        boolean communitySelected = selectedFilter == TrackFilter.COMMUNITY;
                        composer.W(-253953416);
                        boolean communityChanged = composer.g(onFilterSelected);
                        Object communityRemembered = composer.M();
                        if (communityChanged || communityRemembered == empty) {
                            communityRemembered = new PresetAction(3, onFilterSelected);
                            composer.g0(communityRemembered);
                        }
                        aa.a_2 onCommunityClick = (aa.a_2) communityRemembered;
                        composer.q(false);
                        FilterChips.filterChip(communityLabel, communitySelected, onCommunityClick, composer, 0);
                        String favoritesLabel = BuildProfileScreens.stringResource(R.string.tracks_filter_favorites, composer);
                        boolean favoritesSelected = selectedFilter == TrackFilter.FAVORITES;
                        composer.W(-253944072);
                        boolean favoritesChanged = composer.g(onFilterSelected);
                        Object favoritesRemembered = composer.M();
                        if (favoritesChanged || favoritesRemembered == empty) {
                            favoritesRemembered = new PresetAction(4, onFilterSelected);
                            composer.g0(favoritesRemembered);
                        }
                        aa.a_2 onFavoritesClick = (aa.a_2) favoritesRemembered;
                        composer.q(false);
                        FilterChips.filterChip(favoritesLabel, favoritesSelected, onFavoritesClick, composer, 0);
                        String offlineLabel = BuildProfileScreens.stringResource(R.string.tracks_filter_offline, composer);
                        boolean offlineSelected = selectedFilter == TrackFilter.OFFLINE;
                        composer.W(-253934858);
                        boolean offlineChanged = composer.g(onFilterSelected);
                        Object offlineRemembered = composer.M();
                        if (offlineChanged || offlineRemembered == empty) {
                            offlineRemembered = new PresetAction(5, onFilterSelected);
                            composer.g0(offlineRemembered);
                        }
                        aa.a_2 onOfflineClick = (aa.a_2) offlineRemembered;
                        composer.q(false);
                        FilterChips.filterChip(offlineLabel, offlineSelected, onOfflineClick, composer, 0);
                        // A new filter follows the same pattern: label, selection test, keyed pair
                        // and PresetAction variant. Variants 0, 1 and 11 to 13 are already used by
                        // the travel mode and theme chips in this class.
                        String trashLabel = BuildProfileScreens.stringResource(R.string.tracks_filter_trash, composer);
                        boolean trashSelected = selectedFilter == TrackFilter.TRASH;
                        composer.W(-253925836);
                        boolean trashChanged = composer.g(onFilterSelected);
                        Object trashRemembered = composer.M();
                        if (trashChanged || trashRemembered == empty) {
                            trashRemembered = new PresetAction(6, onFilterSelected);
                            composer.g0(trashRemembered);
                        }
                        aa.a_2 onTrashClick = (aa.a_2) trashRemembered;
                        composer.q(false);
                        FilterChips.filterChip(trashLabel, trashSelected, onTrashClick, composer, 0);
                        // Pairs with the row's a0() call, after the last chip.
                        composer.q(true);
                    }
                    return unit;
                }
            case 7:
                {
                    p0.p_2 composer = (p0.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // Index 7: a single button whose action is a ResetFlagsLambda over the two
                        // state objects cast from payload and extra.
                        composer.W(518114781);
                        v0_2 firstState = (v0_2) payload;
                        v0_2 secondState = (v0_2) extra;
                        Object remembered = composer.M();
                        // Built once, when M() returns the empty value, so a later pass with
                        // different state objects keeps the first action.
                        if (remembered == empty) {
                            remembered = new ResetFlagsLambda(firstState, secondState, 2);
                            composer.g0(remembered);
                        }
                        aa.a_2 onClick = (aa.a_2) remembered;
                        composer.q(false);
                        k0_2 defaults = l0.c0_2.a;
                        // Button colors use slot j of the color scheme, and its content is
                        // PoiCategoryKeys.stateKey2.
                        u6_2.k(onClick, null, false, null, l0.c0_2.g(0L, ((q1_2) composer.l(t1_2.a)).j, composer, 13), null, PoiCategoryKeys.stateKey2,
                                composer, 805306374, 494);
                    }
                    return unit;
                }
            case 8:
                {
                    p0.p_2 composer = (p0.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // Index 8: a box on the panel background holding one result.
                        // ResultUtils.resultContent draws the ResultItem and receives the callback
                        // from extra.
                        b1.o_2 modifier = androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.a_2.a(modifierCompanion,
                                AppColors.panelBackground, null, 6), 16, 0.0F, 2);
                        ResultItem resultItem = (ResultItem) payload;
                        aa.c_2 onAction = (aa.c_2) extra;
                        y1.f0_2 boxPolicy = w.n_2.e(b1.b_2.a, false);
                        int keyHash = composer.P;
                        g1_2 localMap = composer.n();
                        b1.o_2 materialized = b1.a_2.c(modifier, composer);
                        a2.l_2.g.getClass();
                        a2.j_2 factory = a2.k_2.b;
                        composer.a0();
                        if (composer.O) {
                            composer.m(factory);
                        } else {
                            composer.j0();
                        }
                        p0.d_2.W(a2.k_2.f, boxPolicy, composer);
                        p0.d_2.W(a2.k_2.e, localMap, composer);
                        a2.i_2 setKeyHash = a2.k_2.g;
                        if (composer.O || !ba.l_2.b(composer.M(), keyHash)) {
                            ComposeLogs.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        p0.d_2.W(a2.k_2.d, materialized, composer);
                        ResultUtils.resultContent(resultItem, onAction, composer, 0);
                        composer.q(true);
                    }
                    return unit;
                }
            // Indices 9 to 12 unbox the flags here and delegate, and each helper applies its own
            // skip test.
            case 9:
                return drawTitleAndSubtitle((p0.p_2) obj, ((Number) obj2).intValue());
            case 10:
                return drawRegionRow((p0.p_2) obj, ((Number) obj2).intValue());
            case 11:
                return drawOpenButton((p0.p_2) obj, ((Number) obj2).intValue());
            case 12:
                return drawSettingsButton((p0.p_2) obj, ((Number) obj2).intValue());
            default:
                {
                    // Any other index draws the theme mode picker: day, night and auto options in
                    // a row padded by 4. payload is the selected ThemeMode and extra the selection
                    // callback.
                    p0.p_2 composer = (p0.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        b1.o_2 modifier = androidx.compose.foundation.layout.b_2.h(modifierCompanion, 4);
                        ThemeMode selectedMode = (ThemeMode) payload;
                        aa.c_2 onModeSelected = (aa.c_2) extra;
                        w.p0_2 rowPolicy = o0_2.a(w.j_2.a, b1.b_2.n, composer, 0);
                        int keyHash = composer.P;
                        g1_2 localMap = composer.n();
                        b1.o_2 materialized = b1.a_2.c(modifier, composer);
                        a2.l_2.g.getClass();
                        a2.j_2 factory = a2.k_2.b;
                        composer.a0();
                        if (composer.O) {
                            composer.m(factory);
                        } else {
                            composer.j0();
                        }
                        p0.d_2.W(a2.k_2.f, rowPolicy, composer);
                        p0.d_2.W(a2.k_2.e, localMap, composer);
                        a2.i_2 setKeyHash = a2.k_2.g;
                        if (composer.O || !ba.l_2.b(composer.M(), keyHash)) {
                            ComposeLogs.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        p0.d_2.W(a2.k_2.d, materialized, composer);
                        // Icons are built once and cached in static fields
                        o1.f_2 lightModeIcon = BearingMath.cachedLightModeIcon;
                        // The first pass that finds the static field null builds the LightMode
                        // vector on a 24 by 24 viewport and stores it. Every later pass, from any
                        // instance of this class, reuses the stored icon.
                        if (lightModeIcon == null) {
                            o1.e_2 builder = new o1.e_2("Filled.LightMode", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int defaultFillType = h0_2.a;
                            w0_2 fill = new w0_2(i1.y_2.b);
                            i0 path = new i0(15);
                            path.s(12.0F, 7.0F);
                            path.j(-2.76F, 0.0F, -5.0F, 2.24F, -5.0F, 5.0F);
                            path.v(2.24F, 5.0F, 5.0F, 5.0F);
                            path.v(5.0F, -2.24F, 5.0F, -5.0F);
                            path.u(14.76F, 7.0F, 12.0F, 7.0F);
                            path.q(12.0F, 7.0F);
                            path.g();
                            path.s(2.0F, 13.0F);
                            path.r(2.0F, 0.0F);
                            path.j(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.v(-0.45F, -1.0F, -1.0F, -1.0F);
                            path.r(-2.0F, 0.0F);
                            path.j(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                            path.u(1.45F, 13.0F, 2.0F, 13.0F);
                            path.g();
                            path.s(20.0F, 13.0F);
                            path.r(2.0F, 0.0F);
                            path.j(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.v(-0.45F, -1.0F, -1.0F, -1.0F);
                            path.r(-2.0F, 0.0F);
                            path.j(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                            path.u(19.45F, 13.0F, 20.0F, 13.0F);
                            path.g();
                            path.s(11.0F, 2.0F);
                            path.A(2.0F);
                            path.j(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                            path.v(1.0F, -0.45F, 1.0F, -1.0F);
                            path.z(2.0F);
                            path.j(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                            path.u(11.0F, 1.45F, 11.0F, 2.0F);
                            path.g();
                            path.s(11.0F, 20.0F);
                            path.A(2.0F);
                            path.j(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                            path.v(1.0F, -0.45F, 1.0F, -1.0F);
                            path.A(-2.0F);
                            path.j(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                            path.h(11.45F, 19.0F, 11.0F, 19.45F, 11.0F, 20.0F);
                            path.g();
                            path.s(5.99F, 4.58F);
                            path.j(-0.39F, -0.39F, -1.03F, -0.39F, -1.41F, 0.0F);
                            path.j(-0.39F, 0.39F, -0.39F, 1.03F, 0.0F, 1.41F);
                            path.r(1.06F, 1.06F);
                            path.j(0.39F, 0.39F, 1.03F, 0.39F, 1.41F, 0.0F);
                            path.v(0.39F, -1.03F, 0.0F, -1.41F);
                            path.q(5.99F, 4.58F);
                            path.g();
                            path.s(18.36F, 16.95F);
                            path.j(-0.39F, -0.39F, -1.03F, -0.39F, -1.41F, 0.0F);
                            path.j(-0.39F, 0.39F, -0.39F, 1.03F, 0.0F, 1.41F);
                            path.r(1.06F, 1.06F);
                            path.j(0.39F, 0.39F, 1.03F, 0.39F, 1.41F, 0.0F);
                            path.j(0.39F, -0.39F, 0.39F, -1.03F, 0.0F, -1.41F);
                            path.q(18.36F, 16.95F);
                            path.g();
                            path.s(19.42F, 5.99F);
                            path.j(0.39F, -0.39F, 0.39F, -1.03F, 0.0F, -1.41F);
                            path.j(-0.39F, -0.39F, -1.03F, -0.39F, -1.41F, 0.0F);
                            path.r(-1.06F, 1.06F);
                            path.j(-0.39F, 0.39F, -0.39F, 1.03F, 0.0F, 1.41F);
                            path.v(1.03F, 0.39F, 1.41F, 0.0F);
                            path.q(19.42F, 5.99F);
                            path.g();
                            path.s(7.05F, 18.36F);
                            path.j(0.39F, -0.39F, 0.39F, -1.03F, 0.0F, -1.41F);
                            path.j(-0.39F, -0.39F, -1.03F, -0.39F, -1.41F, 0.0F);
                            path.r(-1.06F, 1.06F);
                            path.j(-0.39F, 0.39F, -0.39F, 1.03F, 0.0F, 1.41F);
                            path.v(1.03F, 0.39F, 1.41F, 0.0F);
                            path.q(7.05F, 18.36F);
                            path.g();
                            // The path's command list is attached to the builder with a fill of
                            // i1.y_2.b, and the result of builder.b() is kept as the icon.
                            o1.e_2.a(builder, (ArrayList) path.a, fill);
                            lightModeIcon = builder.b();
                            BearingMath.cachedLightModeIcon = lightModeIcon;
                        }
                        String dayLabel = BuildProfileScreens.stringResource(R.string.theme_day, composer);
                        // The day option is selected for DAY and wraps the callback in
                        // PresetAction variant 11. Night uses 12 and auto 13, each in its own
                        // keyed W/q(false) pair.
                        boolean daySelected = selectedMode == ThemeMode.DAY;
                        composer.W(-1890706717);
                        boolean dayChanged = composer.g(onModeSelected);
                        Object dayRemembered = composer.M();
                        if (dayChanged || dayRemembered == empty) {
                            dayRemembered = new PresetAction(11, onModeSelected);
                            composer.g0(dayRemembered);
                        }
                        aa.a_2 onDayClick = (aa.a_2) dayRemembered;
                        composer.q(false);
                        r0_2 rowScope = r0_2.a;
                        // All three options are drawn by BearingMath.themeOption with the same
                        // rowScope.a(modifierCompanion, 1.0F) modifier.
                        BearingMath.themeOption(0, onDayClick, rowScope.a(modifierCompanion, 1.0F), dayLabel, lightModeIcon, composer, daySelected);
                        // The DarkMode icon follows the same build-once rule and is stored in
                        // ActivityMapper.cachedDarkModeIcon.
                        o1.f_2 darkModeIcon = ActivityMapper.cachedDarkModeIcon;
                        if (darkModeIcon == null) {
                            o1.e_2 builder = new o1.e_2("Filled.DarkMode", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int defaultFillType = h0_2.a;
                            w0_2 fill = new w0_2(i1.y_2.b);
                            i0 path = new i0(15);
                            path.s(12.0F, 3.0F);
                            path.j(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F);
                            path.v(4.03F, 9.0F, 9.0F, 9.0F);
                            path.v(9.0F, -4.03F, 9.0F, -9.0F);
                            path.j(0.0F, -0.46F, -0.04F, -0.92F, -0.1F, -1.36F);
                            path.j(-0.98F, 1.37F, -2.58F, 2.26F, -4.4F, 2.26F);
                            path.j(-2.98F, 0.0F, -5.4F, -2.42F, -5.4F, -5.4F);
                            path.j(0.0F, -1.81F, 0.89F, -3.42F, 2.26F, -4.4F);
                            path.h(12.92F, 3.04F, 12.46F, 3.0F, 12.0F, 3.0F);
                            path.q(12.0F, 3.0F);
                            path.g();
                            o1.e_2.a(builder, (ArrayList) path.a, fill);
                            darkModeIcon = builder.b();
                            ActivityMapper.cachedDarkModeIcon = darkModeIcon;
                        }
                        String nightLabel = BuildProfileScreens.stringResource(R.string.theme_night, composer);
                        boolean nightSelected = selectedMode == ThemeMode.NIGHT;
                        composer.W(-1890696443);
                        boolean nightChanged = composer.g(onModeSelected);
                        Object nightRemembered = composer.M();
                        if (nightChanged || nightRemembered == empty) {
                            nightRemembered = new PresetAction(12, onModeSelected);
                            composer.g0(nightRemembered);
                        }
                        aa.a_2 onNightClick = (aa.a_2) nightRemembered;
                        composer.q(false);
                        BearingMath.themeOption(0, onNightClick, rowScope.a(modifierCompanion, 1.0F), nightLabel, darkModeIcon, composer, nightSelected);
                        o1.f_2 autoIcon = AppUtils.cachedBrightnessAutoIcon;
                        // The BrightnessAuto icon is likewise built on first need and stored in
                        // AppUtils.cachedBrightnessAutoIcon.
                        if (autoIcon == null) {
                            o1.e_2 builder = new o1.e_2("Filled.BrightnessAuto", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false,
                                    96);
                            int defaultFillType = h0_2.a;
                            w0_2 fill = new w0_2(i1.y_2.b);
                            i0 path = new i0(15);
                            path.s(10.85F, 12.65F);
                            path.p(2.3F);
                            path.q(12.0F, 9.0F);
                            path.r(-1.15F, 3.65F);
                            path.g();
                            path.s(20.0F, 8.69F);
                            path.z(4.0F);
                            path.p(-4.69F);
                            path.q(12.0F, 0.69F);
                            path.q(8.69F, 4.0F);
                            path.o(4.0F);
                            path.A(4.69F);
                            path.q(0.69F, 12.0F);
                            path.q(4.0F, 15.31F);
                            path.z(20.0F);
                            path.p(4.69F);
                            path.q(12.0F, 23.31F);
                            path.q(15.31F, 20.0F);
                            path.o(20.0F);
                            path.A(-4.69F);
                            path.q(23.31F, 12.0F);
                            path.q(20.0F, 8.69F);
                            path.g();
                            path.s(14.3F, 16.0F);
                            path.r(-0.7F, -2.0F);
                            path.p(-3.2F);
                            path.r(-0.7F, 2.0F);
                            path.o(7.8F);
                            path.q(11.0F, 7.0F);
                            path.p(2.0F);
                            path.r(3.2F, 9.0F);
                            path.p(-1.9F);
                            path.g();
                            o1.e_2.a(builder, (ArrayList) path.a, fill);
                            autoIcon = builder.b();
                            AppUtils.cachedBrightnessAutoIcon = autoIcon;
                        }
                        String autoLabel = BuildProfileScreens.stringResource(R.string.theme_auto, composer);
                        // At most one option is selected, since the three tests compare the same
                        // mode with distinct constants, and a null mode selects none.
                        boolean autoSelected = selectedMode == ThemeMode.AUTO;
                        composer.W(-1890685980);
                        boolean autoChanged = composer.g(onModeSelected);
                        Object autoRemembered = composer.M();
                        if (autoChanged || autoRemembered == empty) {
                            autoRemembered = new PresetAction(13, onModeSelected);
                            composer.g0(autoRemembered);
                        }
                        aa.a_2 onAutoClick = (aa.a_2) autoRemembered;
                        composer.q(false);
                        BearingMath.themeOption(0, onAutoClick, rowScope.a(modifierCompanion, 1.0F), autoLabel, autoIcon, composer, autoSelected);
                        // Pairs with the row's a0() call at the start of this branch.
                        composer.q(true);
                    }
                    return unit;
                }
        }
    }
}
