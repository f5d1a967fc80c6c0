/*
 * No-argument actions on an OfflineSyncViewModel, chosen by actionId. Ids 0 and 1 call j(null) on
 * mutableLoading, and id 2 hands a SuspendTask built with 10 to h0_2.w.
 */
package app.offline.regions;

import androidx.lifecycle.s0_2;

import app.coroutines.SuspendTask;

import app.jobs.h0_2;

import n9.a0_2;

public final class ResetStateAction implements aa.a_2 {
    public final int actionId;
    public final OfflineSyncViewModel viewModel;

    public ResetStateAction(OfflineSyncViewModel offlineSyncViewModel, int i) {
        this.actionId = i;
        this.viewModel = offlineSyncViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                this.viewModel.mutableLoading.j(null);
                break;
            case 1:
                this.viewModel.mutableLoading.j(null);
                break;
            case 2:
                {
                    OfflineSyncViewModel offlineSyncViewModel = this.viewModel;
                    h0_2.w(s0_2.i(offlineSyncViewModel), null, null, new SuspendTask(offlineSyncViewModel, null, 10), 3);
                    break;
                }
            // Any id other than 0, 1 and 2, negatives included, calls j(null) on mutableError
            // instead.
            default:
                this.viewModel.mutableError.j(null);
                break;
        }
        return a0_2.a;
    }
}
