/*
 * Calls one of three composables again with a composer and the saved changed flags, chosen by
 * kind: OffRouteWarning for 0, drawCenterMarker for 1 and AddBikeDialog for any other value.
 */
package app.navigation;

import app.garage.GarageScreens;
import app.map.MapScreenAnnotationState;
import app.map.RouteOverlay;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeAction implements Function2 {
    public final Object target;

    public final Object action;

    public final int changed;

    public final int kind;

    @Override
    public final Object invoke(Object l, Object obj) {
        switch (this.kind) {
            case 0:
                ((Integer) obj).intValue();
                // The saved changed value is passed with bit 1 set, through p0.d_2.a0, as the
                // final argument of each call.
                FollowScreenKt.OffRouteWarning((NavigatingState) this.target, (Function0) this.action, (p0.p_2) l, p0.d_2.a0(this.changed | 1));
                break;
            case 1:
                ((Integer) obj).intValue();
                RouteOverlay.drawCenterMarker((MapScreenAnnotationState) this.target, (n9.k_2) this.action, (p0.p_2) l, p0.d_2.a0(this.changed | 1));
                break;
            default:
                ((Integer) obj).intValue();
                GarageScreens.AddBikeDialog((Function0) this.action, (aa.h) this.target, (p0.p_2) l, p0.d_2.a0(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The arguments come in the order target, changed, kind, action; the second constructor takes
     * the callback first and always sets kind 2.
     */
    public RecomposeAction(Object target, int changed, int kind, Object obj) {
        this.kind = kind;
        this.target = target;
        this.action = obj;
        this.changed = changed;
    }

    public RecomposeAction(Function0 function0, aa.h target, int i) {
        this.kind = 2;
        this.action = function0;
        this.target = target;
        this.changed = i;
    }
}
