/*
 * Two-argument function that casts its first argument to the composer, draws one of two
 * composables with the same pair of stored callbacks, and returns Unit; the second argument is
 * ignored.
 */
package app.garage;

import app.map3.RouteUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {

    public final int variant;

    public final Function0 onPrimary;

    public final Function0 onSecondary;

    public ActionLambda(Function0 onPrimary, Function0 onSecondary, int changed, int variant) {
        this.variant = variant;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        p0.p_2 composer = (p0.p_2) o;
        // Only variant 0 picks the garage top bar; every other value, negatives included, falls to
        // the action buttons, and each path passes its own constant through p0.d_2.a0.
        switch (variant) {
            case 0: {
                int changedFlags = p0.d_2.a0(49);
                GarageScreens.GarageTopBar(this.onPrimary, this.onSecondary, composer, changedFlags);
                break;
            }
            default: {
                int changedFlags = p0.d_2.a0(1);
                RouteUtils.actionButtons(this.onPrimary, this.onSecondary, composer, changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
