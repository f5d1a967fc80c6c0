/*
 * Two-way composable lambda that renders the stored spacing value through either
 * NavHudComponents.valueText or FollowScreenKt.amountText, using the composer it is called with.
 */
package app.navigation;

import app.core.Unit;
import app.runtime.ComposeRuntime;
import app.runtime.Composer;
import functions.Function2;

public final class ContentLambda implements Function2 {
    public final int mode;
    public final double spacing;

    public ContentLambda(double d, int i, int i2) {
        this.mode = i2;
        this.spacing = d;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer $composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // A mode of 0 selects valueText and any other value selects amountText. The second
        // argument must be an Integer, or the cast above throws.
        switch (mode) {
            case 0:
                NavHudComponents.valueText(this.spacing, $composer, ComposeRuntime.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                int i = ComposeRuntime.updateChangedFlags(1);
                FollowScreenKt.amountText(this.spacing, $composer, i);
                return Unit.INSTANCE;
        }
    }
}
