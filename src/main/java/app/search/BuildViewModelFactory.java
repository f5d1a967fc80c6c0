/*
 * Builds RoutePlannerViewModel instances from one AiApi and one BuildViewModel, whatever class is
 * requested.
 */
package app.search;

import app.ai.route.RoutePlannerViewModel;
import app.data.repo.AiApi;

public final class BuildViewModelFactory implements androidx.lifecycle.z0_2 {
    public final AiApi repository;
    public final BuildViewModel routeStore;

    public BuildViewModelFactory(AiApi aiApi, BuildViewModel buildViewModel) {
        this.repository = aiApi;
        // Stored by reference, so every planner created by this factory shares this same
        // BuildViewModel.
        this.routeStore = buildViewModel;
    }

    @Override
    public final androidx.lifecycle.x0_2 a(Class cls) {
        return new RoutePlannerViewModel(this.repository, this.routeStore);
    }
}
