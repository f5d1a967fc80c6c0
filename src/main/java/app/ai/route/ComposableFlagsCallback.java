/*
 * Two-argument callback that redraws the POI status panel from captured values. invoke casts its
 * first argument to the composer and forwards state, id, both booleans and startFlags to
 * AiRoutePanels.showPoiStatus.
 */
package app.ai.route;

import functions.Function2;
import n9.Unit;

public final class ComposableFlagsCallback implements Function2 {
    public final AiAppliedInfo state;
    public final int id;
    public final boolean visible;
    public final boolean active;
    public final int startFlags;
    public final int endFlags;

    public ComposableFlagsCallback(AiAppliedInfo aiAppliedInfo, int i, boolean z, boolean z2, int i2, int i3) {
        this.state = aiAppliedInfo;
        this.id = i;
        this.visible = z;
        this.active = z2;
        this.startFlags = i2;
        this.endFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p0.p_2 composer = (p0.p_2) obj;
        ((Number) obj2).intValue();
        // endFlags is ORed with 1 before going through p0.d_2.a0, so its lowest bit is always set;
        // for example, 4 becomes 5.
        AiRoutePanels.showPoiStatus(this.state, this.id, this.visible, this.active, this.startFlags, composer, p0.d_2.a0(this.endFlags | 1));
        return Unit.a;
    }
}
