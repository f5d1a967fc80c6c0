/*
 * Maps each ThemeMode ordinal to a switch index: DAY to 1, NIGHT to 2, AUTO to 3, and 0 for any
 * other constant.
 */
package app.actions;

import app.theme.ThemeMode;

public abstract class ThemeModeMap {
    public static final int[] $SwitchMap$app$theme$ThemeMode;

    static {
        // Each entry is set in its own try, so a constant missing at runtime leaves its slot at 0
        // while the rest still get filled.
        int[] ordinals = new int[ThemeMode.values().length];
        try {
            ordinals[ThemeMode.DAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ThemeMode.NIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ThemeMode.AUTO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$theme$ThemeMode = ordinals;
    }
}
