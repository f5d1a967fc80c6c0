/*
 * Two-argument callback that renders the loading panel: invoke casts its first argument to the
 * composer and calls AiRoutePanels.showLoading with the stored flag.
 */
package app.ai.route;

import functions.Function2;
import n9.Unit;

public final class BooleanComposable implements Function2 {
    public final boolean enabled;

    public BooleanComposable(int i, boolean z) {
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p0.p_2 composer = (p0.p_2) obj;
        ((Number) obj2).intValue();
        AiRoutePanels.showLoading(p0.d_2.a0(1), composer, this.enabled);
        return Unit.a;
    }
}
