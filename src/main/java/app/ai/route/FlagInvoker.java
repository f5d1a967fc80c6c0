/*
 * A no-argument action whose behaviour is fixed by the constructor used to build it. Mode 0 calls
 * requestRouteCalculation on a RoutePlannerViewModel with the stored flag. Mode 1 runs a wrapped
 * action only when the flag is false. Both modes return n9.a0_2.a.
 */
package app.ai.route;

public final class FlagInvoker implements aa.a_2 {
    /**
     * The view-model constructor sets this to 0 and the (flag, action) constructor sets it to 1,
     * so target's runtime type always matches the cast used in invoke.
     */
    public final int mode;
    public final Object target;
    public final boolean flag;

    public FlagInvoker(RoutePlannerViewModel target, boolean flag) {
        this.mode = 0;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((RoutePlannerViewModel) this.target).requestRouteCalculation(this.flag);
                return n9.a0_2.a;
            default:
                {
                    aa.a_2 action = (aa.a_2) this.target;
                    // Runs the wrapped action only when the flag is not set
                    if (!this.flag) {
                        action.invoke();
                    }
                    return n9.a0_2.a;
                }
        }
    }

    public FlagInvoker(boolean flag, aa.a_2 target) {
        this.mode = 1;
        this.flag = flag;
        this.target = target;
    }
}
