/*
 * Zero-argument action that forwards the stored GeoPoint to the view model's onMapClick; its two
 * kind branches make the same call.
 */
package app.ai.route;

import functions.Function0;
import n9.Unit;
import routing.geo.GeoPoint;

public final class ResultSelectAction implements Function0 {
    public final int kind;
    public final RoutePlannerViewModel viewModel;
    public final GeoPoint result;

    /**
     * The point is captured here, so every later invoke reports this point rather than any newer
     * one.
     */
    public ResultSelectAction(RoutePlannerViewModel routePlannerViewModel, GeoPoint geoPoint, int i) {
        this.kind = i;
        this.viewModel = routePlannerViewModel;
        this.result = geoPoint;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.onMapClick(this.result);
                break;
            default:
                this.viewModel.onMapClick(this.result);
                break;
        }
        return Unit.a;
    }
}
