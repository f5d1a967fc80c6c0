/*
 * Turns a state holder into a no-argument action whose effect is fixed by the id given to the
 * constructor. Depending on that id, it sets the state to TRUE, FALSE or null, or writes the
 * negation of its current reading. GarageScreenBody uses mode 0 for its sort state. Every call
 * returns n9.a0_2.a.
 */
package app.garage;

import java.util.ArrayList;
import java.util.List;

import app.route.TrackScreenKt;

public final class GarageStateSetter implements aa.a_2 {
    public final int id;
    public final p0.v0_2 state;

    public GarageStateSetter(p0.v0_2 state, int i) {
        this.id = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        n9.a0_2 unit = n9.a0_2.a;
        p0.v0_2 state = this.state;
        // Ids 0, 5, 6, 13, 14, 22 and 23 set TRUE, and ids 8, 9, 24 and 25 set null. Ids 7, 19, 20
        // and 21 depend on the current value. Every other id, including negatives and values above
        // 28, sets FALSE.
        switch (i) {
            case 0:
                List list = GarageScreens.bikeTypes;
                state.setValue(Boolean.TRUE);
                break;
            case 1:
                List list2 = GarageScreens.bikeTypes;
                state.setValue(Boolean.FALSE);
                break;
            case 2:
                state.setValue(Boolean.FALSE);
                break;
            case 3:
                state.setValue(Boolean.FALSE);
                break;
            case 4:
                state.setValue(Boolean.FALSE);
                break;
            case 5:
                state.setValue(Boolean.TRUE);
                break;
            case 6:
                state.setValue(Boolean.TRUE);
                break;
            case 7:
                // Sets TRUE only when readFlag reports false; otherwise the state is left
                // untouched, so repeated calls never turn it back to FALSE.
                if (!TrackScreenKt.readFlag(state)) {
                    state.setValue(Boolean.TRUE);
                    break;
                }
                break;
            case 8:
            case 9:
                // Case 20 cannot read the null written here: if the same holder is later used with
                // id 20, unboxing it throws NullPointerException.
                state.setValue(null);
                break;
            case 10:
                state.setValue(Boolean.FALSE);
                break;
            // Ids from 11 upward, and any negative id, reach this nested switch.
            default:
                switch (i) {
                    case 11:
                        state.setValue(Boolean.FALSE);
                        break;
                    case 12:
                        state.setValue(Boolean.FALSE);
                        break;
                    case 13:
                        state.setValue(Boolean.TRUE);
                        break;
                    case 14:
                        state.setValue(Boolean.TRUE);
                        break;
                    case 15:
                        state.setValue(Boolean.FALSE);
                        break;
                    case 16:
                        state.setValue(Boolean.FALSE);
                        break;
                    case 17:
                        state.setValue(Boolean.FALSE);
                        break;
                    case 18:
                        ArrayList arrayList = TrackScreenKt.mapStyleEntries;
                        state.setValue(Boolean.FALSE);
                        break;
                    case 19:
                        // Example: when readFlag reads false this writes TRUE, and the next call
                        // then reads true and writes FALSE.
                        state.setValue(Boolean.valueOf(!TrackScreenKt.readFlag(state)));
                        break;
                    case 20:
                        ArrayList arrayList2 = TrackScreenKt.mapStyleEntries;
                        // Unlike ids 19 and 21, this toggle reads the value directly and requires
                        // it to be a non-null Boolean.
                        state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                        break;
                    case 21:
                        state.setValue(Boolean.valueOf(!TrackScreenKt.readFlag(state)));
                        break;
                    case 22:
                        ArrayList arrayList3 = TrackScreenKt.mapStyleEntries;
                        state.setValue(Boolean.TRUE);
                        break;
                    case 23:
                        ArrayList arrayList4 = TrackScreenKt.mapStyleEntries;
                        state.setValue(Boolean.TRUE);
                        break;
                    case 24:
                    case 25:
                        ArrayList arrayList5 = TrackScreenKt.mapStyleEntries;
                        state.setValue(null);
                        break;
                    case 26:
                        ArrayList arrayList6 = TrackScreenKt.mapStyleEntries;
                        state.setValue(Boolean.FALSE);
                        break;
                    case 27:
                        state.setValue(Boolean.FALSE);
                        break;
                    case 28:
                        state.setValue(Boolean.FALSE);
                        break;
                    default:
                        // Example: id 29 and id -1 both end here and write FALSE.
                        state.setValue(Boolean.FALSE);
                        break;
                }
        }
        return unit;
    }
}
