/*
 * Two-argument callback holding a double amount and a payload, with a kind fixed by the
 * constructor used; invoke() casts the payload to match that kind and renders either
 * BuildProfileScreens.ValueBadge or TracksUiKt.distanceLabel with the composer taken from the
 * first argument.
 */
package app.navigation;

import app.build.screen.BuildProfileScreens;
import app.ui.compose.TracksUiKt;

public final class FollowActionLambda implements aa.e_2 {
    public final int kind;
    public final Object payload;
    public final double amount;

    /**
     * Sets kind 0, so payload must be a b1.o_2 modifier for ValueBadge; the int parameter is not
     * stored.
     */
    public FollowActionLambda(double amount, b1.o_2 payload, int i) {
        this.kind = 0;
        this.amount = amount;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                b1.o_2 modifier = (b1.o_2) this.payload;
                p0.p_2 _this = (p0.p_2) obj;
                ((Integer) obj2).getClass();
                int key = p0.d_2.a0(49);
                BuildProfileScreens.ValueBadge(this.amount, modifier, _this, key);
                return n9.a0_2.a;
            default:
                String label = (String) this.payload;
                p0.p_2 _this2 = (p0.p_2) obj;
                ((Integer) obj2).getClass();
                int key2 = p0.d_2.a0(1);
                TracksUiKt.distanceLabel(label, this.amount, _this2, key2);
                return n9.a0_2.a;
        }
    }

    /**
     * Sets kind 1, so payload is the label string for distanceLabel; the int parameter is ignored
     * here too.
     */
    public FollowActionLambda(double amount, int i, String label) {
        this.kind = 1;
        this.payload = label;
        this.amount = amount;
    }
}
