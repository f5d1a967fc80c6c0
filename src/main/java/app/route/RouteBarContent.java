/*
 * Forwards the composer it receives, together with the captured map style, key set, callbacks,
 * enabled flag and modifier, unchanged to TrackScreenKt.MapControls.
 */
package app.route;

import java.util.Set;

import androidx.compose.runtime.Composer;
import app.map.MapStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RouteBarContent implements Function2 {
    public final MapStyle style;
    public final Function1 onChange;
    public final Set keys;
    public final Function1 onSelect;
    public final boolean enabled;
    public final Function0 onStart;
    public final Function0 onStop;
    public final b1.o_2 modifier;
    public final int changed;

    public RouteBarContent(MapStyle style, Function1 onChange, Set keys, Function1 onSelect, boolean enabled, Function0 onStart, Function0 onStop, b1.o_2 modifier, int changed) {
        this.style = style;
        this.onChange = onChange;
        this.keys = keys;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.onStart = onStart;
        this.onStop = onStop;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object intParam) {
        Composer composerLocal = (Composer) composer;
        ((Integer) intParam).getClass();
        // The preceding cast only checks the integer argument's type: a non-Integer throws
        // ClassCastException, null throws NullPointerException, and its value is otherwise
        // ignored. Bit 0 of changed is set before p0.d_2.a0, so changed 6 becomes 7.
        int isRunning = p0.d_2.a0(changed | 1);
        TrackScreenKt.MapControls(
                style,
                onChange,
                keys,
                onSelect,
                enabled,
                onStart,
                onStop,
                modifier,
                composerLocal,
                isRunning);
        return Unit.INSTANCE;
    }
}
