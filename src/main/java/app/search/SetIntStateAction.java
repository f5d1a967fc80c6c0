/*
 * Writes an integer into a MutableIntState. Kind 4 stores a boxed Integer value directly, and
 * every other kind takes a MeasureScope and stores the low 32 bits of its packed size.
 */
package app.search;

import java.util.ArrayList;

import checks.Intrinsics;
import core.Unit;
import functions.Function1;
import measure.MeasureScope;
import runtime.MutableIntState;
import app.route.TrackScreenKt;

public final class SetIntStateAction implements Function1 {
    /**
     * Kinds 0 to 3, 5, 6 and any unlisted value behave the same way; only 4 differs.
     */
    public final int kind;

    public final MutableIntState state;

    /**
     * The state comes first and the kind second, the reverse of the field order.
     */
    public SetIntStateAction(MutableIntState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.instance;
        MutableIntState state = this.state;
        // The lower 32 bits of the packed size hold the height.
        switch (kind) {
            case 0: {
                MeasureScope measureScope = (MeasureScope) value;
                // A null scope throws with the parameter name it before any write happens.
                Intrinsics.checkNotNullParameter(measureScope, "it");
                // Masking keeps the low half: a size packed as (400 << 32) | 200 stores 200.
                state.setIntValue((int) (measureScope.size() & 0xffffffffL));
                return unit;
            }
            case 1: {
                MeasureScope measureScope = (MeasureScope) value;
                Intrinsics.checkNotNullParameter(measureScope, "it");
                state.setIntValue((int) (measureScope.size() & 0xffffffffL));
                return unit;
            }
            case 2: {
                MeasureScope measureScope = (MeasureScope) value;
                Intrinsics.checkNotNullParameter(measureScope, "it");
                state.setIntValue((int) (measureScope.size() & 0xffffffffL));
                return unit;
            }
            case 3: {
                MeasureScope measureScope = (MeasureScope) value;
                Intrinsics.checkNotNullParameter(measureScope, "it");
                state.setIntValue((int) (measureScope.size() & 0xffffffffL));
                return unit;
            }
            case 4:
                // The value is unboxed, so it must be an Integer; a null would throw before the
                // state changes.
                state.setIntValue((Integer) value);
                return unit;
            case 5: {
                MeasureScope measureScope = (MeasureScope) value;
                Intrinsics.checkNotNullParameter(measureScope, "it");
                state.setIntValue((int) (measureScope.size() & 0xffffffffL));
                return unit;
            }
            case 6: {
                MeasureScope measureScope = (MeasureScope) value;
                Intrinsics.checkNotNullParameter(measureScope, "it");
                state.setIntValue((int) (measureScope.size() & 0xffffffffL));
                return unit;
            }
            default: {
                MeasureScope measureScope = (MeasureScope) value;
                Intrinsics.checkNotNullParameter(measureScope, "it");
                // The default case covers every kind above 6 and negative values such as -1, and
                // stores the same low half as the other measure cases.
                int height = (int) (measureScope.size() & 0xffffffffL);
                ArrayList entries = TrackScreenKt.mapStyleEntries;
                state.setIntValue(height);
                return unit;
            }
        }
    }
}
