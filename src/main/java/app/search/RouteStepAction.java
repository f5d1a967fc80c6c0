/*
 * Maps a fixed variant number to one RoutePlannerViewModel action, so a single callback type
 * serves several buttons.
 */
package app.search;

import app.ai.route.RoutePlannerViewModel;

public final class RouteStepAction implements aa.a_2 {

    public final int variant;
    public final RoutePlannerViewModel viewModel;

    public RouteStepAction(RoutePlannerViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Cases 1 and 3 hand "start" or "finish" to pendingPlanMode.k, while cases 2 and 4 pass
        // the same strings to setPlanMode. Case 5 hides the save dialog. Case 6, and any number
        // outside 0 to 6, opens it.
        switch (this.variant) {
            case 0:
                this.viewModel.pendingPlanMode.j(null);
                break;
            case 1:
                this.viewModel.pendingPlanMode.k(null, "start");
                break;
            case 2:
                this.viewModel.setPlanMode("start");
                break;
            case 3:
                this.viewModel.pendingPlanMode.k(null, "finish");
                break;
            case 4:
                this.viewModel.setPlanMode("finish");
                break;
            case 5:
                this.viewModel.setSaveDialogVisible(false);
                break;
            case 6:
                this.viewModel.openSaveDialog();
                break;
            default:
                this.viewModel.openSaveDialog();
                break;
        }
        return n9.a0_2.a;
    }
}
