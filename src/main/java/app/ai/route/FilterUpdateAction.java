/*
 * Zero-argument action that edits the route form held in the view model's planSummaryState. Kind 0
 * replaces the route type with the stored value, and any other kind toggles the stored value in
 * the interests list. Either path writes a copied form back into the flow and then calls
 * resetState on the view model.
 */
package app.ai.route;

import java.util.Collection;
import java.util.List;

import ai.route.AiRouteFormState;
import ba.Intrinsics;
import functions.Function0;
import n9.Unit;
import o9.CollectionsKt;
import pa.s0_2;

public final class FilterUpdateAction implements Function0 {
    public final int kind;
    public final RoutePlannerViewModel viewModel;
    public final String value;

    public FilterUpdateAction(RoutePlannerViewModel routePlannerViewModel, String str, int i) {
        this.kind = i;
        this.viewModel = routePlannerViewModel;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String str = this.value;
                Intrinsics.g(str, "routeType");
                s0_2 stateFlow = this.viewModel.planSummaryState;
                stateFlow.k(null, AiRouteFormState.copy((AiRouteFormState) stateFlow.getValue(), str, 0, null, null, null, null, 62));
                // resetState is called only after the flow already holds the new form value.
                this.viewModel.resetState();
                break;
            }
            default: {
                String str = this.value;
                Intrinsics.g(str, "interest");
                s0_2 stateFlow = this.viewModel.planSummaryState;
                // The form is read once, and both the membership test and the copy use that same
                // snapshot.
                AiRouteFormState state = (AiRouteFormState) stateFlow.getValue();
                List interests = state.interests;
                // Toggle the interest: remove it if selected, add it otherwise
                stateFlow.k(null,
                        AiRouteFormState.copy(state, null, 0,
                        interests.contains(str) ? CollectionsKt.D0((List) (Iterable) interests, str) : CollectionsKt.G0((Collection) interests, str), null,
                        null, null, 59));
                this.viewModel.resetState();
                break;
            }
        }
        return Unit.a;
    }
}
