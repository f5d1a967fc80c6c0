/*
 * No-argument callback that passes ma.h0_2.w a new MultiStepSuspendLambda, with selector 22, over
 * the stored view model.
 */
package app.garage;

import app.background.MultiStepSuspendLambda;

public final class RefreshAction implements aa.a_2 {
    public final int kind;
    public final RideListViewModel viewModel;

    public RefreshAction(RideListViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Both branches build the same task from the same view model, so the value of kind does
        // not change what is launched.
        switch (this.kind) {
            case 0: {
                RideListViewModel rideListViewModel = this.viewModel;
                ma.h0_2.w(androidx.lifecycle.s0_2.i(rideListViewModel), null, null, new MultiStepSuspendLambda(rideListViewModel, null, null, 22), 3);
                return n9.a0_2.a;
            }
            default: {
                RideListViewModel rideListViewModel = this.viewModel;
                ma.h0_2.w(androidx.lifecycle.s0_2.i(rideListViewModel), null, null, new MultiStepSuspendLambda(rideListViewModel, null, null, 22), 3);
                return n9.a0_2.a;
            }
        }
    }
}
