/*
 * Captures the arguments of one NavHudComponents.ArrivalPanel call and replays them whenever
 * Compose invokes it with a Composer. Three doubles, a nullable Integer count, an enabled flag, a
 * modifier and three callbacks are passed through in the order ArrivalPanel expects.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SliderComposable implements Function2 {
    public final double firstValue;
    public final Integer count;
    public final double secondValue;
    public final boolean enabled;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Modifier modifier;
    public final double thirdValue;
    public final Function0 thirdAction;
    /**
     * Changed-flags bitmask from the original call. It is final, so every replay starts from the
     * same bits.
     */
    public final int changed;

    public SliderComposable(double firstValue, Integer count, double secondValue, boolean enabled, Function0 firstAction, Function0 secondAction, Modifier modifier, double thirdValue, Function0 thirdAction, int changed) {
        this.firstValue = firstValue;
        this.count = count;
        this.secondValue = secondValue;
        this.enabled = enabled;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.modifier = modifier;
        this.thirdValue = thirdValue;
        this.thirdAction = thirdAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        // The second argument is only touched by getClass(), which throws NullPointerException if
        // it is null; its value is never used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets bit 0 before updateChangedFlags, as the other composable wrappers in this package
        // do.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        NavHudComponents.ArrivalPanel(this.firstValue, this.count, this.secondValue, this.enabled, this.firstAction, this.secondAction, this.modifier, this.thirdValue, this.thirdAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
