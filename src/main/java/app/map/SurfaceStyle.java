/*
 * Three surface styles, each with the display label returned by getLabel; getEntries returns a
 * collection built once from values().
 */
package app.map;

public enum SurfaceStyle {
    SURFACE("Surface"),
    GRADIENT("Gradient"),
    SOLID("Solid");

    private static final u9.a_2 $ENTRIES = u2.l_2.h(values());
    private final String label;

    SurfaceStyle(String str) {
        this.label = str;
    }

    public static u9.a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getLabel() {
        return this.label;
    }
}
