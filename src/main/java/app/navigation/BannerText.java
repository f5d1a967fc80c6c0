/*
 * Renders one piece of banner or label text in one of several fixed layouts, chosen by the integer
 * given at construction. invoke takes the composer and a change-flag integer; each branch either
 * skips or builds its content from the stored text, then returns n9.a0_2.a. Variant 0 builds a
 * node with a background, an icon, a gap and a formatted detour message; variant 1 builds a padded
 * node around the text; the others emit the text alone with differing arguments.
 */
package app.navigation;

import app.build.screen.BuildProfileScreens;
import app.map3.BearingMath;
import app.ui.AppColors;
import app.ui.compose.ComposeLogs;

import com.cyvedex.app.R;

import i1.y_2;

import l0.r4_2;
import l0.wa_2;
import l0.x9_2;
import l0.ya_2;

public final class BannerText implements aa.e_2 {
    /**
     * Any value outside 0 to 6 takes the default branch, so an unknown variant still renders.
     */
    public final int variant;
    public final String text;

    public BannerText(String str, int i) {
        this.variant = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object i, Object i2) {
        // each variant renders the text in a different layout
        switch (this.variant) {
            case 0: {
                p0.p_2 composer = (p0.p_2) i;
                // Every branch uses this test: when the low two bits of the flag integer equal 2
                // (for example 6, since 6 & 3 = 2) and composer.D() returns true, it calls
                // composer.R() and builds nothing; flags such as 0 or 3 always build the content.
                if ((((Number) i2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // The padding takes 14 and the same spacing value later used for the gap after
                    // the icon, so changing spacing moves both.
                    b1.o_2 moduleModifier = androidx.compose.foundation.a_2.a(b1.l_2.a, AppColors.bannerBackground, null, 6);
                    float spacing = 8;
                    b1.o_2 paddedModifier = androidx.compose.foundation.layout.b_2.i(moduleModifier, 14f, spacing);
                    b1.f_2 alignment = b1.b_2.o;
                    w.p0_2 columnPolicy = w.o0_2.a(w.j_2.a, alignment, composer, 48);
                    int contentHash = composer.P;
                    p0.g1_2 slotTable = composer.n();
                    b1.o_2 rememberedModifier = b1.a_2.c(paddedModifier, composer);
                    a2.l_2.g.getClass();
                    a2.j_2 nodeInitializer = a2.k_2.b;
                    // After the node is opened here, composer.O decides between creating it
                    // through nodeInitializer and composer.j0(); the writes below then apply
                    // columnPolicy, slotTable, the key hash and rememberedModifier in that order.
                    composer.a0();
                    if (composer.O) {
                        composer.m(nodeInitializer);
                    } else {
                        composer.j0();
                    }
                    p0.d_2.W(a2.k_2.f, columnPolicy, composer);
                    p0.d_2.W(a2.k_2.e, slotTable, composer);
                    a2.i_2 setRememberedValue = a2.k_2.g;
                    // The key hash is written only on a fresh node or when the value read back
                    // from composer.M() no longer equals contentHash.
                    if (composer.O || !ba.l_2.b(composer.M(), contentHash)) {
                        ComposeLogs.applyCompositeKeyHash(contentHash, composer, contentHash, setRememberedValue);
                    }
                    p0.d_2.W(a2.k_2.d, rememberedModifier, composer);
                    o1.f_2 modifier = BearingMath.detourIcon();
                    long bearingText = AppColors.accentColor;
                    // The icon from BearingMath.detourIcon() gets AppColors.accentColor and the
                    // value 16 through c_2.n.
                    r4_2.b(modifier, null, androidx.compose.foundation.layout.c_2.n(b1.l_2.a, 16), bearingText, composer, 432, 0);
                    w.c_2.a(androidx.compose.foundation.layout.c_2.r(spacing), composer);
                    // The stored text is the sole format argument passed to
                    // nav_detour_added_banner.
                    String modifier2 = BuildProfileScreens.getStringWithArgs(R.string.nav_detour_added_banner, new Object[]{this.text}, composer);
                    long subBearingText = y_2.c;
                    j2.n0_2 compositeValue = ((wa_2) composer.l(ya_2.a)).m;
                    x9_2.b(modifier2, null, subBearingText, 0L, o2.t_2.k, 0L, null, 0L, 2, false, 1, 0, compositeValue, composer, 196992, 3120, 55258);
                    composer.q(true);
                }
                return n9.a0_2.a;
            }
            case 1: {
                p0.p_2 composer = (p0.p_2) i;
                if ((((Number) i2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // Variant 1 uses startAlignment with padding values 6 and 8 and draws the text
                    // in AppColors.textColor with weight o2.t_2.k and typography field n.
                    b1.g_2 startAlignment = b1.b_2.e;
                    b1.o_2 paddedModifier = androidx.compose.foundation.layout.b_2.i(b1.l_2.a, 6f, 8f);
                    y1.f0_2 boxPolicy = w.n_2.e(startAlignment, false);
                    int hashCode = composer.P;
                    p0.g1_2 slotTable = composer.n();
                    b1.o_2 rememberModifierState = b1.a_2.c(paddedModifier, composer);
                    a2.l_2.g.getClass();
                    a2.j_2 composeNodeInitializer = a2.k_2.b;
                    composer.a0();
                    if (composer.O) {
                        composer.m(composeNodeInitializer);
                    } else {
                        composer.j0();
                    }
                    p0.d_2.W(a2.k_2.f, boxPolicy, composer);
                    p0.d_2.W(a2.k_2.e, slotTable, composer);
                    a2.i_2 composeNodeSetter = a2.k_2.g;
                    if (composer.O || !ba.l_2.b(composer.M(), hashCode)) {
                        ComposeLogs.applyCompositeKeyHash(hashCode, composer, hashCode, composeNodeSetter);
                    }
                    p0.d_2.W(a2.k_2.d, rememberModifierState, composer);
                    j2.n0_2 rideTitleText = ((wa_2) composer.l(ya_2.a)).n;
                    long rideTitleLabels = AppColors.textColor;
                    o2.t_2 fontWeight = o2.t_2.k;
                    x9_2.b(this.text, null, rideTitleLabels, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, rideTitleText, composer, 196608, 0, 65498);
                    composer.q(true);
                }
                return n9.a0_2.a;
            }
            case 2: {
                p0.p_2 composer = (p0.p_2) i;
                if ((((Number) i2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // Variants 2 and 6 pass identical arguments, so they render the same way.
                    x9_2.b(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return n9.a0_2.a;
            }
            case 3: {
                p0.p_2 composer = (p0.p_2) i;
                if ((((Number) i2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // Variants 3 and 5 also match each other; they differ from 2 and 6 by the 1 in
                    // the eleventh argument and the different 3072 and 122878 values.
                    x9_2.b(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 3072, 122878);
                }
                return n9.a0_2.a;
            }
            case 4: {
                p0.p_2 composer = (p0.p_2) i;
                if ((((Number) i2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // Example: text "Chain" becomes "Add part to Chain"; the prefix is a fixed
                    // literal, not a string resource.
                    x9_2.b(ComposeLogs.concat("Add part to ", this.text), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return n9.a0_2.a;
            }
            case 5: {
                p0.p_2 composer = (p0.p_2) i;
                if ((((Number) i2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    x9_2.b(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 3072, 122878);
                }
                return n9.a0_2.a;
            }
            case 6: {
                p0.p_2 composer = (p0.p_2) i;
                if ((((Number) i2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    x9_2.b(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return n9.a0_2.a;
            }
            default: {
                p0.p_2 composer = (p0.p_2) i;
                if ((((Number) i2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // The default passes 2 and 1 in the ninth and eleventh slots, the same values
                    // variant 0 uses for its detour message.
                    x9_2.b(this.text, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 3120, 120830);
                }
                return n9.a0_2.a;
            }
        }
    }
}
