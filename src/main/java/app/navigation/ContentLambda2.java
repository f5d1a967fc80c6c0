/*
 * Adapts a two-argument invoke to ComposableHelpers.TurnIconBadge, passing the stored ManeuverDto
 * and value along with the cast $composer.
 */
package app.navigation;

import app.dto.ManeuverDto;

public final class ContentLambda2 implements aa.e_2 {
    public final ManeuverDto $m;
    public final int $changed;
    public final int $value;

    public ContentLambda2(ManeuverDto maneuverDto, int i, int i2) {
        this.$m = maneuverDto;
        this.$value = i;
        this.$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p0.p_2 $composer = (p0.p_2) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets the low bit of the stored flags before p0.d_2.a0; for example, a $changed
        // of 6 becomes 7.
        int changed = p0.d_2.a0(this.$changed | 1);
        ComposableHelpers.TurnIconBadge(this.$m, this.$value, $composer, changed);
        return n9.a0_2.a;
    }
}
