/*
 * One-argument handler bound to an OfflineSyncViewModel. With id 0 it takes a CountryPackSpec and,
 * if that spec's id is not already in the progress set, updates the error and progress values and
 * hands an OfflineTask built with 25 to h0_2.w. With any other id it takes a region id string and
 * hands over an OfflineTask built with 24, without checking progress.
 */
package app.offline.regions;

import app.background.OfflineTask;
import app.data.repo.CountryPackSpec;

import java.util.Set;

import app.jobs.h0_2;

import n9.a0_2;

import o9.c0_2;

import pa.s0_2;

public final class RegionClickAction implements aa.c_2 {
    public final int actionId;
    public final OfflineSyncViewModel viewModel;

    public RegionClickAction(OfflineSyncViewModel offlineSyncViewModel, int i) {
        this.actionId = i;
        this.viewModel = offlineSyncViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.actionId) {
            case 0:
                {
                    CountryPackSpec countryPackSpec = (CountryPackSpec) obj;
                    ba.l_2.g(countryPackSpec, "it");
                    OfflineSyncViewModel offlineSyncViewModel = this.viewModel;
                    s0_2 mutableStateFlow = offlineSyncViewModel.mutableProgress;
                    String str = countryPackSpec.id;
                    // Start only if this region is not already in progress
                    if (!((Set) mutableStateFlow.getValue()).contains(str)) {
                        // The error and progress values are both written before h0_2.w receives
                        // the task, so the progress set already contains this id by the time the
                        // task is handed over.
                        offlineSyncViewModel.mutableError.j(null);
                        mutableStateFlow.k(null, c0_2.N((Set) mutableStateFlow.getValue(), str));
                        h0_2.w(androidx.lifecycle.s0_2.i(offlineSyncViewModel), null, null, new OfflineTask(offlineSyncViewModel, countryPackSpec, null, 25), 3);
                    }
                    return a0_2.a;
                }
            default:
                {
                    // Any id other than 0 expects a String; a CountryPackSpec passed here throws
                    // ClassCastException.
                    String str2 = (String) obj;
                    ba.l_2.g(str2, "it");
                    OfflineSyncViewModel offlineSyncViewModel2 = this.viewModel;
                    // This path has no progress check, so each call hands another task to h0_2.w.
                    h0_2.w(androidx.lifecycle.s0_2.i(offlineSyncViewModel2), null, null, new OfflineTask(offlineSyncViewModel2, str2, null, 24), 3);
                    return a0_2.a;
                }
        }
    }
}
