/*
 * Starts adding a bike from five form values. invoke unboxes them, sets a shared MutableState to
 * false, and wraps the completion action, repository, message host and context in a
 * SaveResultCallback. It then launches an AddBikeTask in the view model's coroutine scope. invoke
 * returns Unit right after the launch, and the task receives the callback to report its result.
 */
package app.garage;

import android.content.Context;

import java.io.Serializable;

import androidx.lifecycle.ViewModelKt;
import app.coroutines.Coroutines;
import app.data.Repository;
import app.lang.Unit;
import app.runtime.MutableState;
import app.ui.material.MessageHostState;
import app.util.Checks;
import functions.Function0;
import functions.Function5;

public final class AddBikeHandler implements Function5 {
    public final GarageViewModel viewModel;
    public final MutableState busyState;
    public final Function0 onAdded;
    public final Repository repository;
    public final MessageHostState hostState;
    public final Context context;

    public AddBikeHandler(GarageViewModel viewModel, MutableState busyState, Function0 onAdded, Repository repository, MessageHostState hostState, Context context) {
        this.viewModel = viewModel;
        this.busyState = busyState;
        this.onAdded = onAdded;
        this.repository = repository;
        this.hostState = hostState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object nameArg, Object brandArg, Object modelArg, Object typeArg, Serializable distanceArg) {
        String name = (String) nameArg;
        String brand = (String) brandArg;
        String model = (String) modelArg;
        String type = (String) typeArg;
        // distance is unboxed from a Double, so a null or non-Double value throws before any state
        // changes. It is not passed to checkParameter like the four strings.
        double distance = (Double) distanceArg;
        Checks.checkParameter(name, "name");
        Checks.checkParameter(brand, "brand");
        Checks.checkParameter(model, "model");
        Checks.checkParameter(type, "type");
        // This is written before the launch, so the state is false even if the task later fails.
        this.busyState.setValue(Boolean.FALSE);
        SaveResultCallback callback = new SaveResultCallback(this.onAdded, this.repository, this.hostState, this.context, 4);
        GarageViewModel garageViewModel = this.viewModel;
        Coroutines.launch(ViewModelKt.getViewModelScope(garageViewModel), null, null, new AddBikeTask(garageViewModel, name, brand, model, type, distance, callback, null), 3);
        return Unit.INSTANCE;
    }
}
