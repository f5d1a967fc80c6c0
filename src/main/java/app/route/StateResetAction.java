/*
 * Serves as a no-argument callback on RouteViewModel whose kind field picks one of two actions.
 * Kind 0 cancels any running load job and clears the reference. Any other kind flips the discovery
 * flow based on whether it currently holds DiscoveryOpen.
 */
package app.route;

import app.jobs.s1_2;

public final class StateResetAction implements aa.a_2 {
    public final int kind;
    public final RouteViewModel viewModel;

    public StateResetAction(RouteViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                RouteViewModel routeViewModel = this.viewModel;
                s1_2 loadJob = routeViewModel.loadJob;
                if (loadJob != null) {
                    loadJob.cancel(null);
                }
                // The reference is cleared even when no job was running, so a later call goes
                // through the null check without trouble.
                routeViewModel.loadJob = null;
                break;
            }
            default: {
                // Only DiscoveryOpen leads to DiscoveryClosed. Every other current value,
                // DiscoveryRequested included, is replaced with DiscoveryRequested.
                pa.s0_2 discoveryState = this.viewModel.discoveryState;
                // Toggles between the open and the closed/requested discovery states
                discoveryState.k(null, discoveryState.getValue() instanceof DiscoveryOpen ? DiscoveryClosed.INSTANCE : DiscoveryRequested.INSTANCE);
                break;
            }
        }
        return n9.a0_2.a;
    }
}
