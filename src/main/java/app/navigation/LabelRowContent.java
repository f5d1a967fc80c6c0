/*
 * Dispatches on kind to compose a labeled value. Kind 0 calls q5.a_2.z, and any other kind calls
 * TrackScreenKt.LabeledValue, both with the stored label, prefix and modifier and the composer
 * from the first argument. The second argument is not read, and the shared n9.a0_2.a is returned.
 */
package app.navigation;

import app.route.TrackScreenKt;

public final class LabelRowContent implements aa.e_2 {
    public final int kind;
    public final String $pointLabel;
    public final String $prefix;
    public final b1.o_2 $modifier;

    public LabelRowContent(String pointLabel, String prefix, b1.o_2 modifier, int i, int kind) {
        this.kind = kind;
        this.$pointLabel = pointLabel;
        this.$prefix = prefix;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        p0.p_2 composer = (p0.p_2) obj;
        switch (kind) {
            case 0:
                {
                    int changed = p0.d_2.a0(1);
                    q5.a_2.z($pointLabel, this.$prefix, $modifier, composer, changed);
                    break;
                }
            default:
                {
                    int changed = p0.d_2.a0(1);
                    TrackScreenKt.LabeledValue($pointLabel, this.$prefix, $modifier, composer, changed);
                    break;
                }
        }
        return n9.a0_2.a;
    }
}
