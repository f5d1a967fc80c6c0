/*
 * Callback that renders its captured text, modifier and colour by passing them, together with the
 * composer taken from the first argument, to a.a_2.h.
 */
package app.navigation;

public final class TitledContentLambda implements aa.e_2 {
    public final String text;
    public final b1.o_2 modifier;
    public final long color;

    public TitledContentLambda(String text, b1.o_2 modifier, long color, int flags) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        p0.p_2 composer = (p0.p_2) o1;
        int changed = p0.d_2.a0(433);
        a.a_2.h(text, modifier, this.color, composer, changed);
        return n9.a0_2.a;
    }
}
