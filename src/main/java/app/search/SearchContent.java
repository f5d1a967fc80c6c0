/*
 * Renders one of four small composable bodies, picked by index, each using the stored color. Index
 * 0 draws the close icon labelled with the build profile close description, index 2 draws the
 * search hint text in color, and every index other than 0, 1 and 2 draws the same icon labelled
 * with the search clear string. Index 1 lays out a nested group holding three children: a 42-unit
 * box filled with color that contains an icon, a weighted column of title and subtitle text, and a
 * trailing icon. All branches return n9.a0_2.a.
 */
package app.search;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.build.screen.BuildProfileScreens;

import com.cyvedex.app.R;

import l0.q1_2;
import l0.r4_2;
import l0.t1_2;
import l0.wa_2;
import l0.x9_2;
import l0.ya_2;

import app.runtime.k2_2;

import s1.ActivityMapper;

public final class SearchContent implements aa.e_2 {
    public final int index;
    /**
     * Packed color value. It is the icon tint in branch 0 and the default branch, the text color
     * of the hint, and the background of the 42-unit box in branch 1.
     */
    public final long color;

    public SearchContent(int index, long color) {
        this.index = index;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                p0.p_2 composer = (p0.p_2) obj;
                // Same skip test as elsewhere: the low two bits of the flag equal 2 and
                // composer.D() is true, so only composer.R() runs.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // mb.b_2.q0() supplies the icon for both this branch and the default one. The
                    // two differ only in the description string and in passing 3072 versus 0.
                    o1.f_2 closeIcon = mb.b_2.q0();
                    String stringRes = BuildProfileScreens.getStringRes(R.string.build_profile_close_a11y, composer);
                    r4_2.b(closeIcon, stringRes, null, color, composer, 3072, 4);
                }
                return n9.a0_2.a;
            case 1:
                p0.p_2 composer2 = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.D()) {
                    composer2.R();
                } else {
                    // f (14) feeds both the outer group's modifier and the weighted column's
                    // modifier, so changing it affects both.
                    float f = 14;
                    b1.o_2 rowModifier = androidx.compose.foundation.layout.b_2.h(b1.l_2.a, f);
                    w.p0_2 columnScope2 = w.o0_2.a(w.j_2.a, b1.b_2.o, composer2, 48);
                    // The group key is read from P before any child is added and checked again
                    // below. Each of the three groups repeats this capture with its own variable
                    // (i, i2, i3).
                    int i = composer2.P;
                    p0.g1_2 currentCompositionLocalScope = composer2.n();
                    b1.o_2 materialize = b1.a_2.c(rowModifier, composer2);
                    a2.j_2 nodeInitializer = a2.k_2.b;
                    composer2.a0();
                    // When O is true the node is created with nodeInitializer; otherwise j0() is
                    // called. The same choice recurs for each group.
                    if (composer2.O) {
                        composer2.m(nodeInitializer);
                    } else {
                        composer2.j0();
                    }
                    p0.d_2.W(a2.k_2.f, columnScope2, composer2);
                    p0.d_2.W(a2.k_2.e, currentCompositionLocalScope, composer2);
                    a2.i_2 nodeSetter = a2.k_2.g;
                    // a3.a_2.y runs only when O is true or the value from M() differs from the
                    // captured key. For example, key 57 with a stored 57 while O is false skips
                    // it.
                    if (composer2.O || !ba.l_2.b(composer2.M(), Integer.valueOf(i))) {
                        a3.a_2.y(i, composer2, i, nodeSetter);
                    }
                    // The materialized modifier comes last in each sequence, after the measure
                    // policy and the local scope.
                    p0.d_2.W(a2.k_2.d, materialize, composer2);
                    // The inner box is 42 units, with color as its background clipped by shape
                    // c0.e_2.a. Its child icon is tinted with the theme's b field.
                    b1.o_2 clip = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.n(b1.l_2.a, 42), color, c0.e_2.a);
                    y1.f0_2 maybeCachedBoxMeasurePolicy = w.n_2.e(b1.b_2.e, false);
                    int i2 = composer2.P;
                    p0.g1_2 currentCompositionLocalScope2 = composer2.n();
                    b1.o_2 materialize2 = b1.a_2.c(clip, composer2);
                    composer2.a0();
                    if (composer2.O) {
                        composer2.m(nodeInitializer);
                    } else {
                        composer2.j0();
                    }
                    p0.d_2.W(a2.k_2.f, maybeCachedBoxMeasurePolicy, composer2);
                    p0.d_2.W(a2.k_2.e, currentCompositionLocalScope2, composer2);
                    if (composer2.O || !ba.l_2.b(composer2.M(), Integer.valueOf(i2))) {
                        a3.a_2.y(i2, composer2, i2, nodeSetter);
                    }
                    p0.d_2.W(a2.k_2.d, materialize2, composer2);
                    r4_2.b(ActivityMapper.getTextStyle(), null, null, ((q1_2) composer2.l(t1_2.a)).b, composer2, 48, 4);
                    // Closes the 42-unit box, so the column that follows becomes its sibling
                    // inside the outer group rather than its child.
                    composer2.q(true);
                    float weightValue = 1.0f;
                    if (!(1.0f > 0.0)) {
                        String message = a3.a_2.m("invalid weight ", 1.0f, "; must be greater than zero");
                        throw new IllegalArgumentException(message.toString());
                    }
                    // The weight stays 1.0f, since it is above zero and not above Float.MAX_VALUE.
                    LayoutWeightElement weight = new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weightValue, true);
                    b1.o_2 columnModifier = androidx.compose.foundation.layout.b_2.j(weight, f, 0.0f, 2);
                    w.q_2 measurePolicy = w.p_2.a(w.j_2.c, b1.b_2.q, composer2, 0);
                    int i3 = composer2.P;
                    p0.g1_2 currentCompositionLocalScope3 = composer2.n();
                    b1.o_2 materialize3 = b1.a_2.c(columnModifier, composer2);
                    composer2.a0();
                    if (composer2.O) {
                        composer2.m(nodeInitializer);
                    } else {
                        composer2.j0();
                    }
                    p0.d_2.W(a2.k_2.f, measurePolicy, composer2);
                    p0.d_2.W(a2.k_2.e, currentCompositionLocalScope3, composer2);
                    if (composer2.O || !ba.l_2.b(composer2.M(), Integer.valueOf(i3))) {
                        a3.a_2.y(i3, composer2, i3, nodeSetter);
                    }
                    p0.d_2.W(a2.k_2.d, materialize3, composer2);
                    // The title uses the theme's q color, font weight o2.t_2.l and the h font
                    // field of the local read through ya_2.a. The subtitle below uses the s color
                    // and the l field, with no explicit weight.
                    String stringRes2 = BuildProfileScreens.getStringRes(R.string.tracks_build_cta_title, composer2);
                    k2_2 composeLocal = ya_2.a;
                    j2.n0_2 fontFamilyHolder = ((wa_2) composer2.l(composeLocal)).h;
                    o2.t_2 fontWeight = o2.t_2.l;
                    x9_2.b(stringRes2, null, ((q1_2) composer2.l(t1_2.a)).q, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, fontFamilyHolder, composer2, 196608, 0, 65498);
                    x9_2.b(BuildProfileScreens.getStringRes(R.string.tracks_build_cta_subtitle, composer2), null, ((q1_2) composer2.l(t1_2.a)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((wa_2) composer2.l(composeLocal)).l, composer2, 0, 0, 65530);
                    // Closes the text column, so the trailing icon after it is added to the outer
                    // group.
                    composer2.q(true);
                    r4_2.b(ActivityMapper.getContentColor(), null, null, ((q1_2) composer2.l(t1_2.a)).s, composer2, 48, 4);
                    // Closes the outer group opened first in this branch. The three q(true) calls
                    // must stay in this order to keep the nesting.
                    composer2.q(true);
                }
                return n9.a0_2.a;
            case 2:
                p0.p_2 composer3 = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.D()) {
                    composer3.R();
                } else {
                    // The hint text takes color directly and passes null where branch 1 passes a
                    // font field.
                    x9_2.b(BuildProfileScreens.getStringRes(R.string.search_hint, composer3), null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131066);
                }
                return n9.a0_2.a;
            default:
                p0.p_2 composer4 = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.D()) {
                    composer4.R();
                } else {
                    o1.f_2 closeIcon2 = mb.b_2.q0();
                    // Same icon as branch 0, labelled with the search clear string and passed flag
                    // 0.
                    String stringRes3 = BuildProfileScreens.getStringRes(R.string.search_clear, composer4);
                    r4_2.b(closeIcon2, stringRes3, null, color, composer4, 0, 4);
                }
                return n9.a0_2.a;
        }
    }
}
