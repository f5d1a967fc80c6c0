/*
 * Binds a fixed double to a one-argument callback so it can be used where a no-argument action is
 * expected; each invoke boxes the value, passes it on and returns n9.a0_2.a.
 */
package app.search;

public final class ValueDispatchAction implements aa.a_2 {
    public final aa.c_2 callback;
    public final double value;

    public ValueDispatchAction(aa.c_2 callback, double value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(Double.valueOf(this.value));
        return n9.a0_2.a;
    }
}
