/*
 * Supplies three composable content blocks behind one Function3, whose c method takes a scope, a
 * composer and a changed number. kind picks the block, and hud and extra are cast to what that
 * block needs. Kind 0 fills a card from a NavigatingState: a title row with an optional action
 * button, a row of distance, elevation and ETA cells, then a next-maneuver line when one exists.
 * Kind 1 is a settings item with a theme selector bound to AppSettings. Any other kind is the
 * general settings item that wraps a ProxyLambda in a SettingsCard. Each branch returns n9.Unit.a.
 */
package app.navigation;

import android.content.Context;

import activity.format.ActivityTitles;
import app.build.screen.BuildProfileScreens;
import app.callbacks.SwitchLambda;
import app.map3.BearingMath;
import app.map5.MapUtilsKt;
import app.dto.ManeuverDto;
import app.dto.TrackDto;
import app.settings.AppColors;
import app.settings.AppSettings;
import app.settings.ThemeMode;

import com.cyvedex.app.R;

import functions.Function0;
import functions.Function1;
import functions.Function3;

import i1.y_2;

import java.util.Arrays;

import l0.u6_2;
import l0.wa_2;
import l0.x9_2;
import l0.ya_2;

public final class SettingsLambda implements Function3 {
    public final int kind;
    /**
     * hud and extra change type with kind. Kind 0 uses a NavigatingState and a nullable Function0,
     * kind 1 uses AppSettings and a p0.j2_2 holding a ThemeMode, and other kinds use a Context and
     * a p0.v0_2.
     */
    public final Object hud;
    public final Object extra;

    public SettingsLambda(int kind, Object hud, Object extra) {
        this.kind = kind;
        this.hud = hud;
        this.extra = extra;
    }

