/*
 * Handles distances and track selections in the garage flow, choosing the branch by switchId. A
 * distance is either sent back to a route screen or passed to the last-bike confirmation, or fed
 * straight into that confirmation. A selected track is stored for editing before e0_2.o is called
 * with "build". All branches share the GarageViewModel's store and the navigation object passed at
 * construction.
 */
package app.actions;

import app.coroutines.GarageViewModel;
import app.dto.Track;
import app.state.EditStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import q4.e0_2;
import q4.k_2;
import q4.x_2;

public final class DistanceCallback implements Function1 {
    public final int switchId;
    public final GarageViewModel viewModel;
    public final e0_2 navController;

    public DistanceCallback(GarageViewModel viewModel, e0_2 navController, int switchId) {
        this.switchId = switchId;
        this.viewModel = viewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchId) {
            case 0:
                Double result = (Double) obj;
                GarageViewModel garageViewModel = this.viewModel;
                EditStore store = garageViewModel.store;
                String route = null;
                // pendingResult is cleared first on every path, so a result is consumed once
                // whether or not it is positive.
                store.pendingResult = null;
                e0_2 navController = this.navController;
                k_2 backStackEntry = navController.j();
                if (backStackEntry != null) {
                    x_2 destination = backStackEntry.b;
                    if (destination != null) {
                        route = destination.k;
                    }
                }
                // a route screen on top receives the distance; otherwise a positive distance opens the confirmation
                if (Intrinsics.areEqual(route, "route/{trackId}")) {
                    backStackEntry.g().d(result, "followedDistanceKm");
                    navController.p();
                } else {
                    navController.p();
                    // A null or non-positive distance, such as 0.0, only runs p() and opens
                    // nothing further.
                    if (result != null && result.doubleValue() > 0.0d) {
                        NavigationJob.openLastBikeConfirm(garageViewModel, navController, result.doubleValue());
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // Unboxing means a null obj throws NullPointerException here, unlike branch 0.
                double distance = (Double) obj;
                NavigationJob.openLastBikeConfirm(this.viewModel, this.navController, distance);
                return Unit.INSTANCE;
            default:
                Track track = (Track) obj;
                Intrinsics.checkNotNullParameter(track, "trackToEdit");
                // The track is stored before e0_2.o runs, so it is already set when that call
                // happens.
                this.viewModel.store.trackToEdit = track;
                e0_2.o(this.navController, "build", null, 6);
                return Unit.INSTANCE;
        }
    }
}
