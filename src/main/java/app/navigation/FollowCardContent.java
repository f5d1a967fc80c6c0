/*
 * Draws one of two composable bodies chosen by variant: a follow-mode card column, or an input
 * form column. Each constructor packs its arguments into the same five Object slots, and invoke
 * casts them back according to variant. Both branches follow the same order. They check the
 * changed flags, capture the composer's compound key and local map, open a node, write policy,
 * locals, key and modifier, emit children inside W/q(false) groups, and close the node with
 * q(true). In both branches loading decides which children are shown and how they are configured.
 */
package app.navigation;

import l0.g6_2;
import l0.k9;
import l0.s6_2;
import l0.w5_2;
import l0.x9_2;

import app.forecast.state.y_2;

import app.dto.ManeuverDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import map.GraphicsHolder;
import model.TextSizeHolder;
import theme.AppColors;
import ui.ActivityMapper;

/**
 * Implemented as a two-argument function so the composer and its changed flags arrive as untyped
 * Objects and are cast inside each branch.
 */
public final class FollowCardContent implements Function2 {
    /**
     * Set to 0 by the card constructor and 1 by the form constructor; invoke sends any value other
     * than 0 to the form branch.
     */
    public final int variant;
    public final boolean loading;
    /**
     * The five Object slots below are shared by both layouts, so each holds a different type per
     * variant. The casts in invoke are correct only because a constructor sets variant and fills
     * the slots together.
     */
    public final Object maneuverOrValue;
    public final Object distanceOrText;
    public final Object clickOrError;
    public final Object nextManeuverOrValueChange;
    public final Object nextDistanceOrTextChange;

    /**
     * The card constructor stores maneuver, distance, onClick, nextManeuver and nextDistance in
     * the slots whose names begin with the matching word.
     */
    public FollowCardContent(boolean loading, ManeuverDto maneuver, Integer distance, aa.a_2 onClick,
            ManeuverDto nextManeuver, Integer nextDistance) {
        this.variant = 0;
        this.loading = loading;
        this.maneuverOrValue = maneuver;
        this.distanceOrText = distance;
        this.clickOrError = onClick;
        this.nextManeuverOrValueChange = nextManeuver;
        this.nextDistanceOrTextChange = nextDistance;
    }

