/*
 * Turns a percentage into a float fraction clamped to 0..1, so 42 gives 0.42, 150 gives 1.0 and -5
 * gives 0.0.
 */
package app.garage;

import app.core.AppUtils;
import functions.Function0;

public final class FractionProvider implements Function0 {
    public final double percent;

    public FractionProvider(double d) {
        this.percent = d;
    }

    @Override
    public final Object invoke() {
        return AppUtils.coerceInFloat((float) (this.percent / 100.0d), 0.0f, 1.0f);
    }
}
