/*
 * A no-argument callback that writes the Poi's lat, lng and name into RoutePlannerViewModel and
 * then sets expanded$delegate to null. The kind chosen at construction decides the write: 0
 * appends a new waypoint, 1 updates the waypoint at the index that o9.m_2.a0 gives for the current
 * waypoints, and any other kind updates index 0.
 */
package app.search;

import app.poi.Poi;

public final class RouteActionHandler implements aa.a_2 {
    public final int kind;
    public final RoutePlannerViewModel viewModel;
    public final p0.v0_2 expanded$delegate;
    public final Poi route;

    public RouteActionHandler(RoutePlannerViewModel routePlannerViewModel, Poi poi, p0.v0_2 mutableState, int kind) {
        this.kind = kind;
        this.viewModel = routePlannerViewModel;
        this.route = poi;
        this.expanded$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.appendWaypoint(this.route.lat, this.route.lng, this.route.name);
                // The state is cleared only after the view model has been called, in every branch.
                this.expanded$delegate.setValue(null);
                return n9.a0_2.a;
            case 1:
                // The index is computed from uiState when invoke runs, not when the handler is
                // built, so it follows waypoints added in the meantime.
                this.viewModel.updateWaypoint(this.route.lat, this.route.lng, o9.m_2.a0(((BuildUiState) this.viewModel.uiState.getValue()).waypoints), this.route.name);
                this.expanded$delegate.setValue(null);
                return n9.a0_2.a;
            default:
                this.viewModel.updateWaypoint(this.route.lat, this.route.lng, 0, this.route.name);
                this.expanded$delegate.setValue(null);
                return n9.a0_2.a;
        }
    }
}
