/*
 * Draws one of six composable screen parts chosen by kind: a 48 by 48 icon button (0), a row of
 * three tabs on the navigation bar background color (1), a component lifespan text with three
 * buttons (2), an icon button enabled by a text state (3), an icon and title row with optional
 * subtitle and trailing icon (4), and a weather icon button (any other kind). Each constructor
 * stores four untyped values that invoke later casts to the types its branch expects, so the
 * values must match the kind. Click actions are cached through composer.M and composer.g0 and
 * rebuilt only when their key inputs change.
 */
package app.navigation;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.dto.ComponentDto;
import app.forecast.viewmodel.ComposableSingletons;
import app.forecast.viewmodel.WeatherUiState;
import app.input.InputComposableLambdas;
import app.map2.MapTab;
import app.route.ComposableLambdas;
import app.theme.AppColors;

import com.cyvedex.app.R;

import i1.y_2;

import java.util.ArrayList;

import l0.r4_2;
import l0.u6_2;
import l0.wa_2;
import l0.x9_2;
import l0.ya_2;

/**
 * Composable content lambdas of the navigation screens; {@code kind} selects which content is drawn.
 */
public final class MainScreenContent implements aa.e_2 {
    /**
     * Selects the branch of invoke: 0 to 4 pick their own case, and any other value, including the
     * 5 set by the WeatherUiState constructor, runs the default branch.
     */
    public final int kind;
    /**
     * The four Object fields hold per-kind values that each branch casts: state is a
     * FollowController for kind 0, a MapTab for 1, a ComponentDto for 2, an aa.f_2 for 3, an icon
     * for 4 and an l0.z3_2 for the default. A value of the wrong type for the kind fails with
     * ClassCastException inside invoke.
     */
    public final Object state;
    public final Object args;
    public final Object extra;
    public final Object scope;

    /**
     * Builds default-branch content: the WeatherUiState goes into extra and the state holder into
     * args, and both are read back with those casts when the click action is built.
     */
    public MainScreenContent(aa.c_2 scope, l0.z3_2 state, p0.v0_2 args, WeatherUiState extra) {
        kind = 5;
        this.state = state;
        this.extra = extra;
        this.scope = scope;
        this.args = args;
    }

