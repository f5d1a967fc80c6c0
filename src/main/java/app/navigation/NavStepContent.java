/*
 * Composes a layout node holding three children in order: the nav_then string resource as text, a
 * maneuver icon for navState.type sized 14, and the text from
 * NavHudComponents.formatDistance(stepIndex). The node pads the base modifier by 8 and 3 and
 * builds its measure policy from w.j_2.h(5) with vertical alignment b1.b_2.o. When the low two
 * bits of the changed argument equal 2 and composer.D() is true, only composer.R() runs.
 */
package app.navigation;

import com.cyvedex.app.R;

import app.dto.ManeuverDto;

import i1.y_2;

import l0.wa_2;
import l0.x9_2;
import l0.ya_2;

import app.ui.compose.TracksUiKt;

public final class NavStepContent implements aa.e_2 {
    public final ManeuverDto navState;
    public final int stepIndex;

    public NavStepContent(ManeuverDto navState, int stepIndex) {
        this.navState = navState;
        this.stepIndex = stepIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p0.p_2 composer = (p0.p_2) obj;
        // Skip when the composer can reuse the previous result
        if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
            composer.R();
        } else {
            float padding = 8;
            float padding2 = 3;
            b1.l_2 modifier = b1.l_2.a;
            b1.o_2 paddedModifier = androidx.compose.foundation.layout.b_2.i(modifier, padding, padding2);
            b1.f_2 verticalAlignment = b1.b_2.o;
            w.p0_2 measurePolicy = w.o0_2.a(w.j_2.h(5), verticalAlignment, composer, 54);
            int compositeKeyHash = composer.P;
            p0.g1_2 localMap = composer.n();
            b1.o_2 materializedModifier = b1.a_2.c(paddedModifier, composer);
            a2.j_2 lambdaConstructor = a2.k_2.b;
            composer.a0();
            // Create a new layout node or reuse the existing one
            if (composer.O) {
                composer.m(lambdaConstructor);
            } else {
                composer.j0();
            }
            p0.d_2.W(a2.k_2.f, measurePolicy, composer);
            p0.d_2.W(a2.k_2.e, localMap, composer);
            a2.i_2 hashSetter = a2.k_2.g;
            // Writes the composite key hash read from composer.P when composer.O is true or when
            // composer.M() differs from that hash, so an unchanged hash is not written again.
            if (composer.O || !ba.l_2.b(composer.M(), compositeKeyHash)) {
                a3.a_2.y(compositeKeyHash, composer, compositeKeyHash, hashSetter);
            }
            p0.d_2.W(a2.k_2.d, materializedModifier, composer);
            String thenText = q5.a_2.u0(R.string.nav_then, composer);
            p0.k2_2 localTypography = ya_2.a;
            j2.n0_2 fontFamilyHolder = ((wa_2) composer.l(localTypography)).o;
            long keyColor = y_2.c;
            // This text gets keyColor passed through y_2.b with 0.7, while the distance text below
            // uses keyColor directly and adds o2.t_2.l. Both read font field o from the typography
            // local, looked up again for each call.
            x9_2.b(thenText, null, y_2.b(0.7F, keyColor), 0L, null, 0L, null, 0L, 0, false, 0, 0, fontFamilyHolder, composer, 384, 0, 65530);
            TracksUiKt.maneuverIcon(navState.type, androidx.compose.foundation.layout.c_2.n(modifier, 14), keyColor, composer, 432);
            // The stored stepIndex is what formatDistance receives, so the shown distance text
            // comes from that int.
            String distance = NavHudComponents.formatDistance(this.stepIndex);
            j2.n0_2 fontFamilyHolder2 = ((wa_2) composer.l(localTypography)).o;
            x9_2.b(distance, null, keyColor, 0L, o2.t_2.l, 0L, null, 0L, 0, false, 0, 0, fontFamilyHolder2, composer, 196992, 0, 65498);
            // Runs only after all three children have been emitted, so they fall between
            // composer.a0() and this call.
            composer.q(true);
        }
        return n9.a0_2.a;
    }
}
