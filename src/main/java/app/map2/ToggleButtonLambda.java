/*
 * Button body with two variants. Both kinds pass content as the click callback and enable the
 * button only when the enabled field is false. Both take colors from l0.c0_2.g using a value read
 * through the composer. Kind 0 passes SemanticsActionValue.Checked and every other kind passes
 * Unchecked.
 */
package app.map2;

public final class ToggleButtonLambda implements aa.e_2 {
    public final int kind;
    public final aa.a_2 content;
    public final boolean enabled;

    /**
     * content is cast to aa.a_2 when invoked, and enabled is inverted before it becomes the
     * button's enabled state.
     */
    public ToggleButtonLambda(int kind, aa.a_2 content, boolean enabled) {
        this.kind = kind;
        this.content = content;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l0.b0_2 buttonColors;
        Object onClick = this.content;
        int kind = this.kind;
        n9.a0_2 unit = n9.a0_2.a;
        boolean isEnabled = this.enabled;
        switch (kind) {
            case 0:
                p0.p_2 composerImpl = (p0.p_2) composerArg;
                // Returns early when the low two bits of changed equal 2 and D() is true, as
                // MapIconLambda does.
                if ((((Number) changedArg).intValue() & 3) == 2 && composerImpl.D()) {
                    composerImpl.R();
                    return unit;
                }
                // Inverted, so enabled true gives a disabled button and false gives an enabled
                // one.
                boolean buttonEnabled = !isEnabled;
                w.k0_2 defaultValue = l0.c0_2.a;
                // Passes field j of the object that the composer returns for l0.t1_2.a; 0L and 13
                // are passed as given.
                buttonColors = l0.c0_2.g(0L, ((l0.q1_2) composerImpl.l(l0.t1_2.a)).j, composerImpl, 13);
                l0.u6_2.k((aa.a_2) onClick, null, buttonEnabled, null, buttonColors, null, SemanticsActionValue.Checked, composerImpl, 805306368, 490);
                return unit;
            default:
                p0.p_2 composerImpl2 = (p0.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composerImpl2.D()) {
                    composerImpl2.R();
                    return unit;
                }
                boolean buttonEnabled2 = !isEnabled;
                w.k0_2 defaultValue2 = l0.c0_2.a;
                buttonColors = l0.c0_2.g(0L, ((l0.q1_2) composerImpl2.l(l0.t1_2.a)).j, composerImpl2, 13);
                // Only the SemanticsActionValue differs from kind 0.
                l0.u6_2.k((aa.a_2) onClick, null, buttonEnabled2, null, buttonColors, null, SemanticsActionValue.Unchecked, composerImpl2, 805306368, 490);
                return unit;
        }
    }
}
