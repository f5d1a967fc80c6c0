/*
 * Composes either a speed readout or a plain string-resource text, as a lambda that takes the
 * composer and a changed-flags int. kind picks the path, and value is either the number shown or a
 * resource id; both paths return Unit.
 */
package app.navigation;

import com.cyvedex.app.R;

import app.build.screen.BuildProfileScreens;
import app.map3.ResultUtils;
import app.theme.AppColors;
import app.util.ComposeLogs;

import i1.y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import l0.r4_2;
import l0.wa_2;
import l0.x9_2;
import l0.ya_2;

// Kind 0: icon, speed value and unit label; any other kind: text of the string resource held in value.
public final class SpeedReadout implements Function2 {
    public final int kind;
    public final int value;

    /**
     * Arguments arrive as (value, kind) while the fields are assigned kind first; swapping them at
     * a call site would show a resource id as a speed, or the reverse.
     */
    public SpeedReadout(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // obj is cast to the composer type and obj2 to Number; any other argument types
                // throw ClassCastException.
                p0.p_2 composer = (p0.p_2) obj;
                // Both branches share this check. When it passes, nothing is drawn and only
                // the composer's R() is called.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    float paddingHorizontal = 10;
                    float paddingVertical = 6;
                    b1.l_2 modifierCompanion = b1.l_2.a;
                    b1.o_2 modifierA = androidx.compose.foundation.layout.b_2.i(modifierCompanion, paddingHorizontal, paddingVertical);
                    b1.f_2 verticalAlignment = b1.b_2.o;
                    w.p0_2 measurePolicy = w.o0_2.a(w.j_2.h(5), verticalAlignment, composer, 54);
                    int currentCompositeKeyHash = composer.P;
                    p0.g1_2 localMap = composer.n();
                    b1.o_2 modifierC = b1.a_2.c(modifierA, composer);
                    a2.j_2 constructor = a2.k_2.b;
                    composer.a0();
                    if (composer.O) {
                        composer.m(constructor);
                    } else {
                        composer.j0();
                    }
                    p0.d_2.W(a2.k_2.f, measurePolicy, composer);
                    p0.d_2.W(a2.k_2.e, localMap, composer);
                    a2.i_2 compositeKeyHashSetter = a2.k_2.g;
                    // The key hash is written when composer.O is true or when composer.M() no
                    // longer equals the hash captured above.
                    if (composer.O || !Intrinsics.areEqual(composer.M(), Integer.valueOf(currentCompositeKeyHash))) {
                        ComposeLogs.updateCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, compositeKeyHashSetter);
                    }
                    p0.d_2.W(a2.k_2.d, modifierC, composer);
                    // First child: the icon from ResultUtils.getSpeedIcon with AppColors.primary
                    // and a modifier built by c_2.n with 16.
                    r4_2.b(ResultUtils.getSpeedIcon(), null, androidx.compose.foundation.layout.c_2.n(modifierCompanion, 16), AppColors.primary, composer, 432, 0);
                    // value is shown as plain decimal digits with no conversion or rounding; for
                    // example, 42 becomes "42" and a negative value keeps its minus sign.
                    String strValueOf = String.valueOf(this.value);
                    p0.k2_2 localTypography = ya_2.a;
                    j2.n0_2 valueStyle = ((wa_2) composer.l(localTypography)).h;
                    o2.t_2 fontWeight = o2.t_2.m;
                    long textColor = y_2.c;
                    x9_2.b(strValueOf, null, textColor, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 196992, 0, 65498);
                    // Third child: the text of R.string.nav_speed_unit, the same text another kind
                    // would show if value held that id.
                    String stringRes = BuildProfileScreens.getStringRes(R.string.nav_speed_unit, composer);
                    j2.n0_2 unitStyle = ((wa_2) composer.l(localTypography)).o;
                    // The label's color is derived from the value text's color with factor 0.75,
                    // and u3.c_2.o(11) fills the fourth parameter.
                    x9_2.b(stringRes, null, y_2.b(0.75F, textColor), u3.c_2.o(11), null, 0L, null, 0L, 0, false, 0, 0, unitStyle, composer,
                            3456, 0, 65522);
                    // Reached only on the drawing path, after all three children are emitted.
                    composer.q(true);
                }
                break;
            default:
                p0.p_2 composer3 = (p0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.D()) {
                    composer3.R();
                    break;
                } else {
                    // Here value is read as a string resource id, not as a number to show.
                    String stringRes2 = BuildProfileScreens.getStringRes(this.value, composer3);
                    x9_2.b(stringRes2, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
