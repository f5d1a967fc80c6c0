/*
 * Confirms a pending distance held by MapViewModel and passes it to onResult. Before the callback
 * runs, the pending value is cleared and resultState is set to unchecked. Index 0 passes the raw
 * kilometres. Any other index filters the value and passes null when the view model reports it
 * invalid.
 */
package app.navigation;

import androidx.compose.runtime.MutableState;

import app.build.screen.BuildProfileScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThresholdValueAction implements Function0 {

    public final int index;
    public final MapViewModel viewModel;
    public final Function1 onResult;
    public final MutableState resultState;

    @Override
    public final Object invoke() {

        switch (this.index) {
            case 0: {
                // The value is read before clearPending is called, and the callback runs last,
                // after the view model and resultState are updated.
                double km = this.viewModel.getPendingKm();
                this.viewModel.clearPending();
                BuildProfileScreens.setChecked(this.resultState, false);
                // The double is boxed to a Double for Function1, so index 0 never passes null.
                this.onResult.invoke(km);
                break;
            }
            default: {
                double km2 = this.viewModel.getPendingKm();
                // Values below 0.05 (or not a number) are reported as no value
                Double valueOf = (this.viewModel.isInvalid() || !(km2 >= 0.05d)) ? null : Double.valueOf(km2);
                this.viewModel.clearPending();
                BuildProfileScreens.setChecked(this.resultState, false);
                this.onResult.invoke(valueOf);
                break;
            }
        }

        return Unit.INSTANCE;
    }

    public ThresholdValueAction(MapViewModel mapViewModel, Function1 function1, MutableState mutableState, int i) {
        this.index = i;
        this.viewModel = mapViewModel;
        this.onResult = function1;
        this.resultState = mutableState;
    }
}
