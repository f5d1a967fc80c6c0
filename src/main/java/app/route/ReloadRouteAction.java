/*
 * Sends a reload of the current track, using the route name and description taken from compose
 * state, but only while the view model's ui state is TrackLoadSuccess. In any other state the call
 * does nothing visible. The request runs as a ReloadRouteBlock. That block receives the view
 * model, the success snapshot, both strings, and a ComposeActionLambda wrapping onNavigate,
 * content, nameState and loadingState.
 */
package app.route;

import androidx.compose.runtime.MutableState;
import app.navigation.ComposeActionLambda;
import app.ui.ReloadRouteBlock;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ReloadRouteAction implements Function0 {
    public final TracksViewModel viewModel;
    public final MutableState routeState;
    public final MutableState descriptionState;
    public final Function1 onNavigate;
    public final Function2 content;
    public final MutableState nameState;
    public final MutableState loadingState;

    public ReloadRouteAction(TracksViewModel viewModel,
                             MutableState routeState,
                             MutableState descriptionState,
                             Function1 onNavigate,
                             Function2 content,
                             MutableState nameState,
                             MutableState loadingState) {
        this.viewModel = viewModel;
        this.routeState = routeState;
        this.descriptionState = descriptionState;
        this.onNavigate = onNavigate;
        this.content = content;
        this.nameState = nameState;
        this.loadingState = loadingState;
    }

    @Override
    public Object invoke() {
        MutableState stateRoute = routeState;
        Object routeValue = stateRoute.getValue();
        p2.y_2 node = (p2.y_2) routeValue;
        // routeState must hold a non-null value here, or the dereference throws before the checks
        // below.
        String routeName = node.a.a;

        MutableState descState = descriptionState;
        Object descValue = descState.getValue();
        String desc = (String) descValue;

        ComposeActionLambda callback = new ComposeActionLambda(onNavigate, content, nameState, loadingState, 4);

        // A null name or description throws at this point, before the ui state is read.
        Intrinsics.checkNotNullParameter(routeName, "name");
        Intrinsics.checkNotNullParameter(desc, "description");

        TracksViewModel vm = viewModel;
        Object uiState = vm.mutableUiState.getValue();
        // The snapshot is taken now, so a later change to the ui state does not alter what the
        // block receives.
        TrackLoadSuccess success = (TrackLoadSuccess) ((uiState instanceof TrackLoadSuccess) ? uiState : null);
        if (success != null) {
            ma.h0_2.w(androidx.lifecycle.s0_2.i(vm), null, null, new ReloadRouteBlock(vm, success, routeName, desc, callback, null, 1), 3);
        }
        return Unit.INSTANCE;
    }
}
