/*
 * Two-argument callback shared by three screens: kind 0 draws the AI route quick actions, kind 1
 * the map mode selector, and any other kind wraps content in AppTheme. Each branch casts the first
 * argument to the composer.
 */
package app.ai.route;

import app.map3.MapScreens;
import app.theme.AppThemeKt;
import functions.Function1;
import functions.Function2;
import n9.Function;
import n9.Unit;

public final class ScreenCallback implements Function2 {
    public final int kind;
    public final int id;
    public final boolean enabled;
    /**
     * The field is typed loosely because branches cast it differently: Function1 for kinds 0 and
     * 1, x0.a_2 otherwise. A kind that does not match its callback fails with ClassCastException.
     */
    public final Function callback;

    /**
     * This constructor always sets kind to 0, so objects built with it take the quick-actions
     * branch.
     */
    public ScreenCallback(int i, boolean z, Function1 function1, int i2) {
        this.kind = 0;
        this.id = i;
        this.enabled = z;
        this.callback = function1;
    }

    public ScreenCallback(boolean z, Function function, int i, int i2) {
        this.kind = i2;
        this.enabled = z;
        this.callback = function;
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                p0.p_2 composer = (p0.p_2) obj;
                ((Number) obj2).intValue();
                AiRoutePanels.showQuickActions(this.id, this.enabled, (Function1) this.callback, composer, p0.d_2.a0(1));
                return Unit.a;
            case 1:
                p0.p_2 composer2 = (p0.p_2) obj;
                ((Number) obj2).intValue();
                MapScreens.MapModeSelector(this.enabled, (Function1) this.callback, composer2, p0.d_2.a0(this.id | 1));
                return Unit.a;
            default:
                p0.p_2 composer3 = (p0.p_2) obj;
                ((Number) obj2).intValue();
                AppThemeKt.AppTheme(this.enabled, (x0.a_2) this.callback, composer3, p0.d_2.a0(this.id | 1));
                return Unit.a;
        }
    }
}
