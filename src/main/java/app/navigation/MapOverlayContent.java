/*
 * Emits a composable container whose border, colors and slot contents depend on the stored flags
 * and callbacks; Compose calls it with a composer and a changed bitmask. When it runs, it picks a
 * modifier from the selected flag and resolves a five-slot color set against theme defaults. It
 * then passes the leading slot to ButtonSlotContent and the other callbacks and flags to
 * TopBarContent, all through l0.w_2.b.
 */
package app.navigation;

import i1.y_2;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import l0.ua_2;
import l0.va_2;

public final class MapOverlayContent implements Function2 {
    public final boolean selected;

    public final boolean enabled;

    public final Function0 leadingContent;

    public final Function0 onClick;

    public final Function0 onDismiss;

    public final Function0 onLongClick;

    public final ActionState shape;

    public final Function0 supportingContent;

    public final Function0 trailingContent;

    public final boolean expanded;

    @Override
    public final Object invoke(Object l, Object obj) {
        p0.p_2 $composer = (p0.p_2) l;
        // Content is emitted unless the low two bits of the changed value equal 2 and D() returns
        // true; in that case R() is called instead.
        if ((((Number) obj).intValue() & 3) != 2 || !$composer.D()) {
            $composer.W(-446686790);
            boolean selected = this.selected;
            w.w0_2 modifierScope;
            // When selected, a w.h0_2 is built from the theme value g with sides set to w.c_2.g
            // plus bit 0x10; otherwise a plain w.x_2 is used.
            if (selected) {
                float a = va_2.a;
                WeakHashMap v = w.x0_2.v;
                w.a_2 g = w.b_2.e($composer).g;
                int sides = w.c_2.g | 0x10;
                modifierScope = new w.h0_2(g, sides);
            } else {
                modifierScope = new w.x_2();
            }
            $composer.q(false);
            float b = va_2.a;
            long containerColor = selected ? y_2.b : y_2.f;
            long contentColor = y_2.c;
            long scrolledColor = y_2.g;
            ua_2 defaults = va_2.a((l0.q1_2) $composer.l(l0.t1_2.a));
            // A value of 16 means the color is unspecified and falls back to the default
            long first = containerColor == 16L ? defaults.a : containerColor;
            long second = scrolledColor == 16L ? defaults.b : scrolledColor;
            long third = contentColor != 16L ? contentColor : defaults.c;
            long fourth = contentColor != 16L ? contentColor : defaults.d;
            long fifth = contentColor == 16L ? defaults.e : contentColor;
            ua_2 colors = new ua_2(first, second, third, fourth, fifth);
            l0.w_2.b(ComposableSingletons.lambda16, null, x0.f_2.b(942461273, new ButtonSlotContent(this.leadingContent, 0), $composer), x0.f_2.b(760963714, new TopBarContent(this.shape, this.enabled, this.trailingContent, this.selected, this.onClick, this.onLongClick, this.supportingContent, this.onDismiss, this.expanded), $composer), 0.0f, modifierScope, colors, $composer, 3462, 146);
        } else {
            $composer.R();
        }
        return Unit.INSTANCE;
    }

    /**
     * Parameters arrive in a different order from the field declarations, so callers must pass
     * them in this constructor's order.
     */
    public MapOverlayContent(boolean z, Function0 function0, ActionState actionState, boolean z2, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, boolean z3) {
        this.selected = z;
        this.leadingContent = function0;
        this.shape = actionState;
        this.enabled = z2;
        this.trailingContent = function02;
        this.onClick = function03;
        this.onLongClick = function04;
        this.supportingContent = function05;
        this.onDismiss = function06;
        this.expanded = z3;
    }
}
