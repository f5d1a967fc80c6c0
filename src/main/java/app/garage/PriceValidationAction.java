/*
 * Runs one of two no-argument actions on a RideViewModel, chosen by tag. Tag 0 launches a
 * SuspendTask in the view model's scope. Any other tag parses the distance text, validates it, and
 * launches a RideLoadContinuation with the parsed number.
 */
package app.garage;

import androidx.lifecycle.ViewModelKt;
import app.coroutines.SuspendTask;
import app.jobs.JobLauncher;
import app.util.Unit;
import functions.Function0;
import regex.NumberParsing;

public final class PriceValidationAction implements Function0 {
    public final int tag;
    public final RideViewModel viewModel;

    public PriceValidationAction(RideViewModel rideViewModel, int i) {
        this.tag = i;
        this.viewModel = rideViewModel;
    }

    @Override
    public final Object invoke() {
        Double parseDoubleOrNull;
        double doubleValue;
        switch (this.tag) {
            case 0:
                RideViewModel rideViewModel = this.viewModel;
                JobLauncher.launch(ViewModelKt.getViewModelScope(rideViewModel), null, null, new SuspendTask(rideViewModel, null, 3), 3);
                return Unit.value;
            default:
                RideViewModel rideViewModel2 = this.viewModel;
                parseDoubleOrNull = NumberParsing.parseDoubleOrNull((String) rideViewModel2.distanceText.getValue());
                // Text that NumberParsing cannot turn into a Double ends the action with nothing
                // launched.
                if (parseDoubleOrNull == null) {
                    return Unit.value;
                }
                doubleValue = parseDoubleOrNull.doubleValue();
                // Only submit when validation reports no problem.
                if (rideViewModel2.validateDistance() != null) {
                    return Unit.value;
                }
                // The parsed distance is passed as a primitive value, so later edits to
                // distanceText don't change what this job receives.
                JobLauncher.launch(ViewModelKt.getViewModelScope(rideViewModel2), null, null, new RideLoadContinuation(rideViewModel2, doubleValue, null), 3);
                return Unit.value;
        }
    }
}
