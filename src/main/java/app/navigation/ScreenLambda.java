/*
 * Captures a visibility flag, an ActionState, two more booleans and eight Function0 callbacks.
 * When invoked, it draws BuildProfileScreens.ShowActionSection with them, followed by the composer
 * and p0.d_2.a0(196609).
 */
package app.navigation;

import app.build.screen.BuildProfileScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final /* synthetic */ boolean visible;
    public final /* synthetic */ Function0 onDismiss;
    public final /* synthetic */ ActionState state;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ boolean loading;
    public final /* synthetic */ Function0 onConfirm;
    public final /* synthetic */ Function0 onCancel;
    public final /* synthetic */ Function0 onAction1;
    public final /* synthetic */ Function0 onAction2;
    public final /* synthetic */ Function0 onAction3;
    public final /* synthetic */ Function0 onAction4;
    public final /* synthetic */ Function0 onAction5;
    /**
     * Arguments are in call order, not grouped by type: onDismiss comes second and state third,
     * between visible and enabled. ShowActionSection takes the same order, so adding a callback
     * means placing it at the same position in the constructor, the fields and the call.
     */
    public /* synthetic */ ScreenLambda(boolean visible, Function0 onDismiss, ActionState state,
            boolean enabled, boolean loading, Function0 onConfirm, Function0 onCancel, Function0 onAction1,
            Function0 onAction2, Function0 onAction3, Function0 onAction4, Function0 onAction5, int flags) {
            this.visible = visible;
            this.onDismiss = onDismiss;
            this.state = state;
            this.enabled = enabled;
            this.loading = loading;
            this.onConfirm = onConfirm;
            this.onCancel = onCancel;
            this.onAction1 = onAction1;
            this.onAction2 = onAction2;
            this.onAction3 = onAction3;
            this.onAction4 = onAction4;
            this.onAction5 = onAction5;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        p0.p_2 composer = (p0.p_2) composerArg;
        ((Number) changedArg).intValue();
        // The composer is the thirteenth argument, after the five numbered action callbacks.
        // Because every captured field is final, each call on one instance passes identical
        // values.
        BuildProfileScreens.ShowActionSection(this.visible, this.onDismiss, this.state, 
                this.enabled, this.loading, this.onConfirm, this.onCancel, this.onAction1,
                this.onAction2, this.onAction3, this.onAction4, this.onAction5, composer,
                p0.d_2.a0(196609));
        return Unit.INSTANCE;
    }
}
