/*
 * Builds the weather panel as composable content, with behaviour chosen by caseIndex. Case 0 lays
 * out a framed column. It holds a header row with an accent badge, a title and an icon button
 * given onRefresh, then a row of two option buttons. Next come a note for starts more than five
 * days ahead, and a footer with a toggle button plus a retry button when the state is engaged.
 * Forecast sections and an error message come last, all read from the WeatherUiState. Any other
 * caseIndex wraps a new case-0 instance, built from the same fields, in AppThemeKt.AppTheme(true,
 * ...).
 */
package app.forecast.viewmodel;

import android.content.Context;

import app.actions.CombinedAction;

import app.dto.RouteForecastResponseDto;

import app.map3.BearingMath;

import app.navigation.ButtonLabel;

import app.offline.regions.BooleanToggleAction;

import app.theme.AppColors;
import app.theme.AppThemeKt;

import app.util.ComposeLogs;

import com.cyvedex.app.R;

import i1.p0_2;
import i1.y_2;

import j2.n0_2;

import l0.b0_2;
import l0.c0_2;
import l0.q1_2;
import l0.r4_2;
import l0.t1_2;
import l0.u6_2;
import l0.wa_2;
import l0.x9_2;
import l0.ya_2;

import n9.a0_2;

import o2.t_2;

import app.runtime.g1_2;
import app.runtime.k2_2;
import app.runtime.v0_2;

import w.o0_2;
import w.r0_2;

import y1.f0_2;

public final class WeatherPanelContent implements aa.e_2 {
    /**
     * 0 selects the panel body. Any other value selects the themed wrapper, which builds a case-0
     * instance.
     */
    public final int caseIndex;
    public final WeatherUiState state;
    public final aa.a_2 onRefresh;
    public final v0_2 viewModel;
    public final Context context;
    public final v0_2 onDismiss;
    public final boolean enabled;
    public final aa.a_2 onToggle;
    public final aa.a_2 onRetry;
    /**
     * Nullable. It is passed unchanged to BearingMath.forecastTimeline together with the state's
     * startTimeMillis.
     */
    public final Double distanceKm;