    /**
     * The form constructor fills the same slots crosswise: the value goes in maneuverOrValue, text
     * in distanceOrText, the error in clickOrError, and the two change callbacks in the "next"
     * slots. The form branch of invoke must read them back from these same slots.
     */
    public FollowCardContent(boolean loading, y_2 fieldValue, Function1 onValueChange, String text,
            Function1 onTextChange, TextSizeHolder error) {
        this.variant = 1;
        this.loading = loading;
        this.maneuverOrValue = fieldValue;
        this.nextManeuverOrValueChange = onValueChange;
        this.distanceOrText = text;
        this.nextDistanceOrTextChange = onTextChange;
        this.clickOrError = error;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Object clickOrError = this.clickOrError;
        Object nextDistanceOrTextChange = this.nextDistanceOrTextChange;
        Object distanceOrText = this.distanceOrText;
        Object nextManeuverOrValueChange = this.nextManeuverOrValueChange;
        Object maneuverOrValue = this.maneuverOrValue;
        boolean loading = this.loading;
        switch (variant) {
            case 0:
                p0.p_2 composer = (p0.p_2) composerArg;
                // The body is skipped only when the low two bits of the changed flags equal 2 and
                // composer.D() returns true. For example, flags 6 give 6 & 3 = 2, so D() decides;
                // flags 4 give 0, so the card is always emitted.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.D()) {
                    i1.h0_2 background = AppColors.cardBackground;
                    // The background is applied first and the padding of 14 and 12 is wrapped
                    // around it, so the padding sits inside the coloured area.
                    b1.o_2 cardModifier = androidx.compose.foundation.layout.b_2.i(
                            androidx.compose.foundation.a_2.a(b1.l_2.a, background, null, 6), 14, 12);
                    w.g_2 arrangement = w.j_2.h(8);
                    ManeuverDto maneuver = (ManeuverDto) maneuverOrValue;
                    Integer distance = (Integer) distanceOrText;
                    aa.a_2 onClick = (aa.a_2) clickOrError;
                    ManeuverDto nextManeuver = (ManeuverDto) nextManeuverOrValueChange;
                    Integer nextDistance = (Integer) nextDistanceOrTextChange;
                    w.q_2 columnPolicy = w.p_2.a(arrangement, b1.b_2.q, composer, 6);
                    // The compound key and local map are read before a0() opens the node, because
                    // they are written into that node further down.
                    int compoundKey = composer.P;
                    p0.g1_2 localMap = composer.n();
                    b1.o_2 materializedModifier = b1.a_2.c(cardModifier, composer);
                    a2.l_2.g.getClass();
                    a2.j_2 nodeFactory = a2.k_2.b;
                    composer.a0();
                    if (composer.O) {
                        composer.m(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    p0.d_2.W(a2.k_2.f, columnPolicy, composer);
                    p0.d_2.W(a2.k_2.e, localMap, composer);
                    a2.i_2 setCompoundKey = a2.k_2.g;
                    // The key is written only when O is true or the value returned by M() differs
                    // from compoundKey, which avoids a redundant write on unchanged passes.
                    if (composer.O || !Intrinsics.areEqual(composer.M(), Integer.valueOf(compoundKey))) {
                        a3.a_2.y(compoundKey, composer, compoundKey, setCompoundKey);
                    }
                    p0.d_2.W(a2.k_2.d, materializedModifier, composer);
                    // The banner is wrapped in its own keyed group that is opened and closed
                    // whether or not loading is true, so the group structure stays the same in
                    // both states.
                    composer.W(600251854);
                    if (loading) {
                        NavHudComponents.RecalculatingBanner(0, composer);
                    }
                    composer.q(false);
                    // Three cases: with both maneuver and distance present the next-step card is
                    // shown, even while loading. Without them and not loading, the straight
                    // maneuver is shown. Otherwise an empty keyed group is emitted. For example,
                    // maneuver set, distance null and loading true shows only the banner.
                    if (maneuver != null && distance != null) {
                        composer.W(1428080675);
                        NavHudComponents.NextStepCard(maneuver, distance, onClick, nextManeuver, nextDistance, composer, 0);
                        composer.q(false);
                    } else if (!loading) {
                        composer.W(1428435718);
                        NavHudComponents.ManeuverStraight(onClick, composer, 0);
                        composer.q(false);
                    } else {
                        composer.W(1428515481);
                        composer.q(false);
                    }
                    // Closes the node opened by a0(); every path through the card branch reaches
                    // this after its inner groups are closed.
                    composer.q(true);
                } else {
                    composer.R();
                }
                return unit;
            default:
                p0.p_2 formComposer = (p0.p_2) composerArg;
                // Uses the same skip test as the card branch: flags whose low two bits equal 2,
                // combined with D() returning true, lead straight to R().
                if ((((Number) changedArg).intValue() & 3) != 2 || !formComposer.D()) {
                    y_2 fieldValue = (y_2) maneuverOrValue;
                    Function1 onValueChange = (Function1) nextManeuverOrValueChange;
                    String text = (String) distanceOrText;
                    Function1 onTextChange = (Function1) nextDistanceOrTextChange;
                    TextSizeHolder error = (TextSizeHolder) clickOrError;
                    // Unlike the card, the form column gets a plain modifier with no background or
                    // padding, and passes 0 instead of 6 as the last flags argument.
                    w.q_2 formColumnPolicy = w.p_2.a(w.j_2.c, b1.b_2.q, formComposer, 0);
                    int formCompoundKey = formComposer.P;
                    p0.g1_2 formLocalMap = formComposer.n();
                    b1.o_2 formModifier = b1.a_2.c(b1.l_2.a, formComposer);
                    a2.l_2.g.getClass();
                    a2.j_2 formNodeFactory = a2.k_2.b;
                    formComposer.a0();
                    if (formComposer.O) {
                        formComposer.m(formNodeFactory);
                    } else {
                        formComposer.j0();
                    }
                    p0.d_2.W(a2.k_2.f, formColumnPolicy, formComposer);
                    p0.d_2.W(a2.k_2.e, formLocalMap, formComposer);
                    a2.i_2 formSetCompoundKey = a2.k_2.g;
                    if (formComposer.O || !Intrinsics.areEqual(formComposer.M(), Integer.valueOf(formCompoundKey))) {
                        a3.a_2.y(formCompoundKey, formComposer, formCompoundKey, formSetCompoundKey);
                    }
                    p0.d_2.W(a2.k_2.d, formModifier, formComposer);
                    // The first field call receives !loading as its fourth argument and a colour
                    // set built from the theme value j read three times. Loading therefore changes
                    // this call's configuration on every recomposition.
                    g6_2.b(fieldValue, onValueChange, androidx.compose.foundation.layout.c_2.d(b1.l_2.a, 1.0f), !loading, null, GraphicsHolder.firstFieldLabel, GraphicsHolder.firstFieldPlaceholder, null, false, null, null, null, true, 0, 0, null, w5_2.c(0L, 0L, ((l0.q1_2) formComposer.l(l0.t1_2.a)).j, ((l0.q1_2) formComposer.l(l0.t1_2.a)).j, 0L, ((l0.q1_2) formComposer.l(l0.t1_2.a)).j, 0L, formComposer, 2139092735), formComposer, 14156160, 12582912, 4063024);
                    // This builds the same colour set a second time with arguments identical to
                    // the inline call above, for use by the text field below.
                    k9 textColors = w5_2.c(0L, 0L, ((l0.q1_2) formComposer.l(l0.t1_2.a)).j, ((l0.q1_2) formComposer.l(l0.t1_2.a)).j, 0L, ((l0.q1_2) formComposer.l(l0.t1_2.a)).j, 0L, formComposer, 2139092735);
                    b1.o_2 textModifier = androidx.compose.foundation.layout.c_2.d(b1.l_2.a, 1.0f);
                    // gap is the shared value passed as the second offset in every b_2.l call
                    // below, for the text field, the error text and the loading element.
                    float gap = 8;
                    // The text field also receives !loading. It is given the constants 4 and 2 and
                    // the colour set computed above.
                    g6_2.a(text, onTextChange, androidx.compose.foundation.layout.b_2.l(textModifier, 0.0f, gap, 0.0f, 0.0f, 13), !loading, false, null, GraphicsHolder.secondFieldLabel, null, null, null, null, false, 4, 2, null, textColors, formComposer, 1573248, 905969664, 3407792);
                    formComposer.W(-1216592390);
                    // The error line is emitted only for a non-null error; its message comes from
                    // ActivityMapper.messageFor and its colour from the theme value w.
                    if (error != null) {
                        x9_2.b(ActivityMapper.messageFor(error, formComposer), androidx.compose.foundation.layout.b_2.l(b1.l_2.a, 0.0f, gap, 0.0f, 0.0f, 13), ((l0.q1_2) formComposer.l(l0.t1_2.a)).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, formComposer, 48, 0, 131064);
                    }
                    formComposer.q(false);
                    formComposer.W(-1216583945);
                    // The loading element is appended below the fields and error only while
                    // loading is true; its keyed group is balanced in both states.
                    if (loading) {
                        s6_2.a(0.0f, 0, 6, 30, 0L, 0L, androidx.compose.foundation.layout.b_2.l(b1.l_2.a, 0.0f, gap, 0.0f, 0.0f, 13), formComposer);
                    }
                    formComposer.q(false);
                    formComposer.q(true);
                } else {
                    formComposer.R();
                }
                return unit;
        }
    }
}