    @Override
    public final Object c(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0: {
                w.r_2 columnScope = (w.r_2) p1;
                p0.p_2 composer0 = (p0.p_2) p2;
                int integer = ((Number) p3).intValue();
                ba.Intrinsics.g(columnScope, "$this$Card");
                // With integer 16 the masked value is 16, and if composer0.D() also holds,
                // composer0.R() replaces the whole card body. With 17 or 0 the mask fails, so the
                // body is emitted.
                if ((integer & 0x11) == 16 && composer0.D()) {
                    composer0.R();
                } else {
                    i1.h0_2 cardBrush = AppColors.cardBrush;
                    b1.l_2 modifierCompanion = b1.l_2.a;
                    b1.o_2 modifier = androidx.compose.foundation.layout.b_2.i(
                            androidx.compose.foundation.a_2.a(modifierCompanion, cardBrush, null, 6), 16, 14);
                    // spacing feeds both w.j_2.h for the column arrangement and the horizontal
                    // values of the button's w.k0_2.
                    float spacing = 10;
                    w.g_2 arrangement = w.j_2.h(spacing);
                    // A hud that is not a NavigatingState, or a non-null extra that is not a
                    // Function0, throws ClassCastException. A null extra hides the button.
                    NavigatingState state = (NavigatingState) hud;
                    TrackDto track = state.track;
                    Function0 action = (Function0) extra;

                    // Card column
                    w.q_2 columnPolicy = w.p_2.a(arrangement, b1.b_2.q, composer0, 6);
                    // The same node sequence repeats for the column, the title row and the stats
                    // row: read composer0.P and the locals, call a0, then m with nodeConstructor
                    // when composer0.O is true or j0 otherwise. Measure policy, locals, key hash
                    // and modifier are then applied through the a2.k_2 setters.
                    int keyHash = composer0.P;
                    p0.g1_2 locals = composer0.n();
                    b1.o_2 materialized = b1.a_2.c(modifier, composer0);
                    a2.j_2 nodeConstructor = a2.k_2.b;
                    composer0.a0();
                    if (composer0.O) {
                        composer0.m(nodeConstructor);
                    } else {
                        composer0.j0();
                    }
                    a2.i_2 setMeasurePolicy = a2.k_2.f;
                    p0.d_2.W(setMeasurePolicy, columnPolicy, composer0);
                    a2.i_2 setLocals = a2.k_2.e;
                    p0.d_2.W(setLocals, locals, composer0);
                    a2.i_2 setKeyHash = a2.k_2.g;
                    // a3.a_2.y runs only when composer0.O is true or the value from composer0.M()
                    // differs from keyHash.
                    if (composer0.O || !ba.Intrinsics.b(composer0.M(), keyHash)) {
                        a3.a_2.y(keyHash, composer0, keyHash, setKeyHash);
                    }
                    a2.i_2 setModifier = a2.k_2.d;
                    p0.d_2.W(setModifier, materialized, composer0);

                    // Title row with the optional action button
                    b1.o_2 titleModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F);
                    w.e_2 rowArrangement = w.j_2.g;
                    w.p0_2 titleRowPolicy = w.o0_2.a(rowArrangement, b1.b_2.o, composer0, 54);
                    int titleKeyHash = composer0.P;
                    p0.g1_2 titleLocals = composer0.n();
                    b1.o_2 titleMaterialized = b1.a_2.c(titleModifier, composer0);
                    composer0.a0();
                    if (composer0.O) {
                        composer0.m(nodeConstructor);
                    } else {
                        composer0.j0();
                    }
                    p0.d_2.W(setMeasurePolicy, titleRowPolicy, composer0);
                    p0.d_2.W(setLocals, titleLocals, composer0);
                    if (composer0.O || !ba.Intrinsics.b(composer0.M(), titleKeyHash)) {
                        a3.a_2.y(titleKeyHash, composer0, titleKeyHash, setKeyHash);
                    }
                    p0.d_2.W(setModifier, titleMaterialized, composer0);
                    // The title comes from ActivityTitles.formatTitle applied to the track name.
                    // It is emitted before the optional button in the same row.
                    String title = ActivityTitles.formatTitle(track.name);
                    p0.k2_2 typographyLocal = ya_2.a;
                    j2.n0_2 titleStyle = ((wa_2) composer0.l(typographyLocal)).h;
                    o2.t_2 titleWeight = o2.t_2.l;
                    long textColor = y_2.c;
                    w.r0_2 rowScope = w.r0_2.a;
                    x9_2.b(title, rowScope.a(modifierCompanion, 1.0F), textColor, 0L, titleWeight, 0L, null, 0L, 2,
                            false, 1, 0, titleStyle, composer0, 196992, 3120, 55256);
                    // This W call and the q(false) after the if bracket the optional button, so
                    // both run whether or not action is null; keep them paired.
                    composer0.W(1470581626);
                    if (action != null) {
                        w.c_2.a(androidx.compose.foundation.layout.c_2.r(8), composer0);
                        c0.d_2 buttonShape = c0.e_2.a(12);
                        l0.b0_2 buttonColors = l0.c0_2.f(AppColors.buttonContainer, textColor, 0L, 0L, composer0, 12);
                        r.m_2 buttonBorder = j0.d_2.a(1, AppColors.buttonBorder);
                        float verticalPadding = 4;
                        w.k0_2 buttonPadding = new w.k0_2(spacing, verticalPadding, spacing, verticalPadding);
                        // action and FollowComposables.buttonContent are handed to u6_2.i together
                        // with the shape, colors, border and padding built above.
                        u6_2.i(action, androidx.compose.foundation.layout.c_2.f(modifierCompanion, 34), false,
                                buttonShape, buttonColors, buttonBorder, buttonPadding, FollowComposables.buttonContent,
                                composer0, 817889328, 292);
                    }
                    composer0.q(false);
                    // This q(true) matches the title row's a0, so the stats row that follows opens
                    // at the column level.
                    composer0.q(true);

                    // Stats row
                    b1.o_2 statsModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F);
                    w.p0_2 statsRowPolicy = w.o0_2.a(rowArrangement, b1.b_2.n, composer0, 6);
                    int statsKeyHash = composer0.P;
                    p0.g1_2 statsLocals = composer0.n();
                    b1.o_2 statsMaterialized = b1.a_2.c(statsModifier, composer0);
                    composer0.a0();
                    if (composer0.O) {
                        composer0.m(nodeConstructor);
                    } else {
                        composer0.j0();
                    }
                    p0.d_2.W(setMeasurePolicy, statsRowPolicy, composer0);
                    p0.d_2.W(setLocals, statsLocals, composer0);
                    if (composer0.O || !ba.Intrinsics.b(composer0.M(), statsKeyHash)) {
                        a3.a_2.y(statsKeyHash, composer0, statsKeyHash, setKeyHash);
                    }
                    p0.d_2.W(setModifier, statsMaterialized, composer0);
                    // Three cells follow in order: distance from state.coveredKm formatted through
                    // follow_hud_km, elevation gain, then ETA.
                    BuildProfileScreens.ShowLabeledText(BuildProfileScreens.getStringRes(R.string.route_stat_distance, composer0),
                            BuildProfileScreens.getStringWithArgs(R.string.follow_hud_km,
                                    new Object[]{state.coveredKm}, composer0),
                            rowScope.a(modifierCompanion, 1.0F), composer0, 0);
                    // The elevation gain is cast to int, which drops the fraction: 123.9 renders
                    // as "+123 m". String.format uses the default locale.
                    BuildProfileScreens.ShowLabeledText(BuildProfileScreens.getStringRes(R.string.route_stat_elevation,
                            composer0), String.format("+%d m",
                            Arrays.copyOf(new Object[]{Integer.valueOf((int) track.stats.elevationGain)}, 1)),
                            rowScope.a(modifierCompanion, 1.0F), composer0, 0);
                    String etaLabel = BuildProfileScreens.getStringRes(R.string.follow_hud_eta, composer0);
                    Number etaMinutes = state.etaMinutes;
                    String etaText;
                    // A null etaMinutes or a null result from MapUtilsKt.formatMinutes both fall
                    // back to a dash placeholder.
                    if (etaMinutes == null || (etaText = MapUtilsKt.formatMinutes(etaMinutes.intValue())) == null) {
                        etaText = "\u2014";
                    }
                    BuildProfileScreens.ShowLabeledText(etaLabel, etaText,
                            rowScope.a(modifierCompanion, 1.0F), composer0, 0);
                    // Matches the stats row's a0, so the maneuver line below sits directly in the
                    // column.
                    composer0.q(true);
                    ManeuverDto maneuver = state.nextManeuver;
                    // The next-maneuver line appears only when state.nextManeuver is non-null.
                    // This W call and the q(false) below bracket it the same way as the button.
                    composer0.W(-149474071);
                    if (maneuver != null) {
                        String instr = BuildProfileScreens.getStringWithArgs(R.string.follow_next,
                                new Object[]{maneuver.instruction}, composer0);
                        j2.n0_2 instructionStyle = ((wa_2) composer0.l(typographyLocal)).k;
                        o2.t_2 instructionWeight = o2.t_2.k;
                        x9_2.b(instr, null, y_2.b(0.9F, textColor), 0L, instructionWeight, 0L, null, 0L, 2, false, 1,
                                0, instructionStyle, composer0, 196992, 3120, 55258);
                    }
                    composer0.q(false);
                    // This final q(true) matches the column's a0.
                    composer0.q(true);
                }
                return n9.Unit.a;
            }
            case 1: {
                androidx.compose.foundation.lazy.a_2 lazyScope = (androidx.compose.foundation.lazy.a_2) p1;
                p0.p_2 composer = (p0.p_2) p2;
                int integer3 = ((Number) p3).intValue();
                AppSettings settings = (AppSettings) hud;
                ba.Intrinsics.g(lazyScope, "$this$item");
                // Same mask check as kind 0, applied to the lazy item content.
                if ((integer3 & 0x11) == 16 && composer.D()) {
                    composer.R();
                } else {
                    String sectionTitle = BuildProfileScreens.getStringRes(R.string.settings_theme_section, composer);
                    BearingMath.SectionHeader(sectionTitle, composer, 0);
                    // extra must be a p0.j2_2 whose value is a ThemeMode; this value is what
                    // ThemeSelector shows.
                    ThemeMode value2 = (ThemeMode) ((p0.j2_2) extra).getValue();
                    composer.W(1339422153);
                    // A new SwitchLambda(settings, 21) is built and passed to composer.g0 only
                    // when composer.i(settings) is true or composer.M() returned p0.l_2.a.
                    // Otherwise the object from composer.M() is used as onSelect.
                    boolean changed = composer.i(settings);
                    Object next = composer.M();
                    if (changed || next == p0.l_2.a) {
                        next = new SwitchLambda(settings, 21);
                        composer.g0(next);
                    }
                    Function1 onSelect = (Function1) next;
                    // Pairs with composer.W above, closing the bracket around the callback lookup.
                    composer.q(false);
                    BearingMath.ThemeSelector(value2, onSelect, composer, 0);
                }
                return n9.Unit.a;
            }
            default: {
                androidx.compose.foundation.lazy.a_2 lazyScope2 = (androidx.compose.foundation.lazy.a_2) p1;
                p0.p_2 composer2 = (p0.p_2) p2;
                int integer5 = ((Number) p3).intValue();
                ba.Intrinsics.g(lazyScope2, "$this$item");
                // Same mask check as the other kinds.
                if ((integer5 & 0x11) == 16 && composer2.D()) {
                    composer2.R();
                } else {
                    String stringRes = BuildProfileScreens.getStringRes(R.string.settings_general_section, composer2);
                    BearingMath.SectionHeader(stringRes, composer2, 0);
                    // hud must be a Context and extra a p0.v0_2. ProxyLambda kind 1 receives both,
                    // and x0.f_2.b wraps it with a fixed key before SettingsCard gets it.
                    ProxyLambda lambda = new ProxyLambda((Context) hud, (p0.v0_2) extra, 1);
                    BearingMath.SettingsCard(x0.f_2.b(-266917319, lambda, composer2), composer2, 6);
                }
                return n9.Unit.a;
            }
        }
    }
}
