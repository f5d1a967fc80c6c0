/*
 * Runs one of two rendering bodies as a three-argument function, chosen by kind. For kind 0 it
 * builds a defaults supplier, a toggle action and a counter callback, and hands them to
 * ActivityMapper.render for the map tab. For any other kind it reads the region list, selected set
 * and query text from j2_2 holders and passes them, with three actions on an OfflineSyncViewModel,
 * to BearingMath.regionList. Each action is kept in its own composer slot and is rebuilt only when
 * a checked input changes or the slot still holds the empty marker. The four untyped fields are
 * cast differently per kind, so the constructor arguments must match the kind given.
 */
package app.map4;

import app.map2.MapTab;
import app.map3.BearingMath;
import app.navigation.DefaultsSupplier;
import app.offline.regions.OfflineSyncViewModel;
import app.offline.regions.RegionClickAction;
import app.offline.regions.ResetStateAction;
import app.search.SetIntStateAction;
import app.search.ToggleAction;
import app.tabs.ActivityMapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Set;
import app.runtime.a1_2;
import app.runtime.j2_2;
import app.runtime.v0_2;

public final class ListItemContent implements Function3 {
    /**
     * Cast to v0_2 for kind 0 and to OfflineSyncViewModel for every other kind.
     */
    public final Object state;
    /**
     * Holds a Function0 toggle for kind 0, and a j2_2 whose value is the region List otherwise.
     */
    public final Object items;
    /**
     * Holds a Function0 passed on unchanged for kind 0, and a j2_2 whose value is the selected Set
     * otherwise.
     */
    public final Object selection;
    /**
     * Cast to a1_2 as the counter for kind 0; for other kinds its value is read as the query
     * String.
     */
    public final j2_2 title;
    /**
     * Kind 0 selects the map-tab body; any other value selects the region-list body.
     */
    public final int kind;

    public ListItemContent(Object state, Object items, Object selection, j2_2 title, int kind) {
        this.kind = kind;
        this.state = state;
        this.items = items;
        this.selection = selection;
        this.title = title;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The boxed change flags are unboxed here, and both bodies return Unit, which meets the
        // generic Function3 contract.
        switch (kind) {
            case 0:
                this.invoke((p.q_2) scope, (p0.p_2) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;

            default:
                this.invoke((androidx.compose.foundation.lazy.a_2) scope, (p0.p_2) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void invoke(p.q_2 scope, p0.p_2 composer, int changed) {
        Function0 onToggle = (Function0) this.items;
        v0_2 expanded = (v0_2) this.state;
        // Throws before any slot work if the scope is null.
        Intrinsics.checkNotNullParameter(scope, "\u0024this\u0024AnimatedVisibility");
        MapTab tab = MapTab.MAP;
        composer.W(1829997274);
        Object remembered = composer.M();
        p0.p0_2 empty = p0.l_2.a;
        // The supplier depends on no input, so it is built only while the slot is empty and is
        // then reused on every later pass.
        if (remembered == empty) {
            remembered = new DefaultsSupplier(22);
            composer.g0(remembered);
        }

        Function0 defaults = (Function0) remembered;
        composer.q(false);
        composer.W(1829998636);
        // The non-short-circuit | calls g on both values on every pass, even when the first
        // already returned true; a change in either one rebuilds the ToggleAction.
        boolean invalid = composer.g(expanded) | composer.g(onToggle);
        remembered = composer.M();
        if (invalid || remembered == empty) {
            remembered = new ToggleAction(onToggle, expanded, 1);
            composer.g0(remembered);
        }

        Function0 toggle = (Function0) remembered;
        composer.q(false);
        Function0 onSelect = (Function0) this.selection;
        composer.W(1830009950);
        a1_2 counter = (a1_2) this.title;
        remembered = composer.M();
        // Like the defaults supplier, this callback has no change check on counter, so it is
        // created only when the slot is empty.
        if (remembered == empty) {
            remembered = new SetIntStateAction(counter, 5);
            composer.g0(remembered);
        }

        Function1 counterCallback = (Function1) remembered;
        composer.q(false);

        ActivityMapper.render(tab, defaults, toggle, onSelect, androidx.compose.ui.layout.a_2.d(b1.l_2.a, counterCallback), composer, 24630, 0);
    }

    public final void invoke(androidx.compose.foundation.lazy.a_2 itemScope, p0.p_2 composer, int changed) {
        OfflineSyncViewModel viewModel = (OfflineSyncViewModel) this.state;
        Intrinsics.checkNotNullParameter(itemScope, "\u0024this\u0024item");
        // The body is skipped only when bit 0x10 is set and bit 0x01 is clear and D() also holds:
        // changed 0x12 gives 0x12 & 0x11 = 16 and can skip, while changed 0x11 gives 17 and always
        // renders.
        if ((changed & 0x11) == 16 && composer.D()) {
            composer.R();
        } else {
            // The three values are read at the start of each pass, so regionList always receives
            // the current list, set and query.
            List regions = (List) ((j2_2) this.items).getValue();
            Set selected = (Set) ((j2_2) this.selection).getValue();
            String query = (String) this.title.getValue();
            composer.W(1339560568);
            // All three actions are keyed only on the view model, so a new view model instance
            // rebuilds each of them.
            boolean invalid = composer.i(viewModel);
            Object remembered = composer.M();
            p0.p0_2 empty = p0.l_2.a;
            if (invalid || remembered == empty) {
                remembered = new ResetStateAction(viewModel, 3);
                composer.g0(remembered);
            }

            Function0 resetAction = (Function0) remembered;
            composer.q(false);
            composer.W(1339563000);
            invalid = composer.i(viewModel);
            remembered = composer.M();
            if (invalid || remembered == empty) {
                remembered = new RegionClickAction(viewModel, 0);
                composer.g0(remembered);
            }

            Function1 primaryRegionAction = (Function1) remembered;
            composer.q(false);
            composer.W(1339565366);
            invalid = composer.i(viewModel);
            remembered = composer.M();
            if (invalid || remembered == empty) {
                // The two RegionClickAction instances differ only in their int argument, which is
                // what separates the primary action from the secondary one.
                remembered = new RegionClickAction(viewModel, 1);
                composer.g0(remembered);
            }

            Function1 secondaryRegionAction = (Function1) remembered;
            composer.q(false);

            BearingMath.regionList(regions, selected, query, resetAction, primaryRegionAction, secondaryRegionAction, composer, 0);
        }
    }
}
