/*
 * Forwards the composer, with the captured items, modifier, enabled flag and click callback, to
 * BearingMath.RouteCardContent.
 */
package app.route;

import java.util.List;

import androidx.compose.runtime.Composer;
import app.map3.BearingMath;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RouteCardContent implements Function2 {
    public final List items;
    public final b1.o_2 modifier;
    public final boolean enabled;
    public final Function1 onClick;
    public final int flags;
    public final int changed;

    public RouteCardContent(List items, b1.o_2 modifier, boolean enabled, Function1 onClick, int flags, int changed) {
        this.items = items;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object intParam) {
        Composer composerLocal = (Composer) composer;
        ((Integer) intParam).getClass();
        // The preceding cast only type-checks the integer argument and otherwise ignores it. flags
        // gets bit 0 set before p0.d_2.a0, so 0 becomes 1, while changed is passed on as captured.
        int isRunning = p0.d_2.a0(flags | 1);
        BearingMath.RouteCardContent(
                items,
                modifier,
                enabled,
                onClick,
                composerLocal,
                isRunning,
                changed);
        return Unit.INSTANCE;
    }
}
