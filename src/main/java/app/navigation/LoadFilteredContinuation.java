/*
 * Turns a chosen Poi into a stop request. Its latitude, longitude and name are handed to a
 * StopFetchContinuation that runs in the scope obtained from the FollowController. The two kinds
 * differ only in the final argument, 0 or 1, given to that continuation.
 */
package app.navigation;

import app.poi.Poi;
import functions.Function0;
import n9.Unit;

public final class LoadFilteredContinuation implements Function0 {
    public final int kind;
    public final FollowController viewModel;
    public final Poi poi;
    public final p0.v0_2 state;

    /**
     * A kind of 0 selects the first branch, and any other value selects the default branch.
     */
    public LoadFilteredContinuation(FollowController followController, Poi poi, p0.v0_2 mutableState, int kind) {
        this.kind = kind;
        this.viewModel = followController;
        this.poi = poi;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                double lat = this.poi.lat;
                double lng = this.poi.lng;
                String name = this.poi.name;
                FollowController followController = this.viewModel;
                ma.h0_2.w(androidx.lifecycle.s0_2.i(followController), null, null, new StopFetchContinuation(followController, lat, lng, name, null, 0), 3);
                // The state is cleared right after the task is handed over, without waiting for it
                // to finish.
                this.state.setValue(null);
                break;
            default:
                double lat2 = this.poi.lat;
                double lng2 = this.poi.lng;
                String name2 = this.poi.name;
                FollowController followController2 = this.viewModel;
                ma.h0_2.w(androidx.lifecycle.s0_2.i(followController2), null, null, new StopFetchContinuation(followController2, lat2, lng2, name2, null, 1), 3);
                this.state.setValue(null);
                break;
        }
        return Unit.a;
    }
}
