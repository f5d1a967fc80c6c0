/*
 * Composes the pack list section as a two-argument composable. It passes a remembered toggle of
 * expandedState and a RegionsHeader lambda to j9.c, and adds a title line with a control that runs
 * onBack when a title is given. While the list is expanded or any id is selected, it also shows an
 * explanatory text and a divider, then one BearingMath.PackRow per CountryPackStatus. Each row
 * gets remembered RegionCallbackAction instances that forward clicks and deletes to onPackClick
 * and onPackDelete.
 */
package app.offline.regions;

import app.data.repo.CountryPackStatus;
import app.map3.BearingMath;

import j2.n0_2;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import l0.j9;
import l0.q1_2;
import l0.t1_2;
import l0.u6_2;
import l0.wa_2;
import l0.x9_2;
import l0.ya_2;

import n9.a0_2;

import app.runtime.j2_2;
import app.runtime.k2_2;
import app.runtime.p0_2;
import app.runtime.v0_2;

public final class PackListContent implements aa.e_2 {
    public final String title;
    public final aa.a_2 onBack;
    public final Set selectedIds;
    public final List packs;
    public final v0_2 expandedState;
    /**
     * Passed to RegionsHeader as its count; any value above zero switches the header subtitle to
     * the "N of M regions" form.
     */
    public final int maxItems;
    public final aa.c_2 onPackClick;
    public final aa.c_2 onPackDelete;

