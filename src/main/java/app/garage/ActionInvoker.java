/*
 * Draws one of two status rows on demand. invoke casts its composer argument and branches on the
 * mode fixed at construction: mode 0 calls GarageScreens.SyncStatusRow, and any other mode calls
 * TrackScreenKt.TrackHeader. Both receive the same state and the same two actions.
 */
package app.garage;

import app.lang.Unit;
import app.model.TextSizeHolder;
import app.route.TrackScreenKt;
import app.runtime.ComposeRuntime;
import app.runtime.Composer;
import functions.Function0;
import functions.Function2;

public final class ActionInvoker implements Function2 {
    public final TextSizeHolder state;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final int mode;

    public ActionInvoker(TextSizeHolder state, Function0 primaryAction, Function0 secondaryAction, int flags, int mode) {
        this.mode = mode;
        this.state = state;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int selectedMode = mode;
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        // The Integer cast above only checks the type of the changed argument. A non-Integer
        // throws ClassCastException, and the value is otherwise unused, because each branch
        // computes its flags with updateChangedFlags(1).
        switch (selectedMode) {
            case 0:
                {
                    int updatedFlags = ComposeRuntime.updateChangedFlags(1);
                    GarageScreens.SyncStatusRow(state, this.primaryAction, secondaryAction, composer, updatedFlags);
                    break;
                }
            default:
                {
                    int updatedFlags = ComposeRuntime.updateChangedFlags(1);
                    TrackScreenKt.TrackHeader(state, this.primaryAction, secondaryAction, composer, updatedFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
