/*
 * Sends the TravelMode currently held in state to onSelect when invoked. Both index values run
 * identical code, so the index only tells instances apart.
 */
package app.navigation;

import androidx.compose.runtime.MutableState;

import app.routing2.TravelMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TravelModeCallback implements Function0 {

    public final int index;
    public final Function1 onSelect;
    public final MutableState state;

    @Override
    public final Object invoke() {

        switch (this.index) {
            case 0: {
                // The state is read at call time, not at construction, so the latest selection is
                // sent. A null held in the state is passed to onSelect unchanged.
                TravelMode travelMode = (TravelMode) this.state.getValue();
                this.onSelect.invoke(travelMode);
                break;
            }
            default: {
                TravelMode travelMode2 = (TravelMode) this.state.getValue();
                this.onSelect.invoke(travelMode2);
                break;
            }
        }

        return Unit.INSTANCE;
    }

    public TravelModeCallback(Function1 function1, MutableState mutableState, int i) {
        this.index = i;
        this.onSelect = function1;
        this.state = mutableState;
    }
}
