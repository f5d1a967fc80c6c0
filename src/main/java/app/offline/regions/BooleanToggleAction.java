/*
 * Writes a Boolean into one state holder supplied at construction, with actionId choosing the
 * value: id 0 flips the current value and every other id stores a fixed TRUE or FALSE.
 * PackListContent remembers an id-0 instance to flip its expanded state.
 */
package app.offline.regions;

import n9.a0_2;

import app.runtime.v0_2;

public final class BooleanToggleAction implements aa.a_2 {
    public final int actionId;
    public final v0_2 flag;

    /**
     * The state comes first and the id second, the reverse of the field order.
     */
    public BooleanToggleAction(v0_2 mutableState, int i) {
        this.actionId = i;
        this.flag = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                // Toggle the current value
                this.flag.setValue(Boolean.valueOf(!((Boolean) this.flag.getValue()).booleanValue()));
                break;
            case 1:
                this.flag.setValue(Boolean.FALSE);
                break;
            case 2:
                this.flag.setValue(Boolean.TRUE);
                break;
            case 3:
                this.flag.setValue(Boolean.FALSE);
                break;
            case 4:
                this.flag.setValue(Boolean.TRUE);
                break;
            case 5:
                this.flag.setValue(Boolean.TRUE);
                break;
            case 6:
                this.flag.setValue(Boolean.FALSE);
                break;
            case 7:
                this.flag.setValue(Boolean.FALSE);
                break;
            case 8:
                this.flag.setValue(Boolean.FALSE);
                break;
            case 9:
                this.flag.setValue(Boolean.TRUE);
                break;
            case 10:
                this.flag.setValue(Boolean.TRUE);
                break;
            case 11:
                this.flag.setValue(Boolean.FALSE);
                break;
            // Ids 2, 4, 5, 9 and 10 store TRUE; ids 1, 3, 6, 7, 8 and 11 store FALSE, and so does
            // any id outside 0 to 11, negatives included.
            default:
                this.flag.setValue(Boolean.FALSE);
                break;
        }
        return a0_2.a;
    }
}
