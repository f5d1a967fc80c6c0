/*
 * Maps each SurfaceStyle ordinal to a switch case number: SOLID 1, GRADIENT 2, SURFACE 3. Each
 * assignment catches NoSuchFieldError, and any slot not assigned stays 0.
 */
package app.map;

public abstract class StyleTypeMap {
    public static final int[] $SwitchMap$routemap$SurfaceStyle;

    static {
        int[] mapping = new int[SurfaceStyle.values().length];
        try {
            mapping[SurfaceStyle.SOLID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SurfaceStyle.GRADIENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SurfaceStyle.SURFACE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$routemap$SurfaceStyle = mapping;
    }
}
