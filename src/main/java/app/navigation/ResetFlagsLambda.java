/*
 * A zero-argument callback that resets two p0.v0_2 state holders in a way picked by kind.
 */
package app.navigation;

public final class ResetFlagsLambda implements aa.a_2 {

    public final int kind;
    public final p0.v0_2 flagState;
    public final p0.v0_2 otherState;

    public ResetFlagsLambda(p0.v0_2 flagState, p0.v0_2 otherState, int kind) {
        this.kind = kind;
        this.flagState = flagState;
        this.otherState = otherState;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 sets otherState to false only while flagState is false; when flagState is
                // true nothing changes.
                if (!((Boolean) flagState.getValue()).booleanValue()) {
                    otherState.setValue(Boolean.FALSE);
                    return n9.a0_2.a;
                }
                return n9.a0_2.a;

            // Kind 1 and every other kind behave the same: flagState becomes false and otherState
            // null.
            case 1:
                flagState.setValue(Boolean.FALSE);
                otherState.setValue(null);
                return n9.a0_2.a;

            default:
                flagState.setValue(Boolean.FALSE);
                otherState.setValue(null);
                return n9.a0_2.a;
        }
    }
}
