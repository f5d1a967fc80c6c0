/*
 * Draws the ETA and distance row by passing the stored distance, boxed remaining count and style
 * callback to NavHudComponents.EtaDistanceRow with a change mask from p0.d_2.a0(1).
 */
package app.navigation;

public final class TitleContent implements aa.e_2 {
    public final double distance;
    public final Integer remaining;
    public final aa.a_2 style;

    public TitleContent(double distance, Integer remaining, aa.a_2 style, int function) {
        this.distance = distance;
        this.remaining = remaining;
        this.style = style;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        p0.p_2 composer = (p0.p_2) a;
        int changed = p0.d_2.a0(1);
        NavHudComponents.EtaDistanceRow(distance, remaining, style, composer, changed);
        return n9.a0_2.a;
    }
}
