/*
 * Replays one of three q5.a_2 composables with a stored modifier: kind 0 calls w, kind 1 calls F,
 * and any other kind calls B.
 */
package app.map2;

public final class SectionLambda implements aa.e_2 {
    public final int kind;
    public final b1.o_2 modifier;

    /**
     * The changed argument is not stored, and every kind converts 1 in its place.
     */
    public SectionLambda(b1.o_2 modifier, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int updateChangedFlags;
        Object target = this.modifier;
        int kind = this.kind;
        p0.p_2 composer = (p0.p_2) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                updateChangedFlags = p0.d_2.a0(1);
                q5.a_2.w((b1.o_2) target, composer, updateChangedFlags);
                return n9.a0_2.a;
            case 1:
                updateChangedFlags = p0.d_2.a0(1);
                q5.a_2.F((b1.o_2) target, composer, updateChangedFlags);
                return n9.a0_2.a;
            default:
                updateChangedFlags = p0.d_2.a0(1);
                q5.a_2.B((b1.o_2) target, composer, updateChangedFlags);
                return n9.a0_2.a;
        }
    }
}
