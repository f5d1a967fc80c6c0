/*
 * Keyboard-action callback that asks the view model to build a route. It receives the
 * KeyboardActionScope as its argument and calls buildRoute only when StringsKt.p0 is false for the
 * query and no id is selected. Both kind values follow the same path and return Unit.
 */
package app.ai.route;

import ba.Intrinsics;
import app.track2.KeyboardActionScope;
import functions.Function1;
import regex.StringsKt;
import n9.Unit;

public final class KeyboardActionHandler implements Function1 {
    public final int kind;
    public final Long selectedId;
    public final String query;
    public final RoutePlannerViewModel viewModel;

    public KeyboardActionHandler(String str, Long l, RoutePlannerViewModel routePlannerViewModel, int i) {
        this.kind = i;
        this.query = str;
        this.selectedId = l;
        this.viewModel = routePlannerViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                KeyboardActionScope keyboardActionScope = (KeyboardActionScope) obj;
                Intrinsics.g(keyboardActionScope, "$this$KeyboardActions");
                // A non-null selectedId always blocks buildRoute, whatever the query holds; for
                // example, a query of "museum" with selectedId 5 does nothing.
                if (!StringsKt.p0(this.query) && this.selectedId == null) {
                    this.viewModel.buildRoute();
                }
                return Unit.a;
            default:
                KeyboardActionScope keyboardActionScope2 = (KeyboardActionScope) obj;
                Intrinsics.g(keyboardActionScope2, "$this$KeyboardActions");
                if (!StringsKt.p0(this.query) && this.selectedId == null) {
                    this.viewModel.buildRoute();
                }
                return Unit.a;
        }
    }
}