    public PackListContent(String str, aa.a_2 function0, Set set, List list, v0_2 mutableState, int i, aa.c_2 function1, aa.c_2 function12) {
        this.title = str;
        this.onBack = function0;
        this.selectedIds = set;
        this.packs = list;
        this.expandedState = mutableState;
        this.maxItems = i;
        this.onPackClick = function1;
        this.onPackDelete = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p0.p_2 composer = (p0.p_2) obj;
        // When the low two bits of the flags equal 2 and composer.D() returns true, only
        // composer.R() is called and everything below is skipped for this call.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
            composer.R();
        } else {
            composer.W(1246165190);
            Object objRememberedValue = composer.M();
            p0_2 empty = p0.l_2.a;
            v0_2 expandedState = this.expandedState;
            // A new toggle is built only when composer.M() returns the p0.l_2.a marker, and is
            // then handed to composer.g0; later calls take the stored instance, so it keeps the
            // expandedState it was first built with.
            if (objRememberedValue == empty) {
                objRememberedValue = new BooleanToggleAction(expandedState, 0);
                composer.g0(objRememberedValue);
            }
            aa.a_2 function0 = (aa.a_2) objRememberedValue;
            composer.q(false);
            k2_2 colorSchemeLocal = t1_2.a;
            long j = ((q1_2) composer.l(colorSchemeLocal)).p_3;
            List list = this.packs;
            // RegionsHeader gets the same expandedState that the toggle flips, so the header picks
            // its expand or collapse icon from the value the toggle writes.
            x0.a_2 composableLambda = x0.f_2.b(1109993742, new RegionsHeader(this.maxItems, list, expandedState), composer);
            j2_2 mutableState = expandedState;
            j9.c(function0, null, false, null, j, 0L, 0.0f, null, null, composableLambda, composer, 6, 1006);
            composer.W(1246220785);
            b1.l_2 modifierCompanion = b1.l_2.a;
            // The title text and the u6_2.k control carrying onBack appear only for a non-null
            // title, and both sit between the W and q(false) calls that bracket this block.
            if (this.title != null) {
                n0_2 subtitleStyle = ((wa_2) composer.l(ya_2.a)).l;
                long j2 = ((q1_2) composer.l(colorSchemeLocal)).w;
                b1.o_2 modifierD = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f);
                b1.o_2 modifierI = androidx.compose.foundation.layout.b_2.i(modifierD, 16, 6);
                x9_2.b(this.title, modifierI, j2, 0L, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 48, 0, 65528);
                u6_2.k(this.onBack, androidx.compose.foundation.layout.b_2.j(modifierCompanion, 8, 0.0f, 2), false, null, null, null, ComposableSingletons.cancelButtonThirdLambda, composer, 805306416, 508);
            }
            composer.q(false);
            boolean expanded = (Boolean) mutableState.getValue();
            Set selectedIds = this.selectedIds;
            // The rows show when the list is expanded or at least one id is selected, so a
            // non-empty selection keeps them visible even while collapsed.
            if (expanded || !((Collection) selectedIds).isEmpty()) {
                n0_2 subtitleStyle2 = ((wa_2) composer.l(ya_2.a)).l;
                long j4 = ((q1_2) composer.l(colorSchemeLocal)).s;
                float f = 16;
                b1.o_2 modifierI2 = androidx.compose.foundation.layout.b_2.i(modifierCompanion, f, 6);
                x9_2.b("Country packs provide 100% offline route calculation, turn-by-turn navigation, and place search. Visual map background tiles are saved per route corridor or cached as you browse.", modifierI2, j4, 0L, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle2, composer, 54, 0, 65528);
                u6_2.f(androidx.compose.foundation.layout.b_2.j(modifierCompanion, f, 0.0f, 2), 0.0f, ((q1_2) composer.l(colorSchemeLocal)).r, composer, 6, 2);
                int i7 = 0;
                for (Object obj5 : list) {
                    int i8 = i7 + 1;
                    // The index only goes negative if the counter wraps past Integer.MAX_VALUE;
                    // that path calls o9.m_2.e0 and then throws.
                    if (i7 < 0) {
                        o9.m_2.e0();
                        throw null;
                    }
                    CountryPackStatus countryPackStatus = (CountryPackStatus) obj5;
                    composer.W(1246266302);
                    // A divider goes before every row except the first, and one more sits above
                    // the list. For example, three packs get that top divider plus dividers before
                    // rows two and three, three in all.
                    if (i7 > 0) {
                        u6_2.f(androidx.compose.foundation.layout.b_2.j(modifierCompanion, f, 0.0f, 2), 0.0f, ((q1_2) composer.l(t1_2.a)).r, composer, 6, 2);
                    }
                    composer.q(false);
                    // A row counts as selected when selectedIds contains its spec.id.
                    boolean zContains = selectedIds.contains(countryPackStatus.spec.id);
                    composer.W(1892885608);
                    aa.c_2 function1 = this.onPackClick;
                    // The single | runs both composer.g and composer.i on every pass. The click
                    // action is rebuilt when either returns true or nothing is stored yet, so a
                    // new callback or status replaces the stored action.
                    boolean zChanged = composer.g(function1) | composer.i(countryPackStatus);
                    Object objRememberedValue2 = composer.M();
                    if (zChanged || objRememberedValue2 == empty) {
                        // Id 0 makes the action pass the pack's spec to onPackClick.
                        objRememberedValue2 = new RegionCallbackAction(function1, countryPackStatus, 0);
                        composer.g0(objRememberedValue2);
                    }
                    aa.a_2 function02 = (aa.a_2) objRememberedValue2;
                    composer.q(false);
                    composer.W(1892887529);
                    aa.c_2 function12 = this.onPackDelete;
                    boolean zChanged2 = composer.g(function12) | composer.i(countryPackStatus);
                    Object objRememberedValue3 = composer.M();
                    if (zChanged2 || objRememberedValue3 == empty) {
                        // Id 1 makes the action pass the spec's id string to onPackDelete, under
                        // the same rebuild rule as the click action.
                        objRememberedValue3 = new RegionCallbackAction(function12, countryPackStatus, 1);
                        composer.g0(objRememberedValue3);
                    }
                    aa.a_2 function03 = (aa.a_2) objRememberedValue3;
                    composer.q(false);
                    // The trailing 0 is the changed-flags argument for PackRow.
                    BearingMath.PackRow(countryPackStatus, zContains, function02, function03, composer, 0);
                    i7 = i8;
                }
            }
        }
        return a0_2.a;
    }
}
