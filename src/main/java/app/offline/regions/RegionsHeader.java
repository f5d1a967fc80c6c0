/*
 * Composes the header row of the pack list. The row holds a download icon, a weighted column with
 * a fixed title and a subtitle built from regionCount and the list size, and an expand or collapse
 * icon chosen by the expanded state. The row and the nested column go through the same node-setup
 * sequence, and each is matched by one composer.q(true) call. Both icon vectors are built at most
 * once per static field that holds them and are reused by every instance.
 */
package app.offline.regions;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.compose.ComposeLogs;
import app.map3.BearingMath;
import app.route.ui.TaggedDecoder;

import i1.w0_2;
import i1.y_2;

import j2.n0_2;

import java.util.ArrayList;
import java.util.List;

import l0.q1_2;
import l0.r4_2;
import l0.t1_2;
import l0.wa_2;
import l0.x9_2;
import l0.ya_2;

import n9.a0_2;

import o1.h0_2;
import o1.u_2;

import app.runtime.g1_2;
import app.runtime.k2_2;
import app.runtime.v0_2;

import w.o0_2;
import w.p0_2;

public final class RegionsHeader implements aa.e_2 {
    /**
     * When above zero, the subtitle reads "N of M regions"; at zero or below it shows only the
     * list size.
     */
    public final int regionCount;
    public final List regions;
    public final v0_2 expanded;

