/*
 * A Function2 wrapper that calls NavHudComponents.NavSettingsPanel again with sixteen captured
 * arguments in constructor order and two flag words. Each call ignores the incoming int, sets the
 * low bit of flagsA before passing it through updateChangedFlags, and passes flagsB through
 * unchanged.
 */
package app.navigation;

import androidx.compose.runtime.Composer;

import app.input.lambda.Modifier2;
import app.routing2.TravelMode;
import app.runtime.ComposeRuntime;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WrapperLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onRefresh;
    public final TravelMode route;
    public final Function0 onStart;
    public final boolean active;
    public final Function0 onPrevious;
    public final boolean visible;
    public final Function0 onClick;
    public final Modifier2 state;
    public final boolean expanded;
    public final Function0 onToggle;
    public final boolean loading;
    public final Function0 onRetry;
    public final boolean locked;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    /**
     * The caller's two flag words, forwarded on each invoke.
     */
    public final int flagsA;
    public final int flagsB;

    public WrapperLambda(boolean enabled, Function0 onRefresh, TravelMode travelMode, Function0 onPrevious, boolean active,
            Function0 onStart, boolean visible, Function0 onClick, Modifier2 state, boolean expanded,
            Function0 onToggle, boolean loading, Function0 onRetry, boolean locked, Function0 onCancel,
            Function0 onConfirm, int flagsA, int flagsB) {
        this.enabled = enabled;
        this.onRefresh = onRefresh;
        this.route = travelMode;
        this.onPrevious = onPrevious;
        this.active = active;
        this.onStart = onStart;
        this.visible = visible;
        this.onClick = onClick;
        this.state = state;
        this.expanded = expanded;
        this.onToggle = onToggle;
        this.loading = loading;
        this.onRetry = onRetry;
        this.locked = locked;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object onRetry, Object onCancel) {
        Composer onConfirm = (Composer) onRetry;
        ((Number) onCancel).intValue();
        // Only flagsA has bit value 1 forced on; flagsB is forwarded without it.
        int locked = ComposeRuntime.updateChangedFlags(this.flagsA | 1);
        int route = ComposeRuntime.updateChangedFlags(this.flagsB);
        NavHudComponents.NavSettingsPanel(this.enabled, this.onRefresh, this.route, this.onPrevious, this.active, this.onStart, this.visible, this.onClick, this.state, this.expanded, this.onToggle, this.loading, this.onRetry, this.locked, this.onCancel, this.onConfirm, onConfirm, locked, route);
        return Unit.INSTANCE;
    }
}
