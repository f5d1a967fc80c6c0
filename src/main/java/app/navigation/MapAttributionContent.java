/*
 * Draws the bottom navigation panel from eight values captured at construction. The panel is a
 * full-width padded column holding route progress, then a row with ETA and distance, a speed badge
 * and option buttons, then a faded attribution line. Each layout node repeats one setup sequence
 * on the composer: it reads the key hash and locals, then writes the measure policy, locals, key
 * hash and modifier through shared setter objects. The row's children run between its setup and
 * the first composer.q(true), and the attribution text comes after that call, so it sits in the
 * column rather than the row.
 */
package app.navigation;

import com.cyvedex.app.R;

import i1.y_2;

import l0.wa_2;
import l0.x9_2;
import l0.ya_2;

public final class MapAttributionContent implements aa.e_2 {
    public final double progress;
    public final double distance;
    public final aa.a_2 onRouteInfoClick;
    public final Integer eta;
    public final double speed;
    public final boolean optionsActive;
    public final aa.a_2 onPrimaryOption;
    public final aa.a_2 onSecondaryOption;

    public MapAttributionContent(double progress, double distance, aa.a_2 onRouteInfoClick, Integer eta, double speed,
            boolean optionsActive, aa.a_2 onPrimaryOption, aa.a_2 onSecondaryOption) {
        this.progress = progress;
        this.distance = distance;
        this.onRouteInfoClick = onRouteInfoClick;
        this.eta = eta;
        this.speed = speed;
        this.optionsActive = optionsActive;
        this.onPrimaryOption = onPrimaryOption;
        this.onSecondaryOption = onSecondaryOption;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        p0.p_2 composer = (p0.p_2) o;
        // Skip when the inputs did not change.
        if ((((Number) o1).intValue() & 3) == 2 && composer.D()) {
            composer.R();
        } else {
            i1.h0_2 background = o7.a_2.x;
            b1.l_2 baseModifier = b1.l_2.a;
            // The modifier chain is built in order: background on the base modifier, then c_2.d
            // with 1.0F, then b_2.k with 16, 10, 16, 8 in that argument order.
            b1.o_2 filledModifier = androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.a_2.a(baseModifier, background, null, 6), 1.0F);
            float horizontalPadding = 16;
            float bottomPadding = 8;
            b1.o_2 paddedModifier = androidx.compose.foundation.layout.b_2.k(filledModifier, horizontalPadding, 10,
                    horizontalPadding, bottomPadding);
            b1.e_2 horizontalAlignment = b1.b_2.r;
            // Outer column.
            w.q_2 columnPolicy = w.p_2.a(w.j_2.c, horizontalAlignment, composer, 48);
            int columnKeyHash = composer.P;
            p0.g1_2 columnLocals = composer.n();
            b1.o_2 columnModifier = b1.a_2.c(paddedModifier, composer);
            a2.j_2 constructor = a2.k_2.b;
            composer.a0();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.j0();
            }
            a2.i_2 setMeasurePolicy = a2.k_2.f;
            p0.d_2.W(setMeasurePolicy, columnPolicy, composer);
            a2.i_2 setLocals = a2.k_2.e;
            p0.d_2.W(setLocals, columnLocals, composer);
            a2.i_2 setCompositeKeyHash = a2.k_2.g;
            // The key hash is written only when composer.O is set or the stored value differs, so
            // an unchanged hash causes no write.
            if (composer.O || !ba.l_2.b(composer.M(), columnKeyHash)) {
                a3.a_2.y(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash);
            }
            a2.i_2 setModifier = a2.k_2.d;
            p0.d_2.W(setModifier, columnModifier, composer);
            double progress = this.progress;
            double distance = this.distance;
            aa.a_2 onRouteInfoClick = this.onRouteInfoClick;
            // distance and onRouteInfoClick go both here and to EtaDistanceRow, so both components
            // show the same distance and fire the same action.
            NavHudComponents.RouteProgress(progress, distance, onRouteInfoClick, composer, 0);
            w.c_2.a(androidx.compose.foundation.layout.c_2.f(baseModifier, bottomPadding), composer);
            // Inner row with ETA, speed and options.
            b1.o_2 rowBase = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0F);
            b1.f_2 verticalAlignment = b1.b_2.o;
            w.p0_2 rowPolicy = w.o0_2.a(w.j_2.g, verticalAlignment, composer, 54);
            int rowKeyHash = composer.P;
            p0.g1_2 rowLocals = composer.n();
            // The row setup reuses the column's constructor and setter objects and differs only in
            // its policy, locals and modifier.
            b1.o_2 rowModifier = b1.a_2.c(rowBase, composer);
            composer.a0();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.j0();
            }
            p0.d_2.W(setMeasurePolicy, rowPolicy, composer);
            p0.d_2.W(setLocals, rowLocals, composer);
            if (composer.O || !ba.l_2.b(composer.M(), rowKeyHash)) {
                a3.a_2.y(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
            }
            p0.d_2.W(setModifier, rowModifier, composer);
            NavHudComponents.EtaDistanceRow(distance, eta, onRouteInfoClick, composer, 0);
            NavHudComponents.SpeedBadge(speed, composer, 0);
            NavHudComponents.OptionsRow(optionsActive, onPrimaryOption, onSecondaryOption, composer, 0);
            composer.q(true);
            // This spacer comes after the row's composer.q(true), so it separates the row from the
            // attribution text inside the column.
            w.c_2.a(androidx.compose.foundation.layout.c_2.f(baseModifier, 4), composer);
            // The text comes from the nav_map_attribution resource, so it follows the app's
            // locale.
            String attribution = q5.a_2.u0(R.string.nav_map_attribution, composer);
            j2.n0_2 textStyle = ((wa_2) composer.l(ya_2.a)).o;
            x9_2.b(attribution, null, y_2.b(0.4F, y_2.c), 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer,
                    384, 0, 65530);
            composer.q(true);
        }
        return n9.a0_2.a;
    }
}
