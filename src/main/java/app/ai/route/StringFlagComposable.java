/*
 * Two-argument callback that draws a text chip: kind 0 calls AiRoutePanels.showChip, and any other
 * kind calls MapScreens.MapModeChip, both with the stored text, enabled flag and onClick.
 */
package app.ai.route;

import app.map3.MapScreens;
import functions.Function0;
import functions.Function2;
import n9.Unit;

public final class StringFlagComposable implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final int flags;
    public final Function0 onClick;
    public final String text;

    /**
     * The trailing int selects the branch, and the int before it is kept as flags.
     */
    public StringFlagComposable(String str, boolean z, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.text = str;
        this.enabled = z;
        this.onClick = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                p0.p_2 composer = (p0.p_2) obj;
                ((Number) obj2).intValue();
                // flags is ORed with 1 before p0.d_2.a0, so the lowest bit is set whatever value
                // was captured; for example, flags 4 becomes 5.
                int a0 = p0.d_2.a0(this.flags | 1);
                AiRoutePanels.showChip(this.text, this.enabled, this.onClick, composer, a0);
                return Unit.a;
            default:
                p0.p_2 composer2 = (p0.p_2) obj;
                ((Number) obj2).intValue();
                int a02 = p0.d_2.a0(this.flags | 1);
                MapScreens.MapModeChip(this.text, this.enabled, this.onClick, composer2, a02);
                return Unit.a;
        }
    }
}
