/*
 * Builds a table indexed by MapStyle ordinal that maps STANDARD, CYCLOSM and TOPO to 1, 2 and 3;
 * other slots stay 0, and a NoSuchFieldError from a missing constant is ignored.
 */
package app.map2;

import app.map.MapStyle;

public abstract class MapStyleMapping {
    public static final int[] $SwitchMap$app$tiles$MapStyle;

    static {
        int[] ordinals = new int[MapStyle.values().length];
        try {
            ordinals[MapStyle.STANDARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MapStyle.CYCLOSM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MapStyle.TOPO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$tiles$MapStyle = ordinals;
    }
}
