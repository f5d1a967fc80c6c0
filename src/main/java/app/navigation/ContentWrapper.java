/*
 * Adapts NavHudComponents.ToggleRow to a two-argument callback by storing its five arguments
 * together with a flags value. When invoked, it passes the stored values, the composer and the
 * adjusted flags through to ToggleRow.
 */
package app.navigation;

import functions.Function0;
import functions.Function2;
import n9.Unit;

public final class ContentWrapper implements Function2 {
    public final o1.f_2 modifier;
    public final String text;
    public final boolean enabled;
    public final long timeout;
    public final Function0 onClick;
    public final int flags;

    public ContentWrapper(o1.f_2 modifier, String text, boolean enabled, long timeout, Function0 onClick, int flags) {
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.timeout = timeout;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        p0.p_2 composer = (p0.p_2) first;
        ((Integer) second).intValue();
        // Bit 0 is always set before the flags go through p0.d_2.a0; for example, flags 4 become
        // 5.
        int m = p0.d_2.a0(this.flags | 1);
        NavHudComponents.ToggleRow(this.modifier, this.text, this.enabled, this.timeout, this.onClick, composer, m);
        return Unit.a;
    }
}
