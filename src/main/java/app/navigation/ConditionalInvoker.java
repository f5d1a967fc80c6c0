/*
 * When invoked, reads a boolean from state: if it is true, target is marked with true, otherwise
 * fallback runs. mode selects how the read and the mark are done, and every path returns
 * n9.Unit.a.
 */
package app.navigation;

import app.build.screen.BuildProfileScreens;
import functions.Function0;

public final class ConditionalInvoker implements Function0 {
    public final Function0 fallback;
    public final p0.v0_2 state;
    public final p0.v0_2 target;

    public ConditionalInvoker(Function0 fallback, p0.v0_2 state, p0.v0_2 target, int mode) {
        this.mode = mode;
        this.fallback = fallback;
        this.state = state;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // Mode 0 goes through BuildProfileScreens for both the read and the mark.
                if (BuildProfileScreens.getBooleanValue(state)) {
                    BuildProfileScreens.setSelected(target, true);
                } else {
                    fallback.invoke();
                }
                return n9.Unit.a;
            default:
                // Casts state's value to Boolean directly, so state must hold a non-null Boolean.
                if (((Boolean) state.getValue()).booleanValue()) {
                    mb.b_2.P(target, true);
                } else {
                    fallback.invoke();
                }
                return n9.Unit.a;
        }
    }

    /**
     * Any value other than 0 takes the default branch.
     */
    public final int mode;
}