    public RegionsHeader(int i, List list, v0_2 mutableState) {
        this.regionCount = i;
        this.regions = list;
        this.expanded = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p0.p_2 composer = (p0.p_2) obj;
        // When the low two bits of the flags equal 2 and composer.D() returns true, only
        // composer.R() runs and the header is skipped for this call.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
            composer.R();
        } else {
            b1.l_2 modifierCompanion = b1.l_2.a;
            float weight = 1.0F;
            b1.o_2 modifierD = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0F);
            float f = 16;
            b1.o_2 modifierI = androidx.compose.foundation.layout.b_2.i(modifierD, f, 10);
            b1.f_2 verticalAlignment = b1.b_2.o;
            p0_2 rowMeasurePolicy = o0_2.a(w.j_2.a, verticalAlignment, composer, 48);
            int iCompoundKeyHash = composer.P;
            g1_2 localMap = composer.n();
            b1.o_2 modifierMaterialized = b1.a_2.c(modifierI, composer);
            a2.j_2 constructor = a2.k_2.b;
            // Setup order for each node: composer.a0, then composer.m(constructor) if composer.O
            // is true or composer.j0 if not, then the measure policy, locals, key hash and
            // modifier setters. The nested column repeats this order below.
            composer.a0();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.j0();
            }
            a2.i_2 setMeasurePolicy = a2.k_2.f;
            p0.d_2.W(setMeasurePolicy, rowMeasurePolicy, composer);
            a2.i_2 setLocals = a2.k_2.e;
            p0.d_2.W(setLocals, localMap, composer);
            a2.i_2 setCompositeKeyHash = a2.k_2.g;
            // ComposeLogs.updateNode runs only when composer.O is true or the value from
            // composer.M() differs from the current compound key hash.
            if (composer.O || !ba.l_2.b(composer.M(), iCompoundKeyHash)) {
                ComposeLogs.updateNode(iCompoundKeyHash, composer, iCompoundKeyHash, setCompositeKeyHash);
            }
            a2.i_2 setModifier = a2.k_2.d;
            p0.d_2.W(setModifier, modifierMaterialized, composer);
            BearingMath.ShowIcon(TaggedDecoder.getDownloadIcon(), composer, 0);
            // The weight is the constant 1.0f, so this check cannot throw and the clamp to
            // Float.MAX_VALUE below never changes it.
            if (!(1.0f > 0.0f)) {
                throw new IllegalArgumentException(ComposeLogs.formatMessage("invalid weight ", 1.0f, "; must be greater than zero").toString());
            }
            // The column takes the whole weight, so it fills the width left between the leading
            // and trailing icons.
            b1.o_2 modifierL = androidx.compose.foundation.layout.b_2.l(new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), f, 0.0f, 8, 0.0f, 10);
            w.q_2 columnMeasurePolicy = w.p_2.a(w.j_2.c, b1.b_2.q, composer, 0);
            int iCompoundKeyHash2 = composer.P;
            g1_2 localMap2 = composer.n();
            b1.o_2 modifierMaterialized2 = b1.a_2.c(modifierL, composer);
            composer.a0();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.j0();
            }
            p0.d_2.W(setMeasurePolicy, columnMeasurePolicy, composer);
            p0.d_2.W(setLocals, localMap2, composer);
            if (composer.O || !ba.l_2.b(composer.M(), iCompoundKeyHash2)) {
                ComposeLogs.updateNode(iCompoundKeyHash2, composer, iCompoundKeyHash2, setCompositeKeyHash);
            }
            p0.d_2.W(setModifier, modifierMaterialized2, composer);
            k2_2 typographyLocal = ya_2.a;
            n0_2 titleStyle = ((wa_2) composer.l(typographyLocal)).j;
            k2_2 colorSchemeLocal = t1_2.a;
            // The title string is fixed; only the subtitle depends on the data.
            x9_2.b("Offline Routing & POIs (.pack)", null, ((q1_2) composer.l(colorSchemeLocal)).q, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 6, 0, 65530);
            int i5 = this.regionCount;
            List list = this.regions;
            // For example, regionCount 3 with 40 regions gives "3 of 40 regions · Offline routing
            // & search", while regionCount 0 with 40 gives "40 regions · Road graph & POI search".
            String str = i5 > 0 ? i5 + " of " + list.size() + " regions \u00b7 Offline routing & search" : list.size() + " regions · Road graph & POI search";
            n0_2 subtitleStyle = ((wa_2) composer.l(typographyLocal)).l;
            x9_2.b(str, null, ((q1_2) composer.l(colorSchemeLocal)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 65530);
            // This q(true) matches the column's a0, so the trailing icon lands in the row rather
            // than inside the column.
            composer.q(true);
            // Expand/collapse icon, built once and cached
            o1.f_2 cached;
            if ((Boolean) this.expanded.getValue()) {
                // The expanded vector lives in static s1.c_2.j and is built only while that field
                // is null. It uses a 24 by 24 size with a solid y_2.b fill and a fixed path ending
                // in o1.j_2.c.
                cached = s1.c_2.j;
                if (cached == null) {
                    o1.e_2 imageVectorBuilder = new o1.e_2("Filled.ExpandLess", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int pathFillType = h0_2.a;
                    w0_2 solidColor = new w0_2(y_2.b);
                    ArrayList arrayList = new ArrayList<>(32);
                    arrayList.add(new o1.n_2(12.0f, 8.0f));
                    arrayList.add(new u_2(-6.0f, 6.0f));
                    arrayList.add(new u_2(1.41f, 1.41f));
                    arrayList.add(new o1.m_2(12.0f, 10.83f));
                    arrayList.add(new u_2(4.59f, 4.58f));
                    arrayList.add(new o1.m_2(18.0f, 14.0f));
                    arrayList.add(o1.j_2.c);
                    o1.e_2.a(imageVectorBuilder, arrayList, solidColor);
                    cached = imageVectorBuilder.b();
                    s1.c_2.j = cached;
                }
            } else {
                // The collapsed vector is cached the same way, but in static a.a_2.h.
                cached = a.a_2.h;
                if (cached == null) {
                    o1.e_2 imageVectorBuilder = new o1.e_2("Filled.ExpandMore", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int pathFillType = h0_2.a;
                    w0_2 solidColor = new w0_2(y_2.b);
                    ArrayList arrayList = new ArrayList<>(32);
                    arrayList.add(new o1.n_2(16.59f, 8.59f));
                    arrayList.add(new o1.m_2(12.0f, 13.17f));
                    arrayList.add(new o1.m_2(7.41f, 8.59f));
                    arrayList.add(new o1.m_2(6.0f, 10.0f));
                    arrayList.add(new u_2(6.0f, 6.0f));
                    arrayList.add(new u_2(6.0f, -6.0f));
                    arrayList.add(o1.j_2.c);
                    o1.e_2.a(imageVectorBuilder, arrayList, solidColor);
                    cached = imageVectorBuilder.b();
                    a.a_2.h = cached;
                }
            }
            // The icon uses the same color field s as the subtitle, so both change together with
            // the color scheme.
            r4_2.b(cached, null, null, ((q1_2) composer.l(colorSchemeLocal)).s, composer, 48, 4);
            // This second q(true) matches the row's a0 call.
            composer.q(true);
        }
        return a0_2.a;
    }
}
