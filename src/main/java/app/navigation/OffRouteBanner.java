/*
 * Draws the off-route banner: an outer node padded 16 and 10 holding a full-width row, and after
 * the row an optional offline note. The row shows the distance off route next to a button built by
 * u6_2.b from the stored content and ComposableSingletons.rerouteButtonContent. Both nodes are
 * opened with the same initializer and setters, each followed by its own key-hash check.
 */
package app.navigation;

import app.build.screen.BuildProfileScreens;
import app.ui.compose.ComposeLogs;

import com.cyvedex.app.R;

import l0.u6_2;
import l0.wa_2;
import l0.x9_2;
import l0.ya_2;

public final class OffRouteBanner implements aa.e_2 {
    /**
     * Passed unchanged as the first argument to u6_2.b; this class does not invoke it.
     */
    public final aa.a_2 content;
    public final double distanceMeters;
    public final boolean isOffline;

    public OffRouteBanner(boolean isOffline, double distanceMeters, aa.a_2 content) {
        this.isOffline = isOffline;
        this.distanceMeters = distanceMeters;
        this.content = content;
    }

    @Override
    public final Object invoke(Object i, Object i2) {
        p0.p_2 composer = (p0.p_2) i;
        // Drawing is skipped only when the low two bits of the flag equal 2 and composer.D()
        // returns true.
        if ((((Number) i2).intValue() & 3) == 2 && composer.D()) {
            composer.R();
        } else {
            b1.o_2 modifier = androidx.compose.foundation.layout.b_2.i(b1.l_2.a, 16f, 10f);
            w.q_2 measurePolicy = w.p_2.a(w.j_2.c, b1.b_2.q, composer, 0);
            int hashCode = composer.P;
            p0.g1_2 slotTable = composer.n();
            b1.o_2 rememberModifierState = b1.a_2.c(modifier, composer);
            a2.l_2.g.getClass();
            a2.j_2 nodeInitializer = a2.k_2.b;
            composer.a0();
            if (composer.O) {
                composer.m(nodeInitializer);
            } else {
                composer.j0();
            }
            // nodeInitializer and these four setters are reused for the row node below, so both
            // nodes are set up the same way.
            a2.i_2 setSet = a2.k_2.f;
            p0.d_2.W(setSet, measurePolicy, composer);
            a2.i_2 setSlots = a2.k_2.e;
            p0.d_2.W(setSlots, slotTable, composer);
            a2.i_2 setKey = a2.k_2.g;
            if (composer.O || !ba.l_2.b(composer.M(), hashCode)) {
                ComposeLogs.applyCompositeKeyHash(hashCode, composer, hashCode, setKey);
            }
            a2.i_2 setModifier = a2.k_2.d;
            p0.d_2.W(setModifier, rememberModifierState, composer);
            b1.o_2 widthModifier = androidx.compose.foundation.layout.c_2.d(b1.l_2.a, 1.0f);
            w.p0_2 rowMeasurePolicy = w.o0_2.a(w.j_2.g, b1.b_2.o, composer, 54);
            int hashCode2 = composer.P;
            p0.g1_2 slotTable2 = composer.n();
            b1.o_2 rememberModifierState2 = b1.a_2.c(widthModifier, composer);
            // The row node repeats the outer node's open, write and key-hash steps with its own
            // hashCode2 and slotTable2.
            composer.a0();
            if (composer.O) {
                composer.m(nodeInitializer);
            } else {
                composer.j0();
            }
            p0.d_2.W(setSet, rowMeasurePolicy, composer);
            p0.d_2.W(setSlots, slotTable2, composer);
            if (composer.O || !ba.l_2.b(composer.M(), hashCode2)) {
                ComposeLogs.applyCompositeKeyHash(hashCode2, composer, hashCode2, setKey);
            }
            p0.d_2.W(setModifier, rememberModifierState2, composer);
            double distance = this.distanceMeters;
            String offRouteText;
            // kilometres from 1000 m on, whole metres below
            if (distance >= 1000.0) {
                composer.W(-1200557028);
                // Example: 2500 m passes 2.5 to follow_off_route_km; exactly 1000 passes 1.0.
                offRouteText = BuildProfileScreens.getStringWithArgs(R.string.follow_off_route_km, new Object[]{distance / 1000.0}, composer);
                composer.q(false);
            } else {
                composer.W(-1200426983);
                // The int cast truncates: 999.9 shows as 999, and NaN fails the >= test above and
                // becomes 0.
                offRouteText = BuildProfileScreens.getStringWithArgs(R.string.follow_off_route_meters, new Object[]{(int) distance}, composer);
                composer.q(false);
            }
            // The same literal passed to i1.p0_2.d also colours the offline note below.
            long destroyColor = i1.p0_2.d(4294948011L);
            p0.k2_2 localTypography = ya_2.a;
            j2.n0_2 titleFontFamily = ((wa_2) composer.l(localTypography)).m;
            x9_2.b(offRouteText, null, destroyColor, 0L, o2.t_2.l, 0L, null, 0L, 0, false, 0, 0, titleFontFamily, composer, 196992, 0, 65498);
            c0.d_2 cornerShape = c0.e_2.a(12);
            w.k0_2 contentPadding = l0.c0_2.a;
            p0.k2_2 localColorScheme = l0.t1_2.a;
            l0.b0_2 buttonColors = l0.c0_2.a(((l0.q1_2) composer.l(localColorScheme)).w, ((l0.q1_2) composer.l(localColorScheme)).x, 0L, 0L, composer, 12);
            w.k0_2 contentPaddingValues = new w.k0_2(14f, 6f, 14f, 6f);
            b1.o_2 buttonModifier = androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.h(b1.l_2.a, 48f, 0.0f, 2), 48f, 48f, 12);
            x0.a_2 rememberedLambda = ComposableSingletons.rerouteButtonContent;
            u6_2.b(this.content, buttonModifier, false, cornerShape, buttonColors, null, null, contentPaddingValues, rememberedLambda, composer, 817889328, 356);
            composer.q(true);
            // The keyed group around the offline note is opened and closed even when isOffline is
            // false, keeping the call sequence fixed.
            composer.W(1336688716);
            if (this.isOffline) {
                String rerouteText = BuildProfileScreens.getStringRes(R.string.follow_reroute_offline, composer);
                long offlineTextColor = i1.p0_2.d(4294948011L);
                j2.n0_2 subtitleFontFamily = ((wa_2) composer.l(localTypography)).l;
                x9_2.b(rerouteText, androidx.compose.foundation.layout.b_2.l(b1.l_2.a, 0.0f, 4f, 0.0f, 0.0f, 13), offlineTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, subtitleFontFamily, composer, 432, 0, 65528);
            }
            composer.q(false);
            composer.q(true);
        }
        return n9.a0_2.a;
    }
}
