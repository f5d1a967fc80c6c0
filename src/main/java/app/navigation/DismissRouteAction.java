/*
 * Runs one fixed dismissal sequence when invoked: hide one visible state, show the other, reset
 * the controller's follow state, then raise the close-menu counter by one.
 */
package app.navigation;

import app.build.screen.BuildProfileScreens;

public final class DismissRouteAction implements aa.a_2 {
    public final p0.a1_2 counter;
    public final p0.v0_2 otherVisibleState;
    public final int stateIndex;
    public final p0.v0_2 visibleState;
    public final MapViewModel controller;

    public DismissRouteAction(MapViewModel controller, p0.v0_2 visibleState, p0.v0_2 otherVisibleState, p0.a1_2 counter, int stateIndex) {
        this.stateIndex = stateIndex;
        this.controller = controller;
        this.visibleState = visibleState;
        this.otherVisibleState = otherVisibleState;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        // Index 0 and every other index run the same four steps, so stateIndex does not change the
        // result.
        switch (stateIndex) {
            case 0: {
                // Visibility flips come before resetFollowState(), so the reset runs with
                // visibleState already false.
                BuildProfileScreens.setVisibleState(visibleState, false);
                BuildProfileScreens.setOtherVisibleState(otherVisibleState, true);
                controller.resetFollowState();
                p0.a1_2 counter = this.counter;
                // The counter is read via counter.h() and written back plus one, for example 3 to
                // 4, so each call yields a new value even when both visibility states were already
                // set.
                BuildProfileScreens.setCloseMenuSignal(counter, counter.h() + 1);
                break;
            }
            default: {
                BuildProfileScreens.setVisibleState(visibleState, false);
                BuildProfileScreens.setOtherVisibleState(otherVisibleState, true);
                controller.resetFollowState();
                p0.a1_2 counter = this.counter;
                BuildProfileScreens.setCloseMenuSignal(counter, counter.h() + 1);
                break;
            }
        }
        return n9.a0_2.a;
    }
}
