/*
 * Map library callback that sets a boolean state to false and passes false to an optional
 * callback.
 */
package app.map;

public final class WindToggleListener implements org.maplibre.android.maps.s_2 {

    public final p0.v0_2 state;

    public final aa.c_2 onChange;

    public WindToggleListener(p0.v0_2 state, aa.c_2 onChange) {
        this.state = state;
        this.onChange = onChange;
    }

    @Override
    public final void a(int i) {
        // Only reason code 1 switches the state off and reports it
        if (i == 1) {
            Boolean bool = Boolean.FALSE;
            // The state changes before onChange runs, so the callback already sees false; a null
            // onChange is skipped.
            this.state.setValue(bool);
            aa.c_2 function1 = this.onChange;
            if (function1 != null) {
                function1.invoke(bool);
            }
        }
    }
}
