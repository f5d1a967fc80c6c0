/*
 * Wraps one call to BuildProfileScreens.GradientProgressBar so that it can be passed as a
 * two-argument lambda taking the composer.
 */
package app.navigation;

import app.build.screen.BuildProfileScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable lambda that draws the progress bar with the captured arguments.
public final class StatusContent implements Function2 {
    public final double value;
    public final aa.a_2 onClick;
    public final boolean enabled;
    public final b1.o_2 modifier;
    public final int changed;

    /**
     * The progress argument is stored in value and passed on unchanged.
     */
    public StatusContent(double progress, aa.a_2 onClick, boolean enabled, b1.o_2 modifier, int changed) {
        this.value = progress;
        this.onClick = onClick;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p0.p_2 composer = (p0.p_2) obj;
        // The lowest bit of changed is forced on before p0.d_2.a0 transforms it; obj2 is ignored.
        int changedFlags = p0.d_2.a0(changed | 1);
        BuildProfileScreens.GradientProgressBar(value, onClick, enabled, modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
