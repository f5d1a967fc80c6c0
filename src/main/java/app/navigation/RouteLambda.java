/*
 * A Function2 wrapper that renders AppUtils.showApproachDialog with a double, a travel mode, a
 * dismiss flag, two Function1 callbacks, a Function0 and a panel state, all captured at
 * construction.
 */
package app.navigation;

import androidx.compose.runtime.Composer;

import app.core.AppUtils;
import app.routing2.TravelMode;
import app.runtime.ComposeRuntime;
import app.ui.PanelState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RouteLambda implements Function2 {
    public final double paramA;
    public final TravelMode paramB;
    public final boolean dismissOnClickOutside;
    public final Function1 onChange;
    /**
     * The field names do not match their contents: dismissOnBackPress holds the second Function1,
     * include holds the Function0 and close holds the panel state. All of them are passed on in
     * constructor order.
     */
    public final Function1 dismissOnBackPress;
    public final Function0 include;
    public final PanelState close;

    /**
     * The position argument is ignored.
     */
    public RouteLambda(double paramA, TravelMode travelMode, boolean dismissOnClickOutside, Function1 onChange, Function1 include2, Function0 include, PanelState modifier, int position) {
        this.paramA = paramA;
        this.paramB = travelMode;
        this.dismissOnClickOutside = dismissOnClickOutside;
        this.onChange = onChange;
        this.dismissOnBackPress = include2;
        this.include = include;
        this.close = modifier;
    }

    @Override
    public final Object invoke(Object onDismissRequest, Object currentZoom) {
        Composer dismissOnBackPress = (Composer) onDismissRequest;
        ((Number) currentZoom).intValue();
        int hashmapToList = ComposeRuntime.updateChangedFlags(196609);
        AppUtils.showApproachDialog(this.paramA, this.paramB, this.dismissOnClickOutside, this.onChange, this.dismissOnBackPress, this.include, this.close, dismissOnBackPress, hashmapToList);
        return Unit.INSTANCE;
    }
}
