/*
 * Writes a fixed string into a MutableState when invoked; every kind performs the same write.
 */
package app.garage;

import app.route.TrackScreenKt;
import app.runtime.MutableState;
import functions.Function0;
import java.util.ArrayList;
import java.util.List;
import stdlib.Unit;

public final class SetValueAction implements Function0 {
    public final int kind;
    public final String value;
    public final MutableState state;

    public SetValueAction(String str, MutableState mutableState, int i) {
        this.kind = i;
        this.value = str;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Reading this static list initializes GarageScreens, if it has not been
                // initialized yet, before the state is written.
                List<String> list = GarageScreens.bikeTypes;
                this.state.setValue(this.value);
                return Unit.INSTANCE;
            }
            case 1: {
                List<String> list = GarageScreens.bikeTypes;
                this.state.setValue(this.value);
                return Unit.INSTANCE;
            }
            default: {
                // Same write, but this kind reads TrackScreenKt.mapStyleEntries instead, which
                // initializes that class if needed.
                ArrayList arrayList = TrackScreenKt.mapStyleEntries;
                this.state.setValue(this.value);
                return Unit.INSTANCE;
            }
        }
    }
}
