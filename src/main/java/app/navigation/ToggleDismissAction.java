/*
 * Handles toggling and dismissing a panel shown by a pair of boolean states, plus a counter. Index
 * 0 flips expandedState; only when that leaves it false does it set dismissedState true and
 * increment the counter. Any other index closes expandedState through setMenuOpen, then sets
 * dismissedState and increments the counter every time.
 */
package app.navigation;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.build.screen.BuildProfileScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleDismissAction implements Function0 {

    public final int index;
    public final MutableState expandedState;
    public final MutableState dismissedState;
    public final MutableIntState counter;

    @Override
    public final Object invoke() {

                    switch (this.index) {

                        case 0: {
                            final MutableState expandedState = this.expandedState;
                            // The state must already hold a non-null Boolean, because unboxing
                            // null throws.
                            expandedState.setValue(Boolean.valueOf(!((Boolean) expandedState.getValue()).booleanValue()));
                            // Reads back the new value: going from true to false triggers the
                            // dismiss step, while going from false to true does not.
                            if (!((Boolean) expandedState.getValue()).booleanValue()) {
                                BuildProfileScreens.setDialogVisible(this.dismissedState, true);
                                MutableIntState counterState = this.counter;
                                // Each dismissal adds one, so 3 becomes 4. The counter therefore
                                // changes even when dismissedState was already true.
                                BuildProfileScreens.setCurrentIndex(counterState, counterState.getIntValue() + 1);
                            }
                            return Unit.INSTANCE;
                        }

                        default: {
                            BuildProfileScreens.setMenuOpen(this.expandedState, false);
                            BuildProfileScreens.setDialogVisible(this.dismissedState, true);
                            MutableIntState counter2 = this.counter;
                            BuildProfileScreens.setCurrentIndex(counter2, counter2.getIntValue() + 1);
                            return Unit.INSTANCE;
                        }
                    }
                }

    public ToggleDismissAction(MutableState mutableState, MutableState mutableState2, MutableIntState counterState, int i) {
        this.index = i;
        this.expandedState = mutableState;
        this.dismissedState = mutableState2;
        this.counter = counterState;
    }
}
