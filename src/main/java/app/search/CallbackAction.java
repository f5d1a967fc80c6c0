/*
 * Runs one of two behaviours chosen by variant. Variants 0 and 1 both pass value, boxed as an
 * Integer, to target. Any other variant treats target as a RideViewModel and sets its
 * selectedIndex to value.
 */
package app.search;

import app.garage.RideViewModel;

public final class CallbackAction implements aa.a_2 {
    public final int variant;
    public final int value;
    public final Object target;

    public CallbackAction(Object target, int value, int variant) {
        this.variant = variant;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // The expected type of target depends on variant. A mismatched pair fails with
        // ClassCastException only when invoke runs, not at construction.
        switch (this.variant) {
            case 0:
                ((aa.c_2) this.target).invoke(Integer.valueOf(this.value));
                break;
            case 1:
                ((aa.c_2) this.target).invoke(Integer.valueOf(this.value));
                break;
            default:
                pa.s0_2 selectedIndex = ((RideViewModel) this.target).selectedIndex;
                Integer integer = Integer.valueOf(this.value);
                selectedIndex.getClass();
                selectedIndex.k(null, integer);
                break;
        }
        return n9.a0_2.a;
    }
}
