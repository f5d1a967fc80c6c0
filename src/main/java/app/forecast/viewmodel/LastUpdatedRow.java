/*
 * Renders one horizontal row: a leading icon tinted with AppColors.accent, a title string, a
 * date-and-time value that takes the remaining width, and a trailing arrow icon. The single invoke
 * method gets the composer and change flags. It sets up a row layout from o0_2.a, emits the four
 * children in that order, and ends with comp.q(true). The timestamp is fixed when the object is
 * built, so showing a different time needs a new instance.
 */
package app.forecast.viewmodel;

import android.content.Context;
import android.text.format.DateFormat;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.theme.AppColors;

import app.util.ComposeLogs;

import com.cyvedex.app.R;

import i1.w0_2;
import i1.y_2;

import j2.n0_2;

import java.util.ArrayList;
import java.util.Date;

import l0.q1_2;
import l0.r4_2;
import l0.t1_2;
import l0.wa_2;
import l0.x9_2;
import l0.ya_2;

import n9.a0_2;

import o1.h0_2;
import o1.u_2;

import o2.t_2;

import app.runtime.g1_2;
import app.runtime.k2_2;

import w.o0_2;
import w.p0_2;

public final class LastUpdatedRow implements aa.e_2 {
    public final Context context;
    /**
     * Epoch milliseconds. The date part and the time part are both formatted from this one value,
     * so they describe the same instant.
     */
    public final long timeMillis;

    public LastUpdatedRow(Context context, long timeMillis) {
        this.context = context;
        this.timeMillis = timeMillis;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        p0.p_2 comp = (p0.p_2) composer;
        // When the low two bits of changed equal 2 and comp.D() returns true, the only call is
        // comp.R(). Otherwise the whole row is emitted. Both paths return a0_2.a.
        if ((((Number) changed).intValue() & 3) == 2 && comp.D()) {
            comp.R();
        } else {
            b1.f_2 alignment = b1.b_2.o;
            b1.l_2 companion = b1.l_2.a;
            b1.o_2 fillWidth = androidx.compose.foundation.layout.c_2.d(companion, 1.0F);
            float spacing10 = 10;
            // The row fills the parent width and is padded with 12 and 10. That same 10 is reused
            // as the start gap before each text.
            b1.o_2 paddedRow = androidx.compose.foundation.layout.b_2.i(fillWidth, 12, spacing10);
            p0_2 rowPolicy = o0_2.a(w.j_2.a, alignment, comp, 48);
            int rowCompositeKey = comp.P;
            g1_2 rowSlots = comp.n();
            b1.o_2 rowModifier = b1.a_2.c(paddedRow, comp);
            a2.l_2.g.getClass();
            a2.j_2 initializer = a2.k_2.b;
            // comp.O selects between comp.m(initializer) and comp.j0(). The W calls after this set
            // the policy, slots and modifier. This comp.a0() is paired with the comp.q(true) at
            // the end of the method.
            comp.a0();
            if (comp.O) {
                comp.m(initializer);
            } else {
                comp.j0();
            }
            p0.d_2.W(a2.k_2.f, rowPolicy, comp);
            p0.d_2.W(a2.k_2.e, rowSlots, comp);
            a2.i_2 setVersion = a2.k_2.g;
            // The composite key hash is applied only on the comp.O path, or when the value from
            // comp.M() differs from rowCompositeKey.
            if (comp.O || !ba.l_2.b(comp.M(), rowCompositeKey)) {
                ComposeLogs.applyCompositeKeyHash(rowCompositeKey, comp, rowCompositeKey, setVersion);
            }
            p0.d_2.W(a2.k_2.d, rowModifier, comp);
            o1.f_2 icon = q5.a_2.b0();
            long accentColor = AppColors.accent;
            float spacing20 = 20;
            r4_2.b(icon, null, androidx.compose.foundation.layout.c_2.n(companion, spacing20), accentColor, comp, 432, 0);
            String title = q5.a_2.u0(R.string.weather_row_title, comp);
            k2_2 typographyLocal = ya_2.a;
            n0_2 titleFont = ((wa_2) comp.l(typographyLocal)).j;
            t_2 titleWeight = t_2.k;
            k2_2 colorLocal = t1_2.a;
            long titleColor = ((q1_2) comp.l(colorLocal)).q;
            x9_2.b(title, androidx.compose.foundation.layout.b_2.l(companion, spacing10, 0.0F, 0.0F, 0.0F, 14), titleColor, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0, titleFont, comp, 196656, 0, 65496);
            Object[] formatArgs = new Object[2];
            Context ctx = this.context;
            long time;
            // getMediumDateFormat and getTimeFormat follow the locale and 12/24-hour setting that
            // ctx exposes. The assignment inside the call means both strings read timeMillis once.
            formatArgs[0] = DateFormat.getMediumDateFormat(ctx).format(new Date(time = this.timeMillis));
            formatArgs[1] = DateFormat.getTimeFormat(ctx).format(new Date(time));
            // The two strings fill weather_row_value as argument 0 (date) and argument 1 (time),
            // so the resource decides their order and the text around them.
            String dateTime = q5.a_2.v0(R.string.weather_row_value, formatArgs, comp);
            n0_2 valueFont = ((wa_2) comp.l(typographyLocal)).k;
            long valueColor = ((q1_2) comp.l(colorLocal)).s;
            if (!(1.0F > 0.0)) {
                String weightMessage = ComposeLogs.concat("invalid weight ", 1.0F, "; must be greater than zero");
                throw new IllegalArgumentException(weightMessage.toString());
            }
            // A weight of 1.0 with fill set to true gives this text all the width left after the
            // icon and title, which pushes the arrow to the end of the row.
            x9_2.b(dateTime, androidx.compose.foundation.layout.b_2.l(new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, true), spacing10, 0.0F, 0.0F, 0.0F, 14), valueColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, valueFont, comp, 0, 0, 65528);
            // The first call that finds j0.d_2.a null builds the "Filled.KeyboardArrowRight" path
            // and stores the result there. Later calls that find it set reuse the stored vector.
            o1.f_2 arrowIcon = j0.d_2.a;
            if (arrowIcon == null) {
                o1.e_2 builder = new o1.e_2("Filled.KeyboardArrowRight", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int vectorDefaults = h0_2.a;
                w0_2 solid = new w0_2(y_2.b);
                ArrayList list = new ArrayList<>(32);
                list.add(new o1.n_2(8.59F, 16.59F));
                list.add(new o1.m_2(13.17F, 12.0F));
                list.add(new o1.m_2(8.59F, 7.41F));
                list.add(new o1.m_2(10.0F, 6.0F));
                list.add(new u_2(6.0F, 6.0F));
                list.add(new u_2(-6.0F, 6.0F));
                list.add(new u_2(-1.41F, -1.41F));
                list.add(o1.j_2.c);
                o1.e_2.a(builder, list, solid);
                arrowIcon = builder.b();
                j0.d_2.a = arrowIcon;
            }
            // The arrow and the value text both use the .s colour of the colour local, while the
            // title uses .q.
            long arrowColor = ((q1_2) comp.l(colorLocal)).s;
            r4_2.b(arrowIcon, null, androidx.compose.foundation.layout.c_2.n(companion, spacing20), arrowColor, comp, 432, 0);
            // Pairs with the comp.a0() above, so it must stay after every child of the row.
            comp.q(true);
        }
        return a0_2.a;
    }
}
