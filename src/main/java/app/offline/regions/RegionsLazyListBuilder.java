/*
 * Fills a LazyColumn scope with the regions screen items in a fixed order, through x.f_2.E. The
 * title comes first, then wrappers built on each call with true around ButtonLabel,
 * FollowContentLambda, SettingsLambda with 1 and SegmentedButtonLambda. A ListItemContent appears
 * only when the pack list is non-empty, then SettingsLambda with 2, a divider item only while
 * storage reports syncing, ButtonContent, and the attribution item last.
 */
package app.offline.regions;

import android.content.Context;

import app.data.regions.RegionRepository;
import app.data.repo.FavoriteSource;
import app.garage.ButtonContent;
import app.garage.SegmentedButtonLambda;
import app.map4.ListItemContent;
import app.navigation.ButtonLabel;
import app.navigation.FollowContentLambda;
import app.navigation.SettingsLambda;

import java.util.Collection;
import java.util.List;

import n9.a0_2;

import app.runtime.j2_2;
import app.runtime.v0_2;

public final class RegionsLazyListBuilder implements aa.c_2 {
    public final FavoriteSource storage;
    public final aa.a_2 onBack;
    public final RegionRepository regionRepository;
    /**
     * Goes to SettingsLambda with 1 together with regionRepository, while flowState goes to
     * SegmentedButtonLambda with the view model and onRefresh.
     */
    public final j2_2 stateFlow;
    public final OfflineSyncViewModel settings;
    public final j2_2 flowState;
    public final aa.c_2 onRefresh;
    public final j2_2 packsState;
    public final j2_2 progressState;
    public final j2_2 errorState;
    public final Context context;
    public final v0_2 expandedState;
    public final v0_2 selectedState;

    public RegionsLazyListBuilder(FavoriteSource favoriteSource, aa.a_2 function0, RegionRepository regionRepository, j2_2 flowState, OfflineSyncViewModel offlineSyncViewModel, j2_2 flowState2, aa.c_2 function1, j2_2 flowState3, j2_2 flowState4, j2_2 flowState5, Context context, v0_2 mutableState, v0_2 mutableState2) {
        this.storage = favoriteSource;
        this.onBack = function0;
        this.regionRepository = regionRepository;
        this.stateFlow = flowState;
        this.settings = offlineSyncViewModel;
        this.flowState = flowState2;
        this.onRefresh = function1;
        this.packsState = flowState3;
        this.progressState = flowState4;
        this.errorState = flowState5;
        this.context = context;
        this.expandedState = mutableState;
        this.selectedState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        x.f_2 lazyListScope = (x.f_2) obj;
        ba.l_2.g(lazyListScope, "$this$LazyColumn");
        x.f_2.E(lazyListScope, ComposableSingletons.titleItemLambda);
        x.f_2.E(lazyListScope, new x0.a_2(359868647, new ButtonLabel(this.storage, 7), true));
        x.f_2.E(lazyListScope, new x0.a_2(772774854, new FollowContentLambda(this.onBack, 3), true));
        x.f_2.E(lazyListScope, new x0.a_2(1185681061, new SettingsLambda(1, this.regionRepository, this.stateFlow), true));
        x.f_2.E(lazyListScope, new x0.a_2(1598587268, new SegmentedButtonLambda(this.settings, this.flowState, this.onRefresh), true));
        // The pack list is read once when the items are built, so whether the ListItemContent item
        // exists reflects the value at this call. The value must be a List, and null throws
        // NullPointerException.
        if (!((Collection) (List) this.packsState.getValue()).isEmpty()) {
            x.f_2.E(lazyListScope, new x0.a_2(183690819, new ListItemContent(this.settings, this.packsState, this.progressState, this.errorState, 1), true));
        }
        x.f_2.E(lazyListScope, new x0.a_2(2011493475, new SettingsLambda(2, this.context, this.expandedState), true));
        // isSyncing() is likewise checked only while the list is being built.
        if (this.storage.isSyncing()) {
            x.f_2.E(lazyListScope, ComposableSingletons.priceDividerItemLambda);
        }
        x.f_2.E(lazyListScope, new x0.a_2(-1870567614, new ButtonContent(this.selectedState, 1), true));
        x.f_2.E(lazyListScope, ComposableSingletons.attributionItemLambda);
        return a0_2.a;
    }
}
