/*
 * Starts saving edits to an existing bike. invoke unboxes six form values, checks the required
 * strings and sets a shared MutableState to null. It then launches an UpdateBikeTask in the view
 * model's coroutine scope, with a SaveResultCallback built from the update action, repository,
 * message host and context.
 */
package app.garage;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;
import app.coroutines.Coroutines;
import app.data.Repository;
import app.lang.Unit;
import app.runtime.MutableState;
import app.ui.material.MessageHostState;
import app.util.Checks;
import functions.Function0;
import functions.Function6;

public final class EditBikeHandler implements Function6 {
    public final GarageViewModel viewModel;
    public final MutableState busyState;
    public final Function0 onUpdated;
    public final Repository repository;
    public final MessageHostState hostState;
    public final Context context;

    public EditBikeHandler(GarageViewModel viewModel, MutableState busyState, Function0 onUpdated, Repository repository, MessageHostState hostState, Context context) {
        this.viewModel = viewModel;
        this.busyState = busyState;
        this.onUpdated = onUpdated;
        this.repository = repository;
        this.hostState = hostState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object bikeIdArg, Object nameArg, Object detailsArg, Object categoryArg, Object distanceArg, Number extraDistanceArg) {
        String bikeId = (String) bikeIdArg;
        String name = (String) nameArg;
        String details = (String) detailsArg;
        String category = (String) categoryArg;
        double distance = (Double) distanceArg;
        // The last parameter is typed Number but cast to Double, so an Integer or any other Number
        // throws ClassCastException here.
        double extraDistance = (Double) extraDistanceArg;
        Checks.checkParameter(bikeId, "bikeId");
        Checks.checkParameter(name, "name");
        // details is not checked, so a null details value reaches UpdateBikeTask unchanged.
        Checks.checkParameter(category, "category");
        this.busyState.setValue(null);
        SaveResultCallback callback = new SaveResultCallback(this.onUpdated, this.repository, this.hostState, this.context, 5);
        GarageViewModel garageViewModel = this.viewModel;
        // UpdateBikeTask takes bikeId after category, not first as invoke does; keep this order
        // when either signature changes.
        Coroutines.launch(ViewModelKt.getViewModelScope(garageViewModel), null, null,
                new UpdateBikeTask(garageViewModel, name, details, category, bikeId, distance, extraDistance, callback, null), 3);
        return Unit.INSTANCE;
    }
}
