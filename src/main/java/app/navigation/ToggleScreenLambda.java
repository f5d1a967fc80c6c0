/*
 * Adapts a composable call into a Function2: invoke passes the stored flag and both callbacks to
 * NavHudComponents.OptionsRow when type is 0, and to AiRoutePanels.showConfirmSheet for any other
 * type.
 */
package app.navigation;

import app.ai.route.AiRoutePanels;
import app.runtime.ComposeRuntime;
import app.runtime.Composer;
import base.Unit;
import functions.Function0;
import functions.Function2;

public final class ToggleScreenLambda implements Function2 {

    public final int type;
    /**
     * Passed as the first argument to whichever composable runs.
     */
    public final boolean controlsVisible;
    public final Function0 onToggleClick;
    public final Function0 overlayContent;

    public ToggleScreenLambda(boolean z, Function0 function0, Function0 function02, int i, int i2) {
        this.type = i2;
        this.controlsVisible = z;
        this.onToggleClick = function0;
        this.overlayContent = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        boolean z = this.controlsVisible;
        switch (this.type) {
            case 0:
                // Both paths derive the changed flags from the constant 1 through
                // ComposeRuntime.updateChangedFlags, not from the incoming obj2.
                int i = ComposeRuntime.updateChangedFlags(1);
                NavHudComponents.OptionsRow(z, this.onToggleClick, this.overlayContent, composer, i);
                break;
            default:
                int i2 = ComposeRuntime.updateChangedFlags(1);
                AiRoutePanels.showConfirmSheet(z, this.onToggleClick, this.overlayContent, composer, i2);
                break;
        }
        return Unit.INSTANCE;
    }
}