    /**
     * Receives the composer as a and an int change mask as b; in cases that test it, the mask's
     * low two bits equal to 2 together with composer.D() returning true make the branch call
     * composer.R() instead of emitting content. Every branch returns the same unit value.
     */
    @Override
    public final Object invoke(Object a, Object b) {
        int kind = this.kind;
        // Shared base modifier and fill weight; weight feeds the title's LayoutWeightElement in
        // case 4.
        b1.l_2 modifier = b1.l_2.a;
        float weight = 1.0F;
        // Marker compared with composer.M() to tell a slot with no stored action from one that
        // already holds an action.
        p0.p0_2 empty = p0.l_2.a;
        n9.a0_2 unit = n9.a0_2.a;
        Object args = this.args;
        Object state = this.state;
        Object extra = this.extra;
        Object scope = this.scope;
        switch (kind) {
            case 0:
                {
                    p0.p_2 composer = (p0.p_2) a;
                    int changed = ((Number) b).intValue();
                    aa.c_2 onResult = (aa.c_2) scope;
                    p0.v0_2 argsState = (p0.v0_2) args;
                    FollowController controller = (FollowController) state;
                    if ((changed & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // Opens a group keyed by this constant; composer.q(false) closes it once
                        // the click action is cached, so the W/q pair brackets only the cached
                        // action.
                        composer.W(1851178805);
                        // Uses non-short-circuit | so all three composer checks are made even when
                        // an earlier one is already true.
                        boolean changedInputs = composer.i(controller) | composer.g(argsState) | composer.g(onResult);
                        p0.v0_2 extraState = (p0.v0_2) extra;
                        Object action = composer.M();
                        // Rebuilds the action when any key input changed or the slot still holds
                        // the empty marker, and stores it with g0; otherwise the ActionLambda2
                        // stored earlier is reused as is.
                        if (changedInputs || action == empty) {
                            action = new ActionLambda2(controller, onResult, extraState, argsState, 0);
                            composer.g0(action);
                        }
                        aa.a_2 onClick = (aa.a_2) action;
                        composer.q(false);
                        float size = 48;
                        // Gives the button a size of 48 in both dimensions.
                        b1.o_2 buttonModifier = androidx.compose.foundation.layout.c_2.q(modifier, size, size, 12);
                        w.k0_2 buttonDefaults = l0.c0_2.a;
                        // Button colors come from l0.c0_2.g using field j of the l0.q1_2 read
                        // through composer.l; the icon drawn inside is the shared
                        // NavigationLambdas content.
                        u6_2.k(onClick, buttonModifier, false, null,
                                l0.c0_2.g(0L, ((l0.q1_2) composer.l(l0.t1_2.a)).j, composer, 13), null,
                                NavigationLambdas.iconButtonContent, composer, 805306416, 492);
                    }
                    return unit;
                }
            case 1:
                {
                    p0.p_2 composer = (p0.p_2) a;
                    if ((((Number) b).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // Starts from the base modifier with the navigation bar background, full
                        // width through factor 1.0, then padding of 8 and 6.
                        b1.o_2 rowModifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.a_2.a(modifier,
                                AppColors.navigationBarBackground, null, 6), 1.0F), 8, 6);
                        w.e_2 arrangement = w.j_2.f;
                        MapTab selectedTab = (MapTab) state;
                        aa.a_2 onMapClick = (aa.a_2) args;
                        aa.a_2 onTracksClick = (aa.a_2) extra;
                        aa.a_2 onMoreClick = (aa.a_2) scope;
                        // Measure policy from arrangement w.j_2.f and alignment b1.b_2.n; the node
                        // set-up that follows is repeated in cases 2 and 4.
                        w.p0_2 measurePolicy = w.o0_2.a(arrangement, b1.b_2.n, composer, 6);
                        int compositeKeyHash = composer.P;
                        p0.g1_2 localMap = composer.n();
                        b1.o_2 materializedModifier = b1.a_2.c(rowModifier, composer);
                        a2.l_2.g.getClass();
                        a2.j_2 nodeFactory = a2.k_2.b;
                        composer.a0();
                        // When composer.O is true a new node is made from nodeFactory, otherwise
                        // composer.j0() is called; policy, locals and modifier are then set the
                        // same way on either path.
                        if (composer.O) {
                            composer.m(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        p0.d_2.W(a2.k_2.f, measurePolicy, composer);
                        p0.d_2.W(a2.k_2.e, localMap, composer);
                        a2.i_2 setCompositeKeyHash = a2.k_2.g;
                        // The hash is written only when composer.O is set or the stored value
                        // differs from compositeKeyHash, so an unchanged hash causes no write.
                        if (composer.O || !ba.l_2.b(composer.M(), compositeKeyHash)) {
                            a3.a_2.y(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                        }
                        p0.d_2.W(a2.k_2.d, materializedModifier, composer);
                        o1.f_2 mapIcon = j0.d_2.v();
                        // Each tab is marked selected only when selectedTab equals its own MapTab,
                        // so at most one of the three is selected and a null tab selects none.
                        s1.c_2.b(0, onMapClick, q5.a_2.u0(R.string.tab_map, composer), mapIcon, composer, selectedTab == MapTab.MAP);
                        o1.f_2 tracksIcon = j0.e_2.B();
                        s1.c_2.b(0, onTracksClick, q5.a_2.u0(R.string.tab_tracks, composer), tracksIcon, composer, selectedTab == MapTab.TRACKS);
                        o1.f_2 settingsIcon = j0.c_2.d;
                        if (settingsIcon == null) {
                            // Builds and caches the filled settings icon on first use
                            o1.e_2 builder = new o1.e_2("Filled.Settings", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int defaultFillType = o1.h0_2.a;
                            i1.w0_2 fill = new i1.w0_2(y_2.b);
                            androidx.lifecycle.i0 path = new androidx.lifecycle.i0(15);
                            path.s(19.14F, 12.94F);
                            path.j(0.04F, -0.3F, 0.06F, -0.61F, 0.06F, -0.94F);
                            path.j(0.0F, -0.32F, -0.02F, -0.64F, -0.07F, -0.94F);
                            path.r(2.03F, -1.58F);
                            path.j(0.18F, -0.14F, 0.23F, -0.41F, 0.12F, -0.61F);
                            path.r(-1.92F, -3.32F);
                            path.j(-0.12F, -0.22F, -0.37F, -0.29F, -0.59F, -0.22F);
                            path.r(-2.39F, 0.96F);
                            path.j(-0.5F, -0.38F, -1.03F, -0.7F, -1.62F, -0.94F);
                            path.q(14.4F, 2.81F);
                            path.j(-0.04F, -0.24F, -0.24F, -0.41F, -0.48F, -0.41F);
                            path.p(-3.84F);
                            path.j(-0.24F, 0.0F, -0.43F, 0.17F, -0.47F, 0.41F);
                            path.q(9.25F, 5.35F);
                            path.h(8.66F, 5.59F, 8.12F, 5.92F, 7.63F, 6.29F);
                            path.q(5.24F, 5.33F);
                            path.j(-0.22F, -0.08F, -0.47F, 0.0F, -0.59F, 0.22F);
                            path.q(2.74F, 8.87F);
                            path.h(2.62F, 9.08F, 2.66F, 9.34F, 2.86F, 9.48F);
                            path.r(2.03F, 1.58F);
                            path.h(4.84F, 11.36F, 4.8F, 11.69F, 4.8F, 12.0F);
                            path.v(0.02F, 0.64F, 0.07F, 0.94F);
                            path.r(-2.03F, 1.58F);
                            path.j(-0.18F, 0.14F, -0.23F, 0.41F, -0.12F, 0.61F);
                            path.r(1.92F, 3.32F);
                            path.j(0.12F, 0.22F, 0.37F, 0.29F, 0.59F, 0.22F);
                            path.r(2.39F, -0.96F);
                            path.j(0.5F, 0.38F, 1.03F, 0.7F, 1.62F, 0.94F);
                            path.r(0.36F, 2.54F);
                            path.j(0.05F, 0.24F, 0.24F, 0.41F, 0.48F, 0.41F);
                            path.p(3.84F);
                            path.j(0.24F, 0.0F, 0.44F, -0.17F, 0.47F, -0.41F);
                            path.r(0.36F, -2.54F);
                            path.j(0.59F, -0.24F, 1.13F, -0.56F, 1.62F, -0.94F);
                            path.r(2.39F, 0.96F);
                            path.j(0.22F, 0.08F, 0.47F, 0.0F, 0.59F, -0.22F);
                            path.r(1.92F, -3.32F);
                            path.j(0.12F, -0.22F, 0.07F, -0.47F, -0.12F, -0.61F);
                            path.q(19.14F, 12.94F);
                            // g() closes the first subpath before the second one starts with s;
                            // both end up in the single path list added below.
                            path.g();
                            path.s(12.0F, 15.6F);
                            path.j(-1.98F, 0.0F, -3.6F, -1.62F, -3.6F, -3.6F);
                            path.v(1.62F, -3.6F, 3.6F, -3.6F);
                            path.v(3.6F, 1.62F, 3.6F, 3.6F);
                            path.u(13.98F, 15.6F, 12.0F, 15.6F);
                            path.g();
                            // Adds the collected path with the solid fill, then b() finishes the
                            // icon, which is kept in the static field so later calls skip this
                            // whole block.
                            o1.e_2.a(builder, (ArrayList) path.a, fill);
                            settingsIcon = builder.b();
                            j0.c_2.d = settingsIcon;
                        }
                        s1.c_2.b(0, onMoreClick, q5.a_2.u0(R.string.tab_more, composer), settingsIcon, composer, selectedTab == MapTab.MORE);
                        // Closes the row node opened before the tabs.
                        composer.q(true);
                    }
                    return unit;
                }
            case 2:
                {
                    p0.p_2 composer = (p0.p_2) a;
                    if ((((Number) b).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // Arrangement with spacing 8 between the children emitted below.
                        w.g_2 arrangement = w.j_2.h(8);
                        ComponentDto component = (ComponentDto) state;
                        aa.a_2 onPrimaryAction = (aa.a_2) args;
                        aa.a_2 onSecondaryAction = (aa.a_2) extra;
                        aa.a_2 onTertiaryAction = (aa.a_2) scope;
                        w.q_2 measurePolicy = w.p_2.a(arrangement, b1.b_2.q, composer, 6);
                        int compositeKeyHash = composer.P;
                        p0.g1_2 localMap = composer.n();
                        b1.o_2 materializedModifier = b1.a_2.c(modifier, composer);
                        a2.l_2.g.getClass();
                        a2.j_2 nodeFactory = a2.k_2.b;
                        composer.a0();
                        if (composer.O) {
                            composer.m(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        p0.d_2.W(a2.k_2.f, measurePolicy, composer);
                        p0.d_2.W(a2.k_2.e, localMap, composer);
                        a2.i_2 setCompositeKeyHash = a2.k_2.g;
                        if (composer.O || !ba.l_2.b(composer.M(), compositeKeyHash)) {
                            a3.a_2.y(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                        }
                        p0.d_2.W(a2.k_2.d, materializedModifier, composer);
                        // Both values are cast to int, which truncates toward zero: 1234.9 and
                        // 5000.0 give "1234 / 5000 km".
                        String lifespan = (int) component.currentLifespanKm + " / " + (int) component.maxLifespanKm + " km";
                        j2.n0_2 lifespanStyle = ((wa_2) composer.l(ya_2.a)).k;
                        p0.k2_2 colorSchemeLocal = l0.t1_2.a;
                        // Drawn with typography field k and color field s of the scheme.
                        x9_2.b(lifespan, null, ((l0.q1_2) composer.l(colorSchemeLocal)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                lifespanStyle, composer, 0, 0, 65530);
                        b1.o_2 fullWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                        w.k0_2 buttonDefaults = l0.c0_2.a;
                        // Three full-width buttons follow in fixed order: the first gets field j
                        // as its color, the second keeps default colors, and the third gets field
                        // w through l0.c0_2.f.
                        u6_2.b(onPrimaryAction, fullWidth, false, null,
                                l0.c0_2.a(((l0.q1_2) composer.l(colorSchemeLocal)).j, 0L, 0L, 0L, composer, 14), null, null,
                                null, ComposableLambdas.filledButtonContent, composer, 805306416, 492);
                        u6_2.i(onSecondaryAction, androidx.compose.foundation.layout.c_2.d(modifier, 1.0F), false, null, null, null,
                                null, ComposableLambdas.firstOutlinedButtonContent, composer, 805306416, 508);
                        u6_2.i(onTertiaryAction, androidx.compose.foundation.layout.c_2.d(modifier, 1.0F), false, null,
                                l0.c0_2.f(0L, ((l0.q1_2) composer.l(colorSchemeLocal)).w, 0L, 0L, composer, 13), null, null,
                                ComposableLambdas.secondOutlinedButtonContent, composer, 805306416, 492);
                        // Closes the node opened at the top of this case.
                        composer.q(true);
                    }
                    return unit;
                }
            case 3:
                {
                    p0.p_2 composer = (p0.p_2) a;
                    int changed = ((Number) b).intValue();
                    // textState is read both here, to set enabled, and inside the action, which
                    // also receives the two other states.
                    p0.v0_2 textState = (p0.v0_2) args;
                    aa.f_2 onSubmit = (aa.f_2) state;
                    if ((changed & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // Only onSubmit keys the cached action, so changes to the three state
                        // holders alone keep the action built earlier.
                        composer.W(1504255467);
                        boolean changedInputs = composer.g(onSubmit);
                        p0.v0_2 secondState = (p0.v0_2) extra;
                        p0.v0_2 thirdState = (p0.v0_2) scope;
                        Object action = composer.M();
                        if (changedInputs || action == empty) {
                            action = new ActionLambda2(onSubmit, textState, secondState, thirdState, 5);
                            composer.g0(action);
                        }
                        aa.a_2 onClick = (aa.a_2) action;
                        composer.q(false);
                        // The button is enabled only while the text is not blank
                        boolean enabled = !ja.o_2.p0((String) textState.getValue());
                        w.k0_2 buttonDefaults = l0.c0_2.a;
                        // No modifier is passed, unlike the 48 by 48 size in case 0.
                        u6_2.k(onClick, null, enabled, null,
                                l0.c0_2.g(0L, ((l0.q1_2) composer.l(l0.t1_2.a)).j, composer, 13), null,
                                InputComposableLambdas.iconButtonContent, composer, 805306368, 490);
                    }
                    return unit;
                }
            case 4:
                {
                    p0.p_2 composer = (p0.p_2) a;
                    if ((((Number) b).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        float horizontalPadding = 16;
                        float verticalPadding = 10;
                        b1.l_2 companion = b1.l_2.a;
                        // Row padding of 16 and 10 around icon, title, subtitle and trailing icon,
                        // with children aligned by b1.b_2.o.
                        b1.o_2 rowModifier = androidx.compose.foundation.layout.b_2.i(companion, horizontalPadding, verticalPadding);
                        b1.f_2 alignment = b1.b_2.o;
                        o1.f_2 icon = (o1.f_2) state;
                        String title = (String) args;
                        String subtitle = (String) extra;
                        aa.a_2 onClick = (aa.a_2) scope;
                        w.p0_2 measurePolicy = w.o0_2.a(w.j_2.a, alignment, composer, 48);
                        int compositeKeyHash = composer.P;
                        p0.g1_2 localMap = composer.n();
                        b1.o_2 materializedModifier = b1.a_2.c(rowModifier, composer);
                        a2.l_2.g.getClass();
                        a2.j_2 nodeFactory = a2.k_2.b;
                        composer.a0();
                        if (composer.O) {
                            composer.m(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        p0.d_2.W(a2.k_2.f, measurePolicy, composer);
                        p0.d_2.W(a2.k_2.e, localMap, composer);
                        a2.i_2 setCompositeKeyHash = a2.k_2.g;
                        if (composer.O || !ba.l_2.b(composer.M(), compositeKeyHash)) {
                            a3.a_2.y(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                        }
                        p0.d_2.W(a2.k_2.d, materializedModifier, composer);
                        // The leading icon is drawn first in every call, before the title.
                        j0.b_2.w(icon, composer, 0);
                        p0.k2_2 typographyLocal = ya_2.a;
                        j2.n0_2 titleStyle = ((wa_2) composer.l(typographyLocal)).j;
                        p0.k2_2 colorSchemeLocal = l0.t1_2.a;
                        long titleColor = ((l0.q1_2) composer.l(colorSchemeLocal)).q;
                        if (!(1.0F > 0.0)) {
                            String message = a3.a_2.m("invalid weight ", 1.0F, "; must be greater than zero");
                            throw new IllegalArgumentException(message.toString());
                        }
                        // The title takes weight 1 so it fills the width left by the other
                        // children, with extra padding of 16; the clamp leaves 1.0 unchanged
                        // because it is below Float.MAX_VALUE.
                        x9_2.b(title,
                                androidx.compose.foundation.layout.b_2.l(new LayoutWeightElement(1.0F > Float.MAX_VALUE
                                ? Float.MAX_VALUE : weight, true), horizontalPadding, 0.0F, 0.0F, 0.0F, 14), titleColor, 0L, null, 0L,
                                null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65528);
                        // Each optional part sits in its own W/q group so the subtitle and the
                        // trailing icon can appear or vanish separately; a null subtitle or null
                        // onClick leaves its group empty.
                        composer.W(-1229347326);
                        if (subtitle != null) {
                            j2.n0_2 subtitleStyle = ((wa_2) composer.l(typographyLocal)).m;
                            x9_2.b(subtitle, null, ((l0.q1_2) composer.l(colorSchemeLocal)).s, 0L, null, 0L, null, 0L, 0, false,
                                    0, 0, subtitleStyle, composer, 0, 0, 65530);
                        }
                        composer.q(false);
                        composer.W(-1229338991);
                        if (onClick != null) {
                            // Whether this icon appears depends only on onClick being non-null; it
                            // is tinted with field s and padded by 8.
                            o1.f_2 trailingIcon = s1.c_2.B();
                            long tint = ((l0.q1_2) composer.l(colorSchemeLocal)).s;
                            r4_2.b(trailingIcon, null, androidx.compose.foundation.layout.b_2.l(companion, 8, 0.0F, 0.0F, 0.0F, 14),
                                    tint, composer, 432, 0);
                        }
                        composer.q(false);
                        // q(true) closes the row node itself, after the two groups closed with
                        // q(false).
                        composer.q(true);
                    }
                    return unit;
                }
            default:
                {
                    p0.p_2 composer = (p0.p_2) a;
                    int changed = ((Number) b).intValue();
                    // Casts follow the kind-5 constructor: scope is the result callback, extra the
                    // weather state and state the l0.z3_2 holder.
                    aa.c_2 onResult = (aa.c_2) scope;
                    WeatherUiState uiState = (WeatherUiState) extra;
                    l0.z3_2 materialState = (l0.z3_2) state;
                    if ((changed & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        composer.W(453642051);
                        // The action is rebuilt when materialState, uiState or onResult changes;
                        // argsState is passed into it but is not a key.
                        boolean changedInputs = composer.g(materialState) | composer.i(uiState) | composer.g(onResult);
                        p0.v0_2 argsState = (p0.v0_2) args;
                        Object action = composer.M();
                        if (changedInputs || action == empty) {
                            // This ActionLambda2 constructor takes four values and no kind number,
                            // unlike the ones in cases 0 and 3.
                            action = new ActionLambda2(onResult, materialState, argsState, uiState);
                            composer.g0(action);
                        }
                        aa.a_2 onClick = (aa.a_2) action;
                        composer.q(false);
                        w.k0_2 buttonDefaults = l0.c0_2.a;
                        u6_2.k(onClick, null, false, null,
                                l0.c0_2.g(0L, ((l0.q1_2) composer.l(l0.t1_2.a)).j, composer, 13), null,
                                ComposableSingletons.iconButtonContent, composer, 805306368, 494);
                    }
                    return unit;
                }
        }
    }

    /**
     * Builds kind 0 content: controller and callback key the cached click action, while both state
     * holders are passed into it.
     */
    public MainScreenContent(FollowController state, p0.v0_2 args, aa.c_2 scope, p0.v0_2 extra) {
        kind = 0;
        this.state = state;
        this.args = args;
        this.scope = scope;
        this.extra = extra;
    }

    /**
     * General constructor for a kind chosen by the caller; its argument order state, args, extra,
     * scope differs from the two typed constructors, and a kind outside 0 to 4 runs the default
     * branch.
     */
    public MainScreenContent(Object state, Object args, Object extra, Object scope, int kind) {
        this.kind = kind;
        this.state = state;
        this.args = args;
        this.extra = extra;
        this.scope = scope;
    }
}
