/*
 * Process-wide style mode, volatile so a write is visible to all threads.
 */
package app.map;

public abstract class MapDefaults {
    public static volatile MapStyleMode styleMode = MapStyleMode.STANDARD;
}