    public WeatherPanelContent(WeatherUiState state, aa.a_2 onRefresh, v0_2 viewModel, Context context, v0_2 onDismiss, boolean enabled, aa.a_2 onToggle, aa.a_2 onRetry, Double distanceKm, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.onRefresh = onRefresh;
        this.viewModel = viewModel;
        this.context = context;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.onRetry = onRetry;
        this.distanceKm = distanceKm;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.caseIndex) {
            case 0: {
                p0.p_2 comp = (p0.p_2) composer;
                // Same skip rule as the row composables: comp.R() alone when the low two bits of
                // changed are 2 and comp.D() is true.
                if ((((Number) changed).intValue() & 3) == 2 && comp.D()) {
                    comp.R();
                } else {
                    b1.l_2 companion = b1.l_2.a;
                    b1.o_2 fillWidth = androidx.compose.foundation.layout.c_2.d(companion, 1.0F);
                    float spacing18 = 18;
                    b1.o_2 paddedRow = androidx.compose.foundation.layout.b_2.j(fillWidth, spacing18, 0.0F, 2);
                    float spacing24 = 24;
                    // mb.b_2.J0 and a.a_2.y both take c0.e_2.a(24), and the border below reuses
                    // that shape, so all three share one corner shape.
                    b1.o_2 rowShadow = a.a_2.y(mb.b_2.J0(paddedRow, spacing24, c0.e_2.a(spacing24)), c0.e_2.a(spacing24));
                    long surfaceColor = AppColors.panelBackground;
                    m6.d_2 surfaceShape = p0_2.a;
                    b1.o_2 surfaceBackground = androidx.compose.foundation.a_2.b(rowShadow, surfaceColor, surfaceShape);
                    float spacing1 = 1;
                    // Adds a border of width 1 in AppColors.panelBorder, then inner padding of 18
                    // around the column's children.
                    b1.o_2 framed = androidx.compose.foundation.layout.b_2.h(j0.c_2.n(surfaceBackground, spacing1, AppColors.panelBorder, c0.e_2.a(spacing24)), spacing18);
                    float spacing12 = 12;
                    w.q_2 columnPolicy = w.p_2.a(w.j_2.h(spacing12), b1.b_2.q, comp, 6);
                    int columnCompositeKey = comp.P;
                    g1_2 columnSlots = comp.n();
                    b1.o_2 columnModifier = b1.a_2.c(framed, comp);
                    a2.l_2.g.getClass();
                    a2.j_2 initializer = a2.k_2.b;
                    // Each comp.a0() in this case (column, header row, inner row, badge box,
                    // option row, footer) is matched by a later comp.q(true). Each comp.W(key) is
                    // matched by a comp.q(false). Keep the pairs balanced and in order when moving
                    // children.
                    comp.a0();
                    if (comp.O) {
                        comp.m(initializer);
                    } else {
                        comp.j0();
                    }
                    a2.i_2 setPolicy = a2.k_2.f;
                    p0.d_2.W(setPolicy, columnPolicy, comp);
                    a2.i_2 setSlots = a2.k_2.e;
                    p0.d_2.W(setSlots, columnSlots, comp);
                    a2.i_2 setVersion = a2.k_2.g;
                    // Applies the key hash only on the comp.O path or when comp.M() returns a
                    // value other than columnCompositeKey. The same check repeats for every nested
                    // layout below.
                    if (comp.O || !ba.l_2.b(comp.M(), columnCompositeKey)) {
                        ComposeLogs.applyCompositeKeyHash(columnCompositeKey, comp, columnCompositeKey, setVersion);
                    }
                    a2.i_2 setModifier = a2.k_2.d;
                    p0.d_2.W(setModifier, columnModifier, comp);
                    b1.o_2 fillWidthRow = androidx.compose.foundation.layout.c_2.d(companion, 1.0F);
                    w.e_2 rowArrangement = w.j_2.g;
                    b1.f_2 rowAlignment = b1.b_2.o;
                    // Header row. The inner row's weight of 1 from rowScope.a gives the badge and
                    // title all width not used by the 36-size icon button.
                    w.p0_2 rowPolicy = o0_2.a(rowArrangement, rowAlignment, comp, 54);
                    int rowCompositeKey = comp.P;
                    g1_2 rowSlots = comp.n();
                    b1.o_2 rowModifier = b1.a_2.c(fillWidthRow, comp);
                    comp.a0();
                    if (comp.O) {
                        comp.m(initializer);
                    } else {
                        comp.j0();
                    }
                    p0.d_2.W(setPolicy, rowPolicy, comp);
                    p0.d_2.W(setSlots, rowSlots, comp);
                    if (comp.O || !ba.l_2.b(comp.M(), rowCompositeKey)) {
                        ComposeLogs.applyCompositeKeyHash(rowCompositeKey, comp, rowCompositeKey, setVersion);
                    }
                    p0.d_2.W(setModifier, rowModifier, comp);
                    w.g_2 columnSpacing = w.j_2.h(10);
                    r0_2 rowScope = r0_2.a;
                    b1.o_2 weightedFill = rowScope.a(companion, 1.0F);
                    w.p0_2 innerPolicy = o0_2.a(columnSpacing, rowAlignment, comp, 54);
                    int innerCompositeKey = comp.P;
                    g1_2 innerSlots = comp.n();
                    b1.o_2 innerModifier = b1.a_2.c(weightedFill, comp);
                    comp.a0();
                    if (comp.O) {
                        comp.m(initializer);
                    } else {
                        comp.j0();
                    }
                    p0.d_2.W(setPolicy, innerPolicy, comp);
                    p0.d_2.W(setSlots, innerSlots, comp);
                    if (comp.O || !ba.l_2.b(comp.M(), innerCompositeKey)) {
                        ComposeLogs.applyCompositeKeyHash(innerCompositeKey, comp, innerCompositeKey, setVersion);
                    }
                    p0.d_2.W(setModifier, innerModifier, comp);
                    // The badge is a 38-size box. Its fill uses y_2.b(0.14F, accent) and its
                    // border uses y_2.b(0.35F, accent), both on the c0.e_2.a(12) shape.
                    b1.o_2 headerSpacer = a.a_2.y(androidx.compose.foundation.layout.c_2.n(companion, 38), c0.e_2.a(spacing12));
                    long accentColor = AppColors.accent;
                    b1.o_2 accentBar = j0.c_2.m(androidx.compose.foundation.a_2.b(headerSpacer, y_2.b(0.14F, accentColor), surfaceShape), spacing1, y_2.b(0.35F, accentColor), c0.e_2.a(spacing12));
                    f0_2 boxPolicy = w.n_2.e(b1.b_2.e, false);
                    int boxCompositeKey = comp.P;
                    g1_2 boxSlots = comp.n();
                    b1.o_2 boxModifier = b1.a_2.c(accentBar, comp);
                    comp.a0();
                    if (comp.O) {
                        comp.m(initializer);
                    } else {
                        comp.j0();
                    }
                    p0.d_2.W(setPolicy, boxPolicy, comp);
                    p0.d_2.W(setSlots, boxSlots, comp);
                    if (comp.O || !ba.l_2.b(comp.M(), boxCompositeKey)) {
                        ComposeLogs.applyCompositeKeyHash(boxCompositeKey, comp, boxCompositeKey, setVersion);
                    }
                    p0.d_2.W(setModifier, boxModifier, comp);
                    r4_2.b(q5.a_2.b0(), null, androidx.compose.foundation.layout.c_2.n(companion, 20), accentColor, comp, 432, 0);
                    // Closes the badge box, so the title that follows sits in the inner row beside
                    // it.
                    comp.q(true);
                    String title = q5.a_2.u0(R.string.weather_row_title, comp);
                    k2_2 typographyLocal = ya_2.a;
                    n0_2 titleFont = ((wa_2) comp.l(typographyLocal)).h;
                    t_2 titleWeight = t_2.l;
                    long titleColor = y_2.c;
                    x9_2.b(title, null, titleColor, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0, titleFont, comp, 196992, 0, 65498);
                    comp.q(true);
                    b1.o_2 closeSpacer = androidx.compose.foundation.layout.c_2.n(companion, 36);
                    x0.a_2 closeContent = ComposableSingletons.iconButtonContent;
                    aa.a_2 refreshAction = this.onRefresh;
                    // The 36-size icon button gets onRefresh as its action. The same refreshAction
                    // is later combined with onRetry.
                    u6_2.g(refreshAction, closeSpacer, false, null, closeContent, comp, 196656, 28);
                    comp.q(true);
                    b1.o_2 fillWidthColumn = androidx.compose.foundation.layout.c_2.d(companion, 1.0F);
                    float spacing8 = 8;
                    w.p0_2 statusPolicy = o0_2.a(w.j_2.h(spacing8), b1.b_2.n, comp, 6);
                    int statusCompositeKey = comp.P;
                    g1_2 statusSlots = comp.n();
                    b1.o_2 statusModifier = b1.a_2.c(fillWidthColumn, comp);
                    comp.a0();
                    if (comp.O) {
                        comp.m(initializer);
                    } else {
                        comp.j0();
                    }
                    p0.d_2.W(setPolicy, statusPolicy, comp);
                    p0.d_2.W(setSlots, statusSlots, comp);
                    if (comp.O || !ba.l_2.b(comp.M(), statusCompositeKey)) {
                        ComposeLogs.applyCompositeKeyHash(statusCompositeKey, comp, statusCompositeKey, setVersion);
                    }
                    p0.d_2.W(setModifier, statusModifier, comp);
                    // Remember pattern: comp.M() returns the stored value. Only when it is the
                    // p0.l_2.a marker is a new BooleanToggleAction(viewModel, 9) created and
                    // stored with comp.g0. Later compositions reuse the stored object.
                    comp.W(-1789138846);
                    Object toggleState = comp.M();
                    p0.p0_2 emptyState = p0.l_2.a;
                    if (toggleState == emptyState) {
                        toggleState = new BooleanToggleAction(viewModel, 9);
                        comp.g0(toggleState);
                    }
                    aa.a_2 viewModelToggle = (aa.a_2) toggleState;
                    comp.q(false);
                    // Both option buttons get weight 1 and split the row evenly. Their labels are
                    // SemanticsActionValue variants 0 and 1 over the same context and state.
                    b1.o_2 rowSpacer = rowScope.a(companion, 1.0F);
                    float spacing48 = 48;
                    Context context;
                    WeatherUiState uiState;
                    u6_2.i(viewModelToggle, androidx.compose.foundation.layout.c_2.q(rowSpacer, 0.0F, spacing48, 13), false, null, c0_2.f(0L, accentColor, 0L, 0L, comp, 13), null, null, x0.f_2.b(451693596, new SemanticsActionValue(context = this.context, uiState = this.state, 0), comp), comp, 805306374, 492);
                    comp.W(-1789105246);
                    Object dismissState = comp.M();
                    if (dismissState == emptyState) {
                        // Same remember pattern, under its own group key, with onDismiss and
                        // variant 10.
                        dismissState = new BooleanToggleAction(onDismiss, 10);
                        comp.g0(dismissState);
                    }
                    aa.a_2 dismissToggle = (aa.a_2) dismissState;
                    comp.q(false);
                    WeatherUiState current;
                    u6_2.i(dismissToggle, androidx.compose.foundation.layout.c_2.q(rowScope.a(companion, 1.0F), 0.0F, spacing48, 13), false, null, c0_2.f(0L, accentColor, 0L, 0L, comp, 13), null, null, x0.f_2.b(1341621395, new SemanticsActionValue(context, current = uiState, 1), comp), comp, 805306374, 492);
                    comp.q(true);
                    comp.W(1366988701);
                    // start lies more than five days ahead
                    if (current.startTimeMillis - System.currentTimeMillis() > 432000000L) {
                        // Example: a start 6 days ahead gives 518,400,000 ms, which is above
                        // 432,000,000, so weather_approximate_note is shown with 5 as its
                        // argument. A start in the past gives a negative difference and no note.
                        x9_2.b(q5.a_2.v0(R.string.weather_approximate_note, new Object[]{5}, comp), null, accentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((wa_2) comp.l(typographyLocal)).n, comp, 0, 0, 65530);
                    }
                    comp.q(false);
                    w.p0_2 footerPolicy = o0_2.a(w.j_2.h(spacing8), rowAlignment, comp, 54);
                    int footerCompositeKey = comp.P;
                    g1_2 footerSlots = comp.n();
                    b1.o_2 footerModifier = b1.a_2.c(companion, comp);
                    comp.a0();
                    if (comp.O) {
                        comp.m(initializer);
                    } else {
                        comp.j0();
                    }
                    p0.d_2.W(setPolicy, footerPolicy, comp);
                    p0.d_2.W(setSlots, footerSlots, comp);
                    if (comp.O || !ba.l_2.b(comp.M(), footerCompositeKey)) {
                        ComposeLogs.applyCompositeKeyHash(footerCompositeKey, comp, footerCompositeKey, setVersion);
                    }
                    p0.d_2.W(setModifier, footerModifier, comp);
                    // The toggle button is disabled when enabled is false or the status is
                    // LOADING. IDLE and ERROR both leave it active when enabled is true.
                    boolean showRetry = enabled && current.status != LoadState.LOADING;
                    b1.o_2 retryModifier = androidx.compose.foundation.layout.c_2.q(companion, 0.0F, spacing48, 13);
                    b0_2 retryColors = c0_2.f(0L, accentColor, 0L, 0L, comp, 13);
                    x0.a_2 retryContent = x0.f_2.b(-1490415459, new ButtonLabel(current, 8), comp);
                    u6_2.i(onToggle, retryModifier, showRetry, null, retryColors, null, null, retryContent, comp, 805306416, 488);
                    comp.W(-1789022881);
                    if (current.engaged) {
                        comp.W(-1789020384);
                        aa.a_2 retryHandler = onRetry;
                        // Unlike the option buttons, the combined action is rebuilt when comp.g
                        // reports a change for onRetry or for refreshAction, and also on the empty
                        // marker. Using | instead of || makes both comp.g calls run every time.
                        boolean retryChanged = comp.g(retryHandler) | comp.g(refreshAction);
                        Object retryValue = comp.M();
                        if (retryChanged || retryValue == emptyState) {
                            // CombinedAction variant 3 holds both callbacks. The button that
                            // receives it uses c0_2.g colours built from titleColor at 0.8.
                            retryValue = new CombinedAction(retryHandler, refreshAction, 3);
                            comp.g0(retryValue);
                        }
                        aa.a_2 retryAction = (aa.a_2) retryValue;
                        comp.q(false);
                        u6_2.k(retryAction, androidx.compose.foundation.layout.c_2.q(companion, 0.0F, spacing48, 13), false, null, c0_2.g(0L, y_2.b(0.8F, titleColor), comp, 13), null, ComposableSingletons.retryButtonContent, comp, 805306416, 492);
                    }
                    comp.q(false);
                    comp.q(true);
                    RouteForecastResponseDto forecast = current.forecast;
                    comp.W(1367061230);
                    // The three forecast sections appear only when there is a forecast. The
                    // timeline gets distanceKm and startTimeMillis, the summary gets the whole
                    // DTO, and the details section gets only forecast.details.
                    if (forecast != null) {
                        long startTime = current.startTimeMillis;
                        BearingMath.forecastTimeline(forecast, distanceKm, startTime, null, comp, 0, 8);
                        BearingMath.forecastSummary(forecast, null, comp, 0, 2);
                        BearingMath.forecastDetails(forecast.details, null, comp, 0, 2);
                    }
                    comp.q(false);
                    LoadErrorKind error = current.error;
                    comp.W(1367077494);
                    // The error check is independent of the forecast check, so a message can
                    // appear below forecast sections.
                    if (error != null) {
                        comp.W(-1686410165);
                        String message;
                        // Each listed LoadErrorKind maps to one string resource, and only HORIZON
                        // passes a format argument (16). Any value not listed closes its group and
                        // throws f2.e_2, so a new constant needs its own case here.
                        switch (error) {
                            case HORIZON:
                                comp.W(1990533803);
                                message = q5.a_2.v0(R.string.weather_error_horizon, new Object[]{16}, comp);
                                comp.q(false);
                                break;
                            case DISABLED:
                                // For these four cases the group key goes to
                                // ComposeLogs.groupStringResource instead of a separate comp.W
                                // call.
                                message = ComposeLogs.groupStringResource(comp, 1990537485, R.string.weather_error_disabled, comp, false);
                                break;
                            case RATE_LIMITED:
                                message = ComposeLogs.groupStringResource(comp, 1990540334, R.string.error_too_many_requests, comp, false);
                                break;
                            case SERVER:
                                message = ComposeLogs.groupStringResource(comp, 1990543011, R.string.error_server, comp, false);
                                break;
                            case NETWORK:
                                message = ComposeLogs.groupStringResource(comp, 1990545388, R.string.weather_error_network, comp, false);
                                break;
                            default:
                                comp.W(1990532219);
                                comp.q(false);
                                throw new f2.e_2();
                        }
                        comp.q(false);
                        n0_2 errorFont = ((wa_2) comp.l(typographyLocal)).m;
                        // Error text uses the .w colour of the colour local and the .m font of the
                        // typography local.
                        x9_2.b(message, null, ((q1_2) comp.l(t1_2.a)).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, errorFont, comp, 0, 0, 65530);
                    }
                    comp.q(false);
                    // Closes the outer column opened at the start of case 0.
                    comp.q(true);
                }
                return a0_2.a;
            }
            // Reached for any caseIndex other than 0.
            default: {
                p0.p_2 comp = (p0.p_2) composer;
                if ((((Number) changed).intValue() & 3) == 2 && comp.D()) {
                    comp.R();
                } else {
                    Double distance = this.distanceKm;
                    // Rebuilds a case-0 WeatherPanelContent from every field and hands it to
                    // x0.f_2.b under a fixed key. The result is passed to AppTheme with true as
                    // the first argument.
                    AppThemeKt.AppTheme(true, x0.f_2.b(1709053145, new WeatherPanelContent(this.state, this.onRefresh, viewModel, context, onDismiss, enabled, onToggle, onRetry, distance, 0), comp), comp, 54);
                }
                return a0_2.a;
            }
        }
    }
}
