/*
 * Adapts two composable calls to a Function2 that takes a Composer and an int. Case 0 renders a
 * status card and case 1 renders the follow panel, each with the arguments captured at
 * construction. The incoming int is unboxed but not used, and the flags passed on come from
 * updateChangedFlags applied to a constant for each case.
 */
package app.navigation;

import androidx.compose.runtime.Composer;

import app.core.AppUtils;
import app.input.lambda.Modifier2;
import app.runtime.ComposeRuntime;
import app.ui.graphics.VectorIcon;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
    public final int caseIndex;
    public final Object instance;
    public final boolean flag;
    public final Function0 onClick;
    /**
     * onRefresh and onPrevious hold different types in each case: the label and icon in case 0,
     * onStart and onRetry in case 1.
     */
    public final Object onPrevious;
    public final Object onRefresh;
    public final Modifier2 state;

    @Override
    public final Object invoke(Object onRetry, Object onCancel) {
        Unit unit = Unit.INSTANCE;
        int index = this.caseIndex;
        Object primaryLabel = this.onRefresh;
        Object secondaryLabel = this.onPrevious;
        switch (index) {
            case 0:
                String message = (String) this.instance;
                String info1 = (String) primaryLabel;
                VectorIcon info2 = (VectorIcon) secondaryLabel;
                Composer composer = (Composer) onRetry;
                ((Number) onCancel).intValue();
                int flowColor = ComposeRuntime.updateChangedFlags(24577);
                AppUtils.showStatusCard(message, info1, info2, this.flag, this.onClick, this.state, composer, flowColor);
                return unit;
            default:
                NavigatingState router = (NavigatingState) this.instance;
                Function0 onStart = (Function0) primaryLabel;
                Function0 onRetry2 = (Function0) secondaryLabel;
                Composer composer2 = (Composer) onRetry;
                ((Number) onCancel).intValue();
                int cancel = ComposeRuntime.updateChangedFlags(9);
                FollowScreenKt.FollowPanel(router, this.flag, this.onClick, onStart, onRetry2, this.state, composer2, cancel);
                return unit;
        }
    }

    /**
     * Builds case 1, and the trailing int is ignored.
     */
    public DispatchLambda(NavigatingState router, boolean flag, Function0 onClick, Function0 onStart,
            Function0 onRetry, Modifier2 state, int unused) {
        this.caseIndex = 1;
        this.instance = router;
        this.flag = flag;
        this.onClick = onClick;
        this.onRefresh = onStart;
        this.onPrevious = onRetry;
        this.state = state;
    }

    /**
     * Builds case 0, and the trailing int is ignored.
     */
    public DispatchLambda(String message, String displayLabel, VectorIcon icon, boolean allowRecenter,
            Function0 onClick, Modifier2 state, int unused) {
        this.caseIndex = 0;
        this.instance = message;
        this.onRefresh = displayLabel;
        this.onPrevious = icon;
        this.flag = allowRecenter;
        this.onClick = onClick;
        this.state = state;
    }
}
