/*
 * Stores the arguments of one composable call so that it can be run again as a Function2 that
 * receives a Composer. Each of the three constructors sets kind to 0, 1 or 2 and fills the generic
 * fields first to fifth. invoke casts those fields back and calls NavHudComponents.ManeuverPanel,
 * AiRoutePanels.showPointRow or WeatherPanels.WeatherPanel. Before each call, the changed bits are
 * OR-ed with 1 and passed through RecomposeScopeImplKt.updateChangedFlags.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ai.route.AiRoutePanels;
import app.dto.ManeuverDto;
import app.forecast.viewmodel.WeatherUiState;
import app.weather.WeatherPanels;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls one of several composables with captured arguments; kind selects which one.
 */
public final class ComposableInvoker implements Function2 {
    /**
     * Only the constructors set this: 0 for the maneuver panel, 1 for the point row, 2 for the
     * weather panel.
     */
    public final int kind;
    /**
     * first to fifth are untyped, and their real types depend on kind. For example, third is an
     * Integer for kind 0, a String for kind 1 and a Function1 for kind 2. The casts in invoke hold
     * only because kind always matches the constructor that filled them.
     */
    public final Object first;
    public final Object third;
    public final Object second;
    public final Object fourth;
    public final boolean flag;
    public final Object fifth;
    public final Function0 action;
    /**
     * Compose changed-flags bitmask captured from the original call. It is final, so every
     * invocation reuses the same bits.
     */
    public final int changed;

    public ComposableInvoker(ManeuverDto first, Integer third, ManeuverDto second, Integer fourth, boolean flag, Modifier fifth, Function0 action, int changed) {
        this.kind = 0;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.flag = flag;
        this.fifth = fifth;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // OR-ing 1 sets bit 0 before updateChangedFlags. The second argument, obj2, is not
                // read in any branch.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Arguments go in ManeuverPanel's order, which is not the field-name order: first,
                // third, second, fourth.
                NavHudComponents.ManeuverPanel((ManeuverDto) this.first, (Integer) this.third, (ManeuverDto) this.second, (Integer) this.fourth, this.flag, (Modifier) this.fifth, this.action, composer, updateChangedFlags);
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // For kind 1, third carries a String and fourth and fifth carry the extra
                // callbacks.
                AiRoutePanels.showPointRow((String) this.first, (String) this.second, this.flag, (String) this.third, this.action, (Function0) this.fourth, (Function0) this.fifth, composer, updateChangedFlags);
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WeatherPanels.WeatherPanel((WeatherUiState) this.first, this.flag, (Double) this.second, (Function1) this.third, this.action, (Function0) this.fourth, (Function0) this.fifth, composer, updateChangedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public ComposableInvoker(String first, String second, boolean flag, String third, Function0 action, Function0 fourth, Function0 fifth, int changed) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.action = action;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    public ComposableInvoker(WeatherUiState first, boolean flag, Double second, Function1 third, Function0 action, Function0 fourth, Function0 fifth, int changed) {
        this.kind = 2;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.action = action;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }
}
