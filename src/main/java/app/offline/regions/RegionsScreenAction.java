/*
 * Adapts BearingMath.RegionsScreen to a two-argument composable call. It ignores the incoming
 * flags argument and forwards its nine stored values, the composer and the result of
 * p0.d_2.a0(513).
 */
package app.offline.regions;

import app.data.regions.RegionRepository;
import app.data.repo.AccountDeletionApi;
import app.data.repo.FavoriteSource;
import app.data.repo.OfflinePackRepository;
import app.map3.BearingMath;

import n9.a0_2;

public final class RegionsScreenAction implements aa.e_2 {
    public final FavoriteSource storage;
    /**
     * Despite the field name, this holds the OfflinePackRepository, and packRepository holds the
     * RegionRepository.
     */
    public final OfflinePackRepository regionRepository;
    public final RegionRepository packRepository;
    public final AccountDeletionApi settingsStore;
    public final aa.a_2 onLoad;
    public final aa.a_2 onRefresh;
    public final aa.a_2 onDelete;
    public final aa.a_2 onCancel;
    public final aa.c_2 onSelect;

    public RegionsScreenAction(FavoriteSource favoriteSource, OfflinePackRepository offlinePackRepository, RegionRepository regionRepository, AccountDeletionApi accountDeletionApi, aa.a_2 function0, aa.a_2 function02, aa.a_2 function03, aa.a_2 function04, aa.c_2 function1, int i) {
        this.storage = favoriteSource;
        this.regionRepository = offlinePackRepository;
        this.packRepository = regionRepository;
        this.settingsStore = accountDeletionApi;
        this.onLoad = function0;
        this.onRefresh = function02;
        this.onDelete = function03;
        this.onCancel = function04;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p0.p_2 composer = (p0.p_2) obj;
        int iUpdateChangedFlags = p0.d_2.a0(513);
        // The arguments are positional: the four no-argument actions share one type, so swapping
        // any two still compiles but sends each one to the wrong slot of RegionsScreen.
        BearingMath.RegionsScreen(this.storage, this.regionRepository, this.packRepository, this.settingsStore, this.onLoad, this.onRefresh, this.onDelete, this.onCancel, this.onSelect, composer, iUpdateChangedFlags);
        return a0_2.a;
    }
}
