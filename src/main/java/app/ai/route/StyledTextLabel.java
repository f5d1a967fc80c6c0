/*
 * Emits one text label into a composition each time it is invoked with a composer and a changed
 * mask. Variant 0 calls x9_2.b directly with its own modifier. Variant 1 and every other value
 * first begin a layout node built from a w.n_2.e measure policy and a materialized modifier, then
 * emit the text inside it, then end with q(true). The selected flag changes only the font weight
 * and colour passed to x9_2.b; the text string is passed through as given.
 */
package app.ai.route;

import app.theme.AppColors;

import j2.n0_2;

import l0.q1_2;
import l0.t1_2;
import l0.wa_2;
import l0.x9_2;
import l0.ya_2;

import app.runtime.g1_2;

/**
 * Composable text label. {@code variant} picks one of three layouts (padding and text style);
 * {@code selected} switches the font weight and colour.
 */
public final class StyledTextLabel implements aa.e_2 {
    /**
     * 0 and 1 select their own branch; any other value, such as 2 or -1, takes the default branch.
     */
    public final int variant;
    public final boolean selected;
    public final String text;

    public StyledTextLabel(String text, int variant, boolean selected) {
        this.variant = variant;
        this.selected = selected;
        this.text = text;
    }

    /**
     * The first argument must be a p0.p_2 and the second a Number, or the casts throw; every
     * branch returns n9.a0_2.a.
     */
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.variant) {
            case 0:
                {
                    p0.p_2 composer = (p0.p_2) composerArg;
                    // When the two low bits of changed equal 2 (for example changed = 6, as 6 & 3
                    // = 2) and composer.D() returns true, only R() runs and no text is emitted.
                    if ((((Number) changed).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        n0_2 textStyle = ((wa_2) composer.l(ya_2.a)).m;
                        boolean selected = this.selected;
                        o2.t_2 weight = selected ? o2.t_2.l : o2.t_2.e;
                        long color = selected ? AppColors.highlight : i1.y_2.b(0.85F, i1.y_2.c);
                        // Only variant 0 hands its modifier, built with 16 and 8, to x9_2.b; the
                        // other branches put 14 and 8 or 12 and 6 on the surrounding node and pass
                        // null to the text.
                        b1.o_2 modifier = androidx.compose.foundation.layout.b_2.i(b1.l_2.a, 16, 8);
                        x9_2.b(this.text, modifier, color, 0L, weight, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 65496);
                    }
                    return n9.a0_2.a;
                }
            case 1:
                {
                    p0.p_2 composer = (p0.p_2) composerArg;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        b1.g_2 alignment = b1.b_2.e;
                        b1.o_2 modifier = androidx.compose.foundation.layout.b_2.i(b1.l_2.a, 14, 8);
                        y1.f0_2 measurePolicy = w.n_2.e(alignment, false);
                        int keyHash = composer.P;
                        g1_2 localMap = composer.n();
                        b1.o_2 materialized = b1.a_2.c(modifier, composer);
                        a2.l_2.g.getClass();
                        a2.j_2 factory = a2.k_2.b;
                        composer.a0();
                        // When composer.O is true the node is created from factory through m();
                        // otherwise j0() is called.
                        if (composer.O) {
                            composer.m(factory);
                        } else {
                            composer.j0();
                        }
                        p0.d_2.W(a2.k_2.f, measurePolicy, composer);
                        p0.d_2.W(a2.k_2.e, localMap, composer);
                        a2.i_2 setKeyHash = a2.k_2.g;
                        // keyHash goes through a3.a_2.y only when O is true or M() differs from
                        // it.
                        if (composer.O || !ba.l_2.b(composer.M(), keyHash)) {
                            a3.a_2.y(keyHash, composer, keyHash, setKeyHash);
                        }
                        p0.d_2.W(a2.k_2.d, materialized, composer);
                        n0_2 textStyle = ((wa_2) composer.l(ya_2.a)).m;
                        boolean selected = this.selected;
                        // Unselected text here uses o2.t_2.f, whereas variant 0 uses o2.t_2.e.
                        o2.t_2 weight = selected ? o2.t_2.l : o2.t_2.f;
                        long color;
                        // Each colour branch sits in its own W(key) and q(false) pair with a
                        // distinct key; the colour is field b of the q1_2 read at t1_2.a when
                        // selected and field s otherwise.
                        if (selected) {
                            composer.W(-1816535013);
                            color = ((q1_2) composer.l(t1_2.a)).b;
                            composer.q(false);
                        } else {
                            composer.W(-1816446508);
                            color = ((q1_2) composer.l(t1_2.a)).s;
                            composer.q(false);
                        }
                        x9_2.b(this.text, null, color, 0L, weight, 0L, null, 0L, 0, false, 1, 0, textStyle, composer, 0, 3456, 53210);
                        // Keep this after the text call so the text is emitted between a0() and
                        // q(true).
                        composer.q(true);
                    }
                    return n9.a0_2.a;
                }
            default:
                {
                    p0.p_2 composer = (p0.p_2) composerArg;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        b1.g_2 alignment = b1.b_2.e;
                        b1.o_2 modifier = androidx.compose.foundation.layout.b_2.i(b1.l_2.a, 12, 6);
                        y1.f0_2 measurePolicy = w.n_2.e(alignment, false);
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
                        p0.d_2.W(a2.k_2.f, measurePolicy, composer);
                        p0.d_2.W(a2.k_2.e, localMap, composer);
                        a2.i_2 setKeyHash = a2.k_2.g;
                        if (composer.O || !ba.l_2.b(composer.M(), keyHash)) {
                            a3.a_2.y(keyHash, composer, keyHash, setKeyHash);
                        }
                        p0.d_2.W(a2.k_2.d, materialized, composer);
                        // Same steps as variant 1, except that the text style is field n, the
                        // selected colour is field a and the group keys differ.
                        n0_2 textStyle = ((wa_2) composer.l(ya_2.a)).n;
                        boolean selected = this.selected;
                        o2.t_2 weight = selected ? o2.t_2.l : o2.t_2.f;
                        long color;
                        if (selected) {
                            composer.W(828442060);
                            color = ((q1_2) composer.l(t1_2.a)).a;
                            composer.q(false);
                        } else {
                            composer.W(828528643);
                            color = ((q1_2) composer.l(t1_2.a)).s;
                            composer.q(false);
                        }
                        x9_2.b(this.text, null, color, 0L, weight, 0L, null, 0L, 0, false, 1, 0, textStyle, composer, 0, 3456, 53210);
                        composer.q(true);
                    }
                    return n9.a0_2.a;
                }
        }
    }
}
