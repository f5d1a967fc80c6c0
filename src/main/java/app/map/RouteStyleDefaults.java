/*
 * Holds the default surface style: a state seeded with SurfaceStyle.SURFACE and a flow built over
 * that same state.
 */
package app.map;

public abstract class RouteStyleDefaults {
    public static final pa.s0_2 defaultStyleState;
    public static final pa.b0_2 defaultStyleFlow;

    static {
        defaultStyleState = pa.h0_2.b(SurfaceStyle.SURFACE);
        defaultStyleFlow = new pa.b0_2(defaultStyleState);
    }
}
