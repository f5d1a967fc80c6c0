/*
 * Draws an icon with its label at a fixed size of 20 through r4_2.b. When enabled, the icon is
 * tinted with the captured color; otherwise the tint is y_2.b(0.7f, y_2.c), whatever color was
 * captured.
 */
package app.navigation;

import i1.y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import l0.r4_2;

public final class ColoredTextLambda implements Function2 {
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ long color;
    public final /* synthetic */ o1.f_2 icon;
    public final /* synthetic */ String label;

    public /* synthetic */ ColoredTextLambda(boolean enabled, long color, o1.f_2 icon, String label) {
        this.enabled = enabled;
        this.color = color;
        this.icon = icon;
        this.label = label;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        p0.p_2 composer = (p0.p_2) composerArg;
        // Draws when the low two bits of changedArg are not 2, or when composer.D() returns false.
        // Only a value such as 2, together with D() returning true, takes the composer.R() branch
        // and draws nothing.
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.D()) {
            long tint = enabled ? color : y_2.b(0.7f, y_2.c);
            b1.o_2 modifier = androidx.compose.foundation.layout.c_2.n(b1.l_2.a, 20);
            r4_2.b(icon, this.label, modifier, tint, composer, 384, 0);
        } else {
            composer.R();
        }
        return Unit.INSTANCE;
    }
}
