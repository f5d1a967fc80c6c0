/*
 * Composable lambda that passes BearingMath.icon() to r4_2.b, tinted with activeColor while the
 * enabled state holds true and with inactiveColor otherwise.
 */
package search;

import app.map3.BearingMath;

import l0.r4_2;

import n9.a0_2;

import app.runtime.p_2;
import app.runtime.v0_2;

public final class ToggleColorComposable implements aa.e_2 {
    public final long activeColor;
    public final long inactiveColor;
    public final v0_2 enabled;

    public ToggleColorComposable(long j, long j2, v0_2 mutableState) {
        this.activeColor = j;
        this.inactiveColor = j2;
        this.enabled = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        // The body runs unless the low two bits of the second argument equal 2 and composer.D()
        // returns true; in that case composer.R() is called instead.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.D()) {
            r4_2.b(BearingMath.icon(), null, null, ((Boolean) this.enabled.getValue()).booleanValue() ? this.activeColor : this.inactiveColor, composer, 48, 4);
        } else {
            composer.R();
        }
        return a0_2.a;
    }
}
