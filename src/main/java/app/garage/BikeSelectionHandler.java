/*
 * One-argument callback that reacts to an id chosen on the garage screen. It clears the
 * selected-id state, builds a GarageErrorHandler from the stored callbacks, host state and
 * context, and passes ma.h0_2.w a new OfflineTask over the view model, the id and that handler.
 * The kind fixed at construction decides which handler variant and task number are used, so one
 * class serves several actions.
 */
package app.garage;

import android.content.Context;

import app.background.OfflineTask;

import l0.x8;

public final class BikeSelectionHandler implements aa.c_2 {
    /**
     * Only 0, 1 and 2 have their own branch; every other value, negative ones included, takes the
     * default branch.
     */
    public final int kind;
    public final RideListViewModel viewModel;
    public final p0.v0_2 selectedId;
    public final aa.a_2 onDone;
    public final ra.c_2 navigator;
    public final x8 hostState;
    public final Context context;

    public BikeSelectionHandler(RideListViewModel viewModel, p0.v0_2 selectedId, aa.a_2 onDone, ra.c_2 navigator, x8 hostState, Context context, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.selectedId = selectedId;
        this.onDone = onDone;
        this.navigator = navigator;
        this.hostState = hostState;
        this.context = context;
    }

    // kind picks the error handler variant and the task selector for the launched action
    @Override
    public final Object invoke(Object obj) {
        // Traced from the branches: kind 0 uses handler variant 3 and task 7, kind 1 uses 0 and 8,
        // kind 2 uses 1 and 9, and any other kind uses 2 and 10. The argument is always cast to
        // String, so a non-String argument throws ClassCastException before the selection is
        // touched.
        switch (this.kind) {
            case 0: {
                String componentId = (String) obj;
                ba.l_2.g(componentId, "componentId");
                // The selection is cleared first, so it is already null before the handler and
                // task are created.
                this.selectedId.setValue(null);
                GarageErrorHandler garageErrorHandler = new GarageErrorHandler(this.onDone, this.navigator, this.hostState, this.context, 3);
                RideListViewModel rideListViewModel = this.viewModel;
                ma.h0_2.w(androidx.lifecycle.s0_2.i(rideListViewModel), null, null, new OfflineTask(rideListViewModel, componentId, garageErrorHandler, null, 7), 3);
                return n9.a0_2.a;
            }
            case 1: {
                // Only this branch names its argument bikeId; apart from the handler variant and
                // task number, its flow matches the other branches.
                String bikeId = (String) obj;
                ba.l_2.g(bikeId, "bikeId");
                this.selectedId.setValue(null);
                GarageErrorHandler garageErrorHandler = new GarageErrorHandler(this.onDone, this.navigator, this.hostState, this.context, 0);
                RideListViewModel rideListViewModel = this.viewModel;
                ma.h0_2.w(androidx.lifecycle.s0_2.i(rideListViewModel), null, null, new OfflineTask(rideListViewModel, bikeId, garageErrorHandler, null, 8), 3);
                return n9.a0_2.a;
            }
            case 2: {
                String componentId = (String) obj;
                ba.l_2.g(componentId, "componentId");
                this.selectedId.setValue(null);
                GarageErrorHandler garageErrorHandler = new GarageErrorHandler(this.onDone, this.navigator, this.hostState, this.context, 1);
                RideListViewModel rideListViewModel = this.viewModel;
                ma.h0_2.w(androidx.lifecycle.s0_2.i(rideListViewModel), null, null, new OfflineTask(rideListViewModel, componentId, garageErrorHandler, null, 9), 3);
                return n9.a0_2.a;
            }
            default: {
                String componentId = (String) obj;
                ba.l_2.g(componentId, "componentId");
                this.selectedId.setValue(null);
                GarageErrorHandler garageErrorHandler = new GarageErrorHandler(this.onDone, this.navigator, this.hostState, this.context, 2);
                RideListViewModel rideListViewModel = this.viewModel;
                ma.h0_2.w(androidx.lifecycle.s0_2.i(rideListViewModel), null, null, new OfflineTask(rideListViewModel, componentId, garageErrorHandler, null, 10), 3);
                return n9.a0_2.a;
            }
        }
    }
}
