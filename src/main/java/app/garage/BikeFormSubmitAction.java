/*
 * Adapts a five-argument form submission into one of two actions chosen by tag. Tag 0 puts the
 * stored BikeDto's id in front of the five values and forwards them all to a six-argument
 * callback. Any other tag starts a TrackRefresher job in the RouteViewModel's scope. In both modes
 * the first three arguments are cast to String and the last two to Double.
 */
package app.garage;

import androidx.lifecycle.ViewModelKt;
import app.data.repo.PoiRepository;
import app.dto.BikeDto;
import app.jobs.JobLauncher;
import app.route.RouteViewModel;
import app.route.TrackRefresher;
import app.util.Intrinsics;
import app.util.Unit;
import functions.Function5;
import functions.Function6;
import java.io.Serializable;
import regex.StringSearch;

public final class BikeFormSubmitAction implements Function5 {
    public final int tag;
    public final Object viewModel;
    public final Object source;

    public BikeFormSubmitAction(int i, Object obj, Object obj2) {
        this.tag = i;
        this.viewModel = obj;
        this.source = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Serializable serializable) {
        String trackName;
        switch (this.tag) {
            case 0:
                Function6 function6 = (Function6) this.viewModel;
                BikeDto bikeDto = (BikeDto) this.source;
                String string = (String) obj;
                String string2 = (String) obj2;
                String string3 = (String) obj3;
                Double d = (Double) obj4;
                // Unboxing the fourth argument makes a null value fail here with
                // NullPointerException; the fifth is passed on boxed and may be null.
                d.doubleValue();
                Double d2 = (Double) serializable;
                Intrinsics.checkParam(string, "name");
                Intrinsics.checkParam(string3, "category");
                // The callback receives the bike id first, then the five values in their incoming
                // order.
                function6.invoke(bikeDto.id, string, string2, string3, d, d2);
                return Unit.value;
            default:
                RouteViewModel routeViewModel = (RouteViewModel) this.viewModel;
                String str = (String) this.source;
                String string4 = (String) obj;
                String string5 = (String) obj2;
                String string6 = (String) obj3;
                double doubleValue2 = ((Double) obj4).doubleValue();
                double doubleValue3 = ((Double) serializable).doubleValue();
                Intrinsics.checkParam(string4, "name");
                Intrinsics.checkParam(string5, "type");
                PoiRepository poiRepository = routeViewModel.remoteSource;
                // When there is no remote source, the submission is dropped without any feedback.
                if (poiRepository == null) {
                    return Unit.value;
                }
                trackName = StringSearch.trim(string4).toString();
                // A name that StringSearch.trim reduces to empty text launches nothing.
                if (trackName.length() != 0) {
                    // TrackRefresher receives the fifth argument's value before the fourth's, and
                    // the stored source string comes right after the third argument.
                    JobLauncher.launch(ViewModelKt.getViewModelScope(routeViewModel), null, null, new TrackRefresher(poiRepository, trackName, string5, doubleValue3, doubleValue2, string6, str, routeViewModel, null), 3);
                    return Unit.value;
                }
                return Unit.value;
        }
    }
}
