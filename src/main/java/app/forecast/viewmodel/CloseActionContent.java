/*
 * Emits the close button's face: a 32dp box with shape c0.e_2.a, styled with
 * AppColors.buttonBackground and a 1-wide AppColors.buttonBorder edge. It holds a 16dp close icon,
 * tinted y_2.c and described by the action_close string.
 */
package app.forecast.viewmodel;

import app.theme.AppColors;

import com.cyvedex.app.R;

import i1.p0_2;
import i1.y_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import l0.r4_2;

import app.runtime.g1_2;

import y1.f0_2;

/**
 * Content of the close button: a bordered 32dp box holding the close icon.
 */
public final class CloseActionContent implements aa.e_2 {

    public static final CloseActionContent closeAction = new CloseActionContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p0.p_2 composer = (p0.p_2) composerArg;
        // Only when the low two bits of changedArg equal 2 and composer.D() is true does it call
        // composer.R() and emit nothing; the values 0, 1 and 3 always emit.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.D()) {
            composer.R();
        } else {
            float size = 32;
            b1.l_2 modifier = b1.l_2.a;
            b1.o_2 sized = androidx.compose.foundation.layout.c_2.n(modifier, size);
            c0.d_2 shape = c0.e_2.a;
            b1.o_2 styled = j0.c_2.m(
                    androidx.compose.foundation.a_2.b(a.a_2.y(sized, shape), AppColors.buttonBackground, p0_2.a),
                    1,
                    AppColors.buttonBorder,
                    shape);
            f0_2 measurePolicy = w.n_2.e(b1.b_2.e, false);
            int keyHash = composer.P;
            g1_2 localMap = composer.n();
            b1.o_2 materialized = b1.a_2.c(styled, composer);
            a2.l_2.g.getClass();
            a2.j_2 nodeFactory = a2.k_2.b;
            // composer.O decides between composer.m(nodeFactory) and composer.j0(). The three
            // p0.d_2.W calls after it then pass the measure policy, local map and materialized
            // modifier under their a2.k_2 keys.
            composer.a0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.j0();
            }
            p0.d_2.W(a2.k_2.f, measurePolicy, composer);
            p0.d_2.W(a2.k_2.e, localMap, composer);
            a2.i_2 keyHashSetter = a2.k_2.g;
            // keyHash is passed on when composer.O is set or when composer.M() no longer equals
            // it.
            if (composer.O || !Intrinsics.areEqual(composer.M(), keyHash)) {
                a3.a_2.y(keyHash, composer, keyHash, keyHashSetter);
            }
            p0.d_2.W(a2.k_2.d, materialized, composer);
            o1.f_2 icon = mb.b_2.q0();
            String description = q5.a_2.u0(R.string.action_close, composer);
            long tint = y_2.c;
            r4_2.b(icon, description, androidx.compose.foundation.layout.c_2.n(modifier, 16), tint, composer, 3456, 0);
            composer.q(true);
        }
        return Unit.INSTANCE;
    }
}
