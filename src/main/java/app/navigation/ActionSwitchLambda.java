/*
 * Two-argument callback that treats its first argument as the composer and forwards the stored
 * action to one of six rendering functions, picked by the kind fixed at construction.
 */
package app.navigation;

public final class ActionSwitchLambda implements aa.e_2 {
    /**
     * Kinds 0 to 4 each select a dedicated target. Any other value, including a negative one,
     * falls to the default branch, which calls j0.b_2.h.
     */
    public final int kind;
    public final aa.a_2 action;

    public ActionSwitchLambda(int flags, int kind, aa.a_2 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        // A first argument of any other type throws ClassCastException before a branch runs.
        p0.p_2 composer = (p0.p_2) o;
        switch (kind) {
            case 0:
                {
                    int changed = p0.d_2.a0(1);
                    q5.a_2.J(action, composer, changed);
                    break;
                }
            case 1:
                {
                    int changed = p0.d_2.a0(1);
                    NavHudComponents.HudIconButton(action, composer, changed);
                    break;
                }
            case 2:
                {
                    int changed = p0.d_2.a0(1);
                    h7.d1_2.o(action, composer, changed);
                    break;
                }
            case 3:
                {
                    int changed = p0.d_2.a0(1);
                    h7.d1_2.i(action, composer, changed);
                    break;
                }
            case 4:
                {
                    int changed = p0.d_2.a0(1);
                    a.a_2.b(action, composer, changed);
                    break;
                }
            default:
                {
                    int changed = p0.d_2.a0(1);
                    j0.b_2.h(action, composer, changed);
                    break;
                }
        }
        // Every branch ends here, so the result is the same shared object whichever kind ran.
        return n9.a0_2.a;
    }
}
