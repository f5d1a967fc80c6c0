/*
 * Builds once, at class load, a table from each lifecycle event's ordinal to a case number from 1
 * to 6.
 */
package app.map;

/** Maps lifecycle events to switch indices. */
public abstract class LifecycleEventMapping {
    public static final int[] $SwitchMap$androidx$lifecycle$o_2;

    static {
        int[] indices = new int[androidx.lifecycle.o_2.values().length];
        try {
            // Each entry has its own try, so a constant missing at run time only leaves its slot
            // at 0; unlisted events stay 0 too.
            indices[androidx.lifecycle.o_2.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[androidx.lifecycle.o_2.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indices[androidx.lifecycle.o_2.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            indices[androidx.lifecycle.o_2.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            indices[androidx.lifecycle.o_2.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            indices[androidx.lifecycle.o_2.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$o_2 = indices;
    }
}
